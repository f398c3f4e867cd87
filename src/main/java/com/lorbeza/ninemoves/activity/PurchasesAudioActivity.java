/*
 * Shows three soundtrack offers and a restore button, and runs in-app purchases for them through
 * the Checkout billing library. A soundtrack button opens an AudioPurchaseDialog carrying a sound
 * number and an item key. That dialog reaches back into this activity through previewAudio, which
 * toggles a MediaPlayer preview of an asset track, and makePurchase, which starts a billing flow.
 * The Checkout object is started in onCreate, receives every activity result and is stopped in
 * onDestroy. The purchaseInProgress flag keeps at most one purchase flow open, and it survives
 * activity recreation through the saved instance state.
 */
package com.lorbeza.ninemoves.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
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
import com.lorbeza.ninemoves.dialog.AudioPurchaseDialog;
import com.lorbeza.ninemoves.dialog.IMakePurchase;
import com.lorbeza.ninemoves.dialog.IPreviewAudio;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.Constants;
import com.lorbeza.ninemoves.utils.InventoryCallback;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

public class PurchasesAudioActivity extends BaseActivity implements IMakePurchase, IPreviewAudio {

  public static final String TAG = PurchasesAudioActivity.class.getName();

  /**
   * Bundle key for purchaseInProgress, written in onSaveInstanceState and read back in onCreate.
   */
  public static final String PURCHASE_IN_PROGRESS_KEY = "purchase_in_progress";

  private ActivityCheckout mCheckout;
  private Inventory mInventory;
  private MediaPlayer player;

  @BindView(R.id.button_back) ImageView buttonBack;
  @BindView(R.id.button_soundtrack_1) CustomMenuButton soundtrack2;
  @BindView(R.id.button_soundtrack_2) CustomMenuButton soundtrack3;
  @BindView(R.id.button_soundtrack_3) CustomMenuButton soundtrack4;
  @BindView(R.id.button_restore) CustomMenuButton restore;

