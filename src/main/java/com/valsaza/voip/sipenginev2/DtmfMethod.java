package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of the ways a DTMF key is sent.
 */
public class DtmfMethod {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Declared before the constants so the vector exists when they register.
	 */
	private static Vector<DtmfMethod> values = new Vector<DtmfMethod>();

	private DtmfMethod(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		// Registration runs as each constant is created, in declaration order.
		values.addElement(this);

	}

	/**
	 * The integer code: 0 for RFC2833, 1 for INFO.
	 */
	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static DtmfMethod RFC2833 = new DtmfMethod("RFC2833", 0);
	public static DtmfMethod INFO = new DtmfMethod("INFO", 1);

	public String toString() {
		return mStringValue;
	}
}
