/*
 * Carries a list of strings with total, info and last-time values, all kept as strings. The fields
 * are public, so the getters, the setters and direct access all reach the same state.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class NotReadCallRecordInfo {
    public List<String> recoeds;
    /**
     * Kept as a String, so any count must be parsed by the caller.
     */
    public String total;
    public String unReadInfo;
    public String unReadLastTime;

    public List<String> getRecoeds() {
        return this.recoeds;
    }

    public String getTotal() {
        return this.total;
    }

    public String getUnReadInfo() {
        return this.unReadInfo;
    }

    public String getUnReadLastTime() {
        return this.unReadLastTime;
    }

    public void setRecoeds(List<String> recoeds) {
        this.recoeds = recoeds;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnReadInfo(String unReadInfo) {
        this.unReadInfo = unReadInfo;
    }

    public void setUnReadLastTime(String unReadLastTime) {
        this.unReadLastTime = unReadLastTime;
    }
}
