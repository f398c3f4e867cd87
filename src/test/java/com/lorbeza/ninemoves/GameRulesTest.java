/*
 * Checks the rules of play directly on BallsGame. GameHost helpers start a level, tap a row's ball
 * and advance play frame by frame, and the host records which end screens were opened and what
 * time was sent. Tests cover finishing and exploding balls, the win and fail outcomes, time
 * scoring across app pauses and time stops, the effect of each special ball, and the triangles and
 * ball speed of every level. Private helpers finish a ball away from bullets, measure a ball's
 * speed just after a tap, find the first bullet in flight and measure one frame of its travel.
 */
package com.lorbeza.ninemoves;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.lorbeza.ninemoves.balls.Ball;

import org.junit.Test;

import java.util.List;

import levels.LevelData;
import levels.SuperBallsData;
import levels.TriangleData;

import static com.lorbeza.ninemoves.BallsGame.Navigations.FAIL_ACTIVITY;
import static com.lorbeza.ninemoves.BallsGame.Navigations.WIN_ACTIVITY;
import static com.lorbeza.ninemoves.GameHost.FRAME;
import static com.lorbeza.ninemoves.GameHost.ball;
import static com.lorbeza.ninemoves.GameHost.host;
import static com.lorbeza.ninemoves.GameHost.play;
import static com.lorbeza.ninemoves.GameHost.start;
import static com.lorbeza.ninemoves.GameHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of play, through BallsGame's update and touchDown with the balls, bullets and
 * triangles it builds from the level tables. Level 1 has one triangle, in the middle column,
 * firing up from the bottom at once and every 2.2 s; a bullet crosses the grid in 1.5 s.
 */
public class GameRulesTest {
    /**
     * The last column has index 5, so its centre lies 5.5 cell widths past the margin; a finished
     * ball must stop centred on it.
     */
    private static final float COLUMN_5_CENTRE = BallsGame.BACKGROUND_MARGIN + 5.5f * BallsGame.CELL_WIDTH;

    @Test
    public void tappedBallCrossesToTheLastColumnAndFinishes() throws Exception {
        BallsGame game = start(1);
        Ball ball = ball(game, 0);
        // After 1.5 s the tapped top ball must have stopped in the last column and be finishing.
        tap(game, 0);
        play(game, 1.5f);
        assertTrue(ball.mIsFinishing);
        assertFalse(ball.isMove());
        assertEquals(COLUMN_5_CENTRE, ball.getX() + ball.getWidth() / 2, 1e-5f);
        tap(game, 0);
        assertFalse("a finished ball takes no tap", ball.isMove());
    }

    @Test
    public void bulletMeetingMovingBallExplodesItAndTheLevelFails() throws Exception {
        BallsGame game = start(1);
        play(game, 0.7f); // the top ball now reaches the middle column with the first bullet
        tap(game, 0);
        Ball ball = ball(game, 0);
        // Steps one frame at a time until the bullet stops the ball, capped at 200 frames so a
        // ball that never stops fails the assertions instead of hanging.
        for (int i = 0; i < 200 && ball.isMove(); i++) {
            game.update(FRAME);
        }
        // A ball that stopped without finishing has been exploded.
        assertFalse(ball.mIsFinishing);
        play(game, 0.3f);
        assertTrue("the explosion plays first", host(game).opened.isEmpty());
        tap(game, 1);
        assertFalse("no tap after an explosion", ball(game, 1).isMove());
        // Once the explosion has played, the fail screen is the first one opened and no win screen
        // follows.
        play(game, 1);
        assertEquals(FAIL_ACTIVITY, host(game).opened.get(0));
        assertFalse(host(game).opened.contains(WIN_ACTIVITY));
    }

