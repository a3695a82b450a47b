package com.valsaza.voip.sipenginev2;

import com.valsaza.voip.mediaengine.MediaEngine;

/**
 * Entry point of the SDK. The call, registration, profile and media parts are all reached through
 * it. Initialize and Terminate report failure by returning false rather than throwing.
 */
public interface SipEngine {
    ///
    /// Set sip log level for debug purpose, see |LogLevel| for details
    ///
    void SetLogLevel(LogLevel level);

    /// Returns default configuration
    Config GetDefaultConfig();
    /// Get the |CallManager| for CRUD of calls
    CallManager GetCallManager();
    /// Get the |RegistrationManager| for CRUD of registrations
    RegistrationManager GetRegistrationManager();
    /// Get the |SipProfileManager| for CRUD of sip profiles
    SipProfileManager GetSipProfileManager();

    ///
    /// Resets the network transport
    ///
    void ResetTransport();

    ///
    /// Initializes SipEngine. Returned |false| means SDK is initialized failed
    ///
    boolean Initialize();

    ///
    /// Adds a DNS server
    ///
    void AddDnsServer(String dns_server);

    ///
    /// Terminates SipEngine. Return |false| means executed failed.
    ///
    boolean Terminate();

    // Runs the event loop that processes incoming SIP messages
    boolean RunEventLoop();

    ///
    /// Accessor for |MediaEngine|
    ///
    MediaEngine GetMediaEngine();
}
