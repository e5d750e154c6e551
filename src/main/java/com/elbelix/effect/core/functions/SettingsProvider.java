/*
 * Keeps script values in one map, reached through getInstance because the constructor is private.
 * Names are read from the first node's mSValue.
 */
package com.elbelix.effect.core.functions;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

/**
 * Named values that scripts set and get. There is one instance, so every parser delegate shares
 * the same values.
 */
public class SettingsProvider implements ScriptFunctionProvider {
	private static final String setKey = "set";
	private static final String getKey = "get";
	private static final SettingsProvider instance = new SettingsProvider();

	private final Map<String, ParameterObject> values = new HashMap<String, ParameterObject>();

	private SettingsProvider() {
	}

	public static SettingsProvider getInstance() {
		return instance;
	}

	/**
	 * set(name, value) keeps value under name and returns it; get(name) returns the value kept
	 * under name, or null if none is.
	 */
	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (setKey.equals(functionName)) {
			// The node object itself is stored, so a later change to it shows through get. Setting
			// the same name again replaces the earlier value. A name passed as a float value has
			// mSValue null, which HashMap accepts as a key.
			values.put(nodes[0].mSValue, nodes[1]);
			return nodes[1];
		} else if (getKey.equals(functionName)) {
			return values.get(nodes[0].mSValue);
		}
		return null;
	}
}
