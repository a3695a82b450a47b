package com.jalnelix.sdk.model;

/**
 * 身份证号校验结果。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class IdCardVerifyInfo {
}
