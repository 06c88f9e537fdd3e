/*
 * Shows the worldwide high-score table and its two buttons. The constructor fills placeholder rows
 * first. It then starts a background task that fetches JSON from MainMenuScreen.currentURL and
 * writes the parsed rows into the shared name, score and level arrays. paint reads those arrays
 * every frame, so the table changes once the task finishes. update and backButton handle touches:
 * one button opens the submitScore activity, and the other resets the main-menu flags and returns
 * to MainMenuScreen.
 */
package com.drarano.coinbounce;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;

import com.drarano.coinbouncegameframework.Game;
import com.drarano.coinbouncegameframework.Graphics;
import com.drarano.coinbouncegameframework.Input;
import com.drarano.coinbouncegameframework.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class showScores extends Screen {

    /**
     * Holds 15 entries, but paint shows only the first 10. parseFeed may fill up to 15 rows.
     */
    private String[] tHeaders = new String[15];
    private String[] rNames = new String[15];
    private int[] rScores = new int[15];
    private int[] rLevels = new int[15];
    /**
     * Holds the last JSON text received. It stays empty until a fetch succeeds, and parseFeed then
     * parses that empty text and fails into the error rows.
     */
    String fullFeed = "";


    public showScores(Game game) {
        super(game);
        // Placeholders must be in place before the task starts, so paint has text to draw while
        // the request is running.
        grabScores();
        new GetScores().execute();
    }

    public void grabScores() {
        tHeaders[0] = "Name";
        tHeaders[1] = "";
        tHeaders[2] = "Score";

        rNames[0] = "Pulling Live Data...";
        rScores[0] = 0;
        rLevels[0] = 0;

        rNames[1] = "Please wait...";
        rScores[1] = 0;
        rLevels[1] = 0;

        // Clears rows 2 to 10. Rows 11 to 14 of rNames stay null, but paint never reads past row
        // 9.
        for (int i = 2; i < 11; i++) {
            rNames[i] = "";
            rScores[i] = 0;
            rLevels[i] = 0;
        }
    }

    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == 1) {
            	// These hit boxes match the two 200x50 button images drawn at (145,420) and
            	// (145,490) in paint.
            	if (inBounds(event, 145, 420, 200, 50)) {
                    launchScores();
                }
                if (inBounds(event, 145, 490, 200, 50)) {
                    // Same menu-flag reset as backButton, so leaving by touch and leaving by the
                    // back key behave alike.
                    MainMenuScreen.pressedYes = false;
                    MainMenuScreen.waitingOnConf = 2;
                    game.setScreen(new MainMenuScreen(game));
                }
            }
        }
    }

    // helper function for boundary detection
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // Both comparisons are strict, so the edges are excluded. For x=145 and width=200, event.x
        // must be above 145 and below 344.
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);

        Paint p = new Paint();
        p.setTextSize(20);
        p.setTextAlign(Paint.Align.LEFT);
        p.setAntiAlias(true);
        p.setColor(Color.CYAN);

        g.drawRect(30, 120, 422, 300, (Color.argb(50, 0, 0, 0)));
        g.drawImage(Assets.highscoreWindow, 7, 90);

        int spacing = 25;
        int yPos;

        p.setTextAlign(Paint.Align.LEFT);

        p.setTextSize(24);
        yPos = 150;
        g.drawString(tHeaders[0], 40, yPos, p);
        p.setTextSize(20);
        // Draws ten name rows, starting at y=175 and stepping 25 down to y=400.
        for (int i = 0; i < 10; i++) {
            yPos += spacing;
            g.drawString(rNames[i], 40, yPos, p);
        }

        p.setTextSize(24);
        g.drawString(tHeaders[2], 340, 150, p);

        p.setTextSize(24);
        yPos = 150;
        for (int i = 0; i < 10; i++) {
            yPos += spacing;
            // A zero score draws blank, so the placeholder rows show only their text.
            if(rScores[i] == 0) {
                g.drawString("", 340, yPos, p);
            }else {
                g.drawString(String.valueOf(rScores[i]), 340, yPos, p);
            }
        }

        g.drawImage(Assets.submitscorebut, 145, 420);
        g.drawImage(Assets.menubut, 145, 490);

        g.drawImage(Assets.botlogo, 0, 751);
    }

    private void launchScores() {
        Intent intent = new Intent(MyApplication.getAppContext(), submitScore.class);
        // The intent starts from the application context rather than an Activity, which Android
        // only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    public void pause() {

    }

    public void resume() {

    }

    public void dispose() {
        Settings.save(game.getFileIO());
    }

    @Override
    public void backButton() {
        MainMenuScreen.pressedYes = false;
        MainMenuScreen.waitingOnConf = 2;
        game.setScreen(new MainMenuScreen(game));
    }

    private class GetScores extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String url = MainMenuScreen.currentURL;
            String jsonStr = sh.makeServiceCall(url, 1, null);

            Log.e("Data from: ", "remote data");

            Log.e("jsonCall", "Response from url: " + jsonStr);

            // On a null response, the previous fullFeed is parsed instead. On a first failure that
            // text is empty, so the error rows are shown.
            if (jsonStr != null) {
                fullFeed = jsonStr;
                parseFeed(fullFeed);
            } else {
                Log.e("Fail:", "Couldn't get json from server.");
                parseFeed(fullFeed);
            }

            return null;
        }

        /**
         * Expects an object whose "scores" array holds strings that are themselves JSON arrays.
         * Columns 3, 4 and 5 are name, score and level. Rows beyond the feed's length keep their
         * earlier values; with a one-row feed, row 1 still reads "Please wait...".
         */
        private void parseFeed(String feed) {
            String[] scores = new String[15];
            String[] levels = new String[15];
            try {
                JSONObject jsonObj = new JSONObject(feed);
                JSONArray rows = jsonObj.getJSONArray("scores");
                Log.e("Length:", "Quote array: " + rows.length());

                // looping through all score entries
                int count = Math.min(rows.length(), rNames.length);
                for (int i = 0; i < count; i++) {
                    String s = rows.getString(i);
                    JSONArray c = new JSONArray(s);

                    rNames[i] = c.getString(3);
                    scores[i] = c.getString(4);
                    levels[i] = c.getString(5);

                    rScores[i] = Integer.parseInt(scores[i]);
                    rLevels[i] = Integer.parseInt(levels[i]);
                }
            } catch (final JSONException e) {
                // Only rows 0 and 1 are replaced. Rows parsed before the exception keep their new
                // values.
                Log.e("After:", "Json parsing error: " + e.getMessage());
                rNames[0] = "Data parsing error";
                rNames[1] = "Check Internet Connection";
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }
}
