/*
 * Maps the engine's call-state numbers to shared singleton objects, which are compared by
 * identity. Each constructor appends itself to values as the class initialises, so fromInt walks
 * the literals in declaration order and returns the first whose number matches.
 */
package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of call states, in the order CallImpl matches the native integers. The Push
 * states come from push messages, not from the engine; 15 is the unanswered push call
 * (PushHangUp), the code noCallHangUp reports.
 */
public class CallState {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Must stay above the literals: static fields initialise in text order, and a later
	 * declaration would leave the constructors appending to a null list.
	 */
	private static Vector<CallState> values = new Vector<CallState>();

	private CallState(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static CallState NewCall = new CallState("NewCall", 0);
	public static CallState Cancel = new CallState("Cancel", 1);
	public static CallState Failed = new CallState("Failed", 2);
	public static CallState Rejected = new CallState("Rejected", 3);
	public static CallState EarlyMedia = new CallState("EarlyMedia", 4);
	public static CallState Ringing = new CallState("Ringing", 5);
	public static CallState Answered = new CallState("Answered", 6);
	public static CallState Hangup = new CallState("Hangup", 7);
	public static CallState Pausing = new CallState("Pausing", 8);
	public static CallState Paused = new CallState("Paused", 9);
	public static CallState Resuming = new CallState("Resuming", 10);
	public static CallState Resumed = new CallState("Resumed", 11);
	public static CallState Updating = new CallState("Updating", 12);
	public static CallState Updated = new CallState("Updated", 13);
	public static CallState Unknown = new CallState("Unknown", 14);
	public static CallState PushHangUp = new CallState("PushHangUp", 15);
	public static CallState PushNewCall = new CallState("PushNewCall", 16);
	public static CallState PushInconnimg = new CallState("PushInconnimg", 17);

	public String toString() {
		return mStringValue;
	}

	/**
	 * Linear search over the 18 literals: fromInt(6) returns Answered and fromInt(16) returns
	 * PushNewCall, while a number outside 0 to 17 throws a RuntimeException instead of returning
	 * Unknown.
	 */
	public static CallState fromInt(int arg) {
		for (int i = 0; i < values.size(); i++) {
			CallState e = values.elementAt(i);
			if (e.mIntgerValue == arg) {
				return e;
			}
		}
		throw new RuntimeException("CallState not found [" + arg + "]");
	}
}
