package com.jalnelix.sdk.systemrom;

/**
 * The phone maker's system, which decides the push channel; getValue is reported as sysType.
 */
public enum RomFactory {
    /**
     * The values are lowercase text reported as sysType; changing one changes what is reported.
     */
    HUAWEI("huawei"),
    MIUI("miui"),
    MEIZU("meizu"),
    VIVO("vivo"),
    OPPO("oppo"),
    OTHER("other");

    private final String value;

    RomFactory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
