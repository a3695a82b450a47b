package com.jalnelix.sdk.model.smartdevice;

/**
 * 遥控器按键列表。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class InfraredCodeListData {
}
