// Stand-in for the maker's GL view toolkit (com.cmcm.gl): a view that holds child views.
package com.cmcm.gl.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GLViewGroup extends GLView {
    private final List<GLView> children = new ArrayList<GLView>();

    public static class LayoutParams {
        public int width;
        public int height;

        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public GLViewGroup(Context context) {
        super(context);
    }

    public void addView(GLView child, LayoutParams params) {
        children.add(child);
    }

    public void removeView(GLView child) {
        children.remove(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public GLView getChildAt(int index) {
        return children.get(index);
    }
}
