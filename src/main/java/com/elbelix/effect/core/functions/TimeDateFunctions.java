/*
 * Maps six exact, case-sensitive names to the matching ThemeCommonUtils getter and wraps the
 * result in a new ParameterObject. Any nodes are ignored, and an unknown name gives null. Each
 * getter is called on its own at the moment of the call, so a script that asks for the hour and
 * then the minute makes two separate reads.
 */
package com.elbelix.effect.core.functions;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

/**
 * ThemeCommonUtils' time getters, for theme scripts.
 */
public class TimeDateFunctions implements ScriptFunctionProvider {
	private static final String getYearKey = "getYear";
	private static final String getMonthKey = "getMonth";
	private static final String getDayOfMonthKey = "getDayOfMonth";
	private static final String getHourKey = "getHour";
	private static final String getMinuteKey = "getMinute";
	private static final String getSecondKey = "getSecond";

	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (getYearKey.equals(functionName)) {
			// The ParameterObject constructor that runs follows each getter's return type, and
			// that type decides which slot a script must read.
			return new ParameterObject(ThemeCommonUtils.getYear());
		} else if (getMonthKey.equals(functionName)) {
			return new ParameterObject(ThemeCommonUtils.getMonth());
		} else if (getDayOfMonthKey.equals(functionName)) {
			return new ParameterObject(ThemeCommonUtils.getDayOfMonth());
		} else if (getHourKey.equals(functionName)) {
			return new ParameterObject(ThemeCommonUtils.getHour());
		} else if (getMinuteKey.equals(functionName)) {
			return new ParameterObject(ThemeCommonUtils.getMinute());
		} else if (getSecondKey.equals(functionName)) {
			return new ParameterObject(ThemeCommonUtils.getSecond());
		}
		return null;
	}
}
