/*
 * Alert announcing a new feature, whose name reaches onCreateDialog through the fragment
 * arguments. Both buttons show the after-game layout and hide the purchase image in the host
 * activity before dismissing. The view button first maps the name to a screen: soundtrack names
 * open AudioActivity, background names open BackgroundActivity, and colour theme names open
 * ThemesActivity. The chosen screen is started with the name as the "feature" extra. A name
 * outside these lists opens nothing, but the layout change still happens.
 */
package com.lorbeza.ninemoves.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.activity.AudioActivity;
import com.lorbeza.ninemoves.activity.BackgroundActivity;
import com.lorbeza.ninemoves.activity.ThemesActivity;

public class NewFeatureDialog extends DialogFragment {
    public static final String FEATURE_KEY = "feature";

    public static NewFeatureDialog newInstance(String featureName) {
        NewFeatureDialog frag = new NewFeatureDialog();
        Bundle args = new Bundle();
        args.putString(FEATURE_KEY, featureName);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final String featureName = getArguments().getString(FEATURE_KEY);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        // set dialog message
        String formattedMessage = String.format(getString(R.string.new_feature_dialog_message));
        // The message comes from String.format with no arguments, so the resource text is used as
        // is except for format escapes; a %% becomes %, and a conversion such as %d would throw.
        alertDialogBuilder.setMessage(formattedMessage);
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_positive_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both views must exist in the host's layout; otherwise findViewById returns null
                // and setVisibility throws.
                getActivity().findViewById(R.id.after_game_layout).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.purchase_image).setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_view_button_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = null;
                // The checks are separate ifs rather than else-if, but the name lists don't
                // overlap, so at most one sets the intent; e.g. "background_3" picks
                // BackgroundActivity and "soundtrack_3" leaves i null.
                if ("soundtrack_1".equals(featureName) || "soundtrack_2".equals(featureName) || "soundtrack_4".equals(featureName)) {
                    i = new Intent(getActivity(), AudioActivity.class);
                }
                if ("background_1".equals(featureName) || "background_2".equals(featureName) || "background_3".equals(featureName) || "background_4".equals(featureName)) {
                    i = new Intent(getActivity(), BackgroundActivity.class);
                }

                if ("color_theme_1".equals(featureName) || "color_theme_2".equals(featureName) || "color_theme_3".equals(featureName)) {
                    i = new Intent(getActivity(), ThemesActivity.class);
                }

                // With no match, no activity starts, and the code falls through to the same layout
                // change and dismiss.
                if (i != null) {
                    // The literal "feature" has the same value as FEATURE_KEY.
                    i.putExtra("feature", featureName);
                    startActivity(i);
                }
                getActivity().findViewById(R.id.after_game_layout).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.purchase_image).setVisibility(View.GONE);
                dialog.dismiss();

            }
        });
        // create alert dialog
        return alertDialogBuilder.create();
    }

}
