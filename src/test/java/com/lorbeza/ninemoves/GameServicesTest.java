/*
 * Drives the game-services flow under Robolectric and checks its results. Each test starts with
 * services enabled and sound muted, then opens ScoreActivity or WinActivity to connect and sync.
 * settle then drains the main looper and the AsyncTask serial executor before anything is checked.
 * Results are read back through the same Games API the app calls: achievement steps come from a
 * loaded buffer, leaderboard scores from a private map read by reflection, and cloud progress from
 * the levels snapshot parsed as JSON into a Statistic. All tests share the application's stored
 * settings, statistic and achievements, which win() writes before building a win screen.
 */
package com.lorbeza.ninemoves;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Leaderboards;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.gson.Gson;
import com.lorbeza.ninemoves.activity.ScoreActivity;
import com.lorbeza.ninemoves.activity.WinActivity;
import com.lorbeza.ninemoves.gameServices.GPGSImplForServ;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    /**
     * Application singleton whose stored settings, statistic and achievements these tests both
     * seed and check.
     */
    private NineMovesApplication app;

    /**
     * Runs before every test and saves both settings, so each screen built later starts with game
     * services on and sound muted.
     */
    @Before
    public void enableServices() {
        app = NineMovesApplication.get();
        Settings settings = app.getSettings();
        settings.setGameServicesEnabled(true);
        settings.setMuteSound(true);
        app.saveSettings(settings);
    }

    // Job 18: a win while connected sends its stored time score and achievement and saves the progress to the cloud.
    @Test
    public void connectedWinSendsAndSaves() throws Exception {
        // The score screen is built and settled first so the win below happens while connected.
        Robolectric.buildActivity(ScoreActivity.class).setup();
        settle();
        // Baseline taken before the win so the increment can be checked exactly.
        int steps = steps("ACHIEVEMENT_ID_LEVEL_10");
        // win stores a time score of 15000 on level 10 and opens level 11 before the screen is
        // built; setup runs the lifecycle through resume.
        win(10, 15000).setup();
        settle();
        // Both flags cleared means the score and the achievement were sent rather than left
        // pending.
        assertFalse(app.getStatistic().getLevels().get(10).isNeedSynchronization());
        assertFalse(app.getAchievements().getAchievementByLevel(10).isNeedToUpdate());
        // The win adds exactly two steps, e.g. 0 before gives 2 after.
        assertEquals(steps + 2, steps("ACHIEVEMENT_ID_LEVEL_10"));
        // Leaderboards keeps submitted scores in a private map keyed by leaderboard id, so
        // reflection reads the value stored for level 10's leaderboard.
        Field scores = Leaderboards.class.getDeclaredField("scores");
        scores.setAccessible(true);
        assertEquals(15000L, ((Map<?, ?>) scores.get(Games.Leaderboards)).get(GPGSImplForServ.associateLeaderboards.get(10)));
        // The saved snapshot carries level 10's score and the level 11 unlock that win() stored.
        assertEquals(15000, cloud().getLevels().get(10).getTimeScore());
        assertTrue(cloud().getLevels().get(11).isAvailable());
    }

    // Job 18: merge of the cloud snapshot: a further cloud level opens locally, a better local score goes up.
    @Test
    public void cloudProgressMerges() throws Exception {
        // Cloud side: level 3 open with 20000 and level 7 open, written as JSON into the levels
        // snapshot and committed before any screen connects.
        Statistic server = new Statistic();
        server.getLevels().get(3).setAvailable(true);
        server.getLevels().get(3).setTimeScore(20000);
        server.getLevels().get(7).setAvailable(true);
        // The true argument creates the snapshot if it does not exist yet.
        Snapshot snapshot = Games.Snapshots.open(null, GPGSImplForServ.LEVELS_SNAPSHOT, true).await().getSnapshot();
        snapshot.getSnapshotContents().writeBytes(new Gson().toJson(server).getBytes());
        Games.Snapshots.commitAndClose(null, snapshot, new SnapshotMetadataChange.Builder().build());
        // Local side: level 1 scores 30000, which the cloud lacks, so the merge has to push it up.
        Statistic local = app.getStatistic();
        local.getLevels().get(1).setTimeScore(30000);
        app.saveStatistic(local);

        // Connecting runs the merge; settle waits for the snapshot work queued on the serial
        // executor.
        Robolectric.buildActivity(ScoreActivity.class).setup();
        settle();
        local = app.getStatistic();
        // Expected merge: level 3 takes the cloud's 20000, level 4 opens after it, level 7 opens
        // from the cloud, and level 8 stays locked.
        assertEquals(20000, local.getLevels().get(3).getTimeScore());
        assertTrue(local.getLevels().get(4).isAvailable());
        assertTrue(local.getLevels().get(7).isAvailable());
        assertFalse(local.getLevels().get(8).isAvailable());
        // The merge also leaves soundtrack_1 unlocked among the saved purchased items.
        assertTrue(app.getSettings().getPurchasedItems().get("soundtrack_1").mIsUnlock);
        // The cloud then holds the best of both sides: local 30000 on level 1 and cloud 20000 on
        // level 3.
        assertEquals(30000, cloud().getLevels().get(1).getTimeScore());
        assertEquals(20000, cloud().getLevels().get(3).getTimeScore());
    }

    // Job 18: a win before the connection flags score and achievement; the connection sends and clears them.
    @Test
    public void disconnectedWinFlagsThenSendsOnConnect() throws Exception {
        int steps = steps("ACHIEVEMENT_ID_LEVEL_5");
        // Only create() runs and nothing is settled yet, so the win is recorded before the
        // connection completes.
        win(5, 20000).create();
        assertTrue(app.getStatistic().getLevels().get(5).isNeedSynchronization());
        assertTrue(app.getAchievements().getAchievementByLevel(5).isNeedToUpdate());
        // Steps unchanged show nothing was sent while not connected.
        assertEquals(steps, steps("ACHIEVEMENT_ID_LEVEL_5"));
        // Draining the looper and the serial executor lets the connection finish and send the
        // pending score and achievement.
        settle();
        assertFalse(app.getStatistic().getLevels().get(5).isNeedSynchronization());
        assertFalse(app.getAchievements().getAchievementByLevel(5).isNeedToUpdate());
        assertEquals(steps + 2, steps("ACHIEVEMENT_ID_LEVEL_5"));
    }

    // Job 18: a failed sign-in starts its resolution; a cancelled sign-in turns services off; no resolution shows the error.
    @Test
    public void failedSignIn() {
        // The activity only runs onCreate; a separate GPGSImplForServ is bound to it so the
        // connection callbacks can be called directly.
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).create().get();
        GPGSImplForServ gpgs = new GPGSImplForServ();
        gpgs.init(activity);
        // Error code 4 with a resolution: onConnectionFailed has to start it for a result, which
        // the shadow records with request code 9001.
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
        gpgs.onConnectionFailed(new ConnectionResult(4, resolution, "no"));
        assertEquals(9001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // A cancelled result for that request code turns game services off in the saved settings.
        gpgs.onActivityResult(9001, ScoreActivity.RESULT_CANCELED, null);
        assertFalse(app.getSettings().isGameServicesEnabled());
        // The same code without a resolution makes the failure message appear in an alert dialog.
        gpgs.onConnectionFailed(new ConnectionResult(4, null, "Sign-in failed"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign-in failed", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Records a win on level: marks it open with the given time score, opens level + 1, saves, and
     * returns an unstarted WinActivity controller whose intent carries the level, so the caller
     * picks create() or setup().
     */
    private static ActivityController<WinActivity> win(int level, int score) {
        Statistic statistic = NineMovesApplication.get().getStatistic();
        statistic.getLevels().get(level).setAvailable(true);
        statistic.getLevels().get(level).setTimeScore(score);
        statistic.getLevels().get(level + 1).setAvailable(true);
        NineMovesApplication.get().saveStatistic(statistic);
        return Robolectric.buildActivity(WinActivity.class, new Intent().putExtra("lvl_number", level));
    }

    /**
     * Waits in two stages. idle runs the main-looper tasks; a countdown posted to the serial
     * executor runs only after every task queued before it, so the latch proves those finished
     * within 10 seconds. The last idle runs main-thread callbacks they posted.
     */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Current steps of the achievement with this id, or 0 when the loaded buffer has no entry for
     * it.
     */
    private static int steps(String id) {
        AchievementBuffer buffer = Games.Achievements.load(null, false).await().getAchievements();
        for (int i = 0; i < buffer.getCount(); i++) {
            if (buffer.get(i).getAchievementId().equals(id)) {
                return buffer.get(i).getCurrentSteps();
            }
        }
        return 0;
    }

    /**
     * Reads the levels snapshot back and parses its bytes as JSON into a Statistic, decoding with
     * the platform default charset that getBytes() above also uses.
     */
    private static Statistic cloud() throws Exception {
        Snapshot snapshot = Games.Snapshots.open(null, GPGSImplForServ.LEVELS_SNAPSHOT, true).await().getSnapshot();
        return new Gson().fromJson(new String(snapshot.getSnapshotContents().readFully()), Statistic.class);
    }
}
