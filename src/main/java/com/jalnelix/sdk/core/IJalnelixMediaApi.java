/*
 * Declares the operations for a voice and video call session: a pre-call step that reports back
 * through OnPreCallListener; placing, answering, updating and ending calls; camera and video
 * channel control; MP4 recording and snapshots; and queries for call state, registration state and
 * statistics. Callers get an implementation from Factory.create and can register
 * InCallStateListener instances to follow call state.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;

public interface IJalnelixMediaApi {

    /**
     * Callbacks through which preCall reports its outcome.
     */
    public interface OnPreCallListener {
        void onProceed();
        void onFailure();
        void onTimeout();
    }

    void preCall(Context context, OnPreCallListener listener, long timeout);

    void cancelPreCall();

    /**
     * The SIP host and port are passed as strings, and the boolean result reports whether the call
     * was placed.
     */
    boolean makeCall(Context context, String userId, String sipHost, String sipPort, String sdp);

    void hangup();

    void answerCall();

    void updateCall(boolean callVideo);

    void startVideoChannel(Activity activity);

    void stopVideoChannel();

    void muteMic(boolean enable);

    void refreshVideo(Activity activity);

    void initCamera(final Activity activity, final GLSurfaceView encodeView, final SurfaceView decodeView);

    void setLoudspeakerStatus(boolean enable);

    void destroyMedia();

    CallState getCallState();

    boolean isReady();

    boolean inCalling();

    boolean isCallFinish();

    RegisterState getRegisterState();

    CallStatistics getVideoCallStatistics();

    void startTimer();

    void stopTimer();

    long getConnectionTime();

    JalneLixPhoneCallInfo getJalneLixPhoneCallInfo();

    int getIncomingType();

    void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    DoorCallInfo getDoorCallInfo();

    VideoFrameInfo getVideoFrameInfo();

    CallStatistics getAudioCallStatistics();

    /**
     * Returns an int status, as StopMp4Recording and GetRemoteStreamSnapshot also do.
     */
    int StartMp4Recording(String filePath, int width, int height, int framerate, int bitrate);

    int StopMp4Recording();

    int GetRemoteStreamSnapshot(String filePath);
    boolean InMp4Recording();

    class Factory {
        /**
         * Builds a new MediaApiProxy on every call, so each call to create returns a separate
         * instance rather than a shared one.
         */
        public static IJalnelixMediaApi create() {
            return new MediaApiProxy();
        }
    }
}
