/*
 * Fixed set of call-report outcomes, each pairing a display name with a number. Each constructor
 * adds its literal to values as the class initialises, and fromInt searches that list. For
 * example, fromInt(2) gives Rejected, and an unknown number such as 9 throws a RuntimeException.
 */
package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of how a reported call ended.
 */
public class CallReportStatus {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Declared above the literals because static fields initialise in text order and each
	 * constructor appends to this list.
	 */
	private static Vector<CallReportStatus> values = new Vector<CallReportStatus>();

	private CallReportStatus(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static CallReportStatus Success = new CallReportStatus("Success", 0);
	public static CallReportStatus Missed = new CallReportStatus("Missed", 1);
	public static CallReportStatus Rejected = new CallReportStatus("Rejected", 2);
	public static CallReportStatus Failed = new CallReportStatus("Failed", 3);
	public static CallReportStatus Cancelled = new CallReportStatus("Cancelled", 4);

	public String toString() {
		return mStringValue;
	}

	public static CallReportStatus fromInt(int arg) {
		for (int i = 0; i < values.size(); i++) {
			CallReportStatus e = values.elementAt(i);
			if (e.mIntgerValue == arg) {
				return e;
			}
		}
		throw new RuntimeException("CallReportStatus not found [" + arg + "]");
	}
}
