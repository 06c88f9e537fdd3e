/*
 * A loaded image with its size and pixel format, freed by dispose.
 */
package com.drarano.coinbouncegameframework;

public interface Image {
    int getWidth();
    int getHeight();
    Graphics.ImageFormat getFormat();
    void dispose();
}
