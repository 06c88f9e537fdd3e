package com.drarano.coinbouncegameframework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * The Activity that runs a Game: screens draw into a 600x1024 frame buffer, which the render
 * view shows scaled to its size.
 */
public abstract class AndroidGame extends Activity implements Game {
    AndroidRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game is always 600x1024. RGB_565 has no alpha, so the buffer is always opaque.
        Bitmap frameBuffer = Bitmap.createBitmap(600, 1024, Bitmap.Config.RGB_565);
        renderView = new AndroidRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Touches scale to the buffer's size, so input and drawing share the same coordinates.
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        // This runs only after graphics, audio and input exist, because CoinBounceGame calls
        // getAudio here.
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        // Asks for a draw, and each draw runs the next frame.
        renderView.invalidate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screen.pause();
        // The screen is disposed only when the Activity is closing; after a plain pause, onResume
        // uses it again.
        if (isFinishing()) screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * The new screen is current before its first update, so a screen that moves on in that
     * update stays moved on.
     */
    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        // The old screen is paused, then disposed, and must not be used after it is replaced.
        this.screen.dispose();
        this.screen = screen;
        screen.resume();
        screen.update(0);
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }
}
