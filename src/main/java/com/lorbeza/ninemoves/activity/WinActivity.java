/*
 * Shows the win screen after a level and records the result. init reads the level number from the
 * launching intent and loads the shared statistic. It offers the game-services dialog if needed
 * and submits a nonzero time score. It then unlocks purchases tied to this level and marks the
 * level's achievement. Only after all of these have changed the data does it push pending data
 * through mGpgs and save statistic and achievements, so the saved copies include the new flags.
 * The two button handlers read the same "lvl_number" extra again, to start the next level or share
 * the result.
 */
package com.lorbeza.ninemoves.activity;

import act.TrackingReceiver;

import android.content.Intent;
import android.widget.Toast;

import butterknife.OnClick;

import com.lorbeza.ninemoves.AndroidLauncherFragment;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.GameServicesDialog;
import com.lorbeza.ninemoves.dialog.IEnableGameServices;
import com.lorbeza.ninemoves.preferences.AchievementLevel;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.StatisticUtils;

import java.util.LinkedHashMap;

public class WinActivity extends GameOverActivity implements IEnableGameServices {
    public static final String OPEN_PURCHASE_IMAGE = "assets://tips/open_purchase.png";

    private LinkedHashMap<Integer,Level> levels;
    private int currentLvlNumber;
    private Statistic mStatistic;
    public static final int ACHIEVEMENT_REQUEST = 3;

    private GameAchievements achievements;

    @Override
    protected void init() {
        musicPath = "audio/Win(SEL).mp3";
        title.setText(getString(R.string.you_won_title));
        imageView.setBackgroundResource(R.drawable.cup_icon);
        // Defaults to 1 when the extra is missing, while the button handlers below default to -1
        // for the same extra.
        currentLvlNumber =  getIntent().getIntExtra("lvl_number", 1);

        mStatistic = NineMovesApplication.get().getStatistic();
        levels = mStatistic.getLevels();
        boolean showServices = getIntent().getBooleanExtra("SHOW_SERVICES", false);
        // The dialog appears only when the caller asked for it and services are still off;
        // accepting it leads back to enableServices through IEnableGameServices.
        if (showServices && !mSettings.isGameServicesEnabled()) {
            GameServicesDialog newFragment = GameServicesDialog.newInstance();
            newFragment.show(getSupportFragmentManager(), "dialog");
        }

        achievements = NineMovesApplication.get().getAchievements();
        // A time score of 0 is treated as no score, so nothing is submitted and no sync flag is
        // touched for this level.
        final int score = levels.get(currentLvlNumber).getTimeScore();
        if (score != 0) {
            if (currentLvlNumber == 5) {
                TrackingReceiver.event(getApplicationContext(), "LEVEL5_COMPLETED");
            }
            submitScore(currentLvlNumber, score);
        }

        //check to unlock purchase by level
        unlockPurchaseByLevel(mSettings, currentLvlNumber);

        // Runs before sendNotLoadedData and the saves so the achievement's unlocked and
        // needToUpdate flags are already set when data is sent and stored.
        unlockAchievement();
        // Writes the map back, including the needSynchronization flag set by submitScore, before
        // the statistic is saved.
        mStatistic.setLevels(levels);
        mGpgs.sendNotLoadedData(achievements, mStatistic);

        NineMovesApplication.get().saveStatistic(mStatistic);
        NineMovesApplication.get().saveAchievements(achievements);
        mGpgs.savedGamesSynchronize();
    }

    @Override
    public void enableServices() {
        // Initialises mGpgs with this activity and then stores the enabled flag, so later wins
        // skip the dialog.
        mGpgs.init(this);
        mSettings.setGameServicesEnabled(true);
        NineMovesApplication.get().saveSettings(mSettings);
    }

    /**
     * Only acts when mGpgs allows an achievement for this level. When connected it increments the
     * achievement by 2 and clears needToUpdate; offline it sets needToUpdate so the change is kept
     * pending. Either way the achievement is marked unlocked locally.
     */
    public void unlockAchievement() {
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

    /**
     * A failed submission (false result) sets needSynchronization on the level, and a successful
     * one clears it.
     */
    public void submitScore(int lvl, int score) {
        final boolean result  = mGpgs.submitScore(lvl, score);
        final Level level =  levels.get(lvl);
        level.setNeedSynchronization(!result);
    }

    @OnClick(R.id.button_play_again)
    void onClickNextLevelBtn() {
        // Starts the following level, e.g. lvl 4 opens the launcher with 5, and finish removes
        // this screen from the back stack.
        int lvl = getIntent().getIntExtra("lvl_number", -1);
        if (lvl != -1) {
            Intent intent = new Intent(this, AndroidLauncherFragment.class);
            intent.putExtra("lvl_number", ++lvl);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "wrong level number!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every purchased item whose unlock level equals this level and that is still locked opens one
     * AchievementActivity with its sku. If several items match, several activities are started.
     * Each is flagged unlocked so a later win on the same level does not show it again. Settings
     * are saved even when nothing matched.
     */
    public void unlockPurchaseByLevel(Settings settings, int level) {
        for (PurchaseEntity entity : settings.getPurchasedItems().values()) {
            if (entity.mLevelToUnlock == level && !entity.mIsUnlock) {
                Intent achievementIntent = new Intent(this, AchievementActivity.class);
                achievementIntent.putExtra("feature", entity.mSku);
                startActivityForResult(achievementIntent, ACHIEVEMENT_REQUEST);
                entity.mIsUnlock = true;
            }
        }
        NineMovesApplication.get().saveSettings(settings);
    }

    @Override
    protected void initMenuButtons() {
        mainMenu.setMainText(getString(R.string.button_main_menu_title));
        mainMenu.setBackgroundSrc(R.drawable.selector_blue_button);

        playAgainBtn.setMainText(getString(R.string.button_next_level_title));
        playAgainBtn.setBackgroundSrc(R.drawable.selector_orange_button);

        shareBtn.setMainText(getString(R.string.button_share_title));
        shareBtn.setBackgroundSrc(R.drawable.selector_dark_red_button);
    }


    @OnClick(R.id.button_share)
    void onClickShare() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        int level = getIntent().getIntExtra("lvl_number", -1);
        if (level == -1) {
            try {
                throw new Exception("wrong level number");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int levelScore = StatisticUtils.getScoreForLevel(level);
        String shareMessage = getString(R.string.share_message_win_screen, level, levelScore);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
