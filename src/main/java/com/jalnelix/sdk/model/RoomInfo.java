/*
 * Holds a short room entry: the room number, its ID and whether a card has been opened for it, all
 * as Strings.
 */
package com.jalnelix.sdk.model;

public class RoomInfo {

    /**
     * isOpenCard : 是否开卡，0=否，1=是
     * roomNumber : 房间
     * roomNumberId : room_number_id
     */

    private String isOpenCard;
    private String roomNumber;
    private String roomNumberId;

    /**
     * The flag comes back as text, so "1".equals(getIsOpenCard()) tests for an opened card and
     * also copes with null.
     */
    public String getIsOpenCard() {
        return isOpenCard;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRoomNumberId() {
        return roomNumberId;
    }

    public void setIsOpenCard(String isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }
}
