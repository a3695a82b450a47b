/*
 * Supplies a fixed JSON description of one camera: its name string, not front facing, orientation
 * 0, four sizes from 320x240 to 1440x1080, and one min_mfps/max_mfps pair of 14000 and 30000.
 */
package org.webrtc.videoengine.impl;

import org.webrtc.videoengine.VideoCaptureDeviceInfoAndroid;

public class MockAndroidDeviceInfo implements VideoCaptureDeviceInfoAndroid.DeviceInfo {

    @Override
    public String getDeviceInfo() {
        // The sizes and range match the formats that MockEnumerator reports.
        return "[{\"name\": \"Camera 0, Facing back, Orientation 0\","
                + "\"front_facing\": false,"
                + "\"orientation\": 0,"
                + "\"sizes\": [{\"width\": 320,\"height\": 240},{\"width\": 640,\"height\": 480},"
                + "{\"width\": 1280,\"height\": 720},{\"width\": 1440,\"height\": 1080}],"
                + "\"mfpsRanges\": [{\"min_mfps\": 14000,\"max_mfps\": 30000}]}]";
    }
}
