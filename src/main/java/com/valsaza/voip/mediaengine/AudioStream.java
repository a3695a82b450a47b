/*
 * Audio controls for one stream: volume scaling, output level, mic and speaker mute, call
 * statistics, media direction and availability.
 */
package com.valsaza.voip.mediaengine;

public interface AudioStream{
	
	int SetOutputVolumeScaling(float scaling);

	int GetSpeechOutputLevel();

	int MuteMic(boolean muted);

	int MuteSpk(boolean muted);

  CallStatistics GetCallStatistics();
  
	int SetMediaDirection(MediaDirection direction);

	MediaDirection GetMediaDirection();

	boolean GetMicMute();

	boolean GetSpkMute();

	boolean StreamIsAvailable();
}
