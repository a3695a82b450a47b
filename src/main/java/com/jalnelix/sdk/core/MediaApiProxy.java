/*
 * Wraps a JalnelixMediaOption and passes almost every media and call operation straight to it. Its
 * own logic is in preCall, destroyMedia and the private registration helpers. preCall checks
 * engine readiness, network and SIP registration. When the account is not registered, it creates
 * the SIP stack if needed, sets up a registration listener and a timeout runnable, and starts
 * registration by broadcasting to SipRegisterReceiver. Whichever of the two fires posts a message
 * to a main-looper Handler, which calls onProceed, onFailure or onTimeout and then removes the
 * pending messages and callbacks of the other path. cancelPreCall detaches both paths.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.media.JalnelixMediaOption;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * 音视频服务的代理类
 *
 * 在该类中进行预通话处理
 */
public class MediaApiProxy implements IJalnelixMediaApi {

    /**
     * Engine-side implementation that every forwarded call reaches; it is created together with
     * the proxy and never reassigned here.
     */
    private JalnelixMediaOption mApi = new JalnelixMediaOption();
    /**
     * Created lazily by getHandler on the main looper and null until the first registration wait,
     * which is why cancelPreCall checks it before use.
     */
    private Handler mHandler;
    /**
     * Reused across preCall calls; its two fields are cleared to detach it from a wait that has
     * finished or been cancelled.
     */
    private SipRegisterListener mSipRegisterListener;
    /**
     * Timeout for the current registration wait only; a new preCall detaches the previous one
     * before posting its own.
     */
    private TimeoutRunnable mTimeoutRunnable;
    /**
     * Stays false until the first preCall that starts a manual registration, and every later one
     * resets the transport first. Example: the first unregistered preCall only sets this to true,
     * while the second calls resetTransport before registering.
     */
    private boolean needTransport;

    MediaApiProxy() {
    }

    @Override
    public RegisterState getRegisterState() {
        return mApi.getRegisterState();
    }

    @Override
    public void initCamera(Activity activity, GLSurfaceView mGLView, SurfaceView mVideoView) {
        mApi.initCamera(activity, mGLView, mVideoView);
    }

    @Override
    public void muteMic(boolean checked) {
        mApi.muteMic(checked);
    }

    @Override
    public void setLoudspeakerStatus(boolean enable) {
        mApi.setLoudspeakerStatus(enable);
    }

    @Override
    public void startVideoChannel(Activity activity) {
        mApi.startVideoChannel(activity);
    }

    @Override
    public void stopVideoChannel() {
        mApi.stopVideoChannel();
    }

