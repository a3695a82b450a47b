package com.jalnelix.sdk.core.net;

import com.jalnelix.log.DLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 信任所有主机名
 */
public class TrustAnyVerifier implements HostnameVerifier {
	
	@Override
	public boolean verify(String hostname, SSLSession session) {

		DLog.e(">>> " + hostname + " " + session);

		return true;
	}
}
