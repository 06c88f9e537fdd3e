/*
 * Holds each loaded asset in a static field, so every screen reaches the same instance through the
 * class; a field is null until a loader assigns it.
 */
package com.drarano.coinbounce;

import com.drarano.coinbouncegameframework.Image;
import com.drarano.coinbouncegameframework.Music;
import com.drarano.coinbouncegameframework.Sound;

/**
 * The images, sounds and music that the loading screens fill and the other screens use.
 */
public class Assets {
    public static Image splash, background, menu, buttonstart, checkon, checkoff, menubut, resetbut, resumebut,
            musictext, soundtext, botlogo, soundOnGame, soundOffGame, musicOnGame, musicOffGame, pauseButOn,
            pauseButOff, highscoresbut, submitscorebut, gobackbut, pausedWindow, gameoverWindow, highscoreWindow,
            nextcoin, instructions_window, gameInterface, box_score, box_level, box_coins, box_time, ui_holder,
            best_window, share, coin_bronze, coin_silver, coin_gold;
    public static Image stars_1, stars_2, stars_3, stars_4, stars_5, stars_6, stars_7, stars_8, stars_9, stars_10,
            stars_11, stars_12, stars_13, stars_14, stars_15, stars_16, stars_17, stars_18, stars_19, stars_20,
            stars_21, stars_22, stars_23, stars_24;
    public static Sound mario, bloop, coins;
    /**
     * CoinBounceGame.getInitScreen creates both tracks and sets them looping before it returns the
     * splash loading screen, so these two exist from the first screen on.
     */
    public static Music theme, gameplay;
}
