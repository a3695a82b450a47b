/*
 * Declares how calls are managed: capping concurrent calls, adding or removing a call-state
 * listener, setting extension headers, listing current calls, and placing outgoing calls.
 */
package com.valsaza.voip.sipenginev2;

import java.util.Map;

public interface CallManager {
    ///
    /// set max concurrent call number
    ///
    void SetMaxConcurrentCall(int max_call);

    void DeRegisterCallStateObserver();

    int PutExtensionHeaderMap(Map<String,String> extension_headers);
    boolean RegisterCallStateObserver(CallStateEventListener callStateEventListener);

    Call[] GetCalls();

    // Make a outgoing call using specified sip profile
    Call MakeCall(SipProfile profile, String digits, boolean enableAudio, boolean enableVideo, boolean enableData);
    Call MakeCall(SipProfile profile, String digits, String toUser, boolean enableAudio, boolean enableVideo, boolean enableData);
    /**
     * Unlike the other two overloads, this one picks the profile by a key string instead of a
     * SipProfile object.
     */
    Call MakeCall(String takePhoneProfileKey, String dstPhoneNumber, boolean enableAudio, boolean enableVideo, boolean enableData);

}
