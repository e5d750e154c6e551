// Stand-in for the maker's GL view toolkit (com.cmcm.gl): a frame layout that keeps its
// background colour. Its LayoutParams are GLViewGroup's. Nothing is drawn.
package com.cmcm.gl.widget;

import android.content.Context;

import com.cmcm.gl.view.GLViewGroup;

public class GLFrameLayout extends GLViewGroup {
    private int backgroundColor;

    public GLFrameLayout(Context context) {
        super(context);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
