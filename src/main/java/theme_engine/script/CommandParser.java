/*
 * Defines ParameterObject, the single value type passed between scripts and function providers.
 */
package theme_engine.script;

public class CommandParser {

	/**
	 * One value passed to or returned from a script function; only the slot of its type is set.
	 */
	public static class ParameterObject {
		/**
		 * Each constructor sets one slot and the others keep Java defaults. Reading mFValue of a
		 * String-built value therefore gives 0, and mSValue of a float-built value gives null.
		 * Arrays are kept by reference.
		 */
		public float mFValue;
		public float[] mFAValue;
		public String mSValue;
		public boolean mBValue;
		public int[] mIAValue;

		public ParameterObject(float value) {
			mFValue = value;
		}

		public ParameterObject(float[] value) {
			mFAValue = value;
		}

		public ParameterObject(String value) {
			mSValue = value;
		}

		public ParameterObject(int[] value) {
			mIAValue = value;
		}

		public ParameterObject(boolean value) {
			mBValue = value;
		}
	}
}
