/*
 * Plays GameScreen through GameDriver: before each test the menu's play button opens the game. The
 * tests then overwrite the screen's private coin arrays and counters by reflection to set exact
 * positions, and run frames to check motion, scoring, new coins, buttons, pausing and game over.
 */
package com.drarano.coinbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    GameDriver driver;
    GameScreen screen;
    /**
     * These are the screen's own arrays, not copies, so writes here take effect on the next frame.
     */
    int[] coinActive, coinX, coinY;
    double[] coinxInc, coinyInc, coinDrop;

    /**
     * Looks only at fields declared on the object's own class; an int field comes back as an
     * Integer, which the assertEquals calls compare by value.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void setField(Object o, String name, int value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(o, value);
    }

    @Before
    public void startTheGame() throws Exception {
        driver = new GameDriver();
        play();
    }

    /** Plays from the main menu, as a player does, and reaches the game's fields. */
    void play() throws Exception {
        driver.tap(100, 375);
        screen = (GameScreen) driver.game.getCurrentScreen();
        coinActive = (int[]) field(screen, "coinActive");
        coinX = (int[]) field(screen, "coinX");
        coinY = (int[]) field(screen, "coinY");
        coinxInc = (double[]) field(screen, "coinxInc");
        coinyInc = (double[]) field(screen, "coinyInc");
        coinDrop = (double[]) field(screen, "coinDrop");
    }

    void start() throws Exception {
        driver.tap(300, 500);
        assertEquals(GameScreen.GameState.Running, screen.state);
    }

    /** Leaves only the given slots in play, still, at the top left. */
    void onlyCoins(int... slots) {
        // With no slots given, nothing is left in play, which the game-over test uses to end a
        // game.
        for (int i = 0; i < coinActive.length; i++) {
            coinActive[i] = 0;
            coinX[i] = 20;
            coinY[i] = 50;
            coinxInc[i] = coinyInc[i] = coinDrop[i] = 0;
        }
        for (int i : slots) coinActive[i] = 1;
    }

    int activeCoins() {
        int count = 0;
        for (int active : coinActive) count += active;
        return count;
    }

    @Test
    public void readyWaitsForATouchToStartPlay() throws Exception {
        // Twenty frames without a touch leave the game waiting, with its five starting coins.
        driver.frames(20);
        assertEquals(GameScreen.GameState.Ready, screen.state);
        assertEquals(5, activeCoins());
        start();
    }

    @Test
    public void theSparkleShowsEachFrameForItsDurationThenStartsAgain() {
        Animation sparkle = new Animation();
        sparkle.addFrame(Assets.stars_1, 40);
        sparkle.addFrame(Assets.stars_2, 40);
        sparkle.update(20);
        assertSame(Assets.stars_1, sparkle.getImage());
        sparkle.update(20);
        assertSame(Assets.stars_2, sparkle.getImage());
        sparkle.update(40);
        assertSame(Assets.stars_1, sparkle.getImage());
    }

    @Test
    public void coinsFallUnderGravityAndBounceOffTheWalls() throws Exception {
        start();
        onlyCoins(0);
        // A coin at 575 moving right must turn back; the expected x, 545, is five leftward steps
        // of 5 counted from 570.
        coinX[0] = 575;
        coinxInc[0] = 5;
        driver.frames(5);
        assertTrue(coinxInc[0] < 0);
        assertEquals(570 - 5 * 5, coinX[0]);
        assertTrue(coinY[0] > 50);
        // Gravity has made the fall rate negative while y grew, so a negative coinDrop means
        // falling down the screen.
        assertTrue(coinDrop[0] < 0);
        coinX[0] = 5;
        driver.frames(1);
        assertTrue(coinxInc[0] > 0);
    }

    @Test
    public void onlyADragBelow600MovesThePaddle() throws Exception {
        start();
        driver.drag(300, 700, 400, 700);
        assertEquals(350, field(screen, "paddleX"));
        driver.drag(300, 500, 100, 500);
        assertEquals(350, field(screen, "paddleX"));
    }

    @Test
    public void aFallingCoinBouncesOffThePaddleAndScoresByItsSlotButNotOncePastOrLost() throws Exception {
        start();
        // Pairs of slot and points; the score adds up, so the checks expect 10, then 60, then 160.
        int[][] slotPoints = {{0, 10}, {2, 50}, {6, 100}};
        onlyCoins(0, 2, 6);
        int score = 0;
        for (int[] slotPoint : slotPoints) {
            int i = slotPoint[0];
            // x 220, y 775 and a fall of 3 bring the coin onto the paddle at its starting place
            // within one frame.
            coinX[i] = 220;
            coinY[i] = 775;
            coinDrop[i] = -3;
            driver.frames(1);
            score += slotPoint[1];
            assertEquals(score, field(screen, "curScore"));
            assertTrue(coinDrop[i] > 0);
            assertTrue(coinY[i] < 775);
        }
        // Slot 0, already down at 805 under the bounce height, and slot 1, left out of play by
        // onlyCoins, must not add to the score.
        coinY[0] = 805;
        coinDrop[0] = -3;
        coinX[1] = 220;
        coinY[1] = 900;
        coinDrop[1] = -3;
        driver.frames(1);
        assertEquals(score, field(screen, "curScore"));
    }

    @Test
    public void aCoinThatFallsPast900IsLost() throws Exception {
        start();
        onlyCoins(0, 1);
        // Falling 10 a frame from 895 takes the coin past 900 within two frames; slot 1, still at
        // the top, stays in play.
        coinY[0] = 895;
        coinDrop[0] = -10;
        driver.frames(2);
        assertEquals(0, coinActive[0]);
        assertEquals(1, coinActive[1]);
    }

    @Test
    public void aLiftInTheTop400AndTheTimerEachAddACoin() throws Exception {
        start();
        // In play, a tap at y 500 adds no coin, and one at y 300 does.
        driver.tap(300, 500);
        assertEquals(5, activeCoins());
        driver.tap(300, 300);
        assertEquals(6, activeCoins());
        // At 201 the next frame adds a coin and leaves the timer at 1.
        setField(screen, "timeSpent", 201);
        driver.frames(1);
        assertEquals(7, activeCoins());
        assertEquals(1, field(screen, "timeSpent"));
    }

    @Test
    public void soundAndMusicButtonsToggleInTheGame() throws Exception {
        start();
        // The bottom bar has sound at 254, music at 304 and pause at 354, all at y 989.
        driver.tap(254, 989);
        assertEquals(0, Settings.soundOn);
        driver.tap(304, 989);
        assertEquals(0, Settings.musicOn);
        assertFalse(Assets.gameplay.isPlaying());
        driver.tap(304, 989);
        assertTrue(Assets.gameplay.isPlaying());
        driver.tap(254, 989);
        assertEquals(1, Settings.soundOn);
    }

    @Test
    public void pauseButtonBackKeyAndActivityPausePauseAndTheMenuResumesSavesOrLeaves() throws Exception {
        start();
        driver.tap(354, 989);
        assertEquals(GameScreen.GameState.Paused, screen.state);
        driver.frames(15);
        // On the pause menu, 245, 297 resumes; 245, 330 saves the score and resumes; 245, 420 goes
        // to the main menu.
        driver.tap(245, 297);
        assertEquals(GameScreen.GameState.Running, screen.state);

        // Pausing the Activity pauses the game through AndroidGame.onPause and Screen.pause.
        driver.controller.pause();
        assertEquals(GameScreen.GameState.Paused, screen.state);
        driver.controller.resume();
        setField(screen, "curScore", 900);
        driver.back();
        assertEquals(GameScreen.GameState.Paused, screen.state);
        driver.frames(15);
        driver.tap(245, 330);
        assertEquals(GameScreen.GameState.Running, screen.state);
        assertEquals(900, Settings.highScoreBounce);

        driver.back();
        driver.frames(15);
        driver.tap(245, 420);
        assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void gameOverSavesTheBestScoreOnlyWhenBeatenAndATapGoesBackToTheMenu() throws Exception {
        // With a best of 2000, a 1500 game leaves it and a 3000 game raises it; the prefs keep the
        // best as a string.
        Settings.highScoreBounce = 2000;
        for (int[] scoreAndBest : new int[][] {{1500, 2000}, {3000, 3000}}) {
            start();
            setField(screen, "curScore", scoreAndBest[0]);
            // Emptying the field ends the game within two frames.
            onlyCoins();
            driver.frames(2);
            assertEquals(GameScreen.GameState.GameOver, screen.state);
            assertEquals(scoreAndBest[1], Settings.highScoreBounce);
            assertEquals(String.valueOf(scoreAndBest[1]), MyApplication.getAppContext()
                    .getSharedPreferences("coinBouncePrefs", Context.MODE_PRIVATE).getString("highScore", ""));
            driver.tap(240, 400);
            assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
            // Opens a fresh game and points screen and the arrays at it for the next round.
            play();
        }
    }
}
