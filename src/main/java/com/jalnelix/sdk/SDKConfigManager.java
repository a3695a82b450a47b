/*
 * Holds the last SDKConfig in memory and keeps a transport choice in a private preferences file,
 * so the choice outlives the in-memory config. saveConfig derives the transport from the config's
 * records and stores it. getSipTransportType recomputes it from the in-memory config when there is
 * one and otherwise falls back to the stored value.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.SipTransportType;
import com.jalnelix.config.DefaultSipProfileConfig;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model2.DepConfig;
import com.jalnelix.sdk.model2.SDKConfig;

public class SDKConfigManager {

    private static final String SP_CONFIG_NAME = "sp_jalnelix_config_name";
    private static final String TRANSPORT_TYPE = "transport_type";
    /**
     * Created lazily by getManager under a lock on the class.
     */
    private static SDKConfigManager sManager;
    private SharedPreferences mSharedPreferences;
    private SDKConfig mConfig;

    public static SDKConfigManager getManager() {
        if (sManager == null) {
            synchronized (SDKConfigManager.class) {
                if (sManager == null) {
                    sManager = new SDKConfigManager();
                }
            }
        }
        return sManager;
    }

    /**
     * Opened lazily on first use, so JalnelixSDKManager.getApp() must already return a context by
     * then.
     */
    SharedPreferences getPreference() {
        if (mSharedPreferences == null) {
            mSharedPreferences = JalnelixSDKManager.getApp().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    private SDKConfigManager() {
    }

    public void saveConfig(final SDKConfig config) {
        // The config is kept even when null, but the stored transport is overwritten only when
        // records exist.
        this.mConfig = config;
        if (config != null && config.records != null) {
            // Any record whose sipProtocol matches the TLS string, ignoring case, selects TLS;
            // otherwise UDP is stored. For example, records with udp and tls give TLS, while
            // records with only udp or a null protocol give UDP.
            SipTransportType type = SipTransportType.UDP;
            for (DepConfig info : config.records) {
                if (info.configInfo != null &&
                        info.configInfo.sipProtocol != null &&
                        SipTransportType.TLS.toString().equalsIgnoreCase(info.configInfo.sipProtocol)) {
                    type = SipTransportType.TLS;
                    break;
                }
            }
            setSipTransportType(type.toString());
        }
    }

    public SipTransportType getSipTransportType() {
        if (mConfig != null && mConfig.records != null) {
            // With no TLS record this path returns the profile default, not the UDP that
            // saveConfig stores.
            SipTransportType type = DefaultSipProfileConfig.trans_type;
            for (DepConfig info : mConfig.records) {
                if (info.configInfo != null &&
                        info.configInfo.sipProtocol != null &&
                        SipTransportType.TLS.toString().equalsIgnoreCase(info.configInfo.sipProtocol)) {
                    type = SipTransportType.TLS;
                    break;
                }
            }
            return type;
        }

        String transport = getPreference().getString(TRANSPORT_TYPE, null);
        // Reached when no config or no records are in memory; an empty or missing stored value
        // gives the profile default.
        return TextUtils.isEmpty(transport) ? DefaultSipProfileConfig.trans_type : SipTransportType.fromString(transport);
    }

    public void setSipTransportType(final String transport) {
        // commit writes synchronously, so the value is on disk when this returns.
        getPreference().edit().putString(TRANSPORT_TYPE, transport).commit();
    }

    public static boolean doUpdate = false;

    public void clear() {
        mConfig = null;
        doUpdate = false;
        // Clears every key in this preferences file, including the transport, so the next lookup
        // falls back to the default.
        getPreference().edit().clear().commit();
    }

    public SDKConfig getConfig() {
        return mConfig;
    }

}
