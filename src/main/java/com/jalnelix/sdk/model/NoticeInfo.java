/*
 * Holds one notice's eleven text fields under snake_case names, matching NoticeDetailData field
 * for field. Every getter and setter reads or writes its field directly, with no checks.
 */
package com.jalnelix.sdk.model;

public class NoticeInfo {
    private String add_time;
    private String content;
    private String content_remark;
    private String dep_name;
    /**
     * is_system, is_top and is_urgent are strings, so callers compare text, and an unset flag is
     * null rather than false.
     */
    private String is_system;
    private String is_top;
    private String is_urgent;
    private String location;
    /**
     * Kept as a String, unlike the int notice_id in PushInfoContent, so comparing them needs
     * parsing.
     */
    private String notice_id;
    private String publisher;
    private String title;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getContent_remark() {
        return content_remark;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getIs_system() {
        return is_system;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public String getLocation() {
        return location;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Unlike every other setter in this class, this one returns this, so only it can be chained.
     * Making it void would break any caller that chains from it.
     */
    public NoticeInfo setContent_remark(String content_remark) {
        this.content_remark = content_remark;
        return this;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
