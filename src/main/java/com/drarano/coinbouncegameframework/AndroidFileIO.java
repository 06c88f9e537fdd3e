/*
 * Reaches files through the Context it is given: bundled assets for reading, files in the app's
 * private storage for reading and writing, and the default SharedPreferences.
 */
package com.drarano.coinbouncegameframework;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets, the app's own files and its default shared preferences.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getSharedPref() {
        // These default preferences are a separate file from the "coinBouncePrefs" preferences the
        // tests read.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
