/*
 * Forwards each SipEngine call to a native function, with the engine handle from SipEngineFactory
 * as the first argument. Getters turn the native handle they get back into a new Java wrapper, and
 * the boolean methods return the native result unchanged.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.mediaengine.MediaEngine;
import com.valsaza.voip.mediaengine.impl.MediaEngineImpl;
import com.valsaza.voip.sipenginev2.CallManager;
import com.valsaza.voip.sipenginev2.Config;
import com.valsaza.voip.sipenginev2.LogLevel;
import com.valsaza.voip.sipenginev2.RegistrationManager;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipProfileManager;

/**
 * Java handle for the native engine. The managers wrap the native handles the engine hands out;
 * each getter builds a fresh wrapper, like MediaEngineImpl's.
 */
public class SipEngineImpl implements SipEngine {

    /**
     * Fixed by the constructor; SipEngineFactory builds this class only for a non-zero handle.
     */
    private long nativePtr = 0;

    public SipEngineImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void SetLogLevel(LogLevel level) {
        // A null level throws NullPointerException before reaching native code; Debug, for
        // instance, goes down as 4.
        SetLogLevel(nativePtr, level.IntgerValue());
    }

    @Override
    public Config GetDefaultConfig() {
        // Each call makes a new ConfigImpl whose fields start at Config's initial values, so
        // settings made on one returned object are lost unless Save is called on that same object.
        return new ConfigImpl(GetDefaultConfig(nativePtr));
    }

    @Override
    public CallManager GetCallManager() {
        // Two calls return two distinct wrapper objects, so managers cannot be compared by
        // identity.
        return new CallManagerImpl(GetCallManager(nativePtr));
    }

    @Override
    public RegistrationManager GetRegistrationManager() {
        return new RegistrationManagerImpl(GetRegistrationManager(nativePtr));
    }

    @Override
    public SipProfileManager GetSipProfileManager() {
        return new SipProfileManagerImpl(GetSipProfileManager(nativePtr));
    }

    @Override
    public void ResetTransport() {
        ResetTransport(nativePtr);
    }

    @Override
    public boolean Initialize() {
        // The result comes straight from native code; nothing on the Java side records whether the
        // engine was initialised.
        return Initialize(nativePtr);
    }

    @Override
    public void AddDnsServer(String dns_server) {
        AddDnsServer(nativePtr, dns_server);
    }

    @Override
    public boolean Terminate() {
        return Terminate(nativePtr);
    }

    @Override
    public boolean RunEventLoop() {
        return RunEventLoop(nativePtr);
    }

    @Override
    public MediaEngine GetMediaEngine() {
        return new MediaEngineImpl(GetMediaEngine(nativePtr));
    }

    private native void SetLogLevel(final long nativePtr, int level);

    private native long GetDefaultConfig(final long nativePtr);

    private native long GetCallManager(final long nativePtr);

    private native long GetRegistrationManager(final long nativePtr);

    private native long GetSipProfileManager(final long nativePtr);

    private native void ResetTransport(final long nativePtr);

    private native boolean Initialize(final long nativePtr);

    private native void AddDnsServer(final long nativePtr, String dns_server);

    private native boolean Terminate(final long nativePtr);

    private native boolean RunEventLoop(final long nativePtr);

    private native long GetMediaEngine(final long nativePtr);
}
