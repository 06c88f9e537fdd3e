/*
 * Robolectric tests of the high-score table opened from the main menu and of the score form the
 * table starts, driven through GameDriver taps and back presses. Tests that need stored scores
 * start a ScoreServer themselves and either seed it with HttpHandler requests before building a
 * GameDriver, or start it partway through a test. The failure cases run with no server at all.
 * openTable reads what the table shows straight from its private arrays.
 */
package com.drarano.coinbounce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    static final String INSERT = "https://scores.example/highscores/insertscores.php?submittingAndroid=1&gameId=8";
    ScoreServer server;
    GameDriver driver;

    @After
    public void stopServer() {
        // JUnit makes a new instance for each test, so server stays null in tests that never start
        // one. Stopping it frees its port for the next test.
        if (server != null) server.stop();
    }

    /** Taps the main menu's best window and returns the first rows of the table it opens. */
    Object[] openTable(int rows) throws Exception {
        driver.tap(340, 375);
        showScores table = (showScores) driver.game.getCurrentScreen();
        // Runs after the table has become the current screen and before its arrays are read, so
        // the compared values are those present once it returns.
        GameDriver.backgroundDone();
        // Names and scores are interleaved, so openTable(2) gives {name0, score0, name1, score1}.
        Object[] shown = new Object[2 * rows];
        String[] names = (String[]) GameScreenTest.field(table, "rNames");
        int[] scores = (int[]) GameScreenTest.field(table, "rScores");
        for (int i = 0; i < rows; i++) {
            shown[2 * i] = names[i];
            shown[2 * i + 1] = scores[i];
        }
        return shown;
    }

    @Test
    public void withNoServerTheTableAsksToCheckTheConnection() throws Exception {
        driver = new GameDriver();
        // With nothing listening, the first two rows hold these two messages with scores of 0.
        assertArrayEquals(new Object[] {"Data parsing error", 0, "Check Internet Connection", 0}, openTable(2));
    }

    @Test
    public void theTableListsTheScoresHighestFirstAndItsMenuButtonAndBackKeyLeave() throws Exception {
        server = new ScoreServer();
        // These requests go straight to the server before the GameDriver exists, so the table
        // opened later fetches both. %20 reaches the server's decoder as a space, giving "Bob B".
        new HttpHandler().makeServiceCall(INSERT + "&nameIs=Ann&scoreIs=300&levelIs=1", 1, null);
        new HttpHandler().makeServiceCall(INSERT + "&nameIs=Bob%20B&scoreIs=700&levelIs=2", 1, null);
        driver = new GameDriver();
        // The 700 row comes before the 300 row, and a row past the two stored scores reads as an
        // empty name with 0.
        assertArrayEquals(new Object[] {"Bob B", 700, "Ann", 300, "", 0}, openTable(3));
        driver.tap(245, 515);
        assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
        // The save file is read after leaving the table, and its three lines are pinned exactly.
        List<String> saved = Files.readAllLines(new File(MyApplication.getAppContext().getFilesDir(), ".savedatabounce").toPath());
        assertEquals(Arrays.asList("1", "1", "0"), saved);
        openTable(1);
        // Checks that the back key leaves the table just as the menu button does.
        driver.back();
        assertTrue(driver.game.getCurrentScreen() instanceof MainMenuScreen);
    }

    @Test
    public void theFormRejectsAnEmptyNameAndAFailedSubmitThenAddsTheBestScoreThatTheTableLists() throws Exception {
        // commit writes synchronously, so the stored best score is in place before the GameDriver
        // and the form read it.
        MyApplication.getAppContext().getSharedPreferences("coinBouncePrefs", 0).edit().putString("highScore", "4321").commit();
        driver = new GameDriver();
        openTable(1);
        driver.tap(245, 445);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(submitScore.class.getName(), started.getComponent().getClassName());

        // Building the activity from the captured intent passes along whatever it carries. setup()
        // takes the form through create, start and resume.
        submitScore form = Robolectric.buildActivity(submitScore.class, started).setup().get();
        TextView title = form.findViewById(R.id.quoteTitle);
        TextView messages = form.findViewById(R.id.ServerStuff);
        Button submit = form.findViewById(R.id.submitButton);
        assertTrue(title.getText().toString().startsWith("High Score: 4321"));
        submit.performClick();
        assertTrue(messages.getText().toString().endsWith("> Please enter your name"));

        ((EditText) form.findViewById(R.id.quoteIsText)).setText("Zoe");
        submit.performClick();
        GameDriver.backgroundDone();
        // No server is running yet, so the attempt fails and the button keeps its "Submit" label.
        assertTrue(messages.getText().toString().endsWith("> Submitting Form\n> Could not submit, please try again"));
        assertEquals("Submit", submit.getText().toString());

        server = new ScoreServer();
        ((EditText) form.findViewById(R.id.quoteIsText)).setText("Zoe");
        submit.performClick();
        GameDriver.backgroundDone();
        // The server's reply text appears in the messages, and the button switches to closing the
        // form.
        assertTrue(messages.getText().toString().endsWith("> Score 4321 saved for Zoe\n> High Score Added"));
        assertEquals("Close Form", submit.getText().toString());
        submit.performClick();
        assertTrue(form.isFinishing());

        // Back returns to the main menu, so openTable's tap opens a fresh table that fetches Zoe's
        // new score.
        driver.back();
        assertArrayEquals(new Object[] {"Zoe", 4321}, openTable(1));
    }
}
