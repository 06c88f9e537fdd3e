/*
 * Launches the game afresh in each test with its own GameDriver and checks the main menu. The best
 * score and settings load from the "coinBouncePrefs" preferences at start and are written back on
 * play or on the back key, and the sound, music, share and logo buttons each act.
 */
package com.drarano.coinbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Values are stored as strings: "1234" is read back as the int 1234.
     */
    SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences("coinBouncePrefs", Context.MODE_PRIVATE);

    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startsOnTheMainMenuWithTheSavedBestAndTheTheme() throws Exception {
        prefs.edit().putString("highScore", "1234").commit();
        GameDriver driver = new GameDriver();
        assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
        assertEquals(1234, Settings.highScoreBounce);
        assertTrue(Assets.theme.isPlaying());
    }

    @Test
    public void soundButtonTogglesSoundAndItsImage() throws Exception {
        GameDriver driver = new GameDriver();
        driver.frames(20);
        // The point 270, 479 lies on the sound button's image, which each tap at 288, 497 swaps;
        // the second tap restores the exact colour.
        int on = driver.pixel(270, 479);
        driver.tap(288, 497);
        assertEquals(0, Settings.soundOn);
        assertNotEquals(on, driver.pixel(270, 479));
        driver.tap(288, 497);
        assertEquals(1, Settings.soundOn);
        assertEquals(on, driver.pixel(270, 479));
    }

    @Test
    public void musicButtonPausesAndPlaysTheTheme() throws Exception {
        GameDriver driver = new GameDriver();
        // 338, 497 is the music button; it pauses and resumes the theme.
        driver.tap(338, 497);
        assertEquals(0, Settings.musicOn);
        assertFalse(Assets.theme.isPlaying());
        driver.tap(338, 497);
        assertEquals(1, Settings.musicOn);
        assertTrue(Assets.theme.isPlaying());
    }

    @Test
    public void playButtonSavesThePreferencesAndOpensTheGame() throws Exception {
        GameDriver driver = new GameDriver();
        // Sound is turned off first, so the saved "0" shows that the settings were written when
        // play opened the game.
        driver.tap(288, 497);
        driver.tap(100, 375);
        assertTrue(driver.game.getCurrentScreen() instanceof GameScreen);
        assertEquals(0, Integer.parseInt(prefs.getString("soundOn", "")));
    }

    @Test
    public void shareAndLogoStartTheirIntents() throws Exception {
        GameDriver driver = new GameDriver();
        // 388, 497 is the share button, and 300, 990 the logo.
        driver.tap(388, 497);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        driver.tap(300, 990);
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().startsWith("https://studio.example/"));
    }

    @Test
    public void backKeySavesThePreferencesThatTheNextStartReadsBack() throws Exception {
        GameDriver driver = new GameDriver();
        driver.tap(338, 497);
        Settings.highScoreBounce = 500;
        Settings.lifetime = 7;
        // Back saves the settings. They are then overwritten in memory, so only a reload from the
        // prefs can bring back 0, 500 and 7 in the next launch, with the theme left silent.
        driver.back();
        Settings.musicOn = 1;
        Settings.highScoreBounce = 0;
        Settings.lifetime = 0;
        new GameDriver();
        assertEquals(0, Settings.musicOn);
        assertEquals(500, Settings.highScoreBounce);
        assertEquals(7, Settings.lifetime);
        assertFalse(Assets.theme.isPlaying());
    }
}
