/*
 * Scores and progress read from the stored Statistic and GameAchievements. A level's score is its
 * Level.timeScore: the milliseconds left of the 60 s when it was won, 0 while never won. Each
 * unlocked achievement adds 100, as on the end-game screen.
 */
package com.lorbeza.ninemoves.utils;

import com.lorbeza.ninemoves.preferences.AchievementLevel;
import com.lorbeza.ninemoves.preferences.Level;

import java.util.Map;

public class StatisticUtils {

    public static final int ACHIEVEMENT_SCORE = 100;

    public static int calculateTotalScore() {
        int score = 0;
        for (Level level : NineMovesApplication.get().getStatistic().getLevels().values()) {
            score += level.getTimeScore();
        }
        return score;
    }

    public static int calculateAchievementsScore() {
        int score = 0;
        for (AchievementLevel achievement : NineMovesApplication.get().getAchievements().getAchievements().values()) {
            if (achievement.isUnlocked()) {
                score += ACHIEVEMENT_SCORE;
            }
        }
        return score;
    }

    /**
     * The highest level number that is available to play.
     */
    public static int getLastAvailableLevel() {
        int last = 1;
        for (Map.Entry<Integer, Level> entry : NineMovesApplication.get().getStatistic().getLevels().entrySet()) {
            if (entry.getValue().isAvailable() && entry.getKey() > last) {
                last = entry.getKey();
            }
        }
        return last;
    }

    /**
     * 0 for a level number with no entry, such as the -1 WinActivity shares when the extra is
     * missing.
     */
    public static int getScoreForLevel(int level) {
        Level stored = NineMovesApplication.get().getStatistic().getLevels().get(level);
        return stored == null ? 0 : stored.getTimeScore();
    }
}
