/*
 * Declares call and media control for one SIP session. It covers camera and video channel setup,
 * speaker routing, placing, answering, rejecting and hanging up calls, mic mute, audio and video
 * statistics, MP4 recording and remote snapshots. Call state events go to the single
 * JalneLixPhoneContract.CallStateListener passed to setCallStateMainListener. Answers are reported
 * to the OnSipCallHandleCallback set through setOnSipCallHandleCallback.
 */
package com.jalnelix.sdk.contract;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.vo.CallParam;
import com.jalnelix.sdk.vo.VideoSize;

public interface SipMediaInterface {

    /**
     * Registered through setOnSipCallHandleCallback; it receives the answering user's id.
     */
    interface OnSipCallHandleCallback {
        /*
         * notified when a call has been answered
         * */
        void onAnswerCall(String userUId);
    }

    void destroySurface();

    void refreshVideo(Activity context);

    void setCallStateMainListener(JalneLixPhoneContract.CallStateListener callStateListener);

    void initCamera(Activity activity, GLSurfaceView view, SurfaceView sv);

    void startVideoChannel(Activity context);

    void startVideoChannel();

    boolean stopVideoChannel();

    /**
     * Takes the local and remote channel ids and their window handles as long values, plus the
     * video size.
     */
    boolean setupVideoStream(int localVideoChannelId, int remoteVideoChannelId, long sipLocalVideoWindow, long sipRemoteVideoWindow, VideoSize videoSize);

    boolean setLoudspeakerStatus(boolean speakerphone);

    void setSpeakerStatus(boolean speakerphone);

    void notifyPushState(CallState defaultPushState, int reason);

    /**
     * Two overloads: one takes separate context, caller, callee, subject and session strings, the
     * other bundles them in a CallParam.
     */
    boolean makeCall(Context context, String caller, String callee, String subject, String sessionId);

    boolean makeCall(CallParam callParam);

    void hangUp();

    void noCallHangUp();

    void rejectAnswer();

    boolean answerCall();

    boolean muteMic(boolean mute);

    boolean inCalling();

    boolean isCallFinish();

    CallStatistics getAudioCallStatistics();

    CallStatistics getVideoCallStatistics();

    VideoFrameInfo getVideoFrameInfo();

    /**
     * Takes the output path and ix, iy, iBit and iFps as passed; like the other MP4 and snapshot
     * calls it returns an int status.
     */
    int StartMp4Recording(String pathName, int ix, int iy, int iBit, int iFps);

    int StopMp4Recording();

    boolean InMp4Recording();

    int GetRemoteStreamSnapshot(String file);

    void destroy();

    void setOnSipCallHandleCallback(OnSipCallHandleCallback cb);
}
