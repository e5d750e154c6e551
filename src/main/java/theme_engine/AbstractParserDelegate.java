/*
 * Gives parser delegates a shared script engine whose function provider is loaded with named
 * libraries that scripts can call, such as Math, Calculate and Settings. Registration runs in this
 * base constructor, so the functions are in place before any subclass constructor body runs. A
 * null engine fails here.
 */
package theme_engine;

import com.elbelix.effect.core.FunctionLibrary;
import com.elbelix.effect.core.functions.CalculateFunctions;
import com.elbelix.effect.core.functions.ProductInfo;
import com.elbelix.effect.core.functions.SensorConverter;
import com.elbelix.effect.core.functions.SettingsProvider;
import com.elbelix.effect.core.functions.TimeDateFunctions;

import theme_engine.model.ThemeModelBase;
import theme_engine.script.ScriptEngine;

public abstract class AbstractParserDelegate extends ThemeModelBase {
    private static String logTag = "AbsParserDelegate";
    protected ScriptEngine scriptEngine;

    protected AbstractParserDelegate(ScriptEngine engine) {
        scriptEngine = engine;
        registerFunctions();
    }

    private void registerFunctions() {
        scriptEngine.getFunctionProvider().register("Math", new FunctionLibrary.MathFunctions());
        scriptEngine.getFunctionProvider().register("Calculate", new CalculateFunctions());

        scriptEngine.getFunctionProvider().register("ThemeCommonUtils", new ThemeCommonUtils());
        scriptEngine.getFunctionProvider().register("SensorConverter", new SensorConverter());
        scriptEngine.getFunctionProvider().register("Product", new ProductInfo());
        scriptEngine.getFunctionProvider().register("TimeDate", new TimeDateFunctions());

        // Settings is a shared instance from getInstance. Every other library is a new object per
        // delegate.
        scriptEngine.getFunctionProvider().register("Settings", SettingsProvider.getInstance());
    }
}
