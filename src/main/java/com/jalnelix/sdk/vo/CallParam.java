/*
 * Carries the parameters of a single call. Builder fills the callee number, the media flags and
 * the header and body maps, while the action constructors fill the action, the room topic, the
 * direction and the display name. Every other field is set later through setters, some of which
 * return this for chaining. The two routes fill separate fields, so getters for fields a route did
 * not touch return null, false, 0 or the field initialiser's default.
 */
package com.jalnelix.sdk.vo;

import com.valsaza.voip.sipenginev2.Direction;

import java.util.HashMap;

public class CallParam {
    public enum CallType{
        VIDEO , VOICE;
    }
    private String number; // SIP端号, 被叫号码
    private DeviceType deviceType; // 对讲设备类型
    private boolean dataEnabled; // 是否支持接收文本消息
    private boolean audioEnabled; // 是否支持语音
    private boolean videoEnabled; // 是否支持视频
    private HashMap<String, String> headerMap = null; // header中KV数据
    private HashMap<String, Object> paramMap = null; // body中KV数据

    private String mAction;
    private String mCallDisplayName;
    private Direction mDirection;
    /**
     * isVideo and isMqttCall start as true, and both device types start as UNKNOWN, on every
     * construction path, because no constructor assigns them.
     */
    private boolean isVideo = true;

    private String mTopicRoomID;
    // 呼叫是否走 mqtt
    private boolean isMqttCall = true;

    private DeviceType mSelfDeviceType = DeviceType.UNKNOWN;
    private DeviceType mOtherDeviceType = DeviceType.UNKNOWN;
    private int incomingType;
    private String sipNum;
    private String roomId;
    private String doorGuid;
    private String doorId;
    private String strDirection;

    /**
     * Copies the builder's map references, not their contents, so puts on the builder after
     * build() also show up in the built object. dataEnabled and audioEnabled always take the
     * builder's defaults, because the builder has no setters for them.
     */
    private CallParam(Builder builder) {
        this.number = builder.number;
        this.deviceType = builder.deviceType;
        this.dataEnabled = builder.dataEnabled;
        this.audioEnabled = builder.audioEnabled;
        this.videoEnabled = builder.videoEnabled;
        this.headerMap = builder.headerMap;
        this.paramMap = builder.paramMap;
    }

    /**
     * Leaves every field at its initial value: null maps and strings, and an incoming type of 0.
     */
    public CallParam() {
    }

    public CallParam(String action, String fromTopicRoomID, Direction direction, String displayName) {
        this.mAction = action;
        // Prefixes the given id to form the topic, so "1001" becomes "app/room_id/1001"; a null id
        // makes concat throw NullPointerException.
        this.mTopicRoomID = "app/room_id/".concat(fromTopicRoomID);
        // Only the enum form is stored, so getStrDirection returns null here; the String-direction
        // constructor below does the reverse, leaving getDirection null.
        this.mDirection = direction;
        this.mCallDisplayName = displayName;
    }

    public CallParam(String action,String fromTopicRoomID,String direction,String displayName) {
        this.mAction = action;
        this.mTopicRoomID = "app/room_id/".concat(fromTopicRoomID);
        this.strDirection = direction;
        this.mCallDisplayName = displayName;
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }

    public String getCallDisplayName() {
        return mCallDisplayName;
    }

    public boolean getDataEnabled() {
        return dataEnabled;
    }

    public DeviceType getDeviceType() {
        return deviceType;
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

    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public String getNumber() {
        return number;
    }

    public DeviceType getOtherDeviceType() {
        return mOtherDeviceType;
    }

    public HashMap<String, Object> getParamMap() {
        return paramMap;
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

    public boolean isMqttCall() {
        return isMqttCall;
    }

    public boolean getVideoEnabled() {
        return videoEnabled;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getmAction() {
        return mAction;
    }

    public CallParam setCallDisplayName(String callDisplayName) {
        mCallDisplayName = callDisplayName;
        return this;
    }

    public void setDirection(Direction direction) {
        this.mDirection = direction;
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

    public CallParam setMqttCall(boolean mqttCall) {
        isMqttCall = mqttCall;
        return this;
    }

    public CallParam setOtherDeviceType(DeviceType otherDeviceType) {
        mOtherDeviceType = otherDeviceType;
        return this;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public CallParam setSelfDeviceType(DeviceType callDeviceType) {
        mSelfDeviceType = callDeviceType;
        return this;
    }

    public void setSipNum(String sipNum) {
        this.sipNum = sipNum;
    }

    public void setStrDirection(String mDirection) {
        this.strDirection = mDirection;
    }

    /**
     * Stores the topic exactly as given, without the "app/room_id/" prefix that the constructors
     * add.
     */
    public void setTopicRoomID(String TopicRoomID) {
        this.mTopicRoomID = TopicRoomID;
    }

    public CallParam setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public void setmAction(String action) {
        this.mAction = action;
    }

    public static class Builder {
        private String number; // 被叫号码
        /**
         * build() copies this default into deviceType; setDeviceType does not change it.
         */
        private DeviceType deviceType = DeviceType.ANDROID_TERMINAL; // 设备类型
        private boolean dataEnabled = false; // 是否发送文本消息
        private boolean audioEnabled = true; // 是否开启语音
        private boolean videoEnabled = true; // 是否开启视频
        private HashMap<String, String> headerMap = new HashMap<>(); // header中KV数据
        private HashMap<String, Object> paramMap = new HashMap<>(); // body中KV数据

        public Builder(String number) {
            this.number = number;
        }

        public Builder setDeviceType(DeviceType deviceType) {
            // Records the type only in paramMap, under "device_type", as the enum itself rather
            // than its int code. getParamMap therefore carries it, while getDeviceType keeps
            // returning ANDROID_TERMINAL.
            this.paramMap.put("device_type", deviceType);
            return this;
        }

        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        public Builder putHeaderMap(String key, String value) {
            this.headerMap.put(key, value);
            return this;
        }

        public Builder putParamMap(String key, String value) {
            // An existing key is overwritten, including "device_type" if that key is passed.
            this.paramMap.put(key, value);
            return this;
        }

        public CallParam build() {
            return new CallParam(this);
        }
    }

    @Override
    public String toString() {
        // Lists every field, including the full contents of the header and body maps.
        return "CallParam{" +
                "number='" + number + '\'' +
                ", deviceType=" + deviceType +
                ", dataEnabled=" + dataEnabled +
                ", audioEnabled=" + audioEnabled +
                ", videoEnabled=" + videoEnabled +
                ", headerMap=" + headerMap +
                ", paramMap=" + paramMap +
                ", mAction='" + mAction + '\'' +
                ", mCallDisplayName='" + mCallDisplayName + '\'' +
                ", mDirection=" + mDirection +
                ", isVideo=" + isVideo +
                ", mTopicRoomID='" + mTopicRoomID + '\'' +
                ", isMqttCall=" + isMqttCall +
                ", mSelfDeviceType=" + mSelfDeviceType +
                ", mOtherDeviceType=" + mOtherDeviceType +
                ", incomingType=" + incomingType +
                ", sipNum='" + sipNum + '\'' +
                ", roomId='" + roomId + '\'' +
                ", doorGuid='" + doorGuid + '\'' +
                ", doorId='" + doorId + '\'' +
                ", strDirection='" + strDirection + '\'' +
                '}';
    }
}
