/*
 * Groups a list of Room records with a list of topic strings and an int id. The getters return the
 * stored lists themselves, so changes made through them show up here.
 */
package com.jalnelix.sdk.model;

import com.jalnelix.sdk.modelv2.Room;

import java.util.List;

public class NearestRoomList {
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int latelyRoomNumberId;
    private List<Room> records;
    private List<String> topic;

    public int getLatelyRoomNumberId() {
        return latelyRoomNumberId;
    }

    public List<Room> getRecords() {
        return records;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setLatelyRoomNumberId(int latelyRoomNumberId) {
        this.latelyRoomNumberId = latelyRoomNumberId;
    }

    public void setRecords(List<Room> records) {
        this.records = records;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }
}
