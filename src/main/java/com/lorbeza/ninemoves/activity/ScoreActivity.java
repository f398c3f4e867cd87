/*
 * Scores screen opened from the main menu: shows the total score counted the same way as the main
 * menu (levels plus achievements, recomputed on every resume) and opens the game services
 * leaderboards and achievements. Game services are initialised only when enabled, and activity
 * results are handed on to them, as on the game-over screens. PROVIDER is the content Uri of the
 * app's StreamProvider authority, on which EndGameActivity builds its share Uri.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.gameServices.GPGSImplForServ;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.StatisticUtils;

public class ScoreActivity extends BaseActivity {

    public static final Uri PROVIDER = Uri.parse("content://com.lorbeza.ninemoves");

    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.button_leaderboards)
    CustomMenuButton leaderboards;
    @BindView(R.id.button_achievements)
    CustomMenuButton achievements;

    private GPGSImplForServ mGpgs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGpgs = new GPGSImplForServ();
        if (NineMovesApplication.get().getSettings().isGameServicesEnabled()) {
            mGpgs.init(this);
        }

        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);

        initMenuButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int totalScore = StatisticUtils.calculateTotalScore();
        totalScore += StatisticUtils.calculateAchievementsScore();
        score.setText(getString(R.string.score_result, totalScore));
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.button_leaderboards)
    void onClickLeaderboards() {
        mGpgs.showAllLeaderboards();
    }

    @OnClick(R.id.button_achievements)
    void onClickAchievements() {
        mGpgs.showAchievements();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mGpgs.onActivityResult(requestCode, resultCode, data);
    }

    private void initMenuButtons() {
        leaderboards.setMainText(getString(R.string.button_leaderboards_title));
        leaderboards.setBackgroundSrc(R.drawable.selector_orange_button);

        achievements.setMainText(getString(R.string.button_achievements_title));
        achievements.setBackgroundSrc(R.drawable.selector_blue_button);
    }
}
