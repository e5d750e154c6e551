// Stand-in for the maker's GL view toolkit (com.cmcm.gl): a pager that keeps the pages within
// the off-screen limit around the current one, made and dropped through its adapter. Nothing is
// drawn; beginFakeDrag and endFakeDrag play a user's swipe to the next page.
package com.cmcm.gl.widget;

import android.content.Context;

import com.cmcm.gl.view.GLViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GLViewPager extends GLViewGroup {
    private GLPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final Map<Integer, Object> pages = new HashMap<Integer, Object>();

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public GLViewPager(Context context) {
        super(context);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        populate();
    }

    public void setAdapter(GLPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        populate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void beginFakeDrag() {
        if (listener != null) {
            listener.onPageScrollStateChanged(1);
        }
    }

    public void endFakeDrag() {
        setCurrentItem(Math.max(0, Math.min(currentItem + 1, adapter.getCount() - 1)));
        if (listener != null) {
            listener.onPageSelected(currentItem);
            listener.onPageScrollStateChanged(0);
        }
    }

    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Integer, Object> page = it.next();
            if (page.getKey() < first || page.getKey() > last) {
                adapter.destroyItem(this, page.getKey(), page.getValue());
                it.remove();
            }
        }
        for (int position = first; position <= last; position++) {
            if (!pages.containsKey(position)) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
    }
}
