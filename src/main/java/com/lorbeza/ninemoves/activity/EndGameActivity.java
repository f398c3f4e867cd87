/*
 * Shows the end-of-game total score and, on entry, records the finished level. It submits the time
 * score to the game service, unlocks the level's achievement, then saves statistics and
 * achievements locally and synchronizes saved games. Work that cannot reach the service while
 * disconnected is flagged through needSynchronization or needToUpdate, and both objects are then
 * handed to sendNotLoadedData. The two menu buttons lead to the main menu or share a
 * congratulations image.
 */
package com.lorbeza.ninemoves.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.provider.StreamProvider;
import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.preferences.AchievementLevel;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.StatisticUtils;

import java.util.LinkedHashMap;

public class EndGameActivity extends GameOverActivity implements View.OnClickListener {
    private GameAchievements achievements;
    private LinkedHashMap<Integer, Level> levels;
    private Statistic mStatistic;

    private int currentLvlNumber;

    @Override
    public void init() {
        setContentView(R.layout.activity_end_game);
        musicPath = "audio/04-game(SEL).mp3";

        // Each stored achievement adds 100 points: a calculated total of 350 with 3 achievements
        // displays 650.
        int totalScore = StatisticUtils.calculateTotalScore();
        totalScore += NineMovesApplication.get().getAchievements().getAchievements().size() * StatisticUtils.ACHIEVEMENT_SCORE;

        TextView score = findViewById(R.id.score);
        score.setText(String.format(getString(R.string.score_result), totalScore));

        currentLvlNumber = getIntent().getIntExtra("lvl_number", 1);

        mStatistic = NineMovesApplication.get().getStatistic();
        levels = mStatistic.getLevels();

        int timeScore = getIntent().getIntExtra("TIME_SCORE", 0);

        achievements = NineMovesApplication.get().getAchievements();
        // A TIME_SCORE of 0, also the default when the extra is absent, skips score submission.
        if (timeScore != 0) {
            submitScore(currentLvlNumber, timeScore);
        }
        unlockAchievement();
        // Saving comes after submitScore and unlockAchievement, so the flags they set are
        // persisted and sendNotLoadedData sees the updated objects.
        mStatistic.setLevels(levels);
        mGpgs.sendNotLoadedData(achievements, mStatistic);
        NineMovesApplication.get().saveStatistic(mStatistic);
        NineMovesApplication.get().saveAchievements(achievements);
        mGpgs.savedGamesSynchronize();
    }

    @Override
    protected void initMenuButtons() {
        CustomMenuButton mainMenu = findViewById(R.id.button_main_menu);
        mainMenu.setOnClickListener(this);
        mainMenu.setMainText(getString(R.string.button_main_menu_title));
        mainMenu.setBackgroundSrc(R.drawable.selector_orange_button);

        CustomMenuButton shareBtn = findViewById(R.id.button_share);
        shareBtn.setOnClickListener(this);
        shareBtn.setMainText(getString(R.string.button_share_title));
        shareBtn.setBackgroundSrc(R.drawable.selector_burgundy_button);
    }

    public void unlockAchievement() {
        // When allowed, the achievement is always marked unlocked locally; only the server call
        // depends on the connection, otherwise needToUpdate is set for a later send.
        if (mGpgs.canSetAchievment(currentLvlNumber)) {
            AchievementLevel achievement = achievements.getAchievementByLevel(currentLvlNumber);
            if (mGpgs.isConnected()) {
                mGpgs.unlockIncrementAchievement(achievement.getValue(), 2);
                achievement.setNeedToUpdate(false);
            } else {
                achievement.setNeedToUpdate(true);
            }
            achievement.setUnlocked(true);
        }
    }

    public void submitScore(int lvl, int score) {
        // levels must hold an entry for lvl. Example: connected but mGpgs.submitScore returns
        // false, so needSynchronization ends up true and the level stays flagged.
        if (!mGpgs.isConnected()) {
            levels.get(lvl).setNeedSynchronization(true);
        } else {
            levels.get(lvl).setNeedSynchronization(false);
            final boolean result = mGpgs.submitScore(lvl, score);
            levels.get(lvl).setNeedSynchronization(!result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_main_menu:
                Intent intent = new Intent(EndGameActivity.this, MainMenuActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainMenuActivity in the task and
                // drops the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(intent);
                break;
            case R.id.button_share:
                onShareFinish();
                break;
        }

    }

    private void onShareFinish() {
        try {
            // The content URI is ScoreActivity.PROVIDER plus the StreamProvider prefix and the
            // asset path, so the receiving app reads the image through that provider.
            Uri imageUri = ScoreActivity.PROVIDER.buildUpon()
                    .appendPath(StreamProvider.getUriPrefix("com.lorbeza.ninemoves"))
                    .appendPath("assets/congratulations.jpeg")
                    .build();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            String message = String.format(getString(R.string.share_message_main_menu), getString(R.string.sharing_url));
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The receiving app gets read permission on the URI; without it, it could not open the
            // provider's stream.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                // When no app can take the share intent, only a toast is shown; any other failure
                // while building the intent is just printed.
                Toast.makeText(this, "Please install an appropriate application to open this file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
