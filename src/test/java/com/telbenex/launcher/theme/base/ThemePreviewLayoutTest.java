/*
 * Checks, under Robolectric, that the preview layout turns each drawable into a pager page, passes
 * a tap on any page to its click listener, keeps only the pages near the current one, and logs one
 * report per drag. JUnit builds a new instance for each test, so each test gets a fresh layout,
 * pager and click count of zero.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.widget.GLViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemePreviewLayoutTest {
    private final ThemePreviewLayout layout = new ThemePreviewLayout(RuntimeEnvironment.getApplication());
    /**
     * The tests take the layout's first child to be its pager; the cast fails if the layout puts
     * anything else first.
     */
    private final GLViewPager pager = (GLViewPager) layout.getChildAt(0);
    private int clicks;

    private void showPages(int count) {
        List<Drawable> drawables = new ArrayList<Drawable>();
        for (int i = 0; i < count; i++) {
            // The bitmap's content does not matter, since only the number of pages is checked.
            drawables.add(new BitmapDrawable(null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        layout.setPreviewDrawables(0, drawables);
    }

    @Test
    public void eachBitmapIsAPageAndATapReachesTheListener() {
        layout.setPreviewClickListener(() -> clicks++);
        showPages(2);
        assertEquals(2, pager.getChildCount());
        // The second page is tapped, so the listener must be set on every page and not only the
        // first.
        pager.getChildAt(1).performClick();
        assertEquals(1, clicks);
    }

    @Test
    public void pagesBeyondTheOffscreenLimitAreDropped() {
        showPages(5);
        // Five pages with the current item at 0 leave 3 children, pages 0 to 2. The test therefore
        // expects two pages kept on each side of the current one. At item 4 that is pages 2 to 4,
        // again 3.
        assertEquals(3, pager.getChildCount());
        pager.setCurrentItem(4);
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void eachDragIsReportedOnce() {
        showPages(3);
        // A second begin with no end between is still the same drag, so two drags must give two
        // reports, not three.
        pager.beginFakeDrag();
        pager.beginFakeDrag();
        pager.endFakeDrag();
        pager.beginFakeDrag();
        pager.endFakeDrag();
        // Reports are read from Robolectric's captured log for that tag, and only messages
        // starting with the given text count.
        long reports = ShadowLog.getLogsForTag("BeautifyReporter").stream()
                .filter(log -> log.msg.startsWith("beautify_theme_detail click=14")).count();
        assertEquals(2, reports);
    }
}
