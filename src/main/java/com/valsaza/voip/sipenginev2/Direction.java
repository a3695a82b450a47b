/*
 * Two-valued direction type whose constructor appends each literal to values; fromInt(0) returns
 * Incoming, fromInt(1) returns Outgoing, and any other number throws a RuntimeException.
 */
package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of a call's direction, as the native call and call report give it.
 */
public class Direction {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Kept above Incoming and Outgoing so the list exists when their constructors append to it.
	 */
	private static Vector<Direction> values = new Vector<Direction>();

	private Direction(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static Direction Incoming = new Direction("Incoming", 0);
	public static Direction Outgoing = new Direction("Outgoing", 1);

	public String toString() {
		return mStringValue;
	}

	public static Direction fromInt(int arg) {
		for (int i = 0; i < values.size(); i++) {
			Direction e = values.elementAt(i);
			if (e.mIntgerValue == arg) {
				return e;
			}
		}
		throw new RuntimeException("Direction not found [" + arg + "]");
	}
}
