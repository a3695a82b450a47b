/*
 * Pairs a list of Room records with a list of topic strings.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class RoomListInfo {

    /**
     * list : 房间列表
     * topic : 主题列表
     */

    private List<Room> list;
    private List<String> topic;


    public List<Room> getList() {
        return list;
    }

    public List<String> getTopic() {
        return topic;
    }

    /**
     * Both setters store the given list itself and return this, so calls chain, e.g. new
     * RoomListInfo().setList(rooms).setTopic(topics).
     */
    public RoomListInfo setList(List<Room> list) {
        this.list = list;
        return this;
    }

    public RoomListInfo setTopic(List<String> topic) {
        this.topic = topic;
        return this;
    }

}
