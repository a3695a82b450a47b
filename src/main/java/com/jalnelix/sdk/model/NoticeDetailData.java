/*
 * Holds the same eleven fields as NoticeInfo, named in camelCase instead of with underscores, and
 * nothing here converts between the two. Every getter and setter reads or writes its field
 * directly, with no checks.
 */
package com.jalnelix.sdk.model;

public class NoticeDetailData {
    /**
     * Kept as raw text, with no date parsing here.
     */
    private String addTime;
    private String content;
    private String contentRemark;
    private String depName;
    /**
     * isSystem, isTop and isUrgent are stored as strings rather than booleans, so any test on them
     * compares text, and a value never set stays null.
     */
    private String isSystem;
    private String isTop;
    private String isUrgent;
    private String location;
    /**
     * A String here, while PushInfoContent keeps notice_id as an int, so matching the two needs a
     * conversion.
     */
    private String noticeId;
    private String publisher;
    private String title;

    public String getAddTime() {
        return this.addTime;
    }

    public String getContent() {
        return this.content;
    }

    public String getContentRemark() {
        return this.contentRemark;
    }

    public String getDepName() {
        return this.depName;
    }

    public String getIsSystem() {
        return this.isSystem;
    }

    public String getIsTop() {
        return this.isTop;
    }

    public String getIsUrgent() {
        return this.isUrgent;
    }

    public String getLocation() {
        return this.location;
    }

    public String getNoticeId() {
        return this.noticeId;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentRemark(String contentRemark) {
        this.contentRemark = contentRemark;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
