/*
 * Runs one round of a coin-juggling game: coins live in fixed parallel arrays indexed by slot, a
 * finger-dragged paddle bounces them, and a coin leaves play when it passes the floor. The
 * framework calls update then paint each frame, and both branch on the GameState field. update
 * moves coins and handles touches, while paint draws the scene and also advances the spawn timer
 * and text-shrink animations. Sliding overlay positions are shared between the state handlers and
 * the draw helpers through the slideObj arrays. The round ends when no coin is active; the high
 * score is saved and the player returns to the main menu.
 */
package com.drarano.coinbounce;

import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.coinbouncegameframework.Game;
import com.drarano.coinbouncegameframework.Graphics;
import com.drarano.coinbouncegameframework.Image;
import com.drarano.coinbouncegameframework.Input.TouchEvent;
import com.drarano.coinbouncegameframework.Screen;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen
{
    enum GameState //the state of the game so we can design menus for varying game scenarios.
    {
        Ready, Running, Paused, GameOver, Landed
    }
    GameState state = GameState.Ready; // initial state ready
    DecimalFormat df = new DecimalFormat("#.###");
    private static Background bg1;
    /**
     * Read once when the class initialises, so later changes to Settings.highScoreBounce are not
     * reflected here.
     */
    public static int bestIs = Settings.highScoreBounce;
    Paint paint, paintScore, paintScoreP, paintPos, paintSpeed, paintStatus, paintLevel, newScoreP; //paint objects for drawing text
    private Image thrustB, thrustL, thrustR, thrustOff, fuel, lander, controlPad;
    private Animation anim, stars_entry;
    private double thrustYPow, thrustXPow;
    private int xStart, xEnd, yStart, yEnd, curScore = 0, newScore = 0, score_landing = 1000, score_fuel = 0,
            score_pad = 0, score_depth = 0, level = 1, levelAnim = 0, scoreSize = 60,
            statusSize = 40, levelSize = 60;
    private String levelText = "";
    boolean suitablePad = false;
    /**
     * starsFrame at 24 means the spawn sparkle is idle; newRandomcoin resets it to 0 and animate
     * counts it back up to 24.
     */
    private int countflight = 0, starsFrame = 24, starsX = 0, starsY = 0;
    private String whereAreWe = "nowhere";
    private int buttonLLocX = 28, buttonLLocY = 708,
            buttonRLocX = 153, buttonRLocY = 708,
            buttonULocX = 90, buttonULocY = 682;
    double incX = 0, incY = 0;
    private double MaxYInc = 1.2, MaxXInc = 0.1;
    /**
     * Parallel arrays for up to ten sliding overlay items; setButtonSlide fills a slot and
     * slideObjAnim moves only its Y toward the destination.
     */
    private int[] slideObjX = new int[10];
    private int[] slideObjY = new int[10];
    private int[] slideObjInX = new int[10];
    private int[] slideObjInY = new int[10];
    private int[] slideObjDestX = new int[10];
    private int[] slideObjDestY = new int[10];
    private boolean[] slideObjActive = new boolean[10];
    private String StatusText = "";
    private int numcoins = 50, coincount;
    /**
     * Each coin is one index across these arrays, and the index alone sets its tier: slots 0-1 are
     * bronze, 2-5 silver and 6 onward gold.
     */
    private int[] coinX = new int[numcoins+1];
    private int[] coinY = new int[numcoins+1];
    private double[] coinxInc = new double[numcoins+1];
    private double[] coinyInc = new double[numcoins+1];
    private double[] coinDrop = new double[numcoins+1];
    private int[] coinColor = new int[numcoins+1];
    private int[] coinActive = new int[numcoins+1];
    /**
     * timeSpent counts rendered Running frames; a new coin spawns once it passes 200.
     */
    private int paddleX = 200, paddleY = 800, paddleW = 100, coinSize = 30, timeSpent = 0;
    /**
     * gravity is subtracted from each active coin's coinDrop every frame; the other values are
     * only reset in nullify.
     */
    private double xInc, yInc, xPos, yPos, gravity;



    public GameScreen(Game game)
    {
        super(game);
        bg1 = new Background(0, 0);
        xInc = 0;
        yInc = 0;
        xPos = (int) Math.floor((Math.random()*400))+30;
        yPos = 50;
        gravity = 0.5;
        MaxYInc = 1.2;
        MaxXInc = 0.1;
        // 24 frames, matching the starsFrame limit of 24 used by animate and paint.
        stars_entry = new Animation();
        stars_entry.addFrame(Assets.stars_1, 40);
        stars_entry.addFrame(Assets.stars_2, 40);
        stars_entry.addFrame(Assets.stars_3, 40);
        stars_entry.addFrame(Assets.stars_4, 40);
        stars_entry.addFrame(Assets.stars_5, 40);
        stars_entry.addFrame(Assets.stars_6, 40);
        stars_entry.addFrame(Assets.stars_7, 40);
        stars_entry.addFrame(Assets.stars_8, 40);
        stars_entry.addFrame(Assets.stars_9, 40);
        stars_entry.addFrame(Assets.stars_10, 40);
        stars_entry.addFrame(Assets.stars_11, 40);
        stars_entry.addFrame(Assets.stars_12, 40);
        stars_entry.addFrame(Assets.stars_13, 40);
        stars_entry.addFrame(Assets.stars_14, 40);
        stars_entry.addFrame(Assets.stars_15, 40);
        stars_entry.addFrame(Assets.stars_16, 40);
        stars_entry.addFrame(Assets.stars_17, 40);
        stars_entry.addFrame(Assets.stars_18, 40);
        stars_entry.addFrame(Assets.stars_19, 40);
        stars_entry.addFrame(Assets.stars_20, 40);
        stars_entry.addFrame(Assets.stars_21, 40);
        stars_entry.addFrame(Assets.stars_22, 40);
        stars_entry.addFrame(Assets.stars_23, 40);
        stars_entry.addFrame(Assets.stars_24, 40);
        for (int i = 0; i < slideObjActive.length; i++)
        {
            slideObjInX[i] = 0;
            slideObjInY[i] = 0;
            slideObjDestX[i] = 0;
            slideObjDestY[i] = 0;
            slideObjActive[i] = false;
        }
        paint = new Paint();
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.CYAN);
        paintScore = new Paint();
        paintScore.setTextSize(scoreSize);
        paintScore.setTextAlign(Paint.Align.LEFT);
        paintScore.setAntiAlias(true);
        paintScore.setColor(Color.CYAN);
        paintScoreP = new Paint();
        paintScoreP.setTextSize(16);
        paintScoreP.setTextAlign(Paint.Align.LEFT);
        paintScoreP.setAntiAlias(true);
        paintScoreP.setColor(Color.CYAN);
        newScoreP = new Paint();
        newScoreP.setTextSize(20);
        newScoreP.setTextAlign(Paint.Align.CENTER);
        newScoreP.setAntiAlias(true);
        newScoreP.setColor(Color.CYAN);
        paintPos = new Paint();
        paintPos.setTextSize(12);
        paintPos.setTextAlign(Paint.Align.LEFT);
        paintPos.setAntiAlias(true);
        paintPos.setColor(Color.CYAN);
        paintStatus = new Paint();
        paintStatus.setTextSize(statusSize);
        paintStatus.setTextAlign(Paint.Align.CENTER);
        paintStatus.setAntiAlias(true);
        paintStatus.setColor(Color.CYAN);
        // This is the same Paint object as paintStatus, so each text size setting applies to both;
        // paint therefore sets the size again just before drawing each string.
        paintLevel = paintStatus;
        if (Settings.musicOn == 1) Assets.gameplay.play();
        // For example, slot 0 starts at y -160 and moves 30 per frame; it stays 170 after eleven
        // frames and is clamped to 170 and stopped on the twelfth.
        setButtonSlide(0, 90, -160, 0, 30, 90, 170);
        setButtonSlide(1, 120, -160, 0, 30, 120, 215);
        // These fill slots 0-4, giving two bronze and three silver coins at the start.
        for (int i = 0; i < 5; i++) newRandomcoin(0);
    }


    /**
     * Takes the lowest free slot; if every slot is taken, the argument index is re-randomised
     * instead. X falls in 20..619, Y in 40..109 and horizontal speed in 1..16, negated when
     * nextInt(100) is 51..99. Upward speed is 0 to -0.3 in 0.1 steps. The sparkle animation
     * restarts at the coin's spot.
     */
    public void newRandomcoin(int coinIndex) //activates the first free coin slot and gives it a random position and speed
    {

        for (int i = 0; i < numcoins; i++)
        {
            if (coinActive[i] == 0)
            {
                coinActive[i] = 1;
                coinIndex = i;
                // Setting i past the bound ends the loop after the first free slot.
                i = numcoins;
            }
        }
        countcoins();
        Random rand = new Random();
        coinX[coinIndex] = rand.nextInt(600)+20;
        coinY[coinIndex] = rand.nextInt(70)+40;
        coinxInc[coinIndex] = rand.nextInt(16)+1;
        if (rand.nextInt(100) > 50) coinxInc[coinIndex] *=-1;
        coinyInc[coinIndex] = 0;
        coinyInc[coinIndex] = (rand.nextInt(4)+0)*-0.1;
        coinDrop[coinIndex] = 0;
        starsX = coinX[coinIndex];
        starsY = coinY[coinIndex];
        starsFrame = 0;

    }

    private void countcoins()
    {
        coincount = 0;
        for (int i = 0; i < numcoins; i++)    if (coinActive[i] == 1) coincount++;
    }


    /**
     * Draw order is background, sparkle, coins, text, interface, paddle, then the state overlay.
     * Running frames also advance timeSpent here, so spawn timing is counted in rendered frames.
     */
    @Override
    public void paint(float deltaTime) //This paints the graphics onto the screen and switches between very similar states as
    //the update does so the player sees the graphical representation of the commands in the logic.
    {
        String coinString = "Copper";
        Graphics g = game.getGraphics();
        g.drawImage(Assets.background, 0, 0);
        // A finished sparkle is still drawn, but at x -100, off the left edge.
        if (starsFrame < 24) g.drawImage(stars_entry.getImage(), starsX, starsY);
        else g.drawImage(stars_entry.getImage(), -100, starsY);
        // coinString ends as Gold if any active slot is 6 or above, otherwise Silver if any is
        // 2-5, otherwise it stays Copper.
        for (int i = 0; i < numcoins; i++) {
            if (coinActive[i] == 1) {
                if (i < 2) g.drawImage(Assets.coin_bronze, coinX[i], coinY[i]);
                if (i >= 2 && i < 6) {
                    g.drawImage(Assets.coin_silver, coinX[i], coinY[i]);
                    coinString = "Silver";
                }
                if (i >= 6)
                {
                    g.drawImage(Assets.coin_gold, coinX[i], coinY[i]);
                    coinString = "Gold";
                }
            }
        }
        // Text shrinks one point per frame down to 30, e.g. a level banner set to 120 by
        // changeLevel takes 90 frames to settle.
        if (statusSize > 30) statusSize--;
        paintStatus.setTextSize(statusSize);
        g.drawString(StatusText, 240, 180, paintStatus);
        if (levelSize > 30) levelSize--;
        paintLevel.setTextSize(levelSize);
        if (levelAnim > 0) {
            levelAnim--;
            g.drawString(levelText, 240, 180, paintLevel);
        }
        // Only shrinks when above 60; it starts at 60, so no shrink happens unless something sets
        // it higher.
        if (scoreSize > 60) scoreSize--;
        newScoreP.setTextSize(scoreSize);
        if (newScore > 0) g.drawString("" + newScore, 240, 240, newScoreP);
        g.drawString("", 20, 140, paintScoreP);
        g.drawImage(Assets.gameInterface, 80, 810); //painting the interface panel
        // The same count as countcoins, refreshed every frame so updateRunning sees the current
        // number of live coins.
        coincount = 0;
        for (int i = 0; i < numcoins; i++)    if (coinActive[i] == 1) coincount++;
        g.drawImage(Assets.box_score, 100, 860);
        g.drawString("" + String.format("%,d", curScore), 150, 885, paintScoreP);
        g.drawImage(Assets.box_level, 100, 910);
        g.drawString("" + coinString, 150, 935, paintScoreP);
        g.drawImage(Assets.box_coins, 330, 860);
        g.drawString("" + String.format("%,d", coincount), 380, 885, paintScoreP);
        g.drawImage(Assets.nextcoin, 328, 910);
        // Spawn progress bar: width grows from 1 at timeSpent 50 to 151 at 200.
        if (timeSpent > 50) g.drawRect(372, 920, (timeSpent-49), 20, Color.CYAN);
        g.drawRect(paddleX, paddleY, paddleW, 10, Color.WHITE);
        if (state == GameState.Ready) drawReadyUI();

        if (state == GameState.Running)
        {
            timeSpent++;
            drawRunningUI();
        }
        if (state == GameState.Paused) drawPausedUI();
        if (state == GameState.GameOver) drawGameOverUI();
        if (state == GameState.Landed) drawLandedUI();
    }


    /**
     * The state checks are separate ifs, so a handler that changes state lets the next handler run
     * in the same call. For example, a tap in Ready also reaches updateRunning with the same touch
     * list.
     */
    @Override
    public void update(float deltaTime) //Logic per state defined by the GameState enum to determine what to do next
    {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        if (state == GameState.Ready)
            updateReady(touchEvents);
        if (state == GameState.Running)
            updateRunning(touchEvents, deltaTime);
        if (state == GameState.Paused)
            updatePaused(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);
        if (state == GameState.Landed) updateLanded(touchEvents);
    }


    /**
     * Any touch event of any type starts play.
     */
    private void updateReady(List touchEvents) //ready state
    {
        if (touchEvents.size() > 0)
            state = GameState.Running;   //if player touches screen in ready state then set state to running.
    }


    /**
     * Event type 0 is treated as touch down, 1 as touch up and 2 as drag. The game-over check runs
     * before movement, and the timed spawn runs last.
     */
    private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) //controls the running game state. this is when all the action
    //happens like anim updates, gravity etc.
    {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++)
        {
            TouchEvent event = touchEvents.get(i); //for each touch
            if (event.type == 0)    //if a touch down event
            {
                if (inBounds(event, 10, 320, 460, 340)) {
                    xStart = event.x;
                    yStart = event.y;
                }
                // The sound, music and pause hit areas match the icon positions drawn by
                // drawRunningUI.
                if (inBounds(event, 233, 968, 42, 42)) //Pressed the SOUND button
                {
                    if (Settings.soundOn == 1) {
                        Settings.soundOn = 0;
                    } else {
                        Settings.soundOn = 1;
                    }
                }
                if (inBounds(event, 283, 968, 42, 42)) //Pressed the MUSIC button
                {
                    if (Settings.musicOn == 1) {
                        Settings.musicOn = 0;
                        Assets.gameplay.pause();
                    } else {
                        Settings.musicOn = 1;
                        Assets.gameplay.play();
                    }
                }
            }
            if (event.type == 2)    //if a drag event, move the paddle
            {
                // Only drags in the lower part move the paddle; subtracting half of paddleW
                // centres it on the finger, e.g. x 250 gives paddleX 200.
                if (event.y > 600)
                {
                    paddleX = event.x-50;
                }
            }
            if (event.type == 1)    //if a touch up event
            {
                xEnd = event.x;
                yEnd = event.y;
                // A release in the upper area spawns a coin; the argument 1 matters only when the
                // pool is full.
                if (event.y < 400) newRandomcoin(1);
                if (inBounds(event, 333, 968, 42, 42)) //Pressed the PAUSE button
                {
                    pause();
                }
            }
        }

        // coincount comes from the last count in paint or newRandomcoin, so the round ends one
        // frame after the last coin leaves.
        if (coincount == 0)
        {
            state = GameState.GameOver;
            checkHighScores();
            // The game-over overlay places the final score at slot 0 and the menu button at slot
            // 1.
            setButtonSlide(0, 250, -60, 0, 30, 250, 300);
            setButtonSlide(1, 145, -60, 0, 30, 145, 352);
        }
        animate();
        dropGravity();
        // Roughly every 200 frames a coin is added, and the progress bar restarts.
        if (timeSpent > 200)
        {
            newRandomcoin(0);
            timeSpent = 0;
            if (Settings.soundOn == 1) Assets.coins.play(0.8f);
        }
    }

    /**
     * Runs over every slot, active or not; the wall and floor checks also touch free slots, but
     * only active ones move or bounce off the paddle.
     */
    private void dropGravity() //bounces coins off the walls and the paddle and applies gravity
    {
        for (int i = 0; i < numcoins; i++)
        {
            // The right wall reflects and clamps to 570; the left wall below only reflects without
            // clamping.
            if (coinX[i] > 572)
            {
                coinxInc[i] *= -1;
                coinX[i] = 570;
            }
            // Clamping to exactly 900 keeps the coin from passing this test again, so the sound
            // plays once per lost coin.
            if (coinY[i] > 900)
            {
                coinY[i] = 900;
                coinActive[i] = 0;
                if (Settings.soundOn == 1) Assets.mario.play(0.8f);
            }
            if (coinX[i] < 10)
            {
                coinxInc[i] *= -1;
            }
            // A paddle hit needs an active coin that is falling (coinDrop below 0), has not yet
            // fallen past the paddle's top and overlaps the paddle horizontally; flipping
            // coinDrop sends it back up with the same speed.
            if (coinActive[i] == 1 && coinY[i]+coinSize > paddleY && coinY[i] < paddleY && coinDrop[i] < 0 && (coinX[i]+coinSize) > paddleX && coinX[i] < (paddleX+paddleW-coinSize))
            {
                coinY[i] = paddleY-coinSize;
                coinyInc[i] *= -1;
                coinDrop[i] *= -1;
                // Points follow slot tier: 10 for bronze, 50 for silver and 100 for gold.
                if (i < 2)  curScore+=10;
                if (i >= 2 && i < 6)  curScore+=50;
                if (i >= 6)  curScore+=100;
                if (Settings.soundOn == 1) Assets.bloop.play(0.8f);
            }

            if (coinActive[i] == 1)
            {
                // The casts truncate toward zero. For example, with yInc -0.2, coinDrop goes -0.5,
                // -1.0, -1.5, so Y moves 0, 0, then 1 pixel.
                coinX[i] += (int) coinxInc[i];
                coinDrop[i] -= gravity;
                coinY[i] += (int) (coinyInc[i]-coinDrop[i]);
            }
        }
    }

    /**
     * Raises the level, and while MaxYInc is above 0.5 lowers both speed caps. It also starts a
     * 150-frame banner that begins at size 120.
     */
    private void changeLevel()
    {
        level++;
        if (MaxYInc > 0.5)
        {
            MaxYInc -= 0.05;
            MaxXInc -= 0.001;
        }
        levelText = "Level " + level;
        levelSize = 120;
        levelAnim = 150;
    }

    /**
     * Saves on every call, even when the score did not beat the record.
     */
    private void checkHighScores() {
        if (curScore > Settings.highScoreBounce) Settings.highScoreBounce = curScore;
        Settings.saveGame();
    }


    /**
     * Edges are excluded: with x 233 and width 42, only event.x from 234 to 273 counts.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y
                + height - 1)
            return true;
        else
            return false;
    }

    /**
     * Music is paused on every call while paused. Each slot's rectangle is 94 high, but the slots
     * are only 40 apart, so one release can match several checks. All matching checks run in
     * order.
     */
    private void updatePaused(List<TouchEvent> touchEvents) //paused state all buttons are touch up now so user
    //must press the button in the paused state.
    {
        int len = touchEvents.size();
        Assets.gameplay.pause();
        for (int i = 0; i < len; i++)
        {
            TouchEvent event = touchEvents.get(i);
            if (event.type == 1)    //Pressed RESUME game button check
            {
                if (inBounds(event, slideObjX[0], slideObjY[0], 257, 94))
                {
                    if (Settings.musicOn == 1) Assets.gameplay.play();
                    resume();
                }
                if (inBounds(event, slideObjX[1], slideObjY[1], 257, 94))
                {
                    checkHighScores();
                    if (Settings.musicOn == 1) Assets.gameplay.play();
                    resume();
                }
                if (inBounds(event, slideObjX[2], slideObjY[2], 257, 94))
                {
                    checkHighScores();
                    nullify();
                    goToMenu();
                }
            }
        }
    }


    /**
     * Any release in the top 480x800 area returns to the main menu; the return skips the remaining
     * events.
     */
    private void updateGameOver(List<TouchEvent> touchEvents)
    {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++)
        {
            TouchEvent event = touchEvents.get(i);
            if (event.type == 1) //if a tap event was registered
            {
                if (inBounds(event, 0, 0, 480, 800))
                {
                    nullify();
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }


    /**
     * A release in the top 480x800 area clears the round's fields, advances the level and resumes
     * play.
     */
    private void updateLanded(List<TouchEvent> touchEvents) //landed state, a tap moves on to the next level
    {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++)
        {
            TouchEvent event = touchEvents.get(i);
            if (event.type == 1)    //if a touch up event
            {
                if (inBounds(event, 0, 0, 480, 800)) //tapped the screen
                {
                    nullify();
                    changeLevel();
                    resume();
                }
            }
        }
    }


    /**
     * Activates slot buttonNum; inX is stored but only inY is applied by slideObjAnim.
     */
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
     * An item stops only once it moves past destY, where it is clamped and deactivated; a negative
     * or zero inY never reaches that point.
     */
    public void slideObjAnim()
    {
        for (int i = 0; i < slideObjX.length; i++)
        {
            if (slideObjActive[i])
            {
                slideObjY[i] += slideObjInY[i];
                if (slideObjY[i] > slideObjDestY[i])
                {
                    slideObjY[i] = slideObjDestY[i];
                    slideObjActive[i] = false;
                }
            }
        }
    }

    /**
     * Each call passes a fixed 20 as elapsed time, so the sparkle speed depends on the frame rate.
     */
    public void animate()
    {
        if (starsFrame < 24)
        {
            stars_entry.update(20);
            starsFrame++;
        }
    }


    /**
     * Only a Running game can pause. The three overlay slots slide to 272, 312 and 352, which are
     * the same rectangles updatePaused tests.
     */
    @Override
    public void pause() {
        if (state == GameState.Running)
        {
            state = GameState.Paused;
            setButtonSlide(0, 145, -60, 0, 30, 145, 272);
            setButtonSlide(1, 145, -60, 0, 30, 145, 312);
            setButtonSlide(2, 145, -60, 0, 30, 145, 352);
        }
    }


    /**
     * Play can restart only from Paused or Landed.
     */
    @Override
    public void resume() {
        if (state == GameState.Paused || state == GameState.Landed)
            state = GameState.Running;
    }


    @Override
    public void dispose() {
    }


    /**
     * The back key acts like the pause button, so it does nothing outside Running.
     */
    @Override
    public void backButton() {
        pause();
    }

    /**
     * The static bg1 becomes null here, so getBg1 returns null afterwards.
     */
    private void nullify()
    {
        bg1 = null;
        anim = null;
        StatusText = "";
        xInc = 0;
        yInc = 0;
        xPos = (int) Math.floor((Math.random()*400))+30;
        yPos = 70;
        newScore = 0;
        System.gc();
    }

    private void goToMenu()
    {
        game.setScreen(new MainMenuScreen(game));
    }


    private void drawReadyUI()
    {
        Graphics g = game.getGraphics();
        // A nearly transparent black wash is drawn each frame, so repeated frames darken the
        // screen only faintly.
        g.drawARGB(5, 0, 0, 0);
        // This changes the shared paint's alignment and size; drawGameOverUI sets them back to 30
        // and CENTER before using it.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(14);
        paint.setColor(Color.CYAN);
        slideObjAnim();
        g.drawImage(Assets.instructions_window, slideObjX[0], slideObjY[0]);
        // Instruction lines sit 22 pixels apart below the slot 1 position, and follow it as it
        // slides.
        g.drawString("- Use your finger as the paddle", slideObjX[1], slideObjY[1]+22, paint);
        g.drawString("- Keep as many coins in the air as you can", slideObjX[1], slideObjY[1]+44, paint);
        g.drawString("- More coins means higher value coins", slideObjX[1], slideObjY[1]+66, paint);
        g.drawString("- New coins will appear every few seconds", slideObjX[1], slideObjY[1]+88, paint);
        g.drawString("- Game ends when there are no more coins", slideObjX[1], slideObjY[1]+110, paint);
        g.drawString("Enjoy!", slideObjX[1]+45, slideObjY[1] + 142, paint);

    }

    private void drawRunningUI()
    {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.ui_holder, 188, 992);
        if (Settings.soundOn == 1) g.drawImage(Assets.soundOnGame, 233, 968);
        else g.drawImage(Assets.soundOffGame, 233, 968);
        if (Settings.musicOn == 1) g.drawImage(Assets.musicOnGame, 283, 968);
        else g.drawImage(Assets.musicOffGame, 283, 968);
        g.drawImage(Assets.pauseButOff, 333, 968);
    }


    private void drawPausedUI()
    {
        Graphics g = game.getGraphics();
        // A darker overlay dims the game behind the pause window.
        g.drawARGB(155, 0, 0, 0);
        slideObjAnim();
        g.drawImage(Assets.pausedWindow, 90, 220);
        g.drawImage(Assets.resumebut, slideObjX[0], slideObjY[0]);
        g.drawImage(Assets.menubut, slideObjX[2], slideObjY[2]);
    }


    private void drawGameOverUI()
    {
        Graphics g = game.getGraphics();
        // The background is redrawn over everything, so coins and the paddle are hidden behind the
        // game-over window.
        g.drawImage(Assets.background, 0, 0);
        slideObjAnim();
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        g.drawImage(Assets.gameoverWindow, 90, 220);
        // The score follows slide slot 0 and is centred on its x.
        g.drawString("" + String.format("%,d",curScore), slideObjX[0], slideObjY[0], paint); //final score
        g.drawImage(Assets.menubut, slideObjX[1], slideObjY[1]);
    }

    private void drawLandedUI()
    {

    }


    public static Background getBg1() {
        return bg1;
    }


}
