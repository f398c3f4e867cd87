/*
 * Stand-in for Google Play games services: the entry point to a plain games server kept in memory
 * for the life of the process (achievements, leaderboards, saved games, player).
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Snapshots Snapshots = new Snapshots();
    public static final Players Players = new Players();

    public static void signOut(GoogleApiClient client) {
        client.disconnect();
    }
}
