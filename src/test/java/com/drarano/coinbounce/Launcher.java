package com.drarano.coinbounce;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import scoreserver.ScoreServer;

/**
 * Starts the game under Robolectric and plays the steps in the system property "steps", e.g.
 * "frames:20 tap:100,375 drag:300,700,400,700 back form:Ann", with the stand-in score server
 * running: after each step it writes the screen to target/screen-N.png and prints the current
 * screen and the Intents the app started. form:NAME submits NAME in the submit form that the game
 * started last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1024dp-mdpi")
public class Launcher {
    @Test
    public void run() throws Exception {
        // The server runs for the whole run and is stopped after the last step.
        ScoreServer server = new ScoreServer();
        GameDriver driver = new GameDriver();
        Intent started = null;
        // Twenty frames always come first, so the opening screens have run before any step.
        String[] steps = ("frames:20 " + System.getProperty("steps", "")).trim().split("\\s+");
        for (int n = 0; n < steps.length; n++) {
            // Splits on colons and commas, so tap:100,375 gives tap, 100 and 375.
            String[] step = steps[n].split("[:,]");
            switch (step[0]) {
                case "frames": driver.frames(arg(step, 1)); break;
                case "tap": driver.tap(arg(step, 1), arg(step, 2)); break;
                case "drag": driver.drag(arg(step, 1), arg(step, 2), arg(step, 3), arg(step, 4)); break;
                case "back": driver.back(); break;
                case "form": form(started, step[1]); break;
                default: throw new IllegalArgumentException("unknown step " + steps[n]);
            }
            // Files are numbered by step, so screen-0 is the opening frames.
            String file = "target/screen-" + n + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                driver.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(steps[n] + ": " + driver.game.getCurrentScreen().getClass().getSimpleName() + ", " + file);
            Intent intent;
            // Drains every Intent started during the step. The last one is what form uses.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("  started " + intent);
                started = intent;
            }
        }
        server.stop();
    }

    static int arg(String[] step, int i) {
        // A bad number throws NumberFormatException, and a missing one
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(step[i]);
    }

    /** Shows the submit form that the game started, as a device would, and submits name in it. */
    static void form(Intent intent, String name) throws Exception {
        // Built from the started Intent, so the form gets the extras the game put in it.
        submitScore form = Robolectric.buildActivity(submitScore.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.quoteIsText)).setText(name);
        form.findViewById(R.id.submitButton).performClick();
        // Waits for the submit's background task and its result before the reply is read.
        GameDriver.backgroundDone();
        // Newlines are removed to keep the reply on one line.
        System.out.println("  form " + ((TextView) form.findViewById(R.id.ServerStuff)).getText().toString().replace("\n", " "));
    }
}
