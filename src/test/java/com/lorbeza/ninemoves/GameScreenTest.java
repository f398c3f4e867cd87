/*
 * Opens the libGDX game activity under Robolectric and checks how it is set up from Settings and
 * what happens when a level ends. Static helpers here are shared with the other tests: open builds
 * the game for a level, end drives it to a win or a fail and returns the intent it starts, and
 * settings, levels and unlock read and persist the application's state. Because that state
 * persists between calls in a test, each end also changes fail counts, best times, available
 * levels and the ad counters that later screens read.
 */
package com.lorbeza.ninemoves;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.ads.AdView;
import com.lorbeza.ninemoves.activity.BuyBallsActivity;
import com.lorbeza.ninemoves.activity.EndGameActivity;
import com.lorbeza.ninemoves.activity.LossActivity;
import com.lorbeza.ninemoves.activity.TipsActivity;
import com.lorbeza.ninemoves.activity.WinActivity;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import levels.SuperBallsData;

import static com.lorbeza.ninemoves.AndroidLauncherFragment.SHOW_SERVICES;
import static com.lorbeza.ninemoves.AndroidLauncherFragment.SHOW_TIPS;
import static com.lorbeza.ninemoves.AndroidLauncherFragment.TIME_SCORE;
import static com.lorbeza.ninemoves.BallsGame.Navigations.FAIL_ACTIVITY;
import static com.lorbeza.ninemoves.BallsGame.Navigations.WIN_ACTIVITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    static {
        // Set once, before the game classes are used, so that libGDX does not try to load its
        // native libraries in the test JVM.
        GdxNativesLoader.disableNativesLoading = true;
    }

    static AndroidLauncherFragment open(int level) {
        return Robolectric.buildActivity(AndroidLauncherFragment.class, new Intent().putExtra("lvl_number", level)).setup().get();
    }

    /**
     * ms is the time played, in milliseconds; the returned intent must carry the level and name
     * the game class as the screen it came from.
     */
    static Intent end(int level, int ms, BallsGame.Navigations result) {
        AndroidLauncherFragment game = open(level);
        game.setTime(ms);
        game.startActivity(result);
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(level, next.getIntExtra("lvl_number", 0));
        assertEquals(AndroidLauncherFragment.class, next.getSerializableExtra(AndroidLauncherFragment.FROM));
        return next;
    }

    /**
     * Looks only at direct children for an AdView; nested views are not searched.
     */
    static boolean banner(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof AdView) {
                return true;
            }
        }
        return false;
    }

    static Settings settings() {
        return NineMovesApplication.get().getSettings();
    }

    static Map<Integer, Level> levels() {
        return NineMovesApplication.get().getStatistic().getLevels();
    }

    /**
     * The sku must already be in the purchased-items map, or the field access throws a
     * NullPointerException.
     */
    static void unlock(String sku) {
        Settings s = settings();
        s.getPurchasedItems().get(sku).mIsUnlock = true;
        NineMovesApplication.get().saveSettings(s);
    }

    @Test // job 3: the level opens with a game built from Settings, time bar, banner, buy button to BuyBallsActivity
    public void playLevel() throws Exception {
        Settings s = settings();
        s.setCurrentTheme("color_theme_2");
        s.setSoundtrack(3);
        s.setMuteSound(true);
        s.setBackground(2);
        NineMovesApplication.get().saveSettings(s);
        unlock("inapp_purchase_fireball");
        AndroidLauncherFragment game = open(3);
        // Reads the private gameSettings field by reflection from the listener of the fragment in
        // content_framelayout, to see what the game was built with.
        Field f = BallsGame.class.getDeclaredField("gameSettings");
        f.setAccessible(true);
        GameSettings g = (GameSettings) f.get(((GameFragment) game.getSupportFragmentManager()
                .findFragmentById(R.id.content_framelayout)).applicationListener);
        // The saved theme, soundtrack and background arrive as numbers 3, 3 and 2.
        assertEquals(Arrays.asList(3, 3, 2), Arrays.asList(g.themeNumber, g.musicNumber, g.backgroundNumber));
        assertTrue(g.isMuteSound);
        // Only the fire ball is unlocked, so it is the only purchased ball.
        assertEquals(Arrays.asList(SuperBallsData.BallType.FIRE), g.purchaseBalls);

        game.setTime(15500);
        // Idling the looper first lets the views reflect the set time before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, ((SeekBar) game.findViewById(R.id.seekBar)).getProgress());
        assertEquals("0:45", ((TextView) game.findViewById(R.id.time_progress)).getText().toString());
        assertTrue(banner((ViewGroup) game.findViewById(R.id.percent_layout)));

        game.findViewById(R.id.buy_button).performClick();
        assertTrue(game.isFinishing());
        Intent buy = shadowOf(game).getNextStartedActivity();
        assertEquals(BuyBallsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(3, buy.getIntExtra("lvl_number", 0));
    }

    @Test // job 3: the last levels hide the buy button; with ads bought off there is no banner
    public void lastLevelsAndAdsBoughtOff() {
        unlock("9moves_disable_ads");
        // Level 41 hides the buy button while level 40 still shows it.
        AndroidLauncherFragment game = open(41);
        assertEquals(View.GONE, game.findViewById(R.id.buy_button).getVisibility());
        assertFalse(banner((ViewGroup) game.findViewById(R.id.percent_layout)));
        assertEquals(View.VISIBLE, open(40).findViewById(R.id.buy_button).getVisibility());
    }

    @Test // job 5 rule: each fail opens LossActivity and counts toward tips: after 5 fails, then every 15; no ad counting once bought off
    public void failsCountTowardTips() {
        unlock("9moves_disable_ads");
        StringBuilder tips = new StringBuilder();
        Intent loss = null;
        // Tips are asked for at indices 5 and 21: the sixth fail, coming after five, and the 22nd,
        // after fifteen more without tips.
        for (int i = 0; i < 22; i++) {
            loss = end(2, 30000, FAIL_ACTIVITY);
            assertEquals(LossActivity.class.getName(), loss.getComponent().getClassName());
            tips.append(loss.getBooleanExtra(SHOW_TIPS, false) ? 'T' : '.');
        }
        assertEquals(".....T...............T", tips.toString());
        // Ads are bought off, so 22 ends leave both ad counters at 0.
        assertEquals(0, settings().getDisableAdsCounter() + settings().getAdBannerCounter());
        // The loss screen plays sound, so it needs media info just as in GameOverTest's setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The last loss intent carries SHOW_TIPS, so this screen starts TipsActivity for a result.
        LossActivity screen = Robolectric.buildActivity(LossActivity.class, loss).setup().get();
        assertEquals(TipsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Settings s = settings();
        s.setShowTips(false);
        NineMovesApplication.get().saveSettings(s);
        assertFalse(end(2, 30000, FAIL_ACTIVITY).getBooleanExtra(SHOW_TIPS, true));
        // After this fail, level 2's stored fail count reads 0.
        assertEquals(0, levels().get(2).getFailsCount());
    }

    @Test // job 4 rule: a win keeps the best time, unlocks the next level and opens WinActivity, EndGameActivity after the last
    public void winKeepsBestTime() {
        // A first win of level 1 in 20000 ms carries SHOW_SERVICES and a time score of 40000.
        Intent win = end(1, 20000, WIN_ACTIVITY);
        assertEquals(WinActivity.class.getName(), win.getComponent().getClassName());
        assertTrue(win.getBooleanExtra(SHOW_SERVICES, false));
        assertEquals(40000, win.getIntExtra(TIME_SCORE, 0));
        // A slower win in 50000 ms adds neither extra and leaves the best score at 40000.
        win = end(1, 50000, WIN_ACTIVITY);
        assertFalse(win.hasExtra(SHOW_SERVICES) || win.hasExtra(TIME_SCORE));
        assertEquals(40000, levels().get(1).getTimeScore());
        assertTrue(levels().get(2).isAvailable());
        assertFalse(levels().get(3).isAvailable());
        // Each of the two ends so far counted one game on both ad counters.
        assertEquals(2, settings().getDisableAdsCounter());
        assertEquals(2, settings().getAdBannerCounter());
        // Winning level 46, the last, opens EndGameActivity, and its 10000 ms give a time score of
        // 50000.
        win = end(46, 10000, WIN_ACTIVITY);
        assertEquals(EndGameActivity.class.getName(), win.getComponent().getClassName());
        assertEquals(50000, win.getIntExtra(TIME_SCORE, 0));
    }
}
