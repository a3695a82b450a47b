/*
 * Keeps one process-wide runtime that builds the SIP signalling manager and the media
 * implementation, wires them together, and starts the SIP engine from the stored login data. A
 * call to get() with forced creation runs initialize once under the class lock. startRuntimeIfNeed
 * then loads the SIP info and calls createSipEngine once, tracked by isExecuteStart. The inner
 * ServiceInternal forwards each call to one of the two interfaces. Most of its methods act only
 * when isReady() finds the current singleton both created and started, and otherwise return false,
 * 0, none or null. onDestroy tears both interfaces down and clears the singleton, so the next
 * get() builds a fresh runtime.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.ISipRuntime;
import com.jalnelix.sdk.contract.SipMediaInterface;
import com.jalnelix.sdk.contract.SipSDKInterface;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip.IncomingListener;
import com.jalnelix.sdk.vo.SipProfileConfig;
import com.jalnelix.sdk.vo.VideoSize;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

/**
 * JalneLixSipRuntime 运行环境
 */
public class JalneLixSipRuntime implements ISipRuntime {
    private static final String TAG = "Jalnelix.SipRuntime";
    /**
     * Volatile so the unlocked first check in get() never sees a half-constructed runtime
     * published by another thread.
     */
    private static volatile JalneLixSipRuntime sRuntimeInstance;

    /**
     * Built with the runtime, so getServiceInternal can hand it out before initialize runs; its
     * methods read the outer fields at call time, not when it was created.
     */
    private ServiceInternal mInternal = new ServiceInternalImpl();
    private SipSDKInterface mSipSDKInterface;
    private SipMediaInterface mSipMediaInterface;
    /**
     * Cached SIP part of the login info; cleared by onDestroy and fetched again lazily by
     * initialize or startRuntimeIfNeed.
     */
    private LoginInfo.SipInfoData mSipInfo;

    /**
     * Volatile because get() reads it outside the lock before taking the class lock to re-check
     * it.
     */
    private volatile boolean isExecuteCreate;
    /**
     * True once createSipEngine has been requested, so later starts return early instead of
     * creating a second engine; reset by onDestroy.
     */
    private boolean isExecuteStart;
    
    private Context mContext;

