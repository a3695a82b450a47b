package com.valsaza.voip.sipenginev2;

public interface RegistrationManager {
    ///
    /// This method can be used to turn the network to reachable or unreachable
    ///
    void SetNetworkReachable(boolean is_reachable);

    /**
     * Removes the observer set by RegisterRegistrationObserver.
     */
    void DeRegisterRegistrationObserver();
    void RegisterRegistrationObserver(RegistrationEventListener registrationEventListener);

    ///
    /// Make registration to SIP server with specified sip profile
    ///
    void MakeRegister(SipProfile profile);

    /**
     * Undoes MakeRegister for the profile. RefreshRegistration and ProfileIsRegistered act on the
     * same profile.
     */
    void MakeDeRegister(SipProfile profile);
    void RefreshRegistration(SipProfile profile);
    boolean ProfileIsRegistered(SipProfile profile);
}
