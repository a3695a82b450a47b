/*
 * Wraps one call held by a native SIP engine as a Java Call object. It keeps only an opaque handle
 * and passes every operation to a private native method that takes that handle as its first
 * argument. Enum arguments go down as their integer values, and integer results are mapped back to
 * Direction and CallState constants. The profile, media stream and call report accessors wrap the
 * handle they get back in a new wrapper object on every call.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.mediaengine.MediaStream;
import com.valsaza.voip.mediaengine.impl.MediaStreamImpl;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallReport;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.DtmfMethod;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.log.DLog;

import java.util.HashMap;

public class CallImpl implements Call {

    /**
     * Opaque handle to the native call, set once in the constructor and passed first to every
     * native method. The wrapper keeps no other state, so every result comes live from the native
     * side.
     */
    protected final long nativePtr;

    public CallImpl(long nativePtr){
        this.nativePtr = nativePtr;
    }
    
    @Override
    public void Accept() {
        Accept(nativePtr);
    }

    @Override
    public void Reject(int code, String reason) {
        // Only a debug build with code 486 prints the current stack. printStackTrace writes it out
        // without throwing, so the rejection still reaches the native Reject below.
        if (DLog.isDebug) {
            if (code == 486) {
                // debug builds: show who rejected the call as busy
                new Throwable().printStackTrace();
            }
        }
        Reject(nativePtr, code, reason);
    }

    @Override
    public int Hangup() {
        return Hangup(nativePtr);
    }

    @Override
    public int UpdateCall(boolean enableVideo) {
        return UpdateCall(nativePtr, enableVideo);
    }

    @Override
    public int Hold() {
        return Hold(nativePtr);
    }

    @Override
    public int UnHold() {
        return UnHold(nativePtr);
    }

    @Override
    public int SendDtmf(DtmfMethod method, String dtmf, boolean sync) {
        // The enum is converted with IntgerValue before the native call, so a null method throws
        // NullPointerException and no tones are sent.
        return SendDtmf(nativePtr, method.IntgerValue(), dtmf, sync);
    }

    @Override
    public String GetCallerId() {
        return GetCallerId(nativePtr);
    }

    @Override
    public Direction GetDirection() {
        // Only the Incoming value is tested, so any other integer is reported as Outgoing,
        // including one that matches no Direction constant.
        return GetDirection(nativePtr) == Direction.Incoming.IntgerValue() ? Direction.Incoming : Direction.Outgoing;
    }

    @Override
    public CallState GetCallState() {
        // The raw state is compared with each listed constant in turn, and the first equal one is
        // returned; if two constants shared an integer, the earlier check would win. A value that
        // matches none of the fourteen checks yields Unknown rather than an exception.
        int state = GetCallState(nativePtr);
        if (state == CallState.NewCall.IntgerValue()) {
            return CallState.NewCall;
        }
        if (state == CallState.Cancel.IntgerValue()) {
            return CallState.Cancel;
        }
        if (state == CallState.Failed.IntgerValue()) {
            return CallState.Failed;
        }
        if (state == CallState.Rejected.IntgerValue()) {
            return CallState.Rejected;
        }
        if (state == CallState.EarlyMedia.IntgerValue()) {
            return CallState.EarlyMedia;
        }
        if (state == CallState.Ringing.IntgerValue()) {
            return CallState.Ringing;
        }
        if (state == CallState.Answered.IntgerValue()) {
            return CallState.Answered;
        }
        if (state == CallState.Hangup.IntgerValue()) {
            return CallState.Hangup;
        }
        if (state == CallState.Pausing.IntgerValue()) {
            return CallState.Pausing;
        }
        if (state == CallState.Paused.IntgerValue()) {
            return CallState.Paused;
        }
        if (state == CallState.Resuming.IntgerValue()) {
            return CallState.Resuming;
        }
        if (state == CallState.Resumed.IntgerValue()) {
            return CallState.Resumed;
        }
        if (state == CallState.Updating.IntgerValue()) {
            return CallState.Updating;
        }
        if (state == CallState.Updated.IntgerValue()) {
            return CallState.Updated;
        }
        return CallState.Unknown;
    }

    @Override
    public boolean GetSupportVideo() {
        return GetSupportVideo(nativePtr);
    }

    @Override
    public boolean GetSupportData() {
        return GetSupportData(nativePtr);
    }

    @Override
    public SipProfile GetProfile() {
        // Each call builds a fresh SipProfileImpl around the returned handle, and that constructor
        // at once reads every profile field from the native side.
        return new SipProfileImpl(GetProfile(nativePtr));
    }

    @Override
    public MediaStream GetMediaStream() {
        // A new MediaStreamImpl is created on every call, around whatever handle the native side
        // returns.
        return new MediaStreamImpl(GetMediaStream(nativePtr));
    }

    @Override
    public int GetErrorCode() {
        return GetErrorCode(nativePtr);
    }

    @Override
    public String GetErrorReason() {
        return GetErrorReason(nativePtr);
    }

    @Override
    public CallReport GetCallReport() {
        // Each getter of the returned CallReportImpl queries the native report again, so the
        // wrapper made here holds only the handle.
        return new CallReportImpl(GetCallReport(nativePtr));
    }

    @Override
    public String CallStateName(CallState callstate) {
        // The name is looked up natively from the state's integer value; a null state throws
        // NullPointerException before any native call.
        return CallStateName(nativePtr, callstate.IntgerValue());
    }

    @Override
    public String GetUniqueId() {
        return GetUniqueId(nativePtr);
    }

    @Override
    public void Accept(boolean withVideo, boolean withData) {
        // This overload calls the separate native Accept2, while the no-argument Accept uses the
        // native Accept.
        Accept2(nativePtr, withVideo, withData);
    }

    @Override
    public String GetDeviceType() {
        return GetDeviceType(nativePtr);
    }

    @Override
    public HashMap<String, String> GetExtensionHeaderMap() {
        // The map is built and returned by the native method; this wrapper neither copies nor
        // caches it.
        return GetExtensionHeaderMap(nativePtr);
    }

    private native void Accept(final long nativePtr);

    private native void Accept2(final long nativePtr, boolean withVideo, boolean withData);

    private native void Reject(final long nativePtr, int code, String reason);

    private native int Hangup(final long nativePtr);

    private native int UpdateCall(final long nativePtr, boolean enableVideo);

    private native int Hold(final long nativePtr);
 
    private native int UnHold(final long nativePtr);

    private native int SendDtmf(final long nativePtr, int method, String dtmf, boolean sync);

    private native String GetCallerId(final long nativePtr);

    private native int GetDirection(final long nativePtr);

    private native int GetCallState(final long nativePtr);

    private native boolean GetSupportVideo(final long nativePtr);

    private native boolean GetSupportData(final long nativePtr);

    private native long GetProfile(final long nativePtr);

    private native long GetMediaStream(final long nativePtr);

    private native int GetErrorCode(final long nativePtr);

    private native String GetErrorReason(final long nativePtr);

    private native long GetCallReport(final long nativePtr);

    private native String CallStateName(final long nativePtr, int callstate);

    private native String GetUniqueId(final long nativePtr);

    private native String GetDeviceType(final long nativePtr);

    private native HashMap<String, String> GetExtensionHeaderMap(final long nativePtr);
}
