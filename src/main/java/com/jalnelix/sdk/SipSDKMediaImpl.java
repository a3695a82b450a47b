/*
 * Places and ends SIP calls through the SIP engine, answers door calls by dialing the door back,
 * and drives the audio and video streams of the current call. The shared state is the
 * JalneLixPhoneCallInfo singleton, which holds the current Call; most operations read it and do
 * nothing when no call is stored or the call is not active. Engine callbacks (call state, media
 * ready, video rates) update that singleton and the frame statistics, pass events on to the main
 * listener, and clear everything on a terminal state. A push notification starts a 40-second timer
 * on a main-looper Handler that reports PushHangUp unless a call has become active by then.
 * initCamera must run before startVideoChannel(Activity) and refreshVideo, because it creates the
 * renderer wrapper, the preferences handle and the first video size; refreshVideo then steps
 * through resolutions until incoming video arrives and saves the size that worked.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.valsaza.util.RTCAudioManager;
import com.valsaza.util.UIUtils;
import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.MediaDirection;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.mediaengine.VideoStreamObserver;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.impl.CallImpl;
import com.jalnelix.log.DLog;
import com.jalnelix.log.LogExtractor;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.SipMediaInterface;
import com.jalnelix.sdk.contract.SipSDKInterface;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.vo.CallParam;
import com.jalnelix.sdk.vo.DeviceType;
import com.jalnelix.sdk.vo.VideoSize;
import com.jalnelix.utils.VideoSizeMode;

import java.util.HashMap;

import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * 音频和视频的功能
 */
class SipSDKMediaImpl implements SipMediaInterface, CallStateEventListener, VideoStreamObserver {
    /**
     * Position and size given to VideoRendererGui.create for the remote renderer; with 0,0,100,100
     * it fills the whole GL view, since that library measures these values in percent of the view.
     */
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;
    /**
     * Preference key for the video size mode that last produced incoming video; refreshVideo
     * writes it and getVideoSizeMode reads it back, using QVGA when it is empty.
     */
    private static final String VIDEO_SIZE_MODE = "VideoSizeMode";

    private static final String TAG = "Jalnelix.SipMedia";
    /**
     * Bound to the main looper, so the push timeout and the delayed timer stop run on the UI
     * thread; removeCallbacks only finds runnables that were posted through this same instance.
     */
    private Handler mHandler;
    /**
     * Set by initCamera and turned into camera id 1 (true) or 0 (false) in
     * startVideoChannel(Activity).
     */
    private boolean usingFrontCamera = true;
    /**
     * Its nativeVideoRenderer handle is passed to the engine as the remote render target;
     * initCamera disposes any earlier wrapper before it makes a new one, and destroySurface
     * disposes it and sets it to null.
     */
    private VideoRenderer remoteRenderWrapper = null;
    private VideoRenderer.Callbacks remoteRender;
    private VideoRendererGui.ScalingType scalingType;
    private Context mContext;
    private SharedPreferences mSharedPreferences = null;
    /**
     * Only read in initCamera; because it holds Incoming, that method starts the video channel
     * itself.
     */
    private Direction dir = Direction.Incoming;
    /**
     * Set to true once refreshVideo sees a nonzero incoming bitrate, which stops the resolution
     * stepping; hangUpCall and terminal call states set it back to false.
     */
    private boolean rxBitrateReady = false;
    /**
     * One instance that the observer callbacks update in place; getVideoFrameInfo returns this
     * same object, so callers see later updates.
     */
    private VideoFrameInfo frame_info = new VideoFrameInfo();
    /**
     * Size used by setupVideoStream; initCamera sets it from the saved preference and refreshVideo
     * advances it.
     */
    private VideoSize videoSize;
    private RTCAudioManager rtcAudioManager;
    private final SipSDKInterface mSipSDK;
    /**
     * True only while pushHangupRunnable is posted on mHandler.
     */
    private boolean pendingPushHangup;
    private JalneLixPhoneContract.CallStateListener mCallStateMainListener;
    private SipMediaInterface.OnSipCallHandleCallback mHandleCallback;

    /**
     * Runs 40 s after a push notification unless it is cancelled first. The flag is cleared before
     * anything else, so a later cancel does not try to remove a runnable that has already run. If
     * a call is active by then, nothing is reported; otherwise the listener gets PushHangUp and
     * the call info is cleared.
     */
    Runnable pushHangupRunnable = new Runnable() {
        @Override
        public void run() {
            pendingPushHangup = false;
            if (inCalling()) {
                return;
            }
            CallState state = CallState.PushHangUp;
            if (mCallStateMainListener != null) {
                mCallStateMainListener.OnPushCallStateChange(mContext, state);
            }
            JalneLixPhoneCallInfo.getInstance().reset();
        }
    };

