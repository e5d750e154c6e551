/*
 * A GL view that holds a preview bitmap. setPreviewBitmap keeps the reference it is given, with no
 * copy, replacing any earlier one.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.cmcm.gl.view.GLView;

/**
 * A view that shows one preview bitmap.
 */
public class PreviewImageView extends GLView {
    private Bitmap previewBitmap;

    public PreviewImageView(Context context) {
        super(context);
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }
}
