package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.MediaStream;

import java.util.HashMap;

/**
 * One call. Hold, UnHold, Hangup, UpdateCall and SendDtmf return an int status. Reject and Accept
 * return nothing.
 */
public interface Call {
    //GetMediaStream
    MediaStream GetMediaStream();
    // Returns the unique id of call
    String GetUniqueId();
    // Get the caller Id
    String GetCallerId();

    //GetExtensionHeaderMap
    HashMap<String, String> GetExtensionHeaderMap();

    // Returns |SipProfile| this call belongs to
    SipProfile GetProfile();
    // Returns source of the call
    String GetDeviceType();
    // Returns true if this call supports data
    boolean GetSupportData();
    // Returns true if this call is video call
    boolean GetSupportVideo();
    // Returns the call direction, namely incoming or outcoming
    Direction GetDirection();

    // Hold (pause) the call
    int Hold();
    // Un-hold (resume) the call
    int UnHold();
    // Hangup the call
    int Hangup();
    /**
     * Updates the call with video turned on or off, as given by support_video.
     */
    int UpdateCall(boolean support_video);
    // Reject the call with the given status code and reason
    void Reject(int status_code, String reason);
    // Accept the call.
    void Accept();
    // Accept the call.
    void Accept(boolean voice_enabled, boolean video_enabled);
    // Send DTMF digits using the given method
    int SendDtmf(DtmfMethod method, String key, boolean direction);

    /**
     * Error code and reason for this call, read together.
     */
    int GetErrorCode();
    String GetErrorReason();

    /**
     * Current state of the call. CallStateName turns any state value into a readable name.
     */
    CallState GetCallState();

    String CallStateName(CallState state);

    // Returns the call report.
    CallReport GetCallReport();

}
