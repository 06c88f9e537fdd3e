/*
 * Loads the game's shared resources in a single update call and then hands control to the main
 * menu. Each image is read in RGB565, a 16-bit format with no alpha channel, into a static field
 * of Assets that other screens draw directly, and three sound effects are created through the
 * game's audio. Stored preferences are loaded next, so the saved music choice decides whether the
 * theme starts. While this screen is active, paint shows the splash image that SplashLoadingScreen
 * stored before switching here, and the back button is ignored.
 */
package com.drarano.coinbounce;

import com.drarano.coinbouncegameframework.Game;
import com.drarano.coinbouncegameframework.Graphics;
import com.drarano.coinbouncegameframework.Graphics.ImageFormat;
import com.drarano.coinbouncegameframework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // All loading happens inside this one update. The screen is replaced at the end of the
        // same call rather than spread over several frames, so no progress is shown between
        // images.
        Graphics g = game.getGraphics();
        // Each name is an asset path handed to the framework. The returned image stays in its
        // static Assets field until reassigned, so screens such as MainMenuScreen draw these
        // fields without loading them again.
        Assets.coin_bronze = g.newImage("coinbronze.png", ImageFormat.RGB565);
        Assets.coin_silver = g.newImage("coinsilver.png", ImageFormat.RGB565);
        Assets.coin_gold = g.newImage("coingold.png", ImageFormat.RGB565);
        Assets.stars_1 = g.newImage("stars_1.png", ImageFormat.RGB565);
        Assets.stars_2 = g.newImage("stars_2.png", ImageFormat.RGB565);
        Assets.stars_3 = g.newImage("stars_3.png", ImageFormat.RGB565);
        Assets.stars_4 = g.newImage("stars_4.png", ImageFormat.RGB565);
        Assets.stars_5 = g.newImage("stars_5.png", ImageFormat.RGB565);
        Assets.stars_6 = g.newImage("stars_6.png", ImageFormat.RGB565);
        Assets.stars_7 = g.newImage("stars_7.png", ImageFormat.RGB565);
        Assets.stars_8 = g.newImage("stars_8.png", ImageFormat.RGB565);
        Assets.stars_9 = g.newImage("stars_9.png", ImageFormat.RGB565);
        Assets.stars_10 = g.newImage("stars_10.png", ImageFormat.RGB565);
        Assets.stars_11 = g.newImage("stars_11.png", ImageFormat.RGB565);
        Assets.stars_12 = g.newImage("stars_12.png", ImageFormat.RGB565);
        Assets.stars_13 = g.newImage("stars_13.png", ImageFormat.RGB565);
        Assets.stars_14 = g.newImage("stars_14.png", ImageFormat.RGB565);
        Assets.stars_15 = g.newImage("stars_15.png", ImageFormat.RGB565);
        Assets.stars_16 = g.newImage("stars_16.png", ImageFormat.RGB565);
        Assets.stars_17 = g.newImage("stars_17.png", ImageFormat.RGB565);
        Assets.stars_18 = g.newImage("stars_18.png", ImageFormat.RGB565);
        Assets.stars_19 = g.newImage("stars_19.png", ImageFormat.RGB565);
        Assets.stars_20 = g.newImage("stars_20.png", ImageFormat.RGB565);
        Assets.stars_21 = g.newImage("stars_21.png", ImageFormat.RGB565);
        Assets.stars_22 = g.newImage("stars_22.png", ImageFormat.RGB565);
        Assets.stars_23 = g.newImage("stars_23.png", ImageFormat.RGB565);
        Assets.stars_24 = g.newImage("stars_24.png", ImageFormat.RGB565);
        Assets.background = g.newImage("backdrop.png", ImageFormat.RGB565);
        Assets.menu = g.newImage("menu.png", ImageFormat.RGB565);
        Assets.buttonstart = g.newImage("buttonplay.png", ImageFormat.RGB565);
        Assets.checkon = g.newImage("checkon.png", ImageFormat.RGB565);
        Assets.checkoff = g.newImage("checkoff.png", ImageFormat.RGB565);
        Assets.menubut = g.newImage("menubut.png", ImageFormat.RGB565);
        Assets.resetbut = g.newImage("resetbut.png", ImageFormat.RGB565);
        Assets.resumebut = g.newImage("resumebut.png", ImageFormat.RGB565);
        Assets.musictext = g.newImage("musictext.png", ImageFormat.RGB565);
        Assets.soundtext = g.newImage("soundtext.png", ImageFormat.RGB565);
        Assets.botlogo = g.newImage("botlogo.png", ImageFormat.RGB565);
        Assets.soundOnGame = g.newImage("soundOnGame.png", ImageFormat.RGB565);
        Assets.soundOffGame = g.newImage("soundOffGame.png", ImageFormat.RGB565);
        Assets.musicOnGame = g.newImage("musicOnGame.png", ImageFormat.RGB565);
        Assets.musicOffGame = g.newImage("musicOffGame.png", ImageFormat.RGB565);
        Assets.pauseButOn = g.newImage("pauseButOn.png", ImageFormat.RGB565);
        Assets.pauseButOff = g.newImage("pauseButOff.png", ImageFormat.RGB565);
        Assets.highscoresbut = g.newImage("highscoresbut.png", ImageFormat.RGB565);
        Assets.submitscorebut = g.newImage("submitscorebut.png", ImageFormat.RGB565);
        Assets.gobackbut = g.newImage("gobackbut.png", ImageFormat.RGB565);
        Assets.pausedWindow = g.newImage("pausedWindow.png", ImageFormat.RGB565);
        Assets.gameoverWindow = g.newImage("gameoverWindow.png", ImageFormat.RGB565);
        Assets.highscoreWindow = g.newImage("highscoreWindow.png", ImageFormat.RGB565);
        Assets.nextcoin = g.newImage("nextcoin.png", ImageFormat.RGB565);
        Assets.instructions_window = g.newImage("instructions_window.png", ImageFormat.RGB565);
        Assets.gameInterface = g.newImage("gameInterface.png", ImageFormat.RGB565);
        Assets.box_score = g.newImage("box_score.png", ImageFormat.RGB565);
        Assets.box_level = g.newImage("box_level.png", ImageFormat.RGB565);
        Assets.box_coins = g.newImage("box_coins.png",ImageFormat.RGB565);
        Assets.box_time = g.newImage("box_time.png", ImageFormat.RGB565);
        Assets.ui_holder = g.newImage("ui_holder.png", ImageFormat.RGB565);
        Assets.best_window = g.newImage("best_window.png", ImageFormat.RGB565);
        Assets.share = g.newImage("share.png", ImageFormat.RGB565);

        // Only these three sounds are created here. Assets.theme and Assets.gameplay are used
        // below but not assigned in this method, so they must already be set before this update
        // runs, or the play and stop calls fail on null.
        Assets.mario = game.getAudio().createSound("mario.mp3");
        Assets.bloop = game.getAudio().createSound("bloop.mp3");
        Assets.coins = game.getAudio().createSound("coins.mp3");
        // Preferences must be read before the music check. Otherwise musicOn keeps its Settings
        // default of 1, and the theme would start even when the player had saved music as off.
        Settings.LoadPreferences();
        System.out.println("music from file: " + Settings.musicOn);
        // With music on, the theme plays and the gameplay track is stopped, so only one track
        // runs; with music off, the theme is stopped.
        if (Settings.musicOn == 1) {
            Assets.theme.play();
            Assets.gameplay.stop();
        } else Assets.theme.stop();
       
        // Switching last means every Assets field the menu reads is already set when
        // MainMenuScreen is constructed and first painted.
        game.setScreen(new MainMenuScreen(game));
    
    }
    

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // Assets.splash is assigned by SplashLoadingScreen before it switches to this screen, so
        // it is already loaded when this draws.
        g.drawImage(Assets.splash, 0, 0);
        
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
