/*
 * Builds every activity declared in the manifest except AndroidLauncherFragment, runs each through
 * setup and a looper idle, and checks that the content frame holds exactly one child, which means
 * a layout was set. The media player gets empty media info for any source, and every intent
 * carries background number 0 for screens that read it.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorbeza.ninemoves.activity.BackgroundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // issue 6: every screen of the manifest (but the game screen) inflates its layout and binds its views and first pages
    @SuppressWarnings("unchecked")
    @Test
    public void everyScreenInflatesAndBinds() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo screen : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!screen.name.equals(AndroidLauncherFragment.class.getName())) {
                Intent intent = new Intent().putExtra(BackgroundActivity.BACKGROUND_NUMBER, 0);
                Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(screen.name), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // The activity name is the assertion message, so a failure names the screen.
                assertEquals(screen.name, 1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
            }
        }
    }
}
