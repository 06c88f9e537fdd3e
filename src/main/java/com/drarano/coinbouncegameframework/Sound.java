package com.drarano.coinbouncegameframework;

/**
 * A sound effect played at a chosen volume and released with dispose.
 */
public interface Sound {
    void play(float volume);
    void dispose();
}
