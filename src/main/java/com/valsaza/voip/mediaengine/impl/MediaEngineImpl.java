/*
 * Wraps a native media engine handle and hands out voice and video engine wrappers built from
 * handles it fetches natively.
 */
package com.valsaza.voip.mediaengine.impl;

import com.valsaza.voip.mediaengine.MediaEngine;
import com.valsaza.voip.mediaengine.RTCVideoEngine;
import com.valsaza.voip.mediaengine.RTCVoiceEngine;

public class MediaEngineImpl implements MediaEngine{

	private native long GetVoiceEngine(long ptr);
	private native long GetVideoEngine(long ptr);

	private long nativePtr;

	public MediaEngineImpl(long ptr) {
		this.nativePtr = ptr;
	}
	
	@Override
	public RTCVoiceEngine GetVoiceEngine() {
		// No caching: each call fetches the handle again and builds a new wrapper, so repeated
		// calls yield distinct objects.
		long voiceEnginePtr = GetVoiceEngine(nativePtr);
		return new RTCVoiceEngineImpl(voiceEnginePtr);

	}
	@Override
	public RTCVideoEngine GetVideoEngine() {
		long videoEnginePtr = GetVideoEngine(nativePtr);
		return new RTCVideoEngineImpl(videoEnginePtr);
	}

}
