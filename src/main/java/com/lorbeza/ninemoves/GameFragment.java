/*
 * Hosts the libGDX game inside an Android fragment. newInstance stores the level in the arguments
 * bundle and keeps the handler. onCreateView reads the saved settings and turns unlocked in-app
 * ball purchases into ball types. It then packs everything into GameSettings and starts a
 * BallsGame in a libGDX view.
 */
package com.lorbeza.ninemoves;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.lorbeza.ninemoves.activity.BuyBallsActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.Constants;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.util.ArrayList;
import java.util.List;

import levels.SuperBallsData;

public class GameFragment extends AndroidFragmentApplication {
    public static final String LEVEL = "level";
    BallsGame applicationListener;
    private AndroidHandler mAndroidHandler;

    /**
     * The level is kept in the arguments bundle, while the handler is kept only in a field.
     */
    public static GameFragment newInstance(int levelNumber, AndroidHandler androidHandler) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putInt(LEVEL, levelNumber);
        fragment.setAndroidHandler(androidHandler);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAndroidHandler(AndroidHandler mAndroidHandler) {
        this.mAndroidHandler = mAndroidHandler;
    }

    /**
     * Reads the unlock flag of the purchase record stored under itemName, and expects that record
     * to exist.
     */
    private boolean isPurchaseUnlock(Settings settings, String itemName) {
        return settings.getPurchasedItems().get(itemName).mIsUnlock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int level = getArguments().getInt(LEVEL);
        Settings settings = NineMovesApplication.get().getSettings();
        // Filled from the unlocked BALLS_MATCHER keys, in the map's key order. An unlocked key
        // that matches none of the names below adds nothing.
        List<SuperBallsData.BallType> purchaseSuperBallsType = new ArrayList<SuperBallsData.BallType>();
        for (String key : BuyBallsActivity.BALLS_MATCHER.keySet()) {
            if (isPurchaseUnlock(settings, key)) {
                if(key.equals("inapp_purchase_hand_ball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.TIMESTOP);
                } else  if(key.equals("inapp_purchase_armor_ball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.STRONG);
                } else  if(key.equals("inapp_purchase_wind_ball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.FAST);
                } else  if(key.equals("inapp_purchase_magnet_ball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.MAGNET);
                } else  if(key.equals("inapp_purchase_snowflake_ball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.SNOWFLAKE);
                } else  if(key.equals("inapp_purchase_fireball")) {
                    purchaseSuperBallsType.add(SuperBallsData.BallType.FIRE);
                }
            }
        }
        // The stored theme is mapped through THEME_MATCHER to a theme number before it is passed
        // on.
        GameSettings gameSettings = new GameSettings(Constants.THEME_MATCHER.get(settings.getCurrentTheme()) , settings.getSoundtrack(), settings.isMuteSound(), settings.getBackground(), settings.getBackgroundPath(), purchaseSuperBallsType);
        applicationListener = new BallsGame(mAndroidHandler, level, gameSettings);
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        // Accelerometer and compass are turned off, and the wakelock keeps the screen on while the
        // game runs.
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        configuration.useWakelock = true;
        // Returns the view that libGDX creates to run and render applicationListener.
        return initializeForView(applicationListener, configuration);
    }
}
