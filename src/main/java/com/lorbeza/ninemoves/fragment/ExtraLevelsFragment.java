/*
 * Shows a grid of level buttons with ids button_level_21 to button_level_40, marks the ones the
 * player may play, and starts the game screen for a chosen level. Each time the fragment resumes,
 * it reloads the level map from the application's statistics and runs initButtons, which finds
 * each button's level through Constants.LVL_MATCHER. A click reads the level number from the
 * button's text and checks that level again in fresh statistics. It then either launches
 * AndroidLauncherFragment with the number as the extra lvl_number or shows LockedLevelDialog.
 */
package com.lorbeza.ninemoves.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.AndroidLauncherFragment;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.LockedLevelDialog;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.utils.Constants;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.StatisticUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExtraLevelsFragment extends Fragment {

    private View view;
    /**
     * Level data keyed by level number and replaced on every onResume; initButtons reads it, while
     * onClickLevel fetches the levels anew.
     */
    private Map<Integer, Level> mLevels;

    public static ExtraLevelsFragment newInstance() {
        return new ExtraLevelsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_extra_levels, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means that each return to this screen, for
        // example after playing a level, recolours the buttons from the current statistics.
        mLevels = NineMovesApplication.get().getStatistic().getLevels();
        initButtons();
    }

    /**
     * ButterKnife.bind in onCreateView fills these fields, but initButtons finds the buttons by id
     * instead of using them.
     */
    @BindView(R.id.button_level_21) Button buttonLevel21;
    @BindView(R.id.button_level_22) Button buttonLevel22;
    @BindView(R.id.button_level_23) Button buttonLevel23;
    @BindView(R.id.button_level_24) Button buttonLevel24;
    @BindView(R.id.button_level_25) Button buttonLevel25;
    @BindView(R.id.button_level_26) Button buttonLevel26;
    @BindView(R.id.button_level_27) Button buttonLevel27;

    @BindView(R.id.button_level_28) Button buttonLevel28;
    @BindView(R.id.button_level_29) Button buttonLevel29;
    @BindView(R.id.button_level_30) Button buttonLevel30;
    @BindView(R.id.button_level_31) Button buttonLevel31;
    @BindView(R.id.button_level_32) Button buttonLevel32;
    @BindView(R.id.button_level_33) Button buttonLevel33;
    @BindView(R.id.button_level_34) Button buttonLevel34;
    @BindView(R.id.button_level_35) Button buttonLevel35;

    @BindView(R.id.button_level_36) Button buttonLevel36;
    @BindView(R.id.button_level_37) Button buttonLevel37;
    @BindView(R.id.button_level_38) Button buttonLevel38;
    @BindView(R.id.button_level_39) Button buttonLevel39;
    @BindView(R.id.button_level_40) Button buttonLevel40;

    @OnClick({
            R.id.button_level_21,
            R.id.button_level_22,
            R.id.button_level_23,
            R.id.button_level_24,
            R.id.button_level_25,
            R.id.button_level_26,
            R.id.button_level_27,

            R.id.button_level_28,
            R.id.button_level_29,
            R.id.button_level_30,
            R.id.button_level_31,
            R.id.button_level_32,
            R.id.button_level_33,
            R.id.button_level_34,
            R.id.button_level_35,

            R.id.button_level_36,
            R.id.button_level_37,
            R.id.button_level_38,
            R.id.button_level_39,
            R.id.button_level_40,
    })
    void onClickLevel(View v) {
        // The button's own label is the level number, so it must be plain digits: the text "27"
        // gives key 27, while any other label makes Integer.valueOf throw NumberFormatException.
        // The map must hold an entry for that number.
        String lvl = ((TextView) v).getText().toString();
        boolean isAvailable = NineMovesApplication.get().getStatistic().getLevels().get(Integer.valueOf(lvl)).isAvailable();
        if (isAvailable) {
            Intent intent = new Intent(getContext(), AndroidLauncherFragment.class);
            // The game activity receives the level as an int under the key lvl_number.
            intent.putExtra("lvl_number", Integer.parseInt(lvl));
            startActivity(intent);
        } else {
            // For a locked level, the dialog gets StatisticUtils.getLastAvailableLevel() and is
            // shown under the tag "dialog".
            LockedLevelDialog.newInstance(StatisticUtils.getLastAvailableLevel()).show(getActivity()
                    .getSupportFragmentManager(), "dialog");
        }
    }

    private void initButtons() {
        List<Integer> buttonIds = new ArrayList<>();

        buttonIds.add(R.id.button_level_21);
        buttonIds.add(R.id.button_level_22);
        buttonIds.add(R.id.button_level_23);
        buttonIds.add(R.id.button_level_24);
        buttonIds.add(R.id.button_level_25);
        buttonIds.add(R.id.button_level_26);
        buttonIds.add(R.id.button_level_27);

        buttonIds.add(R.id.button_level_28);
        buttonIds.add(R.id.button_level_29);
        buttonIds.add(R.id.button_level_30);
        buttonIds.add(R.id.button_level_31);
        buttonIds.add(R.id.button_level_32);
        buttonIds.add(R.id.button_level_33);
        buttonIds.add(R.id.button_level_34);
        buttonIds.add(R.id.button_level_35);

        buttonIds.add(R.id.button_level_36);
        buttonIds.add(R.id.button_level_37);
        buttonIds.add(R.id.button_level_38);
        buttonIds.add(R.id.button_level_39);
        buttonIds.add(R.id.button_level_40);

        for (Integer buttonId: buttonIds) {
            Button btn = view.findViewById(buttonId);
            // Constants.LVL_MATCHER turns the button id into the key for mLevels; each listed id
            // is expected to map to a level that is present.
            Level level = mLevels.get(Constants.LVL_MATCHER.get(buttonId));

            // Only available levels change, to the green selector. Other buttons keep the
            // background they already have, so a button turned green on an earlier resume stays
            // green.
            if (level.isAvailable()) {
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_level_button_green));
            }
        }
    }
}
