/*
 * Covers app start and the main menu, and holds helpers other tests reuse. open builds and sets up
 * the activity an intent names; launch opens the launcher intent; click presses a view, drains the
 * main looper and returns the intent it started or null; pastTutorial saves settings with the
 * tutorial off. Two shadows replace the ad SDK start calls and count them in adsStarts, adding 1
 * for MobileAds and 10 for Chartboost, so one number shows which ones ran.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;
import com.lorbeza.ninemoves.activity.LevelsActivity;
import com.lorbeza.ninemoves.activity.MainMenuActivity;
import com.lorbeza.ninemoves.activity.PurchasesActivity;
import com.lorbeza.ninemoves.activity.ScoreActivity;
import com.lorbeza.ninemoves.activity.SettingsActivity;
import com.lorbeza.ninemoves.activity.TutorialActivity;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StartTest.Ads.class, StartTest.Chart.class})
public class StartTest {
    // Static and shared by every test, so a test resets it to 0 right before the launch it
    // measures.
    static int adsStarts;

    @Implements(MobileAds.class)
    public static class Ads {
        @Implementation
        public static void initialize(Context context, String id) {
            adsStarts++;
        }
    }

    @Implements(Chartboost.class)
    public static class Chart {
        @Implementation
        public static void startWithAppId(Activity activity, String id, String signature) {
            adsStarts += 10;
        }
    }

    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive clicks each see
        // only their own.
        return shadowOf(activity).getNextStartedActivity();
    }

    // Returns the saved Settings so callers can change and save more fields.
    static Settings pastTutorial() {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.setShowTutorial(false);
        NineMovesApplication.get().saveSettings(settings);
        return settings;
    }

    // Job 1: first launch -> tutorial (2 pages) -> OK saves showTutorial=false -> main menu; a later launch opens the menu.
    @Test
    public void firstLaunchShowsTutorialThenMainMenu() throws Exception {
        Activity first = launch();
        // With the tutorial on, the menu finishes itself at once and starts the tutorial.
        assertTrue(first instanceof MainMenuActivity && first.isFinishing());
        Activity tutorial = open(shadowOf(first).getNextStartedActivity());
        assertTrue(tutorial instanceof TutorialActivity);
        assertEquals(2, ((ViewPager) tutorial.findViewById(R.id.view_pager)).getAdapter().getCount());

        // OK saves showTutorial false, finishes the tutorial and starts the menu.
        Activity menu = open(click(tutorial, R.id.button_ok));
        assertTrue(tutorial.isFinishing());
        assertFalse(NineMovesApplication.get().getSettings().isShowTutorial());
        assertTrue(menu instanceof MainMenuActivity && !menu.isFinishing());

        // The relaunch reads the saved flag, so the menu stays and starts nothing.
        Activity second = launch();
        assertTrue(second instanceof MainMenuActivity && !second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    // Job 1: six buttons, total score of levels + achievements, ads SDKs started unless bought off.
    @Test
    public void mainMenuButtonsScoreAndAds() throws Exception {
        NineMovesApplication app = NineMovesApplication.get();
        Settings settings = pastTutorial();
        Statistic statistic = app.getStatistic();
        // Levels worth 30000 and 1234 plus the unlocked level-5 achievement: the shown 31334 is
        // 31234 plus 100 for the achievement.
        statistic.getLevels().get(1).setTimeScore(30000);
        statistic.getLevels().get(2).setTimeScore(1234);
        app.saveStatistic(statistic);
        GameAchievements achievements = app.getAchievements();
        achievements.getAchievementByLevel(5).setUnlocked(true);
        app.saveAchievements(achievements);

        adsStarts = 0;
        MainMenuActivity menu = (MainMenuActivity) launch();
        // 11 is one MobileAds start (1) plus one Chartboost start (10).
        assertEquals(11, adsStarts);
        assertEquals("Score: 31334", ((CustomMenuButton) menu.findViewById(R.id.button_scores))
                .getLeftTextView().getText().toString());
        assertEquals(LevelsActivity.class.getName(), click(menu, R.id.button_play).getComponent().getClassName());
        assertEquals(ScoreActivity.class.getName(), click(menu, R.id.button_scores).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(menu, R.id.button_settings).getComponent().getClassName());
        assertEquals(PurchasesActivity.class.getName(), click(menu, R.id.button_purchases).getComponent().getClassName());
        // The share button starts a wrapper intent whose EXTRA_INTENT is the SEND intent, with
        // text ending in the sharing URL.
        Intent share = click(menu, R.id.button_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(menu.getString(R.string.sharing_url)));
        // Review opens this package's store page through a market URI.
        assertEquals("market://details?id=com.lorbeza.ninemoves", click(menu, R.id.button_review).getDataString());

        // Marking the disable-ads item unlocked makes the next launch start neither SDK.
        settings.getPurchasedItems().get("9moves_disable_ads").mIsUnlock = true;
        app.saveSettings(settings);
        adsStarts = 0;
        launch();
        assertEquals(0, adsStarts);
    }
}
