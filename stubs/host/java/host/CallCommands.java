package host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.ms.jalneLixSDK.R;
import com.nordaro.doordusdk.JalneLixSDKUtil;
import com.nordaro.doordusdk.video.CallActivity;
import com.valsaza.voip.sipenginev2.CallState;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import engine.EngineStandIn;
import platform.OssServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host lines for door calls: the door's side, a person at the call screen, and the outgoing call.
 * Each answers the call states the SDK broadcast meanwhile and the screen shown after it.
 * <pre>
 * host.door.ring {"roomId":"1001","doorId":"7001","doorGuid":"gate-31-main","doorName":"Main gate","doorSipNo":"90007001"}
 *     the door rings the room: it puts its camera picture in the platform's storage and sends the
 *     platform's incoming-call message to the room's topic ("topic", default "room/" + roomId)
 * host.door.hangup          the door hangs up: its live call ends, or an unanswered ring is withdrawn
 * host.screen.press {"button":"accept"}   accept, hangup, open, speaker or mic, as a person taps it
 * host.screen               the screen after a moment (its figures refresh each second)
 * host.call.make {"sipNo":"90007001","roomId":"1001","doorId":"7001","doorName":"Main gate"}
 *     JalneLixSDKUtil.makeCall, as the app calls a door
 * host.grant                the person allows camera, microphone and storage
 * </pre>
 * Under Robolectric an Activity or Service that the code starts is only recorded; as Android
 * would, the host creates the call screen (CallActivity is singleTask: a second start goes to the
 * open one) and destroys it once it finishes; started services are run by DoorJobCommands.android.
 */
final class CallCommands {
    /** Fake time run per step while waiting: the call screen switches fragments after 1 s. */
    private static final Duration STEP = Duration.ofMillis(50);
    private static final long WAIT_MS = 8000;

    private static ActivityController<CallActivity> screen;
    private static final List<String> states = new ArrayList<>();
    private static BroadcastReceiver stateReceiver;
    private static JSONObject ringing;
    private static String ringId;

    private CallCommands() {
    }

    static void register(Map<String, UniAppHost.Command> commands) {
        commands.put("host.door.ring", CallCommands::ring);
        commands.put("host.door.hangup", CallCommands::doorHangup);
        commands.put("host.screen.press", CallCommands::press);
        commands.put("host.screen", CallCommands::look);
        commands.put("host.call.make", CallCommands::make);
        commands.put("host.grant", CallCommands::grant);
    }

