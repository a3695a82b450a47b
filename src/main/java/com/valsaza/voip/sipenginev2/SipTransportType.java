package com.valsaza.voip.sipenginev2;

import java.util.Vector;

/**
 * Typesafe enum of SIP transports. fromString matches the names, ignoring case, as
 * SDKConfigManager stores them.
 */
public class SipTransportType {

	private String mStringValue;
	private int mIntgerValue;

	/**
	 * Declared before the constants so the vector exists when they register.
	 */
	private static Vector<SipTransportType> values = new Vector<SipTransportType>();

	private SipTransportType(String s, int value) {
		mStringValue = s;
		mIntgerValue = value;
		// Registers in declaration order for fromString to scan.
		values.addElement(this);

	}

	public int IntgerValue() {
		return mIntgerValue;
	}

	// Defined Literals

	public static SipTransportType UDP = new SipTransportType("UDP", 0);
	public static SipTransportType TCP = new SipTransportType("TCP", 1);
	public static SipTransportType TLS = new SipTransportType("TLS", 2);

	public String toString() {
		return mStringValue;
	}

	/**
	 * Matches a transport name such as "tls", ignoring case; unknown names throw.
	 */
	public static SipTransportType fromString(String arg) {
		// E.g. "tls" and "TLS" both give TLS, while "tlsx" throws.
		for (int i = 0; i < values.size(); i++) {
			SipTransportType e = values.elementAt(i);
			// equalsIgnoreCase returns false for null, so a null name also throws below.
			if (e.mStringValue.equalsIgnoreCase(arg)) {
				return e;
			}
		}
		throw new RuntimeException("SipTransportType not found [" + arg + "]");
	}
}
