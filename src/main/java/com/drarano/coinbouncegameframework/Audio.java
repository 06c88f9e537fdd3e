package com.drarano.coinbouncegameframework;

/**
 * Creates Music and Sound objects from a file name.
 */
public interface Audio {
    Music createMusic(String fileName);
    Sound createSound(String fileName);
}
