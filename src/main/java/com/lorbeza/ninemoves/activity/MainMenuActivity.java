/*
 * Runs the start menu: it binds six buttons and checks that stored progress has an entry for every
 * level. It starts the Chartboost and AdMob SDKs unless the disable-ads item is unlocked, and
 * replaces the saved statistic when any level entry is missing. Each button opens another
 * activity, shares a text with a link, or opens a store page for review. The score label is
 * recomputed from StatisticUtils on every resume, so progress made on other screens shows on
 * return.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;
import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.StatisticUtils;

import java.util.Map;

import levels.LevelData;

public class MainMenuActivity extends BaseActivity {
    public static final String GOOGLE = "google", AMAZON = "amazon";
    public static final String GAME_PACKAGE = "com.lorbeza.ninemoves";

    @BindView(R.id.button_play)
    CustomMenuButton play;
    @BindView(R.id.button_scores)
    CustomMenuButton scores;
    @BindView(R.id.button_settings)
    CustomMenuButton settings;
    @BindView(R.id.button_purchases)
    CustomMenuButton purchases;
    @BindView(R.id.button_share)
    CustomMenuButton share;
    @BindView(R.id.button_review)
    CustomMenuButton review;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Binding must follow setContentView so the views exist, and initMenuButtons right after
        // it relies on the bound fields.
        ButterKnife.bind(this);

        initMenuButtons();
        // Launcher: until the tutorial's OK clears showTutorial, the tutorial comes first.
        if (NineMovesApplication.get().getSettings().isShowTutorial()) {
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
            return;
        }

        // CHECK LEVELS
        boolean needUpdate = false;
        Map<Integer, Level> map = NineMovesApplication.get().getStatistic().getLevels();
        // Every number from 1 to LEVELS_COUNT is checked with no early exit; for example, stored
        // levels 1..20 against a count of 25 set needUpdate because key 21 is null.
        for (int i = 1; i <= LevelData.LEVELS_COUNT; i++) {
            if (map.get(i) == null) {
                needUpdate = true;
            }
        }

        Settings settings = NineMovesApplication.get().getSettings();
        NineMovesApplication.get().saveSettings(settings);
        // The disable-ads entry must be present: a missing key yields null and reading mIsUnlock
        // throws.
        boolean adsUnlocked = settings.getPurchasedItems().get("9moves_disable_ads").mIsUnlock;

        if (!adsUnlocked) {
            // INIT ADS CHARTBOOST AND ADMOB
            Chartboost.startWithAppId(this, getString(R.string.app_id_chart), getString(R.string.app_signature_chart));
            // Chartboost.onCreate follows startWithAppId; neither SDK is started once ads are
            // unlocked.
            Chartboost.onCreate(this);
            MobileAds.initialize(getApplicationContext(), getString(R.string.ad_app_id));
        }

        // SAVE NEW LEVELS TO THE STATISTIC
        if (needUpdate) {
            // A new Statistic gives the missing levels their first state; the stored levels keep
            // their progress.
            Statistic statistic = new Statistic();
            statistic.getLevels().putAll(map);
            NineMovesApplication.get().saveStatistic(statistic);
        }
    }

    @OnClick(R.id.button_play)
    void onClickPlay() {
        startActivity(new Intent(this, LevelsActivity.class));
    }

    @OnClick(R.id.button_scores)
    void onClickScores() {
        startActivity(new Intent(this, ScoreActivity.class));
    }

    @OnClick(R.id.button_settings)
    void onClickSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick(R.id.button_purchases)
    void onClickPurchases() {
        startActivity(new Intent(this, PurchasesActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Level score plus achievement score, recomputed on each resume and shown as the button's
        // left text.
        int totalScore = StatisticUtils.calculateTotalScore();
        totalScore += StatisticUtils.calculateAchievementsScore();
        scores.setAdditionalLeftText(getString(R.string.score_result, totalScore));
    }

    @OnClick(R.id.button_share)
    void onClickShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The sharing link is inserted into the main-menu share template.
        String message = String.format(getString(R.string.share_message_main_menu), getString(R.string.sharing_url));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @OnClick(R.id.button_review)
    void onClickReview() {
        // Any failure to start the store intent, such as no app able to open the market URI, is
        // logged instead of crashing.
        try {
            if (GOOGLE.equals("google")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GAME_PACKAGE));
                startActivity(intent);
            } else if (AMAZON.equals("google")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sharing_url)));
                startActivity(intent);
            }
        } catch (Exception ex) {
            Log.d("ReviewException", ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Only the score button gets a left-text colour here; onResume fills in its text.
     */
    private void initMenuButtons() {
        play.setMainText(getString(R.string.button_play_title));
        play.setBackgroundSrc(R.drawable.selector_orange_button);

        scores.setMainText(getString(R.string.button_scores_title));
        scores.setBackgroundSrc(R.drawable.selector_blue_button);
        scores.setAdditionalLeftTextColor(getResources().getColor(R.color.blue_dark));

        settings.setMainText(getString(R.string.button_settings_title));
        settings.setBackgroundSrc(R.drawable.selector_burgundy_button);

        purchases.setMainText(getString(R.string.button_purchases_title));
        purchases.setBackgroundSrc(R.drawable.selector_dark_red_button);

        share.setMainText(getString(R.string.button_share_title));
        share.setBackgroundSrc(R.drawable.selector_red_button);

        review.setMainText(getString(R.string.button_review_title));
        review.setBackgroundSrc(R.drawable.selector_purple_button);
    }

}
