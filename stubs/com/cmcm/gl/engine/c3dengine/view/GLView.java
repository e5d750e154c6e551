// Stand-in for the maker's 3D engine (com.cmcm.gl.engine): a named view with children. The
// renderer is not here, so dispatchDraw draws nothing.
package com.cmcm.gl.engine.c3dengine.view;

import java.util.ArrayList;
import java.util.List;

public class GLView {
    private final String name;
    private final List<GLView> children = new ArrayList<GLView>();

    public GLView(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addChild(GLView child) {
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public GLView getChildAt(int index) {
        return children.get(index);
    }

    public void dispatchDraw() {
    }
}
