/*
 * Level picker with three swipeable pages of level fragments and a dot indicator tied to the
 * pager; the back button simply finishes it. LVL_NUMBER is the intent key other screens use to
 * pass a level number.
 */
package com.lorbeza.ninemoves.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.adapter.ViewPagerAdapter;
import com.lorbeza.ninemoves.fragment.ExtraLevelsFragment;
import com.lorbeza.ninemoves.fragment.ExtraLevelsFragment2;
import com.lorbeza.ninemoves.fragment.MainLevelsFragment;

import java.util.ArrayList;

public class LevelsActivity extends AppCompatActivity{
    public static final String LVL_NUMBER = "lvl_number";
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.button_back)
    ImageView mButtonBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        ButterKnife.bind(this);

        ArrayList<Fragment> pages = initPages();

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));
        // The dots take their tabs from the pager's adapter, and passing true makes them rebuild
        // when the adapter's content changes.
        tabDots.setupWithViewPager(viewPager, true);
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    /**
     * The order pages are added fixes the swipe order: main levels first, then the two extra sets.
     */
    private ArrayList<Fragment> initPages() {
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(MainLevelsFragment.newInstance());
        pages.add(ExtraLevelsFragment.newInstance());
        pages.add(ExtraLevelsFragment2.newInstance());
        return pages;
    }
}
