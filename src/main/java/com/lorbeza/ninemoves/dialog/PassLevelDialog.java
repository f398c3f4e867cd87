package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;

/**
 * Offers to pass the level by sharing the game. The share chooser is started by the hosting
 * activity with request code 1, so its result (0) reaches that activity's onActivityResult, which
 * unlocks the next level. The other button just closes the dialog.
 */
public class PassLevelDialog extends DialogFragment {
    public static PassLevelDialog newInstance() {
        return new PassLevelDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setMessage(getString(R.string.pass_level_dialog_message));

        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_no_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.button_share_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String message = String.format(getString(R.string.share_message_main_menu), getString(R.string.sharing_url));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Started from the activity, not the fragment, so the request code stays 1.
                getActivity().startActivityForResult(Intent.createChooser(sharingIntent, "Share"), 1);
                dialog.dismiss();
            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }
}
