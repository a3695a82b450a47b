/*
 * Calls the JalneLixSDK module as a page does, with command lines sent through UniAppHost whose
 * answers become fastjson objects with flag, msg and data. PlatformServer and its broker start
 * once for the class. Each test starts a new host pointed at the server and logs in as
 * 13800000005, so every test begins logged in. Tests cover logout, refused parameters, the key
 * list, app, password, offline and Bluetooth opening, call transfer, and the engine with its push
 * handling. A last test covers the one re-login after an expired login.
 */
package com.nordaro.doordusdk;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.modelv2.LoginInfo;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import host.UniAppHost;
import platform.Broker;
import platform.PlatformServer;
import platform.SdkSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The door jobs of the JalneLixSDK module as a page calls them through the host, against the
 * platform stand-in and its broker (started once), with the data file's user 13800000005 (room 3001).
 */
@RunWith(RobolectricTestRunner.class)
public class JalneLixSDKTest {
    /**
     * JSON member spliced into the argument objects of calls made for the logged-in user.
     */
    private static final String USER = "\"phone\":\"13800000005\"";
    private static String url;
    private UniAppHost host;

    @BeforeClass
    public static void startPlatform() throws Exception {
        // PlatformServer.start takes what Broker.start returns, so the broker is up before the
        // server.
        url = PlatformServer.start("stubs/server/data/platform.json", Broker.start());
    }

    @AfterClass
    public static void stopPlatform() throws Exception {
        // The server is stopped before the broker, the reverse of the start order.
        PlatformServer.stop();
        Broker.stop();
    }

    @Before
    public void login() throws Exception {
        host = UniAppHost.start();
        // Done before loginSDK so that the login goes to this class's server.
        SdkSetting.pointAt(host.page().getApplicationContext(), url);
        assertEquals("登录成功", call("JalneLixSDK.loginSDK {" + USER + "}").getString("msg"));
    }

    private JSONObject call(String line) throws Exception {
        // host.call returns whatever the module answered, and JSON.toJSON turns it into a
        // JSONObject so that getString and getBooleanValue work on it.
        return (JSONObject) JSON.toJSON(host.call(line));
    }

    @Test
    public void logsOut() throws Exception {
        JSONObject out = call("JalneLixSDK.loginOut");
        assertTrue(out.getBooleanValue("flag"));
        assertEquals("退出登录成功", out.getString("msg"));
    }

    @Test
    public void missingParameterIsRefused() throws Exception {
        // Each line leaves out a parameter its call needs, such as roomId for getKeyList, doorId
        // for openDoorAPP or SMScaptcha for setCallTransfer. Every one must be refused with the
        // same message.
        for (String line : Arrays.asList("JalneLixSDK.loginSDK {}", "JalneLixSDK.getKeyList {" + USER + "}",
                "JalneLixSDK.openDoorAPP {" + USER + ",\"roomId\":\"3001\"}", "JalneLixSDK.openDoorTOTP {" + USER + "}",
                "JalneLixSDK.setCallTransfer {\"roomId\":\"3001\"," + USER + "}")) {
            JSONObject answer = call(line);
            assertFalse(answer.getBooleanValue("flag"));
            assertEquals("参数不正确", answer.getString("msg"));
        }
    }

    @Test
    public void keyListHoldsTheRoomsDoors() throws Exception {
        JSONObject keys = call("JalneLixSDK.getKeyList {" + USER + ",\"roomId\":\"3001\"}");
        assertTrue(keys.getBooleanValue("flag"));
        // Doors come back in the server's order for room 3001: 7201 first, then 7202.
        assertEquals("7201", keys.getJSONArray("data").getJSONObject(0).getString("door_id"));
        assertEquals("7202", keys.getJSONArray("data").getJSONObject(1).getString("door_id"));
    }

