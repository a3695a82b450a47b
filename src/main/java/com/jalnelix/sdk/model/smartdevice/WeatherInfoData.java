/*
 * Groups current weather readings for one place as public String fields, with no accessors or
 * checks.
 */
package com.jalnelix.sdk.model.smartdevice;

public class WeatherInfoData {

    public String city;

    public String weather;

    public String icon;

    public String temperature;

    public String winddirection;

    public String windpower;

    public String humidity;

    public String reportTime;

    public String adcode;

    public String aqi;
}
