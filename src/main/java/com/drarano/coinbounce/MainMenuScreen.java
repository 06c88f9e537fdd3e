/*
 * Runs the main menu: a field of bouncing coins behind interface pieces that drop in from above,
 * plus touch regions that start the game, toggle sound and music, open the scores screen, share a
 * message or open a web page. update checks each touch against fixed rectangles and then moves the
 * coins with dropGravity. paint draws the backdrop, coins, a dark overlay and the slide objects,
 * advancing their drop-in through slideObjAnim on every paint. Toggles write straight into the
 * static fields of Settings, which are saved before a game starts, on dispose and on back.
 */
package com.drarano.coinbounce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.drarano.coinbouncegameframework.Game;
import com.drarano.coinbouncegameframework.Graphics;
import com.drarano.coinbouncegameframework.Image;
import com.drarano.coinbouncegameframework.Input;
import com.drarano.coinbouncegameframework.Input.TouchEvent;
import com.drarano.coinbouncegameframework.Screen;

import java.util.List;
import java.util.Random;

public class MainMenuScreen extends Screen
{
    // Array holders for manipulating and moving the slide objects and colored squares.
    private int slideObjX[] = new int[10];
    private int slideObjY[] = new int[10];
    private int slideObjInX[] = new int[10];
    private int slideObjInY[] = new int[10];
    private int slideObjDestX[] = new int[10];
    private int slideObjDestY[] = new int[10];
    private boolean slideObjActive[] = new boolean[10];
    private Image checkoff;
    private Image checkon;
    private Image musicCheck;
    private Image soundCheck;
    private float curlevelFloat = 0.1f;
    private Animation checks;
    private int topLine = 0;
    /**
     * numcoins must stay declared above the coin arrays. Field initializers run in order, so
     * moving it below would size each array from 0 and give length 1.
     */
    private int numcoins = 50;

    private int coinX[] = new int[numcoins+1];
    private int coinY[] = new int[numcoins+1];
    private double coinxInc[] = new double[numcoins+1];
    private double coinyInc[] = new double[numcoins+1];
    private int coinActive[] = new int[numcoins+1];
    public static boolean pressedYes;
    public static int waitingOnConf;
    public static String currentURL = "https://android.studio.example/highscores/viewscores.php?echoScores=3&gameIdIs=8";

    public MainMenuScreen(Game game)
    {
        super(game);
        setButtonSlide(0,      7,-60, 0, 30,   7, 290);
        setButtonSlide(1,    20,-60, 0, 30,   20, 350);  //Play
        setButtonSlide(2,    20,-60, 0, 30,   20, 390);
        setButtonSlide(3,  224,-60, 0, 30,   224, 330);  //Best Window
        setButtonSlide(4,  222,-60, 0, 30,   222, 500);  //UI Holder
        setButtonSlide(5,  267,-60, 0, 30,   267, 476);  //Sound button
        setButtonSlide(6,  317,-60, 0, 30,   317, 476);   //Music Button
        setButtonSlide(7, 367,-60, 0, 30,   367, 476);  //share and message Button
        setButtonSlide(8, 340,-60, 0, 30,   340, 402);  //Highscore
  
        // Starts ten coins. While a free slot exists, newRandomcoin ignores the index passed in,
        // so these calls fill slots 0 to 9, which paint shows as three bronze, four silver and
        // three gold coins.
        for (int i=0;i<10;i++) {
            newRandomcoin(0);
        }
       
    }


