/*
 * Abstract game-over screen that subclasses complete by supplying init and initMenuButtons.
 * onCreate calls both after binding the views, so any musicPath a subclass sets in init is the
 * asset the one-shot sound then loads. Unless the disable-ads item is unlocked in Settings, it
 * shows a banner. When the stored counters reach their limits, it also shows a disable-ads dialog
 * or a full-screen interstitial and resets that counter. Every lifecycle callback is forwarded to
 * Chartboost, and the billing Checkout created by makeDisableAdsPurchase relies on
 * onActivityResult and onDestroy to deliver its result and stop it.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorbeza.ninemoves.AndroidLauncherFragment;
import com.lorbeza.ninemoves.CustomMenuButton;
import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.R;
import com.lorbeza.ninemoves.dialog.DisableAdsDialog;
import com.lorbeza.ninemoves.gameServices.AdsDelegateLogs;
import com.lorbeza.ninemoves.gameServices.GPGSImplForServ;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public abstract class GameOverActivity extends BaseActivity {

    public static final String TAG = GameOverActivity.class.getName();
    /**
     * Value of the disable-ads counter at or above which onCreate shows the disable-ads dialog and
     * saves the counter as 0.
     */
    public static final int MAX_ADS_COUNTER_VALUE = 10;
    /**
     * Value of the banner counter at or above which onCreate shows a Chartboost interstitial and
     * saves the counter as 0.
     */
    public static final int MAX_ADS_FULL_BANNER = 20;
    /**
     * Left and right channel volume of the game-over sound, as a fraction of full volume.
     */
    public static final float VOLUME = 0.2f;
    @BindView(R.id.activity_game_over_title)
    TextView title;

    @BindView(R.id.button_main_menu)
    CustomMenuButton mainMenu;

    @BindView(R.id.button_play_again)
    CustomMenuButton playAgainBtn;

    @BindView(R.id.button_share)
    CustomMenuButton shareBtn;

    @BindView(R.id.button_pass_level)
    CustomMenuButton passLevelBtn;

    @BindView(R.id.game_over_image)
    ImageView imageView;

    private ActivityCheckout mCheckout;
    /**
     * Set when a purchase flow starts and cleared by PurchaseListener on success or error, so
     * repeated taps cannot open a second flow while one is open.
     */
    private boolean purchaseInProgress;

    protected GPGSImplForServ mGpgs;
    protected Settings mSettings;
    /**
     * Asset path of the sound to play; onCreate reads it right after init, so subclasses must set
     * it there when sound is on.
     */
    protected String musicPath;
    /**
     * Prepared in onCreate, started in onResume, then released and nulled in onPause, so the sound
     * plays at most once per creation and does not restart when the screen comes back from a
     * pause.
     */
    private MediaPlayer player;

    private AdView mAdView;
    /**
     * Kept so onDestroy can remove the banner from its container.
     */
    private FrameLayout layout;
    private AdRequest adRequest;
    private ChartboostDelegate mAdsDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGpgs = new GPGSImplForServ();
        mSettings = NineMovesApplication.get().getSettings();
        // Game services are initialised only when enabled, but mGpgs is always created because
        // onActivityResult forwards to it unconditionally.
        if (mSettings.isGameServicesEnabled()) {
            mGpgs.init(this);
        }

        setContentView(R.layout.activity_game_over);
        ButterKnife.bind(this);

        // The subclass hooks run after ButterKnife.bind, so they can use the bound views.
        init();
        initMenuButtons();

        if (!mSettings.isMuteSound()) {
            // A non-null state means the activity is being recreated, for example after rotation,
            // so the sound is not prepared and played a second time.
            if (savedInstanceState == null) {
                AssetFileDescriptor afd = null;
                try {
                    afd = getAssets().openFd(musicPath);
                    player = new MediaPlayer();
                    player.setVolume(VOLUME, VOLUME);
                    player.setLooping(false); // Play once
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // setDataSource has already taken the descriptor, so it is closed before the
                    // blocking prepare; the prepared player then waits for onResume to start.
                    afd.close();
                    player.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // All ad logic runs only while the disable-ads item is not marked unlocked in the stored
        // purchases.
        if (!isPurchaseUnlock("9moves_disable_ads")) {
            loadAds();

            // Example: with the counter at 10 the dialog is shown and 0 is saved, so this check
            // fails until the counter reaches 10 again.
            if (mSettings.getDisableAdsCounter() >= MAX_ADS_COUNTER_VALUE){
                //Show dialog disable ads
                DisableAdsDialog newFragment = DisableAdsDialog.newInstance();
                newFragment.show(getSupportFragmentManager(), "dialog");
                mSettings.setDisableAdsCounter(0);
                NineMovesApplication.get().saveSettings(mSettings);
            }

            // Example: a stored count of 20 or more triggers one interstitial and saves 0;
            // Chartboost gets its delegate and onCreate only in this branch, while the other
            // lifecycle forwards run on every screen.
            if (mSettings.getAdBannerCounter() >= MAX_ADS_FULL_BANNER) {
                // Configure Chartboost
                mAdsDelegate = new AdsDelegateLogs().delegate;
                Chartboost.setDelegate(mAdsDelegate);
                Chartboost.onCreate(this);
                Chartboost.showInterstitial("Game Over");
                mSettings.setAdBannerCounter(0);
                NineMovesApplication.get().saveSettings(mSettings);
            }
        }
    }

    @OnClick(R.id.button_main_menu)
    void onClickMainMenu() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // CLEAR_TOP drops any activities above an existing main menu in the task instead of
        // stacking a new one; this screen finishes itself before starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }


    protected abstract void init();

    protected abstract void initMenuButtons();

    /**
     * Load ads from google
     */
    public void loadAds() {
        layout = findViewById(R.id.ads_container);  //Получаем макет для рекламы

        mAdView = new AdView(this);  //Создаем вид для рекламы
        Display display = getWindowManager().getDefaultDisplay(); //Узнаем размеры дисплея
        Point outSize = new Point();
        display.getSize(outSize);

        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setVisibility(View.VISIBLE);
        // The AdRequest is shared through the application: the first screen that needs one builds
        // and stores it, and later screens reuse it.
        adRequest = NineMovesApplication.get().getAdRequest();

        if (null == adRequest) {
            adRequest = new AdRequest.Builder().build();
            NineMovesApplication.get().setAdRequest(adRequest);
        }

        // The view is attached before loading, and mAdView and layout are kept so onDestroy can
        // detach and destroy them.
        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
    }

    /**
     * Looks up the stored purchase by name and returns its unlock flag; an entry must exist for
     * the name, because the flag is read straight off the result.
     */
    private boolean isPurchaseUnlock(String purchaseName) {
        return mSettings.getPurchasedItems().get(purchaseName).mIsUnlock;
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it. Otherwise continue as normal.
        if (!Chartboost.onBackPressed()) {
            // If this screen was opened with the launcher's class under "from", back restarts that
            // game screen at the passed level (1 if none) instead of returning to the previous
            // activity; otherwise default back handling applies.
            Intent currentIntent = getIntent();

            Serializable from = currentIntent.getSerializableExtra("from");
            // The extra is compared by reference against the class object.
            if (from == AndroidLauncherFragment.class) {
                int lvl = currentIntent.getIntExtra(LevelsActivity.LVL_NUMBER, 1);
                Intent newIntent = new Intent(this, AndroidLauncherFragment.class);
                newIntent.putExtra(LevelsActivity.LVL_NUMBER, lvl);
                finish();
                startActivity(newIntent);
            }else super.onBackPressed();

        }

    }

    /**
     * Opens a Checkout for the disable-ads SKU: the purchase flow with PurchaseListener is created
     * first, and the request is sent once billing reports ready, with a null developer payload.
     * While a flow is open, further calls do nothing.
     */
    public void makeDisableAdsPurchase() {
        if (!purchaseInProgress){
            purchaseInProgress = true;
            mCheckout = Checkout.forActivity(this, NineMovesApplication.get().getBilling());
            mCheckout.start();
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(BillingRequests requests) {
                    requests.
                            purchase(ProductTypes.IN_APP, "9moves_disable_ads", null, mCheckout.getPurchaseFlow());
                    Log.d(TAG, "makePurchase - done, sku: 9moves_disable_ads");
                }
            });
        }

    }

    @Override
    protected void onPause(){
        super.onPause();
        Chartboost.onPause(this);

        // The player is released on every pause, so it never carries over into a later onResume.
        if (player != null) {
            try {
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to game services first, then to Checkout if a purchase was started; Checkout
        // needs this forwarding to finish the flow and call PurchaseListener.
        mGpgs.onActivityResult(requestCode, resultCode, data);
        if (mCheckout!=null){
            mCheckout.onActivityResult(requestCode, resultCode, data);
            Log.i("Purchases", "not null");
        } else {
            Log.i("Purchases","null");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);

        if (player != null) {
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        // Stops the Checkout opened by makeDisableAdsPurchase, if there is one.
        if (mCheckout != null) {
            mCheckout.stop();
        }

        // The banner is detached, its listener cleared, and then it is destroyed; layout is
        // non-null here because loadAds sets both fields together.
        if (mAdView != null) {
            layout.removeAllViews();
            mAdView.setAdListener(null);
            mAdView.destroy();
        }
    }

    /**
     * Receives the billing result of the disable-ads flow; both outcomes destroy the purchase flow
     * and clear purchaseInProgress so a new purchase can be started.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            //Receive id purchase product
            String purchasedItemSku = purchase.sku;

            Settings settings = NineMovesApplication.get().getSettings();
            // Marks the purchased SKU as unlocked in the application's settings and saves them, so
            // later game-over screens skip ads through isPurchaseUnlock.
            PurchaseEntity entity = settings.getPurchasedItems().get(purchasedItemSku);
            entity.mIsUnlock = true;
            settings.getPurchasedItems().put(purchasedItemSku, entity);
            NineMovesApplication.get().saveSettings(settings);
            mCheckout.destroyPurchaseFlow();
            Log.d(TAG, "=======================>  SUCCSESS: "+purchasedItemSku);
            purchaseInProgress = false;
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // An already owned item shows the already-bought message; every error is logged regardless.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED){
                Toast.makeText(GameOverActivity.this, getString(R.string.purchase_already_buy), Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onError response:  " + response);
            Log.d(TAG, "onError: ", e);
            mCheckout.destroyPurchaseFlow();
            purchaseInProgress = false;
        }
    }
}
