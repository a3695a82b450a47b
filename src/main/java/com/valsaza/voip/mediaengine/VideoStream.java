/*
 * Video controls for one stream: setup, observer registration, capture size, bitrate, camera,
 * renderers and rotation, statistics, media direction, snapshots to a file and availability.
 */
package com.valsaza.voip.mediaengine;

public interface VideoStream {

	/**
	 * Views arrive here as long values, while the Change render methods take them as Object.
	 */
	int SetupVideoStream(int audioChannel, long localView, long remoteView,
			int encodeMode, int fs, int bitRate, int frameRate,
			int initBitrateKbps);

	int RegisterVideoStreamObserver(VideoStreamObserver observer);

	int DeRegisterVideoStreamObserver();

	int ChangeCaptureVideoSize(short width, short height);

	int ChangeSendBitRate(int kbps);

	int ChangeCamera(int frontSource, int deviceOrientation, Object remoteView);

	int ChangeRemoteRender(Object remoteView);

	int ChangeLocalRender(Object localView);
  
  int GetCaptureRotation();

	int ChangeCaptureRotation(int rotate);

  CallStatistics GetCallStatistics();
  
	int SetMediaDirection(MediaDirection direction);

	MediaDirection GetMediaDirection();

	int GetLocalStreamSnapshot(String file);

	int GetRemoteStreamSnapshot(String file);

	boolean StreamIsAvailable();
}
