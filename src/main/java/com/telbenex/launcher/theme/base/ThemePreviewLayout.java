/*
 * Shows a full-screen, black-backed pager of theme preview images, one bitmap per page.
 * setPreviewDrawables takes the bitmaps out of BitmapDrawables and appends them to the list behind
 * the adapter, then selects a start page and tells the adapter to refresh. The adapter builds a
 * PreviewImageView for each page as the pager asks for it, and each image sends its clicks to this
 * layout, which passes them on to the registered PreviewClickListener. A page-change listener
 * sends one BeautifyReporter event per drag gesture.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLPagerAdapter;
import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.theme.base.ThemeConstants.ScrollStateConstants;
import com.telbenex.launcher.theme.base.report.BeautifyReporter;
import com.telbenex.launcher.theme.base.view.PreviewImageView;

import java.util.ArrayList;
import java.util.List;

public class ThemePreviewLayout extends GLFrameLayout implements GLView.OnClickListener {
    private PreviewClickListener clickListener;
    private List<Bitmap> bitmaps;
    private PreviewPagerAdapter adapter;
    private GLViewPager viewPager;
    /**
     * Set when a drag is first reported and cleared when the pager returns to idle, so a gesture
     * yields one report whatever happens in between.
     */
    private boolean reportedScroll = false;

    public ThemePreviewLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);

        viewPager = new GLViewPager(getContext());
        viewPager.setOffscreenPageLimit(2);
        // -1 is MATCH_PARENT, so the pager fills the frame in both directions.
        addView(viewPager, new LayoutParams(-1, -1));
        bitmaps = new ArrayList<Bitmap>();
        adapter = new PreviewPagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new GLViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // For example, the states DRAGGING, SETTLING, DRAGGING, IDLE send only one report,
                // because the flag is still true at the second drag. Only the following IDLE makes
                // a new report possible.
                if (state == ScrollStateConstants.SCROLL_STATE_DRAGGING) {
                    if (!reportedScroll) {
                        BeautifyReporter.report(false, "beautify_theme_detail", "click",
                                "14", "inlet", "2", "context", "1");
                        reportedScroll = true;
                    }
                } else if (state == ScrollStateConstants.SCROLL_STATE_IDLE) {
                    reportedScroll = false;
                }
            }
        });
    }

    @Override
    public void onClick(GLView v) {
        if (clickListener != null) {
            clickListener.onPreviewClick();
        }
    }

    /**
     * Every drawable must be a BitmapDrawable, or the cast throws ClassCastException. Bitmaps are
     * appended rather than replaced, so a second call adds its images after the earlier pages.
     */
    public void setPreviewDrawables(int initIndex, List<Drawable> drawables) {
        for (Drawable drawable : drawables) {
            bitmaps.add(((BitmapDrawable) drawable).getBitmap());
        }
        viewPager.setCurrentItem(initIndex);

        adapter.notifyDataSetChanged();
    }

    private class PreviewPagerAdapter extends GLPagerAdapter {
        private LayoutParams layoutParams;

        public PreviewPagerAdapter() {
            layoutParams = new LayoutParams(-1, -1);
        }

        /**
         * The page count follows the list size, so it only changes after setPreviewDrawables
         * appends and calls notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            if (bitmaps == null) {
                return 0;
            } else {
                return bitmaps.size();
            }
        }

        @Override
        public boolean isViewFromObject(GLView view, Object object) {
            // instantiateItem returns the page view itself as the key object, so a reference
            // comparison is enough to match them.
            return view == object;
        }

        @Override
        public void destroyItem(GLViewGroup container, int position, Object object) {
            // Removes the same view that createPreviewView added to the container, so pages
            // dropped by the pager leave the view tree.
            container.removeView((GLView) object);
        }

        @Override
        public Object instantiateItem(GLViewGroup container, int position) {
            return createPreviewView(container, position);
        }

        /**
         * index must be a valid position in bitmaps, which holds whenever it is below getCount.
         */
        public GLView createPreviewView(GLViewGroup container, int index) {
            PreviewImageView imageView = new PreviewImageView(getContext());
            imageView.setOnClickListener(ThemePreviewLayout.this);
            imageView.setPreviewBitmap(bitmaps.get(index));

            container.addView(imageView, layoutParams);

            return imageView;
        }
    }

    public interface PreviewClickListener {
        void onPreviewClick();
    }

    /**
     * A null listener is allowed, because onClick checks for null before calling it.
     */
    public void setPreviewClickListener(PreviewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
