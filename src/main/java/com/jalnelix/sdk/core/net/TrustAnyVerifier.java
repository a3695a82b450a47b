/*
 * A HostnameVerifier that logs each host name and session at error level, then returns whatever
 * the HttpsURLConnection default verifier decides for them.
 */
package com.jalnelix.sdk.core.net;

import com.jalnelix.log.DLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 按默认规则校验主机名
 */
public class TrustAnyVerifier implements HostnameVerifier {
	
	@Override
	public boolean verify(String hostname, SSLSession session) {

		DLog.e(">>> " + hostname + " " + session);

		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
