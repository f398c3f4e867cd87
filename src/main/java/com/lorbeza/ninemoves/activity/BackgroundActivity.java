/*
 * Lets the player pick the game background: one of four built-in backgrounds, some locked until
 * bought, or a picture from the device. A tap opens ImagePreviewActivity. Unlocked items come back
 * under CONFIRM_PICTURE and become the saved choice, while locked ones come back under
 * PREVIEW_PICTURE and start an in-app purchase through a lazily created ActivityCheckout. A picked
 * picture is first handed to a BackgroundLoader, and the path it returns is previewed the same
 * way. The choice lives in Settings: onResume loads it and refreshes the button labels, onPause
 * and every confirmation save it, and a successful purchase marks the item unlocked and reloads.
 */
package com.lorbeza.ninemoves.activity;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.IMakePurchase;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.BackgroundLoader;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.util.HashMap;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class BackgroundActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<String>, IMakePurchase {
    public static final String TAG = BackgroundActivity.class.getName();

    /**
     * Request codes for startActivityForResult. Together with CONFIRM_PICTURE they let
     * onActivityResult tell the picker, preview-for-purchase and confirmation flows apart.
     */
    private static final int SELECT_PICTURE = 1;
    private static final int PREVIEW_PICTURE = 2;

    public static final String FILE_PATH = "FilePath";

    /**
     * Request code for confirmation screen
     */
    public static final int CONFIRM_PICTURE = 0;

    /**
     * Extra key for background number
     */
    public static final String BACKGROUND_NUMBER = "BackgroundNumber";

    /**
     * Background numbers as stored in Settings: BACKGROUND_0 to BACKGROUND_3 map to buttons
     * background1 to background4. DEFAULT_VALUE is what getIntExtra returns when the preview
     * result carries no number, which is the case for a confirmed picked picture.
     */
    public static final int BACKGROUND_0 = 0;
    public static final int BACKGROUND_1 = 1;
    public static final int BACKGROUND_2 = 2;
    public static final int BACKGROUND_3 = 3;
    public static final int DEFAULT_VALUE = -1;

    /**
     * Selected image background
     */
    private int mSelectedBackground;

    /**
     * Empty for a built-in background. A non-empty value makes loadSettings mark the load-image
     * button as installed, whatever mSelectedBackground holds.
     */
    private String selectedImagePath;
    private Settings mSettings;

    /**
     * Blocks a second purchase flow while one is open. It is kept in the saved instance state, so
     * recreating the activity does not reset it.
     */
    private boolean purchaseInProgress;
    /**
     * Created on the first purchase attempt, then reused, and stopped in onDestroy.
     */
    private ActivityCheckout mCheckout;

    @BindView(R.id.button_load_image)
    CustomMenuButton loadImageButton;
    @BindView(R.id.button_background_1)
    CustomMenuButton background1;
    @BindView(R.id.button_background_2)
    CustomMenuButton background2;
    @BindView(R.id.button_background_3)
    CustomMenuButton background3;
    @BindView(R.id.button_background_4)
    CustomMenuButton background4;
    @BindView(R.id.linlaHeaderProgress)
    LinearLayout linlaHeaderProgress;
    /**
     * Null until the first picked picture; onActivityResult asks the LoaderManager, which keeps
     * loader 1 over a recreation, whether to use initLoader or restartLoader.
     */
    private Loader<String> loader;
    /**
     * Maps item keys in the purchased-items settings to their buttons. The load-image button is
     * not in it, so lock labels never touch that button.
     */
    private HashMap<String, CustomMenuButton> buttonMatcher;
    /**
     * Item key taken from the intent's feature extra. The first label refresh that finds this item
     * unlocked plays a bounce animation and then clears it, so the animation runs once.
     */
    private String featureName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        ButterKnife.bind(this);
        featureName = getIntent().getStringExtra("feature");

        if (savedInstanceState != null) {
            // Restores the purchase guard after recreation, so a flow still open from before is
            // not started twice.
            purchaseInProgress = savedInstanceState.getBoolean("purchase_in_progress");
        }

        // Filled after ButterKnife.bind, so the map holds the bound buttons rather than nulls.
        // Moving this above the bind would store null for every key.
        buttonMatcher = new HashMap<String, CustomMenuButton>() {{
            put("background_1", background1);
            put("background_2", background2);
            put("background_3", background3);
            put("background_4", background4);
        }};
        // Only static text and colours are set here. Which button shows installed depends on
        // settings and is applied later by loadSettings in onResume.
        initMenuButtons();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.button_load_image)
    void onClickLoadImage() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The chosen content comes back under SELECT_PICTURE, with its URI in the result's data.
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), SELECT_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {

                // The URI string, not a file path, goes to the loader under FILE_PATH.
                Uri selectedImageUri = data.getData();
                Bundle args = new Bundle();
                args.putString(FILE_PATH, selectedImageUri.toString());
                // initLoader with an id that already exists keeps the old loader and ignores new
                // args. Once loader 1 exists, even kept over a recreation, picks use
                // restartLoader, so the newly chosen URI is loaded.
                if (getLoaderManager().getLoader(1) == null) {
                    loader = getLoaderManager().initLoader(1, args, this);
                } else {
                    getLoaderManager().restartLoader(1, args, this);
                }
            }
        }

        if (requestCode == CONFIRM_PICTURE && resultCode == RESULT_OK) {
            // DEFAULT_VALUE here means the preview was opened from onLoadFinished, which passes
            // only ImagePath and no background number.
            int backgroundNumber = data.getIntExtra(BACKGROUND_NUMBER, DEFAULT_VALUE);

            // Worked example: confirming background3's button returns BACKGROUND_2, which stores
            // number 2 with an empty path and marks background3 installed. A confirmed picture
            // stores BACKGROUND_0 plus its path, and that non-empty path is what later makes
            // loadSettings select loadImageButton.
            switch (backgroundNumber){
                case DEFAULT_VALUE:
                    mSelectedBackground = BACKGROUND_0;
                    selectedImagePath = data.getStringExtra("ImagePath");
                    selectBackground(loadImageButton);
                    break;
                case BACKGROUND_0:
                    mSelectedBackground = BACKGROUND_0;
                    selectedImagePath = "";
                    selectBackground(background1);
                    break;
                case BACKGROUND_1:
                    mSelectedBackground = BACKGROUND_1;
                    selectedImagePath = "";
                    selectBackground(background2);
                    break;
                case BACKGROUND_2:
                    mSelectedBackground = BACKGROUND_2;
                    selectedImagePath = "";
                    selectBackground(background3);
                    break;
                case BACKGROUND_3:
                    mSelectedBackground = BACKGROUND_3;
                    selectedImagePath = "";
                    selectBackground(background4);
                    break;
            }
            // Saved at once because onResume runs after this callback and reloads the choice from
            // settings; without this save it would overwrite the new selection.
            saveSettings();
        }

        if (requestCode == PREVIEW_PICTURE && resultCode == RESULT_OK) {
            // The preview returns the SKU it was given, which is the buttonMatcher key of the
            // locked item.
            makePurchase(data.getStringExtra("SKU"));
        }

        // Every result is also passed to the checkout, so it can complete a purchase started in
        // makePurchase.
        super.onActivityResult(requestCode, resultCode, data);
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCheckout != null) {
            // mCheckout exists only if a purchase was ever attempted, so it is stopped only then.
            mCheckout.stop();
        }
    }

    @OnClick(R.id.button_background_1)
    void onClickBackground1() {
        onBackgroundButtonClick(BACKGROUND_0, "background_1");
    }

    @OnClick(R.id.button_background_2)
    void onClickBackground2() {
        onBackgroundButtonClick(BACKGROUND_1, "background_2");
    }

    @OnClick(R.id.button_background_3)
    void onClickBackground3() {
        onBackgroundButtonClick(BACKGROUND_2, "background_3");
    }

    @OnClick(R.id.button_background_4)
    void onClickBackground4() {
        onBackgroundButtonClick(BACKGROUND_3, "background_4");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putBoolean("purchase_in_progress", purchaseInProgress);
    }

    /**
     * Both branches open the same preview with the background number. Only the request code, plus
     * the SKU for locked items, differs, and that decides whether the result saves a choice or
     * starts a purchase.
     */
    private void onBackgroundButtonClick(int selectedBackground, String itemKey) {
        if (isPurchaseUnlock(itemKey)) {
            Intent intent = new Intent(BackgroundActivity.this, ImagePreviewActivity.class);
            intent.putExtra(BACKGROUND_NUMBER, selectedBackground);
            startActivityForResult(intent, CONFIRM_PICTURE);
        } else {
            Intent intent = new Intent(BackgroundActivity.this, ImagePreviewActivity.class);
            intent.putExtra(BACKGROUND_NUMBER, selectedBackground);
            intent.putExtra("SKU", itemKey);
            startActivityForResult(intent, PREVIEW_PICTURE);
        }
    }

    private boolean isPurchaseUnlock(String key){
        // Reads the mIsUnlock flag of the PurchaseEntity stored under key in the settings'
        // purchased-items map.
        return mSettings.getPurchasedItems().get(key).mIsUnlock;
    }

    private int getLevelToUnlock(String key){
        return mSettings.getPurchasedItems().get(key).mLevelToUnlock;
    }

    private void selectBackground(CustomMenuButton selectedButton) {
        // Every button is first returned to its unselected look. Then the chosen one alone hides
        // its left label and shows its right, installed label.
        resetAditionalText();
        resetAdditionalTextVisibility();
        selectedButton.setLeftTextVisibility(View.GONE);
        selectedButton.setRightTextVisibility(View.VISIBLE);
    }

    private void initMenuButtons() {
        loadImageButton.setBackgroundSrc(R.drawable.selector_orange_button);
        loadImageButton.setAdditionalLeftText(getString(R.string.additional_button_text_tap_to_choose));
        loadImageButton.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        loadImageButton.setMainText(getString(R.string.button_load_image_title));

        background1.setMainText(getString(R.string.button_background_1_title));
        background1.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        background1.setBackgroundSrc(R.drawable.selector_blue_button);

        background2.setMainText(getString(R.string.button_background_2_title));
        background2.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        background2.setBackgroundSrc(R.drawable.selector_burgundy_button);

        background3.setMainText(getString(R.string.button_background_3_title));
        background3.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        background3.setBackgroundSrc(R.drawable.selector_dark_red_button);

        background4.setMainText(getString(R.string.button_background_4_title));
        background4.setAdditionalRightText(getString(R.string.additional_button_text_installed));
        background4.setAdditionalLeftText(getString(R.string.additional_button_text_available));
        background4.setBackgroundSrc(R.drawable.selector_red_button);
    }

    private void resetAditionalText() {

        // For each button, an unlocked item shows the available text, or plays the one-time bounce
        // for featureName, and a locked item shows the locked text. HashMap iteration order does
        // not matter, because each button is handled on its own.
        for (String key: buttonMatcher.keySet()) {
            CustomMenuButton menuButton = buttonMatcher.get(key);

            if (isPurchaseUnlock(key)) {
                resetButtonText(menuButton, key);
            } else {
                menuButton.setAdditionalLeftText(getString(R.string.additional_button_text_locked));
            }
        }
    }

    private void resetButtonText(CustomMenuButton button, String feature){
        // The locked text is set first so the animation can move the label from locked to
        // available. Clearing featureName stops later refreshes from animating again.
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
     * Rereads the saved choice and redraws the labels. With an empty path, DEFAULT_VALUE selects
     * nothing and only resets labels, while 0 to 3 select background1 to background4. Any
     * non-empty path selects loadImageButton, and a number outside these cases leaves the labels
     * unchanged.
     */
    private void loadSettings() {
        mSettings = NineMovesApplication.get().getSettings();
        mSelectedBackground = mSettings.getBackground();
        selectedImagePath = mSettings.getBackgroundPath();

        if (selectedImagePath.isEmpty()) {
            switch (mSelectedBackground) {
                case DEFAULT_VALUE:
                    resetAditionalText();
                    resetAdditionalTextVisibility();
                    break;
                case BACKGROUND_0:
                    selectBackground(background1);
                    break;
                case BACKGROUND_1:
                    selectBackground(background2);
                    break;
                case BACKGROUND_2:
                    selectBackground(background3);
                    break;
                case BACKGROUND_3:
                    selectBackground(background4);
                    break;
            }
        } else {
            selectBackground(loadImageButton);
        }
    }

    private void saveSettings() {
        // Writes both fields back into the Settings object taken from the application in
        // loadSettings, then persists it through the application.
        mSettings.setBackgroundPath(selectedImagePath);
        mSettings.setBackground(mSelectedBackground);
        NineMovesApplication.get().saveSettings(mSettings);
    }

    private void resetAdditionalTextVisibility() {

        // Unselected look: the left label is visible and the right label hidden, applied to all
        // five buttons.
        loadImageButton.setLeftTextVisibility(View.VISIBLE);
        loadImageButton.setRightTextVisibility(View.GONE);

        background1.setLeftTextVisibility(View.VISIBLE);
        background1.setRightTextVisibility(View.GONE);

        background2.setLeftTextVisibility(View.VISIBLE);
        background2.setRightTextVisibility(View.GONE);

        background3.setLeftTextVisibility(View.VISIBLE);
        background3.setRightTextVisibility(View.GONE);

        background4.setLeftTextVisibility(View.VISIBLE);
        background4.setRightTextVisibility(View.GONE);

    }

    @Override
    public void makePurchase(final String key) {
        // A tap while a flow is open is ignored. The flag is cleared only by PurchaseListener, on
        // success or error.
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            // The checkout is created and started once per activity, using the billing object held
            // by the application.
            if (mCheckout == null) {
                mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
                mCheckout.start();
            }
            // The flow must exist before whenReady fires, because the purchase request reads it
            // back through getPurchaseFlow.
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    // Requests an in-app purchase of key, with a null payload, once billing is
                    // ready.
                    requests.purchase("inapp", key, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + key);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the current choice every time the activity leaves the foreground.
        saveSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the labels reflect purchases and confirmations handled while
        // the activity was paused.
        loadSettings();
    }

    /**
     * Receives the outcome of the flow created in makePurchase. Both outcomes destroy the flow and
     * clear purchaseInProgress, which lets a later makePurchase create a new flow.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase result) {
            String purchasedItemSku = result.sku;
            Settings settings = NineMovesApplication.get().getSettings();
            // Marks the bought item unlocked in the settings read from the application and saves
            // them. loadSettings then rereads them so the buttons show the new state.
            PurchaseEntity purchaseEntity = settings.getPurchasedItems().get(purchasedItemSku);
            purchaseEntity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, purchaseEntity);
            NineMovesApplication.get().saveSettings(settings);

            mCheckout.destroyPurchaseFlow();
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
            purchaseInProgress = false;
            loadSettings();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // An already owned item also shows the purchase_already_buy message. Every error is logged
            // either way.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(BackgroundActivity.this,
                        BackgroundActivity.this.getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }

    @Override
    public Loader<String> onCreateLoader(int id, Bundle args) {
        // The progress view stays visible until onLoadFinished hides it. The loader receives the
        // URI string stored under FILE_PATH.
        linlaHeaderProgress.setVisibility(View.VISIBLE);
        String path = args.getString(FILE_PATH);
        BackgroundLoader loader = new BackgroundLoader(this, path);
        Log.i("BackgroundLoader", "start");
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<String> loader, String data) {
        linlaHeaderProgress.setVisibility(View.GONE);
        // A null or empty result opens nothing. Otherwise the returned path goes to the preview,
        // and its confirmation is handled under CONFIRM_PICTURE.
        if (data != null) {
            Log.i("BackgroundLoader", "finish " + data);
            if (!data.isEmpty()) {
                Intent intent = new Intent(BackgroundActivity.this, ImagePreviewActivity.class);
                intent.putExtra("ImagePath", data);
                startActivityForResult(intent, CONFIRM_PICTURE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<String> loader) {

    }
}
