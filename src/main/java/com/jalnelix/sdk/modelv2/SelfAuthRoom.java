/*
 * Holds a room id and room number, bound by Gson's SerializedName to "roomNumberId" and
 * "roomNumber", plus an int isOpenCard.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

public class SelfAuthRoom {
    /**
     * isOpenCard is an int, not a boolean, and reads 0 until set.
     */
    private int isOpenCard;
    @SerializedName("roomNumberId")
    private String roomId;
    @SerializedName("roomNumber")
    private String roomNo;

    public int getIsOpenCard() {
        return isOpenCard;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setIsOpenCard(int isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
