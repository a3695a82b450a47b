/*
 * Starts outgoing calls and manages call-level settings on a native call manager identified by an
 * opaque handle. The three MakeCall overloads differ only in whether a profile, a from address, or
 * both are passed. Each of them turns a non-zero native call handle into a new CallImpl and
 * returns null for zero. Observer registration, the concurrency limit, extension headers and the
 * live call list are passed to native methods with the same handle.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallManager;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.SipProfile;

import java.util.Map;

public class CallManagerImpl implements CallManager {

    private long nativePtr = 0;

    public CallManagerImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public Call MakeCall(SipProfile profile, String destinationAddress, boolean with_video, boolean with_data,
            boolean with_audio_record) {
        // The profile must be a SipProfileImpl, because only its native handle is passed on; any
        // other SipProfile subclass fails here with ClassCastException.
        long ptr = MakeCall(this.nativePtr, ((SipProfileImpl) profile).GetNativePtr(), destinationAddress, with_video,
                with_data, with_audio_record);
        // A zero handle is treated as a failed call setup and comes back to the caller as null.
        if (ptr != 0) {
            return new CallImpl(ptr);
        }
        return null;
    }

    @Override
    public Call MakeCall(String from, String destinationAddress, boolean with_video, boolean with_data,
            boolean with_audio_record) {
        long ptr = MakeCall2(this.nativePtr, from, destinationAddress, with_video, with_data, with_audio_record);
        if (ptr != 0) {
            return new CallImpl(ptr);
        }
        return null;
    }

    @Override
    public Call MakeCall(SipProfile profile, String from, String destinationAddress, boolean with_video,
            boolean with_data, boolean with_audio_record) {
        long ptr = MakeCall3(this.nativePtr, ((SipProfileImpl) profile).GetNativePtr(), from, destinationAddress,
                with_video, with_data, with_audio_record);
        if (ptr != 0) {
            return new CallImpl(ptr);
        }
        return null;
    }

    @Override
    public boolean RegisterCallStateObserver(CallStateEventListener callListener) {
        // The listener object itself is handed to native code, and the native boolean result is
        // returned unchanged.
        return RegisterCallStateObserver(this.nativePtr, callListener);
    }

    @Override
    public void DeRegisterCallStateObserver() {
        // No listener is named here; only the manager handle is passed.
        DeRegisterCallStateObserver(this.nativePtr);
    }

    @Override
    public void SetMaxConcurrentCall(int max) {
        SetMaxConcurrentCall(this.nativePtr, max);
    }

    @Override
    public int PutExtensionHeaderMap(Map<String, String> headers) {
        // clear existing
        ClearExtensionHeaderMap(nativePtr);
        // push items.
        for (String key : headers.keySet()) {
            // Headers are replaced, not merged, because the native map is cleared before the loop.
            // An empty map leaves no headers, and a null map throws NullPointerException only
            // after the clear has run. Each key's value is looked up and pushed as its own native
            // call.
            String value = headers.get(key);
            PutExtensionHeaderMap(nativePtr, key, value);
        }
        // The result is 0 every time, whatever the native calls did.
        return 0;
    }

    @Override
    public Call[] GetCalls() {
        // Both the array and its Call elements are created by native code, not by this class.
        return GetCallList(this.nativePtr);
    }

    private native long MakeCall(final long nativePtr, final long profilePtr, String destinationAddress,
            boolean with_video, boolean with_data, boolean with_audio_record);

    private native long MakeCall2(final long nativePtr, String from, String destinationAddress, boolean with_video,
            boolean with_data, boolean with_audio_record);

    private native long MakeCall3(final long nativePtr, final long profilePtr, String from, String destinationAddress,
            boolean with_video, boolean with_data, boolean with_audio_record);

    private native boolean RegisterCallStateObserver(final long nativePtr, final CallStateEventListener callListener);

    private native void DeRegisterCallStateObserver(final long nativePtr);

    private native void SetMaxConcurrentCall(long nativePtr, int max);

    private native void PutExtensionHeaderMap(long nativePtr, String key, String value);

    private native void ClearExtensionHeaderMap(long nativePtr);

    private native Call[] GetCallList(final long nativePtr);
}
