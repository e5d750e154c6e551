// Stand-in for the maker's 3D engine (com.cmcm.gl.engine): a colour as one ARGB int.
package com.cmcm.gl.engine.color;

public class GLColor {
    public final int argb;

    public GLColor(int argb) {
        this.argb = argb;
    }
}
