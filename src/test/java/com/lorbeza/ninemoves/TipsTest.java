/*
 * Robolectric tests of the tips screen, checking its pager pages against expected titles and image
 * paths, and what each closing button leaves in Settings. assertPages walks every page in turn. It
 * matches the title text and the image src in the page's web view HTML, and checks that the image
 * exists in the assets.
 */
package com.lorbeza.ninemoves;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbeza.ninemoves.activity.TipsActivity;
import com.lorbeza.ninemoves.utils.NineMovesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * Titles in page order, paired with the image list by index. The third page pairs tip_3_title
     * with tip_superballs.jpeg, and the fourth pairs pass_level_title with tip_3_image.jpeg.
     */
    private static final int[] TIPS = {R.string.tip_1_title, R.string.tip_2_title, R.string.tip_3_title, R.string.pass_level_title};

    // job 15 / issue 4: the pager shows the four tip pages with their images; OK only closes
    @Test
    public void tipsShowFourPagesAndOkCloses() throws Exception {
        TipsActivity tips = Robolectric.setupActivity(TipsActivity.class);
        assertPages(tips, TIPS, "tips/tip_1_image.jpeg", "tips/tip_2_image.jpeg", "tips/tip_superballs.jpeg", "tips/tip_3_image.jpeg");
        click(tips, R.id.button_ok);
        assertTrue(tips.isFinishing());
        // OK does not touch the saved showTips, which stays true.
        assertTrue(NineMovesApplication.get().getSettings().isShowTips());
    }

    // job 15 / issue 4: a screen 600 px or wider takes the tips-w600 images; do-not-show-again saves showTips=false
    @Config(qualifiers = "w800dp-mdpi")
    @Test
    public void wideTipsAndDoNotShowAgain() throws Exception {
        // At mdpi one dp is one pixel, so w800dp gives an 800 px wide screen.
        TipsActivity tips = Robolectric.setupActivity(TipsActivity.class);
        assertPages(tips, TIPS, "tips-w600/tip_1_image.jpeg", "tips-w600/tip_2_image.jpeg", "tips-w600/tip_superballs.jpeg", "tips-w600/tip_3_image.jpeg");
        click(tips, R.id.button_do_not_show_again);
        assertTrue(tips.isFinishing());
        assertFalse(NineMovesApplication.get().getSettings().isShowTips());
    }

    /**
     * The image list sets the expected page and dot count. The titles must hold at least as many
     * entries, since they are read by the same index.
     */
    private static void assertPages(Activity activity, int[] titles, String... images) throws Exception {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(images.length, pager.getAdapter().getCount());
        assertEquals(images.length, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        for (int i = 0; i < images.length; i++) {
            pager.setCurrentItem(i);
            // Idling lets the pager attach the selected page's fragment view before it is
            // inspected.
            shadowOf(Looper.getMainLooper()).idle();
            // getItem must return the fragment the pager already shows; a new one would have no
            // view, and this line would fail.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertSame(pager, page.getParent());
            assertEquals(activity.getString(titles[i]), ((TextView) page.findViewById(R.id.item_view_pager_title)).getText().toString());
            WebView image = page.findViewById(R.id.item_view_pager_image);
            // The page image is HTML loaded into the web view, so the expected path is matched
            // inside its src attribute.
            assertTrue(shadowOf(image).getLastLoadDataWithBaseURL().data.contains("src=\"" + images[i] + "\""));
            activity.getAssets().open(images[i]).close();
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
