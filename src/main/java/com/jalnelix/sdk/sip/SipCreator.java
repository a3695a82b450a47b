/*
 * Lets the SIP engine be created on demand and asks whether it exists.
 */
package com.jalnelix.sdk.sip;

public interface SipCreator {

    void createSip();

    boolean isCreateSip();
}
