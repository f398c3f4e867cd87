/*
 * The application object the manifest names. It keeps what the screens share: the one Checkout
 * Billing, the one AdRequest and the one GoogleApiClient, and hands Settings, Statistic and
 * GameAchievements to and from UserPreferences. ImageLoader is initialised here, at start.
 */
package com.lorbeza.ninemoves.utils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorbeza.ninemoves.preferences.GameAchievements;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.preferences.UserPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.solovyev.android.checkout.Billing;

public class NineMovesApplication extends Application {

    /**
     * The store's public key is not part of the code. Checkout needs a non-empty key, and this
     * placeholder is no key at all, so Checkout verifies no purchase and every purchase stays
     * unpaid.
     */
    private static final String STORE_PUBLIC_KEY = "STORE_PUBLIC_KEY_NOT_IN_CODE";

    private static NineMovesApplication instance;

    private Billing mBilling;
    private AdRequest mAdRequest;
    private GoogleApiClient mClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        mBilling = new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return STORE_PUBLIC_KEY;
            }
        });
    }

    public static NineMovesApplication get() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Settings getSettings() {
        return UserPreferences.getSettings();
    }

    public void saveSettings(Settings settings) {
        UserPreferences.saveSettings(settings);
    }

    public Statistic getStatistic() {
        return UserPreferences.getStatistic();
    }

    public void saveStatistic(Statistic statistic) {
        UserPreferences.saveStatistic(statistic);
    }

    public GameAchievements getAchievements() {
        return UserPreferences.getAchievements();
    }

    public void saveAchievements(GameAchievements achievements) {
        UserPreferences.saveAchievements(achievements);
    }

    public AdRequest getAdRequest() {
        return mAdRequest;
    }

    public void setAdRequest(AdRequest adRequest) {
        mAdRequest = adRequest;
    }

    public GoogleApiClient getClient() {
        return mClient;
    }

    public void setClient(GoogleApiClient client) {
        mClient = client;
    }

    public Billing getBilling() {
        return mBilling;
    }
}
