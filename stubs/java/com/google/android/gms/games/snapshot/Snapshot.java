/* Stand-in for Google Play games services: an opened saved game. */
package com.google.android.gms.games.snapshot;

/**
 * A final class here, unlike the library's Snapshot interface.
 */
public final class Snapshot {
    final String name;
    private final SnapshotContents contents;
    private final SnapshotMetadata metadata;

    Snapshot(String name, SnapshotContents contents, SnapshotMetadata metadata) {
        this.name = name;
        this.contents = contents;
        this.metadata = metadata;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
