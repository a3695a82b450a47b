/*
 * Outer envelope of a push message: cmd, title, content and transactionID strings plus a nested
 * PushInfoContent in data. It is Serializable, and PushInfoContent is Serializable too, so the
 * whole object graph can be written with Java serialization.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

public class PushInfoData implements Serializable {
    private String cmd;
    private String content;
    private PushInfoContent data;
    private String title;
    private String transactionID;

    public String getCmd() {
        return cmd;
    }

    public String getContent() {
        return content;
    }

    public PushInfoContent getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(PushInfoContent data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
