/*
 * Loader of BackgroundActivity: copies the picked picture (a content or file URI) into the app's
 * own storage and delivers the absolute path of the copy, or "" when the picture can't be read.
 * Each pick gets its own file, so a pick that is not confirmed leaves the saved background as it
 * was. A finished result is kept and handed back on restart, so it is not copied and delivered
 * anew.
 */
package com.lorbeza.ninemoves.utils;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BackgroundLoader extends AsyncTaskLoader<String> {
    private final String uri;
    private String path;

    public BackgroundLoader(Context context, String uri) {
        super(context);
        this.uri = uri;
    }

    @Override
    protected void onStartLoading() {
        if (path != null) {
            deliverResult(path);
        } else {
            forceLoad();
        }
    }

    @Override
    public String loadInBackground() {
        File copy = new File(getContext().getFilesDir(), "background_" + System.currentTimeMillis());
        try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(uri));
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // also covers a null stream
            copy.delete();
            return "";
        }
    }

    @Override
    public void deliverResult(String data) {
        path = data;
        super.deliverResult(data);
    }
}
