/*
 * Replacement for com.commonsware.cwac.provider.StreamProvider: a small content provider that
 * hands out the app's assets read-only. content://<authority>/<getUriPrefix>/assets/<name> is the
 * asset <name>; it is copied to the cache directory and served from there as a whole file.
 */
package com.commonsware.cwac.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class StreamProvider extends ContentProvider {
    private static final String PREFIX = "stream";

    public static String getUriPrefix(String authority) {
        // The authority is ignored and the prefix is fixed, whereas the library looks up a prefix
        // for each authority.
        return PREFIX;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The asset the uri names, or null when it names none. */
    private static String assetName(Uri uri) {
        String root = "/" + PREFIX + "/assets/";
        String path = uri.getPath();
        return path != null && path.startsWith(root) ? path.substring(root.length()) : null;
    }

    private File copyOfAsset(Uri uri) throws FileNotFoundException {
        String name = assetName(uri);
        if (name == null) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File(getContext().getCacheDir(), "assets/" + name);
        file.getParentFile().mkdirs();
        try {
            InputStream in = getContext().getAssets().open(name);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
        return file;
    }

    @Override
    public String getType(Uri uri) {
        String name = assetName(uri);
        return name == null ? null : URLConnection.guessContentTypeFromName(name);
    }

    // ContentProvider.openAssetFile serves this whole file too.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(copyOfAsset(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        File file;
        try {
            file = copyOfAsset(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : projection) {
            row.add(OpenableColumns.DISPLAY_NAME.equals(column) ? file.getName()
                    : OpenableColumns.SIZE.equals(column) ? (Object) file.length() : null);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
