/*
 * Answers four exact, case-sensitive names with a new ParameterObject built from an AppBuildConfig
 * field. The nodes are ignored, and any other name yields null. The ParameterObject slot that gets
 * filled follows each field's type, so a script must read the slot that matches that field.
 */
package com.elbelix.effect.core.functions;

import com.obrilio.config.AppBuildConfig;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

/**
 * The app's build constants, for theme scripts.
 */
public class ProductInfo implements ScriptFunctionProvider {
	private static final String versionNameKey = "versionName";
	private static final String versionCodeKey = "versionCode";
	private static final String packageNameKey = "packageName";
	private static final String debugKey = "debug";

	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (versionNameKey.equals(functionName)) {
			// The field is read again at each call, so nothing is cached in this class.
			return new ParameterObject(AppBuildConfig.versionName);
		} else if (versionCodeKey.equals(functionName)) {
			return new ParameterObject(AppBuildConfig.versionCode);
		} else if (packageNameKey.equals(functionName)) {
			return new ParameterObject(AppBuildConfig.obriLioPackage);
		} else if (debugKey.equals(functionName)) {
			return new ParameterObject(AppBuildConfig.debugEnabled);
		}
		return null;
	}
}
