package com.jalnelix.sdk.model;

/**
 * 根据手机号获取的用户身份信息。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class UserIdentifyInfo {
}
