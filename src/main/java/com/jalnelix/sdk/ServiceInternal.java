/*
 * Declares what the SDK needs from its SIP engine service: registration, making, answering and
 * ending calls, audio routing, video setup and capture, recording, statistics and listener hookup.
 * ReportEventExecutor's state request reads getRegisterState and InCalling through
 * JalneLixSipRuntime.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.vo.SipProfileConfig;
import com.jalnelix.sdk.vo.VideoSize;

/**
 * 定义接口（服务）
 *
 */
public interface ServiceInternal {

    /**
     * Contract of the SIP service reached through JalneLixSipRuntime. It covers registration state,
     * call control, video and recording.
     */
    void setRegisterState(RegisterState state);

    /**
     * Read by the SDK state pull request to report SIP registration to callers.
     */
    RegisterState getRegisterState();

    void setNetworkReachable(boolean network_reachable);

    boolean ProfileIsRegistered();

    /**
     * Backs isCalling in the state pull request.
     */
    boolean InCalling();

    boolean isCallFinish();

    boolean answerCall();

    void rejectAnswer();

    void hangUp();

    void noCallHangUp();

    boolean makeCall(Context mActivity, String number, String operBody, String deviceIp, String onlyVideo);

    void UpdateCall(boolean bt);

    boolean muteMic(boolean bMuted);

    boolean setLoudspeakerStatus(boolean enable_speaker);

    boolean isRegisterSipProfile(String tag);

    void initCamera(Activity context, GLSurfaceView glsView, SurfaceView camv);

    void refreshVideo(Activity context);

    boolean setupVideoStream(int local_id, int remote_id, long context, long roationCtx, VideoSize maxSize);

    /**
     * The recording and snapshot methods report results as int values rather than booleans.
     */
    int StartMp4Recording(String arg1, int arg2, int arg3, int arg4, int arg5);

    int StopMp4Recording();

    boolean InMp4Recording();

    int GetRemoteStreamSnapshot(String filePath);

    VideoFrameInfo getVideoFrameInfo();

    boolean stopVideoChannel();

    void registerSipAccount(SipProfileConfig config);

    void makeDeRegister(String deleteTag);

    /**
     * Two overloads exist: this one takes an Activity and the other takes no arguments.
     */
    void startVideoChannel(Activity context);

    void startVideoChannel();

    void destroySurface();

    void terminateSipEngine();

    void setSpeakerStatus(boolean enable_speaker);

    void ResetTransport();

    CallStatistics getAudioCallStatistics();

    CallStatistics getVideoCallStatistics();

    void startTimer();

    void stopTimer();

    /**
     * Registration listeners are added and removed in pairs, while the call-state and
     * retry-registration main listeners each go through a single setter.
     */
    void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener);

    void setCallStateMainListener(JalneLixPhoneContract.CallStateListener cbListener);

    void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener cbListener);

    void printlnServiceInfo();

    String getIncomeAvatarUrl();

    void RefreshRegistration();
}
