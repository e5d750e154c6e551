/*
 * Tests ViewLoader on one small layout read two ways: from an app's raw resource and from a theme
 * folder on disk. Loading a layout gives the root's first child, clock. The named loaders search
 * the tree for a view by name and give null when no view has it.
 */
package com.welrovan.theme.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.elbelix.engine.core.EffectContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLoaderTest {
    /**
     * The root holds the group clock, with child hand, and then the image logo; the tests rely on
     * this order and nesting.
     */
    private static final String LAYOUT = "<layout name=\"root\"><group name=\"clock\"><image name=\"hand\"/></group>"
            + "<image name=\"logo\"/></layout>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app that calls the library owns the raw resource. */
    private static Context appWithRawLayout() {
        // Wraps the app context so that getResources returns resources whose openRawResource
        // ignores the id and always gives LAYOUT, so any raw id, such as 7, loads it.
        Context base = RuntimeEnvironment.getApplication();
        Resources app = base.getResources();
        // The new Resources shares the real assets, metrics and configuration, so only raw reads
        // differ.
        final Resources resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                // Each call gets a new stream, since each load reads its stream to the end.
                return new ByteArrayInputStream(LAYOUT.getBytes());
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void aRawLayoutGivesItsFirstViewOrTheViewNamed() {
        Context context = appWithRawLayout();
        assertEquals("clock", ViewLoader.loadRawView(context, 7).getName());
        // hand sits inside clock, so the name search must go below the top level.
        assertEquals("hand", ViewLoader.loadRawViewNamed(context, 7, "hand").getName());
        assertNull(ViewLoader.loadRawViewNamed(context, 7, "missing"));
    }

    @Test
    public void aThemeLayoutIsReadFromTheThemeFolder() throws Exception {
        File dir = new File(folder.getRoot(), "theme/blue");
        dir.mkdirs();
        // The file goes under theme/blue in the root, the folder the theme package gives for the
        // name blue.
        Files.write(new File(dir, "main.xml").toPath(), LAYOUT.getBytes());
        EffectContext context = new EffectContext(new ThemePackage(folder.getRoot().getPath(), "Blue", "blue"));
        assertEquals("clock", ViewLoader.loadThemeView(context, "main.xml").getName());
        // logo is the root's second child, so the search must continue past clock's subtree.
        assertEquals("logo", ViewLoader.loadThemeViewNamed(context, "main.xml", "logo").getName());
    }
}
