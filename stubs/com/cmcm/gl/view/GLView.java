// Stand-in for the maker's GL view toolkit (com.cmcm.gl): a view that keeps its context and
// its click listener. Nothing is drawn.
package com.cmcm.gl.view;

import android.content.Context;

public class GLView {
    private final Context context;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(GLView v);
    }

    public GLView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * A tap on the view: the click listener, if one is set, hears it.
     */
    public boolean performClick() {
        if (onClickListener == null) {
            return false;
        }
        onClickListener.onClick(this);
        return true;
    }
}
