/*
 * Holds the state of the current call in one shared mutable object: the engine Call and its latest
 * CallState, start and connect times, call parameters, door details, an incoming type and flags
 * for answering and for early media, video and voice stream readiness. Setters return this so
 * several fields can be set in one chained expression, and reset returns every field to its
 * starting value between calls.
 */
package com.jalnelix.sdk;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.vo.CallParam;

//    Call对象可能在时间线小于state回调,目的是持有call mCall;
public class JalneLixPhoneCallInfo {
    /**
     * The outer null check skips the class lock once the instance exists; the inner check stops
     * two threads that both saw null from creating two objects.
     */
    public static JalneLixPhoneCallInfo getInstance() {
        if (mCallInfo == null) {
            synchronized (JalneLixPhoneCallInfo.class) {
                if (mCallInfo == null) {
                    mCallInfo = new JalneLixPhoneCallInfo();
                }
            }
        }
        return mCallInfo;
    }

    /**
     * Starting values match those restored by reset; the object references start null by default.
     */
    public JalneLixPhoneCallInfo() {
        mStartTime = 0L;        //启动时间
        mConnectionTime = 0L;   //接通时间
        isAnswered = false;     //answer执行标记
        isEarlyMediaReady = false; //EarlyMedia是否Ready,以便于setRemoteRenderers()执行
        isVideoStreamReady = false;//视频流是否Ready,以便于setRemoteRenderers()执行
        isVoiceStreamReady = false;//音频流是否Ready,以便于setRemoteRenderers()执行
        //以上三个执行数据便于业务去判断setRemoteRenderers()方法, 可多次调用不会有触发限制
        incommingType = -1;
    }

    private static JalneLixPhoneCallInfo mCallInfo = null;
    private Call mCall;
    private CallState mCallState;
    /**
     * Both times start at 0 and return to 0 on reset, so 0 reads as not yet recorded.
     */
    private long mStartTime;
    private long mConnectionTime;

    private CallParam callParam;

    private DoorCallInfo doorCallInfo;
    private boolean isAnswered;
    private boolean isEarlyMediaReady;
    private boolean isVideoStreamReady;
    private boolean isVoiceStreamReady;
    /**
     * -1 means no incoming type has been recorded; the constructor and reset both restore it.
     */
    private int incommingType;

    public Call getCall() {
        return mCall;
    }

    /**
     * Returns this for chaining, e.g.
     * getInstance().setCall(call).setCallState(state).setStartTime(t).
     */
    public JalneLixPhoneCallInfo setCall(Call mCall) {
        this.mCall = mCall;
        return this;
    }


    public CallState getCallState() {
        return mCallState;
    }

    public JalneLixPhoneCallInfo setCallState(CallState mCallState) {
        this.mCallState = mCallState;
        return this;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public JalneLixPhoneCallInfo setStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
        return this;
    }

    public long getConnectionTime() {
        return mConnectionTime;
    }

    public JalneLixPhoneCallInfo setConnectionTime(long mConnectionTime) {
        this.mConnectionTime = mConnectionTime;
        return this;
    }

    public DoorCallInfo getDoorCallInfo() {
        return doorCallInfo;
    }

    public JalneLixPhoneCallInfo setDoorCallInfo(DoorCallInfo doorCallInfo) {
        this.doorCallInfo = doorCallInfo;
        return this;
    }

    public CallParam getCallParam() {
        return callParam;
    }

    public JalneLixPhoneCallInfo setCallParam(CallParam callParam) {
        this.callParam = callParam;
        return this;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public JalneLixPhoneCallInfo setAnswered(boolean answered) {
        isAnswered = answered;
        return this;
    }

    public boolean isEarlyMediaReady() {
        return isEarlyMediaReady;
    }

    /**
     * Each flag is stored exactly as given; nothing here combines the flags or reacts when they
     * change.
     */
    public JalneLixPhoneCallInfo setEarlyMediaReady(boolean earlyMediaReady) {
        isEarlyMediaReady = earlyMediaReady;
        return this;
    }

    public boolean isVideoStreamReady() {
        return isVideoStreamReady;
    }

    public JalneLixPhoneCallInfo setVideoStreamReady(boolean videoStreamReady) {
        isVideoStreamReady = videoStreamReady;
        return this;
    }

    public boolean isVoiceStreamReady() {
        return isVoiceStreamReady;
    }

    public JalneLixPhoneCallInfo setVoiceStreamReady(boolean voiceStreamReady) {
        isVoiceStreamReady = voiceStreamReady;
        return this;
    }

    public int getIncommingType() {
        return incommingType;
    }

    public JalneLixPhoneCallInfo setIncommingType(int incommingType) {
        this.incommingType = incommingType;
        return this;
    }

    /**
     * Clears the call, its state and details and restores every flag and counter to its
     * constructor value; the shared instance itself stays the same object.
     */
    public void reset() {
        mCall = null;
        mCallState = null;
        mStartTime = 0L;        //启动时间
        mConnectionTime = 0L;   //接通时间
        doorCallInfo = null;
        callParam = null;
        incommingType = -1;
        isAnswered = false;     //answer执行标记
        isEarlyMediaReady = false; //EarlyMedia是否Ready,以便于setRemoteRenderers()执行
        isVideoStreamReady = false;//视频流是否Ready,以便于setRemoteRenderers()执行
        isVoiceStreamReady = false;//音频流是否Ready,以便于setRemoteRenderers()执行
    }
}
