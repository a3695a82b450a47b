package com.valsaza.voip.sipenginev2;

public interface SipProfileManager {
    ///
    /// Create a |SipProfile| with the given profile name
    ///
    SipProfile createSipProfile(String profile_name);

    ///
    /// Select saved profiles by its profile id
    ///
    SipProfile selectSipProfile(String profile_id);
    /**
     * Returns whether the given profile was deleted.
     */
    boolean deleteSipProfile(SipProfile profile);

}