    @Test
    public void opensAKnownDoorAndTheServerRefusesAnUnknownOne() throws Exception {
        assertEquals("APP开门成功", call("JalneLixSDK.openDoorAPP {" + USER + ",\"roomId\":\"3001\",\"doorId\":\"7201\"}").getString("msg"));
        // The server's record of app openings, whose last entry belongs to the call just made.
        List<java.util.Map<String, String>> opened = PlatformServer.recorded("appOpen");
        assertEquals("7201", opened.get(opened.size() - 1).get("doorId"));
        // 7001 is not a door of room 3001, so the server refuses it, and its reason follows the
        // module's message after the colon.
        JSONObject refused = call("JalneLixSDK.openDoorAPP {" + USER + ",\"roomId\":\"3001\",\"doorId\":\"7001\"}");
        assertFalse(refused.getBooleanValue("flag"));
        assertEquals("APP开门失败:unknown door 7001", refused.getString("msg"));
    }

    @Test
    public void passwordForOpeningWithoutKey() throws Exception {
        JSONObject answer = call("JalneLixSDK.openDoorMM {" + USER + ",\"roomId\":\"3001\"}");
        // Only the form of the password is checked: six digits.
        assertTrue(answer.getJSONObject("data").getString("password").matches("\\d{6}"));
    }

    @Test
    public void offlinePasswordHasTheLengthAsked() throws Exception {
        // token is the shared secret, length the number of digits and time the period in seconds,
        // and the answer must have six digits.
        JSONObject answer = call("JalneLixSDK.openDoorTOTP {" + USER + ",\"token\":\"JBSWY3DPEHPK3PXP\",\"length\":\"6\",\"time\":\"30\"}");
        assertEquals("无网开门成功", answer.getString("msg"));
        assertTrue(answer.getString("data").matches("\\d{6}"));
    }

    @Test
    public void bluetoothOpeningAsksPermissionThenBluetoothThenAdvertisesUntilClosed() throws Exception {
        String open = "JalneLixSDK.openDoorLy {" + USER + ",\"depId\":\"33\"}";
        // The same call gets three answers as the host changes state: no permission first, then
        // Bluetooth off, then success.
        assertEquals("请先授权", call(open).getString("msg"));
        call("host.permissions {\"grant\":true}");
        assertEquals("蓝牙未打开", call(open).getString("msg"));
        call("host.bluetooth {\"on\":true}");
        assertEquals("调用蓝牙开门成功", call(open).getString("msg"));
        JSONObject phone = call("host.bluetooth");
        assertTrue(phone.getBooleanValue("advertising"));
        // The manufacturer id in the advertisement, as the host reports it.
        assertEquals(14497, phone.getIntValue("maker"));
        // closeDoorLy never calls back: called as the host calls it, without waiting for an answer.
        ((JalneLixSDK) host.instance("JalneLixSDK")).closeDoorLy("{" + USER + "}", data -> {
            throw new AssertionError("answered " + data);
        });
        assertFalse(call("host.bluetooth").getBooleanValue("advertising"));
    }

    @Test
    public void callTransferToAPhone() throws Exception {
        // The access list is passed as an array, and JalneLixSDKUtil keeps it where
        // getAccessMcList reads it back.
        host.call("JalneLixSDK.setAccessMcList [\"90007201\"]");
        assertEquals(Arrays.asList("90007201"), JalneLixSDKUtil.getAccessMcList());
        // The code goes to the transfer phone first, and the server record checked below shows it
        // was sent to mobileNo 13900000009.
        assertTrue(call("JalneLixSDK.sendCodeWithTransfer {\"roomId\":\"3001\",\"phone\":\"13900000009\"}").getBooleanValue("flag"));
        // With the SMS captcha the transfer is set, and data lists the phones that calls are moved
        // to.
        JSONObject set = call("JalneLixSDK.setCallTransfer {\"roomId\":\"3001\",\"phone\":\"13900000009\",\"SMScaptcha\":\"482913\"}");
        assertEquals(Arrays.asList("13900000009"), set.getJSONArray("data"));
        List<java.util.Map<String, String>> sent = PlatformServer.recorded("sendCodeWithTransfer");
        assertEquals("13900000009", sent.get(sent.size() - 1).get("mobileNo"));
    }

