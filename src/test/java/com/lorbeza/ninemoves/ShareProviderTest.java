/*
 * Clicks share on the end screen and resolves the started intent's EXTRA_STREAM URI through the
 * content resolver. The resolver's type has to match the intent's type, and the bytes it serves
 * have to equal the congratulations.jpeg asset.
 */
package com.lorbeza.ninemoves;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorbeza.ninemoves.activity.EndGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareProviderTest {

    // Job 6: the end screen shares the congratulations image, which opens through its content URI.
    @Test
    public void sharedImageOpens() throws Exception {
        // Every media source gets empty media info, so the end screen's player can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        EndGameActivity activity = Robolectric.buildActivity(EndGameActivity.class).setup().get();
        activity.findViewById(R.id.button_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        ContentResolver resolver = activity.getContentResolver();
        assertEquals(share.getType(), resolver.getType(uri));
        assertArrayEquals(read(activity.getAssets().open("congratulations.jpeg")), read(resolver.openInputStream(uri)));
    }

    /**
     * Reads the stream in 4096-byte chunks until read returns -1 or 0, then closes it and returns
     * everything read.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
