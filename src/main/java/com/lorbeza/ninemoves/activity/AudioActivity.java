/*
 * Lets the player pick a game soundtrack, preview it, mute sound and buy locked tracks through the
 * Checkout billing library. Tracks 2 to 4 map through buttonMatcher to purchase keys whose unlock
 * state lives in Settings. Clicking a locked track opens AudioPurchaseDialog, and the activity's
 * makePurchase and previewAudio implement the dialog-facing interfaces. onResume loads Settings
 * and paints the buttons, onPause writes changed choices back, and a successful purchase unlocks
 * the key, saves it and reloads so the new button animates. One MediaPlayer at a time plays a
 * track.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.AudioPurchaseDialog;
import com.lorbeza.ninemoves.dialog.IMakePurchase;
import com.lorbeza.ninemoves.dialog.IPreviewAudio;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class AudioActivity extends BaseActivity implements IMakePurchase, IPreviewAudio {

    /**
     * Track numbers are stored as the Settings soundtrack value and fill the %02d in MUSIC_PATH.
     */
    public static final int MUSIC_1 = 1;
    public static final int MUSIC_2 = 2;
    public static final int MUSIC_3 = 3;
    public static final int MUSIC_4 = 4;
    public static final float VOLUME = 0.2f;
    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.button_sound_switcher)
    CustomMenuButton soundSwitcher;

    @BindView(R.id.button_soundtrack_1)
    CustomMenuButton soundtrack1;
    @BindView(R.id.button_soundtrack_2)
    CustomMenuButton soundtrack2;
    @BindView(R.id.button_soundtrack_3)
    CustomMenuButton soundtrack3;
    @BindView(R.id.button_soundtrack_4)
    CustomMenuButton soundtrack4;
    /**
     * For example, track 3 formats to "audio/03-game(SEL).mp3".
     */
    public static final String MUSIC_PATH = "audio/%02d-game(SEL).mp3";
    public static final String TAG = AudioActivity.class.getName();
    /**
     * The chosen track, saved to Settings on pause; currentSound is the track loaded in the
     * player, which a preview can make differ.
     */
    private int mSelectedSound;
    private boolean isMuteSound;
    /**
     * Saved in the instance state so a recreated activity still refuses a second purchase while
     * one is pending.
     */
    private boolean purchaseInProgress;
    /**
     * When this equals an unlocked key, that button's label animates once and the field is
     * cleared.
     */
    private String featureName;
    private ActivityCheckout mCheckout;
    private Settings mSettings;
    /**
     * Purchase keys map to buttons shifted by one: "soundtrack_1" to button 2, "soundtrack_2" to
     * button 3 and "soundtrack_4" to button 4. Track 1 is free and not in the map.
     */
    private Map<String, CustomMenuButton> buttonMatcher;
    private MediaPlayer player;
    private int currentSound;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        featureName = getIntent().getStringExtra("feature");
        if (savedInstanceState != null) {
            purchaseInProgress = savedInstanceState.getBoolean("purchase_in_progress");
        }
        // The initializer reads the bound button fields when it runs, so it must come after
        // ButterKnife.bind or the values would be null.
        buttonMatcher = new HashMap<String, CustomMenuButton>() {{
            put("soundtrack_1", soundtrack2);
            put("soundtrack_2", soundtrack3);
            put("soundtrack_4", soundtrack4);
        }};
        // Sets only fixed text and backgrounds; selection and lock labels come from loadSettings
        // in onResume.
        initMenuButtons();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    /**
     * Changes only the local flag and label, without stopping playback; saveSettings persists the
     * flag on pause.
     */
    @OnClick(R.id.button_sound_switcher)
    void onClickSoundSwitcher() {
        if (!isMuteSound) {
            soundSwitcher.setMainText(getString(R.string.button_sound_switcher_on));
            isMuteSound = true;
        } else {
            soundSwitcher.setMainText(getString(R.string.button_sound_switcher_off));
            isMuteSound = false;
        }
    }

    /**
     * Track 1 has no purchase key and is always selectable.
     */
    @OnClick(R.id.button_soundtrack_1)
    void onClickSoundtrack1() {
        mSelectedSound = MUSIC_1;
        selectSound(soundtrack1);
        playOrStopMusic(mSelectedSound);
    }

    @OnClick(R.id.button_soundtrack_2)
    void onClickSoundtrack2() {
        onSoundButtonClick(MUSIC_2, "soundtrack_1");
    }

    @OnClick(R.id.button_soundtrack_3)
    void onClickSoundtrack3() {
        onSoundButtonClick(MUSIC_3, "soundtrack_2");
    }

    @OnClick(R.id.button_soundtrack_4)
    void onClickSoundtrack4() {
        onSoundButtonClick(MUSIC_4, "soundtrack_4");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("purchase_in_progress", purchaseInProgress);
    }

    /**
     * Requires Settings' purchased-items map to contain itemKey. A locked track opens the dialog
     * with its number and key and leaves the selection unchanged.
     */
    private void onSoundButtonClick(int selectedSound, String itemKey) {
        CustomMenuButton button = buttonMatcher.get(itemKey);
        if (isPurchaseUnlock(itemKey)) {
            mSelectedSound = selectedSound;
            selectSound(button);
            playOrStopMusic(mSelectedSound);
        } else {
            AudioPurchaseDialog dialog = AudioPurchaseDialog.newInstance(selectedSound, itemKey);
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Lock labels are refreshed and all buttons reset first, then the chosen button swaps its left
     * label for the right "installed" text.
     */
    private void selectSound(CustomMenuButton selectedButton) {
        resetAditionalText();
        resetAdditionalTextVisibility();
        selectedButton.setLeftTextVisibility(View.GONE);
        selectedButton.setRightTextVisibility(View.VISIBLE);
    }


    /**
     * Plays without touching mSelectedSound, so a preview is never saved as the choice.
     */
    @Override
    public void previewAudio(int soundNumber) {
        playOrStopMusic(soundNumber);
    }

    private void initMenuButtons() {
        soundSwitcher.setBackgroundSrc(R.drawable.selector_orange_button);
        soundtrack1.setMainText(getString(R.string.button_soundtrack_1_title));
        // Only soundtrack1 gets its "available" label here, because it has no key in buttonMatcher
        // and resetAditionalText never sets it.
        soundtrack1.setAdditionalLeftText(getString(R.string.additional_button_text_available));
        soundtrack1.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        soundtrack1.setBackgroundSrc(R.drawable.selector_blue_button);

        soundtrack2.setMainText(getString(R.string.button_soundtrack_2_title));
        soundtrack2.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        soundtrack2.setBackgroundSrc(R.drawable.selector_burgundy_button);

        soundtrack3.setMainText(getString(R.string.button_soundtrack_3_title));
        soundtrack3.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        soundtrack3.setBackgroundSrc(R.drawable.selector_dark_red_button);

        soundtrack4.setMainText(getString(R.string.button_soundtrack_4_title));
        soundtrack4.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        soundtrack4.setBackgroundSrc(R.drawable.selector_red_button);
    }

    private void resetAditionalText() {
        for (String key : buttonMatcher.keySet()) {
            CustomMenuButton menuButton = buttonMatcher.get(key);
            if (isPurchaseUnlock(key)) {
                resetButtonText(menuButton, key);
            } else {
                menuButton.setAdditionalLeftText(getString(R.string.additional_button_text_locked));
            }
        }
    }

    /**
     * Reads mSettings, which loadSettings assigns, so this works only after the first onResume.
     */
    private boolean isPurchaseUnlock(String key) {
        return mSettings.getPurchasedItems().get(key).mIsUnlock;
    }

    private int getLevelToUnlock(String key) {
        return mSettings.getPurchasedItems().get(key).mLevelToUnlock;
    }

    /**
     * For the key named by featureName, the button starts on the locked label and
     * ScreenUtils.animateButtonBounce is given the available text. Clearing featureName keeps the
     * animation from repeating.
     */
    private void resetButtonText(CustomMenuButton button, String feature) {
        if (featureName != null && featureName.equals(feature)) {
            button.setAdditionalLeftText(getString(R.string.additional_button_text_locked));
            TextView textView = button.getLeftTextView();
            View view = button.getView();
            ScreenUtils.animateButtonBounce(view, textView, getString(R.string.additional_button_text_available));
            featureName = null;
        } else {
            button.setAdditionalLeftText(getString(R.string.additional_button_text_available));
        }
    }

    /**
     * Called on every resume and after a purchase, so changes made elsewhere show up. A stored
     * track outside 1 to 4 matches no case, so no button is highlighted and labels are not
     * refreshed.
     */
    private void loadSettings() {
        mSettings = NineMovesApplication.get().getSettings();
        if (mSettings.isMuteSound()) {
            isMuteSound = true;
            soundSwitcher.setMainText(getString(R.string.button_sound_switcher_on));
        } else {
            isMuteSound = false;
            soundSwitcher.setMainText(getString(R.string.button_sound_switcher_off));
        }
        mSelectedSound = mSettings.getSoundtrack();
        switch (mSelectedSound) {
            case MUSIC_1:
                selectSound(soundtrack1);
                break;
            case MUSIC_2:
                selectSound(soundtrack2);
                break;
            case MUSIC_3:
                selectSound(soundtrack3);
                break;
            case MUSIC_4:
                selectSound(soundtrack4);
                break;
        }
    }

    private void saveSettings() {
        // Saves only when the track or mute flag changed, and then writes both together.
        if (mSettings.getSoundtrack() != mSelectedSound || mSettings.isMuteSound() != isMuteSound) {
            mSettings.setSoundtrack(mSelectedSound);
            mSettings.setMuteSound(isMuteSound);
            NineMovesApplication.get().saveSettings(mSettings);
        }
    }

    private void resetAdditionalTextVisibility() {
        soundtrack1.setLeftTextVisibility(View.VISIBLE);
        soundtrack1.setRightTextVisibility(View.GONE);

        soundtrack2.setLeftTextVisibility(View.VISIBLE);
        soundtrack2.setRightTextVisibility(View.GONE);

        soundtrack3.setLeftTextVisibility(View.VISIBLE);
        soundtrack3.setRightTextVisibility(View.GONE);

        soundtrack4.setLeftTextVisibility(View.VISIBLE);
        soundtrack4.setRightTextVisibility(View.GONE);
    }


    /**
     * With no player, the track starts. The same track playing is stopped. The same track paused
     * or ended restarts from the beginning. Any other track replaces it. For example, with track 2
     * playing, tapping 2 stops it and tapping 3 loads "audio/03-game(SEL).mp3".
     */
    private void playOrStopMusic(int musicNumber) {
        if (player == null) {
            playNewMusic(musicNumber);
        } else if (currentSound == musicNumber && player.isPlaying()) {
            player.release();
            player = null;
        } else if (currentSound == musicNumber && !player.isPlaying()) {
            player.release();
            player = null;
            playNewMusic(musicNumber);
        } else if (currentSound != musicNumber) {
            player.release();
            player = null;
            playNewMusic(musicNumber);
        }
    }

    private void playNewMusic(int musicNumber) {
        try {
            player = new MediaPlayer();
            player.setVolume(VOLUME, VOLUME);
            player.setLooping(false);
            String path = String.format(MUSIC_PATH, musicNumber);
            AssetFileDescriptor afd = getAssets().openFd(path);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            // Recorded only after start succeeds.
            currentSound = musicNumber;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void makePurchase(final String key) {
        // Ignores calls while a purchase runs. The Checkout is created once and reused, and
        // onDestroy stops it.
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            if (mCheckout == null) {
                mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
                mCheckout.start();
            }
            // The flow is created before the request is queued, so getPurchaseFlow is non-null
            // when whenReady fires. The result then arrives through onActivityResult.
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    // Buys the key as an in-app SKU with no developer payload.
                    requests.purchase(ProductTypes.IN_APP, key, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + key);
                }
            });
        }
    }

    /**
     * Both outcomes destroy the purchase flow and clear purchaseInProgress, so a later
     * makePurchase can create a fresh flow.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase result) {
            String purchasedItemSku = result.sku;
            Settings settings = NineMovesApplication.get().getSettings();
            // The store SKU is used directly as the map key, so buttonMatcher keys must equal the
            // SKUs.
            PurchaseEntity purchaseEntity = settings.getPurchasedItems().get(purchasedItemSku);
            purchaseEntity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, purchaseEntity);
            NineMovesApplication.get().saveSettings(settings);
            mCheckout.destroyPurchaseFlow();
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
            purchaseInProgress = false;
            // Set before loadSettings so the repaint animates the newly unlocked button.
            featureName = purchasedItemSku;
            loadSettings();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // An already-owned item only shows a toast and is not unlocked locally.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(AudioActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
        // The player is paused rather than released unless the activity is finishing, so onResume
        // continues it from the same point.
        if (player != null) {
            player.pause();
            if (isFinishing()) {
                try {
                    player.release();
                    player = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSettings();
        if (player != null) {
            player.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when no purchase was started. Forwarding lets Checkout finish the purchase flow.
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCheckout != null) {
            mCheckout.stop();
        }
        // A player kept paused over onPause is released here when the screen is recreated.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
