/*
 * Implements RTCVideoEngine by passing the stored native handle and any device index to private
 * native methods and returning their results as they are.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.RTCVideoEngine;

public class RTCVideoEngineImpl implements RTCVideoEngine{

	/**
	 * Handle from the constructor, not reassigned in this class.
	 */
	private long nativePtr;

	public RTCVideoEngineImpl(long ptr) {
		this.nativePtr = ptr;
	}
	
	private native int NumberOfCaptureDevices(long ptr);
	private native String GetCaptureDeviceNameOfIndex(long ptr, int index);
	private native String GetCaptureDeviceUniqueIdOfIndex(long ptr, int index);
	private native int GetCameraOrientation(long ptr, int index);
	@Override
	public int NumberOfCaptureDevices() {
		return NumberOfCaptureDevices(nativePtr);
	}

	@Override
	public String GetCaptureDeviceNameOfIndex(int index) {
		// The index goes to native code without a range check against NumberOfCaptureDevices.
		return GetCaptureDeviceNameOfIndex(nativePtr, index);
	}

	@Override
	public String GetCaptureDeviceUniqueIdOfIndex(int index) {
		return GetCaptureDeviceUniqueIdOfIndex(nativePtr, index);
	}
	
	@Override
	public int GetCameraOrientation(int index) {
		return GetCameraOrientation(nativePtr,index);
	}

}
