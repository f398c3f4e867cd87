/*
 * Runs one level of the game as a libGDX application in a 1x1 world shown through a FitViewport.
 * create() builds the sprites, nine ball actors on a 7-column, 13-row grid, the bullets, triangles
 * and optional targets. render() calls update() each frame and then draws. update() moves bullets
 * and balls, finds a bullet hitting a ball (fail once its explosion ends) or all nine balls
 * finishing (win after one second), and tracks play time in milliseconds as the score, reporting
 * through AndroidHandler. Pause, resume and the time-stop effect shift the shared timestamps so
 * that paused or frozen time is not scored, and touches start balls.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.lorbeza.ninemoves.balls.Ball;
import com.lorbeza.ninemoves.balls.MoveSuper;
import com.lorbeza.ninemoves.balls.NoCollisions;
import com.lorbeza.ninemoves.balls.StopSigns;
import com.lorbeza.ninemoves.balls.behaviors.FastBallEffectBehavior;
import com.lorbeza.ninemoves.balls.behaviors.FireBallBehavior;
import com.lorbeza.ninemoves.balls.behaviors.MagnetBallBehavior;
import com.lorbeza.ninemoves.balls.behaviors.SnowFlakeBehavior;
import com.lorbeza.ninemoves.balls.behaviors.StopBallBehavior;
import com.lorbeza.ninemoves.balls.behaviors.StrongBallEffectBehavior;

import java.util.List;

import levels.LevelData;
import levels.SuperBallsData;

public class BallsGame extends ApplicationAdapter implements InputProcessor{
    /**
     * Value of GameSettings.backgroundNumber for no chosen background; the constructor then falls
     * back to DEFAULT_BACKGROUND.
     */
    public static final int NO_BACKGROUND = -1;
    public static final int DEFAULT_BACKGROUND = 4;
    public static final String SOUND_PATH = "audio/balltap.mp3";

    public static final float WIN_STATE_TIME = 1f;
    /**
     * RGBA8888 int passed to Color(int) for the filled stop rows.
     */
    public static final int LIGHT_CORAL_COLOR = 0xFF8080FF;
    public static final float GROUND_WIDTH = 0.99f;
    public static final float GROUND_HEIGHT = 0.99f;
    public static final float BACKGROUND_MARGIN = 0.005f;
    /**
     * GROUND_HEIGHT split into ROWS_COUNT rows: 0.99 / 13 = 0.076153845; CELL_WIDTH below is 0.99
     * / 7 columns.
     */
    public static final float CELL_HEIGHT = 0.076153845f;
    public static final float CELL_WIDTH = 0.14142857f;
    public static final int COLUMNS_COUNT = 7;
    public static final int ROWS_COUNT = 13;
    /**
     * Play-time limit in milliseconds; update() ends the level as failed once totalScore passes
     * this minus one second.
     */
    public static final int MAX_GAME_TIME = 60000;
    public final static String SUPER_BALLS_PACK = "balls/super_balls.pack";
    public enum Navigations {
        WIN_ACTIVITY,
        FAIL_ACTIVITY
    }

    AndroidHandler mAndroidHandler;
    private Stage stage;
    private OrthographicCamera camera;
    SpriteBatch batch;
    private TextureAtlas ballsAtlas;
    private TextureAtlas superBallsAtlas;
    private TextureAtlas.AtlasRegion boomTexture;
    private TextureAtlas additionalAtlas;

    /**
     * Ball hit by a bullet; once set, taps are ignored and update() stops counting finishing balls
     * and testing collisions.
     */
    private Ball explodeBall;
    /**
     * The four timestamps below are TimeUtils.millis() values; resumeTime() moves them forward by
     * paused or frozen time.
     */
    private long appPauseTime;
    private long bulletsStopTime;
    private long lastSubmitTime;
    private int timeStoperTime = LevelData.TIME_STOPER_TIME;
    private long timeStopStart;
    /**
     * Played time in milliseconds, reported as the score through AndroidHandler.setTime.
     */
    private long totalScore;
    private float winStateTimeCoutner;
    private boolean isBulletsStopped;
    private boolean timeIsUp;
    private boolean isWinState;
    private boolean finishingState;
    private boolean stopGame;
    private int finishingSkipFramesCount;
    /**
     * Minimum milliseconds between two additions of elapsed time to totalScore.
     */
    public static final int UPDATE_TIME = 1000;
    /**
     * Frames waited after the explosion animation ends before the fail screen is requested.
     */
    public static final int SKIP_FRAMES = 2;

    private boolean isContainTargets;
    private boolean isDoubleTarget;

    private Background background;
    private Texture backgroundTexture;
    private float ballWidth;
    private float ballHeight;

    private int mLevel;

    ShapeRenderer shapeRenderer;
    Viewport viewport;

    /**
     * One-based index; createBalls() subtracts one to pick from LevelData.BALLS_PACK_MATCHER, as
     * create() does for mSelectedSound with AUDIO_MATCHER.
     */
    public int mSelectedBallsPack = 1;
    private GameSettings gameSettings;
    private String backgroundPath;

    private Sound soundBallTap;
    private Music music;
    public int mSelectedSound = 4;
    public boolean isMuteSound = true;
    private float globalAspect;

    public StopSigns stopSigns;

    //-----------------game Objects
    public Bullets mBullets;
    private Targets mTargets;
    Triangles triangles;

    /**
     * Leaves mAndroidHandler, gameSettings and backgroundPath null, so createBackground() makes no
     * background.
     */
    public BallsGame(int level) {
        mLevel = level;
    }

    public BallsGame(AndroidHandler caller, int level, GameSettings settings) {
        mAndroidHandler = caller;
        mLevel = level;
        mSelectedBallsPack = settings.themeNumber;
        mSelectedSound = settings.musicNumber;
        isMuteSound = settings.isMuteSound;
        gameSettings = settings;
        // A non-empty custom path is used only when a background number is set; createBackground()
        // reads it as an absolute file path.
        if(settings.backgroundNumber != NO_BACKGROUND) {
            if(settings.backgroundPath.isEmpty()) {
                backgroundPath = new BackgroundsList().getBackground(settings.backgroundNumber);
            } else {
                backgroundPath = settings.backgroundPath;
            }
        } else {
            backgroundPath = new BackgroundsList().getBackground(DEFAULT_BACKGROUND);
        }
    }

    public Stage getStage(){
        return stage;
    }

	/**
	 * Order matters: globalAspect must be set before createBackground() and createBalls() size
	 * things with it, createBalls() sets the target flags and additionalAtlas that loadResources()
	 * reads, and StopSigns needs the triangles from loadResources() and the ball size from
	 * createBalls().
	 */
	@Override
	public void create () {
        batch = new SpriteBatch();
        // Sound and music exist only when not muted, and touchDown() and dispose() test the same
        // flag before using them.
        if(!isMuteSound) {
            soundBallTap = Gdx.audio.newSound(Gdx.files.internal(SOUND_PATH));
            String musicPath = LevelData.AUDIO_MATCHER.get(mSelectedSound - 1);
            music = Gdx.audio.newMusic(Gdx.files.internal(musicPath));
            music.setLooping(true);
            music.setVolume(0.2f);
            music.play();
        }
        shapeRenderer = new ShapeRenderer();
        camera = new OrthographicCamera();
        // World units run from 0 to 1 on both axes; every position and size in this file is a
        // fraction of that square.
        camera.setToOrtho(false, 1f, 1f);
        stage = new Stage();
        viewport = new FitViewport(1, 1, camera);
        viewport.setCamera(camera);
        final int width=Gdx.graphics.getWidth();
        final int height=Gdx.graphics.getHeight();
        globalAspect= (float) width/height;

        createBackground();
        viewport.setScreenSize(width, height);
        viewport.apply();
        stage.setViewport(viewport);
        appPauseTime = TimeUtils.millis();
        lastSubmitTime = TimeUtils.millis();
        totalScore = 0;
        createBalls();
        loadResources();
        stopSigns = new StopSigns(triangles, superBallsAtlas, ballWidth, ballHeight);

        // This class receives the touches itself; touchDown() is the only handler that consumes an
        // event.
        Gdx.input.setInputProcessor(this);
}

    // if background setted - create otherwise null, to not draw it
    private void createBackground(){
        // Without settings, background stays null and render() skips drawing it.
        if(gameSettings != null) {
            if(gameSettings.backgroundPath.isEmpty()) {
                backgroundTexture = new Texture(backgroundPath);
            } else {
                FileHandle file = Gdx.files.absolute(backgroundPath);
                backgroundTexture = new Texture(file);
            }
            background = new Background(backgroundTexture, globalAspect);
        }
    }

    /**
     * Must run after createBalls(), which decides isContainTargets and isDoubleTarget and loads
     * additionalAtlas.
     */
    public void loadResources(){
        triangles = new Triangles(mLevel);
        //bullet initial
        mBullets = new Bullets(triangles);
        if(isContainTargets){
            mTargets = new Targets(additionalAtlas, this, triangles, isDoubleTarget);
        }
    }

    /**
     * Builds the nine ball actors, one per row, and applies the level's super balls by their
     * position index.
     */
    public void createBalls(){
        ballsAtlas = new TextureAtlas(LevelData.BALLS_PACK_MATCHER.get(mSelectedBallsPack-1));
        additionalAtlas=new TextureAtlas("balls/additional_pack.pack");
        boomTexture = additionalAtlas.getRegions().get(1);

        List<SuperBallsData.BallType> purchaseBalls = gameSettings.purchaseBalls;
        List<SuperBallsData> superBallDataList = LevelData.getSuperBalls(mLevel);
        timeStoperTime = LevelData.getTimeStoperTime(mLevel);

        // Purchased balls apply only to the last LAST_NON_BUY_LEVELS_COUNT levels; each purchased
        // type the level does not already list is appended from BALLS_MATCHER.
        if( purchaseBalls != null && LevelData.LEVELS_COUNT - LevelData.LAST_NON_BUY_LEVELS_COUNT + 1 <= mLevel) {
            for( SuperBallsData.BallType ball : purchaseBalls) {
                boolean exist = false;
                for (SuperBallsData data : superBallDataList) {
                    if(data.ballType == ball) {
                        exist = true;
                    }
                }
                if(!exist) {
                    for (SuperBallsData defaultData : LevelData.BALLS_MATCHER) {
                        if(defaultData.ballType == ball) {
                            superBallDataList.add(defaultData);
                        }
                    }
                }
            }
        }

        superBallsAtlas = new TextureAtlas(SUPER_BALLS_PACK);

        // Height is one cell, and width divides by the screen aspect so the ball keeps its
        // proportions on screen; if that is wider than a cell, width is capped and height
        // rescaled, e.g. aspect 0.5 gives 0.1523, capped to 0.14142857, with height 0.0707.
        ballHeight = CELL_HEIGHT;
        ballWidth = CELL_HEIGHT /globalAspect;
        if(ballWidth > CELL_WIDTH){
            ballWidth = CELL_WIDTH;
            ballHeight = ballWidth * globalAspect;
        }

        float ballTime = LevelData.getBallsMoveTime(mLevel);
        for(int i=0;i<9;i++){
            Ball ball=new Ball(ballWidth, ballHeight);
            // FAST and STRONG change the ball already built, while TIMESTOP, MAGNET, FIRE and
            // SNOWFLAKE replace it with a new Ball, dropping earlier changes for the same
            // position; TARGET only sets the flags read by loadResources().
            if(superBallDataList.size() != 0 ) {
                for (SuperBallsData superBallsData : superBallDataList) {
                    if(superBallsData.position == i) {
                        if(superBallsData.ballType == SuperBallsData.BallType.FAST) {
                            ball.setMove(new MoveSuper());
                            ball.setTexture(superBallsAtlas, 0);
                            ball.setEffectBehavior(new FastBallEffectBehavior(ball.getBounds(), additionalAtlas, globalAspect));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.STRONG) {
                            ball.setCollisionsBehavior(new NoCollisions());
                            ball.setTexture(superBallsAtlas, 2);
                            ball.setEffectBehavior(new StrongBallEffectBehavior(ball.getBounds(), additionalAtlas));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.TIMESTOP) {
                            ball = new Ball(ballWidth, ballHeight);
                            ball.setTimeStoper(true);
                            ball.setTexture(superBallsAtlas, 1);
                            ball.setOnBallStopBehavior( new StopBallBehavior(this));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.MAGNET) {
                            ball = new Ball(ballWidth, ballHeight);
                            ball.setTexture(additionalAtlas, 1);
                            ball.setOnBallStopBehavior( new MagnetBallBehavior(this, ball, additionalAtlas));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.FIRE) {
                            ball = new Ball(ballWidth, ballHeight);
                            ball.setTexture(additionalAtlas, 2);
                            ball.setOnBallStopBehavior( new FireBallBehavior(this, additionalAtlas));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.SNOWFLAKE) {
                            ball = new Ball(ballWidth, ballHeight);
                            ball.setTexture(additionalAtlas, 6);
                            ball.setOnBallStopBehavior( new SnowFlakeBehavior(this, additionalAtlas, ball));
                        }

                        if(superBallsData.ballType == SuperBallsData.BallType.TARGET) {
                            isDoubleTarget = (Boolean) superBallsData.data;
                            isContainTargets = true;
                        }
                    }
                }
            }

            ball.setName("Ball"+i);
            // Balls given no super texture take region i of the chosen balls pack.
            if(ball.mTexture == null) {
                ball.setTexture(ballsAtlas, i);
            }

            // start is the middle of column 1, end the middle of column 5
            float ballStart=0.21714285f-(ball.getWidth()/2);
            float ballEnd=0.7828572f-(ball.getWidth()/2);

            ball.setBallEnd(ballEnd);
            ball.setBallStart(ballStart);

            boomTexture = additionalAtlas.getRegions().get(0);

            ball.setExplosionTexture(boomTexture);

            // Row centre is 1 - (row + 0.5) * CELL_HEIGHT; ball i sits in row i + 2, e.g. ball 0
            // at 0.8096154, leaving the two top and two bottom rows free.
            float y=0.8096154f-i*CELL_HEIGHT-(ball.getHeight()/2);
            ball.setPosition(ballStart, y);
            ball.setDefaultSpeed(ballTime);
            stage.addActor(ball);
        }
    }


    /**
     * Rebuilds the viewport from Gdx.graphics' current size and recomputes globalAspect; the balls
     * and background keep the sizes set in create().
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        final int screenWidth=Gdx.graphics.getWidth();
        final int screenHeight=Gdx.graphics.getHeight();

        viewport.setScreenSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        viewport.apply();
        stage.setViewport(viewport);

        globalAspect= (float) screenWidth/screenHeight;
    }

    /**
     * Runs once per frame from render(), before anything is drawn.
     */
    public void update(float dt){
        if(explodeBall!=null && explodeBall.isIsExplosionAnimationStopped() && mAndroidHandler!=null){
            finishingState=true;
        }
        if(finishingState){
            // After SKIP_FRAMES frames the fail navigation is requested on that frame and on each
            // frame after it.
            if(finishingSkipFramesCount < SKIP_FRAMES) {
                finishingSkipFramesCount++;
            }
            else{
                mAndroidHandler.startActivity(Navigations.FAIL_ACTIVITY);
            }
        }

        // dt is summed until one second has passed, then the win navigation is requested.
        if(isWinState){
            if(winStateTimeCoutner < WIN_STATE_TIME) {
                winStateTimeCoutner += dt;
            }
            else {
                mAndroidHandler.startActivity(Navigations.WIN_ACTIVITY);
            }
        }
        long nextSubmitTime = lastSubmitTime + UPDATE_TIME;
        long currTime = TimeUtils.millis();
        // Time is banked in chunks of at least UPDATE_TIME, e.g. lastSubmitTime 5000 and now 6020
        // adds 1020; nothing is banked during a time stop, after time is up or after a win.
        if(nextSubmitTime < currTime && !isBulletsStopped && !timeIsUp && !isWinState) {
            totalScore += TimeUtils.millis() - lastSubmitTime;
            lastSubmitTime = TimeUtils.millis();
            if(mAndroidHandler != null) {
                mAndroidHandler.setTime((int) totalScore);
            }
        }

        // Chunks are about a second long, so the limit is checked one second early.
        if(totalScore > MAX_GAME_TIME - 1000 && !timeIsUp) {
            timeIsUp = true;
            if(mAndroidHandler != null) {
                mAndroidHandler.startActivity(Navigations.FAIL_ACTIVITY);
            }
        }

        // When the stop has lasted timeStoperTime, resumeTime(false) shifts lastSubmitTime by the
        // frozen span before the bullets move again.
        if(isBulletsStopped && TimeUtils.millis() > timeStoperTime + timeStopStart) {
            resumeTime(false);
            isBulletsStopped = false;
            mBullets.setBulletsStop(false);
        }

        if(!stopGame) {
            mBullets.update(dt);
        }

        if(mTargets != null) {
            mTargets.update(dt);
        }

        int finishedActors=0;

        // Every stage actor is cast to Ball, so only balls may be added to the stage.
        for(int i = 0; i < stage.getActors().size; i++){
            Ball ball=(Ball)stage.getActors().get(i);
            ball.update(dt);
            if(explodeBall==null && !timeIsUp)
            {
                if(ball.mIsFinishing) {
                    finishedActors++;
                }
                for (Bullet bullet : mBullets.getBulletsArray()){
                    // Only flying bullets outside the magnet state can hit a ball; a hit records
                    // the exploding ball, resets the bullet and halts bullet movement.
                    if(!bullet.isCharged() && !bullet.magnetState) {
                        if (ball.collisions(bullet)) {
                            ball.startBall(false);
                            stopGameByBall(ball);
                            bullet.putOnStartPosition();
                            stopGame = true;
                            break;
                        }
                    }
                }

                // Leaves the loop at the first hit, so later balls are not updated in that frame.
                if(stopGame) {
                    break;
                }
            }
        }
        // Win needs all nine balls finishing in the same frame check; the time played since the
        // last chunk, up to the start of a running time stop, is added to the score.
        if(finishedActors==9 && !isWinState && !timeIsUp){
            totalScore += (isBulletsStopped ? timeStopStart : TimeUtils.millis()) - lastSubmitTime;

            if(mAndroidHandler != null) {
                mAndroidHandler.setTime((int) totalScore);
            }
             isWinState = true;

        }

    }

    private void stopGameByBall(Ball ball)
    {
        explodeBall=ball;
    }


	/**
	 * update() runs before drawing; each SpriteBatch block is ended before the ShapeRenderer
	 * passes begin, and the stage draws last so the balls appear above the grid, bullets and
	 * triangles.
	 */
	@Override
	public void render () {
	    Gdx.gl.glClearColor(1, 1, 1, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        shapeRenderer.setProjectionMatrix(camera.combined);
        update(Gdx.graphics.getDeltaTime());
        batch.begin();
        if(background != null) {
            background.draw(batch);
        }
        batch.end();

        drawStopBallLines();
        drawLines();

        batch.begin();
        if(stopSigns != null) {
            stopSigns.draw(batch, isBulletsStopped);
        }
        if(mTargets != null) {
            mTargets.draw(batch);
        }
        mBullets.draw(batch);
        triangles.draw(batch);

        batch.end();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    /**
     * Banks the time played so far and records when the app was paused.
     */
    @Override
    public void pause() {
        super.pause();
        pauseTime(true);
    }

    /**
     * Shifts the timestamps by the time spent paused so it is not scored.
     */
    @Override
    public void resume() {
        super.resume();
        resumeTime(true);
    }

    /**
     * With true it records the app pause time, with false the bullet stop time; elapsed time is
     * banked only when bullets are not already stopped.
     */
    private void pauseTime(boolean isOnPause) {
        if(isOnPause) {
            appPauseTime = TimeUtils.millis();
        } else {
            bulletsStopTime = TimeUtils.millis();
        }
        // startBallStopperEffect() sets isBulletsStopped first, so on that path nothing is banked
        // here and resumeTime(false) shifts lastSubmitTime instead.
        if(!isBulletsStopped) {
            totalScore += TimeUtils.millis() - lastSubmitTime ;
            lastSubmitTime = TimeUtils.millis();
        }
    }

    /**
     * Moving lastSubmitTime forward by a paused span excludes it from the next chunk, e.g. a stop
     * started at 10500 and ended at 13510 moves lastSubmitTime from 10000 to 13010.
     */
    private void resumeTime(boolean isOnResume) {
        if(isOnResume) {
            long rightNow = TimeUtils.millis();
            long passedTime = rightNow - appPauseTime;
            lastSubmitTime += passedTime;
            // During a running time stop, both stop timestamps also move, so the stop keeps its
            // remaining length across the app pause.
            if (isBulletsStopped) {
                timeStopStart += passedTime;
                bulletsStopTime += passedTime;
            }
        } else {
            long rightNow = TimeUtils.millis();
            long passedTime = rightNow - bulletsStopTime;
            lastSubmitTime += passedTime;
            timeStopStart += passedTime;
        }
    }

    /**
     * Draws the grid: eight vertical lines from BACKGROUND_MARGIN in CELL_WIDTH steps and fourteen
     * horizontal lines from y 1 down to 0.01.
     */
    public void drawLines()
    {
        Gdx.gl20.glLineWidth(2);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(Color.GRAY);

        for(int i=0;i<=COLUMNS_COUNT;++i) {
            shapeRenderer.line(BACKGROUND_MARGIN + (i*CELL_WIDTH), 0.f, BACKGROUND_MARGIN + (i*CELL_WIDTH), 1.f, Color.GRAY, Color.GRAY);
        }

        for(int i=0;i<=ROWS_COUNT;++i) {
            shapeRenderer.line(0.f, 1.f-(i*CELL_HEIGHT), 1.f, 1.f-(i*CELL_HEIGHT));
        }
        shapeRenderer.end();
    }

    private void drawStopBallLines() {
        if (stopSigns != null) {
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            Color color = new Color(LIGHT_CORAL_COLOR);
            shapeRenderer.setColor(color);
            if(stopSigns.isNeedToShowUpLine(isBulletsStopped)) {
                // Fills row 2, the row of ball 0, whose bottom is 1 - 3 * CELL_HEIGHT.
                shapeRenderer.rect(0.f, 0.7715385f, 1.f, CELL_HEIGHT);
            }
            if(stopSigns.isNeedToShowDownLine(isBulletsStopped)) {
                // Fills row 10, the row of ball 8, whose bottom is 1 - 11 * CELL_HEIGHT.
                shapeRenderer.rect(0.f, 0.16230774f, 1.f, CELL_HEIGHT);
            }
            shapeRenderer.end();
        }
    }

    /**
     * Freezes bullets and scoring; update() lifts the stop after timeStoperTime milliseconds.
     */
    public void startBallStopperEffect() {
        isBulletsStopped = true;
        timeStopStart = TimeUtils.millis();
        mBullets.setBulletsStop(true);
        pauseTime(false);
    }

    /**
     * Starts the tapped ball only if no ball has exploded and the ball is neither finishing nor
     * moving; the event is always reported as handled.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 stageCoords = stage.screenToStageCoordinates(new Vector2(screenX, screenY));
        Actor actor = stage.hit(stageCoords.x, stageCoords.y, false);
        if(actor != null && explodeBall == null)
        {
            Ball ball = (Ball) actor;
            if ( !ball.mIsFinishing && !ball.isMove()) {
                if (!isMuteSound) {
                    soundBallTap.play();
                }

                ball.startBall(true);
                Gdx.app.log("HIT", actor.getName());
            }
        }
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {return false;}

    @Override
    public boolean keyTyped(char character) {
        return false;
    }
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }
    @Override
    public boolean scrolled(int amount) {
        return false;
    }


	/**
	 * Sound and music were created only when not muted, so they are disposed under the same test;
	 * backgroundTexture is null without settings.
	 */
	@Override
	public void dispose () {
        batch.dispose();
        stage.dispose();
        triangles.dispose();
        mBullets.dispose();
        ballsAtlas.dispose();
        additionalAtlas.dispose();
        superBallsAtlas.dispose();
        shapeRenderer.dispose();
        if(backgroundTexture != null) {
            backgroundTexture.dispose();
        }
        if(!isMuteSound) {
            soundBallTap.dispose();
            music.dispose();
        }
    }
}
