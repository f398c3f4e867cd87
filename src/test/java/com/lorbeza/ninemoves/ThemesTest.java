/*
 * Robolectric tests of the theme screen, driving ThemesActivity through clicks and checking both
 * the button labels and the Settings held by NineMovesApplication. Unlocks are set up in one of
 * two ways: by editing and saving Settings before the activity is built, or by handing a purchased
 * result to the activity's purchase listener. A locked theme leads through ImagePreviewActivity.
 * The test delivers that activity's result back by hand, then waits on the purchase logs through
 * BuyBallsTest.awaitLog.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorbeza.ninemoves.activity.ImagePreviewActivity;
import com.lorbeza.ninemoves.activity.ThemesActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solovyev.android.checkout.StoreReport.purchase;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Idling the main looper runs whatever the click posted, so the caller's assertions see the
     * settings and labels after the click has been handled.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the left text of the CustomMenuButton with that id. As these tests use it, the current
     * theme shows an empty string, an unlocked one "Available" and a locked one "Locked".
     */
    private static String label(Activity activity, int id) {
        return ((CustomMenuButton) activity.findViewById(id)).getLeftTextView().getText().toString();
    }

    @Test // job 12: an unlocked theme is picked, saved and shown installed in place of the default
    public void pickTheme() {
        Settings settings = NineMovesApplication.get().getSettings();
        // Edited and saved before the activity is built, so its setup already sees theme 2 as
        // unlocked.
        settings.getPurchasedItems().get("color_theme_2").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        Activity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals("", label(themes, R.id.button_theme_default));
        assertEquals("Available", label(themes, R.id.button_theme_2));

        click(themes, R.id.button_theme_2);
        // Picking an unlocked theme saves it at once and swaps the labels: theme 2 becomes empty
        // and the default becomes "Available".
        assertEquals("color_theme_2", NineMovesApplication.get().getSettings().getCurrentTheme());
        assertEquals("", label(themes, R.id.button_theme_2));
        assertEquals("Available", label(themes, R.id.button_theme_default));
    }

    @Test // job 12: a locked theme opens its palette preview, whose buy with no store leaves it locked
    public void lockedThemePreviewBuy() throws Exception {
        Activity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // Theme 1 starts locked, so the click opens a preview for result instead of changing the
        // current theme.
        click(themes, R.id.button_theme_1);
        ShadowActivity.IntentForResult preview = shadowOf(themes).getNextStartedActivityForResult();
        assertEquals(ImagePreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        // Dropping the first 9 characters of the extra leaves an asset path, and opening it fails
        // the test if the preview image is missing.
        themes.getAssets().open(preview.intent.getStringExtra("asset_image_path").substring(9)).close();

        Activity image = Robolectric.buildActivity(ImagePreviewActivity.class, preview.intent).setup().get();
        click(image, R.id.button_ok);
        // The preview's result is not passed back on its own between these separately built
        // activities. Handing its code and intent to ThemesActivity is what starts the purchase.
        shadowOf(themes).receiveResult(preview.intent, shadowOf(image).getResultCode(), shadowOf(image).getResultIntent());
        BuyBallsTest.awaitLog(ThemesActivity.TAG, "makePurchase - done, sku: color_theme_1");
        BuyBallsTest.awaitLog(ThemesActivity.TAG, "onError response:");
        Settings settings = NineMovesApplication.get().getSettings();
        // The store answers with an error, so theme 1 stays locked and the default remains
        // current.
        assertFalse(settings.getPurchasedItems().get("color_theme_1").mIsUnlock);
        assertEquals("color_theme_default", settings.getCurrentTheme());
        assertEquals("Locked", label(themes, R.id.button_theme_1));
    }

    @Test // issue 11: a theme the store reports bought is picked, and stays unlocked when another is picked
    @SuppressWarnings("unchecked")
    public void boughtThemeStaysUnlocked() throws Exception {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // Waiting for the error first lets the failed request finish before a successful purchase
        // is fed to the listener.
        themes.makePurchase("color_theme_1");
        BuyBallsTest.awaitLog(ThemesActivity.TAG, "onError response:");
        // PurchaseListener cannot be reached directly from the test. Its constructor takes the
        // enclosing ThemesActivity, and onSuccess is then given a PURCHASED purchase built by
        // StoreReport.
        Constructor<?> listener = Class.forName(ThemesActivity.class.getName() + "$PurchaseListener")
                .getDeclaredConstructor(ThemesActivity.class);
        listener.setAccessible(true);
        ((RequestListener<Purchase>) listener.newInstance(themes))
                .onSuccess(purchase("color_theme_1", Purchase.State.PURCHASED));

        click(themes, R.id.button_theme_1);
        assertEquals("color_theme_1", NineMovesApplication.get().getSettings().getCurrentTheme());
        click(themes, R.id.button_theme_default);
        assertTrue(NineMovesApplication.get().getSettings().getPurchasedItems().get("color_theme_1").mIsUnlock);
    }

    @Test // issue 11: a recreated screen (rotation) shows and saves the same settings
    public void recreatedScreenKeepsSettings() {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.getPurchasedItems().get("color_theme_2").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        ActivityController<ThemesActivity> controller = Robolectric.buildActivity(ThemesActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a rotation would, so the label and the
        // click must use the new instance.
        Activity themes = controller.recreate().get();
        assertEquals("Available", label(themes, R.id.button_theme_2));
        click(themes, R.id.button_theme_2);
        // Read again so the asserts check what the click saved rather than the object edited
        // above.
        settings = NineMovesApplication.get().getSettings();
        assertEquals("color_theme_2", settings.getCurrentTheme());
        assertTrue(settings.getPurchasedItems().get("color_theme_2").mIsUnlock);
    }
}