    /**
     * Claims the lowest free slot and gives it a random position and velocity. Setting a to
     * numcoins ends the search right after the claim. If all 50 slots are taken, nothing is
     * claimed and the new values overwrite slot i as passed in.
     */
    public void newRandomcoin(int i) {
        Random rand = new Random();
        boolean havefree = false;
        int a = 0;
        
        // Claim the first free coin slot
        do {
            if (coinActive[a] == 0) {
                coinActive[a] = 1;
                havefree = true; 
                i = a;
                a=numcoins;
            }
            a++;
        }   while (havefree == false && a < numcoins);
        
        coinX[i] = rand.nextInt(550)+20;
        coinY[i] = rand.nextInt(70)+40;

        // Horizontal steps are 2 to 13 pixels and vertical steps 2 to 17. Each sign flips when
        // nextInt(100) returns 51 to 99, which is 49 chances in 100.
        coinxInc[i] = rand.nextInt(12)+2;
        if (rand.nextInt(100) > 50) coinxInc[i] = coinxInc[i] * -1;

        coinyInc[i] = rand.nextInt(16)+2;
        if (rand.nextInt(100) > 50) coinyInc[i] = coinyInc[i] * -1;
       
    }
    
    /**
     * Flips a slot's step when it is past an edge: x above 572 or below 10, y above 900 or below
     * 10. Only the bottom edge clamps the position back to 900, so a coin can end one step beyond
     * a side or the top before it turns. Only active slots are moved.
     */
    private void dropGravity(){

         for (int i=0; i <numcoins;i++) {

             if (coinX[i] > 572) {
                 coinxInc[i] = coinxInc[i] * -1;
             }
             if (coinY[i] > 900) {
                 coinyInc[i] = coinyInc[i] * -1;
                 coinY[i] = 900;
             }

             if (coinX[i] < 10) {
                 coinxInc[i] = coinxInc[i] * -1;
             }
             if (coinY[i] < 10) {
                 coinyInc[i] = coinyInc[i] * -1;
             }

             if (coinActive[i] == 1) {
                coinX[i] = coinX[i] + (int) coinxInc[i];
                coinY[i] = coinY[i] + (int) coinyInc[i] ;

             }
         }
    }
 
    
     /**
      * Accepts touches strictly inside a rectangle that is trimmed at both ends. With x 267 and
      * width 42, the test is 267 < event.x < 308, so the first and last columns are excluded.
      */
     private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if(event.x > x && event.x < x + width - 1 && 
                event.y > y && event.y <  y + height - 1) 
            return true;
        else
            return false;
    }

    
    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        if (len > 0) {

            for(int i = 0; i < len; i++) {
                TouchEvent event = touchEvents.get(i);
                // Only events of type 1 are handled. Each rectangle below is tested on its own, so
                // one touch acts on every region that contains it.
                if (event.type != 1) continue;
                
                // Bottom logo - URL
                if (inBounds(event,0,950,600,100)) {
                   openBrowser(null);
                }
                   
   
                if (inBounds(event,367,476,42,42)){
                    sendMessage(null);
                }

                // Best window - online high scores
                if (inBounds(event, 224, 330, 232, 90)) {
                    ShowScoresScreen(null);
                }
                
       
                // Play button click  
                if(inBounds(event, 20, 350, 200, 50)) {  
                     // Saving before the switch keeps any toggles made on the menu even if the
                     // process ends during play.
                     Settings.saveGame();
                     game.setScreen(new GameScreen(game));
                }
                
                
                if(inBounds(event, 267, 476, 42, 42)) {  
                    if (Settings.soundOn == 1) Settings.soundOn = 0; else Settings.soundOn = 1;
                }
                
                if(inBounds(event, 317, 476, 42, 42)) {  
                    if (Settings.musicOn == 1) {
                        Settings.musicOn = 0;
                        Assets.theme.pause();
                    } else {
                        Settings.musicOn = 1;
                        Assets.theme.play();
                    }
                }
            }


        }
   
        dropGravity();
}
    
    
     /**
      * The two static flags are set after setScreen, so the showScores constructor still sees
      * their earlier values.
      */
     private void ShowScoresScreen(Context c) {
        game.setScreen(new showScores(game));
        pressedYes = false;
        waitingOnConf = 1;

    }     
    
    
    
        
    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        
        g.drawImage(Assets.menu, 0, 0);
        // Colour comes from the slot index: slots 0 to 2 draw bronze, 3 to 6 silver, and 7 and
        // above gold.
        for (int i=0;i < numcoins;i++) if (coinActive[i] == 1) {
            if (i < 3) g.drawImage(Assets.coin_bronze, coinX[i], coinY[i]);
            if (i >= 3 && i < 7) g.drawImage(Assets.coin_silver, coinX[i], coinY[i]);
            if (i >= 7) g.drawImage(Assets.coin_gold, coinX[i], coinY[i]);
        }
        
        g.drawRect(0, 0, 620, 1024, Color.argb(100, 20, 20, 20));
        
        int buttonTextSize = 30;
        Paint paint = new Paint();
        paint.setTextSize(buttonTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.CYAN);
        
        slideObjAnim();
        g.drawImage(Assets.gameInterface, slideObjX[0],  slideObjY[0]);
        
        g.drawImage(Assets.buttonstart, slideObjX[1],  slideObjY[1]);
        g.drawImage(Assets.best_window, slideObjX[3], slideObjY[3]);
        g.drawImage(Assets.ui_holder, slideObjX[4], slideObjY[4]);
        
        if (Settings.soundOn == 1) g.drawImage(Assets.soundOnGame, slideObjX[5], slideObjY[5]);
        else g.drawImage(Assets.soundOffGame, slideObjX[5], slideObjY[5]);
        
        if (Settings.musicOn == 1) g.drawImage(Assets.musicOnGame, slideObjX[6], slideObjY[6]);
        else g.drawImage(Assets.musicOffGame, slideObjX[6], slideObjY[6]);
        
        g.drawImage(Assets.share, slideObjX[7], slideObjY[7]);
        
        // Drawn with grouping separators for the default locale, for example 12345 as 12,345 in
        // English, and centred on slot 8's X because the paint uses CENTER alignment.
        g.drawString("" + String.format("%,d", Settings.highScoreBounce), slideObjX[8], slideObjY[8], paint);
        
        g.drawImage(Assets.botlogo, 0, 950);
    }
     
    /**
     * NEW_TASK is needed here and in openBrowser because the activity is started from the
     * application context rather than from an Activity.
     */
    private void sendMessage(Context c){
        Context context = MyApplication.getAppContext();
        
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra("android.intent.extra.TEXT","Coin Juggler Game.  Download from Google Play:  https://play.google.com/store/apps/details?id=com.drarano.coinbounce");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Coin Juggler for Android");
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(sendIntent);
    }
    
    private void openBrowser(Context c) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                      "https://studio.example/gadgets/moonclock/moonpos/?ref=moonapp"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }   
    
    public void setButtonSlide(int buttonNum, int startX, int startY, int inX, int inY, int destX, int destY)
    {
        slideObjActive[buttonNum] = true;
        slideObjX[buttonNum] = startX;
        slideObjY[buttonNum] = startY;
        slideObjInX[buttonNum] = inX;
        slideObjInY[buttonNum] = inY;
        slideObjDestX[buttonNum] = destX;
        slideObjDestY[buttonNum] = destY;        
    }    
    /**
     * Moves each active slot down by its step and stops it at its destination; X is never changed
     * here. For slot 0 (start -60, step 30, destination 290), Y is 270 after 11 calls and 300 on
     * the 12th, which is clamped to 290 before the slot is deactivated.
     */
    public void slideObjAnim()
    {
        for (int i=0;i<10;i++){

            if (slideObjActive[i] == true) {
                slideObjY[i] = slideObjY[i] + slideObjInY[i];
                if (slideObjY[i] > slideObjDestY[i]) {
                    slideObjY[i] = slideObjDestY[i];
                    slideObjActive[i] = false;

                }
            }

        }

    }    

   
    @Override
    public void pause() {
        Assets.theme.pause();
    }

    @Override
    public void resume() {
        // The theme restarts only when music is on, and the gameplay track is stopped first so the
        // two do not overlap.
        if (Settings.musicOn == 1) {
            Assets.gameplay.stop();
            Assets.theme.play();
        }
    }

    @Override
    public void dispose() {
        Settings.saveGame();
    }

    @Override
    public void backButton() {
        // saveGame writes through commit, which is synchronous, so the preferences are stored
        // before the process is killed.
        Settings.saveGame();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
