/*
 * Builds the text that request signatures are computed over: the device GUID, JSON and secret key
 * from SystemParm joined by CRLF, with the two-argument form putting the timestamp first. md5Sign
 * then hashes that text through Md5Coder.
 */
package com.jalnelix.sdk.core.net;

import com.jalnelix.sdk.systemrom.SystemParm;
import com.jalnelix.utils.Utils;

import java.util.HashMap;

public class JavaRequestUtil {

    public static String mapJsonString(HashMap<String, String> map) {
        return String.format("%s\r\n%s\r\n%s", SystemParm.instance().getGuId(), Utils.getGSON().toJson(map), SystemParm.instance().getJalneLixSecretkey());
    }

    public static String mapJsonString(String json, String timeStamp) {
        return String.format("%s\r\n%s\r\n%s\r\n%s", timeStamp, SystemParm.instance().getGuId(), json, SystemParm.instance().getJalneLixSecretkey());
    }

    public static String md5Sign(String text) {
        return Md5Coder.md5(text);
    }
}
