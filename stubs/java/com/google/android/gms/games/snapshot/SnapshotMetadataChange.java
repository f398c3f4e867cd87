/* Stand-in for Google Play games services: new metadata a saved game is committed with. */
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class SnapshotMetadataChange {
    final SnapshotMetadata metadata;

    private SnapshotMetadataChange(SnapshotMetadata metadata) {
        this.metadata = metadata;
    }

    public static final class Builder {
        private final SnapshotMetadata metadata = new SnapshotMetadata();

        public Builder fromMetadata(SnapshotMetadata from) {
            metadata.description = from.description;
            metadata.playedTime = from.playedTime;
            metadata.coverImage = from.coverImage;
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            metadata.coverImage = coverImage;
            return this;
        }

        public Builder setDescription(String description) {
            metadata.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            metadata.playedTime = playedTimeMillis;
            return this;
        }

        public SnapshotMetadataChange build() {
            // Passes the builder's own metadata uncopied, so later setter calls still alter this
            // change, unlike the library's build.
            return new SnapshotMetadataChange(metadata);
        }
    }
}
