/*
 * Each of add, sub, mul and div takes the mFValue of the first two nodes, in that order, and
 * returns a new float ParameterObject. Extra nodes are ignored, fewer than two throws
 * ArrayIndexOutOfBoundsException, and any other name gives null.
 */
package com.elbelix.effect.core.functions;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

/**
 * Arithmetic for theme scripts, which have no operators of their own.
 */
public class CalculateFunctions implements ScriptFunctionProvider {
	private static final String addKey = "add";
	private static final String subKey = "sub";
	private static final String mulKey = "mul";
	private static final String divKey = "div";

	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (addKey.equals(functionName)) {
			return new ParameterObject(nodes[0].mFValue + nodes[1].mFValue);
		} else if (subKey.equals(functionName)) {
			return new ParameterObject(nodes[0].mFValue - nodes[1].mFValue);
		} else if (mulKey.equals(functionName)) {
			return new ParameterObject(nodes[0].mFValue * nodes[1].mFValue);
		} else if (divKey.equals(functionName)) {
			// This is float division, so 1/0 gives Infinity and 0/0 gives NaN, with no exception.
			return new ParameterObject(nodes[0].mFValue / nodes[1].mFValue);
		}
		return null;
	}
}