    @Test
    public void nineFinishedBallsWin() throws Exception {
        BallsGame game = start(1);
        play(game, 1.2f); // the first bullet is past the top row before any ball reaches it
        // Rows 1 to 8 are tapped together; row 0 is held back to show that eight finished balls
        // are not yet a win.
        for (int row = 1; row < 9; row++) {
            tap(game, row);
        }
        play(game, 2.4f);
        assertTrue("eight balls do not win", host(game).opened.isEmpty());
        tap(game, 0);
        play(game, 1.3f);
        assertTrue(ball(game, 0).mIsFinishing);
        assertTrue("the win waits WIN_STATE_TIME", host(game).opened.isEmpty());
        play(game, BallsGame.WIN_STATE_TIME + 0.1f);
        assertEquals(WIN_ACTIVITY, host(game).opened.get(0));
        assertFalse(host(game).opened.contains(FAIL_ACTIVITY));
        assertTrue("the time is sent", host(game).time >= 0);
    }

    @Test
    public void timeStopBallFreezesBulletsAndScoringForItsTime() throws Exception {
        BallsGame game = start(30);
        finish(game, LevelData.TIMESTOP_BALL_POSITION);
        play(game, 2); // bullets in flight land, no new ones leave
        assertNull(flying(game));
        // Getting past the stop takes real time, so the test sleeps for the stop's length plus 100
        // ms rather than playing frames.
        Thread.sleep(LevelData.getTimeStoperTime(30) + 100);
        play(game, 1.1f);
        assertNotNull("triangles fire again", flying(game));
        // Sleeping past UPDATE_TIME before one more frame gets the game to report its time to the
        // host.
        Thread.sleep(BallsGame.UPDATE_TIME + 100);
        game.update(FRAME);
        // More real time than the stop lasted has passed by now, yet the reported time stays below
        // the stop's length.
        assertTrue("the stopped time is not scored", host(game).time < LevelData.getTimeStoperTime(30));
    }

    @Test
    public void appPauseIsNotScoredAndTheTimeBeforeItCountsOnce() throws Exception {
        // The bound allows only the span from before start to the pause plus the span from resume
        // to the check, so the 500 ms spent paused must be left out.
        long before = TimeUtils.millis();
        BallsGame game = start(1);
        Thread.sleep(600);
        game.pause();
        long paused = TimeUtils.millis();
        Thread.sleep(500);
        long resumed = TimeUtils.millis();
        game.resume();
        Thread.sleep(BallsGame.UPDATE_TIME + 100);
        game.update(FRAME);
        int time = host(game).time;
        assertTrue("time played only: " + time, time > 0 && time <= paused - before + TimeUtils.millis() - resumed);
    }

    @Test
    public void winDuringATimeStopScoresOnlyTheTimeBeforeTheStop() throws Exception {
        long before = TimeUtils.millis();
        BallsGame game = start(30);
        Thread.sleep(300);
        finish(game, LevelData.TIMESTOP_BALL_POSITION);
        // Nine rows finish during the stop, a full second after it began; the reported time must
        // not exceed the roughly 300 ms from start to the stop.
        long stopped = TimeUtils.millis();
        Thread.sleep(1000);
        for (int row = 0; row < 9; row++) {
            finish(game, row);
        }
        game.update(FRAME);
        int time = host(game).time;
        assertTrue("frozen at the stop: " + time, time > 0 && time <= stopped - before);
    }

    @Test
    public void magnetBallTurnsBulletsAlongItsRowForThreeSeconds() throws Exception {
        BallsGame game = start(20); // three triangles firing up every 1.5 s
        Ball magnet = ball(game, LevelData.MAGNET_POSITION);
        finish(game, LevelData.MAGNET_POSITION);
        // Bullets caught by the magnet must keep their centre on this line, the middle of the
        // magnet's row.
        float line = magnet.getY() + magnet.getHeight() / 2;
        play(game, 0.7f);
        Bullet held = flying(game);
        assertTrue(held.magnetState);
        // A caught bullet is centred on the row and then slides right along it at the same height.
        assertEquals(line, held.y + held.height / 2, 1e-5f);
        float x = held.x;
        play(game, 0.1f);
        assertTrue("slides along the row", held.x > x);
        assertEquals(line, held.y + held.height / 2, 1e-5f);
        play(game, 0.5f);
        // Within another 0.5 s the held bullet reaches the right wall and is back in its triangle,
        // charged.
        assertTrue("back home from the right wall", held.isCharged());
        play(game, 2.5f); // the bullets fired at 3 s pass the row
        Bullet free = flying(game);
        // Once the hold is over, bullets fly past the row and end up further along y than its
        // line.
        assertFalse(free.magnetState);
        assertTrue(free.y > line);
    }

