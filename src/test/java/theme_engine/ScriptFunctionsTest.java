/*
 * Tests the script function registry that a parser delegate fills. Functions are called by
 * Provider.function names, with results in mFValue, mSValue, mFAValue or mIAValue, and unknown
 * names give null. It also covers shared settings and ThemeCommonUtils' index, coordinate and time
 * helpers. registry() builds a new engine and delegate on every call, so settings that survive
 * from one call to the next must be kept outside both.
 */
package theme_engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptFunctionProvider;

@RunWith(RobolectricTestRunner.class)
public class ScriptFunctionsTest {

	private static ScriptFunctionProvider registry() {
		ScriptEngine engine = new ScriptEngine();
		// Constructing the delegate registers the providers with the engine; nothing keeps a
		// reference to it.
		new AbstractParserDelegate(engine) {
		};
		return engine.getFunctionProvider();
	}

	private static ParameterObject p(float value) {
		return new ParameterObject(value);
	}

	@Test
	public void aParserDelegateRegistersEveryProviderByName() {
		ScriptFunctionProvider functions = registry();

		assertEquals(5f, functions.callFunction("Math.max", p(2), p(5)).mFValue, 0);
		// 7 / 2 gives 3.5, so division is done in floats.
		assertEquals(3.5f, functions.callFunction("Calculate.div", p(7), p(2)).mFValue, 0);
		// The array goes in as one ParameterObject and the index as a float; index 1 picks 2.
		assertEquals(2f, functions.callFunction("ThemeCommonUtils.getFloatFromArray",
				new ParameterObject(new float[] { 1, 2, 3 }), p(1)).mFValue, 0);
		assertArrayEquals(new float[] { 0, 0 },
				functions.callFunction("SensorConverter.getTiltAngles", p(0), p(0), p(9.81f)).mFAValue, 0.001f);
		assertEquals("1.0", functions.callFunction("Product.versionName").mSValue);
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "",
				functions.callFunction("TimeDate.getYear").mSValue);
		// A float stored by Settings.set comes back through mFValue.
		functions.callFunction("Settings.set", new ParameterObject("speed"), p(4));
		assertEquals(4f, functions.callFunction("Settings.get", new ParameterObject("speed")).mFValue, 0);
	}

	@Test
	public void settingsAreSharedByEveryDelegate() {
		ParameterObject value = p(9);
		registry().callFunction("Settings.set", new ParameterObject("shared"), value);
		// get returns the very object passed to set, across two separate registries.
		assertSame(value, registry().callFunction("Settings.get", new ParameterObject("shared")));
		// A name that was never set gives null.
		assertNull(registry().callFunction("Settings.get", new ParameterObject("never set")));
	}

	@Test
	public void anUnknownProviderOrFunctionGivesNull() {
		ScriptFunctionProvider functions = registry();
		// Null comes back for an unknown provider, an unknown function on a known provider, a name
		// with no dot, and a ThemeCommonUtils function called under TimeDate.
		assertNull(functions.callFunction("Nothing.sin", p(1)));
		assertNull(functions.callFunction("Math.tan", p(1)));
		assertNull(functions.callFunction("sin", p(1)));
		assertNull(functions.callFunction("TimeDate.getTimeString"));
	}

	@Test
	public void getFloatFromArrayTruncatesTheIndexAndGivesZeroOutOfRange() {
		ThemeCommonUtils utils = new ThemeCommonUtils();
		ParameterObject array = new ParameterObject(new float[] { 1, 2, 3 });
		// 2.9 truncates to index 2, which gives 3. Index 3 is one past the end and -1 is below the
		// start, and both give 0.
		assertEquals(3f, utils.callFunction("getFloatFromArray", array, p(2.9f)).mFValue, 0);
		assertEquals(0f, utils.callFunction("getFloatFromArray", array, p(3)).mFValue, 0);
		assertEquals(0f, utils.callFunction("getFloatFromArray", array, p(-1)).mFValue, 0);
	}

	@Test
	public void conversionCoordinatesSgPutsTheOriginAtTheScreenCentreWithYUp() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		float[] corner = new ThemeCommonUtils().callFunction("conversionCoordinatesSG", p(0), p(0)).mFAValue;
		// Screen point 0, 0 is the top-left corner. With the origin at the centre and y pointing
		// up, it lands at minus half the width and plus half the height.
		assertArrayEquals(new float[] { -metrics.widthPixels / 2f, metrics.heightPixels / 2f }, corner, 0);
	}

	@Test
	public void timeFunctionsGiveTheDigitsOfTheCurrentTime() {
		ThemeCommonUtils utils = new ThemeCommonUtils();
		// Hour and minutes of one or two digits each, then a space and a third group of one or two
		// digits.
		assertTrue(utils.callFunction("getTimeString").mSValue.matches("\\d{1,2}:\\d{1,2} \\d{1,2}"));
		int[] digits = utils.callFunction("getTimeArray").mIAValue;
		int n = digits.length;
		// The test allows an hour of one or two digits, giving 5 or 6 digits; a 6-digit array must
		// start with 1 or 2.
		assertTrue(n == 5 || n == 6);
		assertTrue(n == 5 || digits[0] == 1 || digits[0] == 2);
		// digits[n - 4] and digits[n - 2] are the tens digits of the two two-digit groups after
		// the hour, so each must be below 6.
		assertTrue(digits[n - 4] < 6 && digits[n - 2] < 6);
		for (int digit : digits) {
			assertFalse(digit < 0 || digit > 9);
		}
		// Calendar.MONTH counts from 0, and getMonth must give that same value as text.
		assertEquals(Calendar.getInstance().get(Calendar.MONTH) + "",
				registry().callFunction("TimeDate.getMonth").mSValue);
	}
}
