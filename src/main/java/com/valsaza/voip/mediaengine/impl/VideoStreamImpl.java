/*
 * Implements VideoStream by forwarding to private native methods, with the stored native handle
 * prepended to each call. Java objects cross as they are: the observer for native callbacks, and
 * render views as Object, while setup takes views as long values. MediaDirection crosses as its
 * integer code, and call statistics are assembled from two native reads.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.VideoStream;
import com.valsaza.voip.mediaengine.VideoStreamObserver;

public class VideoStreamImpl implements VideoStream{

	/**
	 * Handle from the constructor, as MediaStreamImpl.GetVideoStream supplies it; not reassigned
	 * here.
	 */
	private long nativePtr;

	public VideoStreamImpl(long ptr) {
		this.nativePtr = ptr;
	}
	private native int SetupVideoStream(long ptr, int videoChannel, long localView, long remoteView, int encodeMode, int fs,  int bitRate, int frameRate, int startBitRate);
	private native int RegisterVideoStreamObserver(long ptr, VideoStreamObserver observer);
	private native int DeRegisterVideoStreamObserver(long ptr);
	private native int ChangeCaptureVideoSize(long ptr,short width, short height);
	private native int ChangeSendBitRate(long ptr,int kbps);
	private native int ChangeCamera(long ptr,int frontSource, int deviceOrientation, Object remoteView);
	private native int ChangeRemoteRender(long ptr, Object remoteView);
	private native int ChangeLocalRender(long ptr, Object localView);
	private native int GetCaptureRotation(long ptr);
	private native int ChangeCaptureRotation(long ptr, int degree);
	private native int GetCallStatisticsFractionLost(long ptr);
	private native int GetCallStatisticsRttMs(long ptr);
	private native int SetMediaDirection(long ptr, int direction);
	private native int GetMediaDirection(long ptr);
	private native int GetLocalStreamSnapshot(long ptr, String file);
	private native int GetRemoteStreamSnapshot(long ptr, String file);
	private native boolean VideoStreamIsAvailable(long ptr);

	@Override
	public int SetupVideoStream(int videoChannel, long localView, long remoteView, int encodeMode, int fs,  int bitRate, int frameRate, int startBitRate) {
		// All eight setup values go to native code in the order received, with the handle first.
		return SetupVideoStream(nativePtr,videoChannel, localView, remoteView, encodeMode, fs, bitRate, frameRate, startBitRate);
	}
	@Override
	public int RegisterVideoStreamObserver(VideoStreamObserver observer) {
		// The observer object itself goes to native code; DeRegisterVideoStreamObserver takes no
		// argument, so it does not name which observer to drop.
		return  RegisterVideoStreamObserver(nativePtr,observer);
	}

	@Override
	public int DeRegisterVideoStreamObserver() {
		return DeRegisterVideoStreamObserver(nativePtr);
	}

	@Override
	public int ChangeCaptureVideoSize(short width, short height) {
		// width and height are shorts, so callers must narrow ints, for example (short) 640.
		return ChangeCaptureVideoSize(nativePtr,width, height);
	}

	@Override
	public int ChangeSendBitRate(int kbps) {
		return ChangeSendBitRate(nativePtr,kbps);
	}

	@Override
	public int ChangeCamera(int frontSource, int deviceOrientation, Object remoteView) {
		// frontSource, deviceOrientation and the view pass through without checks.
		return ChangeCamera(nativePtr,frontSource, deviceOrientation, remoteView);
	}
	@Override
	public int ChangeRemoteRender(Object remoteView) {
		return ChangeRemoteRender(nativePtr,remoteView);
	}
	@Override
	public int ChangeLocalRender(Object localView) {
		return ChangeLocalRender(nativePtr,localView);
	}
  @Override
  public int GetCaptureRotation() {
    return GetCaptureRotation(nativePtr);
  }
  
	@Override
	public int ChangeCaptureRotation(int rotate) {
		return ChangeCaptureRotation(nativePtr,rotate);
	}
	@Override
	public CallStatistics GetCallStatistics() {
	  // Two separate native reads fill the fields, and each call returns a new object.
	  CallStatistics data = new CallStatistics();
	  data.fractionLost = GetCallStatisticsFractionLost(nativePtr);
	  data.rttMs = GetCallStatisticsRttMs(nativePtr);
	  return data;
	}
	@Override
	public int SetMediaDirection(MediaDirection direction) {
		return SetMediaDirection(nativePtr,direction.IntgerValue());
	}

	@Override
	public MediaDirection GetMediaDirection() {
		// A native code outside 0 to 4 makes fromInt throw RuntimeException.
		return MediaDirection.fromInt(GetMediaDirection(nativePtr));
	}

	@Override
	public int GetLocalStreamSnapshot(String file) {
		// The file path is forwarded as given; the int result comes straight from native code.
		return GetLocalStreamSnapshot(nativePtr,file);
	}

	@Override
	public int GetRemoteStreamSnapshot(String file) {
		return GetRemoteStreamSnapshot(nativePtr,file);
	}

	@Override
	public boolean StreamIsAvailable() {
		return VideoStreamIsAvailable(nativePtr);
	}
}
