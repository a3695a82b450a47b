package com.jalnelix.sdk.modelv2;

/**
 * 城市列表的一项。Field names are the JSON keys; read by DataMapper.mapperCityList.
 */
public class CityInfo {

    /**
     * Renaming either field breaks its match with the JSON key.
     */
    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
