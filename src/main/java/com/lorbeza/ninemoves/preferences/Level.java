/*
 * Per-level progress record with an unlocked flag, a passed flag, a time score, a fail count, two
 * flags and a leaderboard string. Statistic keeps one per level, and UserPreferences stores them
 * through Gson.
 */
package com.lorbeza.ninemoves.preferences;

public class Level {
    /**
     * Stays null until setLeaderboard is called, because the constructor never assigns it.
     */
    private String leaderboard;
    private boolean available;
    private boolean passed;
    private int timeScore;
    private int failsCount;
    private boolean isTipsWasDisplayOneTime;
    private boolean isNeedSynchronization;

    /**
     * With no no-argument constructor here, Gson builds Level objects without running this code,
     * so a field missing from stored JSON reads as 0, false or null instead of the values set
     * below.
     */
    public Level(boolean available, boolean passed, int timeScore) {
        this.available = available;
        this.passed = passed;
        this.timeScore = timeScore;
        this.failsCount = 0;
        this.isTipsWasDisplayOneTime = false;
        this.isNeedSynchronization = false;
    }

    public String getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(String leaderboard) {
        this.leaderboard = leaderboard;
    }

    public int getFailsCount() {
        return failsCount;
    }

    public void setFailsCount(int failsCount) {
        this.failsCount = failsCount;
    }

    public boolean isTipsWasDisplayOneTime() {
        return isTipsWasDisplayOneTime;
    }

    public void setTipsWasDisplayOneTime(boolean tipsDisplayOneTime) {
        isTipsWasDisplayOneTime = tipsDisplayOneTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isNeedSynchronization() {
        return isNeedSynchronization;
    }

    public void setNeedSynchronization(boolean needSynchronization) {
        isNeedSynchronization = needSynchronization;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getTimeScore() {
        return timeScore;
    }

    public void setTimeScore(int timeScore) {
        this.timeScore = timeScore;
    }
}
