/*
 * Enemy subtype that only places its centre at given coordinates.
 */
package com.drarano.coinbounce;

public class Heliboy extends Enemy {


    public Heliboy(int x, int y) {
        setCenterX(x);
        setCenterY(y);
    }


}
