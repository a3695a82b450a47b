/*
 * Carries an incoming door call between Android components by implementing Parcelable.
 * writeToParcel flattens the fields, and the protected Parcel constructor, reached through
 * CREATOR, rebuilds them. A Parcel stores values without names and is read back strictly by
 * position, so the two methods must stay in lockstep. The public no-argument constructor and the
 * setters build an instance directly, and incomingType stays 0 until it is set.
 */
package com.jalnelix.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName DoorCallInfo
 * @Description 门禁呼叫信息
 */
public class DoorCallInfo implements Parcelable {
    /**
     * Goes into the parcel first and as the only int. A fresh instance holds 0, which the existing
     * comment pairs with answering rather than cancelling.
     */
    private int incomingType;  //是否取消 1：取消、0：来电接听

    /**
     * The order of these declarations differs from the parcel order. Only the sequence shared by
     * writeToParcel and the Parcel constructor matters for unparcelling.
     */
    private String doorSipNo;
    private String jalnelixName;
    private String jalnelixGuid;
    private String doorId;
    private String appRoomId;
    private String transactionID; //交易id
    private String topic;
    private String expiredAt;
    private String content;
    private String title;
    private String callerImg; //来电显示图片

    public DoorCallInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two readString calls would
     * silently put, for example, the title into jalnelixName, because strings in a Parcel carry no
     * field tags. A new field must be added at the same position in both methods.
     */
    protected DoorCallInfo(Parcel in) {
        this.incomingType = in.readInt();
        this.title = in.readString();
        this.jalnelixName = in.readString();
        this.doorSipNo = in.readString();
        this.jalnelixGuid = in.readString();
        this.doorId = in.readString();
        this.appRoomId = in.readString();
        this.transactionID = in.readString();
        this.content = in.readString();
        this.expiredAt = in.readString();
        this.topic = in.readString();
        this.callerImg = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild the object.
     * Without it, reading a DoorCallInfo back from a Parcel fails at runtime.
     */
    public static final Creator<DoorCallInfo> CREATOR = new Creator<DoorCallInfo>() {
        @Override
        public DoorCallInfo createFromParcel(Parcel source) {
            return new DoorCallInfo(source);
        }

        @Override
        public DoorCallInfo[] newArray(int size) {
            return new DoorCallInfo[size];
        }
    };

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJalnelixName() {
        return jalnelixName;
    }

    public void setJalnelixName(String jalnelixName) {
        this.jalnelixName = jalnelixName;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public void setDoorSipNo(String doorSipNo) {
        this.doorSipNo = doorSipNo;
    }

    public String getJalnelixGuid() {
        return jalnelixGuid;
    }

    public void setJalnelixGuid(String jalnelixGuid) {
        this.jalnelixGuid = jalnelixGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getAppRoomId() {
        return appRoomId;
    }

    public void setAppRoomId(String appRoomId) {
        this.appRoomId = appRoomId;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public String getCallerImg() {
        return callerImg;
    }

    public void setCallerImg(String callerImg) {
        this.callerImg = callerImg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
        // never reported.
        return 0;
    }

    /**
     * Write order is incomingType, title, jalnelixName, doorSipNo, jalnelixGuid, doorId, appRoomId,
     * transactionID, content, expiredAt, topic, callerImg. The Parcel constructor must read in
     * this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.incomingType);
        dest.writeString(this.title);
        dest.writeString(this.jalnelixName);
        dest.writeString(this.doorSipNo);
        dest.writeString(this.jalnelixGuid);
        dest.writeString(this.doorId);
        dest.writeString(this.appRoomId);
        dest.writeString(this.transactionID);
        dest.writeString(this.content);
        dest.writeString(this.expiredAt);
        dest.writeString(this.topic);
        dest.writeString(this.callerImg);
    }
}