    @Test
    public void fireBallSpeedsOtherBallsUpFourfoldForFourSecondsButNotAWaitingWindBall() throws Exception {
        BallsGame game = start(20);
        finish(game, LevelData.FIRE_POSITION);
        // Measured right after the fire ball finishes: row 0 gets the boost, and the wind ball
        // keeps its own fivefold speed instead of 4 × 5 = 20.
        float fired = tapSpeed(game, 0);
        float wind = tapSpeed(game, LevelData.FAST_BALL_POSITION);
        // Advancing the fire ball by 4 s ends its effect, so row 2 then gives the normal speed.
        ball(game, LevelData.FIRE_POSITION).update(4);
        float normal = tapSpeed(game, 2);
        // Level 20 balls cross in 1.5 s, so normal is about 0.667 per second, fired about 2.667
        // and wind about 3.333.
        assertEquals(4 * normal, fired, 1e-4f);
        assertEquals(5 * normal, wind, 1e-4f);
    }

    @Test
    public void windBallCrossesFiveTimesFaster() throws Exception {
        BallsGame game = start(20);
        assertEquals(5 * tapSpeed(game, 2), tapSpeed(game, LevelData.FAST_BALL_POSITION), 1e-4f);
    }

    @Test
    public void snowflakeBallSlowsBulletsThreefoldForFiveSeconds() throws Exception {
        BallsGame game = start(11);
        // Gives the triangles time to put a bullet in flight for step to measure.
        play(game, 0.2f);
        float normal = step(game);
        finish(game, LevelData.SNOWFLAKE_POSITION);
        // Right after the snowflake ball finishes, a bullet's step per frame drops to a third;
        // after 5 s it is back to normal.
        assertEquals(normal / 3, step(game), 1e-5f);
        play(game, 5);
        assertEquals(normal, step(game), 1e-5f);
    }

    @Test
    public void armourBallIsNotExplodedByTheBulletsItMeets() throws Exception {
        BallsGame game = start(25);
        Ball armour = ball(game, LevelData.STRONG_BALL_POSITION);
        play(game, 0.5f);
        tap(game, LevelData.STRONG_BALL_POSITION);
        // met records that a bullet in flight actually overlapped the armour ball, so the test
        // cannot pass just because the ball missed every bullet.
        boolean met = false;
        for (float t = 0; t < 1.5f; t += FRAME) {
            game.update(FRAME);
            for (Bullet bullet : game.mBullets.getBulletsArray()) {
                met |= !bullet.isCharged() && bullet.overlaps(armour.getBounds());
            }
        }
        assertTrue(met);
        assertTrue(armour.mIsFinishing);
        assertTrue(host(game).opened.isEmpty());
    }

    @Test
    public void purchasedBallsJoinOnlyTheLastSixLevels() throws Exception {
        // The time-stop ball bought in settings appears on level 41, one of the last six of 46,
        // but not on level 29.
        assertTrue(ball(start(41, SuperBallsData.BallType.TIMESTOP), LevelData.TIMESTOP_BALL_POSITION).isTimeStoper());
        assertFalse(ball(start(29, SuperBallsData.BallType.TIMESTOP), LevelData.TIMESTOP_BALL_POSITION).isTimeStoper());
    }

