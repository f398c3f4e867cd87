/*
 * Tests the screens shown after a level ends (win, loss and end of game) under Robolectric. Each
 * screen is built from the intent that GameScreenTest.end returns for a finished level. Small
 * helpers build a fully set-up activity, fetch the fragment tagged "dialog", press its positive
 * button and drain the main looper, search captured log lines, and read an intent's target class.
 * Tests read and change the persisted Settings and level statistics, so counters saved before a
 * screen is built decide which dialog or ad that screen shows.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbeza.ninemoves.activity.AchievementActivity;
import com.lorbeza.ninemoves.activity.EndGameActivity;
import com.lorbeza.ninemoves.activity.GameOverActivity;
import com.lorbeza.ninemoves.activity.LevelsActivity;
import com.lorbeza.ninemoves.activity.LossActivity;
import com.lorbeza.ninemoves.activity.WinActivity;
import com.lorbeza.ninemoves.dialog.DisableAdsDialog;
import com.lorbeza.ninemoves.dialog.GameServicesDialog;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.lorbeza.ninemoves.BallsGame.Navigations.FAIL_ACTIVITY;
import static com.lorbeza.ninemoves.BallsGame.Navigations.WIN_ACTIVITY;
import static com.lorbeza.ninemoves.GameScreenTest.end;
import static com.lorbeza.ninemoves.GameScreenTest.levels;
import static com.lorbeza.ninemoves.GameScreenTest.settings;
import static com.lorbeza.ninemoves.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /**
     * Runs before each test so that any MediaPlayer the screens create gets default media info for
     * its source under Robolectric.
     */
    @Before
    public void sound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * setup takes the activity through create, start and resume, so dialogs and started activities
     * raised during start-up already exist when the test looks.
     */
    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Gives null when no fragment carries the "dialog" tag, which tests use to assert that no
     * offer appeared; the cast fails if another fragment type holds the tag.
     */
    private static DialogFragment dialog(FragmentActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /**
     * The cast assumes the fragment's dialog is a support AlertDialog; idling the main looper
     * afterwards runs anything the click queued on the main thread before the test checks its
     * effects.
     */
    private static void press(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches a substring of each captured line for the tag, so the text only needs to appear
     * somewhere in a message.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Needs an explicit intent, since getComponent is null for an implicit one.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test // job 4: the win screen marks the achievement, unlocks the level's item with its AchievementActivity, shares, opens the next level
    public void winScreen() {
        // Building the win screen itself starts the item screen for a result, so that is the first
        // started-for-result intent read back.
        WinActivity win = screen(WinActivity.class, end(15, 20000, WIN_ACTIVITY));
        Intent item = shadowOf(win).getNextStartedActivityForResult().intent;
        assertEquals(AchievementActivity.class.getName(), name(item));
        assertEquals("background_2", item.getStringExtra("feature"));
        assertTrue(settings().getPurchasedItems().get("background_2").mIsUnlock);
        assertTrue(NineMovesApplication.get().getAchievements().getAchievementByLevel(15).isUnlocked());
        assertNull(dialog(win));
        // The share intent is read from EXTRA_INTENT of the intent the share button starts.
        Intent share = click(win, R.id.button_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(win.getString(R.string.share_message_win_screen, 15, 40000), share.getStringExtra(Intent.EXTRA_TEXT));
        // Play again opens the game at the next level, 15 + 1 = 16.
        Intent next = click(win, R.id.button_play_again);
        assertEquals(AndroidLauncherFragment.class.getName(), name(next));
        assertEquals(16, next.getIntExtra("lvl_number", 0));
    }

    @Test // issue 11: an item the win unlocks stays unlocked when the 10th game shows the disable-ads offer
    public void winUnlockSurvivesTenthGame() {
        Settings s = settings();
        // Set to 9 and saved before end runs, because end counts one more game, so the win screen
        // sees the tenth and shows the offer.
        s.setDisableAdsCounter(9);
        NineMovesApplication.get().saveSettings(s);
        WinActivity win = screen(WinActivity.class, end(3, 20000, WIN_ACTIVITY));
        assertTrue(dialog(win) instanceof DisableAdsDialog);
        // Read again after the offer appeared: the item won on level 3 must still be unlocked in
        // settings.
        assertTrue(settings().getPurchasedItems().get("soundtrack_1").mIsUnlock);
    }

    @Test // issue 5: the first win of level 1 offers game services and "yes" enables them
    public void firstWinOffersGameServices() {
        // Level 1 has no earlier win in this test, so end marks the intent with SHOW_SERVICES and
        // the screen opens the game services dialog.
        WinActivity win = screen(WinActivity.class, end(1, 20000, WIN_ACTIVITY));
        assertTrue(dialog(win) instanceof GameServicesDialog);
        press(dialog(win));
        assertTrue(settings().isGameServicesEnabled());
    }

    @Test // job 5 / issue 5: retry restarts the level; pass-level round trip unlocks exactly the next level, once
    public void lossRetryAndPassLevel() {
        Intent lost = end(3, 30000, FAIL_ACTIVITY);
        LossActivity loss = screen(LossActivity.class, lost);
        // The game-over image and the play-again button must each restart level 3.
        for (int id : new int[]{R.id.game_over_image, R.id.button_play_again}) {
            Intent retry = click(loss, id);
            assertEquals(AndroidLauncherFragment.class.getName(), name(retry));
            assertEquals(3, retry.getIntExtra("lvl_number", 0));
        }
        // A fresh screen from the same loss intent starts the pass-level path.
        loss = screen(LossActivity.class, lost);
        click(loss, R.id.button_pass_level);
        // Yes in the pass-level dialog starts a share chooser for a result with request code 1.
        press(dialog(loss));
        ShadowActivity.IntentForResult share = shadowOf(loss).getNextStartedActivityForResult();
        assertEquals(1, share.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
        // Even a cancelled share passes the level: the screen opens LevelsActivity, level 4
        // becomes available but not level 5, and the pass-level option is switched off.
        shadowOf(loss).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        assertEquals(LevelsActivity.class.getName(), name(shadowOf(loss).getNextStartedActivity()));
        assertTrue(levels().get(4).isAvailable());
        assertFalse(levels().get(5).isAvailable());
        assertFalse(settings().isPassLevelEnabled());
        // A later loss, here on level 4, hides the pass-level button, so the pass is offered only
        // once.
        loss = screen(LossActivity.class, new Intent().putExtra("lvl_number", 4));
        assertEquals(View.GONE, loss.findViewById(R.id.button_pass_level).getVisibility());
    }

    @Test // job 6: after the last level the end screen shows the total score and flags the score for later with services off
    public void endGame() {
        // Level 46 is the last level; won in 10000 ms, its end screen shows a total of 51100.
        EndGameActivity done = screen(EndGameActivity.class, end(46, 10000, WIN_ACTIVITY));
        assertEquals("Score: 51100", ((TextView) done.findViewById(R.id.score)).getText().toString());
        assertTrue(levels().get(46).isNeedSynchronization());
    }

    @Test // job 7 / issue 5: banner; 10th game offers disable-ads (unpaid without store), 20th an interstitial; none once bought off
    public void adsOnGameOverScreens() throws Exception {
        Settings s = settings();
        // 9 and 19 become 10 and 20 once end counts this game, which is the tenth game for the
        // disable-ads offer and the twentieth for the interstitial.
        s.setDisableAdsCounter(9);
        s.setAdBannerCounter(19);
        NineMovesApplication.get().saveSettings(s);
        Intent lost = end(2, 30000, FAIL_ACTIVITY);
        LossActivity loss = screen(LossActivity.class, lost);
        assertTrue(GameScreenTest.banner((ViewGroup) loss.findViewById(R.id.ads_container)));
        assertTrue(dialog(loss) instanceof DisableAdsDialog);
        // Both counters return to zero once their offer has been shown, so their sum is 0.
        assertEquals(0, settings().getDisableAdsCounter() + settings().getAdBannerCounter());
        assertTrue(logged("Chartboost", "Interstitial displayed at Game Over"));
        // Back while the offer is showing starts no other activity.
        loss.onBackPressed();
        assertNull(shadowOf(loss).getNextStartedActivity());

        // Buying from the offer ends in an asynchronous billing error, so the loop sleeps and
        // idles the looper for up to 250 × 20 ms = 5 s until onError has been logged.
        press(dialog(loss));
        for (int i = 0; i < 250 && !logged(GameOverActivity.TAG, "onError"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged(GameOverActivity.TAG, "sku: 9moves_disable_ads") && logged(GameOverActivity.TAG, "onError"));
        // A failed purchase leaves the item locked.
        assertFalse(settings().getPurchasedItems().get("9moves_disable_ads").mIsUnlock);

        GameScreenTest.unlock("9moves_disable_ads");
        s = settings();
        s.setDisableAdsCounter(10);
        s.setAdBannerCounter(20);
        NineMovesApplication.get().saveSettings(s);
        // The loss intent is reused, so end does not count again: the screen neither resets nor
        // advances the counters, which stay 10 and 20 and sum to 30, and with ads bought off it
        // shows no banner and no offer.
        loss = screen(LossActivity.class, lost);
        assertFalse(GameScreenTest.banner((ViewGroup) loss.findViewById(R.id.ads_container)));
        assertNull(dialog(loss));
        assertEquals(30, settings().getDisableAdsCounter() + settings().getAdBannerCounter());
    }
}
