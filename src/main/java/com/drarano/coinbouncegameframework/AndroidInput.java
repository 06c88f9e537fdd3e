/*
 * Registers as the view's touch listener and queues down, up and move touches in frame-buffer
 * coordinates until getTouchEvents takes the whole queue.
 */
package com.drarano.coinbouncegameframework;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the render view's touches, scaled from the view to the frame buffer.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    List<TouchEvent> touchEvents = new ArrayList<>();
    int width, height;

    public AndroidInput(View view, int width, int height) {
        this.width = width;
        this.height = height;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: touchEvent.type = 0; break;
            case MotionEvent.ACTION_UP: touchEvent.type = 1; break;
            case MotionEvent.ACTION_MOVE: touchEvent.type = 2; break;
            // Other actions, such as a second finger or a cancel, are consumed but not queued.
            default: return true;
        }
        // On a view 1200 wide, a touch at 600 maps to 600 * 600 / 1200 = 300.
        touchEvent.x = (int) (event.getX() * width / view.getWidth());
        touchEvent.y = (int) (event.getY() * height / view.getHeight());
        touchEvents.add(touchEvent);
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        // A fresh list takes later touches, so the returned one stays as it was.
        touchEvents = new ArrayList<>();
        return events;
    }
}
