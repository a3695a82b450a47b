/*
 * Holds one door-access record: who opened which door, how and when, for which room, and the
 * images taken. Fifteen fields are Strings and is_connect is an int. Each field has a getter
 * followed by its setter, and neither touches any other field. No value is parsed, so the date,
 * time and timestamp fields stay as given, and nothing keeps them consistent.
 */
package com.jalnelix.sdk.model;

public class VisitorsInfo {
    /**
     * img_url : 图片地址
     * img_fullurl : 图片完整地址
     * user_name : 用户名称
     * id : 记录ID
     * description : 描述
     * open_type : 开门方式
     * date : 日期
     * owner_type : 用户类型
     * timestamp : 时间戳
     * open_type_info : 开门方式描述
     * door_guid : 门禁设备ID
     * time : 时间
     * door_name : 门禁名称
     * thumbnail_url : 缩略图地址
     * room_id : 房间ID
     */

    private String img_url;
    /**
     * img_url and img_fullurl are stored independently, and nothing derives one from the other.
     */
    private String img_fullurl;
    private String user_name;
    private String id;
    private String description;
    /**
     * open_type and open_type_info are set separately, and nothing here maps one to the other.
     */
    private String open_type;
    private String date;
    private String owner_type;
    /**
     * timestamp is text, so convert it, e.g. with Long.parseLong, before doing arithmetic; expect
     * NumberFormatException if it is null or not numeric.
     */
    private String timestamp;
    private String open_type_info;
    /**
     * door_guid and door_name are independent Strings, so changing one leaves the other as it was.
     */
    private String door_guid;
    private String time;
    private String door_name;
    private String thumbnail_url;
    /**
     * is_connect is the only numeric field, and as a primitive int it reads 0 when never set.
     */
    private int is_connect;
    private String room_id;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_fullurl() {
        return img_fullurl;
    }

    public void setImg_fullurl(String img_fullurl) {
        this.img_fullurl = img_fullurl;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOpen_type_info() {
        return open_type_info;
    }

    public void setOpen_type_info(String open_type_info) {
        this.open_type_info = open_type_info;
    }

    public String getDoor_guid() {
        return door_guid;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDoor_name() {
        return door_name;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    /**
     * Returns the raw int; its meaning is not decoded here.
     */
    public int getIs_connect() {
        return is_connect;
    }

    public void setIs_connect(int is_connect) {
        this.is_connect = is_connect;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
