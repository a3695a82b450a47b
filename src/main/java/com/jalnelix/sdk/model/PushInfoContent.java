/*
 * Payload of a push message, nested as the data field of PushInfoData. It implements Serializable
 * so it can travel inside a serialized PushInfoData, which would fail with
 * NotSerializableException if this class did not.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

public class PushInfoContent implements Serializable {
    private String content;
    /**
     * notice_id, room_id and urgent are ints, so they read 0 when unset, and that 0 cannot be told
     * apart from a real zero. NoticeInfo keeps its notice id as a string.
     */
    private int notice_id;
    private String object_id;
    private int room_id;
    private String time;
    private String title;
    private String type;
    private int urgent;

    public String getContent() {
        return content;
    }

    public int getNotice_id() {
        return notice_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }
}
