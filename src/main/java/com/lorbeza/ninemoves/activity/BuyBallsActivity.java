/*
 * Shows the purchasable balls as a paged ViewPager with dot tabs and runs in-app purchases through
 * the Checkout billing library. onCreate builds the pages, then starts a Checkout bound to this
 * activity and loads the inventory. Tapping buy maps the current page index to a SKU and starts
 * one purchase flow at a time, guarded by purchaseInProgress. PurchaseListener unlocks the bought
 * item in the saved Settings on success. Cancel, back and a successful purchase all return to
 * AndroidLauncherFragment with the lvl_number extra carried over.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorbeza.ninemoves.AndroidLauncherFragment;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.adapter.ViewPagerAdapter;
import com.lorbeza.ninemoves.fragment.BuyBallsViewPagerFragment;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.Constants;
import com.lorbeza.ninemoves.utils.InventoryCallback;
import com.lorbeza.ninemoves.utils.NineMovesApplication;
import com.lorbeza.ninemoves.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class BuyBallsActivity extends AppCompatActivity {
    public static final String TAG = BuyBallsActivity.class.getName();

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tabDots) TabLayout tabDots;
    @BindView(R.id.button_buy) Button buyButton;
    @BindView(R.id.button_cancel) TextView cancelButton;

    /**
     * Created in initCheckout; checkUpdates, makePurchase, onActivityResult and the purchase
     * listener all use it, so it must be set before them.
     */
    private ActivityCheckout mCheckout;
    private Inventory mInventory;

    /**
     * Set when a purchase starts and cleared only by PurchaseListener's onSuccess or onError;
     * while it is true, further buy taps do nothing.
     */
    private boolean purchaseInProgress = false;

    public static final String PURCHASE_IN_PROGRESS_KEY = "purchase_in_progress";

    public static final String ASSETS_RED_BALL_IMAGE_W600 = "tips-w600/Hand.png";
    public static final String ASSETS_GREEN_BALL_IMAGE_W600 = "tips-w600/Speed.png";
    public static final String ASSETS_YELLOW_BALL_IMAGE_W600 = "tips-w600/Shield.png";
    public static final String ASSETS_MAGNET_IMAGE_W600 = "tips-w600/Magnet.png";
    public static final String ASSETS_FIRE_IMAGE_W600 = "tips-w600/Fireball.png";
    public static final String ASSETS_SNOW_IMAGE_W600 = "tips-w600/Freeze.png";

    /**
     * Asset images for screens narrower than 600 pixels; initPages uses the _W600 set above for
     * wider screens.
     */
    public static final String ASSETS_RED_BALL_IMAGE = "tips/Hand.png";
    public static final String ASSETS_GREEN_BALL_IMAGE = "tips/Speed.png";
    public static final String ASSETS_YELLOW_BALL_IMAGE = "tips/Shield.png";
    public static final String ASSETS_MAGNET_IMAGE = "tips/Magnet.png";
    public static final String ASSETS_FIRE_IMAGE = "tips/Fireball.png";
    public static final String ASSETS_SNOW_IMAGE = "tips/Freeze.png";

    /**
     * Page indices: these values must match the order in which initPages adds pages, because
     * onClickBuy switches on viewPager.getCurrentItem().
     */
    public static final int RED_BALL = 0;
    public static final int GREEN_BALL = 1;
    public static final int YELLOW_BALL = 2;
    public static final int MAGNET_BALL = 3;
    public static final int FIRE_BALL = 4;
    public static final int SNOWFLAKE_BALL = 5;


    /**
     * Maps each in-app SKU string to a ball index constant, filled once in an instance initializer
     * block.
     */
    public static final Map<String, Integer> BALLS_MATCHER = new HashMap<String, Integer>() {
        {
            put("inapp_purchase_hand_ball", RED_BALL);
            put("inapp_purchase_armor_ball", GREEN_BALL);
            put("inapp_purchase_wind_ball", YELLOW_BALL);
            put("inapp_purchase_magnet_ball", MAGNET_BALL);
            put("inapp_purchase_snowflake_ball", 4);
            put("inapp_purchase_fireball", 5);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_balls);
        ButterKnife.bind(this);
        ArrayList<Fragment> pages = initPages();
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));
        tabDots.setupWithViewPager(viewPager, true);

        // initCheckout must run before checkUpdates, which calls mCheckout.makeInventory() and
        // would fail on a null mCheckout.
        initCheckout();
        checkUpdates();
    }

    @OnClick(R.id.button_buy)
    void onClickBuy() {
        // Example: on the fourth page getCurrentItem() returns 3 (MAGNET_BALL), so the magnet SKU
        // is purchased; an index outside 0 to 5 matches no case, buys nothing and only logs.
        int item = viewPager.getCurrentItem();
        switch (item) {

            case RED_BALL:
                makePurchase("inapp_purchase_hand_ball");
                break;
            case GREEN_BALL:
                makePurchase("inapp_purchase_wind_ball");
                break;
            case YELLOW_BALL:
                makePurchase("inapp_purchase_armor_ball");
                break;
            case MAGNET_BALL:
                makePurchase("inapp_purchase_magnet_ball");
                break;
            case FIRE_BALL:
                makePurchase("inapp_purchase_fireball");
                break;
            case SNOWFLAKE_BALL:
                makePurchase("inapp_purchase_snowflake_ball");
                break;
        }
        Log.i("buyBalls", "current imte " + item);
    }

    @OnClick(R.id.button_cancel)
    void onClickButtonCancel() {
        onCancel();
    }

    @Override
    public void onBackPressed() {
        onCancel();
    }

    private void onCancel() {
        // Defaults to level 1 when the launching intent carried no lvl_number.
        int lvl = getIntent().getIntExtra("lvl_number", 1);
        Intent newIntent = new Intent(this, AndroidLauncherFragment.class);
        newIntent.putExtra("lvl_number", lvl);
        // finish() ends this screen before the launcher starts, so it is not left in the task
        // behind it.
        finish();
        startActivity(newIntent);
    }

    private void makePurchase(final String sku) {
        if (!purchaseInProgress) {
            purchaseInProgress = true;
            // The purchase flow is created before the ready callback because onReady passes
            // mCheckout.getPurchaseFlow() to the purchase request.
            mCheckout.createPurchaseFlow(new PurchaseListener());
            // whenReady defers the request until billing is ready; sku is final so the anonymous
            // listener can capture it.
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    requests.purchase(ProductTypes.IN_APP, sku, null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: " + sku);
                }
            });
        }
    }

    private void checkUpdates() {
        // Requests all purchases plus details for the in-app SKUs in Constants.skus; results go to
        // InventoryCallback, not to this activity.
        mInventory = mCheckout.makeInventory();
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus(ProductTypes.IN_APP, Constants.skus);
        mInventory.load(request, new InventoryCallback());
    }

    private void initCheckout() {
        // Binds Checkout to this activity and the application-wide Billing object, so purchase
        // results can be routed back through onActivityResult.
        mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
        mCheckout.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Billing results arrive here and must be forwarded so the purchase flow can reach
        // PurchaseListener; the check skips forwarding while mCheckout is unassigned.
        if (mCheckout != null) {
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    private ArrayList<Fragment> initPages() {
        ArrayList<Fragment> pages = new ArrayList<>();
        Point size = ScreenUtils.getScreenSizes();
        // Example: a width of 480 selects tips/Hand.png for the first page, while 720 selects
        // tips-w600/Hand.png; both branches add pages in the same order as the ball index
        // constants.
        if (size.x < 600) {
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.stop_ball_title), getString(R.string.stop_ball_description), ASSETS_RED_BALL_IMAGE));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.wind_ball_title), getString(R.string.wind_ball_description), ASSETS_GREEN_BALL_IMAGE));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.armor_ball_title), getString(R.string.armor_ball_description), ASSETS_YELLOW_BALL_IMAGE));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.magnet_ball_title), getString(R.string.magnet_ball_description), ASSETS_MAGNET_IMAGE));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.fire_ball_title), getString(R.string.fire_ball_description), ASSETS_FIRE_IMAGE));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.snowflake_ball_title), getString(R.string.snowflake_ball_description), ASSETS_SNOW_IMAGE));
        } else {
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.stop_ball_title), getString(R.string.stop_ball_description), ASSETS_RED_BALL_IMAGE_W600));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.wind_ball_title), getString(R.string.wind_ball_description), ASSETS_GREEN_BALL_IMAGE_W600));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.armor_ball_title), getString(R.string.armor_ball_description), ASSETS_YELLOW_BALL_IMAGE_W600));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.magnet_ball_title), getString(R.string.magnet_ball_description), ASSETS_MAGNET_IMAGE_W600));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.fire_ball_title), getString(R.string.fire_ball_description), ASSETS_FIRE_IMAGE_W600));
            pages.add(BuyBallsViewPagerFragment.newInstance(getString(R.string.snowflake_ball_title), getString(R.string.snowflake_ball_description), ASSETS_SNOW_IMAGE_W600));
        }
        return pages;
    }

    /**
     * Receives the outcome of the flow started in makePurchase; both callbacks destroy the flow
     * and clear purchaseInProgress so a new purchase can begin.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {

        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            String purchasedItemSku = purchase.sku;
            // give user access to the purchase item
            Settings settings = NineMovesApplication.get().getSettings();
            // Expects the settings to already hold an entry for the purchased SKU; that entry is
            // marked unlocked, put back, and the whole Settings object saved.
            PurchaseEntity purchaseEntity = settings.getPurchasedItems().get(purchasedItemSku);
            purchaseEntity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, purchaseEntity);
            NineMovesApplication.get().saveSettings(settings);
            // purchase flow has finished
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
            Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
            // On success the user goes back to the level exactly as if cancel were pressed.
            onCancel();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // An already owned item is the only error shown to the user, with the purchase_already_buy
            // message; every error is logged.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                Toast.makeText(BuyBallsActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);
            // Unlike onSuccess, an error keeps the user on this screen so another item can be
            // chosen.
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;

        }
    }

}