    @Override
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        mApi.addCallStateListener(listener);
    }

    @Override
    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        mApi.removeCallStateListener(listener);
    }

    @Override
    public boolean makeCall(Context context, String phoneNumber, String nationCode, String mSelectDepId, String mSelectName) {
        return mApi.makeCall(context, phoneNumber, nationCode, mSelectDepId, mSelectName);
    }

    @Override
    public long getConnectionTime() {
        return mApi.getConnectionTime();
    }

    @Override
    public void hangup() {
        mApi.hangup();
    }

    @Override
    public void answerCall() {
        mApi.answerCall();
    }

    @Override
    public int getIncomingType() {
        return mApi.getIncomingType();
    }

    @Override
    public boolean isReady() {
        return mApi.isReady();
    }

    @Override
    public JalneLixPhoneCallInfo getJalneLixPhoneCallInfo() {
        return mApi.getJalneLixPhoneCallInfo();
    }

    @Override
    public DoorCallInfo getDoorCallInfo() {
        return mApi.getDoorCallInfo();
    }

    @Override
    public CallState getCallState() {
        return mApi.getCallState();
    }

    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        return mApi.getVideoFrameInfo();
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        return mApi.getVideoCallStatistics();
    }

    @Override
    public CallStatistics getAudioCallStatistics() {
        return mApi.getAudioCallStatistics();
    }

    @Override
    public boolean isCallFinish() {
        return mApi.isCallFinish();
    }

    @Override
    public void updateCall(boolean flag) {
        mApi.updateCall(flag);
    }

    @Override
    public boolean inCalling() {
        return mApi.inCalling();
    }

    @Override
    public void refreshVideo(Activity activity) {
        mApi.refreshVideo(activity);
    }

    @Override
    public int StartMp4Recording(String dir, int videoW, int videoH, int frameRate, int tracks) {
        return mApi.StartMp4Recording(dir, videoW, videoH, frameRate, tracks);
    }

    @Override
    public boolean InMp4Recording() {
        return mApi.InMp4Recording();
    }

    @Override
    public int StopMp4Recording() {
        return mApi.StopMp4Recording();
    }

    @Override
    public int GetRemoteStreamSnapshot(String filePath) {
        return mApi.GetRemoteStreamSnapshot(filePath);
    }

    @Override
    public void destroyMedia() {
        // Releases the WebRTC renderer and clears the capture preview surface before the wrapped
        // engine tears down its media.
        VideoRendererGui.destroy();
        VideoCaptureAndroid.setLocalPreview((SurfaceHolder) null);
        mApi.destroyMedia();
    }

    @Override
    public void startTimer() {
        mApi.startTimer();
    }

    @Override
    public void stopTimer() {
        mApi.stopTimer();
    }

    /**
     * Decides whether a call may start now. With no network it reports onFailure at once. When
     * already registered it reports onProceed at once, first starting the heartbeat unless the
     * SDK's own loop drives it. Otherwise the result arrives later, on the main thread through the
     * handler, at the latest when delayMillis runs out.
     */
    @Override
    public void preCall(Context context, OnPreCallListener mOnPreCallListener, long delayMillis) {
        // When the engine is not ready, this only tries to start it and reports failure at once;
        // the caller must call preCall again later. Like the other callbacks, this one is
        // null-checked.
        if (!isReady()) {
            try {
                JalnelixSDKManager.getJalnelixAPIManager().startJalneLixEngine();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mOnPreCallListener != null) mOnPreCallListener.onFailure();
            return;
        }
        // This single snapshot of the state chooses the branch below and also whether a new
        // registration is triggered.
        RegisterState state = getRegisterState();
        if(!NetWorkUtils.isNetWorkEnable(context)) {
            if(mOnPreCallListener!=null) mOnPreCallListener.onFailure();
            return;
        }
        if (state == RegisterState.success) {
            if (!JalnelixSDKManager.isAutoRunLoop()) {
                startTimer();//启动心跳
            }
            //sip账号已在线
            if (mOnPreCallListener != null) mOnPreCallListener.onProceed();
        } else {
            // A class-level lock, so two concurrent preCall calls cannot both find the SIP stack
            // missing and both create it.
            synchronized (MediaApiProxy.class) {
                // 如果Sip未创建则创建
                if (!JalneLixPhoneService.instance().sipCreator.isCreateSip()) {
                    JalneLixPhoneService.instance().sipCreator.createSip();
                    startTimer();//先初始化一次心跳
                }
            }

            // Re-arming overwrites the listener's target and callback, so an earlier caller that
            // is still waiting no longer hears about registration events.
            if (this.mSipRegisterListener == null) {
                this.mSipRegisterListener = new SipRegisterListener();
            }
            addRegistrationListener(this.mSipRegisterListener);
            mSipRegisterListener.mProxyApi = this;
            mSipRegisterListener.mOnPreCallListener = mOnPreCallListener;

            // The old runnable stays queued on the handler, but with its fields nulled its run
            // does nothing.
            if (this.mTimeoutRunnable != null) {
                mTimeoutRunnable.mOnPreCallListener = null;
                mTimeoutRunnable.mProxyApi = null;
            }
            this.mTimeoutRunnable = new TimeoutRunnable(this, mOnPreCallListener);
            // Posted on the main-looper handler; when it runs it sends message 2, the timeout.
            getHandler().postDelayed(mTimeoutRunnable, delayMillis);
            //手动注册sip账号
            if (state != RegisterState.registering) {
                // When a registration is already in progress, this wait only listens for its
                // result; otherwise a new registration is started here.
                if(needTransport) {
                    resetTransport();
                } else {
                    needTransport = true;
                }
                //这里的状态配置成none的状态
                setRegisterState(RegisterState.none);

                // The listener and timeout are set up before this broadcast, so the registration's
                // result already has somewhere to go.
                Utils.sendBroadcast(context, new Intent(context, SipRegisterReceiver.class));
            }
            // Runs even if createSip already started the timer above; when the SDK runs its own
            // loop, the heartbeat is left to that loop.
            if (!JalnelixSDKManager.isAutoRunLoop()) {
                //启动心跳
                startTimer();
            }
        }
    }

    /**
     * Like the three helpers below, this acts only while the engine is ready and otherwise does
     * nothing. For example, addRegistrationListener on an engine that is not ready leaves the
     * listener unregistered, so the wait can then end only by timeout.
     */
    private void setRegisterState(RegisterState state) {
        if(isReady()) {
            mApi.setRegisterState(state);
        }
    }

    private void resetTransport() {
        if(isReady()) {
            mApi.resetTransport();
        }
    }

    private void addRegistrationListener(JalneLixPhoneContract.RegistrationListener mSipRegisterListener) {
        if(isReady()) {
            mApi.addRegistrationListener(mSipRegisterListener);
        }
    }

    private void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener mSipRegisterListener) {
        if(isReady()) {
            mApi.removeRegistrationListener(mSipRegisterListener);
        }
    }

    /**
     * Clears the fields of both the timeout and the registration listener first, so a run or event
     * already on its way finds nothing to report. It then drops any queued handler message 0, 1 or
     * 2. When this is called on the main thread, the caller's listener therefore gets no callback
     * afterwards.
     */
    @Override
    public void cancelPreCall() {
        if (mTimeoutRunnable != null) {
            mTimeoutRunnable.mProxyApi = null;
            mTimeoutRunnable.mOnPreCallListener = null;
            if (mHandler != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
            }
            mTimeoutRunnable = null;
        }
        if (mSipRegisterListener != null) {
            mSipRegisterListener.mProxyApi = null;
            mSipRegisterListener.mOnPreCallListener = null;
            removeRegistrationListener(mSipRegisterListener);
            mSipRegisterListener = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
        }

        if (!JalnelixSDKManager.isAutoRunLoop() && !inCalling()) {
            //如果没有通话运行，心跳驱动也没有开启，才关闭心跳
            stopTimer();
        }
    }

    /**
     * The handler uses this to check the live state, so it can report onProceed even when the
     * event that arrived was a failure or a timeout.
     */
    boolean isRegisterSuccess() {
        return getRegisterState() == RegisterState.success;
    }

    /**
     * Lazily creates the main-looper handler that turns registration events and the timeout into
     * callbacks for the caller.
     */
    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Messages whose obj is not a listener are ignored and leave the wait in
                    // place; this includes a timeout posted with a null listener.
                    if (msg.obj instanceof OnPreCallListener) {
                        OnPreCallListener l = (OnPreCallListener) msg.obj;
                        // Codes: 0 means registration succeeded, 1 means it failed or was cleared,
                        // and 2 means the timeout fired.
                        switch (msg.what) {
                            case 0:
                                //注册成功
                                l.onProceed();
                                mHandler.removeMessages(2);
                                break;
                            case 1:
                                //回调注册失败和签出事件
                                if (isRegisterSuccess()) {
                                    l.onProceed();
                                } else {
                                    l.onFailure();
                                }
                                mHandler.removeMessages(2);
                                break;
                            case 2:
                                //超时
                                if (isRegisterSuccess()) {
                                    l.onProceed();
                                } else {
                                    l.onTimeout();
                                }

                                //需要移出注册消息
                                mHandler.removeMessages(0);
                                mHandler.removeMessages(1);
                                break;
                            default:
                                break;
                        }

                        // Whatever the outcome, the wait ends here: the timeout is cancelled and
                        // the listener unregistered, but mSipRegisterListener stays set so the
                        // next preCall can reuse it.
                        if (mTimeoutRunnable != null) {
                            mHandler.removeCallbacks(mTimeoutRunnable);
                            mTimeoutRunnable = null;
                        }
                        if (mSipRegisterListener != null) {
                            removeRegistrationListener(mSipRegisterListener);
                        }
                    }
                    return true;
                }
            });
        }
        return mHandler;
    }

    /**
     * Passes a registration outcome to the proxy's handler once, then clears both fields, so later
     * engine events are dropped until preCall sets it up again. Progress events are ignored.
     */
    private static class SipRegisterListener implements JalneLixPhoneContract.RegistrationListener {

        MediaApiProxy mProxyApi;
        OnPreCallListener mOnPreCallListener;

        @Override
        public void OnRegistrationProgress(SipProfile mDefaultProfile) {
        }

        @Override
        public void OnRegistrationSuccess(SipProfile mDefaultProfile) {
            printInfo();
            if (mProxyApi != null && mOnPreCallListener != null) {
                // Posting to the handler instead of calling the listener directly moves the
                // callback onto the main thread.
                Message.obtain(mProxyApi.getHandler(), 0, mOnPreCallListener).sendToTarget();
            }
            mOnPreCallListener = null;
            mProxyApi = null;
        }

        @Override
        public void OnRegistrationCleared(SipProfile mDefaultProfile) {
            printInfo();
            if (mProxyApi != null && mOnPreCallListener != null) {
                // Clearing and failure share code 1; the handler still reports onProceed if the
                // state has reached success by the time it runs.
                Message.obtain(mProxyApi.getHandler(), 1, mOnPreCallListener).sendToTarget();
            }
            mProxyApi = null;
            mOnPreCallListener = null;
        }

        @Override
        public void OnRegistrationFailed(SipProfile mDefaultProfile, int errorCode, String description) {
            printInfo();
            if (mProxyApi != null && mOnPreCallListener != null) {
                Message.obtain(mProxyApi.getHandler(), 1, mOnPreCallListener).sendToTarget();
            }
            mProxyApi = null;
            mOnPreCallListener = null;
        }

        private void printInfo() {

        }

    }

    /**
     * Runs on the main thread after the preCall delay. If cancelPreCall or a newer preCall has
     * nulled its fields, run does nothing.
     */
    private static class TimeoutRunnable implements Runnable {
        MediaApiProxy mProxyApi;
        OnPreCallListener mOnPreCallListener;

        TimeoutRunnable(MediaApiProxy api, OnPreCallListener l) {
            mProxyApi = api;
            mOnPreCallListener = l;
        }

        @Override
        public void run() {
            if(mProxyApi != null) {
                // Sends code 2 and detaches the registration listener so that a late event cannot
                // post a second result. The listener stays registered with the engine until the
                // handler removes it.
                Message.obtain(mProxyApi.getHandler(), 2, mOnPreCallListener).sendToTarget();
                if(mProxyApi.mSipRegisterListener != null) {
                    mProxyApi.mSipRegisterListener.mProxyApi = null;
                    mProxyApi.mSipRegisterListener.mOnPreCallListener = null;
                }
                mProxyApi.mTimeoutRunnable = null;
                mOnPreCallListener = null;
                mProxyApi = null;
            }
        }
    }
}