    /**
     * Keeps only the application context, so the singleton does not hold on to whatever Activity
     * or Service passed it in.
     */
    private JalneLixSipRuntime(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Package-level accessor that also makes sure the SIP and media managers exist.
     */
    static JalneLixSipRuntime get() {
        return get(JalnelixSDKManager.getApp(), true);
    }

    /**
     * Does not force initialize, so the returned facade may sit on a runtime whose interfaces are
     * still null; its gated methods then do nothing until the runtime is created and started.
     */
    public static ServiceInternal getServiceInternal() {
        ServiceInternal serviceInternal = get(JalnelixSDKManager.getApp(), false).mInternal;
        return serviceInternal;
    }

    /**
     * Instance creation and initialization are two separate double-checked steps, so a runtime can
     * exist uncreated when it was first reached through getServiceInternal.
     */
    private static JalneLixSipRuntime get(Context context, boolean isForceCreate) {
        if (sRuntimeInstance == null) {
            synchronized (JalneLixSipRuntime.class) {
                if (sRuntimeInstance == null) {
                    sRuntimeInstance = new JalneLixSipRuntime(context);
                }
            }
        }
        // Re-checked inside the lock so two threads forcing creation at once run initialize only
        // once.
        if (isForceCreate && !sRuntimeInstance.isExecuteCreate) {
            synchronized (JalneLixSipRuntime.class) {
                if (!sRuntimeInstance.isExecuteCreate) {
                    sRuntimeInstance.initialize();
                }
            }
        }
        return sRuntimeInstance;
    }

    /**
     * Order matters: both managers are built and cross-wired before their references are stored,
     * and the created flag is set last.
     */
    private void initialize() {
        if (mSipInfo == null) {
            // 获取 loginInfo
            mSipInfo = getSipInfo();
        }
        //创建 SipSDKInterface
        SipSDKManager sipSDKManager = new SipSDKManager(getApplicationContext());
        //创建 sipMediaInterface
        SipSDKMediaImpl sipSDKMedia = new SipSDKMediaImpl(sipSDKManager, getApplicationContext());
        // The SIP manager reports call state events to the media object, which passes them on to
        // IncomingListener as its main call state listener.
        sipSDKManager.setCallStateEventListener(sipSDKMedia);
        sipSDKMedia.setCallStateMainListener(new IncomingListener());

        mSipMediaInterface = sipSDKMedia;
        mSipSDKInterface = sipSDKManager;
        // Set after the managers are built so no caller sees the runtime as created while its
        // interfaces are still null.
        isExecuteCreate = true;
        DLog.d(TAG, "onCreate->start");
    }

    private Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    /**
     * Reads the SIP section from the login info held by SipInfoManager; it can return null when no
     * SIP data is stored yet.
     */
    private LoginInfo.SipInfoData getSipInfo() {
        // 获取 loginInfo
        SipInfoManager sipInfoManager = SipInfoManager.getInstance();
        LoginInfo loginInfo = sipInfoManager.getLoginInfo();
        return loginInfo.getSdkInfo();
    }

    /**
     * Locks the instance for the whole start and the class lock for the initialize check, matching
     * the lock used in get(). It returns false only when no SIP info is available, and true when
     * the engine was already started or has just been started.
     */
    @Override
    public synchronized boolean startRuntimeIfNeed() {
        synchronized (JalneLixSipRuntime.class) {
            if (!isExecuteCreate) {
                // 如果未执行初始化则执行
                initialize();
            }
        }
        // Fetched again here because onDestroy clears it, or login data may have arrived after
        // initialize ran.
        if (mSipInfo == null) {
            // 如果没有 sipInfo 数据执行
            mSipInfo = getSipInfo();
        }
        if (mSipInfo == null) {
            DLog.d(TAG, "onStartCommand->start-----sipInfo is null");
            return false;
        }
        if (isExecuteStart) {
            return true;
        }
        // Set before createSipEngine, so a repeated call returns true at the check above without
        // calling it again.
        isExecuteStart = true;
        //创建sipEngine
        mSipSDKInterface.createSipEngine(mSipInfo);
        DLog.d(TAG, "onStartCommand->start");
        return true;
    }

    @Override
    public void onDestroy() {
        // A runtime that is no longer the registered singleton ignores destroy, so tearing down a
        // stale instance cannot clear the live one.
        if (sRuntimeInstance != this) {
            return;
        }
        DLog.d(TAG, "Runtime onDestroy start ");
        mSipInfo = null;
        // Media is destroyed before the SIP manager that feeds it call state events.
        if (mSipMediaInterface != null) {
            mSipMediaInterface.destroy();
            mSipMediaInterface = null;
        }
        if (mSipSDKInterface != null) {
            mSipSDKInterface.destroy();
            mSipSDKInterface = null;
        }
        // Clearing both flags makes isReady false at once, so facade calls made during and after
        // teardown become no-ops.
        isExecuteCreate = false;
        isExecuteStart = false;
        if (this == sRuntimeInstance) {
            sRuntimeInstance = null;
        }
        DLog.d(TAG, "-----Runtime----onDestroy---------end");
    }

    /**
     * Logs one line built from the lifecycle, loop and network flags. With a SIP manager and info
     * "x" it reads "top:true,auto:false,start:true,shutdown:false,network:true,,x". Without a
     * manager the start and shutdown parts are left out.
     */
    @Override
    public void printServiceInfo(Object info) {
        StringBuilder builder = new StringBuilder();
        builder.append("top:");
        final JalneLixServiceActivityLifeCycle lifeCycle = JalnelixSDKManager.getLifeCycle();
        builder.append(lifeCycle != null && lifeCycle.isForegroundRunning());
        builder.append(",auto:");
        builder.append(JalnelixSDKManager.isAutoRunLoop());
        builder.append(",");
        if (mSipSDKInterface != null) {
            // The cast relies on initialize having stored a SipSDKManager in this field.
            SipSDKManager sdkManager = (SipSDKManager) mSipSDKInterface;
            builder.append("start:");
            builder.append(sdkManager.isStartTimer());
            builder.append(",shutdown:");
            builder.append(sdkManager.isShutdownTimer());
            builder.append(",");
        }
        builder.append("network:");
        builder.append(NetWorkUtils.isNetWorkEnable(getApplicationContext()));
        builder.append(",");

        builder.append(",");
        builder.append(info);
        Log.i(TAG, builder.toString());
    }

    /**
     * 获取来电用户头像地址
     */
    String getIncomeAvatarUrl() {
        // Returns null when there is no door call info. When the caller image is null or empty, it
        // builds a relative path in its place.
        String callerImg = null;
        if (JalneLixPhoneCallInfo.getInstance().getDoorCallInfo() != null) {
            DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            callerImg = doorCallInfo.getCallerImg();
            if (callerImg == null || callerImg.isEmpty()) {
                String jalnelixGuid = "/" + doorCallInfo.getJalnelixGuid();
                // Long.parseLong throws NumberFormatException when expiredAt is not a whole
                // number, and that exception leaves this method.
                String expiredTime = "/" + Utils.dateFormat(Long.parseLong(doorCallInfo.getExpiredAt()), "yyyy/MM/dd");
                String transactionId = "/" + doorCallInfo.getTransactionID() + ".jpg";

                StringBuilder builder = new StringBuilder().append("caller");
                builder.append(jalnelixGuid);
                builder.append(expiredTime);
                builder.append(transactionId);

                // For guid "g1" and transaction "t9" the result is "caller/g1/<expiry formatted as
                // yyyy/MM/dd>/t9.jpg".
                callerImg = builder.toString();
            }
        }
        return callerImg;
    }

    /**
     * Reads the static singleton, not this, so after onDestroy clears it every facade call that
     * checks readiness is skipped.
     */
    boolean isReady() {
        JalneLixSipRuntime instance = sRuntimeInstance;
        return instance != null && instance.isExecuteCreate && instance.isExecuteStart;
    }

    @Override
    public SipMediaInterface getSipMedia() {
        return mSipMediaInterface;
    }

    @Override
    public SipSDKInterface getSipSDK() {
        return mSipSDKInterface;
    }

    @Override
    public ServiceInternal getSipService() {
        return mInternal;
    }

    @Override
    public boolean isStarted() {
        return isExecuteStart;
    }

    /**
     * Facade used by the rest of the SDK. Listener setters, network reachability, speaker status
     * and statistics only check the stored interface for null, so they work after initialize but
     * before the engine starts. All other calls need isReady().
     */
    private class ServiceInternalImpl implements ServiceInternal {
        @Override
        public void startTimer() {
            if(isReady()) {
                mSipSDKInterface.startTimer();
            }
        }

        @Override
        public void stopTimer() {
            if(isReady()) {
                mSipSDKInterface.stopTimer();
            }
        }

        @Override
        public void terminateSipEngine() {
            if(isReady()) {
                mSipSDKInterface.terminateSipEngine();
            }
        }

        @Override
        public void initCamera(Activity activity, GLSurfaceView localvideoview, SurfaceView remotevideoview) {
            if(isReady()) {
                mSipMediaInterface.initCamera(activity, localvideoview, remotevideoview);
            }
        }

        @Override
        public boolean setupVideoStream(final int width, final int height, final long win, final long lin, VideoSize videoSize) {
            if(isReady()) {
                return mSipMediaInterface.setupVideoStream(width, height, win, lin, videoSize);
            }
            return false;
        }

        @Override
        public void refreshVideo(Activity currentActivity) {
            if(isReady()) {
                mSipMediaInterface.refreshVideo(currentActivity);
            }
        }

        /**
         * Returns 0 when the runtime is not ready.
         */
        @Override
        public int StartMp4Recording(String filename, int cx, int cy, int frameRate, int audioInput) {
            if(isReady()) {
                return mSipMediaInterface.StartMp4Recording(filename, cx, cy, frameRate, audioInput);
            }
            return 0;
        }

        @Override
        public boolean InMp4Recording() {
            if(isReady()) {
                return mSipMediaInterface.InMp4Recording();
            }
            return false;
        }

        @Override
        public int StopMp4Recording() {
            if(isReady()) {
                return mSipMediaInterface.StopMp4Recording();
            }
            return 0;
        }

        @Override
        public int GetRemoteStreamSnapshot(String filename) {
            if(isReady()) {
                return mSipMediaInterface.GetRemoteStreamSnapshot(filename);
            }
            return 0;
        }

        @Override
        public void startVideoChannel(Activity activity) {
            if(isReady()) {
                mSipMediaInterface.startVideoChannel(activity);
            }
        }

        @Override
        public void startVideoChannel() {
            if(isReady()) {
                mSipMediaInterface.startVideoChannel();
            }
        }

        @Override
        public boolean ProfileIsRegistered() {
            return isReady() && mSipSDKInterface.profileIsRegistered();
        }

        @Override
        public void RefreshRegistration() {
            if(isReady()) {
                mSipSDKInterface.refreshRegistration();
            }
        }

        @Override
        public RegisterState getRegisterState() {
            // Reports none rather than asking the SIP manager while it is not ready.
            return isReady() ? mSipSDKInterface.getRegisterState(): RegisterState.none;
        }

        @Override
        public void setRegisterState(RegisterState value) {
            if(isReady()) {
                mSipSDKInterface.setRegisterState(value);
            }
        }

        @Override
        public void makeDeRegister(String aid) {
            if(isReady()) {
                mSipSDKInterface.makeDeRegister(aid);
            }
        }

        @Override
        public boolean isRegisterSipProfile(String address) {
            return isReady() && mSipSDKInterface.isRegisterSipProfile(address);
        }

        @Override
        public void destroySurface() {
            if(isReady()) {
                mSipMediaInterface.destroySurface();
            }
        }

        @Override
        public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener listener) {
            if(mSipMediaInterface != null) {
                mSipMediaInterface.setCallStateMainListener(listener);
            }
        }

        @Override
        public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener listener) {
            if(mSipSDKInterface != null) {
                mSipSDKInterface.setRegisterMainListener(listener);
            }
        }

