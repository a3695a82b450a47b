/*
 * Describes an elevator target as four strings with plain getters and setters. The class comment
 * only shows sample values.
 */
package com.jalnelix.sdk.model;

public class ElevatorData {
    /**
     * type : 1
     * floor : 楼层
     * roomNumberId : 2
     * roomNumber : 房号
     */

    private String type;
    private String floor;
    /**
     * roomNumberId and roomNumber are stored separately. Nothing keeps the id and the display
     * number consistent.
     */
    private String roomNumberId;
    private String roomNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomNumberId() {
        return roomNumberId;
    }

    public void setRoomNumberId(String roomNumberId) {
        this.roomNumberId = roomNumberId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }
}
