/*
 * Robolectric tests of BuyBallsActivity, opened for level 7. Both ways out, cancel and back, must
 * start AndroidLauncherFragment with the same lvl_number and finish the buy screen. awaitLog, used
 * by the audio and background tests as well, polls ShadowLog because the purchase flow answers
 * asynchronously.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lorbeza.ninemoves.activity.BuyBallsActivity;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyBallsTest {

    private static Activity open() {
        return Robolectric.buildActivity(BuyBallsActivity.class,
                new Intent().putExtra("lvl_number", 7)).setup().get();
    }

    private static void assertBackToLevel7(Activity buy) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent level = shadowOf(buy).getNextStartedActivity();
        assertEquals(AndroidLauncherFragment.class.getName(), level.getComponent().getClassName());
        assertEquals(7, level.getIntExtra("lvl_number", 0));
        assertTrue(buy.isFinishing());
    }

    static void awaitLog(String tag, String text) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, each idling the main looper so posted callbacks
        // can log; a prefix match is enough because the messages go on with details.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag(tag).stream().noneMatch(l -> l.msg.startsWith(text)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the awaited text as its message if the line never appeared.
        assertTrue(text, ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(text)));
    }

    @Test // job 14: six pages; buy requests the shown ball, with no store it stays unpaid and on screen; cancel returns to the level
    public void buyShownBallThenCancel() throws Exception {
        Activity buy = open();
        ViewPager pager = buy.findViewById(R.id.view_pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(6, ((TabLayout) buy.findViewById(R.id.tabDots)).getTabCount());
        // The SKU requested follows the page shown: page 3 asks for inapp_purchase_magnet_ball.
        pager.setCurrentItem(3);
        buy.findViewById(R.id.button_buy).performClick();
        awaitLog(BuyBallsActivity.TAG, "makePurchase - done, sku: inapp_purchase_magnet_ball");
        awaitLog(BuyBallsActivity.TAG, "onError response:");
        assertFalse(NineMovesApplication.get().getSettings().getPurchasedItems()
                .get("inapp_purchase_magnet_ball").mIsUnlock);
        // A failed purchase starts nothing and leaves the screen open.
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertFalse(buy.isFinishing());

        buy.findViewById(R.id.button_cancel).performClick();
        assertBackToLevel7(buy);
    }

    @Test // job 14: back returns to the level too
    public void backReturnsToLevel() {
        Activity buy = open();
        // Calls onBackPressed directly, with no key event.
        buy.onBackPressed();
        assertBackToLevel7(buy);
    }
}
