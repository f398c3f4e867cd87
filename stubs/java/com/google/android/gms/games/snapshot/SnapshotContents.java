/* Stand-in for Google Play games services: the data of a saved game. */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class SnapshotContents {
    byte[] data;

    SnapshotContents(byte[] data) {
        this.data = data;
    }

    public byte[] readFully() throws IOException {
        return data;
    }

    public boolean writeBytes(byte[] content) {
        data = content;
        return true;
    }
}
