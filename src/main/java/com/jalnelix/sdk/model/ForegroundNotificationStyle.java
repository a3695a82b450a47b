/*
 * Holds foreground notification settings in public mutable fields, with no accessors and no
 * validation.
 */
package com.jalnelix.sdk.model;

import android.app.PendingIntent;

public class ForegroundNotificationStyle {
    public String channelId; //通道id
    public CharSequence contentTitle; //通知标题
    public CharSequence contentText; //通知内容
    public int icon;  //通知小图标
    public PendingIntent contentIntent; //通知跳转
}
