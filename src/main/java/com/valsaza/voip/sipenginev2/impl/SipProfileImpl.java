/*
 * Mirrors a natively stored SIP profile in the Java fields inherited from SipProfile. Load copies
 * each setting out of the native store by string key, and Save writes them all back under the same
 * keys. Field edits therefore stay local until Save is called, and they are overwritten if Load
 * runs first. The constructor calls Load, so every new wrapper starts in step with the native
 * profile.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipTransportType;

public class SipProfileImpl extends SipProfile {

    private long nativePtr = 0;
    public SipProfileImpl(long nativePtr){
        this.nativePtr = nativePtr;
        // Because Load runs here, building a wrapper always performs a batch of native reads.
        Load();
    }

    public long GetNativePtr(){
        return nativePtr;
    }

    public void Load(){
        this.profile_name = GetStringValue(nativePtr, "profile_name");
        this.username = GetStringValue(nativePtr, "username");
        this.displayname = GetStringValue(nativePtr, "displayname");
        this.auth_name = GetStringValue(nativePtr, "auth_name");
        this.password = GetStringValue(nativePtr, "password");
        this.domain = GetStringValue(nativePtr, "domain");
        this.proxy = GetStringValue(nativePtr, "proxy");
        this.realm = GetStringValue(nativePtr, "realm");

        this.keepalive = GetBooleanValue(nativePtr, "keepalive");
        this.register_expire = GetIntgerValue(nativePtr, "register_expire");

        // The transport is stored natively as an integer and mapped to UDP, TCP or TLS. An integer
        // that matches none of them leaves trans_type holding whatever it held before this load.
        int trans_type = GetIntgerValue(nativePtr, "trans_type");
        if(trans_type == SipTransportType.UDP.IntgerValue()){
            this.trans_type = SipTransportType.UDP;
        }else if(trans_type == SipTransportType.TCP.IntgerValue()){
            this.trans_type = SipTransportType.TCP;
        }else if(trans_type == SipTransportType.TLS.IntgerValue()){
            this.trans_type = SipTransportType.TLS;
        }

        this.webrtc_mode = GetBooleanValue(nativePtr, "webrtc_mode");
        this.rtcp_fb = GetBooleanValue(nativePtr, "rtcp_fb");
        this.send_register = GetBooleanValue(nativePtr, "send_register");
        this.contact_add_apns_token = GetBooleanValue(nativePtr, "contact_add_apns_token");
        this.apns_token = GetStringValue(nativePtr, "apns_token");
    }

    @Override
    public void Save() {
        SetStringValue(nativePtr, "profile_name", profile_name);
        SetStringValue(nativePtr, "username", username);
        SetStringValue(nativePtr, "displayname", displayname);
        SetStringValue(nativePtr, "auth_name", auth_name);
        SetStringValue(nativePtr, "password", password);
        SetStringValue(nativePtr, "domain", domain);
        SetStringValue(nativePtr, "proxy", proxy);
        SetStringValue(nativePtr, "realm", realm);
        SetStringValue(nativePtr, "apns_token", apns_token);
        SetIntgerValue(nativePtr, "register_expire", register_expire);
        // trans_type is written as its integer value, so Save throws NullPointerException if it is
        // null. By then the string values and register_expire have already been written.
        SetIntgerValue(nativePtr, "trans_type", trans_type.IntgerValue());
        SetBooleanValue(nativePtr, "keepalive", keepalive);
        SetBooleanValue(nativePtr, "webrtc_mode", webrtc_mode);
        SetBooleanValue(nativePtr, "rtcp_fb", rtcp_fb);
        SetBooleanValue(nativePtr, "send_register", send_register);
        SetBooleanValue(nativePtr, "contact_add_apns_token", contact_add_apns_token);
    }

    private native void SetStringValue(long nativePtr, String key, String value);

    private native String GetStringValue(long nativePtr, String key);

    private native boolean GetBooleanValue(long nativePtr, String key);

    private native void SetBooleanValue(long nativePtr, String key, boolean value);

    private native void SetIntgerValue(long nativePtr, String key, int value);

    private native int GetIntgerValue(long nativePtr, String key);
}
