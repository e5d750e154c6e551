/*
 * Exposes getTiltAngles both as a static method and as the script function of the same name. The
 * script function reads x, y and z from the mFValue of three nodes and returns the pair in
 * mFAValue.
 */
package com.elbelix.effect.core.functions;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

public class SensorConverter implements ScriptFunctionProvider {
	private static final String getTiltAnglesKey = "getTiltAngles";

	/**
	 * Accelerometer x, y and z to the tilt angles {pitch, roll} in degrees; a device lying flat
	 * gives {0, 0}.
	 */
	public static float[] getTiltAngles(float x, float y, float z) {
		// Pitch uses the length of y and z, so it stays within -90..90. For example, x = -9.81
		// with y = z = 0 gives 90.
		float pitch = (float) Math.toDegrees(Math.atan2(-x, Math.sqrt(y * y + z * z)));
		// With y equal to z, roll is 45.
		float roll = (float) Math.toDegrees(Math.atan2(y, z));
		return new float[] { pitch, roll };
	}

	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (getTiltAnglesKey.equals(functionName)) {
			return new ParameterObject(getTiltAngles(nodes[0].mFValue, nodes[1].mFValue, nodes[2].mFValue));
		}
		return null;
	}
}
