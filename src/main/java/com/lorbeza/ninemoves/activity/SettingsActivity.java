/*
 * Settings screen opened from the main menu: its three buttons open the audio, background and
 * themes screens, and the back button closes it.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.R;

/**
 * Each button opens its own screen on top of this one, so closing that screen returns here.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * These fields are package-visible and unannotated as nullable because ButterKnife.bind
     * assigns them from its companion binding class.
     */
    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.button_audio)
    CustomMenuButton audio;
    @BindView(R.id.button_background)
    CustomMenuButton background;
    @BindView(R.id.button_themes)
    CustomMenuButton themes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before bind, because binding looks the views up in the
        // window and throws if any of them is missing.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // Runs after bind, because before that the button fields are still null.
        initMenuButtons();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.button_audio)
    void onClickAudio() {
        // This activity is not finished here, so it stays on the back stack beneath the audio
        // screen.
        startActivity(new Intent(this, AudioActivity.class));
    }

    @OnClick(R.id.button_background)
    void onClickBackground() {
        startActivity(new Intent(this, BackgroundActivity.class));
    }

    @OnClick(R.id.button_themes)
    void onClickThemes() {
        startActivity(new Intent(this, ThemesActivity.class));
    }

    /**
     * Gives each button its title and a distinct colour selector: orange for audio, dark red for
     * background and blue for themes.
     */
    private void initMenuButtons() {
        audio.setMainText(getString(R.string.button_audio_title));
        audio.setBackgroundSrc(R.drawable.selector_orange_button);

        background.setMainText(getString(R.string.button_background_title));
        background.setBackgroundSrc(R.drawable.selector_dark_red_button);

        themes.setMainText(getString(R.string.button_themes_title));
        themes.setBackgroundSrc(R.drawable.selector_blue_button);
    }
}
