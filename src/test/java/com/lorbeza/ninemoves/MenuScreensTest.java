/*
 * Opens the scores and settings screens the way a user would, through a main-menu click, and
 * checks what they show and which screens their buttons start. open turns the tutorial off, builds
 * the menu, clicks one of its buttons and builds whatever activity that click started, with the
 * click's own intent. A second scores test turns game services on and runs AsyncTasks inline, so
 * the score screen's buttons fire the game-services intents.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorbeza.ninemoves.activity.AudioActivity;
import com.lorbeza.ninemoves.activity.BackgroundActivity;
import com.lorbeza.ninemoves.activity.MainMenuActivity;
import com.lorbeza.ninemoves.activity.ScoreActivity;
import com.lorbeza.ninemoves.activity.ThemesActivity;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static com.lorbeza.ninemoves.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * The tutorial is turned off first so the menu stays up instead of forwarding to the tutorial;
     * the class-name lookup forces the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(int menuButton) throws Exception {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.setShowTutorial(false);
        NineMovesApplication.get().saveSettings(settings);
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Intent intent = click(menu, menuButton);
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test // job 8: scores screen shows the main menu's total; game services off: its buttons open nothing
    public void scoresScreen() throws Exception {
        // Level scores 30000 and 1500 plus the unlocked level-5 achievement have to show 31600:
        // 30000 + 1500 = 31500, and the achievement adds 100.
        Statistic statistic = NineMovesApplication.get().getStatistic();
        statistic.getLevels().get(1).setTimeScore(30000);
        statistic.getLevels().get(2).setTimeScore(1500);
        NineMovesApplication.get().saveStatistic(statistic);
        GameAchievements achievements = NineMovesApplication.get().getAchievements();
        achievements.getAchievementByLevel(5).setUnlocked(true);
        NineMovesApplication.get().saveAchievements(achievements);

        Activity score = open(R.id.button_scores);
        assertTrue(score instanceof ScoreActivity);
        assertEquals("Score: 31600", text(score, R.id.score));
        // With services off both buttons start nothing, so click returns null.
        assertNull(click(score, R.id.button_leaderboards));
        assertNull(click(score, R.id.button_achievements));
        click(score, R.id.button_back);
        assertTrue(score.isFinishing());
    }

    @Test // job 8: with game services on, leaderboards and achievements open the game services screens
    public void scoresWithGameServices() {
        // AsyncTask work runs on the calling thread, so the score screen's connection completes
        // during setup and the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Settings settings = NineMovesApplication.get().getSettings();
        settings.setGameServicesEnabled(true);
        NineMovesApplication.get().saveSettings(settings);
        // The screen is built directly rather than through the menu; idling runs posted callbacks
        // before the buttons are clicked.
        Activity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each button starts an intent whose action opens the game-services screen for all
        // leaderboards or for achievements.
        assertEquals("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS",
                click(score, R.id.button_leaderboards).getAction());
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                click(score, R.id.button_achievements).getAction());
    }

    @Test // job 9 / issue 5: settings screen opens from the menu and reaches audio, background and themes
    public void settingsScreen() throws Exception {
        // Each of the settings screen's three buttons starts its matching activity, and back
        // finishes the screen.
        Activity settings = open(R.id.button_settings);
        assertEquals(AudioActivity.class.getName(), click(settings, R.id.button_audio).getComponent().getClassName());
        assertEquals(BackgroundActivity.class.getName(),
                click(settings, R.id.button_background).getComponent().getClassName());
        assertEquals(ThemesActivity.class.getName(), click(settings, R.id.button_themes).getComponent().getClassName());
        click(settings, R.id.button_back);
        assertTrue(settings.isFinishing());
    }
}
