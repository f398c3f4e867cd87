/*
 * Holds the static per-level tuning for the game. Given a level number, the methods return how
 * long ball moves take, how long a time-stop lasts, which special balls are offered, and the
 * triangle descriptors to build. Each method is a pure lookup on its int argument, and the
 * list-returning ones build a new list on every call, so callers may change what they get back.
 * The only shared state is the static constants and three preset lists. Levels at or below zero,
 * or above LEVELS_COUNT, still return a value, because they fall into default or open-ended
 * branches.
 */
package levels;

import java.util.ArrayList;
import java.util.List;

import static levels.SuperBallsData.BallType.FAST;
import static levels.SuperBallsData.BallType.FIRE;
import static levels.SuperBallsData.BallType.MAGNET;
import static levels.SuperBallsData.BallType.SNOWFLAKE;
import static levels.SuperBallsData.BallType.STRONG;
import static levels.SuperBallsData.BallType.TARGET;
import static levels.SuperBallsData.BallType.TIMESTOP;

public class LevelData {
    /**
     * Not final, so it can be reassigned at runtime. getSuperBalls reads it on every call, so
     * changing it moves the level from which the target ball's data flag turns true: LEVELS_COUNT
     * - 6, which is 40 with the value 46, so levels 41 and up.
     */
    public static int LEVELS_COUNT = 46;
    /**
     * Also non-final, so callers may reassign it the same way as LEVELS_COUNT.
     */
    public static int LAST_NON_BUY_LEVELS_COUNT = 6;
    /**
     * Position values paired with each ball type when SuperBallsData entries are built; they are
     * not contiguous (0, 1, 3, 4, 5, 8), and the target ball is built with the literal 1 in both
     * places it appears.
     */
    public static final int STRONG_BALL_POSITION = 0;
    public static final int SNOWFLAKE_POSITION = 1;
    public static final int TARGET_PASS_BULLETS = 2;
    public static final int MAGNET_POSITION = 3;
    public static final int FAST_BALL_POSITION = 4;
    public static final int FIRE_POSITION = 5;
    public static final int TIME_STIPPER_INCREACE = 2;
    public static final int TIMESTOP_BALL_POSITION = 8;
    /**
     * Duration returned by getTimeStoperTime for levels below 36; from level 36 on that method
     * returns 5000 instead.
     */
    public static final int TIME_STOPER_TIME = 2500;

    /**
     * Fixed catalogue of all seven ball types with their positions, in the same order in which
     * getSuperBalls appends them. Double-brace initialisation makes this an anonymous ArrayList
     * subclass filled in its instance initialiser. The reference is final but the list is mutable,
     * so any caller that adds or removes entries changes it for every reader. The target entry's
     * data field is not assigned here, whereas getSuperBalls sets it explicitly.
     */
    public static final List<SuperBallsData> BALLS_MATCHER = new ArrayList<SuperBallsData>() {{
        add(new SuperBallsData(MAGNET, MAGNET_POSITION));
        add(new SuperBallsData(FIRE, FIRE_POSITION));
        add(new SuperBallsData(SNOWFLAKE, SNOWFLAKE_POSITION));
        add(new SuperBallsData(TARGET, 1));
        add(new SuperBallsData(FAST, FAST_BALL_POSITION));
        add(new SuperBallsData(STRONG, STRONG_BALL_POSITION));
        add(new SuperBallsData(TIMESTOP, TIMESTOP_BALL_POSITION));
    }};

    /**
     * Four audio asset paths, built the same way as BALLS_MATCHER and so equally mutable; any
     * index used with it must be 0 to 3.
     */
    public static final List<String> AUDIO_MATCHER = new ArrayList<String>() {{
        add("audio/01-game(SEL).mp3");
        add("audio/02-game(SEL).mp3");
        add("audio/03-game(SEL).mp3");
        add("audio/04-game(SEL).mp3");
    }};
    /**
     * Four ball pack file paths, with the same structure and the same 0 to 3 index range as
     * AUDIO_MATCHER.
     */
    public static final List<String> BALLS_PACK_MATCHER = new ArrayList<String>() {{
        add("balls/balls_p1_96.pack");
        add("balls/balls_p2_96.pack");
        add("balls/balls_p3_96.pack");
        add("balls/balls_p4_96.pack");
    }};