        @Override
        public void registerSipAccount(SipProfileConfig config) {
            if(isReady()) {
                mSipSDKInterface.registerSipAccount(config);
            }
        }

        @Override
        public boolean answerCall() {
            return isReady() && mSipMediaInterface.answerCall();
        }

        @Override
        public boolean makeCall(Context mContext, String sipAccount, String apiKey, String sipId, String loginUserName) {
            return isReady() && mSipMediaInterface.makeCall(mContext, sipAccount, apiKey, sipId, loginUserName);
        }

        @Override
        public void hangUp() {
            if(isReady()) {
                mSipMediaInterface.hangUp();
            }
        }

        @Override
        public void rejectAnswer() {
            if(isReady()) {
                mSipMediaInterface.rejectAnswer();
            }
        }

        @Override
        public boolean setLoudspeakerStatus(boolean ison) {
            return isReady() && mSipMediaInterface.setLoudspeakerStatus(ison);
        }

        @Override
        public void setNetworkReachable(boolean isReachable) {
            if(mSipSDKInterface != null) {
                mSipSDKInterface.setNetworkReachable(isReachable);
            }
        }

        @Override
        public void setSpeakerStatus(boolean speakerStatus) {
            if(mSipSDKInterface != null) {
                mSipMediaInterface.setSpeakerStatus(speakerStatus);
            }
        }

