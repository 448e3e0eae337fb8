// Stand-in for the Adobe AIR runtime's FREObject (the runtime is not available here): holds one
// String, int or boolean; reading it as another type throws, as the runtime does.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public int getAsInt() {
		// Throws ClassCastException, where AIR throws FRETypeMismatchException.
		return (Integer) value;
	}

	public String getAsString() {
		return (String) value;
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}
}
