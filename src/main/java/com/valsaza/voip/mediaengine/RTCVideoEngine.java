/*
 * Lists capture devices by index: name, unique id and camera orientation.
 */
package com.valsaza.voip.mediaengine;

public interface RTCVideoEngine{
	int NumberOfCaptureDevices();
	String GetCaptureDeviceNameOfIndex(int index);
	String GetCaptureDeviceUniqueIdOfIndex(int index);
	int GetCameraOrientation(int index);
}
