/*
 * Drives SIP registration for profiles through a native registration manager handle. The register,
 * deregister, refresh and status calls pass the manager handle together with the profile's own
 * native handle. The observer and network-reachability calls pass only the manager handle.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.RegistrationManager;
import com.valsaza.voip.sipenginev2.SipProfile;

public class RegistrationManagerImpl implements RegistrationManager {
    
    private long nativePtr = 0;

    public RegistrationManagerImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public void MakeRegister(SipProfile profile) {
        // Only SipProfileImpl instances are accepted, since the cast is how their native handle is
        // reached. The profile's Java fields are not sent, so edits must be written with Save
        // before registering.
        MakeRegister(this.nativePtr, ((SipProfileImpl)profile).GetNativePtr());
    }

    @Override
    public void MakeDeRegister(SipProfile profile) {
        MakeDeRegister(this.nativePtr, ((SipProfileImpl)profile).GetNativePtr());
    }

    @Override
    public void RefreshRegistration(SipProfile profile) {
        RefreshRegistration(this.nativePtr, ((SipProfileImpl)profile).GetNativePtr());
    }

    @Override
    public void RegisterRegistrationObserver(RegistrationEventListener registrationListener) {
        // Unlike the call manager's observer registration, this returns no success flag.
        RegisterRegistrationObserver(this.nativePtr, registrationListener);
    }

    @Override
    public void DeRegisterRegistrationObserver() {
        DeRegisterRegistrationObserver(this.nativePtr);
    }

    @Override
    public void SetNetworkReachable(boolean is_reachable) {
        // The flag is passed on as given, and this class keeps no copy of it.
        SetNetworkReachable(this.nativePtr, is_reachable);
    }

    @Override
    public boolean ProfileIsRegistered(SipProfile profile) {
        return ProfileIsRegistered(this.nativePtr, ((SipProfileImpl)profile).GetNativePtr());
    }

    private native void MakeRegister(final long nativePtr, final long profilePtr);

    private native void MakeDeRegister(final long nativePtr, final long profilePtr);

    private native void RegisterRegistrationObserver(final long nativePtr, final RegistrationEventListener registrationListener);

    private native void DeRegisterRegistrationObserver(final long nativePtr);

    private native void SetNetworkReachable(final long nativePtr, final boolean is_reachable);

    private native void RefreshRegistration(final long nativePtr, final long profilePtr);

    private native boolean ProfileIsRegistered(final long nativePtr, final long profilePtr);

}
