/*
 * Holds a list of family messages with no total field, unlike the other list holders in this
 * package, so the count comes only from records.size(). Records is null until set. Each message
 * keeps its id, type, status and read marker as ints, and its title, content, type description and
 * time as strings.
 */
package com.jalnelix.sdk.model.smartdevice;

import java.util.List;

public class FamilyMsgListData {

    private List<FamilyMsg> records;

    public List<FamilyMsg> getRecords() {
        return records;
    }

    public void setRecords(List<FamilyMsg> records) {
        this.records = records;
    }

    /**
     * This is a non-static inner class, built through an enclosing FamilyMsgListData, for example
     * list.new FamilyMsg().
     */
    public class FamilyMsg {

        /**
         * An int rather than a boolean, so the setter accepts any value and nothing limits it to
         * two states.
         */
        private int hasRead;
        private String msgContent;
        private int msgId;
        private String msgTitle;
        /**
         * msgType and msgTypeDesc are stored separately, so setting one leaves the other
         * unchanged.
         */
        private int msgType;
        private String msgTypeDesc;
        private int status;
        private String time;

        public int getHasRead() {
            return hasRead;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getMsgId() {
            return msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getMsgTypeDesc() {
            return msgTypeDesc;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setHasRead(int hasRead) {
            this.hasRead = hasRead;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setMsgTypeDesc(String msgTypeDesc) {
            this.msgTypeDesc = msgTypeDesc;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
