/*
 * Fixed set of stream kinds, each a label and an integer code, which MediaStreamImpl passes to
 * native calls through IntgerValue.
 */
package com.valsaza.voip.mediaengine;

import java.util.Vector;

public class StreamType {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Declared above the literals so it is non-null when each literal's constructor appends to it.
	 */
	private static Vector<StreamType> values = new Vector<StreamType>();

	private StreamType(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static StreamType RawStream = new StreamType("RawStream", 0);
	public static StreamType AudioStream = new StreamType("AudioStream", 1);
	public static StreamType VideoStream = new StreamType("VideoStream", 2);
	public static StreamType DataStream = new StreamType("DataStream", 3);

	public String toString() {
		return mStringValue;
	}

	/**
	 * Linear scan: fromInt(2) passes RawStream and AudioStream, then returns VideoStream; codes
	 * other than 0 to 3 throw.
	 */
	public static StreamType fromInt(int arg) {
		for (int i = 0; i < values.size(); i++) {
			StreamType e = values.elementAt(i);
			if (e.mIntgerValue == arg) {
				return e;
			}
		}
		throw new RuntimeException("StreamType not found [" + arg + "]");
	}
}
