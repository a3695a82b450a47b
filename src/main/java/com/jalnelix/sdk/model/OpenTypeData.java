package com.jalnelix.sdk.model;

/**
 * 开门方式字典的一项。
 * The SDK reads no field of it; it only passes the server's answer on to the app, so it
 * declares none.
 */
public class OpenTypeData {
}
