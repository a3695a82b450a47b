package com.jalnelix.sdk.modelv2;

/**
 * 单元下的房屋。Field names are the JSON keys; read by DataMapper.mapperRoomInfoList.
 */
public class RoomInfo {

    /**
     * Renaming either field breaks its match with the JSON key, leaving it null.
     */
    private String roomId;
    private String roomNo;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }
}
