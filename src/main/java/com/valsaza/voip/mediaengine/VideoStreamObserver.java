/*
 * Callbacks reporting incoming and outgoing rates and frame size changes per video channel.
 */
package com.valsaza.voip.mediaengine;

public interface VideoStreamObserver{
	void OnIncomingRate(int videoChannel, int rate, int frameRate);

	void OnOutgoingRate(int videoChannel, int rate, int frameRate);

	void OnVideoFrameSizeChanged(int videoChannel, int width, int height);
}
