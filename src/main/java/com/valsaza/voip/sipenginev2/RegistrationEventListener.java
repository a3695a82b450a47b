/*
 * Callbacks for a SIP profile's registration progress, success, failure (with status code and
 * reason) and clearing.
 */
package com.valsaza.voip.sipenginev2;

public interface RegistrationEventListener {
    void OnRegistrationProgress(SipProfile profile);
    void OnRegistrationSuccess(SipProfile profile);
    void OnRegistrationFailed(SipProfile profile, int status_code, String reason);
    void OnRegistrationCleared(SipProfile profile);
}
