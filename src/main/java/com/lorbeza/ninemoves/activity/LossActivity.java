/*
 * Shows the screen after a lost level: it plays a failure clip, sets the title, offers retry,
 * share and main menu, and can open a tips screen on arrival. Retry through the reload image or
 * Play Again simply calls onBackPressed. A pass-level button appears only while the pass-level
 * setting is on and the next level is still locked. The unlock itself happens in onActivityResult,
 * which reads the level number from the launching intent, edits the shared Settings and Statistic
 * held by NineMovesApplication, saves both and moves on to the level list.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.PassLevelDialog;
import com.lorbeza.ninemoves.preferences.AchievementLevel;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.util.LinkedHashMap;

public class LossActivity extends GameOverActivity {

    /**
     * Only defers to the base class; init and initMenuButtons override it, and nothing in this
     * class calls them itself.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        musicPath = "audio/Fail(SEL).mp3";

        title.setText(getString(R.string.game_over_title));
        imageView.setBackgroundResource(R.drawable.reload_icon);
        // Reload and Play Again both call onBackPressed, so the two retry paths behave the same.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The extra defaults to false when absent; tips start with request code 2, which
        // onActivityResult ignores because it acts on code 1 only.
        boolean showTips = getIntent().getBooleanExtra("showTips", false);
        if (showTips) {
            startActivityForResult(new Intent(this, TipsActivity.class), 2);
        }
    }

    @Override
    public void initMenuButtons() {
        mainMenu.setMainText(getString(R.string.button_main_menu_title));
        mainMenu.setBackgroundSrc(R.drawable.selector_blue_button);

        playAgainBtn.setMainText(getString(R.string.button_play_again_title));
        playAgainBtn.setBackgroundSrc(R.drawable.selector_orange_button);

        shareBtn.setMainText(getString(R.string.button_share_title));
        shareBtn.setBackgroundSrc(R.drawable.selector_dark_red_button);

        if (mSettings.isPassLevelEnabled()) {
            LinkedHashMap<Integer, Level> levels = NineMovesApplication.get().getStatistic().getLevels();

            // Map size is taken as the last level number, so keys must run 1..size; for example
            // with 30 levels and lvl_number 5, the button shows when level 6 is unavailable, and
            // it never shows when lvl_number is 30.
            int currentLvl = getIntent().getIntExtra("lvl_number", 1);
            if (levels.size() != currentLvl && !levels.get(currentLvl + 1).isAvailable()) {
                initPassLevelButton();
            }
        }
    }

    @OnClick(R.id.button_play_again)
    void onClickPlayAgain() {
        onBackPressed();
    }

    @OnClick(R.id.button_share)
    void onClickShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message_loss_screen));
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @OnClick(R.id.button_pass_level)
    void onClickPassLevel() {
        PassLevelDialog newFragment = PassLevelDialog.newInstance();
        newFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlock the next level and save progress
        if(requestCode == 1 && resultCode == RESULT_CANCELED){
            int currentLvl = getIntent().getIntExtra("lvl_number", 1);

            Settings settings = NineMovesApplication.get().getSettings();
            Statistic statistic = NineMovesApplication.get().getStatistic();

            // Turning this off makes pass-level single use, because initMenuButtons only offers
            // the button while the setting is enabled.
            settings.setPassLevelEnabled(false);

            LinkedHashMap<Integer, Level> map = statistic.getLevels();
            map.get(currentLvl + 1).setAvailable(true);

            unlockAchievement(currentLvl);

            statistic.setLevels(map);

            settings.setPassLevelEnabled(false);

            // Changes entities inside this same settings object, so it must run before
            // saveSettings below for the unlock to persist.
            unlockPurchaseByLevel(settings, currentLvl);

            NineMovesApplication.get().saveStatistic(statistic);
            NineMovesApplication.get().saveSettings(settings);

            // Finishing keeps Back from returning to this loss screen after the skip.
            startActivity(new Intent(this, LevelsActivity.class));
            finish();
        }
    }

    /**
     * Marks every purchase entity tied to this level number as unlocked, possibly several; it
     * edits them in place and saves nothing, leaving that to the caller.
     */
    public void unlockPurchaseByLevel(Settings settings, int level) {

        for (PurchaseEntity entity : settings.getPurchasedItems().values()) {

            if (entity.mLevelToUnlock == level && !entity.mIsUnlock) {
                entity.mIsUnlock = true;
            }
        }
    }

    public void unlockAchievement(int currentLvlNumber){

        // When allowed, the achievement is sent with an increment of 2 if connected, otherwise
        // flagged for a later update; either way it is marked unlocked and the achievements object
        // is saved.
        if (mGpgs.canSetAchievment(currentLvlNumber)) {
            GameAchievements achievements = NineMovesApplication.get().getAchievements();
            AchievementLevel achievement = achievements.getAchievementByLevel(currentLvlNumber);

            if (mGpgs.isConnected()) {
                mGpgs.unlockIncrementAchievement(achievement.getValue(), 2);
                achievement.setNeedToUpdate(false);
            } else {
                achievement.setNeedToUpdate(true);
            }

            achievement.setUnlocked(true);
            NineMovesApplication.get().saveAchievements(achievements);
        }
    }

    private void initPassLevelButton() {
        passLevelBtn.setMainText(getString(R.string.button_pass_level_title));
        passLevelBtn.setBackgroundSrc(R.drawable.selector_dark_red_button);
        passLevelBtn.setVisibility(View.VISIBLE);
    }
}
