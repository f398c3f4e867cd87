/*
 * Works the same way as ExtraLevelsFragment, but for the six buttons with ids button_level_41 to
 * button_level_46. It inflates fragment_extra_levels_2 and maps button ids to level keys through
 * Constants.LVL_MATCHER_40. Statistics are reloaded on each resume to colour the available levels
 * green, and a click either starts AndroidLauncherFragment with lvl_number or shows
 * LockedLevelDialog.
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

public class ExtraLevelsFragment2 extends Fragment {

    private View view;
    private Map<Integer, Level> mLevels;

    public static ExtraLevelsFragment2 newInstance() {
        return new ExtraLevelsFragment2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_extra_levels_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so levels unlocked while away show as available when the user
        // returns.
        mLevels = NineMovesApplication.get().getStatistic().getLevels();
        initButtons();
    }

    @BindView(R.id.button_level_41) Button buttonLevel41;
    @BindView(R.id.button_level_42) Button buttonLevel42;
    @BindView(R.id.button_level_43) Button buttonLevel43;
    @BindView(R.id.button_level_44) Button buttonLevel44;
    @BindView(R.id.button_level_45) Button buttonLevel45;
    @BindView(R.id.button_level_46) Button buttonLevel46;

    @OnClick({
            R.id.button_level_41,
            R.id.button_level_42,
            R.id.button_level_43,
            R.id.button_level_44,
            R.id.button_level_45,
            R.id.button_level_46,
    })
    void onClickLevel(View v) {
        // The label must be the level number in digits, for example "43", or Integer.valueOf
        // throws; the fresh level map must also hold that key.
        String lvl = ((TextView) v).getText().toString();
        boolean isAvailable = NineMovesApplication.get().getStatistic().getLevels().get(Integer.valueOf(lvl)).isAvailable();
        if (isAvailable) {
            Intent intent = new Intent(getContext(), AndroidLauncherFragment.class);
            // The level travels to the game activity as an int extra named lvl_number.
            intent.putExtra("lvl_number", Integer.parseInt(lvl));
            startActivity(intent);
        } else {
            // A locked level opens the dialog with the last available level from StatisticUtils,
            // tagged "dialog".
            LockedLevelDialog.newInstance(StatisticUtils.getLastAvailableLevel()).show(getActivity()
                    .getSupportFragmentManager(), "dialog");
        }
    }

    private void initButtons() {
        List<Integer> buttonIds = new ArrayList<>();

        buttonIds.add(R.id.button_level_41);
        buttonIds.add(R.id.button_level_42);
        buttonIds.add(R.id.button_level_43);
        buttonIds.add(R.id.button_level_44);
        buttonIds.add(R.id.button_level_45);
        buttonIds.add(R.id.button_level_46);

        for (Integer buttonId: buttonIds) {
            Button btn = view.findViewById(buttonId);
            Level level = mLevels.get(Constants.LVL_MATCHER_40.get(buttonId));

            // Only available levels are changed; a locked button keeps its layout background.
            if (level.isAvailable()) {
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_level_button_green));
            }
        }
    }
}
