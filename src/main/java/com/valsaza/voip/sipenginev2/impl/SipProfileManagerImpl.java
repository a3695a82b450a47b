/*
 * Creates, looks up and deletes SIP profiles in a native profile store. Returned handles are
 * wrapped as SipProfileImpl objects, which load their fields when constructed.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipProfileManager;

public class SipProfileManagerImpl implements SipProfileManager {

    private long nativePtr = 0;

    public SipProfileManagerImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Override
    public SipProfile createSipProfile(String profileName) {
        // The created handle is wrapped without a zero check, unlike in selectSipProfile.
        return new SipProfileImpl(CreateSipProfile(this.nativePtr, profileName));
    }

    @Override
    public SipProfile selectSipProfile(String profileName) {
        long ptr = SelectSipProfile(this.nativePtr, profileName);
        // A zero handle from the lookup is returned to the caller as null instead of being
        // wrapped.
        if(ptr != 0){
            return new SipProfileImpl(ptr);
        }
        return null;
    }

    @Override
    public boolean deleteSipProfile(SipProfile profile) {
        // The cast means only SipProfileImpl instances can be deleted, identified by their native
        // handle.
        return DeleteSipProfile(this.nativePtr, ((SipProfileImpl)profile).GetNativePtr());
    }

    private native long CreateSipProfile(final long nativePtr, final String profileName);

    private native long SelectSipProfile(final long nativePtr, final String profileName);

    private native boolean DeleteSipProfile(final long nativePtr, final long sipProfilePtr);
}
