/*
 * Exercises purchases with no billing store present, then feeds a store report straight into the
 * restore callback. unlocked() lists, sorted, every SKU whose purchased-item entry is flagged
 * unlocked, so both tests compare the complete set. color_theme_default is in each expected set
 * although neither test buys it. The first test walks the purchases screen and its audio, themes
 * and background screens, pressing buy, restore and preview buttons, and expects nothing new
 * unlocked.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lorbeza.ninemoves.Purchases.PurchaseEntity;
import com.lorbeza.ninemoves.activity.PurchasesAudioActivity;
import com.lorbeza.ninemoves.activity.PurchasesBackgroundActivity;
import com.lorbeza.ninemoves.activity.PurchasesThemesActivity;
import com.lorbeza.ninemoves.utils.InventoryCallback;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solovyev.android.checkout.Purchase;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solovyev.android.checkout.StoreReport.of;
import static org.solovyev.android.checkout.StoreReport.purchase;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    /**
     * TreeSet sorts the keys so the comparison with the expected set does not depend on map order.
     */
    static TreeSet<String> unlocked() {
        TreeSet<String> skus = new TreeSet<>();
        for (Map.Entry<String, PurchaseEntity> e : NineMovesApplication.get().getSettings().getPurchasedItems().entrySet()) {
            if (e.getValue().mIsUnlock) {
                skus.add(e.getKey());
            }
        }
        return skus;
    }

    // Job 13: the purchases screen opens its three screens; with no store, buy and restore there unlock nothing.
    @Test
    public void purchasesScreenWithNoStore() throws Exception {
        StartTest.pastTutorial();
        // Launches past the tutorial, clicks the menu's purchases button and builds the screen it
        // started.
        Activity screen = StartTest.open(StartTest.click(StartTest.launch(), R.id.button_purchases));
        // These button ids lead to the sub-screens as follows: theme_default to audio, theme_3 to
        // themes, theme_2 to background, as the type check below confirms.
        Activity audio = StartTest.open(StartTest.click(screen, R.id.button_theme_default));
        Activity themes = StartTest.open(StartTest.click(screen, R.id.button_theme_3));
        Activity background = StartTest.open(StartTest.click(screen, R.id.button_theme_2));
        assertTrue(audio instanceof PurchasesAudioActivity && themes instanceof PurchasesThemesActivity
                && background instanceof PurchasesBackgroundActivity);
        StartTest.click(screen, R.id.button_disable_ads);
        StartTest.click(screen, R.id.button_restore);
        // Choosing a background starts a preview that carries its SKU; that intent is then handed
        // back to the background screen as an OK result.
        Intent preview = StartTest.click(background, R.id.background_2);
        assertEquals("background_2", preview.getStringExtra("SKU"));
        shadowOf(background).receiveResult(preview, Activity.RESULT_OK, preview);
        StartTest.click(background, R.id.restore);
        // Buying a soundtrack shows a confirm dialog, and its positive button is pressed to go on
        // with the buy.
        StartTest.click(audio, R.id.button_soundtrack_2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.click(audio, R.id.button_restore);
        StartTest.click(themes, R.id.button_theme_1);
        // After all those buys and restores, only the default colour theme is unlocked.
        assertEquals(new TreeSet<>(Arrays.asList("color_theme_default")), unlocked());
        StartTest.click(screen, R.id.button_back);
        assertTrue(screen.isFinishing());
    }

    // Job 13 rule: restore unlocks exactly the SKUs the store reports purchased.
    @Test
    public void restoreUnlocksWhatStoreReported() {
        // Two purchased known SKUs, one refunded SKU and one purchased unknown SKU: only the two
        // purchased known ones join the default theme as unlocked.
        new InventoryCallback().onLoaded(of(purchase("soundtrack_2", Purchase.State.PURCHASED),
                purchase("background_3", Purchase.State.PURCHASED),
                purchase("color_theme_1", Purchase.State.REFUNDED),
                purchase("unknown_sku", Purchase.State.PURCHASED)));
        assertEquals(new TreeSet<>(Arrays.asList("background_3", "color_theme_default", "soundtrack_2")), unlocked());
    }
}
