/*
 * Voice processing and device control: echo, gain and noise modes, speaker and mic volume, speech
 * level, and playout and recording device selection by index.
 */
package com.valsaza.voip.mediaengine;

public interface RTCVoiceEngine {

	/**
	 * Mode constants are plain ints and the families share values, so kAgcDefault, kEcDefault and
	 * kNsDefault all equal 1; nothing stops one family's constant being passed to another setter.
	 */
	public final static int kAgcUnchanged = 0;
	public final static int kAgcDefault = 1;
	public final static int kAgcAdaptiveAnalog = 2;
	public final static int kAgcAdaptiveDigital = 3;
	public final static int kAgcFixedDigital = 4;
	  
	public final static int kEcUnchanged = 0;
	public final static int kEcDefault = 1;
	public final static int kEcConference = 2;
	public final static int kEcAec = 3;
	public final static int kEcAecm = 4;
	  
	public final static int kNsUnchanged = 0;
	public final static int kNsDefault = 1;
	public final static int kNsConference = 2;
	public final static int kNsLowSuppression = 3;
	public final static int kNsModerateSuppression = 4;
	public final static int kNsHighSuppression = 5;
	public final static int kNsVeryHighSuppression = 6;
	  
	/**
	 * This family starts at 0 with no Unchanged entry, unlike the three above.
	 */
	public final static int kAecmQuietEarpieceOrHeadset = 0;
	public final static int kAecmEarpiece = 1;
	public final static int kAecmLoudEarpiece = 2;
	public final static int kAecmSpeakerphone = 3;
	public final static int kAecmLoudSpeakerphone = 4;

	int SetAECMode(int mode, int echo);

	int SetAGCMode(int mode, int echo);

	int SetNSMode(int mode, int echo);

	int SetSpeakerVolume(int level);

	int SetMicVolume(int level);

	int GetSpeakerVolume();

	int GetMicVolume();
	
	int GetSpeechInputLevel();
	
	int GetNumOfPlayoutDevices();

	int GetNumOfRecordingDevices();

	String GetRecordingDeviceName(int index);
	
	String GetPlayoutDeviceName(int index);
	
	int SetPlayoutDevice(int index);

	int SetRecordingDevice(int index);

	int SetLoudspeakerStatus(boolean enable);
}