    @Test
    public void engineStartsOncePermissionsAreGranted() throws Exception {
        // Without permissions the engine does not start. The flag answers true before the engine
        // runs and false once it has started.
        assertEquals("权限未开启", call("JalneLixSDK.startJalneLixEngine {}").getString("msg"));
        assertTrue(call("JalneLixSDK.getStartJalneLixEngine {}").getBooleanValue("flag"));
        // Granting permissions lets the waiting start go on. The host then reports the SIP result,
        // the MQTT connection and the topics for room 3001 and user 505.
        call("host.permissions {\"grant\":true}");
        JSONObject engine = call("host.engine");
        assertEquals("success", engine.getString("sip"));
        assertTrue(engine.getBooleanValue("mqtt"));
        assertEquals(Arrays.asList("room/3001", "user/505"), engine.getJSONArray("topics"));
        assertFalse(call("JalneLixSDK.getStartJalneLixEngine {}").getBooleanValue("flag"));

        // The phone subscribes 2 s after it connects; then the platform's push without data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The broker address comes from the login's SDK info, the same one the phone connected to.
        LoginInfo.SipInfoData broker = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();
        MqttClient platform = new MqttClient("tcp://" + broker.getMqttHost() + ":" + broker.getMqttPort(),
                "platform", new MemoryPersistence());
        platform.connect();
        // A push on the user's topic with cmd auth_expires and no data.
        platform.publish("user/505", new MqttMessage("{\"cmd\":\"auth_expires\",\"title\":\"Rooms\"}".getBytes("UTF-8")));
        platform.disconnect();
        long end = System.currentTimeMillis() + 5000;
        // Polled for up to five seconds, with the host idling between checks, because delivery
        // through the broker is not immediate.
        while (!handled() && System.currentTimeMillis() < end) {
            host.idle(50);
        }
        // Handled on the main looper, whose idling would have thrown a failure of the handling.
        assertTrue(handled());
    }

    @Test
    public void refusedPermissionsLeaveTheEngineStopped() throws Exception {
        // The start waits for permissions. Refusing them answers with a toast, leaves the flag
        // false and leaves no media API.
        call("JalneLixSDK.startJalneLixEngine {}");
        assertEquals("没有足够的权限开启视频，将无法接听视频", call("host.permissions {\"grant\":false}").getString("toast"));
        assertFalse(call("JalneLixSDK.getStartJalneLixEngine {}").getBooleanValue("flag"));
        assertNull(JalneLixSDKUtil.getIJalnelixMediaApi());
        // A call to a door before the engine started places none.
        JalneLixSDKUtil.makeCall("90007201", "3001", "7201", "Gate");
    }

    /**
     * True once any log line kept so far contains the text logged when a push is handled.
     */
    private static boolean handled() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (String.valueOf(item.msg).contains("收到业务消息推送")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void expiredLoginLogsInAgainAndRepeatsTheCall() throws Exception {
        // A new process: its one re-login is still to come.
        Field once = JalneLixSDKUtil.class.getDeclaredField("reLoginFlag");
        once.setAccessible(true);
        once.set(null, true);
        // Logins counted before the expiry, so the assertion below can require exactly one more.
        int logins = PlatformServer.recorded("userLogin").size();
        host.call("host.platform.expire");
        assertTrue(call("JalneLixSDK.getKeyList {" + USER + ",\"roomId\":\"3001\"}").getBooleanValue("flag"));
        // Exactly one extra userLogin: the expired call led to one re-login, then was repeated and
        // succeeded.
        assertEquals(logins + 1, PlatformServer.recorded("userLogin").size());
        // That re-login is used up: a second expiry is answered as a failure.
        host.call("host.platform.expire");
        // Once reLoginFlag is used up, the same call after a second expiry answers with flag
        // false.
        assertFalse(call("JalneLixSDK.getKeyList {" + USER + ",\"roomId\":\"3001\"}").getBooleanValue("flag"));
    }
}