        @Override
        public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
            if(mSipSDKInterface != null) {
                mSipSDKInterface.addRegistrationListener(listener);
            }
        }

        @Override
        public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
            if(mSipSDKInterface != null) {
                mSipSDKInterface.removeRegistrationListener(listener);
            }
        }

        @Override
        public void noCallHangUp() {
            if(isReady()) {
                mSipMediaInterface.noCallHangUp();
            }
        }

        /**
         * Works on the current call held by JalneLixPhoneCallInfo rather than through the media
         * interface, and does nothing when there is no active call.
         */
        @Override
        public void UpdateCall(boolean bVideoCall) {
            if(isReady()) {
                Call call = JalneLixPhoneCallInfo.getInstance().getCall();
                if(call == null) {
                    return;
                }
                call.UpdateCall(bVideoCall);
            }
        }

        @Override
        public VideoFrameInfo getVideoFrameInfo() {
            // Null both before initialize and after onDestroy.
            return mSipMediaInterface != null ? mSipMediaInterface.getVideoFrameInfo() : null;
        }

        @Override
        public CallStatistics getAudioCallStatistics() {
            return mSipMediaInterface != null ? mSipMediaInterface.getAudioCallStatistics() : null;
        }

        @Override
        public CallStatistics getVideoCallStatistics() {
            return mSipMediaInterface != null ? mSipMediaInterface.getVideoCallStatistics() : null;
        }

        @Override
        public boolean stopVideoChannel() {
            return isReady() && mSipMediaInterface.stopVideoChannel();
        }

        @Override
        public boolean InCalling() {
            return isReady() && mSipMediaInterface.inCalling();
        }

        @Override
        public boolean isCallFinish() {
            return isReady() && mSipMediaInterface.isCallFinish();
        }

        @Override
        public void ResetTransport() {
            if(isReady()) {
                mSipSDKInterface.resetTransport();
            }
        }

        @Override
        public boolean muteMic(boolean ison) {
            return isReady() && mSipMediaInterface.muteMic(ison);
        }

        @Override
        public String getIncomeAvatarUrl() {
            return JalneLixSipRuntime.this.getIncomeAvatarUrl();
        }

        /**
         * Prefers the phone service's own report when that service is ready; otherwise it logs
         * this runtime's state with an empty extra field.
         */
        @Override
        public void printlnServiceInfo() {
            if(JalneLixPhoneService.isReady()) {
                JalneLixPhoneService.instance().printlnServiceInfo();
            } else {
                printServiceInfo("");
            }
        }
    }
}
