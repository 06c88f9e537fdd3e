/*
 * Screens load asset images in a chosen pixel format and draw images, filled rectangles, text or a
 * fill of the whole target in one colour.
 */
package com.drarano.coinbouncegameframework;

import android.graphics.Paint;

public interface Graphics {
    enum ImageFormat {
        ARGB8888, ARGB4444, RGB565
    }

    Image newImage(String fileName, ImageFormat format);

    void drawImage(Image image, int x, int y);

    void drawRect(int x, int y, int width, int height, int color);

    void drawString(String text, int x, int y, Paint paint);

    void drawARGB(int a, int r, int g, int b);
}
