package com.jalnelix.sdk.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.SDKConfigManager;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.vo.SipProfileConfig;

/**
 * Registers the SIP account of the login data. SipSDKManager sends it after creating the engine,
 * MediaApiProxy for a manual registration and SipRegisterListener ("sip_register" = "retry") for a
 * retry. The server is the login's SIP domain with the port of the chosen transport.
 */
public class SipRegisterReceiver extends BroadcastReceiver {

    private static final String TAG = "SipRegisterReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read when the broadcast arrives, so a retry uses the current login data, not that of the
        // first attempt.
        LoginInfo loginInfo = SipInfoManager.getInstance().getLoginInfo();
        LoginInfo.SipInfoData sipInfo = loginInfo != null ? loginInfo.getSdkInfo() : null;
        // Nothing to register before a login.
        if (sipInfo == null || TextUtils.isEmpty(sipInfo.getSipNo())) {
            DLog.e(TAG, "no sip account to register");
            return;
        }
        // The extra is null when the sender sets none; it only labels this log line.
        DLog.d(TAG, "register " + intent.getStringExtra("sip_register"));

        // TLS takes tlspPort, TCP takes tcpPort, and any other transport falls back to udpPort.
        SipTransportType transportType = SDKConfigManager.getManager().getSipTransportType();
        String port;
        if (transportType == SipTransportType.TLS) {
            port = sipInfo.tlspPort;
        } else if (transportType == SipTransportType.TCP) {
            port = sipInfo.tcpPort;
        } else {
            port = sipInfo.udpPort;
        }
        // An empty port leaves the bare domain. With domain d and port 5061 the server is
        // "d:5061".
        String server = TextUtils.isEmpty(port) ? sipInfo.getSipDomain() : sipInfo.getSipDomain() + ":" + port;

        SipProfileConfig config = new SipProfileConfig.Builder(sipInfo.getSipNo(), sipInfo.getSipPassword(), server)
                .setTransportType(transportType)
                .build();
        // The profile gets the same transport that picked the port, so the two always agree.
        JalneLixSipRuntime.getServiceInternal().registerSipAccount(config);
    }
}
