/*
 * Holds a map from level number to AchievementLevel, prefilled with eleven entries for levels 5,
 * 10, 15 through 22 and 46, which UserPreferences saves as JSON and reads back. Gson writes the
 * Integer keys as JSON strings and turns them back into Integer keys when reading.
 */
package com.lorbeza.ninemoves.preferences;

import java.util.HashMap;
import java.util.Map;

public class GameAchievements {

    /**
     * Each preset entry's key equals the first constructor argument of its value; setAchievements
     * swaps in the caller's map by reference.
     */
    private Map<Integer, AchievementLevel> achievements = new HashMap<>();

    public Map<Integer, AchievementLevel> getAchievements() {
        return achievements;
    }

    public void setAchievements(Map<Integer, AchievementLevel> achievements) {
        this.achievements = achievements;
    }

    public GameAchievements() {
        achievements.put(5, new AchievementLevel(5, "ACHIEVEMENT_ID_LEVEL_5"));
        achievements.put(10, new AchievementLevel(10, "ACHIEVEMENT_ID_LEVEL_10"));
        achievements.put(15, new AchievementLevel(15, "ACHIEVEMENT_ID_LEVEL_15"));
        achievements.put(16, new AchievementLevel(16, "ACHIEVEMENT_ID_LEVEL_16"));
        achievements.put(17, new AchievementLevel(17, "ACHIEVEMENT_ID_LEVEL_17"));
        achievements.put(18, new AchievementLevel(18, "ACHIEVEMENT_ID_LEVEL_18"));
        achievements.put(19, new AchievementLevel(19, "ACHIEVEMENT_ID_LEVEL_19"));
        achievements.put(20, new AchievementLevel(20, "ACHIEVEMENT_ID_LEVEL_20"));
        achievements.put(21, new AchievementLevel(21, "ACHIEVEMENT_ID_LEVEL_21"));
        achievements.put(22, new AchievementLevel(22, "ACHIEVEMENT_ID_LEVEL_22"));
        achievements.put(46, new AchievementLevel(46, "ACHIEVEMENT_ID_LEVEL_46"));
    }

    public void putAchievementByLevel(int lvl, AchievementLevel achievement) {
        achievements.put(lvl, achievement);
    }

    /**
     * Returns null for any level without an entry, for example 6, since only the preset or later
     * put levels exist.
     */
    public AchievementLevel getAchievementByLevel(int lvl) {
        return achievements.get(lvl);
    }
}