    /** The person allows the camera, microphone and storage that the call screen asks for. */
    private static Object grant(UniAppHost host, String json) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        return permissions;
    }

    /** The call screen now open, or null. */
    static CallActivity screen() {
        return screen == null ? null : screen.get();
    }

    /** The fragment the call screen shows, "closed" when there is no screen. */
    static String shown() {
        if (screen == null) {
            return "closed";
        }
        Fragment fragment = screen.get().getSupportFragmentManager().findFragmentById(R.id.demo_call_fragment);
        return fragment == null ? "none" : fragment.getClass().getSimpleName();
    }

    private static Object ring(UniAppHost host, String json) throws Exception {
        listen();
        JSONObject door = JSON.parseObject(json);
        String roomId = door.getString("roomId");
        String topic = door.getString("topic") != null ? door.getString("topic") : "room/" + roomId;
        ringId = UUID.randomUUID().toString();
        // The door's camera picture, stored where the message says.
        String picture = "caller/" + door.getString("doorGuid") + "/" + ringId + ".png";
        OssServer.put("door-files/" + picture, picture(0xff2e7d32));

        JSONObject data = new JSONObject(true);
        data.put("incomingType", 1);
        data.put("appRoomID", roomId);
        data.put("doorID", door.getString("doorId"));
        data.put("doorGuid", door.getString("doorGuid"));
        data.put("doorName", door.getString("doorName"));
        data.put("doorSipNO", door.getString("doorSipNo"));
        data.put("callerImg", picture);
        // The room's do-not-disturb SIP numbers: none.
        data.put("disturbSip", new com.alibaba.fastjson.JSONArray());
        JSONObject message = new JSONObject(true);
        message.put("cmd", "makeCall");
        message.put("transactionID", ringId);
        message.put("expiredAt", String.valueOf(System.currentTimeMillis() / 1000 + 60));
        message.put("title", door.getString("doorName"));
        message.put("content", "Visitor at " + door.getString("doorName"));
        message.put("data", data);
        ringing = door;
        ringing.put("topic", topic);

        waitFor(() -> JalneLixPhoneService.isReady()
                && JalneLixPhoneService.instance().getMqttPushControlCenter().isConnect(), 30000);
        // The phone subscribes 2 s after it connects (MqttPushControlCenter): let that time pass.
        waitFor(() -> false, 1500);
        publish(topic, message);
        waitFor(() -> shown().equals("IncomingWaitFragment"));
        // The avatar arrives from the storage after the screen.
        waitFor(() -> avatarLoaded());
        return report();
    }

    private static Object doorHangup(UniAppHost host, String json) throws Exception {
        listen();
        if (!EngineStandIn.hangUpFromDoor() && ringing != null) {
            JSONObject message = new JSONObject(true);
            message.put("cmd", "hangUpCall");
            message.put("transactionID", ringId);
            JSONObject data = new JSONObject();
            data.put("toSipNO", "");
            message.put("data", data);
            publish(ringing.getString("topic"), message);
        }
        ringing = null;
        waitFor(() -> screen == null);
        return report();
    }

    private static Object press(UniAppHost host, String json) throws Exception {
        listen();
        String button = JSON.parseObject(json).getString("button");
        if (screen == null) {
            throw new IllegalStateException("no call screen to press " + button);
        }
        View view = find(screen.get(), button);
        if (view == null) {
            throw new IllegalStateException(shown() + " has no " + button + " button");
        }
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        if ("accept".equals(button)) {
            waitFor(() -> shown().endsWith("VideoFragment"));
        } else if ("hangup".equals(button)) {
            waitFor(() -> screen == null);
        } else if ("open".equals(button)) {
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
        } else {
            waitFor(() -> true);
        }
        Map<String, Object> answer = report();
        if (ShadowToast.shownToastCount() > toasts) {
            answer.put("toast", ShadowToast.getTextOfLatestToast());
        }
        return answer;
    }

    /** A person looks at the screen for a moment: the call time and link figures refresh each second. */
    private static Object look(UniAppHost host, String json) throws Exception {
        listen();
        waitFor(() -> false, 1000);
        return report();
    }

    private static Object make(UniAppHost host, String json) throws Exception {
        listen();
        JSONObject call = JSON.parseObject(json);
        // The media API exists once the engine started (JalneLixSDK.startJalneLixEngine).
        waitFor(() -> JalneLixSDKUtil.getIJalnelixMediaApi() != null
                && JalneLixSDKUtil.getIJalnelixMediaApi().getRegisterState() == RegisterState.success, 30000);
        JalneLixSDKUtil.makeCall(call.getString("sipNo"), call.getString("roomId"),
                call.getString("doorId"), call.getString("doorName"));
        waitFor(() -> shown().equals("GoWaitFragment"));
        return report();
    }

    /** The views a person taps, by the words the example uses. */
    private static View find(Activity activity, String button) {
        switch (button) {
            case "accept":
                return activity.findViewById(R.id.huhu_accept_call);
            case "hangup":
                for (int id : new int[]{R.id.huhu_hangup_call, R.id.video_hangup_call, R.id.wait_hangup_call}) {
                    View view = activity.findViewById(id);
                    if (view != null) {
                        return view;
                    }
                }
                return null;
            case "open":
                return activity.findViewById(R.id.open_btn);
            case "speaker":
                return activity.findViewById(R.id.video_sy);
            case "mic":
                return activity.findViewById(R.id.video_mkf);
            default:
                throw new IllegalArgumentException("unknown button " + button);
        }
    }

    /** The states broadcast since the last answer, and what the screen shows. */
    static Map<String, Object> report() {
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (states) {
            answer.put("states", new ArrayList<>(states));
            states.clear();
        }
        answer.put("screen", shown());
        if (screen != null) {
            Activity activity = screen.get();
            View speaker = activity.findViewById(R.id.video_sy);
            if (speaker != null) {
                answer.put("speaker", image(speaker, R.mipmap.video_sykq, R.mipmap.video_sygb));
                answer.put("mic", image(activity.findViewById(R.id.video_mkf), R.mipmap.video_mkfkq, R.mipmap.video_mkfgb));
                answer.put("callTime", text(activity, R.id.callTimeTv));
                answer.put("network", text(activity, R.id.video_data));
                answer.put("lostDelay", text(activity, R.id.lostDelayTextView));
                answer.put("bitrate", text(activity, R.id.bitrateInfoTextView));
            }
            if (activity.findViewById(R.id.iv_avatar) != null) {
                answer.put("avatar", avatarLoaded() ? "caller's picture" : "default");
            }
        }
        return answer;
    }

    private static String image(View button, int on, int off) {
        int id = shadowOf(button.getBackground()).getCreatedFromResId();
        return id == on ? "on" : id == off ? "off" : "?";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean avatarLoaded() {
        if (screen == null || screen.get().findViewById(R.id.iv_avatar) == null) {
            return false;
        }
        // IncomingWaitFragment scales the downloaded picture to 150x150.
        Drawable drawable = ((ImageView) screen.get().findViewById(R.id.iv_avatar)).getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 150;
    }

    /** Records the call states the SDK broadcasts, as CallPhoneBoradcast receives them. */
    private static void listen() {
        if (stateReceiver != null) {
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra("call_state", -1);
                synchronized (states) {
                    states.add(state == -1 ? "-" : CallState.fromInt(state).toString());
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.jalnelix.call.state");
        filter.addCategory(context.getPackageName());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        context.registerReceiver(stateReceiver, filter);
    }

    /**
     * Runs the main looper, in fake-time steps and with real time for other threads (MQTT, HTTP,
     * the receiver's timer), doing Android's part with the screen and the service, until done holds
     * or WAIT_MS have passed.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, WAIT_MS);
    }

    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            DoorJobCommands.android(STEP);
            screenActivity();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** What Android does with the call screen started meanwhile. */
    private static void screenActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).peekNextStartedActivity();
        if (started != null && started.getComponent() != null
                && CallActivity.class.getName().equals(started.getComponent().getClassName())) {
            shadowOf(app).getNextStartedActivity();
            if (screen != null) {
                screen.newIntent(started);
            } else {
                screen = Robolectric.buildActivity(CallActivity.class, started).setup();
            }
        }
        if (screen != null && screen.get().isFinishing()) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    /** The door's message through the platform's broker, to which the phone is subscribed. */
    private static void publish(String topic, JSONObject message) throws Exception {
        LoginInfo.SipInfoData broker = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();
        MqttClient door = new MqttClient("tcp://" + broker.getMqttHost() + ":" + broker.getMqttPort(),
                "door-" + UUID.randomUUID(), new MemoryPersistence());
        door.connect();
        door.publish(topic, new MqttMessage(message.toJSONString().getBytes("UTF-8")));
        door.disconnect();
        door.close();
    }

    /** A small picture of one colour, as the door's camera would store it. */
    private static byte[] picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
