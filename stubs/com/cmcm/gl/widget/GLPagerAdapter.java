// Stand-in for the maker's GL view toolkit (com.cmcm.gl): the pages of a GLViewPager.
package com.cmcm.gl.widget;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

public abstract class GLPagerAdapter {
    /** The pager this adapter is set on, told when the data changes. */
    GLViewPager pager;

    public abstract int getCount();

    public abstract boolean isViewFromObject(GLView view, Object object);

    public abstract Object instantiateItem(GLViewGroup container, int position);

    public abstract void destroyItem(GLViewGroup container, int position, Object object);

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.populate();
        }
    }
}
