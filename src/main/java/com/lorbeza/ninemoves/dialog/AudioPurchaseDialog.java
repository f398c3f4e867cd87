/*
 * Alert dialog offering to preview or buy a soundtrack. newInstance stores the audio number and
 * SKU in the fragment arguments, which onCreateDialog reads back; arguments set this way survive
 * the fragment being re-created. The preview button calls IPreviewAudio and the buy button calls
 * IMakePurchase on the host activity. The host must implement both interfaces, or the click throws
 * ClassCastException.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;

public class AudioPurchaseDialog extends DialogFragment {
    protected static final String MUSIC_NUMBER_KEY = "music_number";
    public static final String SKU = "SKU";

    public static AudioPurchaseDialog newInstance(final int audioNumber, String sku) {
        AudioPurchaseDialog frag = new AudioPurchaseDialog();
        Bundle args = new Bundle();
        args.putInt(MUSIC_NUMBER_KEY, audioNumber);
        args.putString(SKU, sku);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // If the fragment was built without arguments, getArguments returns null and this line
        // throws NullPointerException. A missing key alone yields 0 here and null for the SKU.
        final int audioNumber = getArguments().getInt(MUSIC_NUMBER_KEY);
        final String sku = getArguments().getString(SKU);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder.setTitle(getString(R.string.button_settings_title));

        // set dialog message

        alertDialogBuilder
                .setMessage(getString(R.string.preview_sound_dialog_message));

        // The negative slot carries the positive-button label and triggers the preview, while the
        // positive slot holds the buy action; both dismiss the dialog afterwards.
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_positive_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((IPreviewAudio) getActivity()).previewAudio(audioNumber);
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_buy_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((IMakePurchase) getActivity()).makePurchase(sku);
                dialog.dismiss();
            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }
}
