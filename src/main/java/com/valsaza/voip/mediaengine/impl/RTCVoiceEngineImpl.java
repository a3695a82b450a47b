/*
 * Implements RTCVoiceEngine as a thin layer over native code: each public method calls a
 * same-named private native method, adding the stored handle as the first argument and returning
 * the native result unchanged. Mode constants, volume levels and device indexes are not checked on
 * the Java side.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.RTCVoiceEngine;

public class RTCVoiceEngineImpl implements RTCVoiceEngine{

	/**
	 * Native voice engine handle, as returned through MediaEngineImpl.GetVoiceEngine; not
	 * reassigned in this class.
	 */
	private long nativePtr;

	public RTCVoiceEngineImpl(long ptr) {
		this.nativePtr = ptr;
	}
	
	private native int SetAECMode(long ptr, int mode,int echo);
	private native int SetAGCMode(long ptr, int mode,int echo);
	private native int SetNSMode(long ptr, int mode,int echo);
	private native int SetSpeakerVolume(long ptr, int level);
	private native int SetMicVolume(long ptr, int level);
	private native int GetSpeakerVolume(long ptr);
	private native int GetMicVolume(long ptr);
	
	private native int GetSpeechInputLevel(long ptr);
	
	private native int GetNumOfPlayoutDevices(long ptr);
	private native int GetNumOfRecordingDevices(long ptr);
	private native String GetRecordingDeviceName(long ptr, int index);
	private native String GetPlayoutDeviceName(long ptr, int index);
	private native int SetPlayoutDevice(long ptr, int index);
	private native int SetRecordingDevice(long ptr, int index);
	
	private native int SetLoudspeakerStatus(long ptr, boolean enable);
	
	
	@Override
	public int SetAECMode(int mode,int echo) {
		// mode and echo are forwarded as plain ints, so any int, including one from another
		// constant family, reaches native code.
		return SetAECMode(nativePtr,mode,echo);
	}
	@Override
	public int SetAGCMode(int mode,int echo) {
		return SetAGCMode(nativePtr,mode,echo);
	}
	@Override
	public int SetNSMode(int mode,int echo) {
		return SetNSMode(nativePtr,mode,echo);
	}
	@Override
	public int SetSpeakerVolume(int level) {
		// level is forwarded without clamping or range checks.
		return SetSpeakerVolume(nativePtr,level);
	}
	@Override
	public int SetMicVolume(int level) {
		return SetMicVolume(nativePtr,level);
	}
	@Override
	public int GetSpeakerVolume() {
		return GetSpeakerVolume(nativePtr);
	}
	@Override
	public int GetMicVolume() {
		return GetMicVolume(nativePtr);
	}

	@Override
	public int GetSpeechInputLevel() {
		return GetSpeechInputLevel(nativePtr);
	}
	
	@Override
	public int GetNumOfPlayoutDevices() {
		return GetNumOfPlayoutDevices(nativePtr);
	}
	@Override
	public int GetNumOfRecordingDevices() {
		return GetNumOfRecordingDevices(nativePtr);
	}
	@Override
	public String GetRecordingDeviceName(int index) {
		// index is not compared with GetNumOfRecordingDevices before the call.
		return GetRecordingDeviceName(nativePtr, index);
	}
	@Override
	public String GetPlayoutDeviceName(int index) {
		return GetPlayoutDeviceName(nativePtr, index);
	}

	@Override
	public int SetPlayoutDevice(int index) {
		// Playout and recording devices are chosen by separate indexes, each from its own count.
		return SetPlayoutDevice(nativePtr, index);
	}
	@Override
	public int SetRecordingDevice(int index) {
		return SetRecordingDevice(nativePtr, index);
	}

	@Override
	public int SetLoudspeakerStatus(boolean enable) {
		return SetLoudspeakerStatus(nativePtr,enable);
	}
	

}
