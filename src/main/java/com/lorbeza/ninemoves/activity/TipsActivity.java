/*
 * Shows the gameplay tips as four swipeable pages with a dot indicator, each built from title and
 * description strings and an asset image. The image set is chosen by screen width, from the tips
 * folder below 600 or tips-w600 otherwise. OK only closes the screen, while the do-not-show-again
 * button also switches tips off in the saved Settings before closing.
 */
package com.lorbeza.ninemoves.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.adapter.ViewPagerAdapter;
import com.lorbeza.ninemoves.fragment.ItemViewPagerFragment;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.util.ArrayList;

public class TipsActivity extends AppCompatActivity {

    public static final String ASSETS_TIPS_TIP_1_IMAGE = "tips/tip_1_image.jpeg";
    public static final String ASSETS_TIPS_TIP_2_IMAGE = "tips/tip_2_image.jpeg";
    public static final String ASSETS_TIPS_TIP_3_IMAGE = "tips/tip_3_image.jpeg";
    public static final String ASSETS_TIPS_TIP_SUPERBALLS = "tips/tip_superballs.jpeg";

    /**
     * Same file names as above, from the folder used when the screen is 600 or wider.
     */
    public static final String ASSETS_TIPS_TIP_1_IMAGE_W600 = "tips-w600/tip_1_image.jpeg";
    public static final String ASSETS_TIPS_TIP_2_IMAGE_W600 = "tips-w600/tip_2_image.jpeg";
    public static final String ASSETS_TIPS_TIP_3_IMAGE_W600 = "tips-w600/tip_3_image.jpeg";
    public static final String ASSETS_TIPS_TIP_SUPERBALLS_W600 = "tips-w600/tip_superballs.jpeg";

    @BindView(R.id.button_ok)
    Button okBtn;

    @BindView(R.id.tabDots)
    TabLayout tabDots;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.button_do_not_show_again)
    TextView doNotShowAgain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shares its layout with TutorialActivity, which hides the do-not-show-again button.
        setContentView(R.layout.activity_additional_infarmation);
        ButterKnife.bind(this);

        ArrayList<Fragment> pages = initPages();

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));

        // The second argument lets the dot tabs follow adapter changes as well as page swipes.
        tabDots.setupWithViewPager(viewPager, true);
    }

    @OnClick(R.id.button_ok)
    void onClickOk() {
        finish();
    }

    @OnClick(R.id.button_do_not_show_again)
    void onClickDoNotShowAgain() {
        // Reads the current Settings, changes one flag and saves the whole object back, so no
        // other setting is lost.
        Settings s = NineMovesApplication.get().getSettings();
        s.setShowTips(false);
        NineMovesApplication.get().saveSettings(s);
        finish();
    }

    private ArrayList<Fragment> initPages() {
        ArrayList<Fragment> pages = new ArrayList<>();
        Point point = ScreenUtils.getScreenSizes();
        // For example, a width of 480 uses tips/tip_1_image.jpeg, while 800 uses
        // tips-w600/tip_1_image.jpeg.
        if (point.x < 600) {
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_1_title), getString(R.string.tip_1_description), ASSETS_TIPS_TIP_1_IMAGE));
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_2_title), getString(R.string.tip_2_description), ASSETS_TIPS_TIP_2_IMAGE));
            // The third page pairs the tip-3 text with the superballs image, and the fourth pairs
            // the pass-level text with tip_3_image.
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_3_title), getString(R.string.tip_3_description), ASSETS_TIPS_TIP_SUPERBALLS));
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.pass_level_title), getString(R.string.pass_level_description), ASSETS_TIPS_TIP_3_IMAGE));
        } else {
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_1_title), getString(R.string.tip_1_description), ASSETS_TIPS_TIP_1_IMAGE_W600));
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_2_title), getString(R.string.tip_2_description), ASSETS_TIPS_TIP_2_IMAGE_W600));
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tip_3_title), getString(R.string.tip_3_description), ASSETS_TIPS_TIP_SUPERBALLS_W600));
            pages.add(ItemViewPagerFragment.newInstance(getString(R.string.pass_level_title), getString(R.string.pass_level_description), ASSETS_TIPS_TIP_3_IMAGE_W600));
        }
        return pages;
    }
}
