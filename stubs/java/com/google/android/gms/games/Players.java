/* Stand-in for Google Play games services: the players of the in-memory server (one). */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
    private final Player player = new Player("Player");

    public Player getCurrentPlayer(GoogleApiClient client) {
        return player;
    }
}
