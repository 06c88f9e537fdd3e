package com.drarano.coinbouncegameframework;

/**
 * Controls a music track: playback, looping, volume, rewinding, state queries and release.
 */
public interface Music {
    void play();
    void pause();
    void stop();
    void setLooping(boolean looping);
    void setVolume(float volume);
    void seekBegin();
    boolean isPlaying();
    boolean isStopped();
    boolean isLooping();
    void dispose();
}
