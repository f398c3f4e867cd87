/*
 * Checks the level picker against stored progress where levels 1 to 41 are open. The view pager
 * has to show three pages of 20, 20 and 6 buttons, numbered in order. Every button is clicked in
 * turn: an open level starts the game screen with its number, and a locked one shows
 * LockedLevelDialog naming 41 as the last open level, which is dismissed before the next click.
 */
package com.lorbeza.ninemoves;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.lorbeza.ninemoves.activity.LevelsActivity;
import com.lorbeza.ninemoves.dialog.LockedLevelDialog;
import com.lorbeza.ninemoves.preferences.Statistic;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    // job 2 / issue 4: three pages of levels in order, open ones green and started, a locked one names the last open
    @Test
    public void pickerOpensAvailableLevelsAndExplainsLockedOnes() {
        // Levels 1 through 41 are opened and saved before the activity is built, so the picker
        // reads this progress.
        Statistic statistic = NineMovesApplication.get().getStatistic();
        for (int i = 1; i <= 41; i++) {
            statistic.getLevels().get(i).setAvailable(true);
        }
        NineMovesApplication.get().saveStatistic(statistic);
        LevelsActivity activity = Robolectric.setupActivity(LevelsActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        // Page boundaries: page p holds levels first[p] to first[p+1]-1, giving 21-1=20, 41-21=20
        // and 47-41=6 buttons, levels 1 to 46 in all.
        int[] first = {1, 21, 41, 47};
        for (int page = 0; page < 3; page++) {
            // Switching the page and idling lets the pager create that page's fragment view before
            // its buttons are collected.
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            List<Button> buttons = new ArrayList<>();
            // Collects the page's Button views into the list; the checks below need them in level
            // order.
            ScreenUtils.fill(buttons, adapter.getItem(page).getView(), Button.class);
            assertEquals(first[page + 1] - first[page], buttons.size());
            for (int n = first[page]; n < first[page + 1]; n++) {
                Button button = buttons.get(n - first[page]);
                assertEquals(String.valueOf(n), button.getText().toString());
                // The green background marks exactly the open levels: true up to 41, false from
                // 42.
                assertEquals(n <= 41, shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.selector_level_button_green);
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity removes what it returns, so each button's check sees only
                // its own click.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (n <= 41) {
                    assertEquals(AndroidLauncherFragment.class.getName(), intent.getComponent().getClassName());
                    assertEquals(n, intent.getIntExtra("lvl_number", 0));
                } else {
                    assertNull(intent);
                    // A locked level starts nothing and shows its dialog under the tag dialog;
                    // dismissing and idling remove it before the next click looks up its own.
                    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
                    assertTrue(dialog instanceof LockedLevelDialog);
                    assertEquals(activity.getString(R.string.locked_level_dialog_message, 41),
                            ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
                    dialog.dismiss();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }
}
