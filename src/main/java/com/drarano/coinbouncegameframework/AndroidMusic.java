/*
 * Wraps one MediaPlayer prepared from an asset's byte range at construction; isPrepared records
 * whether stop() has made a new prepare necessary, which play performs and isStopped reports.
 */
package com.drarano.coinbouncegameframework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer = new MediaPlayer();
    /** False after stop(), when the player must be prepared again before it can play. */
    boolean isPrepared;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        // Assets share one file, so the offset and length pick out this track's bytes.
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                assetDescriptor.getStartOffset(), assetDescriptor.getLength());
        mediaPlayer.prepare();
        isPrepared = true;
    }

    @Override
    public void play() {
        // A track that is already playing is left as it is.
        if (mediaPlayer.isPlaying()) return;
        try {
            // prepare blocks until the player can start again after stop.
            if (!isPrepared) mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void seekBegin() {
        mediaPlayer.seekTo(0);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        // A paused track is not stopped: this is true only from stop() until the next play.
        return !isPrepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void dispose() {
        // After release the player cannot be used again.
        mediaPlayer.release();
    }
}
