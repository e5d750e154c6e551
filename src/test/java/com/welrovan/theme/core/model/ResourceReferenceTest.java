/*
 * Tests how references and theme packages map to paths: a @drawable name maps under
 * res/drawable-xhdpi, a @raw name under res/raw, and a theme under its root's theme folder.
 */
package com.welrovan.theme.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResourceReferenceTest {

    @Test
    public void referencesMapToTheirFilesUnderTheTheme() {
        assertEquals("res/drawable-xhdpi/icon.png", new ResourceReference("icon", "@drawable/icon").getDrawablePath());
        assertEquals("res/raw/snow.png", new ResourceReference("snow", "@raw/snow").getRawPath());
        // The path is built from the third argument, blue, not from the display name Blue.
        assertEquals("/sdcard/themes/theme/blue", new ThemePackage("/sdcard/themes", "Blue", "blue").getThemePath());
    }

    @Test
    public void aReferenceWithoutItsPrefixOrAThemeWithoutANameGivesNull() {
        ResourceReference raw = new ResourceReference("snow", "@raw/snow");
        // Each getter needs its own prefix; the other prefix, or a null value, gives null instead
        // of a path.
        assertNull(raw.getDrawablePath());
        assertNull(new ResourceReference("icon", "@drawable/icon").getRawPath());
        assertNull(new ResourceReference("none", null).getDrawablePath());
        // A theme whose third argument is null has no path.
        assertNull(new ThemePackage("/sdcard/themes", "Blue", null).getThemePath());
    }
}
