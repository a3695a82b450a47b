/*
 * Pairs a list of topic strings with a list of Room records; setters store each list as given, and
 * both stay null until set.
 */
package com.jalnelix.sdk.modelv2;

import java.util.List;

public class TopicAndRoomList {
    private List<String> topic;
    private List<Room> records;

    public List<Room> getRecords() {
        return records;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setRecords(List<Room> records) {
        this.records = records;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }
}
