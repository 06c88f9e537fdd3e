/*
 * Holds settings and scores as static fields that every screen reads and writes, and stores them
 * in two separate ways. saveGame and LoadPreferences keep musicOn, soundOn, the high score and
 * lifetime as strings under one key each in a private SharedPreferences file. save and load
 * instead write and read musicOn, soundOn and the high score as three lines of a file through
 * FileIO.
 */
package com.drarano.coinbounce;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarano.coinbouncegameframework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static boolean soundEnabled = true;
    public static int musicOn = 1;
    public static int soundOn = 1;
    public static int[] highscores = new int[] { 1951, 800, 120, 75, 3};
    public static int currentLevel = 0;
    public static int currentLevelacg = 1;
    public static int highscoreacg = 0;
    public static int currentLeveltog = 1;
    public static int lifetime = 0;
    public static int highScoreBounce = 0;
    
    public static void saveGame() {
        SavePreferences("musicOn", "" + musicOn);
        // The leading "0" stores "01" or "00", and parseInt in LoadPreferences reads these back as
        // 1 or 0.
        SavePreferences("soundOn", "0" + soundOn);
        SavePreferences("highScore", "" + highScoreBounce);
        SavePreferences("lifetime", "" + lifetime);
    }
    
    public static void SavePreferences(String key, String value){
        Context context = MyApplication.getAppContext();
        SharedPreferences sharedPref = context.getSharedPreferences("coinBouncePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored by the time this returns.
        editor.commit(); 
    }
    
    public static void LoadPreferences(){
        Context context = MyApplication.getAppContext();
        SharedPreferences sharedPref = context.getSharedPreferences("coinBouncePrefs", Context.MODE_PRIVATE);
        // On first run the defaults apply: score and lifetime 0, music and sound on. A stored
        // value that is not an integer makes parseInt throw NumberFormatException out of this
        // method.
        String scoreStr  = sharedPref.getString("highScore", "0");  
        String lifetimeStr  = sharedPref.getString("lifetime", "0");
        String musicOnStr  = sharedPref.getString("musicOn", "1");
        String soundOnStr  = sharedPref.getString("soundOn", "1");
        
        musicOn = Integer.parseInt(musicOnStr);
        soundOn  = Integer.parseInt(soundOnStr);
        highScoreBounce = Integer.parseInt(scoreStr);
        lifetime = Integer.parseInt(lifetimeStr);
    }
    
    public static void curval(FileIO files) {
        currentLevel = 8;
    }

    public static void save(FileIO files) {
        BufferedWriter out = null;
        

        try {
            System.out.println("writing music: " + musicOn);
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile(".savedatabounce")));    
            
            // Line order must match load: musicOn, then soundOn, then highScoreBounce.
            out.write(Integer.toString(musicOn));
            out.write("\n");
            out.write(Integer.toString(soundOn));
            out.write("\n");
            
            out.write(Integer.toString(highScoreBounce));
            out.write("\n");
         } catch (IOException e) {
             
        } finally {
             try {
                 if (out != null)
                     out.close();
             } catch (IOException e) {
             }
         }
     }

    
    public static void load(FileIO files) {
        System.out.println("loading music: " + musicOn);
         BufferedReader in = null;

         try {
             in = new BufferedReader(new InputStreamReader(files
                     .readFile(".savedatabounce")));
             // Fields are assigned as each line parses, so a short file updates only the leading
             // ones. If the third line is missing, readLine returns null and parseInt throws
             // NumberFormatException, which is swallowed, so highScoreBounce keeps its value while
             // musicOn and soundOn are updated.
             musicOn = Integer.parseInt(in.readLine());
             soundOn = Integer.parseInt(in.readLine());
             
             highScoreBounce = Integer.parseInt(in.readLine());
            } catch (IOException e) {
                
            } catch (NumberFormatException e) {

            } finally {
             try {
                 if (in != null)
                     in.close();
             } catch (IOException e) {
             }
         }
     }
}
