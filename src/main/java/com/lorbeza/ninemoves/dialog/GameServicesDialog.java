/*
 * Builds a yes/no alert whose text comes from string resources. Yes hands off to the host's
 * enableServices and then closes the dialog, so the host decides what enabling means.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;

/**
 * Offers to turn game services on; the yes button requires the hosting activity to implement
 * IEnableGameServices. The no button just closes the dialog.
 */
public class GameServicesDialog extends DialogFragment {

    /**
     * Takes no arguments, so there is nothing to restore when the fragment is re-created.
     */
    public static GameServicesDialog newInstance() {
        return new GameServicesDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setMessage(getString(R.string.game_services_dialog_message));

        // No only dismisses and leaves the setting as it was.
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_no_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The host is cast to IEnableGameServices, so an activity that does not implement it
        // throws ClassCastException when yes is pressed.
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_yes_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((IEnableGameServices) getActivity()).enableServices();
                // Runs after enableServices returns.
                dialog.dismiss();
            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }
}
