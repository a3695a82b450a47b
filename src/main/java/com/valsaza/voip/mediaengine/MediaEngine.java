/*
 * Entry point yielding the voice engine and the video engine.
 */
package com.valsaza.voip.mediaengine;

public interface MediaEngine{
	RTCVoiceEngine GetVoiceEngine();
	RTCVideoEngine GetVideoEngine();
}
