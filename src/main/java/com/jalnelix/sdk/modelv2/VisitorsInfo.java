/*
 * Holds one synced visit record: the room and door involved, the visitor's name with an image and
 * a thumbnail, a card number, how the door was opened, and the owner type. Each coded value sits
 * beside its text label. All fields are plain, with getters and setters, and nothing here converts
 * or validates them.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 同步到的最新来访列表记录
 */
public class VisitorsInfo {
    private String roomId;      //房间ID
    private String id;          //唯一ID
    /**
     * date, time and timestamp are all Strings, so ordering or arithmetic needs parsing first;
     * compared as text, a timestamp "99" sorts after "100".
     */
    private String date;        //时间 格式化的字符串
    private String time;        //时间
    private String timestamp;   //时间戳
    private String userName;    //名字
    private String imgUrl;      //姓名对应图片路径
    private String cardNo;
    private String doorGuid;
    private String doorName;
    /**
     * isConnect is an int rather than a boolean; like openType and ownerType, it reads 0 until
     * set, so 0 can't be told apart from a missing value.
     */
    private int isConnect;
    /**
     * openType is the coded form and openTypeInfo its text, and each has its own setter, so
     * nothing keeps the two in step; the same holds for ownerType and ownerTypeName.
     */
    private int openType;
    private String openTypeInfo;
    private int ownerType;
    private String ownerTypeName;
    /**
     * thumbnailUrl sits beside imgUrl; both are only stored, and either may be null.
     */
    private String thumbnailUrl;

    public String getCardNo() {
        return cardNo;
    }

    public String getDate() {
        return date;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsConnect() {
        return isConnect;
    }

    public int getOpenType() {
        return openType;
    }

    public String getOpenTypeInfo() {
        return openTypeInfo;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public String getOwnerTypeName() {
        return ownerTypeName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsConnect(int isConnect) {
        this.isConnect = isConnect;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOpenTypeInfo(String openTypeInfo) {
        this.openTypeInfo = openTypeInfo;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerTypeName(String ownerTypeName) {
        this.ownerTypeName = ownerTypeName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
