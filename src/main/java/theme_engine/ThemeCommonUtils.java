/*
 * Supplies helpers that theme scripts reach through callFunction by name. They read an array
 * element with bounds handling, convert screen coordinates to GL coordinates, and report the
 * current local time as text or as digits. Each time helper takes its own fresh Calendar reading.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.util.CoordinateConverter;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunctionProvider;

public class ThemeCommonUtils implements ScriptFunctionProvider {
	private static final String getFloatFromArrayKey = "getFloatFromArray";
	private static final String getTimeStringKey = "getTimeString";
	private static final String getTimeArrayKey = "getTimeArray";
	private static final String conversionCoordinatesSgKey = "conversionCoordinatesSG";

	/**
	 * Negative or past-the-end indexes return 0 instead of throwing; a null array still throws.
	 */
	public static float getFloatFromArray(float[] dataArray, int index) {
		if (index >= 0 && index < dataArray.length)
			return dataArray[index];
		return 0;
	}

	public static String getYear() {
		Calendar cl = Calendar.getInstance();
		return cl.get(Calendar.YEAR) + "";
	}

	public static String getMonth() {
		Calendar cl = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January yields "0".
		return cl.get(Calendar.MONTH) + "";
	}

	public static String getTimeString() {
		Calendar cl = Calendar.getInstance();
		// Fields are not zero-padded, and seconds follow a space, so 09:05:07 yields "9:5 7".
		return cl.get(Calendar.HOUR_OF_DAY) + ":" + cl.get(Calendar.MINUTE) + " " + cl.get(Calendar.SECOND);
	}

	public static String getHour() {
		Calendar cl = Calendar.getInstance();
		return cl.get(Calendar.HOUR_OF_DAY) + "";
	}

	public static String getMinute() {
		Calendar cl = Calendar.getInstance();
		return cl.get(Calendar.MINUTE) + "";
	}

	public static String getDayOfMonth() {
		Calendar cl = Calendar.getInstance();
		return cl.get(Calendar.DAY_OF_MONTH) + "";
	}

	/**
	 * The hour's tens digit is dropped when it is zero, while minutes and seconds always keep two
	 * digits. So 09:05:37 gives [9,0,5,3,7] and 14:05:37 gives [1,4,0,5,3,7].
	 */
	public static int[] getTimeArray() {
		Calendar cl = Calendar.getInstance();
		int index = 0;
		int[] timeArray = null;
		int hour = cl.get(Calendar.HOUR_OF_DAY);
		int hourTen = hour / 10;
		if (hourTen > 0) {
			timeArray = new int[6];
			timeArray[index++] = hourTen;
		} else {
			timeArray = new int[5];
		}

		timeArray[index++] = hour - hourTen * 10;
		int minute = cl.get(Calendar.MINUTE);
		int minuteTen = minute / 10;
		timeArray[index++] = minuteTen;
		timeArray[index++] = minute - minuteTen * 10;
		int second = cl.get(Calendar.SECOND);
		int secondTen = second / 10;
		timeArray[index++] = secondTen;
		timeArray[index++] = second - secondTen * 10;
		return timeArray;
	}

	public static String getSecond() {
		Calendar cl = Calendar.getInstance();
		return cl.get(Calendar.SECOND) + "";
	}

	@Override
	public ParameterObject callFunction(String functionName, ParameterObject... nodes) {
		if (getFloatFromArrayKey.equals(functionName)) {
			return new ParameterObject(getFloatFromArray(nodes[0].mFAValue, (int) nodes[1].mFValue));
		} else if (conversionCoordinatesSgKey.equals(functionName)) {
			return new ParameterObject(CoordinateConverter.screenToGL(nodes[0].mFValue, nodes[1].mFValue));
		} else if (getTimeStringKey.equals(functionName)) {
			return new ParameterObject(getTimeString());
		} else if (getTimeArrayKey.equals(functionName)) {
			return new ParameterObject(getTimeArray());
		}
		return null;
	}
}