    /**
     * @param sipSDKInterface the mSipSDK instance
     * @param context        上下文
     */
    SipSDKMediaImpl(SipSDKInterface sipSDKInterface, Context context) {
        this.mSipSDK = sipSDKInterface;
        this.mContext = context;
        // Main looper, so posted work runs on the UI thread whichever thread built this object.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean makeCall(CallParam callParam) {
        // Refuses the call when the engine is missing or the profile is not registered. It returns
        // true only when the engine hands back a Call object; the call's progress arrives later
        // through OnCallStateChange.
        SipEngine sipEngine = mSipSDK.getSipEngine();
        if (sipEngine == null || !mSipSDK.profileIsRegistered()) {
            DLog.e(TAG, "没有注册");
            LogExtractor.e(TAG, "not register");
            return false;
        }

        // In auto-run-loop mode the timer starts here; hangUpCall stops it 5 s later if the app is
        // in the background and no call is active.
        if (JalnelixSDKManager.isAutoRunLoop()) {
            mSipSDK.startTimer();
        }
        DLog.d(TAG, "开始拨打电话");
        DLog.i(TAG, callParam.toString());
        final String strCallNum = callParam.getNumber();
        final HashMap<String, String> headerMap = callParam.getHeaderMap();
        final boolean bData = callParam.getDataEnabled();
        final boolean bVideo = callParam.getVideoEnabled();
        final boolean bVoice = callParam.getAudioEnabled();

        // The parameters are stored in the shared call info before the engine dials.
        JalneLixPhoneCallInfo.getInstance()
                .setCallParam(callParam);

        // Headers go to the call manager before MakeCall; for a door call this map carries the
        // X-room-id header built in the five-argument makeCall.
        sipEngine.GetCallManager().PutExtensionHeaderMap(headerMap);
        Call call = sipEngine.GetCallManager().
                MakeCall(
                        mSipSDK.getCurrentProfile(),
                        strCallNum,
                        "android",
                        bVoice,
                        bVideo,
                        bData);
        return call != null;
    }


    @Override
    public void initCamera(Activity activity, GLSurfaceView gl_surface, SurfaceView surface) {
        // Must run before startVideoChannel(Activity), refreshVideo and getVideoSizeMode, which
        // use the preferences handle, the renderer wrapper and videoSize set here.
        usingFrontCamera = UIUtils.checkCameraAndChoiceBetter();
        scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The GL view is bound before VideoRendererGui.create makes the remote renderer; the
        // callback only logs.
        VideoRendererGui.setView(gl_surface, new Runnable() {
            @Override
            public void run() {
                DLog.d(TAG, "VideoRendererGui loading...");
            }
        });
        remoteRender = VideoRendererGui.create(
                REMOTE_X, REMOTE_Y,
                REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);

        // A repeated initCamera disposes the earlier wrapper so that only one exists.
        if (remoteRenderWrapper != null) {
            remoteRenderWrapper.dispose();
            remoteRenderWrapper = null;
        }

        remoteRenderWrapper = new VideoRenderer(remoteRender);
        // The local preview surface is handed to the capture class through a static setter.
        VideoCaptureAndroid.setLocalPreview(surface);
        VideoSizeMode sizeMode = getVideoSizeMode();

        videoSize = new VideoSize.Builder()
                .setVideoSizeType(sizeMode)
                .build();

        DLog.i(TAG, "init video size : " + videoSize);
        // Directions are compared by their integer value; dir holds Incoming, so this branch
        // starts video here.
        if (dir.IntgerValue() == Direction.Incoming.IntgerValue()) {
            //来电的时候，主动开启摄像头
            startVideoChannel(activity);
        }

    }

    private VideoSizeMode getVideoSizeMode() {
        // Needs mSharedPreferences from initCamera. A missing or empty value gives QVGA; any other
        // value is parsed by VideoSizeMode.fromInt.
        String def = "";
        String videoSizeMode = mSharedPreferences.getString(VIDEO_SIZE_MODE, def);
        if (TextUtils.isEmpty(videoSizeMode)) {
            return VideoSizeMode.QVGA;
        }

        return VideoSizeMode.fromInt(videoSizeMode);
    }

