package com.lorbeza.ninemoves.preferences;

/**
 * One achievement: the level that earns it and its game-services id (value). Stored as JSON inside
 * GameAchievements, so the field names are the stored format.
 */
public class AchievementLevel {
    private int level;
    private String value;
    private boolean unlocked;
    // set while an unlock still has to be sent to game services
    private boolean needToUpdate;

    public AchievementLevel(int level, String value) {
        this.level = level;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isNeedToUpdate() {
        return needToUpdate;
    }

    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }
}
