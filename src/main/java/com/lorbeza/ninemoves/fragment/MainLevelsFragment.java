/*
 * Shows the twenty main levels as buttons in a table and starts the game for a level the player
 * has unlocked. A click reads the level number from the button's text and looks it up in the
 * application's statistic. It then either launches AndroidLauncherFragment with that number or
 * shows a dialog naming the last available level. Each onResume repaints unlocked levels green
 * from the same statistic, and if any button has no level entry, the stored statistic is replaced
 * with a new one.
 */
package com.lorbeza.ninemoves.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.AndroidLauncherFragment;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.LockedLevelDialog;
import com.lorbeza.ninemoves.preferences.Level;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;
import com.lorbeza.ninemoves.utils.StatisticUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MainLevelsFragment extends Fragment {
    @BindView(R.id.button_level_1)
    Button buttonLevel1;
    @BindView(R.id.button_level_10)
    Button buttonLevel10;
    @BindView(R.id.button_level_11)
    Button buttonLevel11;
    @BindView(R.id.button_level_12)
    Button buttonLevel12;
    @BindView(R.id.button_level_13)
    Button buttonLevel13;
    @BindView(R.id.button_level_14)
    Button buttonLevel14;
    @BindView(R.id.button_level_15)
    Button buttonLevel15;
    @BindView(R.id.button_level_16)
    Button buttonLevel16;
    @BindView(R.id.button_level_17)
    Button buttonLevel17;
    @BindView(R.id.button_level_18)
    Button buttonLevel18;
    @BindView(R.id.button_level_19)
    Button buttonLevel19;
    @BindView(R.id.button_level_2)
    Button buttonLevel2;
    @BindView(R.id.button_level_20)
    Button buttonLevel20;
    @BindView(R.id.button_level_3)
    Button buttonLevel3;
    @BindView(R.id.button_level_4)
    Button buttonLevel4;
    @BindView(R.id.button_level_5)
    Button buttonLevel5;
    @BindView(R.id.button_level_6)
    Button buttonLevel6;
    @BindView(R.id.button_level_7)
    Button buttonLevel7;
    @BindView(R.id.button_level_8)
    Button buttonLevel8;
    @BindView(R.id.button_level_9)
    Button buttonLevel9;

    /**
     * Root view from onCreateView, kept because setAvailableButtons finds the table in it;
     * onResume comes after onCreateView, so it is set by then.
     */
    private View view;

    public static MainLevelsFragment newInstance() {
        return new MainLevelsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_levels, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Precondition: each button's text is its level number. For example, text 7 looks up key 7,
     * and if that level is available the activity starts with extra lvl_number 7. Text that is not
     * a number throws in Integer.valueOf.
     */
    @OnClick({R.id.button_level_1, R.id.button_level_2, R.id.button_level_3, R.id.button_level_4, R.id.button_level_5,
            R.id.button_level_6, R.id.button_level_7, R.id.button_level_8, R.id.button_level_9, R.id.button_level_10,
            R.id.button_level_11, R.id.button_level_12, R.id.button_level_13, R.id.button_level_14, R.id.button_level_15,
            R.id.button_level_16, R.id.button_level_17, R.id.button_level_18, R.id.button_level_19, R.id.button_level_20})
    void onClickLevel(View v) {
        String lvl = ((TextView) v).getText().toString();
        Level level = NineMovesApplication.get().getStatistic().getLevels().get(Integer.valueOf(lvl));
        if (level.isAvailable()) {
            Intent intent = new Intent(getContext(), AndroidLauncherFragment.class);
            intent.putExtra("lvl_number", Integer.parseInt(lvl));
            startActivity(intent);
        } else {
            // For a locked level the game is not started; the dialog gets the last available level
            // number from StatisticUtils and is shown under the tag dialog.
            LockedLevelDialog.newInstance(StatisticUtils.getLastAvailableLevel())
                    .show(getActivity().getSupportFragmentManager(), "dialog");
        }

    }

    /**
     * Repainting here rather than in onCreateView picks up levels unlocked while another activity,
     * such as the started game, was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        setAvailableButtons();
    }

    /**
     * Matches the i-th button collected from the table with level i + 1, so the table's button
     * order must follow the level numbers: with 20 buttons, keys 1 to 20 are checked.
     */
    private void setAvailableButtons() {
        LinkedHashMap<Integer, Level> levels = NineMovesApplication.get().getStatistic().getLevels();
        final TableLayout tableLayout = view.findViewById(R.id.levels_table);
        final List<Button> buttons = new ArrayList<>();
        ScreenUtils.fill(buttons, tableLayout, Button.class);
        boolean needReinstall = false;

        for (int i = 0; i < buttons.size(); i++) {
            Level level = levels.get(i + 1);
            if (level != null) {
                if (level.isAvailable()) {
                    // Only available levels change background; locked buttons keep their layout
                    // drawable, and a button turned green stays green for the life of this view.
                    buttons.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_level_button_green));
                }
            } else {
                // The loop continues after a missing key, so every gap is logged but the statistic
                // is replaced only once.
                needReinstall = true;
                Log.i("Levels", "Level not Found!");
            }
        }
        // Stored level data is incomplete: replace it with a fresh statistic
        if (needReinstall) {
            Toast.makeText(getContext(), "Error need reinstall", Toast.LENGTH_SHORT).show();
            // The buttons are not repainted in this call; the saved data shows on the next
            // onResume.
            NineMovesApplication.get().saveStatistic(new Statistic());
        }
    }
}
