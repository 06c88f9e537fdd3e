package com.drarano.coinbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void startsOnTheMainMenuWithTheSavedBestAndTheTheme() {
        MyApplication.getAppContext().getSharedPreferences("coinBouncePrefs", Context.MODE_PRIVATE)
                .edit().putString("highScore", "1234").commit();
        GameDriver driver = new GameDriver();
        assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
        assertEquals(1234, Settings.highScoreBounce);
        assertTrue(Assets.theme.isPlaying());
    }
}
