/* Stand-in for AdMob (Google Mobile Ads): a listener to an AdView's ad events. */
package com.google.android.gms.ads;

public abstract class AdListener {
}
