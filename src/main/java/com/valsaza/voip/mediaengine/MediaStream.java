/*
 * Groups one session's video, audio and data streams, starts and stops sending or receiving per
 * StreamType, and controls MP4 recording.
 */
package com.valsaza.voip.mediaengine;

public interface MediaStream {

	VideoStream GetVideoStream();

	AudioStream GetAudioStream();

	DataStream GetDataStream();

	/**
	 * Each start call has a matching query and stop call taking the same StreamType.
	 */
	int StartStreamSending(StreamType streamType, boolean force);

	boolean StreamIsSending(StreamType streamType);

	int StopStreamSending(StreamType streamType);

	int StartStreamReceiving(StreamType streamType, boolean force);

	boolean StreamIsReceiving(StreamType streamType);

	int StopStreamReceiving(StreamType streamType);

	int StartMp4Recording(String fileName, int audioFs, int audioChannel,
			int videoWidth, int videoHeight);

	boolean InMp4Recording();

	int StopMp4Recording();
}
