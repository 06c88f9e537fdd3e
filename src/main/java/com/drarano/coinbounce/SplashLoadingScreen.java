/*
 * Loads only the splash image into Assets.splash, which LoadingScreen's paint draws, and then
 * switches to LoadingScreen in the same update.
 */
package com.drarano.coinbounce;

import com.drarano.coinbouncegameframework.Game;
import com.drarano.coinbouncegameframework.Graphics;
import com.drarano.coinbouncegameframework.Graphics.ImageFormat;
import com.drarano.coinbouncegameframework.Screen;

public class SplashLoadingScreen extends Screen {
    public SplashLoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        Assets.splash = g.newImage("splash.jpg", ImageFormat.RGB565);
                
        game.setScreen(new LoadingScreen(game));

    }

    /**
     * Nothing is drawn here; the splash is drawn by LoadingScreen once it is loaded.
     */
    @Override
    public void paint(float deltaTime) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
    @Override
    public void backButton() {
        //do nothing
    }
    
}
