// Stand-in for the maker's 3D engine (com.cmcm.gl.engine): screen pixels to GL coordinates.
package com.cmcm.gl.engine.c3dengine.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class CoordinateConverter {
    /**
     * GL coordinates have their origin at the centre of the device's display and y going up.
     */
    public static float[] screenToGL(float x, float y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new float[] { x - metrics.widthPixels / 2f, metrics.heightPixels / 2f - y };
    }
}
