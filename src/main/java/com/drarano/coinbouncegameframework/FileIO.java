/*
 * Gives access to bundled assets and app files as streams, plus a SharedPreferences store.
 */
package com.drarano.coinbouncegameframework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    InputStream readAsset(String fileName) throws IOException;
    
    InputStream readFile(String fileName) throws IOException;
    
    OutputStream writeFile(String fileName) throws IOException;

    SharedPreferences getSharedPref();
}
