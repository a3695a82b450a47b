package com.nordaro.doordusdk.xpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.nordaro.doordusdk.JalneLixSDKUtil;
import com.nordaro.doordusdk.ResponseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.UniAppHost;
import platform.PlatformServer;
import vendorpush.PushCloud;

/**
 * Login starts the push service of the phone's maker, whose token is bound at the platform; other
 * phones keep to MQTT; a message reaching a maker's receiver is handled as the receiver says.
 */
@RunWith(RobolectricTestRunner.class)
public class XPushTest {
    /**
     * User number given to JalneLixSDKUtil on every login, so each test logs in as the same user.
     */
    private static final String PHONE = "13800000001";
    /** The SDK keeps its platform address for the process, so one platform serves every test. */
    private static boolean platformStarted;

    private UniAppHost host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        host = UniAppHost.start();
        app = RuntimeEnvironment.getApplication();
        if (!platformStarted) {
            host.call("host.platform");
            platformStarted = true;
        }
    }

    @Test
    public void xiaomiPhoneBindsTheAliasOfItsRegId() throws Exception {
        assertBoundOn("xiaomi", "{\"manufacturer\":\"Xiaomi\",\"brand\":\"Xiaomi\",\"props\":{\"ro.miui.ui.version.name\":\"V140\"}}");
    }

    @Test
    public void logoutStopsTheMakersPush() throws Exception {
        assertBoundOn("xiaomi", "{\"manufacturer\":\"Xiaomi\",\"brand\":\"Xiaomi\",\"props\":{\"ro.miui.ui.version.name\":\"V140\"}}");
        final ResponseEntity<?>[] answer = new ResponseEntity<?>[1];
        JalneLixSDKUtil.loginOut(entity -> answer[0] = entity);
        // Idles at most 100 times 50 ms and leaves early once the answer arrives; with no answer
        // the next line fails on null.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            host.idle(50);
        }
        assertTrue(answer[0].getFlag());
        // After logout the maker's receiver must not take the message, so host.push answers FALSE.
        assertEquals(Boolean.FALSE, host.call("host.push {\"maker\":\"xiaomi\",\"content\":\"{}\"}"));
    }

    @Test
    public void huaweiPhoneBindsTheTokenItsReceiverGets() throws Exception {
        assertBoundOn("huawei", "{\"manufacturer\":\"HUAWEI\",\"brand\":\"HUAWEI\",\"props\":{\"ro.build.version.emui\":\"EmotionUI_12.0.0\"}}");
    }

    @Test
    public void meizuPhoneBindsThePushIdOfItsRegisterStatus() throws Exception {
        assertBoundOn("meizu", "{\"manufacturer\":\"Meizu\",\"brand\":\"meizu\",\"props\":{\"ro.build.display.id\":\"Flyme 10.0.1A\"}}");
    }

    @Test
    public void vivoPhoneWithPushAppBindsItsRegId() throws Exception {
        assertBoundOn("vivo", "{\"manufacturer\":\"vivo\",\"brand\":\"vivo\",\"props\":{\"ro.vivo.os.version\":\"13\"},\"packages\":[\"com.vivo.pushservice\"]}");
    }

    @Test
    public void oppoPhoneWithPushAppBindsItsRegisterId() throws Exception {
        assertBoundOn("oppo", "{\"manufacturer\":\"OPPO\",\"brand\":\"OPPO\",\"props\":{\"ro.build.version.opporom\":\"V13\"},\"packages\":[\"com.coloros.mcs\"]}");
    }

    @Test
    public void phoneOfNoListedMakerKeepsToMqtt() throws Exception {
        // bindPush records build up across tests on the shared platform, so only the count from
        // before this login is compared.
        int bound = PlatformServer.recorded("bindPush").size();
        host.call("host.phone {\"manufacturer\":\"Google\",\"brand\":\"google\",\"model\":\"Pixel 8\"}");
        login();
        // A second of idling gives a late bind time to show up before the count is checked.
        host.idle(1000);
        assertEquals(bound, PlatformServer.recorded("bindPush").size());
    }

    @Test
    public void meizuNotificationShowsWithTheAppsVibrationAndOpensToItsCommand() throws Exception {
        // No brand is given here, so the maker must be found from the manufacturer and the display
        // id property alone.
        host.call("host.phone {\"manufacturer\":\"Meizu\",\"props\":{\"ro.build.display.id\":\"Flyme 10.0.1A\"}}");
        login();
        host.idle(300);
        // The content field is itself a JSON string, escaped once more inside the command's JSON;
        // its cmd and transactionID reappear in the click log below.
        assertEquals(Boolean.TRUE, host.call("host.push {\"maker\":\"meizu\",\"title\":\"Door\",\"text\":\"Main gate is calling\","
                + "\"content\":\"{\\\"cmd\\\":\\\"call\\\",\\\"transactionID\\\":\\\"call-1\\\"}\"}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // Android reads the pattern as a delay, then alternating vibrate and pause times in ms:
        // wait 100, vibrate 1000, pause 100, and so on, giving three one-second buzzes.
        assertTrue(Arrays.equals(new long[]{100, 1000, 100, 1000, 100, 1000},
                manager.getNotificationChannel(shown.getChannelId()).getVibrationPattern()));
        host.call("host.openNotification");
        assertTrue(logged("onNotificationClicked cmd[call] transactionID[call-1] title[null]"));
    }

    @Test
    public void pushNotificationOpensBesideTheEnginesForegroundNotification() throws Exception {
        host.call("host.grant {}");
        host.call("host.phone {\"manufacturer\":\"Meizu\",\"brand\":\"meizu\",\"props\":{\"ro.build.display.id\":\"Flyme 9\"}}");
        login();
        host.call("JalneLixSDK.startJalneLixEngine {}");
        host.call("host.engine");
        host.call("host.push {\"maker\":\"meizu\",\"title\":\"Parcel\",\"text\":\"A parcel for 101\","
                + "\"content\":\"{\\\"cmd\\\":\\\"notice\\\",\\\"transactionID\\\":\\\"n-77\\\"}\"}");
        // host.openNotification answers the title of the notification it opened, which shows the
        // push one was chosen and not the engine's foreground notification.
        assertEquals("Parcel", host.call("host.openNotification"));
        assertTrue(logged("onNotificationClicked cmd[notice] transactionID[n-77]"));
    }

    /** Logs in on that phone; the maker's service gets the app, and its token reaches the platform. */
    private void assertBoundOn(String maker, String phone) throws Exception {
        int bound = PlatformServer.recorded("bindPush").size();
        host.call("host.phone " + phone);
        login();
        // Waits up to 5 s of real time, idling 100 ms at a time, for a new bindPush record.
        long end = System.currentTimeMillis() + 5000;
        while (PlatformServer.recorded("bindPush").size() == bound && System.currentTimeMillis() < end) {
            host.idle(100);
        }
        List<Map<String, String>> binds = PlatformServer.recorded("bindPush");
        assertTrue("bound", binds.size() > bound);
        // The newest record is this login's bind, since older ones from earlier tests stay in the
        // list.
        assertEquals(PushCloud.tokenOf(app, maker), binds.get(binds.size() - 1).get("deviceToken"));
    }

    /** The login path of the JalneLixSDK module: the SDK set up with the phone, then loginSDK. */
    private void login() throws Exception {
        final ResponseEntity<?>[] answer = new ResponseEntity<?>[1];
        // Built only for its effect of setting the SDK up with the app and phone; the instance is
        // not kept.
        new JalneLixSDKUtil(app, PHONE);
        JalneLixSDKUtil.loginSDK(entity -> answer[0] = entity);
        long end = System.currentTimeMillis() + 5000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            host.idle(50);
        }
        // Fails here, not with a null pointer, when login gives no answer within 5 s or answers a
        // false flag.
        assertTrue(answer[0] != null && answer[0].getFlag());
    }

    private static boolean logged(String text) {
        // Searches every message Robolectric captured from android.util.Log for the text as a
        // substring.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
