/*
 * Stand-in for Google Play games services: achievements kept in memory. unlock makes a standard
 * achievement unlocked; increment adds steps to an incremental one, which unlocks at 100 steps.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Achievements {
    /**
     * Every incremental achievement shares this total, whereas Play games services takes each
     * one's total steps from its configuration.
     */
    private static final int TOTAL_STEPS = 100;

    public interface LoadAchievementsResult extends Result {
        AchievementBuffer getAchievements();

        void release();
    }

    private final Map<String, Achievement> achievements = new LinkedHashMap<>();

    public synchronized void unlock(GoogleApiClient client, String id) {
        achievements.put(id, new Achievement(id, Achievement.TYPE_STANDARD,
                Achievement.STATE_UNLOCKED, 0, 0));
    }

    public synchronized void increment(GoogleApiClient client, String id, int numSteps) {
        Achievement old = achievements.get(id);
        int steps = Math.min(TOTAL_STEPS, (old == null ? 0 : old.getCurrentSteps()) + numSteps);
        achievements.put(id, new Achievement(id, Achievement.TYPE_INCREMENTAL, steps == TOTAL_STEPS
                ? Achievement.STATE_UNLOCKED : Achievement.STATE_REVEALED, steps, TOTAL_STEPS));
    }

    /**
     * forceReload and the client are ignored. Each load copies the achievements as they stand, in
     * first-added order, and the status is always OK.
     */
    public synchronized PendingResult<LoadAchievementsResult> load(GoogleApiClient client,
                                                                   boolean forceReload) {
        final AchievementBuffer buffer = new AchievementBuffer(new ArrayList<>(achievements.values()));
        return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult() {
            @Override
            public Status getStatus() {
                return new Status(GamesStatusCodes.STATUS_OK);
            }

            @Override
            public AchievementBuffer getAchievements() {
                return buffer;
            }

            @Override
            public void release() {
            }
        });
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }
}
