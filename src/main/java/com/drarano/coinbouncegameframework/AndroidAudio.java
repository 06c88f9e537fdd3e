/*
 * Loads audio from bundled assets: createMusic gives each track its own MediaPlayer-backed
 * AndroidMusic, and createSound loads samples into one SoundPool shared by all sounds, with at
 * most 20 streams playing at once. An unreadable asset becomes a RuntimeException naming the file.
 */
package com.drarano.coinbouncegameframework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music createMusic(String fileName) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound createSound(String fileName) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            // The id from load is what play and unload need later; loading can finish after this
            // returns.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
