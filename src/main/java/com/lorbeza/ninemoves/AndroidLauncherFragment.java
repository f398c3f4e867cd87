/*
 * Hosts the libGDX GameFragment for one level and shows a 60-second countdown bar, a buy button
 * and, unless the ad-removal purchase is unlocked, a bottom banner ad. onCreate reads the level
 * number, loads settings and statistics from the application and adds the fragment, passing this
 * activity to it. While a level runs, setTime receives the elapsed milliseconds; when it ends,
 * startActivity updates the level's statistics, saves settings and statistics, finishes this
 * activity and opens the result screen. The two calls share mProgress: the best-time check uses
 * the last value setTime received.
 */
package com.lorbeza.ninemoves;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentFrameLayout;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorbeza.ninemoves.activity.BuyBallsActivity;
import com.lorbeza.ninemoves.activity.EndGameActivity;
import com.lorbeza.ninemoves.activity.LossActivity;
import com.lorbeza.ninemoves.activity.WinActivity;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.util.LinkedHashMap;

import levels.LevelData;

public class AndroidLauncherFragment extends FragmentActivity implements AndroidFragmentApplication.Callbacks, AndroidHandler {
    /**
     * Countdown length in seconds; setTime subtracts elapsed seconds from it, and the win branch
     * multiplies it by 1000 to get remaining milliseconds.
     */
    public final static int PROGRESS_SHOWING_TIME = 60;
    /**
     * Loss thresholds for tips, used in startActivity: the first applies until a level has shown a
     * tip, the second after that.
     */
    public final static int FIRST_TIP_FAILS_COUNT = 5;
    public final static int TIP_FAILS_COUNT = 15;
    protected AdView mAdView;
    /**
     * Read from Statistic in onCreate; startActivity changes its Level entries in place and then
     * writes the whole map back.
     */
    LinkedHashMap<Integer, Level> levelMap;   //load level list from user preference
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, which
     * is where setTime's text update runs.
     */
    Handler handler = new Handler();
    final AndroidLauncherFragment context = this;
    SeekBar mSeekBar;
    TextView mTime;
    public static final int FIRST_LEVEL = 1;
    private Settings mSettings;
    private Statistic mStatistic;
    public final static String AD_LOADED = "Ad loaded";
    public final static String SHOW_TIPS = "showTips";
    public final static String TAG_ADS = "TAG_ADS";
    public final static String SHOW_SERVICES = "SHOW_SERVICES";
    public final static String TIME_SCORE = "TIME_SCORE";
    public final static String FROM = "from";
    private PercentFrameLayout layout;

    /**
     * Last elapsed time in milliseconds passed to setTime.
     */
    private int mProgress = 0;
    private int mCurrentLvl;
    private ImageView mBuyButton;
    private GameFragment mLibgdxFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        // Falls back to level 1 when the launching intent has no level extra.
        mCurrentLvl = getIntent().getIntExtra("lvl_number", FIRST_LEVEL);
        mSeekBar = findViewById(R.id.seekBar);
        // Returning true consumes every touch, so the player cannot drag the bar; only setTime
        // moves it.
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mTime = findViewById(R.id.time_progress);
        mLibgdxFragment = GameFragment.newInstance(mCurrentLvl, this);
        TextView textView = findViewById(R.id.levelText);
        textView.setText(String.format(getString(R.string.game_level_label), mCurrentLvl));
        mSettings = NineMovesApplication.get().getSettings();
        mStatistic = NineMovesApplication.get().getStatistic();
        mBuyButton = findViewById(R.id.buy_button);
        // The buy button is hidden on the last LAST_NON_BUY_LEVELS_COUNT levels, that is, on level
        // numbers above LEVELS_COUNT minus that count.
        if (mCurrentLvl > LevelData.LEVELS_COUNT - LevelData.LAST_NON_BUY_LEVELS_COUNT) {
            mBuyButton.setVisibility(View.GONE);
        }
        levelMap = mStatistic.getLevels();
        // When the purchase is unlocked, loadAds never runs and mAdView stays null, which the
        // lifecycle methods below check for.
        if (!isPurchaseUnlock("9moves_disable_ads")) {
            loadAds();
        }

