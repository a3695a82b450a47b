/*
 * Names a push channel by a string value, with shared constants for four channels. Equality and
 * hashing use only that string and treat null safely, so a newly built new XPushType("xiaomi")
 * equals XIAOMI.
 */
package com.nordaro.doordusdk.xpush.config;

//推送种类
public class XPushType {

    private String val;

    public XPushType(String type) {
        this.val = type;
    }

    public static final XPushType XIAOMI = new XPushType("xiaomi");

    public static final XPushType HUAWEI = new XPushType("huawei");

    public static final XPushType MEIZU = new XPushType("meizu");

    public static final XPushType MQTT = new XPushType("mqtt");

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        XPushType that = (XPushType) o;

        // Two types with null values are equal, and a null value never equals a non-null one.
        return val != null ? val.equals(that.val) : that.val == null;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which keeps hashCode consistent with equals.
        return val != null ? val.hashCode() : 0;
    }
}
