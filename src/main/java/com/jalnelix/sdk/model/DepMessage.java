package com.jalnelix.sdk.model;

/**
 * 小区消息列表的一项。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class DepMessage {
}