    /**
     * @param activity 上下文
     */
    @Override
    public void refreshVideo(Activity activity) {
        // Meant to be called repeatedly while video is set up. Each call that sees zero incoming
        // bitrate restarts the channel, first moving to the next size in the cycle
        // QCIF→QVGA→CIF→VGA→HD→QCIF. Once bitrate arrives, the size is locked and saved. Example:
        // with nothing saved, initCamera picks QVGA; one zero-bitrate refresh moves to CIF,
        // another to VGA; if bitrate then shows up, VGA is stored.
        if (!JalneLixPhoneService.isReady()) {
            //如果服务没有初始化完成，直接返回
            return;
        }
        VideoFrameInfo videoFrameInfo = getVideoFrameInfo();
        Log.d(TAG, "video width:" + videoFrameInfo.rx_video_width + ",height:" + videoFrameInfo.rx_video_height);
        //没有收到监控的视屏数据
        if (videoFrameInfo.rx_bitrate == 0) {
            DLog.i("sipengine", "start refresh video");
            // After the size has locked, a later drop to zero restarts the channel with the same
            // size instead of stepping to the next one.
            if (!rxBitrateReady) {
                VideoSize videoSize = getNextVideoSize(this.videoSize);
                this.videoSize = videoSize;
            }
            DLog.d(TAG, "refreshVideo: " + videoSize.videoSizeMode);
            startVideoChannel(activity);
        } else {
            //保存本次机型合适的摄像头分辨率
            VideoSize videoSize = this.videoSize;
            rxBitrateReady = true;
            VideoSizeMode sizeMode = getVideoSizeMode();
            // Skips the write when the current mode is already the one saved.
            if (videoSize == null || videoSize.videoSizeMode == sizeMode) {
                return;
            }
            mSharedPreferences.edit()
                    .putString(VIDEO_SIZE_MODE, videoSize.videoSizeMode.getValue())
                    .apply();
        }
    }

    //按分辨率列表取下一个 VideoSize
    private VideoSize getNextVideoSize(VideoSize size) {
        // A null size, a null mode, or a mode outside the five listed all give QVGA; HD wraps
        // around to QCIF.
        VideoSizeMode sizeMode = VideoSizeMode.QVGA;
        if (size == null || size.videoSizeMode == null) {
            sizeMode = VideoSizeMode.QVGA;
        } else {
            if (size.videoSizeMode == VideoSizeMode.QCIF) {
                sizeMode = VideoSizeMode.QVGA;
            } else if (size.videoSizeMode == VideoSizeMode.QVGA) {
                sizeMode = VideoSizeMode.CIF;
            } else if (size.videoSizeMode == VideoSizeMode.CIF) {
                sizeMode = VideoSizeMode.VGA;
            } else if (size.videoSizeMode == VideoSizeMode.VGA) {
                sizeMode = VideoSizeMode.HD;
            } else if (size.videoSizeMode == VideoSizeMode.HD) {
                sizeMode = VideoSizeMode.QCIF;
            } else {
                sizeMode = VideoSizeMode.QVGA;
            }
        }

        return new VideoSize.Builder().setVideoSizeType(sizeMode).build();
    }

    /**
     * 启动视频
     *
     * @param activity 上下文
     */
    @Override
    public void startVideoChannel(Activity activity) {
        if (mSipSDK == null) {
            return;
        }
        // The engine's sensor orientation for camera 1 or 0 is combined below with the display
        // rotation.
        int camera_orientation = getCameraOrientation(usingFrontCamera ? 1 : 0);
        // Order: set up the stream with the camera, the rotation, local handle 0 and the remote
        // renderer handle; then set it Inactive and back to SendRecv so it restarts with these
        // settings; then apply the capture rotation. setupVideoStream needs only a stored call,
        // but the stop, start and rotation steps act only while inCalling() is true.
        setupVideoStream(usingFrontCamera ? 1 : 0, getCameraOrientation(activity, camera_orientation),
                0L,
                remoteRenderWrapper.nativeVideoRenderer, videoSize);
        stopVideoChannel();
        startVideoChannel();
        setCameraOutputRotation(getCameraOrientation(activity, camera_orientation));
    }

    @Override
    public int StartMp4Recording(String file_path, int width, int height,
                                 int framerate, int bitrate) {
        // Like the other recording and snapshot methods, this returns 0 (or false) when no call is
        // stored or the call is not active, and otherwise passes on the media stream's result.
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (call == null || !inCalling()) {
            return 0;
        }
        return call.GetMediaStream().StartMp4Recording(file_path,
                width, height,
                framerate, bitrate);
    }

