package com.drarano.coinbounce;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * Starts the game under Robolectric and plays the steps in the system property "steps", e.g.
 * "frames:20 tap:100,375 drag:300,700,400,700 back": after each step it writes the screen to
 * target/screen-N.png and prints the current screen and the Intents the app started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1024dp-mdpi")
public class Launcher {
    @Test
    public void run() throws Exception {
        GameDriver driver = new GameDriver();
        String[] steps = ("frames:20 " + System.getProperty("steps", "")).trim().split("\\s+");
        for (int n = 0; n < steps.length; n++) {
            String[] step = steps[n].split(":");
            String[] a = step.length > 1 ? step[1].split(",") : new String[0];
            int[] v = new int[a.length];
            for (int i = 0; i < a.length; i++) v[i] = Integer.parseInt(a[i]);
            switch (step[0]) {
                case "frames": driver.frames(v[0]); break;
                case "tap": driver.tap(v[0], v[1]); break;
                case "drag": driver.drag(v[0], v[1], v[2], v[3]); break;
                case "back": driver.back(); break;
                default: throw new IllegalArgumentException("unknown step " + steps[n]);
            }
            String file = "target/screen-" + n + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                driver.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(steps[n] + ": " + driver.game.getCurrentScreen().getClass().getSimpleName() + ", " + file);
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                System.out.println("  started " + intent);
            }
        }
    }
}