    /**
     * Triangles stand in columns 2 to 4 by position, at the bottom when they fire up, and each
     * fires its first bullet after its delay; balls cross faster in tiers: levels 1-5, 6-29,
     * 30-34, 35 on.
     */
    @Test
    public void eachLevelGetsItsTrianglesAndBallSpeed() throws Exception {
        for (int level = 1; level <= LevelData.LEVELS_COUNT; level++) {
            BallsGame game = start(level);
            List<TriangleData> data = LevelData.getTrianglesData(level);
            Array<Triangle> triangles = game.triangles.getTriangles();
            assertEquals(data.size(), triangles.size);
            float[] firstShot = new float[data.size()];
            float lastDelay = 0;
            for (int i = 0; i < data.size(); i++) {
                Triangle triangle = triangles.get(i);
                String at = "level " + level + " triangle " + i;
                // Position ordinals 0, 1 and 2 put a triangle's centre 2.5, 3.5 and 4.5 cell
                // widths past the margin, in columns 2 to 4.
                assertEquals(at, BallsGame.BACKGROUND_MARGIN + (2.5f + data.get(i).position.ordinal()) * BallsGame.CELL_WIDTH,
                        triangle.x + triangle.width / 2, 1e-5f);
                // A y under 0.5 counts as standing at the bottom, which must hold exactly when
                // isDown is set.
                assertEquals(at, data.get(i).isDown, triangle.y < 0.5f);
                // -1 marks a triangle that has not fired yet.
                firstShot[i] = -1;
                lastDelay = Math.max(lastDelay, data.get(i).delay);
            }
            // Runs frames up to the longest delay plus two frames, keeping for each triangle the
            // time of the first frame in which one of its bullets is in flight.
            for (float t = FRAME; t < lastDelay + 2 * FRAME; t += FRAME) {
                game.update(FRAME);
                for (Bullet bullet : game.mBullets.getBulletsArray()) {
                    // Identity search finds which triangle owns the bullet.
                    int i = triangles.indexOf(bullet.triangle, true);
                    if (!bullet.isCharged() && firstShot[i] < 0) {
                        firstShot[i] = t;
                    }
                }
            }
            for (int i = 0; i < data.size(); i++) {
                // Each first shot must fall within two frames of the triangle's delay.
                assertEquals("level " + level + " triangle " + i, data.get(i).delay, firstShot[i], 2 * FRAME);
            }
            // Crossing time by tier: level 20 takes 1.5 s, so a freshly tapped row-2 ball moves at
            // 1 / 1.5 ≈ 0.667 per second.
            float moveTime = level <= 5 ? 2.25f : level < 30 ? 1.5f : level < 35 ? 0.675f : 0.6f;
            assertEquals("level " + level, 1 / moveTime, tapSpeed(game, 2), 1e-4f);
        }
    }

    @Test
    public void triangleMarkedHiddenStaysHiddenWhileFiring() {
        TriangleData data = new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 2.2f, false);
        data.isVisible = false;
        Triangle triangle = new Triangle(0, 0, 1, 1, null, data);
        int[] shots = {0};
        // Counts spawns through the callback instead of creating real bullets.
        triangle.bulletSpawn = (difference, t) -> shots[0]++;
        triangle.update(FRAME);
        // One frame fires once, yet the triangle still reports itself as not visible.
        assertEquals(1, shots[0]);
        assertFalse(triangle.isVisible());
    }

    /** The ball crosses on its own frames, so no bullet meets it. */
    private static void finish(BallsGame game, int row) {
        tap(game, row);
        // Capped at 200 frames so that a ball which never finishes cannot hang the test.
        for (int i = 0; i < 200 && !ball(game, row).mIsFinishing; i++) {
            ball(game, row).update(FRAME);
        }
    }

    /**
     * Speed is the distance moved in one 0.01 s update right after the tap, divided by 0.01; only
     * this ball is updated, so bullets and other balls play no part.
     */
    private static float tapSpeed(BallsGame game, int row) {
        Ball ball = ball(game, row);
        float x = ball.getX();
        tap(game, row);
        ball.update(0.01f);
        return (ball.getX() - x) / 0.01f;
    }

    /**
     * Gives the first bullet that is not charged in its triangle, meaning one in flight, or null
     * when every bullet is charged.
     */
    private static Bullet flying(BallsGame game) {
        for (Bullet bullet : game.mBullets.getBulletsArray()) {
            if (!bullet.isCharged()) {
                return bullet;
            }
        }
        return null;
    }

    /** How far the first flying bullet moves in one frame. */
    private static float step(BallsGame game) {
        // Needs a bullet in flight, since flying returns null otherwise; the absolute value covers
        // travel in either direction.
        Bullet bullet = flying(game);
        float y = bullet.y;
        game.update(FRAME);
        return Math.abs(bullet.y - y);
    }
}
