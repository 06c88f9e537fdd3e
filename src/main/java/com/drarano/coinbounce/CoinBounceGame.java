package com.drarano.coinbounce;

import com.drarano.coinbouncegameframework.AndroidGame;
import com.drarano.coinbouncegameframework.Screen;

/**
 * The launcher Activity: loads the music and starts on the splash loading screen.
 */
public class CoinBounceGame extends AndroidGame {
    @Override
    public Screen getInitScreen() {
        // The music is loaded before the first screen is built, so every screen finds both tracks
        // set and looping.
        Assets.theme = getAudio().createMusic("theme.mp3");
        Assets.theme.setLooping(true);
        Assets.gameplay = getAudio().createMusic("gameplay.mp3");
        Assets.gameplay.setLooping(true);
        return new SplashLoadingScreen(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the current screen, and super is not called, so the key never closes the
        // Activity by itself.
        getCurrentScreen().backButton();
    }
}
