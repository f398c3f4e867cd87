/*
 * Writes every Chartboost ad lifecycle callback to the Android log and approves every request and
 * display. All the behavior lives in the public delegate field, an anonymous ChartboostDelegate
 * whose overrides build a message and pass it to addToUILog, which emits it at info level. The
 * outer class overrides nothing itself, so registering an AdsDelegateLogs instance keeps the base
 * delegate behavior; logging happens only when its delegate field is the object given to the SDK.
 */
package com.lorbeza.ninemoves.gameServices;

import android.util.Log;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class AdsDelegateLogs extends ChartboostDelegate {

    /**
     * The log tag used by addToUILog. didInitialize repeats the same text as a literal instead of
     * reading this field.
     */
    private String TAG = "Chartboost";

    /**
     * The object to register with the SDK. Its callbacks reach the outer instance's addToUILog and
     * TAG, so it holds a reference to that instance.
     */
    public ChartboostDelegate delegate = new ChartboostDelegate() {

        public boolean shouldRequestInterstitial(final String location) {
            addToUILog("Should request interstitial at " + location + "?");
            return true;
        }

        public boolean shouldDisplayInterstitial(final String location) {
            addToUILog("Should display interstitial at " + location + "?");
            return true;
        }

        public void didCacheInterstitial(final String location) {
            addToUILog("Interstitial cached at " + location);
        }

        public void didFailToLoadInterstitial(final String location, CBError.CBImpressionError error) {
            // error.name() gives the enum constant's name, so the log shows the failure code
            // rather than a description.
            addToUILog("Interstitial failed to load at " + location + " with error: " + error.name());
        }

        public void didDismissInterstitial(final String location) {
            addToUILog("Interstitial dismissed at " + location);
        }

        public void didCloseInterstitial(final String location) {
            addToUILog("Interstitial closed at " + location);
        }

        public void didClickInterstitial(final String location) {
            addToUILog("Interstitial clicked at " + location);
        }

        public void didDisplayInterstitial(final String location) {
            addToUILog("Interstitial displayed at " + location);
        }

        public void didFailToRecordClick(final String uri, CBError.CBClickError error) {
            // The uri can be null, and the message then shows the literal text "null".
            addToUILog("Failed to record click " + (uri == null ? "null" : uri) + ", error: " + error.name());
        }

        public boolean shouldDisplayRewardedVideo(final String location) {
            addToUILog("Should display rewarded video at " + location + "?");
            return true;
        }

        public void didCacheRewardedVideo(final String location) {
            addToUILog("Did cache rewarded video " + location);
        }

        public void didFailToLoadRewardedVideo(final String location, CBError.CBImpressionError error) {
            addToUILog("Rewarded Video failed to load at " + location + " with error: " + error.name());
        }

        public void didDismissRewardedVideo(final String location) {
            addToUILog("Rewarded video dismissed at " + location);
        }

        public void didCloseRewardedVideo(final String location) {
            addToUILog("Rewarded video closed at " + location);
        }

        public void didClickRewardedVideo(final String location) {
            addToUILog("Rewarded video clicked at " + location);
        }

        // reward is the amount the SDK reports for the completed video, and it is only logged
        // here; nothing grants it.
        public void didCompleteRewardedVideo(final String location, final int reward) {
            addToUILog("Rewarded video completed at " + location + "for reward: " + reward);
        }

        public void didDisplayRewardedVideo(final String location) {
            addToUILog("Rewarded video displayed at " + location);
        }

        public void willDisplayVideo(final String location){
            addToUILog("Will display rewarded video at " + location);
        }

        public void didCacheInPlay(final String location) {
            addToUILog("In Play loaded at " + location);
        }

        public void didFailToLoadInPlay(final String location, CBError.CBImpressionError error) {
            // Unlike the other failure handlers, this one appends error through string conversion
            // instead of calling name().
            addToUILog("In play failed to load at " + location + ", with error: " + error);
        }

        public void didInitialize() {
            // This bypasses addToUILog and writes with a hard-coded tag, so changing TAG does not
            // affect this message.
            Log.i("Chartboost","Chartboost SDK is initialized and ready!");
        }


    };

    /**
     * The single output point for every callback except didInitialize. Changing where these
     * messages go means changing only this method.
     */
    private void addToUILog(String message) {
        Log.i(TAG, message);
    }


}
