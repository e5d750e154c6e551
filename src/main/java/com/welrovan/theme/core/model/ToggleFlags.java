/*
 * Two process-wide switches. Each is false until some code sets it, and every reader sees the same
 * value.
 */
package com.welrovan.theme.core.model;

/**
 * Global static boolean switches.
 */
public class ToggleFlags {

    public static class Launcher {
        public static boolean enabled = false;
    }

    public static class Wallpaper {
        public static boolean enabled = false;
    }
}
