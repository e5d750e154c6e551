/*
 * Routes script calls by prefix. Each ScriptEngine owns one FunctionRegistry, providers are
 * registered in it by name, and each call is split at its first dot into a provider name and a
 * function name.
 */
package theme_engine.script;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ScriptEngine {
	private final FunctionRegistry functionProvider = new FunctionRegistry();

	public FunctionRegistry getFunctionProvider() {
		return functionProvider;
	}

	/**
	 * Reaches each registered provider as "Name.function".
	 */
	public static class FunctionRegistry implements ScriptFunctionProvider {
		private final Map<String, ScriptFunctionProvider> providers = new HashMap<String, ScriptFunctionProvider>();

		public void register(String name, ScriptFunctionProvider provider) {
			// Registering the same name again replaces the earlier provider.
			providers.put(name, provider);
		}

		@Override
		public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
			int dot = functionName.indexOf('.');
			// For example, "Math.sin" goes to the provider Math as sin, and "A.b.c" goes to A as
			// b.c. A name with no dot, or with an unregistered prefix, gives null.
			ScriptFunctionProvider provider = dot < 0 ? null : providers.get(functionName.substring(0, dot));
			if (provider == null) {
				return null;
			}
			return provider.callFunction(functionName.substring(dot + 1), nodes);
		}
	}
}
