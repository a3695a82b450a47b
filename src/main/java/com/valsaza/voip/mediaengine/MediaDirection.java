/*
 * Fixed set of media directions, each a string label paired with an integer code, looked up by
 * code through fromInt.
 */
package com.valsaza.voip.mediaengine;

import java.util.Vector;

public class MediaDirection {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Must stay above the literals: static fields initialize in textual order, so a later
	 * declaration would leave it null when the constructors run.
	 */
	private static Vector<MediaDirection> values = new Vector<MediaDirection>();

	private MediaDirection(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static MediaDirection None = new MediaDirection("None", 0);
	public static MediaDirection SendRecv = new MediaDirection("SendRecv", 1);
	public static MediaDirection SendOnly = new MediaDirection("SendOnly", 2);
	public static MediaDirection RecvOnly = new MediaDirection("RecvOnly", 3);
	public static MediaDirection Inactive = new MediaDirection("Inactive", 4);

	public String toString() {
		return mStringValue;
	}

	public static MediaDirection fromInt(int arg) {
		for (int i = 0; i < values.size(); i++) {
			MediaDirection e = values.elementAt(i);
			if (e.mIntgerValue == arg) {
				return e;
			}
		}
		// Any code outside 0 to 4 ends here.
		throw new RuntimeException("MediaDirection not found [" + arg + "]");
	}
}
