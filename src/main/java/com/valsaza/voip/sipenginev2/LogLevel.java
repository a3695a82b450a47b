/*
 * Log levels numbered from 0 for None up to 5 for Verbose. IntgerValue is the number that
 * SipEngineImpl.SetLogLevel and ConfigImpl.Save hand to the native engine, for example 3 for Info,
 * the Config default.
 */
package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of the engine's log levels, from quiet to verbose.
 */
public class LogLevel {

	private String mStringValue;
	private int mIntgerValue;

	private static Vector<LogLevel> values = new Vector<LogLevel>();

	private LogLevel(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static LogLevel None = new LogLevel("None", 0);
	public static LogLevel Error = new LogLevel("Error", 1);
	public static LogLevel Warning = new LogLevel("Warning", 2);
	public static LogLevel Info = new LogLevel("Info", 3);
	public static LogLevel Debug = new LogLevel("Debug", 4);
	public static LogLevel Verbose = new LogLevel("Verbose", 5);

	public String toString() {
		return mStringValue;
	}
}
