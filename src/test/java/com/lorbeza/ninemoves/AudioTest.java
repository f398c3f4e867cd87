/*
 * Robolectric tests of AudioActivity's track buttons, purchase dialog and mute switch, plus the
 * helpers listen and playing that AchievementTest reuses. listen records each ShadowMediaPlayer as
 * it is created and maps an asset file descriptor to a data source named by its start offset.
 * playing takes the last player created and, if it is started, finds the audio asset whose offset
 * yields the same data source. click and dialogButton press a view or a dialog button, then drain
 * the main looper so the handlers have run before the assertions.
 */
package com.lorbeza.ninemoves;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorbeza.ninemoves.activity.AudioActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    /**
     * Static and shared between test classes; listen clears it so that only players made in the
     * current test are seen.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<AudioActivity> controller;

    @Before
    public void setUp() {
        listen();
    }

    static void listen() {
        players.clear();
        // Each asset starts at its own offset inside the package, so the offset alone tells the
        // tracks apart; playing builds the same string to compare against.
        DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
        // Every source reports a 1000 ms duration and no preparation delay, so players can be
        // prepared and started without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static String playing(Context context) throws Exception {
        // Only the newest player counts, and null is returned when it is missing or not in the
        // STARTED state.
        ShadowMediaPlayer player = players.isEmpty() ? null : players.get(players.size() - 1);
        if (player == null || player.getState() != ShadowMediaPlayer.State.STARTED) {
            return null;
        }
        for (String path : context.getAssets().list("audio")) {
            try (AssetFileDescriptor fd = context.getAssets().openFd("audio/" + path)) {
                // On a match the asset's file name, such as 03-game(SEL).mp3, is returned.
                if (player.getDataSource().equals(DataSource.toDataSource("" + fd.getStartOffset()))) {
                    return path;
                }
            }
        }
        return null;
    }

    private String click(int id) throws Exception {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return playing(controller.get());
    }

    private void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test // job 10: an unlocked track is chosen and played, tapped again it stops; track and mute saved on pause
    public void pickPlayStopMuteSaved() throws Exception {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.getPurchasedItems().get("soundtrack_2").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        controller = Robolectric.buildActivity(AudioActivity.class).setup();

        // Tapping an unlocked track plays it and hides its left label.
        assertEquals("03-game(SEL).mp3", click(R.id.button_soundtrack_3));
        assertEquals(View.GONE, ((CustomMenuButton) controller.get().findViewById(R.id.button_soundtrack_3))
                .getLeftTextView().getVisibility());
        // A second tap on the track that is playing stops it, so playing returns null.
        assertEquals(null, click(R.id.button_soundtrack_3));
        click(R.id.button_sound_switcher);
        // The chosen track and the mute state are checked in Settings after the activity is
        // paused.
        controller.pause();
        settings = NineMovesApplication.get().getSettings();
        assertEquals(3, settings.getSoundtrack());
        assertTrue(settings.isMuteSound());
    }

    @Test // job 10: a locked track opens AudioPurchaseDialog; preview plays it unchosen, buying with no store leaves it locked
    public void lockedTrack() throws Exception {
        controller = Robolectric.buildActivity(AudioActivity.class).setup();
        // A locked track plays nothing on tap and shows the purchase dialog instead.
        assertEquals(null, click(R.id.button_soundtrack_2));
        // The negative button previews the track: it plays, but after pause the stored choice is
        // still 1.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("02-game(SEL).mp3", playing(controller.get()));
        click(R.id.button_soundtrack_4);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The purchase answers asynchronously, so the test waits for the log lines that mark the
        // request sent and its error.
        BuyBallsTest.awaitLog(AudioActivity.TAG, "makePurchase - done, sku: soundtrack_4");
        BuyBallsTest.awaitLog(AudioActivity.TAG, "onError response:");
        controller.pause();
        Settings settings = NineMovesApplication.get().getSettings();
        // Neither the preview nor the failed purchase changes the stored track, which stays 1.
        assertEquals(1, settings.getSoundtrack());
        assertFalse(settings.getPurchasedItems().get("soundtrack_4").mIsUnlock);
        assertEquals("Locked", ((CustomMenuButton) controller.get().findViewById(R.id.button_soundtrack_4))
                .getLeftTextView().getText().toString());
    }

    @Test // issue 11: the mute button names the action it offers, not the state
    public void muteButtonNamesItsAction() throws Exception {
        controller = Robolectric.buildActivity(AudioActivity.class).setup();
        TextView label = controller.get().findViewById(R.id.button_sound_switcher).findViewById(R.id.custom_button_main_text);
        // Sound starts on, so the label offers to turn it off; after one click it offers to turn
        // it on.
        assertEquals("Turn sound off", label.getText().toString());
        click(R.id.button_sound_switcher);
        assertEquals("Turn sound on", label.getText().toString());
    }
}