    /**
     * Maps a level to a move time in four bands, with longer times for low levels. Level 5 gives
     * 2.25, level 6 gives 1.5, level 30 gives 0.675 and level 35 gives 0.6.
     */
    public static float getBallsMoveTime(int currentLevel) {
        float ballsMoveTime;

        // The lower bound excludes 0 and negatives. Those levels miss this band and the next two
        // as well, so they land in the final else with 0.6, the same value as the highest levels.
        if (currentLevel <= 5 && currentLevel > 0) {
            ballsMoveTime = 2.25f;
        } else if (currentLevel > 5 && currentLevel < 30) {
            ballsMoveTime = 1.5f;
        } else if (currentLevel >= 30 && currentLevel < 35) {
            ballsMoveTime = 0.675f;
        } else {
            // Reached by level 35 and above with no upper limit, and by any level at or below 0.
            ballsMoveTime = 0.6f;
        }
        return ballsMoveTime;
    }

    /**
     * Doubles the time-stop duration from level 36. Level 35 gives TIME_STOPER_TIME (2500), and
     * level 36 and above give 5000. Every level below 36, including 0 and negatives, gets 2500.
     */
    public static int getTimeStoperTime(int currentLevel) {
        return currentLevel < 36 ? TIME_STOPER_TIME : 5000;
    }

    /**
     * Builds a new list of the special balls a level offers. Each type has its own window,
     * inclusive at the bottom and exclusive at the top, and the windows are checked independently,
     * so entries are appended in the same order as BALLS_MATCHER. Level 1 yields an empty list,
     * level 30 yields all seven, level 41 yields six (no TIMESTOP), level 44 yields three
     * (SNOWFLAKE, TARGET, STRONG), and levels 45 and above yield only the target ball.
     */
    public static List<SuperBallsData> getSuperBalls(int currentLevel) {
        List<SuperBallsData> superBalls = new ArrayList<>();
        // Magnet balls for levels 2 through 43.
        if (currentLevel >= 2 && currentLevel < 44) {
            superBalls.add(new SuperBallsData(MAGNET, MAGNET_POSITION));
        }
        // Fire balls for levels 6 through 41.
        if (currentLevel >= 6 && currentLevel < 42) {
            superBalls.add(new SuperBallsData(FIRE, FIRE_POSITION));
        }
        // Snowflake balls for levels 11 through 44.
        if (currentLevel >= 11 && currentLevel < 45) {
            superBalls.add(new SuperBallsData(SNOWFLAKE, SNOWFLAKE_POSITION));
        }
        // The target ball has no upper bound, so it is offered at every level from 16 on,
        // including levels past LEVELS_COUNT.
        if (currentLevel >= 16) {
            SuperBallsData targetsData = new SuperBallsData(TARGET, 1);
            // The data field is set false first and switched to true only when the level exceeds
            // LEVELS_COUNT - 6. With LEVELS_COUNT at 46, level 40 stays false and level 41 becomes
            // true.
            targetsData.data = false;
            if (currentLevel > LEVELS_COUNT - 6) {
                targetsData.data = true;
            }
            superBalls.add(targetsData);
        }
        // Fast balls for levels 20 through 42.
        if (currentLevel >= 20 && currentLevel < 43) {
            superBalls.add(new SuperBallsData(FAST, FAST_BALL_POSITION));
        }

        // Strong balls for levels 25 through 44, ending at the same level as snowflake.
        if (currentLevel >= 25 && currentLevel < 45) {
            superBalls.add(new SuperBallsData(STRONG, STRONG_BALL_POSITION));
        }

        // TIMESTOP has the narrowest window, levels 30 through 40, and is the first type to drop
        // out at the top end.
        if (currentLevel >= 30 && currentLevel < 41) {
            superBalls.add(new SuperBallsData(TIMESTOP, TIMESTOP_BALL_POSITION));
        }
        return superBalls;
    }

