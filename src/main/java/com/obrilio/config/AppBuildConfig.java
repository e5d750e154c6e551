/*
 * Exposes fixed build settings as public constants; debugEnabled is parsed when the class loads
 * rather than inlined at compile time.
 */
package com.obrilio.config;

public final class AppBuildConfig {
    public static final boolean debugEnabled = Boolean.parseBoolean("true");
    public static final String obriLioPackage = "com.example.obrilio";
    public static final String flavorSuffix = "";
    public static final int versionCode = 1;
    public static final String buildType = "debug";
    public static final String versionName = "1.0";
}
