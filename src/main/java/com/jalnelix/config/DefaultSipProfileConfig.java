package com.jalnelix.config;

import com.valsaza.voip.sipenginev2.SipTransportType;

/**
 * Defaults of the SIP profile (SipProfileConfig). SIP goes over TCP unless the platform asks for
 * TLS (SDKConfigManager).
 */
public class DefaultSipProfileConfig {
    /**
     * The transport used when the platform config does not ask for TLS.
     */
    public static final SipTransportType trans_type = SipTransportType.TCP;
}
