/*
 * Builds a two-button alert in onCreateDialog, with the text read from string resources when the
 * dialog is created. The buy button hands off to the host activity's purchase method and then
 * closes the dialog, so this fragment holds no purchase state of its own.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.activity.GameOverActivity;

/**
 * Offers to buy the disable-ads item; the hosting activity must be a GameOverActivity, whose
 * makeDisableAdsPurchase the buy button calls. The other button just closes the dialog.
 */
public class DisableAdsDialog extends DialogFragment {

    /**
     * No arguments are put in a bundle, so nothing has to survive re-creation.
     */
    public static DisableAdsDialog newInstance() {
        return new DisableAdsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setMessage(getString(R.string.disable_ads_dialog_message));

        // The negative button only dismisses; no purchase is started.
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_no_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // getActivity is cast to GameOverActivity, so showing this dialog from any other activity
        // throws ClassCastException when buy is pressed.
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_buy_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((GameOverActivity) getActivity()).makeDisableAdsPurchase();
                // The dialog closes only after makeDisableAdsPurchase has returned.
                dialog.dismiss();
            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }
}