  /**
   * Number of the track the player was last started with; playOrStopMusic compares it with the
   * requested number.
   */
  private int currentSound;
  /**
   * True from the start of makePurchase until PurchaseListener reports success or an error; while
   * it is set, further purchase requests are ignored.
   */
  private boolean purchaseInProgress = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchases_audio);
    // Binding has to follow setContentView so the button fields exist before initMenuButtons uses
    // them.
    ButterKnife.bind(this);
    // Restoring the flag after a recreation keeps a billing flow that is still open from being
    // started a second time.
    if (savedInstanceState != null) {
      purchaseInProgress = savedInstanceState.getBoolean(PURCHASE_IN_PROGRESS_KEY);
    }
    initMenuButtons();
    initCheckout();
  }

  @OnClick(R.id.button_back) void onClickBack() {
    finish();
  }

  /**
   * Each soundtrack button passes a sound number and an item key: button 1 gives 2 and
   * "soundtrack_1", button 2 gives 3 and "soundtrack_2", button 3 gives 4 and "soundtrack_4".
   */
  @OnClick(R.id.button_soundtrack_1) void onClickSoundtrack1() {
    onSoundButtonClick(AudioActivity.MUSIC_2, "soundtrack_1");
  }

  @OnClick(R.id.button_soundtrack_2) void onClickSoundtrack2() {
    onSoundButtonClick(AudioActivity.MUSIC_3, "soundtrack_2");
  }

  @OnClick(R.id.button_soundtrack_3) void onClickSoundtrack3() {
    onSoundButtonClick(AudioActivity.MUSIC_4, "soundtrack_4");
  }

  @OnClick(R.id.button_restore) void onClickRestore() {
    checkUpdates();
  }

  private void onSoundButtonClick(int selectedSound, String itemKey) {
    // Only opens the dialog; any preview or purchase happens later, when the dialog calls
    // previewAudio or makePurchase.
    AudioPurchaseDialog dialog = AudioPurchaseDialog.newInstance(selectedSound, itemKey);
    dialog.show(getSupportFragmentManager(), "dialog");
  }

  @Override protected void onDestroy() {
    // Stops the Checkout started in initCheckout before the activity is torn down.
    mCheckout.stop();
    // A player kept paused over onPause is released here when the screen is recreated.
    if (player != null) {
      player.release();
      player = null;
    }
    super.onDestroy();
  }

  @Override protected void onPause() {
    if (player != null) {
      player.pause();
      // The player is released only when the activity is finishing; otherwise it is kept paused so
      // onResume can continue the preview.
      if (isFinishing()){
        try {
          player.release();
          player = null;
        } catch(Exception e) {
          e.printStackTrace();
        }
      }
    }
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    if (player != null) {
      // Continues the preview that onPause paused when the activity was only sent to the
      // background.
      player.start();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The purchase screen reports its outcome as an activity result, so Checkout must see every
    // result for PurchaseListener to be called.
    mCheckout.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the flag lets onCreate of a recreated instance still block a duplicate purchase.
    outState.putBoolean(PURCHASE_IN_PROGRESS_KEY, purchaseInProgress);
  }

  private void initMenuButtons() {
    soundtrack2.setMainText(getString(R.string.button_soundtrack_2_title));
    soundtrack2.setBackgroundSrc(R.drawable.selector_burgundy_button);
    soundtrack3.setMainText(getString(R.string.button_soundtrack_3_title));
    soundtrack3.setBackgroundSrc(R.drawable.selector_dark_red_button);
    soundtrack4.setMainText(getString(R.string.button_soundtrack_4_title));
    soundtrack4.setBackgroundSrc(R.drawable.selector_red_button);
    restore.setMainText(getString(R.string.button_restore_title));
    restore.setBackgroundSrc(R.drawable.selector_red_button);
    restore.setMainTextGravityCenter();
  }

  private void playOrStopMusic(int musicNumber) {
    // With no player, the requested track simply starts.
    if ( player == null ) {
      playNewMusic(musicNumber);
    } else if ( currentSound == musicNumber && player.isPlaying() ){
      player.release();
      player = null;
    } else if ( currentSound == musicNumber && !player.isPlaying() ) {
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
      // Plays at a fifth of full volume on both channels, and only once, because looping is off.
      player.setVolume(AudioActivity.VOLUME, AudioActivity.VOLUME);
      player.setLooping(false);
      // The number is zero-padded to two digits, so musicNumber 3 opens "audio/03-game(SEL).mp3"
      // from the app assets.
      String path = String.format("audio/%02d-game(SEL).mp3", musicNumber);
      AssetFileDescriptor afd = getAssets().openFd(path);
      player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
      // setDataSource has already taken the offset and length it needs, so the asset descriptor is
      // closed right after.
      afd.close();
      // prepare is synchronous, so start can follow at once on this thread.
      player.prepare();
      player.start();
      // Recorded only once the track has started, since an IOException above skips this line.
      currentSound = musicNumber;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override public void makePurchase(final String sku) {
    // A call made while a flow is already open is ignored without any message.
    if (!purchaseInProgress) {
      purchaseInProgress = true;
      // The purchase flow is created before the billing request is queued, so getPurchaseFlow
      // below returns this PurchaseListener's flow.
      mCheckout.createPurchaseFlow(new PurchaseListener());
      // whenReady runs the callback once billing is ready, which may be after this method has
      // returned.
      mCheckout.whenReady(new Checkout.EmptyListener() {
        @Override public void onReady(BillingRequests requests) {
          // Requests a one-time in-app product with no developer payload; the result arrives
          // through onActivityResult and then PurchaseListener.
          requests.purchase(ProductTypes.IN_APP, sku, null, mCheckout.getPurchaseFlow());
          Log.d(TAG, "makePurchase - done, sku: " + sku);
        }
      });
    }
  }

  @Override public void previewAudio(int soundNumber) {
    playOrStopMusic(soundNumber);
  }

  private void checkUpdates() {
    // A new Inventory is made on every restore tap; it loads every purchase plus the product
    // details for the in-app SKUs in Constants.skus, and InventoryCallback handles the result.
    mInventory = mCheckout.makeInventory();
    Inventory.Request request = Inventory.Request.create();
    request.loadAllPurchases();
    request.loadSkus(ProductTypes.IN_APP, Constants.skus);
    mInventory.load(request, new InventoryCallback());
  }

  private void initCheckout() {
    // Checkout is tied to this activity, which it needs to start the purchase screen, and to the
    // Billing instance shared through NineMovesApplication.
    mCheckout =
        Checkout.forActivity(PurchasesAudioActivity.this, NineMovesApplication.get().getBilling());
    mCheckout.start();
  }

  /**
   * Handles the end of the flow created in makePurchase; both outcomes destroy that flow and clear
   * purchaseInProgress so another purchase can begin.
   */
  private class PurchaseListener extends EmptyRequestListener<Purchase> {

    @Override public void onSuccess(@Nonnull Purchase result) {
      String purchasedItemSku = result.sku;
      Settings settings = NineMovesApplication.get().getSettings();
      // Looks up the stored entry for the purchased SKU in the saved purchase map, marks it
      // unlocked and writes the whole settings object back.
      PurchaseEntity entity = settings.getPurchasedItems().get(purchasedItemSku);
      entity.mIsUnlock = true;
      settings.getPurchasedItems().put(purchasedItemSku, entity);
      NineMovesApplication.get().saveSettings(settings);
      mCheckout.destroyPurchaseFlow();
      purchaseInProgress = false;
      Log.d(TAG, "=======================>  SUCCSESS: " + purchasedItemSku);
    }

    @Override public void onError(int response, @Nonnull Exception e) {
      // Only the already-owned error shows a toast; any other error is just logged.
      if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
        Toast.makeText(PurchasesAudioActivity.this, getString(R.string.purchase_already_buy),
            Toast.LENGTH_SHORT).show();
      }
      Log.d(TAG, "onError response:  " + response);
      Log.d(TAG, "onError: ", e);
      // The flow is destroyed even on error, so the next makePurchase can create a new one.
      mCheckout.destroyPurchaseFlow();
      purchaseInProgress = false;
    }
  }
}
