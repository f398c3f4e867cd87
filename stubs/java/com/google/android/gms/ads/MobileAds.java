/* Stand-in for AdMob (Google Mobile Ads): starting the SDK; there is no ad server here. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
