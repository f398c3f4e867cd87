/*
 * Checks that written data survives a simulated process restart. stored() joins the JSON of
 * settings, statistic and achievements into one string for comparison. restart() waits for queued
 * shared-preference writes, then drops Android's static preference cache so the next reads go back
 * to the files. A second test saves progress without level 46 and expects launch to add it back.
 */
package com.lorbeza.ninemoves;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorbeza.ninemoves.activity.MainMenuActivity;
import com.lorbeza.ninemoves.activity.WinActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    static String stored() {
        NineMovesApplication app = NineMovesApplication.get();
        Gson gson = new Gson();
        return gson.toJson(app.getSettings()) + gson.toJson(app.getStatistic()) + gson.toJson(app.getAchievements());
    }

    static void restart() throws Exception {
        // Waiting first lets queued preference writes reach the files before the cache is dropped.
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        // With the static cache cleared, the next getSharedPreferences reloads each file as a
        // fresh process would.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    // Job 19: settings, progress and achievements a screen writes read back the same after a restart.
    @Test
    public void writtenDataSurvivesRestart() throws Exception {
        NineMovesApplication app = NineMovesApplication.get();
        // Skips the tutorial, mutes sound and saves a score of 20000 for level 5 before the win
        // screen runs.
        Settings settings = StartTest.pastTutorial();
        settings.setMuteSound(true);
        app.saveSettings(settings);
        Statistic statistic = app.getStatistic();
        statistic.getLevels().get(5).setTimeScore(20000);
        app.saveStatistic(statistic);
        // The win screen runs its full lifecycle and is destroyed, and the data it writes is
        // captured before the restart.
        Robolectric.buildActivity(WinActivity.class, new Intent().putExtra("lvl_number", 5)).setup().destroy();
        String written = stored();

        restart();
        MainMenuActivity menu = (MainMenuActivity) StartTest.launch();
        // 20100 is the stored 20000 plus 100 that the win screen's writes add to the total.
        assertEquals("Score: 20100", ((CustomMenuButton) menu.findViewById(R.id.button_scores))
                .getLeftTextView().getText().toString());
        assertEquals(written, stored());
    }

    // Job 19 / job 1: stored progress missing a level gets that level added at start and keeps the rest.
    @Test
    public void progressMissingLevelIsAddedAtStart() throws Exception {
        NineMovesApplication app = NineMovesApplication.get();
        StartTest.pastTutorial();
        Statistic statistic = app.getStatistic();
        statistic.getLevels().get(1).setTimeScore(5000);
        // Level 46 is removed from the stored levels; after launch the result has to equal a fresh
        // Statistic with only level 1's score changed.
        statistic.getLevels().remove(46);
        app.saveStatistic(statistic);
        StartTest.launch();
        Statistic expected = new Statistic();
        expected.getLevels().get(1).setTimeScore(5000);
        assertEquals(new Gson().toJson(expected), new Gson().toJson(app.getStatistic()));
    }
}
