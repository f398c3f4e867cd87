/*
 * Shows a full-screen image with two buttons after a feature is unlocked, and may play a one-shot
 * win sound. The feature key arrives as the "feature" extra. onCreate prepares the player,
 * onResume starts it and onPause releases it, so the sound plays at most once per instance. The
 * view button sends the key to the audio, background or themes screen, passing the same extra on,
 * and both buttons close this screen.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.io.IOException;

public class AchievementActivity extends AppCompatActivity {
    /**
     * Left and right channel volume for MediaPlayer.setVolume, on its 0.0 to 1.0 scale.
     */
    public static final float VOLUME = 0.2f;

    private MediaPlayer player;
    private Settings mSettings;
    private String featureName;
    @BindView(R.id.background_image)
    ImageView backgroundImage;
    @BindView(R.id.button_ok)
    Button okButton;
    @BindView(R.id.button_view)
    Button viewButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        ButterKnife.bind(this);
        // May be null when the extra is absent; onClickView then only finishes.
        featureName = getIntent().getStringExtra("feature");

        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        imageLoader.displayImage("assets://tips/" + "open_purchase" + ".png", backgroundImage, displayOptions);

        mSettings = NineMovesApplication.get().getSettings();
        // Only a fresh start plays the sound, so recreating the activity with saved state, for
        // example on rotation, does not replay it.
        if (!mSettings.isMuteSound() && savedInstanceState == null) {
            try {
                AssetFileDescriptor afd = getAssets().openFd("audio/Win(SEL).mp3");
                player = new MediaPlayer();
                player.setVolume(VOLUME, VOLUME);
                player.setLooping(false);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            try {
                // Nulling the player after release keeps onResume from starting it again, which
                // makes the sound one-shot.
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    @OnClick(R.id.button_ok)
    void onClickOk() {
        finish();
    }

    @OnClick(R.id.button_view)
    void onClickView() {
        // The three checks are independent, and a key that matches none leaves intent null. For
        // example, "background_3" opens BackgroundActivity with the extra "feature" =
        // "background_3", while an unmatched key only finishes.
        if (featureName != null && !featureName.isEmpty()) {
            Intent intent = null;
            if ("soundtrack_1".equals(featureName) || "soundtrack_2".equals(featureName) ||
                    "soundtrack_4".equals(featureName)) {
                intent = new Intent(this, AudioActivity.class);
            }

            if ("background_1".equals(featureName) || "background_2".equals(featureName) ||
                    "background_3".equals(featureName) || "background_4".equals(featureName)) {
                intent = new Intent(this, BackgroundActivity.class);
            }

            if ("color_theme_1".equals(featureName) || "color_theme_2".equals(featureName) ||
                    "color_theme_3".equals(featureName)) {
                intent = new Intent(this, ThemesActivity.class);
            }
            if (intent != null) {
                intent.putExtra("feature", featureName);
                startActivity(intent);
            }
        }
        // Runs whether or not another screen was started, so going back never returns here.
        finish();
    }
}
