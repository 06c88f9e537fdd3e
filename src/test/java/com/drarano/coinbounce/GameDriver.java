package com.drarano.coinbounce;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host's part: starts the launcher Activity, draws frames of its render view and
 * feeds it touches given in game coordinates (600x1024) and the back key.
 */
public class GameDriver {
    public final ActivityController<CoinBounceGame> controller;
    public final CoinBounceGame game;
    public final View view;
    public final Bitmap screen;

    public GameDriver() throws InterruptedException {
        // Without media info the shadow MediaPlayer throws when the music loads. An empty
        // MediaInfo lets every track load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup runs create, start and resume, so the first screen exists.
        controller = Robolectric.buildActivity(CoinBounceGame.class).setup();
        game = controller.get();
        // The only child of the content is the render view set by setContentView.
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Drawn at the view's own size; pixel() and touch() scale game coordinates to it.
        screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // One frame lets the first screen run its update before the tests act.
        frames(1);
    }

    /** Waits for the AsyncTasks started so far, which run one after another, and their results. */
    public static void backgroundDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this count-down runs only after every task
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // After 20 seconds this stops waiting, without failing.
        done.await(20, TimeUnit.SECONDS);
        // Runs the task results and the other messages waiting on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs frames, each after the background work started before it. */
    public void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            backgroundDone();
            // draw calls onDraw, which updates and paints one frame into screen.
            view.draw(new Canvas(screen));
            // Runs what the frame posted, such as Activity starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The colour shown at x, y in game coordinates. */
    public int pixel(int x, int y) {
        // On a 1200x2048 view, game point 300, 512 reads pixel 600, 1024.
        return screen.getPixel(x * view.getWidth() / 600, y * view.getHeight() / 1024);
    }

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Float scaling, so the point arrives exact and AndroidInput maps it back to x, y.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 600f, y * view.getHeight() / 1024f, 0));
    }

    /** A finger down and up at x, y, then one frame. */
    public void tap(int x, int y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Both events arrive before the frame, so one update sees the whole tap.
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** A finger down at x1, y1, dragged to x2, y2 and lifted there, then one frame. */
    public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // One move straight to the end point, with no steps between.
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(1);
    }

    public void back() throws InterruptedException {
        // Both key events are sent, since onBackPressed fires on the key's up.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }
}
