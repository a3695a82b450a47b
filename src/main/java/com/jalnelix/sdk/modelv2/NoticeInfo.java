/*
 * Represents a notice with the same eleven String fields as NoticeDetailData, each reached through
 * a getter and a void setter. The two are separate classes with no common parent, so they are not
 * interchangeable, and a change to one class's fields leaves the other untouched. Without a
 * toString override, logging an instance prints the class name and hash.
 */
package com.jalnelix.sdk.modelv2;

public class NoticeInfo {

    /**
     * addTime is stored as raw text with no date parsing or validation here, so any format
     * supplied is kept as given.
     */
    private String addTime;
    private String content;
    private String contentRemark;
    private String depName;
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
