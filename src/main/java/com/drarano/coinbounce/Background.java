package com.drarano.coinbounce;

/**
 * The game screen's background, placed at its top-left corner.
 */
public class Background {
    /**
     * The top-left corner, set once by the constructor.
     */
    private int bgX, bgY;

    public Background(int x, int y) {
        bgX = x;
        bgY = y;
    }
}
