/*
 * addFrame stores cumulative end times; update wraps the clock at the total and picks the first
 * frame whose end time lies ahead, for getImage to return.
 */
package com.drarano.coinbounce;

import com.drarano.coinbouncegameframework.Image;

import java.util.ArrayList;

/**
 * Frames shown one after another, each for its duration, starting again after the last.
 */
public class Animation {
    private ArrayList<Image> frames = new ArrayList<>();
    private ArrayList<Long> endTimes = new ArrayList<>();
    private int currentFrame = 0;
    private long animTime = 0, totalDuration = 0;

    public void addFrame(Image image, long duration) {
        totalDuration += duration;
        frames.add(image);
        endTimes.add(totalDuration);
    }

    public void update(long elapsedTime) {
        if (frames.size() > 1) {
            // With two 40-unit frames (ends 40 and 80), a clock of 40 shows frame 1, and 80 wraps
            // to 0, showing frame 0.
            animTime = (animTime + elapsedTime) % totalDuration;
            currentFrame = 0;
            while (animTime >= endTimes.get(currentFrame)) currentFrame++;
        }
    }

    public Image getImage() {
        return frames.get(currentFrame);
    }
}
