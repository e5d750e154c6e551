/*
 * Names one theme under a root folder. The name field it assigns is inherited from NamedValue.
 */
package com.welrovan.theme.core.model;

public class ThemePackage extends NamedValue {
    public String rootDir;
    public String themeName;

    public ThemePackage(String rootDir, String name, String themeName) {
        this.rootDir = rootDir;
        this.name = name;
        this.themeName = themeName;
    }

    /**
     * For example, rootDir "/sdcard/x" and themeName "blue" give "/sdcard/x/theme/blue". With no
     * theme name the method returns null.
     */
    public String getThemePath() {
        if (themeName != null) {
            return (rootDir + "/theme/" + themeName);
        }
        return null;
    }
}
