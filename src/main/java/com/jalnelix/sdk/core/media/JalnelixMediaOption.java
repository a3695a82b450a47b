/*
 * Gives apps access to the SIP call service. Each method that uses the service first checks that
 * the engine is ready; if it is not, the service is skipped and a fallback is returned:
 * RegisterState.none, false, null or 0. The service is looked up from JalneLixSipRuntime on every
 * call rather than held. Call details come straight from the JalneLixPhoneCallInfo singleton with
 * no readiness check. The object is itself an InCallStateListener: it subscribes to
 * IncomingListener when the first app listener is added, unsubscribes when the last is removed,
 * and forwards each event to every listener in its list.
 */
package com.jalnelix.sdk.core.media;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.ServiceInternal;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.IncomingListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JalnelixMediaOption implements JalneLixPhoneContract.InCallStateListener {
    static final String TAG = "JalnelixMedia";
    /**
     * Created lazily, so it must be read through getCallListenerList and never through the field
     * directly.
     */
    private List<JalneLixPhoneContract.InCallStateListener> mCallStateListenerList;
    /**
     * Ensures this object subscribes to IncomingListener at most once. It is set on the first add
     * and cleared when the list becomes empty.
     */
    private boolean isRegisterListener;

    private ServiceInternal getService() {
        return JalneLixSipRuntime.getServiceInternal();
    }

    /**
     * SDk 注册状态。
     */
    public RegisterState getRegisterState() {
        // While the engine is not ready this reports RegisterState.none, whatever state was set
        // earlier.
        if (isReady()) {
            return getService().getRegisterState();
        } else return RegisterState.none;
    }

    /**
     * 初始化播放前摄像画面
     */
    public void initCamera(Activity activity, GLSurfaceView remoteSurfaceView,
                           SurfaceView localSurfaceView) {
        if (isReady())
            getService().initCamera(activity, remoteSurfaceView, localSurfaceView);
    }

    /**
     * 静音麦管
     *
     * @param mute true 静音 false 取消静音
     */
    public void muteMic(boolean mute) {
        if (isReady()) {
            getService().muteMic(mute);
        }
    }

    /**
     * 开启扬声器。
     */
    public void setLoudspeakerStatus(boolean enable) {
        if (isReady()) {
            getService().setLoudspeakerStatus(enable);
        }
    }

    /**
     * 开启传送视频流。
     */
    public void startVideoChannel(Activity activity) {
        if (isReady()) {
            getService().startVideoChannel(activity);
        }
    }

    /**
     * 停止传送视频流。
     */
    public void stopVideoChannel() {
        if (isReady()) {
            getService().stopVideoChannel();
        }
    }

    /**
     * 注册呼叫状态监听
     */
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // Null is ignored, and a listener already in the list is not added again, so it is never
        // notified twice for one event.
        if (listener == null) return;
        if (getCallListenerList().contains(listener)) return;
        DLog.i(TAG, "addCallStateListener: " + getCallListenerList().size());
        // The first listener added subscribes this object to IncomingListener before the listener
        // joins the list.
        if (!isRegisterListener) {
            isRegisterListener = true;
            IncomingListener.addCallStateListener(this);
        }
        getCallListenerList().add(listener);
    }

    /**
     * 解注册呼叫状态监听
     */
    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        if (listener == null) return;
        DLog.i(TAG, "removeCallStateListener: " + getCallListenerList().size());
        // Unsubscribes only when the removal actually took something out and left the list empty,
        // so removing an unknown listener keeps the subscription.
        if (getCallListenerList().remove(listener) && getCallListenerList().isEmpty()) {
            isRegisterListener = false;
            IncomingListener.removeCallStateListener(this);
        }
    }


    /**
     * 拨打呼叫。
     *
     * @param mediaTag 指定音频或视频类型拨打
     * @param type     呼叫类型
     * @param domain   域
     * @param call     被叫号，SIP账号
     * @return boolean
     */
    public boolean makeCall(Context context, String mediaTag, String type, String domain, String call) {
        // Returns false without attempting a call when the engine is not ready.
        if (isReady()) {
            return getService().makeCall(context, mediaTag, type, domain, call);
        } else {
            return false;
        }
    }

    /**
     * 呼叫接通总时间，应用于通话记录的时间。
     */
    public long getConnectionTime() {
        // Reads the singleton directly, so it answers even when the engine is not ready.
        return getJalneLixPhoneCallInfo().getConnectionTime();
    }

    /**
     * 挂断电话
     */
    public void hangup() {
        if (isReady()) {
            getService().hangUp();
        }
    }


    /**
     * 接听电话
     */

    public void answerCall() {
        if (isReady()) {
            getService().answerCall();
        }
    }

    /**
     * 获取呼叫类型
     */
    public int getIncomingType() {
        return getJalneLixPhoneCallInfo().getIncommingType();
    }

    /**
     * 是否准备就绪
     *
     * @return boolean
     */
    public boolean isReady() {
        // Every guarded method calls this, so a debug line is logged on each call while the engine
        // is down.
        boolean isIniting = JalneLixPhoneService.isReady();
        if (!isIniting) {
            DLog.d("JalneLix", "please start SDK Engine");
        }
        return isIniting;
    }


    /**
     * 获取呼叫信息
     */
    public JalneLixPhoneCallInfo getJalneLixPhoneCallInfo() {
        return JalneLixPhoneCallInfo.getInstance();
    }

    /**
     * 获取呼叫信息 可以获取host userId callState等呼叫信息
     */
    public DoorCallInfo getDoorCallInfo() {
        return getJalneLixPhoneCallInfo().getDoorCallInfo();
    }

    /**
     * 获取呼叫状态，应用于通话记录
     */
    public CallState getCallState() {
        return getJalneLixPhoneCallInfo().getCallState();
    }

    /**
     * 获取视频帧信息，调试使用。
     */
    public VideoFrameInfo getVideoFrameInfo() {
        // Null when the engine is not ready, so callers must check the result; the two statistics
        // getters below behave the same way.
        if (isReady()) {
            return getService().getVideoFrameInfo();
        } else {
            return null;
        }
    }

    private List<JalneLixPhoneContract.InCallStateListener> getCallListenerList() {
        if (mCallStateListenerList == null) {
            synchronized (this) {
                // Second null check inside the lock keeps two threads from each creating a list.
                // CopyOnWriteArrayList lets the dispatch loops iterate while listeners are added
                // or removed.
                if (mCallStateListenerList == null) {
                    mCallStateListenerList = new CopyOnWriteArrayList<>();
                }
            }
        }
        return mCallStateListenerList;
    }

    @Override
    public void OnPushCallStateChange(Context context, CallState state) {
        // The loop walks a snapshot, so a listener that removes itself during this event still
        // gets it, and one added during it waits for the next event.
        for (JalneLixPhoneContract.InCallStateListener callStateListener : getForeachList()) {
            callStateListener.OnPushCallStateChange(context, state);
        }
    }

    @Override
    public void OnCallStateChange(Context context, long callId, Call incomingCall, CallState state) {
        for (JalneLixPhoneContract.InCallStateListener callStateListener : getForeachList()) {
            callStateListener.OnCallStateChange(context, callId, incomingCall, state);
        }
    }

    @Override
    public void OnDtmfMessageLListner(Call incomingCall, String keyCode) {
        for (JalneLixPhoneContract.InCallStateListener callStateListener : getForeachList()) {
            callStateListener.OnDtmfMessageLListner(incomingCall, keyCode);
        }
    }

    @Override
    public void OnMediaStreamReady(Call incomingCall, StreamType streamType) {
        for (JalneLixPhoneContract.InCallStateListener callStateListener : getForeachList()) {
            callStateListener.OnMediaStreamReady(incomingCall, streamType);
        }
    }

    private List<JalneLixPhoneContract.InCallStateListener> getForeachList() {
        // Returns the live list; iteration stays safe because the copy-on-write list hands each
        // loop a snapshot.
        return getCallListenerList();
    }

    /**
     * 取出视频通话的视频帧的信息
     */
    public CallStatistics getVideoCallStatistics() {
        if (isReady()) {
            return getService().getVideoCallStatistics();
        } else {
            return null;
        }
    }

    /**
     * 取出音频通话的音频帧的信息
     */
    public CallStatistics getAudioCallStatistics() {
        if (isReady()) {
            return getService().getAudioCallStatistics();
        } else {
            return null;
        }
    }

    /**
     * 音视频通话是否完成。
     */
    public boolean isCallFinish() {
        // An engine that is not ready reports false, which is the same answer as a call still in
        // progress.
        if (isReady()) {
            return getService().isCallFinish();
        } else {
            return false;
        }
    }

    /**
     * 更新视频流音频流开关。
     */
    public void updateCall(boolean streamzType) {
        if (isReady())
            getService().UpdateCall(streamzType);
    }

    /**
     * 判断是否呼叫。
     */
    public boolean inCalling() {
        if (isReady()) {
            return getService().InCalling();
        } else {
            return false;
        }
    }

    /**
     * 刷新视频回显画面
     */
    public void refreshVideo(Activity activity) {
        if (isReady()) {
            getService().refreshVideo(activity);
        }
    }

    /**
     * 开始录像
     */
    public int StartMp4Recording(String strRecordPath, int bitrate, int width, int height, int fps) {
        // Returns 0 without calling the service when the engine is not ready; the snapshot and
        // stop methods below do the same.
        if (isReady()) {
            return getService().StartMp4Recording(strRecordPath, bitrate, width, height, fps);
        }
        return 0;
    }

    /**
     * 当前是否在录像
     */
    public boolean InMp4Recording() {
        if (isReady()) {
            return getService().InMp4Recording();
        }
        return false;
    }

    /**
     * 停止录像
     */
    public int StopMp4Recording() {
        if (isReady()) {
            return getService().StopMp4Recording();
        }
        return 0;
    }

    /**
     * 捕获截图
     */
    public int GetRemoteStreamSnapshot(String strPicPath) {
        if (isReady()) {
            return getService().GetRemoteStreamSnapshot(strPicPath);
        }
        return 0;
    }

    /**
     * 结束视频音频的OpenGL渲染显示
     */
    public void destroyMedia() {
        if (isReady()) {
            getService().destroySurface();
        }
    }


    /**
     * 启用定时器
     */
    public void startTimer() {
        if (isReady()) {
            getService().startTimer();
        }
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        if (isReady()) {
            getService().stopTimer();
        }
    }


    /**
     * 设置注册状态
     */
    public void setRegisterState(RegisterState state) {
        // Has no effect while not ready, and getRegisterState then returns none anyway.
        if (isReady()) {
            getService().setRegisterState(state);
        }
    }

    /**
     * 重设Transport
     */
    public void resetTransport() {
        if (isReady()) {
            getService().ResetTransport();
        }
    }


    /**
     * 添加监听Register状态
     */
    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        // A registration listener passed while the engine is not ready is dropped, not queued;
        // call-state listeners, by contrast, are kept regardless of readiness.
        if (isReady()) {
            getService().addRegistrationListener(listener);
        }
    }

    /**
     * 移除监听Register状态
     */
    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        if (isReady()) {
            getService().removeRegistrationListener(listener);
        }
    }
}
