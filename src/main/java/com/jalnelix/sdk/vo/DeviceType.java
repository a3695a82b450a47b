/*
 * Maps each device kind to an int code and back.
 */
package com.jalnelix.sdk.vo;

public enum DeviceType{
    UNKNOWN (0),
    ACCESS_CONTROL (1),
    ANDROID_TERMINAL (2),
    IOS_TERMINAL(3),
    INDOOR_UNIT_TERMINAL(4),
    ACCESS_CARD(5),
    VILLAS_MACHINE(6),
    PROPERTY_MANAGEMENT_MACHINE(7),
    PROPERTY_MANAGEMENT_PLATFORM(8),
    BOX_86(9);

    private int mValue;

    DeviceType(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order: 9 gives BOX_86, and any code with no match, such as 42, gives
     * UNKNOWN.
     */
    public static DeviceType fromInt(int value) {
        for (DeviceType deviceType : DeviceType.values()) {
            if (deviceType.getValue() == value) {
                return deviceType;
            }
        }
        return DeviceType.UNKNOWN;
    }

    public int getValue(){
        return mValue;
    }
}
