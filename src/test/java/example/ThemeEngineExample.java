/*
 * Runs the theme engine end to end in one Robolectric test, printing each result instead of
 * asserting it. It sets up a theme folder and loads a view by name, then registers script
 * functions through a parser delegate and calls some of them. It then runs a snow particle effect
 * for a few frames and finally builds a two-page preview and taps it. Each step uses only objects
 * made earlier, so the run reads top to bottom.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.cmcm.gl.widget.GLViewPager;
import com.elbelix.engine.core.EffectContext;
import com.elbelix.engine.core.item.ParticleEffectConfig;
import com.elbelix.engine.core.item.view.particle.ParticleEmitter;
import com.telbenex.launcher.theme.base.ThemePreviewLayout;
import com.welrovan.theme.core.model.ThemePackage;
import com.welrovan.theme.core.model.ViewLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.AbstractParserDelegate;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

/**
 * Plays the app that uses the theme engine, step by step, and prints what each step gave.
 * Run it with: mvn -B -q test -Dtest=ThemeEngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEngineExample {

    @Test
    public void run() throws Exception {
        File root = Files.createTempDirectory("themes").toFile();
        File themeDir = new File(root, "theme/blue");
        themeDir.mkdirs();
        // The layout is written under theme/blue, the folder the package's third argument, blue,
        // points to.
        Files.write(new File(themeDir, "clock.xml").toPath(),
                "<layout name=\"root\"><group name=\"clock\"><image name=\"hand\"/></group></layout>".getBytes());
        ThemePackage theme = new ThemePackage(root.getPath(), "Blue", "blue");
        // The effect context carries the theme, so the view loader and the particle config can
        // find its folder.
        EffectContext effectContext = new EffectContext(theme);
        System.out.println("theme path: " + theme.getThemePath());
        System.out.println("view named hand: " + ViewLoader.loadThemeViewNamed(effectContext, "clock.xml", "hand").getName());

        ScriptEngine engine = new ScriptEngine();
        // The delegate is built only because constructing it registers the function providers with
        // the engine; the object itself is not kept.
        new AbstractParserDelegate(engine) { };
        ScriptEngine.FunctionRegistry functions = engine.getFunctionProvider();
        System.out.println("Calculate.add(2, 3) = "
                + functions.callFunction("Calculate.add", new ParameterObject(2f), new ParameterObject(3f)).mFValue);
        System.out.println("TimeDate.getHour() = " + functions.callFunction("TimeDate.getHour").mSValue);
        System.out.println("Product.versionName() = " + functions.callFunction("Product.versionName").mSValue);
        // Settings.set stores a value under a name, which Settings.get returns later.
        functions.callFunction("Settings.set", new ParameterObject("mood"), new ParameterObject("snowy"));
        System.out.println("Settings.get(mood) = " + functions.callFunction("Settings.get", new ParameterObject("mood")).mSValue);

        // This anonymous subclass exists only to print the live particle count after each frame;
        // it casts the config's view to ParticleEmitter.
        ParticleEffectConfig snow = new ParticleEffectConfig(effectContext, "snow", 0) {
            @Override
            public void refresh() {
                super.refresh();
                System.out.println("particles alive after this frame: " + ((ParticleEmitter) view).particles.size());
            }
        };
        Map<String, String> settings = new HashMap<String, String>();
        // Settings are given as strings, which fromMap reads into the config.
        settings.put("particlesMax", "30");
        settings.put("particleLifespan", "400");
        settings.put("particleGravityY", "-0.5");
        ParticleEffectConfig.fromMap(settings, snow);
        // The emitter is started at 160, 240 before prepare, then four frames 150 ms apart give
        // particles time to appear and age.
        snow.applyCommand("startEmitter", new ParameterObject(160f), new ParameterObject(240f));
        snow.prepare();
        for (int frame = 0; frame < 4; frame++) {
            snow.refresh();
            SystemClock.sleep(150);
        }

        ThemePreviewLayout preview = new ThemePreviewLayout(RuntimeEnvironment.getApplication());
        List<Drawable> pages = new ArrayList<Drawable>();
        pages.add(new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        pages.add(new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        preview.setPreviewDrawables(0, pages);
        preview.setPreviewClickListener(() -> System.out.println("preview tapped"));
        GLViewPager pager = (GLViewPager) preview.getChildAt(0);
        // Two drawables give two pages; tapping the second one prints through the listener.
        System.out.println("preview pages: " + pager.getChildCount());
        pager.getChildAt(1).performClick();
    }
}
