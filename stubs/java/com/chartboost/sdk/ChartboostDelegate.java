/* Stand-in for the Chartboost SDK: the delegate told about interstitials; the defaults allow all. */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public boolean shouldDisplayInterstitial(String location) {
        return true;
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCloseInterstitial(String location) {
    }
}
