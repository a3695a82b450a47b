package com.valsaza.voip.mediaengine;

/**
 * Snapshot of link quality, filled field by field by the stream implementations.
 */
public class CallStatistics {
	// Packet loss fraction.
	public int fractionLost;
	// Round trip time in milliseconds.
	public int rttMs;
};
