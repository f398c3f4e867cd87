/*
 * Offers three colour themes and a restore button. Tapping a theme opens a preview of a palette
 * image chosen by screen width, and confirming the preview starts an in-app purchase for that
 * theme's SKU. Purchase handling follows the background purchase screen: one ActivityCheckout is
 * started in onCreate and stopped in onDestroy, and every activity result is forwarded to it. A
 * purchaseInProgress flag, kept across recreation in the instance-state bundle, is cleared by
 * PurchaseListener after success or error. A successful purchase marks the SKU's PurchaseEntity
 * unlocked in the application's Settings and saves them.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.Constants;
import com.lorbeza.ninemoves.utils.InventoryCallback;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class PurchasesThemesActivity extends BaseActivity {

    public static final String TAG = PurchasesThemesActivity.class.getName();

    /**
     * Bundle key that keeps purchaseInProgress across recreation.
     */
    public static final String PURCHASE_IN_PROGRESS_KEY = "purchase_in_progress";

    /**
     * theme1 is bound to button_theme_default, and its handler previews color_theme_3 with
     * pallete_1.jpeg; match ids to SKUs through the click handlers, not the field numbers.
     */
    @BindView(R.id.button_theme_default) CustomMenuButton theme1;
    @BindView(R.id.button_theme_3)CustomMenuButton theme2;
    @BindView(R.id.button_theme_2) CustomMenuButton theme3;
    @BindView(R.id.button_theme_1) CustomMenuButton restore;
    @BindView(R.id.button_back) ImageView buttonBack;

    private ActivityCheckout mCheckout;
    private Inventory mInventory;

    /**
     * Set when a purchase flow starts and cleared by PurchaseListener; while it is set,
     * makePurchase does nothing.
     */
    private boolean purchaseInProgress = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        ButterKnife.bind(this);

        // Restoring the flag stops a recreated activity from starting another purchase before the
        // earlier one has reported back.
        if (savedInstanceState != null) {
            purchaseInProgress = savedInstanceState.getBoolean(PURCHASE_IN_PROGRESS_KEY);
        }

        initMenuButtons();
        initCheckout();
    }

    @OnClick(R.id.button_back)void onClickBack(){
        finish();
    }

    @OnClick(R.id.button_theme_default) void onClickTheme1() {
        previewTheme("color_theme_3", "pallete_1.jpeg");
    }

    @OnClick(R.id.button_theme_3) void onClickTheme2() {
        previewTheme("color_theme_2", "pallete_2.jpeg");
    }

    @OnClick(R.id.button_theme_2) void onClickTheme3() {
        previewTheme("color_theme_1", "pallete_3.jpeg");
    }

    public void previewTheme(String themeName, String palletePath) {

        Point size = ScreenUtils.getScreenSizes();
        String assetImagePath = "";

        if (size.x < 600) {
            assetImagePath = String.format("assets://%s/%s", "tips", palletePath);
        } else {
            assetImagePath = String.format("assets://%s/%s", "tips-w600", palletePath);
        }

        Intent intent = new Intent(PurchasesThemesActivity.this, ImagePreviewActivity.class);
        // BackgroundNumber is fixed at 1 for every theme; the palette image goes as
        // asset_image_path, and SKU carries the theme name that comes back in the result.
        intent.putExtra("BackgroundNumber", 1);
        intent.putExtra("SKU", themeName);
        intent.putExtra("asset_image_path", assetImagePath);
        // This request code 0 must match the check in onActivityResult, or confirmed previews
        // would not start a purchase.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.button_theme_1) void onClickRestore(){
        checkUpdates();
    }

    @Override
    protected void onDestroy() {
        // Releases the activity-scoped checkout's billing connection before the activity is torn
        // down.
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed preview with request code 0 starts a purchase, using the SKU read from
        // the result intent.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String sku = data.getStringExtra("SKU");
            makePurchase(sku);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the billing library route the purchase screen's result to the flow,
        // which then calls PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PURCHASE_IN_PROGRESS_KEY, purchaseInProgress);
    }

    private void initMenuButtons(){

        // Theme buttons get only background selectors; the restore button also gets its title and
        // centred text.
        theme1.setBackgroundSrc(R.drawable.selector_theme_1);
        theme2.setBackgroundSrc(R.drawable.selector_theme_2);
        theme3.setBackgroundSrc(R.drawable.selector_theme_3);

        restore.setMainText(getString(R.string.button_restore_title));
        restore.setBackgroundSrc(R.drawable.selector_red_button);
        restore.setMainTextGravityCenter();
    }

    /**
     * The purchaseInProgress guard lets only one flow start. The flow is created before whenReady
     * so getPurchaseFlow returns it when billing is ready; the null argument sends no developer
     * payload.
     */
    private void makePurchase(String sku) {
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    requests.purchase(ProductTypes.IN_APP, sku, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + sku);
                }
            });
        }
    }

    private void checkUpdates(){
        // Each restore click builds a new request for all owned purchases and the in-app SKU
        // details in Constants.skus; InventoryCallback receives the loaded result.
        mInventory = mCheckout.makeInventory();
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, Constants.skus);
        mInventory.load(request, new InventoryCallback());
    }

    private void initCheckout() {
        // Binds the checkout to this activity and the application-wide billing object, then starts
        // it so whenReady callbacks can run.
        mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
        mCheckout.start();
    }

    /**
     * Both callbacks destroy the purchase flow and clear purchaseInProgress, which lets the next
     * confirmed preview start a new purchase.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(@Nonnull Purchase result) {
            final String purchasedItemSku = result.sku;
            Settings settings = NineMovesApplication.get().getSettings();

            // The entry keyed by the purchased SKU is flagged unlocked, put back into the map, and
            // the whole Settings object is saved through the application.
            PurchaseEntity purchaseEntity = settings.getPurchasedItems().get(purchasedItemSku);
            purchaseEntity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, purchaseEntity);
            NineMovesApplication.get().saveSettings(settings);

            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // Only the already-owned response produces a toast; any other error code is only
            // logged.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(PurchasesThemesActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);

            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }
}
