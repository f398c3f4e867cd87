/*
 * Builds a BallsGame for tests with no GL context. The static block fills Gdx with proxies before
 * any game code runs. start then sets by reflection the private fields that create would set and
 * runs the remaining create steps, after which tap and play drive the game through touchDown and
 * update. The host records what the game asks of it, so tests read host(game).time and opened.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.lorbeza.ninemoves.balls.Ball;
import com.lorbeza.ninemoves.balls.StopSigns;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import levels.SuperBallsData;

/**
 * Test stand-in for what BallsGame runs in: libGDX with natives loading disabled (a 1080x1920
 * screen, a GL that does nothing, assets read from src/main/assets) and the fragment receiving
 * setTime and startActivity. start does BallsGame.create's steps that need no GL.
 */
class GameHost implements AndroidHandler {
    static final int WIDTH = 1080;
    static final int HEIGHT = 1920;
    /**
     * One frame at 60 frames per second, the step by which play advances.
     */
    static final float FRAME = 1 / 60f;

    static {
        // Runs once, when GameHost is first loaded, before any libGDX class that would load
        // natives is used.
        GdxNativesLoader.disableNativesLoading = true;
        Gdx.gl = Gdx.gl20 = stub(GL20.class);
        Gdx.app = stub(Application.class);
        Gdx.graphics = stub(Graphics.class);
        Gdx.files = stub(Files.class);
    }

    final List<BallsGame.Navigations> opened = new ArrayList<>();
    /**
     * Stays -1 until the game first calls setTime.
     */
    int time = -1;

    @Override
    public int setTime(int mil) {
        time = mil;
        return mil;
    }

    @Override
    public void startActivity(BallsGame.Navigations screen) {
        opened.add(screen);
    }

    static BallsGame start(int level, SuperBallsData.BallType... bought) throws Exception {
        // Seeding with the level number makes random placement repeat on every run of the same
        // level.
        MathUtils.random.setSeed(level);
        BallsGame game = new BallsGame(new GameHost(), level,
                new GameSettings(1, 1, true, BallsGame.NO_BACKGROUND, "", Arrays.asList(bought)));
        set(game, "stage", new Stage(new Viewport() {
            @Override
            public void update(int screenWidth, int screenHeight, boolean centerCamera) {
            }

            @Override
            public Vector2 unproject(Vector2 screen) {
                // Maps pixels to the stage's 0..1 units with y flipped, so a tap at (540, 1920)
                // becomes (0.5, 0).
                return screen.set(screen.x / WIDTH, 1 - screen.y / HEIGHT);
            }
        }, stub(Batch.class)));
        set(game, "globalAspect", (float) WIDTH / HEIGHT);
        set(game, "lastSubmitTime", TimeUtils.millis());
        game.createBalls();
        game.loadResources();
        // Sized from the first ball, so createBalls must have run first.
        game.stopSigns = new StopSigns(game.triangles, new TextureAtlas(BallsGame.SUPER_BALLS_PACK),
                ball(game, 0).getWidth(), ball(game, 0).getHeight());
        return game;
    }

    static GameHost host(BallsGame game) {
        return (GameHost) game.mAndroidHandler;
    }

    static Ball ball(BallsGame game, int row) {
        // Relies on the balls being the first actors on the stage, in row order.
        return (Ball) game.getStage().getActors().get(row);
    }

    static void tap(BallsGame game, int row) {
        Ball ball = ball(game, row);
        // Touches the ball's centre in pixels, and the y flip undoes the one in unproject; for
        // example, a ball at y 0.25 with height 0.1 is touched at (1 - 0.3) * 1920 = 1344.
        game.touchDown((int) ((ball.getX() + ball.getWidth() / 2) * WIDTH),
                (int) ((1 - ball.getY() - ball.getHeight() / 2) * HEIGHT), 0, 0);
    }

    static void play(BallsGame game, float seconds) {
        // Advances in fixed 1/60 s steps, so one second is about 60 update calls.
        for (float t = 0; t < seconds; t += FRAME) {
            game.update(FRAME);
        }
    }

    private static void set(BallsGame game, String field, Object value) throws Exception {
        Field f = BallsGame.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(game, value);
    }

    private static <T> T stub(Class<T> type) {
        // Answers every call on the interface: the size methods give the 1080x1920 screen,
        // internal resolves files under src/main/assets, and hashCode and equals use identity so
        // the proxy behaves in maps; everything else returns zero, false or null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getWidth":
                    return WIDTH;
                case "getHeight":
                    return HEIGHT;
                case "internal":
                    return new FileHandle(new File("src/main/assets", (String) args[0]));
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
            }
            Class<?> r = method.getReturnType();
            // The element of a new one-element primitive array is that type's zero value, such as
            // 0, 0f or false.
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }
}
