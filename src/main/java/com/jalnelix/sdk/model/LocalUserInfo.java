package com.jalnelix.sdk.model;

/**
 * 门锁本地用户的一项 (PingDuanAPI.getLocalUserInfo)。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class LocalUserInfo {
}
