package host;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.coloros.mcssdk.PushService;
import com.huawei.hms.support.api.push.PushReceiver;
import com.jalnelix.sdk.systemrom.SystemParm;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's push lines. {@code host.phone {"manufacturer","brand","model","props":{..},"packages":[..]}}
 * makes the phone such a maker's phone (build fields, system properties, installed push apps), as
 * the phone would have them from boot. {@code host.push {"maker",
 * "content","title"}} has that maker's push service bring a message to the app (xiaomi: a
 * notification arriving; huawei: a notification opened, content a JSON array; meizu: a
 * notification shown; vivo: a notification opened, content a JSON object of params; oppo: a
 * pass-through message to the push service). {@code host.openNotification} opens the newest
 * notification that a person could open, as the user would (an auto-cancel one goes away).
 */
public final class PushCommands {
    private PushCommands() {
    }

    static void addTo(Map<String, UniAppHost.Command> commands) {
        commands.put("host.phone", (host, json) -> phone(JSON.parseObject(json)));
        commands.put("host.push", (host, json) -> push(JSON.parseObject(json)));
        commands.put("host.openNotification", (host, json) -> openNotification());
    }

    /** Properties and packages the last phone had, which the next phone doesn't have. */
    private static final java.util.Set<String> setProps = new java.util.HashSet<>();
    private static final java.util.Set<String> installed = new java.util.HashSet<>();

    public static String phone(JSONObject phone) {
        ShadowSystemProperties.reset();
        for (String key : setProps) {
            ShadowSystemProperties.override(key, "");
        }
        // Build's fields are read from the properties: reset after them.
        ShadowBuild.reset();
        if (phone.containsKey("manufacturer")) {
            ShadowBuild.setManufacturer(phone.getString("manufacturer"));
        }
        if (phone.containsKey("brand")) {
            ShadowBuild.setBrand(phone.getString("brand"));
        }
        if (phone.containsKey("model")) {
            ShadowBuild.setModel(phone.getString("model"));
        }
        JSONObject props = phone.getJSONObject("props");
        if (props != null) {
            for (String key : props.keySet()) {
                ShadowSystemProperties.override(key, props.getString(key));
                setProps.add(key);
            }
        }
        List<String> packages = phone.getJSONArray("packages") == null ? null
                : phone.getJSONArray("packages").toJavaList(String.class);
        for (String name : installed) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(name);
        }
        installed.clear();
        if (packages != null) {
            installed.addAll(packages);
            for (String name : packages) {
                // Each installed package has only its name set, unlike a real install, whose
                // PackageInfo also carries application info and a version.
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
        // A phone has these from boot: what was detected before them is forgotten.
        ReflectionHelpers.setField(SystemParm.instance(), "romFactory", null);
        return Build.MANUFACTURER + "/" + Build.BRAND + "/" + Build.MODEL;
    }

    public static boolean push(JSONObject push) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A message arrives after what came before it: Robolectric's clock, which stamps each
        // posted notification, moves only when it is told to.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1));
        String content = push.getString("content");
        switch (push.getString("maker")) {
            case "xiaomi":
                return PushMessageReceiver.deliver(app, "arrived", content, null);
            case "huawei":
                return PushReceiver.openNotification(app, 0, content);
            case "meizu":
                return MzPushMessageReceiver.deliver(app, push.getString("title"), push.getString("text"), content);
            case "vivo":
                Map<String, String> params = new HashMap<>();
                JSONObject object = JSON.parseObject(content);
                for (String key : object.keySet()) {
                    params.put(key, object.getString(key));
                }
                return OpenClientPushMessageReceiver.deliver(app, params);
            case "oppo":
                boolean delivered = PushService.deliver(app, "spt", content);
                DoorJobCommands.android(java.time.Duration.ZERO);
                return delivered;
            default:
                throw new IllegalArgumentException("no push service of maker " + push.getString("maker"));
        }
    }

    /**
     * Opens the newest notification a person could open (one with a content intent: the engine's
     * foreground notification has none), as a tap does: an auto-cancel one goes away; returns
     * its title.
     */
    public static String openNotification() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification newest = null;
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getNotification().contentIntent != null
                    && (newest == null || posted.getPostTime() >= newest.getPostTime())) {
                newest = posted;
            }
        }
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(newest.getTag(), newest.getId());
        }
        newest.getNotification().contentIntent.send();
        return String.valueOf(newest.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