        // Added last, so settings, statistics and levelMap are set before the game can call back
        // into this activity.
        getSupportFragmentManager().beginTransaction().add(R.id.content_framelayout, mLibgdxFragment).commit();
    }

    /**
     * Opens the purchase screen with the current level and this class as the origin, and finishes
     * this activity first so it leaves the back stack.
     */
    public void onBuyButtonClick(View view) {
        Intent intent = new Intent(context, BuyBallsActivity.class);
        intent.putExtra(FROM, AndroidLauncherFragment.class);
        intent.putExtra("lvl_number", mCurrentLvl);
        finish();
        startActivity(intent);
    }

    @Override
    public void exit() {
    }

    /**
     * Precondition: the key must exist in the purchased-items map, because the result of get is
     * dereferenced without a check.
     */
    private boolean isPurchaseUnlock(String purchasedItemKey) {
        return mSettings.getPurchasedItems().get(purchasedItemKey).mIsUnlock;
    }

    /**
     * Builds a smart banner pinned to the bottom of percent_layout and loads it with one AdRequest
     * kept by the application, so later activities reuse it.
     */
    private void loadAds() {
        // Retrieve the layout.
        layout = findViewById(R.id.percent_layout);

        // Layout params for the ad view inside the PercentFrameLayout
        PercentFrameLayout.LayoutParams adParams = new PercentFrameLayout.LayoutParams(
                // Width of the view
                PercentFrameLayout.LayoutParams.WRAP_CONTENT,
                // Height of the view
                PercentFrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Place the ad at the bottom of the layout
        adParams.gravity = Gravity.BOTTOM;

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = NineMovesApplication.get().getAdRequest();
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
            NineMovesApplication.get().setAdRequest(adRequest);
        }

        // Attach the ad view to the root layout.
        layout.addView(mAdView, adParams);

        mAdView.loadAd(adRequest);
    }

    @Override
    public int setTime(final int mil) {
        //incoming time in mSec
        mProgress = mil;
        final int progressInSeconds = mProgress / 1000;
        mSeekBar.setProgress(progressInSeconds);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Integer division has already dropped the milliseconds, so 59999 ms counts as 59
                // seconds and shows "0:01".
                int showTime = PROGRESS_SHOWING_TIME - progressInSeconds;
                int min = showTime / 60;        //minutes
                int sec = showTime % 60;       //seconds

                mTime.setText(String.format("%d:%02d", min, sec));
            }
        });
        return 0;
    }

    @Override
    public void startActivity(BallsGame.Navigations activity) {
        Intent intent = new Intent();

        boolean isShowTips = false;
        // Assumes levelMap holds an entry for the current level; both branches dereference it.
        Level level = levelMap.get(mCurrentLvl);


        if (!isPurchaseUnlock("9moves_disable_ads")) {
            //Increase ad counters for every finished game
            mSettings.setDisableAdsCounter(mSettings.getDisableAdsCounter() + 1);
            mSettings.setAdBannerCounter(mSettings.getAdBannerCounter() + 1);
        }
        if (activity == BallsGame.Navigations.FAIL_ACTIVITY) {
            // With tips turned off, the fail count stays unchanged and SHOW_TIPS is sent as false.
            if (mSettings.isShowTips()) {
                // Trace from a count of 0: losses 1 to 5 raise it to 5, and loss 6 shows the first
                // tip and resets it to 0. After that, losses 1 to 15 raise it to 15 and loss 16
                // shows the next tip.
                int fails = level.getFailsCount();

                // The first tip on a level comes after FIRST_TIP_FAILS_COUNT fails and later tips
                // after TIP_FAILS_COUNT; the count goes back to 0 each time a tip is shown.
                if (!level.isTipsWasDisplayOneTime()) {
                    //tips not displayed yet for current level:
                    //show them after FIRST_TIP_FAILS_COUNT fails
                    if (level.getFailsCount() < FIRST_TIP_FAILS_COUNT) {
                        level.setFailsCount(fails + 1);
                    } else {
                        isShowTips = true;
                        level.setTipsWasDisplayOneTime(true);
                        level.setFailsCount(0);
                    }
                } else {
                    //check max retries count to show tips
                    if (level.getFailsCount() < TIP_FAILS_COUNT) {
                        level.setFailsCount(fails + 1);
                    } else {
                        isShowTips = true;
                        level.setFailsCount(0);
                    }
                }
            }

            intent = new Intent(context, LossActivity.class);

            if (isShowTips) {
                intent.putExtra(SHOW_TIPS, true);
            } else {
                intent.putExtra(SHOW_TIPS, false);
            }

        } else if (activity == BallsGame.Navigations.WIN_ACTIVITY) {
            //check user bestScore for current level
            int timeScore = level.getTimeScore();

            // Every level except the last opens WinActivity and unlocks the next entry; the last
            // level opens EndGameActivity and never reads entry LEVELS_COUNT + 1.
            if (mCurrentLvl != LevelData.LEVELS_COUNT) {
                intent = new Intent(context, WinActivity.class);
                //if user finishes the FIRST level for the first time, ask to show services
                if (mCurrentLvl == FIRST_LEVEL) {
                    // Level 2 is still locked only the first time level 1 is won, so this check
                    // must come before the unlock below.
                    if (!levelMap.get(mCurrentLvl + 1).isAvailable()) {
                        intent.putExtra(SHOW_SERVICES, true);
                    }
                }


                //mark next level as available
                levelMap.get(mCurrentLvl + 1).setAvailable(true);

            } else {     //show end game activity
                intent = new Intent(context, EndGameActivity.class);
            }
            //if user time is better then bestScore record it to statistic
            if (timeScore < PROGRESS_SHOWING_TIME * 1000 - mProgress) {
                level.setTimeScore(PROGRESS_SHOWING_TIME * 1000 - mProgress);
                intent.putExtra(TIME_SCORE, PROGRESS_SHOWING_TIME * 1000 - mProgress);
            }
        }


        // Persisted before finishing, so the result screen reads the updated level list and
        // counters.
        mStatistic.setLevels(levelMap);
        NineMovesApplication.get().saveStatistic(mStatistic);
        NineMovesApplication.get().saveSettings(mSettings);
        intent.putExtra(FROM, AndroidLauncherFragment.class);
        intent.putExtra("lvl_number", mCurrentLvl);
        // Finishing first removes this level from the back stack, so pressing back on the result
        // screen does not return to the finished game.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            // layout is non-null here because loadAds sets it together with mAdView.
            layout.removeAllViews();
            mAdView.setAdListener(null);
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-reads settings and statistics from the application on every resume; levelMap is not
        // refreshed here and keeps the map loaded in onCreate.
        mSettings = NineMovesApplication.get().getSettings();
        mStatistic = NineMovesApplication.get().getStatistic();
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override

    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
}
