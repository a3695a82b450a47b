/*
 * Serializable description of one call. It holds the action, an MQTT-style topic, display name,
 * direction, door and room identifiers, SIP number and both sides' device types. Flags default to
 * video and MQTT, and both device types start as UNKNOWN. Two constructors build the topic as
 * "app/room_id/" plus an id and differ in whether the direction is the Direction type or a string.
 * Some setters return this so calls can be chained, while others return nothing and cannot be
 * chained.
 */
package com.jalnelix.sdk.model;

import com.valsaza.voip.sipenginev2.Direction;
import com.jalnelix.sdk.vo.DeviceType;

import java.io.Serializable;

/**
 * 呼叫信息
 */
public class CallInfo implements Serializable {

    public enum CallType {
        VIDEO, VOICE
    }

    /**
     * Both flags start as true, so a CallInfo built by any constructor describes a video call over
     * MQTT until a setter changes them.
     */
    private boolean isVideo = true;//视频通话
    private boolean isMqttCall = true;
    private String mAction;
    private String mTopicRoomID;//房间ID
    private String mCallDisplayName;//来电显示名称
    private Direction mDirection;//来电方向
    /**
     * An unset value reads as 0, which is the first case listed here.
     */
    private int incomingType;//0：单元门口机来电，1：卡处理机来电，2：管理终端 ，3：小区门口机来电
    private String roomId;//房间ID，做记录用
    private String doorId;//序列号，做记录用
    private String doorGuid;//门口机编码
    private String sipNum;//SIP号码
    private String strDirection;//SIP方向
    private DeviceType mSelfDeviceType = DeviceType.UNKNOWN;//当前类型设备
    private DeviceType mOtherDeviceType = DeviceType.UNKNOWN;//对方设备类型

    public CallInfo() {
    }

    /**
     * The roomId argument only goes into the topic: for "1203" the topic becomes
     * "app/room_id/1203". The roomId field stays null until setRoomId is called. A null argument
     * makes concat throw NullPointerException.
     */
    public CallInfo(String action, String roomId, Direction direction, String callDisplayName) {
        this.mAction = action;
        this.mTopicRoomID = "app/room_id/".concat(roomId);
        this.mDirection = direction;
        this.mCallDisplayName = callDisplayName;
    }

    /**
     * Same topic rule as the other constructor, but keyed by the SIP number and storing the
     * direction as text in strDirection. mDirection and the sipNum field are left null.
     */
    public CallInfo(String action, String sipNumber, String direction, String callDisplayName) {
        this.mAction = action;
        this.mTopicRoomID = "app/room_id/".concat(sipNumber);
        this.strDirection = direction;
        this.mCallDisplayName = callDisplayName;
    }

    /**
     * Shows six of the fields; the topic, ids, SIP number, incoming type and MQTT flag are not
     * printed.
     */
    @Override
    public String toString() {
        return "CallInfo{" +
                "action='" + mAction + '\'' +
                ", mCallDisplayName='" + mCallDisplayName + '\'' +
                ", mDirection=" + mDirection +
                ", isVideo=" + isVideo +
                ", mSelfDeviceType=" + mSelfDeviceType +
                ", mOtherDeviceType=" + mOtherDeviceType +
                '}';
    }

    public String getCallDisplayName() {
        return mCallDisplayName;
    }

    public Direction getDirection() {
        return mDirection;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public DeviceType getOtherDeviceType() {
        return mOtherDeviceType;
    }

    public String getRoomId() {
        return roomId;
    }

    public DeviceType getSelfDeviceType() {
        return mSelfDeviceType;
    }

    public String getSipNum() {
        return sipNum;
    }

    public String getStrDirection() {
        return strDirection;
    }

    public String getTopicRoomID() {
        return mTopicRoomID;
    }

    public String getmAction() {
        return mAction;
    }

    public boolean isMqttCall() {
        return isMqttCall;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CallInfo setCallDisplayName(String callDisplayName) {
        mCallDisplayName = callDisplayName;
        return this;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public CallInfo setMqttCall(boolean mqttCall) {
        isMqttCall = mqttCall;
        return this;
    }

    public CallInfo setOtherDeviceType(DeviceType otherDeviceType) {
        mOtherDeviceType = otherDeviceType;
        return this;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public CallInfo setSelfDeviceType(DeviceType selfDeviceType) {
        mSelfDeviceType = selfDeviceType;
        return this;
    }

    public void setSipNum(String sipNum) {
        this.sipNum = sipNum;
    }

    public void setStrDirection(String strDirection) {
        this.strDirection = strDirection;
    }

    /**
     * Stores the full topic as given: no "app/room_id/" prefix is added, unlike in the
     * constructors.
     */
    public void setTopicRoomID(String mTopicRoomID) {
        this.mTopicRoomID = mTopicRoomID;
    }

    /**
     * Returns this, so calls such as setVideo(false).setMqttCall(false) can be chained.
     */
    public CallInfo setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public void setmAction(String mAction) {
        this.mAction = mAction;
    }
}
