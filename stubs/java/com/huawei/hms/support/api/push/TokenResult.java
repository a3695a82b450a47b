package com.huawei.hms.support.api.push;

/**
 * Stand-in for the HMS result of a token request; the token itself comes to the app's
 * {@link PushReceiver}, so this carries nothing the app reads.
 */
public class TokenResult {
}
