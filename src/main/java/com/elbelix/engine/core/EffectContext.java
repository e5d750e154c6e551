/*
 * Gives an effect access to its theme's files through one Resources object, built with the context
 * and kept for its whole life.
 */
package com.elbelix.engine.core;

import com.welrovan.theme.core.model.BitmapLoader;
import com.welrovan.theme.core.model.ThemePackage;

import java.io.InputStream;

/**
 * What an effect sees of the theme it belongs to.
 */
public class EffectContext {
    private final Resources resources;

    public EffectContext(ThemePackage theme) {
        resources = new Resources(theme);
    }

    public Resources getResources() {
        return resources;
    }

    /**
     * The files of the theme, under its theme path.
     */
    public static class Resources {
        private final ThemePackage theme;

        /**
         * This constructor is package-private, so only code in this package, such as
         * EffectContext, creates a Resources.
         */
        Resources(ThemePackage theme) {
            this.theme = theme;
        }

        /**
         * Null when the theme has no such file; the caller must close the stream.
         */
        public InputStream openFile(String name) {
            // The name is joined to the theme path with a slash: path /t and name a.png open
            // /t/a.png.
            return BitmapLoader.openStream(theme.getThemePath() + "/" + name);
        }
    }
}
