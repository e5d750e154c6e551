/*
 * Provides the script math functions through the nested MathFunctions provider. It picks a
 * function by exact, case-sensitive name, reads arguments from mFValue, and returns a new float
 * ParameterObject. Any other name returns null rather than throwing.
 */
package com.elbelix.effect.core;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

public class FunctionLibrary {

	public static class MathFunctions implements ScriptFunctionProvider {
		private static final String sinKey = "sin";
		private static final String cosKey = "cos";
		private static final String absKey = "abs";
		private static final String minKey = "min";
		private static final String maxKey = "max";
		private static final String randomKey = "random";

		/**
		 * Angles are in radians; random gives a value from 0 up to, not including, 1.
		 */
		@Override
		public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
			if (sinKey.equals(functionName)) {
				// sin and cos work in double, and the result is narrowed back to float. abs, min
				// and max stay in float.
				return new ParameterObject((float) Math.sin(nodes[0].mFValue));
			} else if (cosKey.equals(functionName)) {
				return new ParameterObject((float) Math.cos(nodes[0].mFValue));
			} else if (absKey.equals(functionName)) {
				return new ParameterObject(Math.abs(nodes[0].mFValue));
			} else if (minKey.equals(functionName)) {
				// min and max need two nodes; sin, cos and abs need one, and random needs none.
				// Too few nodes throws ArrayIndexOutOfBoundsException, and a NaN argument makes
				// min or max return NaN.
				return new ParameterObject(Math.min(nodes[0].mFValue, nodes[1].mFValue));
			} else if (maxKey.equals(functionName)) {
				return new ParameterObject(Math.max(nodes[0].mFValue, nodes[1].mFValue));
			} else if (randomKey.equals(functionName)) {
				return new ParameterObject((float) Math.random());
			}
			return null;
		}
	}
}
