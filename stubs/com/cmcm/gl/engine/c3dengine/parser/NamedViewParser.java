// Stand-in for the maker's 3D engine (com.cmcm.gl.engine): a LayoutParser that finds one view
// of the parsed tree by its name.
package com.cmcm.gl.engine.c3dengine.parser;

import com.cmcm.gl.engine.c3dengine.view.GLView;

public class NamedViewParser extends LayoutParser {
    private String viewName;

    public NamedViewParser(Object owner, int flags) {
        super(owner, flags);
    }

    public void setViewName(String name) {
        viewName = name;
    }

    /**
     * The first view, depth first from the root, that has the name given; null if none has.
     */
    public GLView getView() {
        return find(getRoot());
    }

    private GLView find(GLView view) {
        if (view.getName().equals(viewName)) {
            return view;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            GLView found = find(view.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