    /**
     * Returns a new list of TriangleData for one level, chosen by an if-else chain with one
     * hand-written branch for each level from 1 to 39 and a shared branch for 40 and above. Each
     * entry gets a position, two floats and a boolean, plus an optional fifth float; the
     * four-argument constructor is used wherever no fifth value is given. Levels 0 and below match
     * no branch and get an empty list.
     */
    public static List<TriangleData> getTrianglesData(int currentLevel) {

        List<TriangleData> trianglesData = new ArrayList<>();

        // The first float is 2 or 1.7 through level 10 and falls band by band after that: 1.5 from
        // 11, 1.3 from 20, mostly 1.1 from 25, mostly 1.2 from 30, 1.08 from 35 and 0.96 from 39.
        if (currentLevel == 1) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 2f, 2.2f, true));
        } else if (currentLevel == 2) {
            // In several early levels the fifth values are even steps of the third value. Here 4.4
            // across two entries gives a step of 2.2, and level 3 uses 6.3 with fifth values 2.1
            // and 4.2.
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 2f, 4.4f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 2f, 4.4f, true, 2.2f));
        } else if (currentLevel == 3) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 2f, 6.3f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 2f, 6.3f, true, 2.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 2f, 6.3f, true, 4.2f));
        } else if (currentLevel == 4) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 2f, 6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 2f, 6f, true, 4f));
            // This is the first level where an entry passes false for the boolean.
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 2f, 6f, false, 2f));
        } else if (currentLevel == 5) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 5.7f, true, 1.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 5.7f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 5.7f, false, 3.8f));
        } else if (currentLevel == 6) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 5.7f, true, 1.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 5.7f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 5.4f, false, 3.8f));
        } else if (currentLevel == 7) {
            // Positions can repeat within one level: LEFT and RIGHT each appear twice here, told
            // apart only by the boolean and the fifth value. The fifth values are none, 1.9, 3.8
            // and 5.7, steps of 7.6 / 4.
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 7.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 7.6f, true, 1.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 7.6f, false, 3.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 7.6f, false, 5.7f));
        } else if (currentLevel == 8) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 7.6f, true, 1.9f));
            // Here the fifth value is passed explicitly as 0f, while other entries leave it out
            // and use the four-argument constructor.
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 7.6f, false, 0f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 7.6f, false, 5.7f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 7.6f, false, 3.8f));
        } else if (currentLevel == 9) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 9.5f, true, 3.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 9.5f, true, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 9.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 9.5f, false, 7.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 9.5f, false, 5.7f));
        } else if (currentLevel == 10) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 9.5f, true, 7.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 9.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.7f, 9.5f, false, 1.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.7f, 9.5f, false, 3.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.7f, 9.5f, false, 5.7f));
        } else if (currentLevel == 11) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.2f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.2f, true, 1.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.2f, true));
        } else if (currentLevel == 12) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.2f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.2f, true, 1.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.2f, true, 1.6f));
        } else if (currentLevel == 13) {
            // Every entry in levels 13, 14, 21 and 27 passes false for the boolean.
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3f, false, 1.5f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3f, false, 1.5f));
        } else if (currentLevel == 14) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3f, false, 1.5f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3f, false, 1.5f));
        } else if (currentLevel == 15) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.2f, true, 1.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.2f, true, 1.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.2f, false));
        } else if (currentLevel == 16) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, true, 1.8f));
            // RIGHT appears twice, with arguments that differ only in the boolean.
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, false, 1.8f));
        } else if (currentLevel == 17) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.6f, true, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.6f, false, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, false));
        } else if (currentLevel == 18) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, true, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, false, 1.8f));
        } else if (currentLevel == 19) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.5f, 3.6f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.5f, 3.6f, false, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.5f, 3.6f, false, 1.8f));
        } else if (currentLevel == 20) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 1.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 1.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 1.5f, true));
        } else if (currentLevel == 21) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 1.3f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 1.3f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 1.3f, false));
        } else if (currentLevel == 22) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 1.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 1.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 1.5f, false));
        } else if (currentLevel == 23) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 2.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 2.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 2.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 2.8f, false, 1.4f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 2.8f, false, 1.4f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 2.8f, false, 1.4f));
        } else if (currentLevel == 24) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.3f, 1.4f, true));
            // Unlike most levels, the entries here do not share one third value: the MIDDLE
            // entries use 2.8, while LEFT and RIGHT use 1.4.
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 2.8f, true, 1.4f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.3f, 1.4f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.3f, 2.8f, false));
        } else if (currentLevel == 25) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 1.5f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.1f, 1.5f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 1.5f, true, 0.4f));
        } else if (currentLevel == 26) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 1.3f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.9f, 1.3f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 1.3f, true));
        } else if (currentLevel == 27) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 1.1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.9f, 1.1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 1.1f, false));
        } else if (currentLevel == 28) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 2.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.1f, 2.8f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.1f, 2.8f, false, 1.4f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 2.8f, false, 1.6f));

        } else if (currentLevel == 29) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 3.3f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.1f, 3.3f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 3.3f, true, 0.4f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.1f, 3.3f, false, 1.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.1f, 3.3f, false, 1.8f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.1f, 3.3f, false, 2f));
        } else if (currentLevel == 30) {

            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.2f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.2f, 1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1f, false));
        } else if (currentLevel == 31) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1f, false));
        } else if (currentLevel == 32) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 1f, false));
        } else if (currentLevel == 33) {
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.2f, 1.3f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1.3f, true, 0.3f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1.3f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1.3f, false, 0.3f));
        } else if (currentLevel == 34) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1.2f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.2f, 1.2f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1.2f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.2f, 1.2f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.2f, 1.2f, false));
        } else if (currentLevel == 35) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 1.1f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 1.1f, true, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 1.1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 1.1f, false, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 1.1f, false, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 1.1f, false));
        } else if (currentLevel == 36) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 1f, true));
            // The MIDDLE entries use smaller first and third values (0.96 and 0.8) than the side
            // entries (1.08 and 1).
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 0.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 1f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 0.8f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 1f, false));
        } else if (currentLevel == 37) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1.8f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 0.9f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1.8f, true, 0.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1.8f, false, 0.9f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 0.9f, false));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1.8f, false));
        } else if (currentLevel == 38) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 0.9f, true, 0.6f));
            // The single MIDDLE entry has a third value of 0.3, against 0.9 for the others, and
            // this level has no MIDDLE entry with false.
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 1.08f, 0.3f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 0.9f, true, 0.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 1.08f, 0.9f, false, 0.6f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 1.08f, 0.9f, false, 0.6f));
        } else if (currentLevel == 39) {
            // Level 39 and the branch for 40 and above pass identical arguments, so every level
            // from 39 up shares one layout.
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 1f, true, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1f, false, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 1f, false, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1f, false));
        } else if (currentLevel >= 40) {
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1f, true));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 1f, true, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1f, true, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.LEFT, 0.96f, 1f, false, 0.2f));
            trianglesData.add(new TriangleData(TriangleData.Positions.MIDDLE, 0.96f, 1f, false, 0.1f));
            trianglesData.add(new TriangleData(TriangleData.Positions.RIGHT, 0.96f, 1f, false));
        }
        // Never null; the list is empty only for levels at or below 0.
        return trianglesData;
    }
}
