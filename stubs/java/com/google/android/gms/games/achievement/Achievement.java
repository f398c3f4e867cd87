/* Stand-in for Google Play games services: one achievement of the player as the server keeps it. */
package com.google.android.gms.games.achievement;

/**
 * Play games services declares Achievement as an interface; here it is a final class that only
 * this package can build.
 */
public final class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;

    private final String achievementId;
    private final int type;
    private final int state;
    private final int currentSteps;
    private final int totalSteps;

    Achievement(String achievementId, int type, int state, int currentSteps, int totalSteps) {
        this.achievementId = achievementId;
        this.type = type;
        this.state = state;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public int getTotalSteps() {
        return totalSteps;
    }
}
