/*
 * Answers the host's door-job lines by driving Robolectric: a permission answer is handed to each
 * created UniModule, Bluetooth state and the last advertisement are read back from the shadow
 * adapter, and the engine check polls up to 10 s for MQTT and SIP registration. android() idles
 * the main looper, then plays the system's part for services: a recorded start creates the service
 * once and runs its start command, a recorded stop or a self-stop destroys it, and the rest are
 * set as the ActivityManager's running services.
 */
package host;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.TopicManager;

import io.dcloud.feature.uniapp.common.UniModule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host lines for the door jobs of JalneLixSDK: the person, the phone's system and the platform.
 * <pre>
 * host.permissions {"grant":true}   the person answers the app's pending permission request; the
 *                                   system grants (or refuses) and the runtime hands the result to
 *                                   the page's modules (onRequestPermissionsResult)
 * host.bluetooth {"on":true}        the person switches Bluetooth on (or off); answers the phone's
 *                                   Bluetooth: on, advertising, the advertised open-door data
 * host.bluetooth                    the same answer, the state as it is now
 * host.engine                       waits for the engine that startJalneLixEngine started: SIP
 *                                   registration state, MQTT connection and subscribed topics
 * host.platform.expire              the platform ends every login (its next call answers 1019)
 * </pre>
 * Under Robolectric a started or stopped service is only recorded: as Android would, the host
 * creates it, hands it each start, and destroys it once it is stopped or stopped itself.
 */
final class DoorJobCommands {
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private static Application servicesOf;

    private DoorJobCommands() {
    }

    static void register(Map<String, UniAppHost.Command> commands) {
        commands.put("host.permissions", DoorJobCommands::permissions);
        commands.put("host.bluetooth", DoorJobCommands::bluetooth);
        commands.put("host.engine", DoorJobCommands::engine);
        commands.put("host.platform.expire", (host, json) -> {
            PlatformServer.expireLogins();
            return "expired";
        });
    }

    private static Object permissions(UniAppHost host, String json) {
        boolean grant = json == null || JSON.parseObject(json).getBooleanValue("grant");
        ShadowActivity.PermissionsRequest asked = shadowOf(host.page()).getLastRequestedPermission();
        if (asked == null) {
            return "nothing asked";
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        ShadowToast.reset();
        for (Object made : host.created()) {
            if (made instanceof UniModule) {
                ((UniModule) made).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put(grant ? "granted" : "refused", asked.requestedPermissions);
        answer.put("toast", ShadowToast.getTextOfLatestToast());
        return answer;
    }

    private static Object bluetooth(UniAppHost host, String json) throws Exception {
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        if (json != null) {
            adapter.setState(JSON.parseObject(json).getBooleanValue("on") ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
        }
        android(Duration.ZERO);
        JSONObject answer = new JSONObject(true);
        answer.put("on", BluetoothAdapter.getDefaultAdapter().isEnabled());
        ShadowBluetoothLeAdvertiser advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser() == null
                ? null : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
        answer.put("advertising", advertiser != null && advertiser.getAdvertisementRequestCount() > 0);
        AdvertiseData data = advertiser == null ? null : advertiser.getLastAdvertisingData();
        if (answer.getBooleanValue("advertising") && data != null) {
            answer.put("name", BluetoothAdapter.getDefaultAdapter().getName());
            byte[] bytes = data.getManufacturerSpecificData().valueAt(0);
            answer.put("maker", data.getManufacturerSpecificData().keyAt(0));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            answer.put("data", hex.toString());
        }
        return answer;
    }

    private static Object engine(UniAppHost host, String json) throws Exception {
        BooleanSupplier mqtt = () -> JalneLixPhoneService.isReady() && JalneLixPhoneService.instance().getMqttPushControlCenter() != null
                && JalneLixPhoneService.instance().getMqttPushControlCenter().isConnect();
        CallCommands.waitFor(() -> mqtt.getAsBoolean() && JalneLixSipRuntime.getServiceInternal() != null
                && JalneLixSipRuntime.getServiceInternal().ProfileIsRegistered(), 10000);
        JSONObject answer = new JSONObject(true);
        answer.put("service", JalneLixPhoneService.isReady());
        answer.put("sip", JalneLixSipRuntime.getServiceInternal() == null ? null
                : String.valueOf(JalneLixSipRuntime.getServiceInternal().getRegisterState()));
        answer.put("mqtt", mqtt.getAsBoolean());
        answer.put("topics", TopicManager.instance().getTopics());
        return answer;
    }

    /** Runs the main looper (fake time forward by step) and does Android's part with started services. */
    static void android(Duration step) {
        shadowOf(Looper.getMainLooper()).idleFor(step);
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            services.clear();
            servicesOf = app;
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            String name = started.getComponent() != null ? started.getComponent().getClassName()
                    : app.getPackageManager().resolveService(started, 0).serviceInfo.name;
            ServiceController<? extends Service> service = services.get(name);
            // Unlike Android, which calls onStartCommand again on a service already running, a
            // start of the phone service is dropped here when the SDK reports it ready and this
            // host did not create it.
            if (service == null && name.equals(JalneLixPhoneService.class.getName()) && JalneLixPhoneService.isReady()) {
                continue; // the SDK keeps its one phone service for the process: already running
            }
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
            }
            // Each start is given flags 0 and start id 1, whereas Android numbers the starts of a
            // running service upward.
            service.withIntent(started).startCommand(0, 1);
        }
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            String name = stopped.getComponent().getClassName();
            if (services.containsKey(name)) {
                services.remove(name).destroy();
            }
        }
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                e.getValue().destroy();
                services.remove(e.getKey());
            } else {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = new ComponentName(app, e.getValue().get().getClass());
                running.add(info);
            }
        }
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(running);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
