package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import platform.Broker;
import platform.PlatformServer;
import platform.SdkSetting;

/**
 * {@code host.platform {"data":"stubs/server/data/platform.json"}}: starts the MQTT broker and the
 * platform server stand-in on loopback, answering from that data file, and points the SDK at it
 * (manifest meta-data JALNELIX_SERVICE = its base URL). Give it before the first SDK call.
 * {@code host.platform.recorded {"name":"bindPush"}}: the last request the platform recorded under
 * that API method name (a bound push token, an opened door, ...).
 */
final class PlatformCommands {
    private PlatformCommands() {
    }

    static Object start(UniAppHost host, String json) throws Exception {
        JSONObject options = json == null ? new JSONObject() : JSON.parseObject(json);
        int mqttPort = Broker.start();
        String url = PlatformServer.start(options.getString("data") == null ? "stubs/server/data/platform.json" : options.getString("data"), mqttPort);
        SdkSetting.pointAt(host.page().getApplicationContext(), url);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("url", url);
        answer.put("mqttPort", mqttPort);
        return answer;
    }

    static Object recorded(UniAppHost host, String json) throws InterruptedException {
        host.idle(1500);
        java.util.List<Map<String, String>> records = PlatformServer.recorded(JSON.parseObject(json).getString("name"));
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }
}
