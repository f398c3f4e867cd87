/*
 * Robolectric tests of BackgroundActivity together with ImagePreviewActivity: picking a picture
 * from the device, and choosing or buying a built-in background. pick presses load-image, answers
 * the chooser with a file URI, then waits for the progress view to hide while the copy is made.
 * confirm builds the preview screen from the intent the background screen started, presses one of
 * its buttons and hands that screen's result code and intent back to the background screen, which
 * is the path by which a choice reaches Settings.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lorbeza.ninemoves.activity.BackgroundActivity;
import com.lorbeza.ninemoves.activity.ImagePreviewActivity;
import com.lorbeza.ninemoves.preferences.Settings;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    // job 11 / issue 4: a picked picture is copied by BackgroundLoader, previewed and its path saved; an unreadable one opens nothing
    @Test
    public void pickedPictureIsCopiedPreviewedAndSaved() throws Exception {
        ActivityController<BackgroundActivity> controller = Robolectric.buildActivity(BackgroundActivity.class).setup();
        BackgroundActivity activity = controller.get();
        // A file that does not exist still shows the progress view, but afterwards no preview is
        // started, so pick returns null.
        assertNull(pick(activity, new File(activity.getCacheDir(), "missing.jpeg")));
        File source = new File(activity.getCacheDir(), "picked.jpeg");
        // Four known bytes let the copy be compared with the source byte for byte.
        byte[] bytes = {1, 2, 3, 4};
        Files.write(source.toPath(), bytes);
        IntentForResult preview = pick(activity, source);
        String copy = preview.intent.getStringExtra(ImagePreviewActivity.IMAGE_PATH);
        // The preview receives a copy under the app's files directory, not the picked file itself.
        assertNotEquals(source.getPath(), copy);
        assertTrue(copy.startsWith(activity.getFilesDir().getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(copy).toPath()));
        // OK's result, passed back to the background screen, stores the copy's path together with
        // background BACKGROUND_0.
        confirm(activity, preview, R.id.button_ok);
        Settings settings = NineMovesApplication.get().getSettings();
        assertEquals(copy, settings.getBackgroundPath());
        assertEquals(BackgroundActivity.BACKGROUND_0, settings.getBackground());

        File second = new File(activity.getCacheDir(), "second.jpeg"); // picked after the screen is recreated
        byte[] other = {5, 6};
        Files.write(second.toPath(), other);
        // recreate rebuilds the activity as after a configuration change, and picking on the new
        // instance must still produce a copy holding the new bytes.
        preview = pick(controller.recreate().get(), second);
        assertArrayEquals(other, Files.readAllBytes(new File(preview.intent.getStringExtra(ImagePreviewActivity.IMAGE_PATH)).toPath()));
    }

    // job 11 / job 17: an unlocked built-in background is previewed and saved; a locked one previews with a buy button and stays unpaid
    @Test
    public void builtInBackgroundIsPreviewedThenSavedOrBought() throws Exception {
        Settings settings = NineMovesApplication.get().getSettings();
        settings.getPurchasedItems().get("background_2").mIsUnlock = true;
        NineMovesApplication.get().saveSettings(settings);
        BackgroundActivity activity = Robolectric.setupActivity(BackgroundActivity.class);
        IntentForResult preview = click(activity, R.id.button_background_2);
        // The preview receives BACKGROUND_1 for the background_2 button, and OK then stores that
        // same number.
        assertEquals(BackgroundActivity.BACKGROUND_1, preview.intent.getIntExtra(BackgroundActivity.BACKGROUND_NUMBER, -1));
        confirm(activity, preview, R.id.button_ok);
        assertEquals(BackgroundActivity.BACKGROUND_1, NineMovesApplication.get().getSettings().getBackground());
        CustomMenuButton locked = activity.findViewById(R.id.button_background_4);
        // With no unlock saved in Settings, the button's left label shows the locked text.
        assertEquals(activity.getString(R.string.additional_button_text_locked), locked.getLeftTextView().getText().toString());
        preview = click(activity, R.id.button_background_4);
        // A locked background sends its SKU to the preview, whose OK button then carries the buy
        // title.
        assertEquals("background_4", preview.intent.getStringExtra("SKU"));
        // Cancel returns RESULT_CANCELED and requests no purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm(activity, preview, R.id.button_cancel)).getResultCode());
        // The same preview intent is built into a new screen to press OK, which requests the
        // purchase.
        ImagePreviewActivity screen = confirm(activity, preview, R.id.button_ok);
        assertEquals(activity.getString(R.string.dialog_buy_button_title), ((Button) screen.findViewById(R.id.button_ok)).getText().toString());
        // The purchase runs off the test thread, so awaitLog polls for its log lines.
        BuyBallsTest.awaitLog(BackgroundActivity.TAG, "makePurchase - done, sku: background_4");
        BuyBallsTest.awaitLog(BackgroundActivity.TAG, "onError response:");
        settings = NineMovesApplication.get().getSettings();
        assertFalse(settings.getPurchasedItems().get("background_4").mIsUnlock);
        // The failed purchase leaves background_4 locked and the stored background at the one
        // chosen earlier.
        assertEquals(BackgroundActivity.BACKGROUND_1, settings.getBackground());
    }

    /**
     * The chooser wraps the picking intent, so the picked file is sent back as the result for that
     * chooser intent.
     */
    private static IntentForResult pick(BackgroundActivity activity, File picture) throws Exception {
        IntentForResult pick = click(activity, R.id.button_load_image);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View progress = activity.findViewById(R.id.linlaHeaderProgress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The copy runs in the background; polling up to 500 times at 10 ms gives it about 5 s,
        // idling the looper so its completion can hide the progress view.
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static IntentForResult click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next activity started for a result, or null if the click started none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static ImagePreviewActivity confirm(BackgroundActivity activity, IntentForResult preview, int button) {
        assertEquals(ImagePreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview.intent).setup().get();
        click(screen, button);
        assertTrue(screen.isFinishing());
        // Delivers the preview's result as onActivityResult would, then idles so the background
        // screen has handled it before the test reads Settings.
        shadowOf(activity).receiveResult(preview.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
