/*
 * Pairs a decoded Bitmap with its requested format, which getFormat reports rather than the
 * bitmap's actual config; once dispose recycles the bitmap, it can no longer be drawn.
 */
package com.drarano.coinbouncegameframework;

import android.graphics.Bitmap;

public class AndroidImage implements Image {
    Bitmap bitmap;
    Graphics.ImageFormat format;

    public AndroidImage(Bitmap bitmap, Graphics.ImageFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public Graphics.ImageFormat getFormat() {
        return format;
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }
}
