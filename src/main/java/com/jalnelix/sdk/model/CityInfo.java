/*
 * Holds one city entry as two String fields with plain getters and setters; an unset field reads
 * as null.
 */
package com.jalnelix.sdk.model;

/**
 * 城市列表
 *
 * cityId : 城市ID
 * cityName : 城市名称
 */
public class CityInfo {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
