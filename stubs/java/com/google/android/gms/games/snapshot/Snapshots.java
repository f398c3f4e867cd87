/*
 * Stand-in for Google Play games services: saved games kept in memory by name. open gives a copy
 * of the saved game (created empty); only commitAndClose stores what was written to it, and
 * discardAndClose drops the copy.
 */
package com.google.android.gms.games.snapshot;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Snapshots {

    public interface OpenSnapshotResult extends Result {
        Snapshot getSnapshot();
    }

    public interface CommitSnapshotResult extends Result {
    }

    private static final Status OK = new Status(GamesStatusCodes.STATUS_OK);

    private final Map<String, Snapshot> saved = new HashMap<>();

    public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name,
                                                               boolean createIfNotFound) {
        // createIfNotFound is ignored: a missing name is always created and stored empty, where
        // the library fails when the flag is false.
        Snapshot stored = saved.get(name);
        if (stored == null) {
            stored = new Snapshot(name, new SnapshotContents(new byte[0]), new SnapshotMetadata());
            saved.put(name, stored);
        }
        final Snapshot snapshot = new Snapshot(name,
                new SnapshotContents(stored.getSnapshotContents().data), stored.getMetadata());
        return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult() {
            @Override
            public Status getStatus() {
                return OK;
            }

            @Override
            public Snapshot getSnapshot() {
                return snapshot;
            }
        });
    }

    public synchronized PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client,
            Snapshot snapshot, SnapshotMetadataChange metadataChange) {
        // Stored metadata is replaced whole, so fields the change left unset become empty; the
        // library keeps them.
        saved.put(snapshot.name, new Snapshot(snapshot.name,
                new SnapshotContents(snapshot.getSnapshotContents().data), metadataChange.metadata));
        return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult() {
            @Override
            public Status getStatus() {
                return OK;
            }
        });
    }

    public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
    }

    public Intent getSelectSnapshotIntent(GoogleApiClient client, String title,
                                          boolean allowAddButton, boolean allowDelete,
                                          int maxSnapshots) {
        return new Intent("com.google.android.gms.games.SELECT_SNAPSHOT");
    }
}
