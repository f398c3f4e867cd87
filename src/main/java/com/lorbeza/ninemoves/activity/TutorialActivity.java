/*
 * Runs the two-page first-launch tutorial on the same pager-and-dots layout as the tips screen. It
 * hides the do-not-show-again control, since the tutorial is switched off only by OK. OK saves
 * that flag, opens the main menu and closes this screen.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

import java.util.ArrayList;

public class TutorialActivity extends AppCompatActivity {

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

        setContentView(R.layout.activity_additional_infarmation);
        ButterKnife.bind(this);
        // Hidden because this screen ends only through OK, which already turns the tutorial off.
        doNotShowAgain.setVisibility(View.GONE);

        ArrayList<Fragment> pages = initPages();

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));

        tabDots.setupWithViewPager(viewPager, true);
    }

    @OnClick(R.id.button_ok)
    void onClickOk() {
        Settings s = NineMovesApplication.get().getSettings();
        // Persisted before leaving, so the tutorial is not shown again on later launches.
        s.setShowTutorial(false);
        NineMovesApplication.get().saveSettings(s);
        startActivity(new Intent(this, MainMenuActivity.class));
        // Finishing after starting the main menu keeps Back from returning to the tutorial.
        finish();
    }

    private ArrayList<Fragment> initPages() {
        ArrayList<Fragment> pages = new ArrayList<>();
        // These paths are fixed and skip the screen-width check that TipsActivity uses.
        pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tutorial_page_1_title), getString(R.string.tutorial_page_1_description), "tips/tutorial_page_1.jpeg"));
        pages.add(ItemViewPagerFragment.newInstance(getString(R.string.tutorial_page_2_title), getString(R.string.tutorial_page_2_description), "tips/tutorial_page_2.jpeg"));
        return pages;
    }
}
