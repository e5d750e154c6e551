/*
 * The contract for every script function source. FunctionRegistry also implements it, so
 * registries can nest.
 */
package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

public interface ScriptFunctionProvider {
	/**
	 * Null when the provider has no function of that name.
	 */
	ParameterObject callFunction(String functionName, ParameterObject... nodes);
}
