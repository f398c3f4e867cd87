/*
 * Single-button alert telling the player a level is locked, with no title. The level number
 * travels from newInstance through the fragment arguments and is formatted into the message
 * string. The only button just dismisses the dialog.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;

public class LockedLevelDialog extends DialogFragment {
    private static final String LEVEL_NUMBER_KEY = "level_number";

    public static LockedLevelDialog newInstance(int levelNumber) {
        LockedLevelDialog frag = new LockedLevelDialog();
        Bundle args = new Bundle();
        args.putInt(LEVEL_NUMBER_KEY, levelNumber);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Only newInstance writes this private key; if the key is absent, Bundle.getInt returns 0,
        // which would then appear in the message.
        int levelNumber = getArguments().getInt(LEVEL_NUMBER_KEY);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        // set dialog message
        String formattedMessage = String.format(getString(R.string.locked_level_dialog_message), levelNumber);
        alertDialogBuilder
                .setMessage(formattedMessage);

        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_positive_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }

}
