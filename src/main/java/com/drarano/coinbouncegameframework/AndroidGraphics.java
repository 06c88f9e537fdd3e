/*
 * Decodes asset images and draws into the frame buffer through one Canvas made at construction, so
 * every draw lands in the bitmap that AndroidRenderView scales onto the screen; coordinates are
 * frame-buffer pixels.
 */
package com.drarano.coinbouncegameframework;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Canvas canvas;
    Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB8888 and any other format fall through to ARGB_8888; the config is a preference the
        // decoder may override.
        if (format == ImageFormat.RGB565) options.inPreferredConfig = Bitmap.Config.RGB_565;
        else if (format == ImageFormat.ARGB4444) options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        else options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream in = assets.open(fileName)) {
            return new AndroidImage(BitmapFactory.decodeStream(in, null, options), format);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        // The one shared Paint is reset to fill style and the given colour on each call, so
        // earlier calls leave no trace.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Canvas takes right and bottom edges, so x 10 with width 30 fills from 10 to 40.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }
}
