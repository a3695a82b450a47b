/*
 * Holds the app ID and the ad-slot code IDs for the splash, home, open-door and door-page ads as
 * shared string constants.
 */
package com.nordaro.advertisement.constants;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";
//    开屏广告
    public static final String SPLASH_CODE = "YOUR_SPLASH_CODE_ID";
//    主页广告
    public static final String HOME_CODE = "YOUR_HOME_CODE_ID";
//    开门广告
    public static final String OPEN_DOOR_CODE = "YOUR_OPEN_DOOR_CODE_ID";
//    门禁页广告
    public static final String DOOR_CODE = "YOUR_DOOR_CODE_ID";
}
