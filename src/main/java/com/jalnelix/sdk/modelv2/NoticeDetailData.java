/*
 * Holds one notice as eleven String fields with getters and void setters and no further logic. Its
 * fields match NoticeInfo name for name, but the two classes share no supertype, so one cannot be
 * assigned to the other and copying takes one call per field. With no toString override, printing
 * an instance shows only the class name and hash.
 */
package com.jalnelix.sdk.modelv2;

public class NoticeDetailData {

    private String addTime;
    private String content;
    private String contentRemark;
    private String depName;
    /**
     * isSystem, isTop and isUrgent are Strings, not booleans, so their meaning rests on whatever
     * text is stored, and a left-unset one reads null.
     */
    private String isSystem;
    private String isTop;
    private String isUrgent;
    private String location;
    private String noticeId;
    private String publisher;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getContentRemark() {
        return contentRemark;
    }

    public String getDepName() {
        return depName;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public String getLocation() {
        return location;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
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
