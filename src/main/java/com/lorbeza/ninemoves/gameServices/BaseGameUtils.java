package com.lorbeza.ninemoves.gameServices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Helpers for game services sign-in: whether the Play Games app is installed, and handling of a
 * failed connection.
 */
public class BaseGameUtils {

    private static final String PLAY_GAMES_PACKAGE = "com.google.android.play.games";

    /**
     * Asks the PackageManager whether the Play Games app is installed.
     */
    public static boolean isPlayGamesInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(PLAY_GAMES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the result's resolution for requestCode when it has one; if starting it fails the
     * client reconnects. Without a resolution the fallback message is shown in a dialog.
     *
     * @return whether a resolution was started
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
                                                   ConnectionResult result, int requestCode,
                                                   String fallbackErrorString) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                client.connect();
                return false;
            }
        }
        new AlertDialog.Builder(activity).setMessage(fallbackErrorString)
                .setNeutralButton(android.R.string.ok, null).create().show();
        return false;
    }
}
