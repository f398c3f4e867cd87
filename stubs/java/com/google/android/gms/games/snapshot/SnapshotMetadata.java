/* Stand-in for Google Play games services: what is kept about a saved game besides its data. */
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public final class SnapshotMetadata {
    String description;
    long playedTime;
    Bitmap coverImage;
}
