/*
 * Runs the in-app store screen: the disable-ads button buys that item straight away through the
 * Checkout library, three other buttons open sub-screens, and restore loads purchases and SKU
 * details into an inventory. Checkout is started in onCreate, receives activity results forwarded
 * from onActivityResult, and is stopped in onDestroy. The purchaseInProgress flag allows one
 * purchase flow at a time and survives recreation through the saved state. A successful purchase
 * marks the matching PurchaseEntity in the shared Settings unlocked and saves it; success and
 * failure both tear down the flow and clear the flag.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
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

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class PurchasesActivity extends BaseActivity {

    public static final String PURCHASE_IN_PROGRESS_KEY = "purchase_in_progress";
    public static final String TAG = PurchasesActivity.class.getName();

    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.button_disable_ads)
    CustomMenuButton disableAds;
    @BindView(R.id.button_theme_default)
    CustomMenuButton audio;
    @BindView(R.id.button_theme_2)
    CustomMenuButton background;
    @BindView(R.id.button_theme_3)
    CustomMenuButton themes;
    @BindView(R.id.button_restore)
    CustomMenuButton restore;

    private Inventory mInventory;
    private ActivityCheckout mCheckout;
    private boolean purchaseInProgress = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases);
        ButterKnife.bind(this);

        // Restoring the flag keeps a flow begun before recreation from being started twice.
        if (savedInstanceState != null) {
            purchaseInProgress = savedInstanceState.getBoolean(PURCHASE_IN_PROGRESS_KEY);
        }

        initMenuButtons();

        // mCheckout is set only here, and the click handlers and onDestroy use it without a null
        // check.
        initCheckout();
    }

    @OnClick(R.id.button_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.button_disable_ads)
    void onClickDisableAds() {
        makePurchase("9moves_disable_ads");
    }

    @OnClick(R.id.button_theme_default)
    void onClickAudio() {
        startActivity(new Intent(this, PurchasesAudioActivity.class));
    }

    @OnClick(R.id.button_theme_3)
    void onClickThemes() {
        startActivity(new Intent(this, PurchasesThemesActivity.class));
    }

    @OnClick(R.id.button_theme_2)
    void onClickBackground() {
        startActivity(new Intent(this, PurchasesBackgroundActivity.class));
    }

    @OnClick(R.id.button_restore)
    void onClickRestore() {
        checkUpdates();
    }

    @Override
    protected void onDestroy() {
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets Checkout finish the purchase flow, which then reaches
        // PurchaseListener.
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PURCHASE_IN_PROGRESS_KEY, purchaseInProgress);
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase result) {
            // The SKU is the key into purchasedItems; the entry must exist, since a null entity
            // throws when marked unlocked.
            String purchasedItemSku = result.sku;

            Settings settings = NineMovesApplication.get().getSettings();

            PurchaseEntity purchasedItem = settings.getPurchasedItems().get(purchasedItemSku);
            purchasedItem.mIsUnlock = true;

            settings.getPurchasedItems().put(purchasedItemSku, purchasedItem);
            NineMovesApplication.get().saveSettings(settings);

            // Both callbacks destroy the flow and clear the flag so a new purchase can start.
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // Only an already-owned item gets a message; other errors are only logged.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(PurchasesActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);

            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }

    private void initMenuButtons() {
        disableAds.setMainText(getString(R.string.button_disable_ads_title));
        disableAds.setMainTextGravityCenter();
        disableAds.setBackgroundSrc(R.drawable.selector_disable_ads_button);

        audio.setMainText(getString(R.string.button_audio_title));
        audio.setBackgroundSrc(R.drawable.selector_orange_button);

        themes.setMainText(getString(R.string.button_themes_title));
        themes.setBackgroundSrc(R.drawable.selector_blue_button);

        background.setMainText(getString(R.string.button_background_title));
        background.setBackgroundSrc(R.drawable.selector_dark_red_button);


        restore.setMainText(getString(R.string.button_restore_title));
        restore.setBackgroundSrc(R.drawable.selector_red_button);
        restore.setMainTextGravityCenter();
    }

    private void makePurchase(final String sku) {

        // A tap while a flow is running is ignored; the listener is registered first, and the
        // request waits in whenReady until billing is ready.
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            mCheckout.createPurchaseFlow(new PurchasesActivity.PurchaseListener());

            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    // Sends an in-app purchase for the SKU with no payload, tied to the flow
                    // created above.
                    requests.purchase(ProductTypes.IN_APP, sku, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + sku);
                }
            });
        }
    }

    private void checkUpdates() {
        // A new inventory is made on every restore tap; it loads all purchases plus details for
        // Constants.skus and hands the results to InventoryCallback.
        mInventory = mCheckout.makeInventory();

        Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, Constants.skus);
        mInventory.load(request, new InventoryCallback());
    }

    private void initCheckout() {
        // Ties the checkout to this activity and the application's billing object; start must come
        // before any request.
        mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
        mCheckout.start();
    }
}
