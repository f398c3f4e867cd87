/*
 * Robolectric tests of AchievementActivity, each opened with a "feature" extra that names an
 * unlocked SKU. open builds the screen and fully sets it up. clickView presses its view button,
 * drains the main looper and returns the intent the screen started, and the tests then build the
 * target screen from that intent. Before each test AudioTest.listen resets the recorded media
 * players, so AudioTest.playing sees only players this test created. Unlocks are written into
 * Settings and saved before the screen is opened, so the screen finds them when it starts.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lorbeza.ninemoves.activity.AchievementActivity;
import com.lorbeza.ninemoves.activity.AudioActivity;
import com.lorbeza.ninemoves.activity.BackgroundActivity;
import com.lorbeza.ninemoves.activity.ThemesActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    /**
     * Runs AchievementActivity through create, start and resume with the feature extra, so its
     * views exist when this returns.
     */
    private static Activity open(String feature) {
        return Robolectric.buildActivity(AchievementActivity.class,
                new Intent().putExtra("feature", feature)).setup().get();
    }

    /**
     * Idling the main looper after the click lets posted work run. The screen must then be
     * finishing, and the returned intent is the next one it started, or null if it started none.
     */
    private static Intent clickView(Activity achievement) {
        achievement.findViewById(R.id.button_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(achievement.isFinishing());
        return shadowOf(achievement).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        // Clears the shared player list and installs the data-source transform that
        // AudioTest.playing relies on; without this, players left over from other tests would be
        // read.
        AudioTest.listen();
    }

    @Test // job 16: image and sound shown; view opens the audio screen, which highlights the new track
    public void viewHighlightsNewTrack() throws Exception {
        Settings settings = NineMovesApplication.get().getSettings();
        // get returns the entry for a known SKU; an unknown one would throw here rather than fail
        // an assertion.
        settings.getPurchasedItems().get("soundtrack_4").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        Activity achievement = open("soundtrack_4");
        assertEquals("Win(SEL).mp3", AudioTest.playing(achievement));
        ImageView image = achievement.findViewById(R.id.background_image);
        // The picture loads off the main thread, so this polls up to 250 times at 20 ms, about 5
        // s, idling the looper each round so the loaded image can be delivered.
        for (int i = 0; i < 250 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check passes only once the shown bitmap's width differs from the launcher icon's
        // width.
        assertNotEquals(achievement.getResources().getDrawable(R.drawable.ic_launcher).getIntrinsicWidth(),
                ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        Intent intent = clickView(achievement);
        assertEquals(AudioActivity.class.getName(), intent.getComponent().getClassName());
        // With the choreographer paused, view animations advance only as the looper clock is
        // moved, so the bounce can be caught at its start.
        ShadowChoreographer.setPaused(true);
        Activity audio = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        CustomMenuButton track = audio.findViewById(R.id.button_soundtrack_4);
        // Before the bounce ends, the label keeps its old text and the button sits at the 0.7
        // scale that animateButtonBounce starts from.
        assertEquals("Locked", track.getLeftTextView().getText().toString());
        assertEquals(0.7f, track.getScaleX(), 0);
        // 30 steps of 100 ms move the clock 3 s, well past the 1000 ms bounce, so its end action
        // has set the label and the scale has reached 1.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Available", track.getLeftTextView().getText().toString());
        assertEquals(1f, track.getScaleX(), 0.01);
    }

    @Test // job 16: OK only closes; view opens the background and themes screens, the latter highlighting the theme
    public void viewTargetsAndOk() {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.getPurchasedItems().get("color_theme_3").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        Activity achievement = open("color_theme_3");
        // OK finishes the screen without starting anything, so getNextStartedActivity returns
        // null.
        achievement.findViewById(R.id.button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(achievement.isFinishing());
        assertNull(shadowOf(achievement).getNextStartedActivity());

        // The background target receives the feature passed on under the same extra name.
        Intent intent = clickView(open("background_2"));
        assertEquals(BackgroundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("background_2", intent.getStringExtra("feature"));
        intent = clickView(open("color_theme_3"));
        assertEquals(ThemesActivity.class.getName(), intent.getComponent().getClassName());
        // Paused again before the themes screen is built, so its button is caught at the start of
        // its bounce.
        ShadowChoreographer.setPaused(true);
        Activity themes = Robolectric.buildActivity(ThemesActivity.class, intent).setup().get();
        assertEquals(0.7f, themes.findViewById(R.id.button_theme_3).getScaleX(), 0);
    }
}