    @Override
    public boolean InMp4Recording() {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (call == null || !inCalling()) {
            return false;
        }
        return call.GetMediaStream().InMp4Recording();
    }

    @Override
    public int StopMp4Recording() {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (call == null || !inCalling()) {
            return 0;
        }
        return call.GetMediaStream().StopMp4Recording();
    }

    @Override
    public int GetRemoteStreamSnapshot(String file_path) {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (call == null || !inCalling()) {
            return 0;
        }
        return call.GetMediaStream().GetVideoStream().GetRemoteStreamSnapshot(file_path);
    }

    @Override
    public void startVideoChannel() {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (call == null || !inCalling()) {
            return;
        }
        // The video direction changes only on an active stored call.
        call.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.SendRecv);
    }

    private boolean setCameraOutputRotation(int rotation) {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null || !inCalling()) {
            return false;
        }

        call.GetMediaStream().GetVideoStream().ChangeCaptureRotation(rotation);
        return true;
    }

    @Override
    public boolean setupVideoStream(int camerat_id, int camera_orientation,
                                    long lo_handle, long re_handle, VideoSize size) {
        // A null size falls back to the saved mode, or QVGA when none is saved.
        if (size == null) {
            VideoSizeMode videoSizeMode = getVideoSizeMode();
            size = new VideoSize.Builder().setVideoSizeType(videoSizeMode).build();
        }
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (call == null) {
            return false;
        }
        int width = size.width;
        int height = size.height;
        int bitrate = size.bitrate;
        int fps = size.fps;
        call.GetMediaStream().GetVideoStream().SetupVideoStream(camerat_id, lo_handle, re_handle,
                camera_orientation, width, height, bitrate, fps);
        return true;
    }

    /**
     * Returns 0 when the engine is missing.
     */
    private int getCameraOrientation(int cameraId) {
        SipEngine sipEngine = mSipSDK.getSipEngine();
        if (sipEngine == null) {
            return 0;
        }
        return sipEngine.GetMediaEngine().GetVideoEngine().GetCameraOrientation(cameraId);
    }

    /**
     * @param activity          上下文
     * @param camera_orientation 角度
     * @return 角度
     */
    private int getCameraOrientation(Activity activity, int camera_orientation) {
        // Display rotation in degrees; any value not listed leaves it at 0. Sensor orientations
        // above 180 add it and others subtract it, and the +360 keeps the result non-negative.
        // Examples: sensor 270 with display 90 gives (270+90)%360=0; sensor 90 with display 270
        // gives (90-270+360)%360=180.
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        if (camera_orientation > 180) {
            result = (camera_orientation + degrees) % 360;
        } else {
            result = (camera_orientation - degrees + 360) % 360;
        }
        return result;
    }

    @Override
    public void destroySurface() {
        // Both renderer references are dropped; the wrapper is disposed and set to null, so a
        // second call does nothing more.
        remoteRender = null;
        if (remoteRenderWrapper != null) {
            remoteRenderWrapper.dispose();
            remoteRenderWrapper = null;
        }
    }

    /**
     * 接听电话
     */
    @Override
    public boolean answerCall() {
        // The push timeout is cancelled first so it cannot report PushHangUp during the answer.
        // Only an incoming type of 1 with stored door call info is answered, by dialing the door
        // back; every other case returns false. The callback gets the user's own SIP number before
        // dialing.
        cancelPendingPushHangup();
        LoginInfo loginInfo = SipInfoManager.getInstance()
                .getLoginInfo();
        LoginInfo.SipInfoData sipInfoSdkError = loginInfo.getSdkInfo();

        if (JalneLixPhoneCallInfo.getInstance().getIncommingType() == 1) {
            DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();

            if (doorCallInfo != null) {
                DLog.d(TAG, "------------answerCall()------makeCall----------");
                if (mHandleCallback != null) {
                    mHandleCallback.onAnswerCall(sipInfoSdkError.sipNo);
                }
                return makeCall(mContext,
                        doorCallInfo.getDoorSipNo(),
                        doorCallInfo.getAppRoomId(),
                        doorCallInfo.getDoorId(),
                        doorCallInfo.getJalnelixName());
            }
        }

        DLog.d(TAG, "answerCall--End---");

        return false;
    }


    @Override
    public boolean makeCall(Context context, String callNumber, String appRoomId, String doorBellId, String doorName) {
        // Needs a ready service and a non-null context, plus a non-empty number, room id and door
        // name; doorBellId is not checked. It builds an outgoing video call that carries the room
        // id both as the X-room-id header and in the parameters.
        if (!JalneLixPhoneService.isReady()) {
            Log.e("JalnelixSipEngine", "The sip engine is not initialized!");
            return false;
        }

        if (context == null
                || TextUtils.isEmpty(callNumber)
                || TextUtils.isEmpty(appRoomId)
                || TextUtils.isEmpty(doorName)) {
            Log.e("JalnelixSipEngine", "There is a parameter is empty");
            LogExtractor.e(TAG, "There is a parameter is empty");
            return false;
        }
        CallParam callParam = new CallParam
                .Builder(callNumber)
                .putHeaderMap("X-room-id", appRoomId)
                .build();
        callParam.setVideo(true);
        callParam.setMqttCall(false);
        callParam.setCallDisplayName(doorName);
        callParam.setStrDirection("outgoing");
        callParam.setSelfDeviceType(DeviceType.ANDROID_TERMINAL);
        callParam.setOtherDeviceType(DeviceType.ACCESS_CONTROL);
        callParam.setRoomId(appRoomId);
        callParam.setDoorId(doorBellId);
        callParam.setmAction("呼叫门禁机");

        return makeCall(callParam);
    }

    void cancelPendingPushHangup() {
        // The runnable is removed only when the flag says it is posted.
        if (pendingPushHangup) {
            mHandler.removeCallbacks(pushHangupRunnable);
            pendingPushHangup = false;
        }

    }

    void startPendingPushHangup() {
        // Cancelling before posting means a repeated push restarts the 40-second window instead of
        // stacking a second runnable.
        cancelPendingPushHangup();
        pendingPushHangup = true;
        mHandler.postDelayed(pushHangupRunnable, 40000);
    }

    @Override
    public void hangUp() {
        hangUpCall(false);
    }

    /**
     * Calls that are already in a terminal state are skipped. Active calls, and every outgoing
     * call whatever its state, get Hangup; the rest, which are incoming calls still ringing, get
     * Reject with SIP 603 decline. The call info is cleared even when the engine is missing. With
     * isDestroy true, the delayed timer stop is not scheduled.
     */
    private void hangUpCall(boolean isDestroy) {
        DLog.d(TAG, "hangup");
        SipEngine sipEngine = mSipSDK.getSipEngine();

        if (sipEngine == null) {
            JalneLixPhoneCallInfo.getInstance().reset();
            return;
        }
        Call calls[] = sipEngine.GetCallManager().
                GetCalls();

        int length = calls != null ? calls.length : 0;

        DLog.d(TAG, "hangUp length = " + length);

        CallState callState;
        Direction dir;

        if (calls != null) {
            for (Call call : calls) {
                callState = call.GetCallState();
                dir = call.GetDirection();

                DLog.d(TAG, "hangUp callState = " + callState + ",dir=" + dir);

                if (callState == CallState.Unknown
                        || callState == CallState.Rejected
                        || callState == CallState.Cancel
                        || callState == CallState.Failed
                        || callState == CallState.Hangup) {
                    continue;
                }

                if (callState == CallState.Answered ||
                        callState == CallState.Updated ||
                        callState == CallState.Resuming ||
                        callState == CallState.Paused ||
                        callState == CallState.Pausing ||
                        callState == CallState.Updating ||
                        callState == CallState.Resumed ||
                        Direction.Outgoing.IntgerValue() == dir.IntgerValue()) {
                    call.Hangup();
                } else {
                    //在响铃状态下，比如来电和呼叫,分机状态
                    call.Reject(603, "decline");
                }
            }
        }
        JalneLixPhoneCallInfo.getInstance().reset();

        rxBitrateReady = false;
        if (JalnelixSDKManager.isAutoRunLoop() && !isDestroy) {
            // The check runs 5 s later, so a call started in the meantime keeps the timer running.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JalneLixServiceActivityLifeCycle lifeCycle = JalnelixSDKManager.getLifeCycle();
                    if (lifeCycle != null && !lifeCycle.isForegroundRunning() && !inCalling()) {
                        mSipSDK.stopTimer();
                    }
                }
            }, 5000);//5 秒后在后台且未通话时停止定时器
        }
    }

    @Override
    public void rejectAnswer() {
        // The stored call is rejected with SIP 486 Busy Here and the call info cleared; nothing
        // happens when no call is stored.
        JalneLixPhoneCallInfo instance = JalneLixPhoneCallInfo.getInstance();
        Call call = instance.getCall();

        if (call == null) {
            return;
        }

        int code = 486;//对方忙
        String reason = "Busy Here";
        call.Reject(code, reason);
        instance.reset();
    }

    @Override
    public boolean setLoudspeakerStatus(boolean enable) {
        // Routes audio through the open audio manager if there is one. The choice is also stored
        // as the class-wide default device, even when no manager is open.
        RTCAudioManager.AudioDevice audioDevice;
        if (enable) {
            audioDevice = RTCAudioManager.AudioDevice.SPEAKER_PHONE;
        } else {
            audioDevice = RTCAudioManager.AudioDevice.EARPIECE;
        }

        if (rtcAudioManager != null) {
            rtcAudioManager.setAudioDevice(audioDevice);
        }

        RTCAudioManager.defaultAudioDevice = audioDevice;
        return true;
    }


    @Override
    public void setSpeakerStatus(boolean enable) {
        // Goes to the engine's voice engine rather than the audio manager; it does nothing when
        // the engine is missing.
        SipEngine sipEngine = mSipSDK.getSipEngine();
        if (sipEngine != null) {
            sipEngine.GetMediaEngine().GetVoiceEngine().SetLoudspeakerStatus(enable);
        }
    }

    /**
     * 未接通电话
     */
    @Override
    public void noCallHangUp() {
        //此通电话未接听
        CallState state = CallState.fromInt(15);
        // Reported through the push listener, and the call info cleared, in the same way as a push
        // hangup.
        if (mCallStateMainListener != null) {
            mCallStateMainListener.OnPushCallStateChange(mContext, state);
        }
        JalneLixPhoneCallInfo.getInstance().reset();
    }


    @Override
    public CallStatistics getAudioCallStatistics() {
        // Gives an empty statistics object unless a call is active.
        CallStatistics statistics = new CallStatistics();
        if (inCalling()) {
            statistics = JalneLixPhoneCallInfo
                    .getInstance()
                    .getCall()
                    .GetMediaStream()
                    .GetAudioStream()
                    .GetCallStatistics();
        }

        return statistics;
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        // Video statistics are read only when a call is active and it supports video.
        CallStatistics statistics = new CallStatistics();
        Call call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();

        if (inCalling()
                && call.GetSupportVideo()) {
            statistics = call.GetMediaStream()
                    .GetVideoStream()
                    .GetCallStatistics();
        }

        return statistics;
    }

    @Override
    public boolean stopVideoChannel() {
        Call call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();
        // Sets the video direction to Inactive on the stored call; returns false when no call is
        // active.
        if (!inCalling()) {
            return false;
        }
        call.GetMediaStream()
                .GetVideoStream()
                .SetMediaDirection(MediaDirection.Inactive);

        return true;
    }

    @Override
    public boolean inCalling() {
        Call call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();
        // Active means answered, updated, resuming, paused, pausing, updating, resumed or early
        // media; NewCall, ringing and terminal states count as not active. hangUpCall's hangup
        // list leaves out EarlyMedia, so an incoming call in early media is rejected there rather
        // than hung up.
        return (call != null && (
                call.GetCallState() == CallState.Answered ||
                        call.GetCallState() == CallState.Updated ||
                        call.GetCallState() == CallState.Resuming ||
                        call.GetCallState() == CallState.Paused ||
                        call.GetCallState() == CallState.Pausing ||
                        call.GetCallState() == CallState.Updating ||
                        call.GetCallState() == CallState.Resumed ||
                        call.GetCallState() == CallState.EarlyMedia));
    }

    @Override
    public boolean isCallFinish() {
        Call call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();
        // True with no stored call or in any of the five states isTerminal lists; a ringing call
        // makes both this and inCalling false.
        return (call == null ||
                call.GetCallState() == CallState.Failed ||
                call.GetCallState() == CallState.Unknown ||
                call.GetCallState() == CallState.Hangup ||
                call.GetCallState() == CallState.Cancel ||
                call.GetCallState() == CallState.Rejected);
    }

    @Override
    public boolean muteMic(boolean bMute) {
        Call call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();
        // Mute is applied only while a call is active.
        if (inCalling()) {
            call.GetMediaStream().GetAudioStream().MuteMic(bMute);
        }

        return false;
    }

    @Override
    public void OnCallStateChange(long callObserverHandle, int callStateCode) {
        // Each event wraps the engine handle in a new CallImpl, so calls are matched by unique id,
        // not by reference. Any call event removes a pending push timeout.
        Call in_call = new CallImpl(callObserverHandle);
        CallState state = CallState.fromInt(callStateCode);
        mHandler.removeCallbacks(pushHangupRunnable);

        if (DLog.isDebug) {
            DLog.e(TAG, "OnCallStateChange (" + "callid=" + in_call.GetCallerId() + ", call = " + in_call.GetUniqueId()
                    + ", code = " + in_call.GetErrorCode() + ", state = " + state.toString() +
                    ", device_type= " + in_call.GetDeviceType() + ", Direction= " + in_call.GetDirection() + ")");
        }

        if (DLog.isDebug) {
            DLog.e(TAG, "sipProfile" + in_call.GetProfile().toString());
        }

        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        DLog.d(TAG, "call----" + call);

        // A NewCall while another call is stored is rejected with 486 and the stored call is left
        // alone. Otherwise the new call is stored, and if it supports video this object is
        // registered as its video observer so the rate and frame-size callbacks fill frame_info.
        if (state == CallState.NewCall) {
            if (call != null) {
                DLog.e(TAG, "-----Reject mCurrentCall");
                int code = 486;//对方忙
                String reason = "Busy Here";
                in_call.Reject(code, reason);
                return;
            } else {
                JalneLixPhoneCallInfo.getInstance()
                        .setCall(in_call)
                        .setCallState(state)
                        .setStartTime(System.currentTimeMillis());
                if (in_call.GetSupportVideo()) {
                    in_call.GetMediaStream().GetVideoStream().RegisterVideoStreamObserver(this);
                }
            }
        }

        call = JalneLixPhoneCallInfo
                .getInstance()
                .getCall();

        // A NewCall that arrived while another call was stored has already been rejected and
        // returned above, so from here the stored call is the one compared; events for any other
        // call id are ignored and reach no listener. The stored call may already have been
        // cleared by hangUp or rejectAnswer; a terminal state is then still reported and the
        // audio manager closed.
        if (call == null ? isTerminal(state) : in_call.GetUniqueId().equals(call.GetUniqueId())) {
            JalneLixPhoneCallInfo.getInstance()
                    .setCallState(state);

            // Recorded in the call info once early media is reached.
            if (state == CallState.EarlyMedia) {
                JalneLixPhoneCallInfo.getInstance().setEarlyMediaReady(true);
            }

            if (state == CallState.Answered) {
                // The connection time is set only once: a later Answered event after one with a
                // nonzero time leaves the first timestamp.
                if (!JalneLixPhoneCallInfo.getInstance().isAnswered()
                        || JalneLixPhoneCallInfo.getInstance().getConnectionTime() == 0) {
                    JalneLixPhoneCallInfo.getInstance()
                            .setAnswered(true)
                            .setConnectionTime(System.currentTimeMillis());
                }
            }

            Direction dir = in_call.GetDirection();
            // An incoming NewCall is stored but returns before the listener is told; an outgoing
            // NewCall goes on to the listener.
            if (Direction.Incoming.equals(dir)) {

                if (state == CallState.NewCall) {
                    DLog.e(TAG, "OnCallStateChange: 来电 ");
                    return;
                }
            }

            if (mCallStateMainListener != null) {
                this.mCallStateMainListener.OnCallStateChange(mContext, callObserverHandle, in_call, state);
            }

            // The listener is notified first, so it can still read the call info before it is
            // cleared. The audio manager is then closed and the bitrate flag reset for the next
            // call.
            if (isTerminal(state)) {
                JalneLixPhoneCallInfo.getInstance().reset();
                rxBitrateReady = false;
                closeRtcAudioManager();
                DLog.e(TAG, "通话结束！");
            }
        }
    }

    /**
     * Same five states that isCallFinish accepts and hangUpCall skips.
     */
    private static boolean isTerminal(CallState state) {
        return state == CallState.Failed
                || state == CallState.Unknown
                || state == CallState.Hangup
                || state == CallState.Cancel
                || state == CallState.Rejected;
    }

    private void closeRtcAudioManager() {
        if (rtcAudioManager != null) {
            rtcAudioManager.close();
            rtcAudioManager = null;
        }
    }

    private void initRtcAudioManager() {
        // Created once when the audio stream is ready; the null check stops a repeated event from
        // making a second manager. A terminal state or destroy closes it.
        if (rtcAudioManager != null) {
            return;
        }
        rtcAudioManager = RTCAudioManager.create(mContext, null);
        DLog.d(TAG, "Initializing the audio manager...");
        rtcAudioManager.init();
    }

    @Override
    public void OnDtmf(long callObserverHandle, String tone) {
        DLog.i(TAG, "OnDtmf tone=" + tone);
        // DTMF is passed on with the stored call, not a wrapper of the handle, and is dropped when
        // no call is stored.
        Call in_call = JalneLixPhoneCallInfo.getInstance().getCall();
        if (mCallStateMainListener != null && in_call != null) {
            mCallStateMainListener.OnDtmf(in_call, tone);
        }
    }

    @Override
    public void OnMediaStreamReady(long callObserverHandle, int streamtype) {
        // Video readiness is recorded and forwarded only for an answered call that supports video.
        // Audio readiness always opens the audio manager and is forwarded when a call is stored.
        StreamType type = StreamType.fromInt(streamtype);
        Call in_call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (type == StreamType.VideoStream && in_call != null && in_call.GetSupportVideo() &&
                JalneLixPhoneCallInfo.getInstance().isAnswered()) {
            DLog.d(TAG, "OnMediaStreamReady VideoStream");
            JalneLixPhoneCallInfo.getInstance().setVideoStreamReady(true);

            if (mCallStateMainListener != null && in_call != null) {
                mCallStateMainListener.OnMediaStreamReady(in_call, type);
            }
        }

        if (type == StreamType.AudioStream) {
            DLog.d(TAG, "OnMediaStreamReady AudioStream");
            initRtcAudioManager();
            JalneLixPhoneCallInfo.getInstance().setVoiceStreamReady(true);

            if (mCallStateMainListener != null && in_call != null) {
                mCallStateMainListener.OnMediaStreamReady(in_call, type);
            }
        }
    }

    @Override
    public void OnIncomingRate(int video_channel, int framerate, int bitrate) {
        if (DLog.isDebug) {
            DLog.i(TAG, "PhoneService::OnIncomingRate(framerate=" + framerate + ",bitrate=" + (bitrate / 1024) + ")");
        }
        // refreshVideo checks whether rx_bitrate is zero to decide whether to restart with another
        // size; the log shows the bitrate divided by 1024.
        frame_info.rx_bitrate = bitrate;
        frame_info.rx_framerate = framerate;
    }

    @Override
    public void OnOutgoingRate(int video_channel, int framerate, int bitrate) {
        if (DLog.isDebug) {
            DLog.i(TAG, "PhoneService::OnOutgoingRate(framerate=" + framerate + ",bitrate=" + (bitrate / 1024) + ")");

        }
        frame_info.tx_bitrate = bitrate;
        frame_info.tx_framerate = framerate;
    }

    @Override
    public void OnVideoFrameSizeChanged(int video_channel, int width, int height) {
        if (DLog.isDebug) {
            DLog.i(TAG, "PhoneService::OnVideoFrameSizeChanged(video_channel=" + video_channel + ",width=" + width + ",height=" + height + ")");
        }
        frame_info.rx_video_width = width;
        frame_info.rx_video_height = height;

    }


    /**
     * 收到push服务器推送的通知
     *
     * @param callStateCode 状态码
     * @param incomingType   来电类型
     */
    @Override
    public void notifyPushState(CallState callStateCode, int incomingType) {
        // PushHangUp is reported and the call info cleared at once. Any other state is stored with
        // the incoming type, reported, and starts the 40-second timeout; a stored type of 1 is
        // what later lets answerCall dial the door.
        if (callStateCode == CallState.PushHangUp) {
            if (mCallStateMainListener != null) {
                mCallStateMainListener.OnPushCallStateChange(mContext, callStateCode);
            }
            JalneLixPhoneCallInfo.getInstance().reset();
        } else {
            JalneLixPhoneCallInfo
                    .getInstance()
                    .setCallState(callStateCode)
                    .setIncommingType(incomingType);

            if (mCallStateMainListener != null) {
                mCallStateMainListener.OnPushCallStateChange(mContext, callStateCode);
            }
            //开始倒计时
            startPendingPushHangup();
        }
    }

    @Override
    public void destroy() {
        Log.d(TAG, "destroy");
        // Hangs up without scheduling the delayed timer stop, then releases the renderer, the
        // audio manager and the push timeout.
        hangUpCall(true);
        destroySurface();
        closeRtcAudioManager();
        cancelPendingPushHangup();
    }

    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        // The same live object that the rate callbacks keep updating.
        return frame_info;
    }


    @Override
    public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener mCallStateListener) {
        // Receives all forwarded call, push, DTMF and media events; while it is null, events are
        // only recorded in the call info.
        this.mCallStateMainListener = mCallStateListener;
    }

    @Override
    public void setOnSipCallHandleCallback(SipMediaInterface.OnSipCallHandleCallback callHandleCallback) {
        this.mHandleCallback = callHandleCallback;
    }
}
