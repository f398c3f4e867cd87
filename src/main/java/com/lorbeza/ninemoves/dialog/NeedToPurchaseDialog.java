/*
 * Alert telling the player that an item tied to a level must be bought, and offering to buy it.
 * newInstance packs the level number and SKU into the arguments, and onCreateDialog formats the
 * number into the locked-item message. The negative button only dismisses. The positive button
 * casts the host activity to IMakePurchase and passes the SKU, so the host must implement that
 * interface.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.R;

public class NeedToPurchaseDialog extends DialogFragment {
    private static final String LEVEL_NUMBER_KEY = "level_number";
    public static final String SKU = "SKU";

    public static NeedToPurchaseDialog newInstance(final int levelNumber, String sku) {
        NeedToPurchaseDialog frag = new NeedToPurchaseDialog();
        Bundle args = new Bundle();
        args.putInt(LEVEL_NUMBER_KEY, levelNumber);
        args.putString(SKU, sku);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The level number is used only for the message text; the purchase uses the SKU alone,
        // which is null if it was never put into the arguments.
        int levelNumber = getArguments().getInt(LEVEL_NUMBER_KEY);
        final String sku = getArguments().getString(SKU);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        // set dialog message
        String formattedMessage = String.format(getString(R.string.locked_item_dialog_message), levelNumber);

        alertDialogBuilder.setTitle(getString(R.string.button_settings_title));
        alertDialogBuilder.setMessage(formattedMessage);
        // The negative button reuses the positive-button label string but only closes the dialog,
        // without starting a purchase.
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_positive_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_buy_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((IMakePurchase) getActivity()).makePurchase(sku);
                // The dialog closes right after handing the SKU to the activity; the rest of the
                // purchase is left to the activity.
                dialog.dismiss();

            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }

}
