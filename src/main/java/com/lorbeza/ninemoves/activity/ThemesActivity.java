/*
 * Shows the four color themes as menu buttons, labels each one as installed, available or locked,
 * and lets the user switch to an unlocked theme or buy a locked one. Every label is derived from
 * the purchased-items map and the current theme in Settings, and resetAdditionalText rebuilds them
 * after every change. Tapping a locked theme opens ImagePreviewActivity with request code 0. A
 * positive result comes back through onActivityResult into makePurchase, which runs a Checkout
 * in-app purchase. PurchaseListener then marks the SKU unlocked, saves Settings and refreshes the
 * labels.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.graphics.Point;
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
import com.lorbeza.ninemoves.dialog.IMakePurchase;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class ThemesActivity extends BaseActivity implements IMakePurchase {

    public static final String TAG = ThemesActivity.class.getName();

    /**
     * The %s is filled with one of the palette file names below; saveTheme picks this format or
     * the w600 one by screen width.
     */
    public static final String FORMAT_THEMES = "assets://tips/%s";
    public static final String FORMAT_THEMES_W_600 = "assets://tips-w600/%s";
    public static final String PALLETE_1 = "pallete_1.jpeg";
    public static final String PALLETE_2 = "pallete_2.jpeg";
    public static final String PALLETE_3 = "pallete_3.jpeg";

    /**
     * Bundle key under which the activity's own Settings instance survives recreation.
     */
    private static final String SETTINGS_KEY = "settings";

    @BindView(R.id.button_back)
    ImageView mButtonBack;

    @BindView(R.id.button_theme_default)
    CustomMenuButton themeDefault;
    @BindView(R.id.button_theme_3)
    CustomMenuButton theme3;
    @BindView(R.id.button_theme_2)
    CustomMenuButton theme2;
    @BindView(R.id.button_theme_1)
    CustomMenuButton theme1;

    /**
     * Refreshed from settings on every resetAdditionalText call, so it never outlives a Settings
     * change made here.
     */
    private Map<String, PurchaseEntity> purchasedItems;
    /**
     * The keys double as theme names stored in Settings and as purchase SKUs, so every key must
     * also exist in the purchased-items map.
     */
    private Map<String, Integer> buttonMatcher = new HashMap<String, Integer>() {
        {
            put("color_theme_default", R.id.button_theme_default);
            put("color_theme_1", R.id.button_theme_1);
            put("color_theme_2", R.id.button_theme_2);
            put("color_theme_3", R.id.button_theme_3);
        }
    };

    /**
     * One-shot marker: when it names a theme key, resetAdditionalText animates that button once
     * and then clears it.
     */
    private String featureName;
    /**
     * Blocks a second purchase flow from starting until PurchaseListener reports success or error.
     */
    private boolean purchaseInProgress;

    private ActivityCheckout mCheckout;
    private Settings settings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_themes);
        ButterKnife.bind(this);

        // On recreation, reuse the saved Settings and in-flight flag instead of reloading from the
        // application.
        if (savedInstanceState != null) {
            settings = savedInstanceState.getParcelable(SETTINGS_KEY);
            purchaseInProgress = savedInstanceState.getBoolean("purchase_in_progress");
        } else {
            settings = NineMovesApplication.get().getSettings();
        }

        // May be null when the caller did not ask for a highlight.
        featureName = getIntent().getStringExtra("feature");

        initMenuButtons();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCheckout exists only after the first makePurchase call, so it may still be null here.
        if (mCheckout != null) {
            mCheckout.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the theme preview; a positive result means the user wants to buy it
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The preview returns the same SKU that saveTheme put into its intent, which is
                // the theme key.
                String sku = data.getStringExtra("SKU");
                makePurchase(sku);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Checkout must see every result too, because the purchase flow it starts finishes through
        // onActivityResult.
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.button_theme_default)
    void onClickThemeDefault() {
        saveTheme("color_theme_default", null);
    }

    @OnClick(R.id.button_theme_3)
    void onClickTheme3() {
        saveTheme("color_theme_3", PALLETE_1);
    }

    @OnClick(R.id.button_theme_2)
    void onClickTheme2() {
        saveTheme("color_theme_2", PALLETE_2);
    }

    @OnClick(R.id.button_theme_1)
    void onClickTheme1() {
        saveTheme("color_theme_1", PALLETE_3);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SETTINGS_KEY, settings);
        outState.putBoolean("purchase_in_progress", purchaseInProgress);
    }

    private void initMenuButtons() {
        themeDefault.setBackgroundSrc(R.drawable.selector_theme_4);
        theme3.setBackgroundSrc(R.drawable.selector_theme_1);
        theme2.setBackgroundSrc(R.drawable.selector_theme_2);
        theme1.setBackgroundSrc(R.drawable.selector_theme_3);

        resetAdditionalText();
    }

    private void resetAdditionalText() {
        // Every key in buttonMatcher must have an entry here; a missing one makes get return null
        // and the field access throw.
        purchasedItems = settings.getPurchasedItems();
        for (String key : buttonMatcher.keySet()) {
            CustomMenuButton btn = findViewById(buttonMatcher.get(key));
            if (purchasedItems.get(key).mIsUnlock) {
                btn.setAdditionalLeftText(getString(R.string.additional_button_text_available));
                // The highlighted theme starts out as locked and the bounce animation swaps the
                // text to available.
                if (featureName != null && featureName.equals(key)) {
                    btn.setAdditionalLeftText(getString(R.string.additional_button_text_locked));
                    TextView textView = btn.getLeftTextView();
                    View view = btn.getView();
                    ScreenUtils.animateButtonBounce(view, textView,
                            getString(R.string.additional_button_text_available));
                    featureName = null;
                } else {
                    btn.setAdditionalLeftText(getString(R.string.additional_button_text_available));
                }
            } else {
                btn.setAdditionalLeftText(getString(R.string.additional_button_text_locked));
            }
            // Clears any installed label left from a previous pass before setCurrentTheme writes
            // the new one.
            btn.setAdditionalRightText("");
        }
        // Must run last so the installed label overwrites the left text set in the loop.
        setCurrentTheme();
    }

    @Override
    public void makePurchase(final String key) {
        // Repeated taps while a flow is open are ignored rather than queued.
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            // Checkout is created and started once and then reused for later purchases.
            if (mCheckout == null) {
                mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
                mCheckout.start();
            }
            // The flow has to exist before whenReady fires, because the callback reads it through
            // getPurchaseFlow.
            mCheckout.createPurchaseFlow(new ThemesActivity.PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    requests.purchase("inapp", key, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + key);
                }
            });
        }
    }

    /**
     * Both outcomes destroy the purchase flow and clear purchaseInProgress, so the next
     * makePurchase can create a fresh flow.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(@Nonnull Purchase result) {
            String purchasedItemSku = result.sku;

            // The unlock is written to freshly loaded Settings, which the screen then goes on with.
            settings = NineMovesApplication.get().getSettings();
            PurchaseEntity entity = settings.getPurchasedItems().get(purchasedItemSku);
            entity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, entity);
            NineMovesApplication.get().saveSettings(settings);
            mCheckout.destroyPurchaseFlow();
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
            purchaseInProgress = false;
            // Passing the SKU as featureName makes the refresh below play the unlock animation on
            // the button just bought.
            featureName = purchasedItemSku;
            resetAdditionalText();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(ThemesActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }

    private void setCurrentTheme() {
        // The stored current theme must be one of buttonMatcher's keys, or findViewById gets a
        // null id and the cast result is null.
        CustomMenuButton btn = findViewById(buttonMatcher.get(settings.getCurrentTheme()));
        btn.setAdditionalLeftText("");
        btn.setAdditionalRightText(getString(R.string.additional_button_text_installed));
    }

    private void saveTheme(String themeName, String palletePath) {
        // Tapping the theme that is already installed does nothing.
        if (!settings.getCurrentTheme().equals(themeName)) {
            if (settings.getPurchasedItems().get(themeName).mIsUnlock) {
                settings.setCurrentTheme(themeName);
                NineMovesApplication.get().saveSettings(settings);
                resetAdditionalText();
            } else {
                Point point = ScreenUtils.getScreenSizes();
                String path;
                if (point.x < 600) {
                    path = String.format(FORMAT_THEMES, palletePath);
                } else {
                    path = String.format(FORMAT_THEMES_W_600, palletePath);
                }
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("BackgroundNumber", 1);
                intent.putExtra("SKU", themeName);
                intent.putExtra("asset_image_path", path);

                // Request code 0 is the value onActivityResult checks to start a purchase.
                startActivityForResult(intent, 0);
            }
        }
    }

    private int getLevelToUnlock(String themeName) {
        return settings.getPurchasedItems().get(themeName).mLevelToUnlock;
    }

}
