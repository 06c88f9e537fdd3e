/*
 * Lets the player send the stored high score under a typed name. submitData validates the name
 * field and then starts SendScore. SendScore's constructor reads the form and builds the request
 * URL. The task then POSTs the form-encoded name and returns the first line of the reply. Results
 * appear in a three-line log via addMessage. After a successful send the button becomes "Close
 * Form", and the next press finishes the activity.
 */
package com.drarano.coinbounce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class submitScore extends Activity {

    public String fullURL = "";
    public String s_nameIs;
    public String s_attIs;
    public String s_attLIs;
    public String s_authorIs;
    /**
     * Only slots 0 to 2 are ever shown. addMessage shifts entries up and drops the oldest one.
     */
    public String[] messageQ = new String[4];
    public boolean submitFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_score);

        // The loop below clears this entry, so after onCreate only "Messages appear here" is
        // visible.
        addMessage("Server Response shows here");

        TextView tv = findViewById(R.id.quoteTitle);
        tv.setText("High Score: " + Settings.highScoreBounce + "\nEnter your name to submit to the worldwide high score table");

        for(int i = 0; i < 4; i++){
            messageQ[i] = "";
        }

        addMessage("Messages appear here");

    }

    public void addMessage(String s){
        // For example, with lines A, B, C, adding D gives B, C, D.
        messageQ[0] = messageQ[1];
        messageQ[1] = messageQ[2];
        messageQ[2] = s;

        TextView tv = findViewById(R.id.ServerStuff);
        tv.setText("> " + messageQ[0] + "\n> " + messageQ[1] + "\n> " + messageQ[2]);
    }

    public void submitData(View view) {
        Log.e("Sending to server: ", "> ");
        // After a successful send, the same button closes the activity instead of sending again.
        if (!submitFinished) {
            String formResult = validateForm();
            if (formResult.length() == 0) {
                // Constructing SendScore runs readForm, which empties the name field. Validation
                // must therefore happen before this line.
                new SendScore().execute();
                addMessage("Submitting Form");
            } else {
                addMessage(formResult);
            }
        } else {
            finish();
        }
    }

    public String validateForm() {
        EditText nameIsText = findViewById(R.id.quoteIsText);
        String nameIs = nameIsText.getText().toString();
        if (nameIs.length() == 0) {
            return "Please enter your name";
        }

        // An empty result means the form is valid, and submitData checks for exactly that.
        return "";
    }

    private class SendScore extends AsyncTask<Object, Object, String> {
        private ProgressDialog pDialog;
        HttpHandler sh = new HttpHandler();
        /**
         * This field initializer runs in the constructor on the UI thread, so the EditText is read
         * there and not in doInBackground.
         */
        String link = readForm();

        public String readForm() {
            EditText nameIsText = findViewById(R.id.quoteIsText);
            s_nameIs = nameIsText.getText().toString();
            nameIsText.setText("");
            // Uri.encode percent-encodes the name so it fits inside the query string below.
            s_nameIs = Uri.encode(s_nameIs);
            s_attLIs = "";
            s_authorIs = "anon";
            fullURL = "https://scores.example/highscores/insertscores.php?submittingAndroid=1&gameId=8&nameIs=" + s_nameIs + "&scoreIs=" + Settings.highScoreBounce + "&levelIs=1";
            return fullURL;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                // The request body carries the name again, form-encoded under the key s_quoteIs.
                String data = URLEncoder.encode("s_quoteIs", "UTF-8") + "="
                        + URLEncoder.encode(s_nameIs, "UTF-8");

                URLConnection conn = new URL(link).openConnection();
                // Enabling output makes the URL connection send the body, which an HTTP connection
                // sends as a POST.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(
                        conn.getOutputStream());
                wr.write(data);
                wr.flush();
                wr.close();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                StringBuilder sb = new StringBuilder();
                String line = null;

                // Read first line of server response
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    break;
                }
                reader.close();

                return sb.toString();
            } catch (Exception e) {
                // Any failure, whether network or encoding, yields null, which onPostExecute
                // reports as a failed submission.
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("Response: ", "> " + result);
            // The activity stays in submit mode, so the player can press the button again.
            if (result == null) {
                addMessage("Could not submit, please try again");
                return;
            }
            addMessage(result);
            addMessage("High Score Added");
            Button submitButton = findViewById(R.id.submitButton);
            submitButton.setText("Close Form");
            submitFinished = true;
        }
    }
}
