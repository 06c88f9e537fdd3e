package com.drarano.coinbouncegameframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Each draw of this view runs one frame of the current screen (update, then paint into the
 * frame buffer), shows the frame buffer and asks for the next frame.
 */
public class AndroidRenderView extends View {
    AndroidGame game;
    Bitmap frameBuffer;
    Rect dstRect = new Rect();
    long startTime = System.nanoTime();

    public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // deltaTime is in hundredths of a second.
        float deltaTime = (System.nanoTime() - startTime) / 10000000f;
        // Each delta covers the time since the previous draw, the first since construction. A 16
        // ms gap gives 1.6.
        startTime = System.nanoTime();
        game.getCurrentScreen().update(deltaTime);
        // The screen is fetched again after update, so a screen that update switched to does the
        // painting.
        game.getCurrentScreen().paint(deltaTime);
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(frameBuffer, null, dstRect, null);
        // Requests the next draw at once, so frames keep running while the view is drawn.
        invalidate();
    }
}
