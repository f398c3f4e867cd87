/*
 * Shows four purchasable backgrounds and a restore button. Tapping a background opens a preview
 * screen, and if that preview returns RESULT_OK, an in-app purchase starts for the SKU it returns.
 * One ActivityCheckout is started in onCreate and stopped in onDestroy, and every activity result
 * is forwarded to it so the billing library can finish the purchase flow and call
 * PurchaseListener. The purchaseInProgress flag is kept across recreation in the instance-state
 * bundle; it blocks a second purchase until PurchaseListener's success or error path clears it. On
 * success the matching PurchaseEntity in the application's Settings is marked unlocked and saved.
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

public class PurchasesBackgroundActivity extends BaseActivity {

    public static final String TAG = PurchasesBackgroundActivity.class.getName();

    /**
     * Bundle key that keeps purchaseInProgress across activity recreation.
     */
    public static final String PURCHASE_IN_PROGRESS_KEY = "purchase_in_progress";
    /**
     * Request code for the preview screen; onActivityResult starts a purchase only for results
     * that carry this code.
     */
    public static final int PREVIEW_PICTURE = 0;

    @BindView(R.id.background_1) CustomMenuButton background1;
    @BindView(R.id.background_2) CustomMenuButton background2;
    @BindView(R.id.background_3) CustomMenuButton background3;
    @BindView(R.id.background_4) CustomMenuButton background4;
    @BindView(R.id.restore) CustomMenuButton restore;
    @BindView(R.id.button_back) ImageView buttonBack;

    /**
     * Created in initCheckout during onCreate and then used by makePurchase, checkUpdates and the
     * result forwarding in onActivityResult.
     */
    private ActivityCheckout mCheckout;
    /**
     * A new inventory replaces this one on every restore click; only the latest is kept.
     */
    private Inventory mInventory;

    /**
     * True from the moment makePurchase starts a flow until PurchaseListener reports success or
     * error; while it is true, makePurchase ignores further requests.
     */
    private boolean purchaseInProgress = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchases_background);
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

    /**
     * Each button sends the BackgroundActivity constant one below its own number together with its
     * SKU string: background_1 sends BACKGROUND_0, and background_4 sends BACKGROUND_3.
     */
    @OnClick(R.id.background_1) void onClickBackground1() {
        onBackgroundButtonClick(BackgroundActivity.BACKGROUND_0, "background_1");
    }

    @OnClick(R.id.background_2) void onClickBackground2() {
        onBackgroundButtonClick(BackgroundActivity.BACKGROUND_1, "background_2");
    }

    @OnClick(R.id.background_3)  void onClickBackground3() {
        onBackgroundButtonClick(BackgroundActivity.BACKGROUND_2, "background_3");
    }

    @OnClick(R.id.background_4)  void onClickBackground4() {
        onBackgroundButtonClick(BackgroundActivity.BACKGROUND_3, "background_4");
    }

    @OnClick(R.id.restore) void onClickRestore(){
        checkUpdates();
    }

    @Override
    protected void onDestroy() {
        // The activity-scoped checkout is stopped before the activity is torn down, which releases
        // its billing connection.
        mCheckout.stop();
        super.onDestroy();
    }

    /**
     * The background index travels as BackgroundNumber and the SKU as SKU; the preview is started
     * for a result so the SKU can come back to onActivityResult.
     */
    private void onBackgroundButtonClick(int selectedBackground, String itemKey){
        Intent intent = new Intent(PurchasesBackgroundActivity.this, ImagePreviewActivity.class);
        intent.putExtra("BackgroundNumber", selectedBackground);
        intent.putExtra("SKU", itemKey);
        startActivityForResult(intent, PREVIEW_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed preview (PREVIEW_PICTURE with RESULT_OK) triggers a purchase; cancelled
        // previews and other request codes skip to the forwarding below.
        if (requestCode == PREVIEW_PICTURE && resultCode == RESULT_OK) {
            String sku = data.getStringExtra("SKU");
            makePurchase(sku);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the checkout, because the billing screen opened by the
        // purchase flow returns here and the library routes that result to the flow, which then
        // calls PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(PURCHASE_IN_PROGRESS_KEY, purchaseInProgress);
    }

    private void initMenuButtons(){
        background1.setMainText(getString(R.string.button_background_1_title));
        background1.setBackgroundSrc(R.drawable.selector_blue_button);
        background2.setMainText(getString(R.string.button_background_2_title));
        background2.setBackgroundSrc(R.drawable.selector_burgundy_button);
        background3.setMainText(getString(R.string.button_background_3_title));
        background3.setBackgroundSrc(R.drawable.selector_dark_red_button);
        background4.setMainText(getString(R.string.button_background_4_title));
        background4.setBackgroundSrc(R.drawable.selector_red_button);
        restore.setMainText(getString(R.string.button_restore_title));
        restore.setBackgroundSrc(R.drawable.selector_red_button);
        restore.setMainTextGravityCenter();
    }

    /**
     * The purchaseInProgress guard means repeated confirmations start only one flow. The flow is
     * created before whenReady so that getPurchaseFlow returns it once billing is ready and the
     * request is sent.
     */
    private void makePurchase(String sku) {
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    // The null argument sends no developer payload with the purchase.
                    requests.purchase(ProductTypes.IN_APP, sku, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + sku);
                }
            });
        }
    }

    /**
     * Asks for all owned purchases plus in-app SKU details for Constants.skus; the loaded result
     * is handed to an InventoryCallback.
     */
    private void checkUpdates(){
        mInventory = mCheckout.makeInventory();
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, Constants.skus);
        mInventory.load(request, new InventoryCallback());
    }

    private void initCheckout() {
        // Ties the checkout to this activity and to the application-wide billing object, then
        // starts it so that whenReady callbacks can fire.
        mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
        mCheckout.start();
    }

    /**
     * Receives the outcome of the purchase flow; both callbacks destroy the flow and clear
     * purchaseInProgress so the next confirmation can start a new one.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(@Nonnull Purchase result) {
            final String purchasedItemSku = result.sku;
            Settings settings = NineMovesApplication.get().getSettings();

            // The Settings map is keyed by SKU; the entry is flagged unlocked, written back, and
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
            // Only the already-owned response is shown to the user; any other error code is only
            // logged.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(PurchasesBackgroundActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);

            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }
}
