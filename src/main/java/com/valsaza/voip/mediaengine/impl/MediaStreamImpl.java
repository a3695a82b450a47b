/*
 * Implements MediaStream by forwarding each call to a private native method with the stored handle
 * first. Stream getters fetch a child handle and wrap it in a new AudioStreamImpl, VideoStreamImpl
 * or DataStreamImpl, so the children address native objects reached through this one. StreamType
 * arguments cross as their integer codes, for example VideoStream as 2.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.AudioStream;
import com.valsaza.voip.mediaengine.DataStream;
import com.valsaza.voip.mediaengine.MediaStream;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoStream;

public class MediaStreamImpl implements MediaStream{
	/**
	 * Set once by the constructor; each native method below receives it as the first argument.
	 */
	private long nativePtr;

	public MediaStreamImpl(long ptr) {
		this.nativePtr = ptr;
	}
	
	private native long GetVideoStream(long ptr);
	private native long GetAudioStream(long ptr);
	private native long GetDataStream(long ptr);
	private native int StartStreamSending(long ptr, int streamType, boolean force);
	private native boolean StreamIsSending(long ptr, int streamType);
	private native int StopStreamSending(long ptr, int streamType);
	private native int StartStreamReceiving(long ptr, int streamType, boolean force);
	private native boolean StreamIsReceiving(long ptr, int streamType);
	private native int StopStreamReceiving(long ptr, int streamType);
	private native int StartMp4Recording(long ptr, String fileName, int audioFs, int audioChannel, int videoWidth, int videoHeight);
	private native boolean InMp4Recording(long ptr);
	private native int StopMp4Recording(long ptr);

	@Override
	public VideoStream GetVideoStream() {
		// A new wrapper is made per call; two calls give separate objects holding the handle the
		// native side returns each time.
		return new VideoStreamImpl(GetVideoStream(nativePtr));
	}

	@Override
	public AudioStream GetAudioStream() {
		return new AudioStreamImpl(GetAudioStream(nativePtr));
	}

	@Override
	public DataStream GetDataStream() {
		return new DataStreamImpl(GetDataStream(nativePtr));
	}

	@Override
	public int StartStreamSending(StreamType streamType, boolean force) {
		// A null streamType throws NullPointerException here; force and the return value pass
		// through unchanged.
		return StartStreamSending(nativePtr,streamType.IntgerValue(), force);
	}

	@Override
	public boolean StreamIsSending(StreamType streamType) {
		return StreamIsSending(nativePtr,streamType.IntgerValue());
	}

	@Override
	public int StopStreamSending(StreamType streamType) {
		return StopStreamSending(nativePtr,streamType.IntgerValue());
	}

	@Override
	public int StartStreamReceiving(StreamType streamType, boolean force) {
		return StartStreamReceiving(nativePtr,streamType.IntgerValue(), force);
	}

	@Override
	public boolean StreamIsReceiving(StreamType streamType) {
		return StreamIsReceiving(nativePtr,streamType.IntgerValue());
	}

	@Override
	public int StopStreamReceiving(StreamType streamType) {
		return StopStreamReceiving(nativePtr,streamType.IntgerValue());
	}

	@Override
	public int StartMp4Recording(String fileName, int audioFs, int audioChannel,
			int videoWidth, int videoHeight) {
		// Arguments pass through unchanged, with no check of the file name or sizes.
		return StartMp4Recording(nativePtr,fileName, audioFs, audioChannel, videoWidth, videoHeight);
	}

	@Override
	public boolean InMp4Recording() {
		return InMp4Recording(nativePtr);
	}

	@Override
	public int StopMp4Recording() {
		return StopMp4Recording(nativePtr);
	}

}
