/*
 * ProductInfo.isEnabled reads ToggleFlags.Launcher.enabled at every call, so it reflects the
 * flag's current value.
 */
package com.welrovan.theme.core;

import com.welrovan.theme.core.model.ToggleFlags;

/**
 * Features that a product switches on through ToggleFlags.
 */
public class FeatureGate {

    public static class ProductInfo {
        public static boolean isEnabled() {
            return ToggleFlags.Launcher.enabled;
        }
    }
}
