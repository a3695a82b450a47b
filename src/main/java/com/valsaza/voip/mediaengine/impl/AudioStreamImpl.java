/*
 * Implements AudioStream over a native object whose handle is kept in nativePtr. Each public
 * method forwards to a private native overload that takes the handle first, converting
 * MediaDirection to and from its integer code on the way.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.AudioStream;
import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;

public class AudioStreamImpl implements AudioStream{

	/**
	 * Handle given at construction and not reassigned in this class; every native call here
	 * receives it.
	 */
	private long nativePtr;

	public AudioStreamImpl(long ptr) {
		this.nativePtr = ptr;
	}
	private native int SetOutputVolumeScaling(long ptr, float scaling);
	private native int GetSpeechOutputLevel(long ptr);
	private native int MuteMic(long ptr, boolean mute);
	private native int MuteSpk(long ptr, boolean mute);
	private native int GetCallStatisticsFractionLost(long ptr);
	private native int GetCallStatisticsRttMs(long ptr);
	private native int SetMediaDirection(long ptr, int direction);
	private native int GetMediaDirection(long ptr);
	private native boolean GetMicMute(long ptr);
	private native boolean GetSpkMute(long ptr);
	private native boolean AudioStreamIsAvailable(long ptr);
	    
	@Override
	public int SetOutputVolumeScaling(float scaling) {
		return SetOutputVolumeScaling(nativePtr,scaling);
	}

	@Override
	public int GetSpeechOutputLevel() {
		return GetSpeechOutputLevel(nativePtr);
	}

	@Override
	public int MuteMic(boolean muted) {
		return MuteMic(nativePtr,muted);
	}

	@Override
	public int MuteSpk(boolean muted) {
		return MuteSpk(nativePtr,muted);
	}
	@Override
	public CallStatistics GetCallStatistics() {
	  // Built from two separate native calls, and a new object is returned on each call.
	  CallStatistics data = new CallStatistics();
	  data.fractionLost = GetCallStatisticsFractionLost(nativePtr);
	  data.rttMs = GetCallStatisticsRttMs(nativePtr);
	  return data;
	}
	@Override
	public int SetMediaDirection(MediaDirection direction) {
		// A null direction throws NullPointerException before the native call.
		return SetMediaDirection(nativePtr,direction.IntgerValue());
	}

	@Override
	public MediaDirection GetMediaDirection() {
		// fromInt throws RuntimeException if the native side returns a code outside 0 to 4.
		return MediaDirection.fromInt(GetMediaDirection(nativePtr));
	}

	@Override
	public boolean GetMicMute() {
		return GetMicMute(nativePtr);
	}

	@Override
	public boolean GetSpkMute() {
		return GetSpkMute(nativePtr);
	}

	@Override
	public boolean StreamIsAvailable() {
		return AudioStreamIsAvailable(nativePtr);
	}
	

}
