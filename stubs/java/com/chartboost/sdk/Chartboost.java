/*
 * Stand-in for the Chartboost SDK: a plain ad service. The lifecycle calls keep nothing; an
 * interstitial is "shown" when the delegate allows it, and back closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {
    private static ChartboostDelegate delegate;
    private static String shownLocation;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void showInterstitial(String location) {
        if (delegate == null || delegate.shouldDisplayInterstitial(location)) {
            shownLocation = location;
            if (delegate != null) {
                delegate.didDisplayInterstitial(location);
            }
        }
    }

    /** Closes a shown interstitial; false when none is showing. */
    public static boolean onBackPressed() {
        if (shownLocation == null) {
            return false;
        }
        String location = shownLocation;
        shownLocation = null;
        if (delegate != null) {
            delegate.didDismissInterstitial(location);
            delegate.didCloseInterstitial(location);
        }
        return true;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
