/*
 * Holds faceData and uuid as plain strings, set and read as given with no checks or conversion.
 */
package com.jalnelix.sdk.model;

public class LockFaceInfo {
    private String faceData;
    private String uuid;

    public String getFaceData() {
        return faceData;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFaceData(String faceData) {
        this.faceData = faceData;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
