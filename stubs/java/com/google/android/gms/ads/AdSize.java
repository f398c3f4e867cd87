/* Stand-in for AdMob (Google Mobile Ads): the size of a banner. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
