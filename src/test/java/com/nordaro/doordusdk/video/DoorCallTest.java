package com.nordaro.doordusdk.video;

import android.content.Intent;

import com.nordaro.doordusdk.CallPhoneBoradcast;
import com.valsaza.voip.sipenginev2.CallState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import host.UniAppHost;
import platform.Broker;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door calls through the host, as the example runs them: the platform stand-in and its broker, a
 * logged-in user whose engine JalneLixSDK started, a door ringing room 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorCallTest {
    /**
     * Door 7001 is the id the appOpen check expects, and 90007001 is the same door's SIP number,
     * which the outgoing call dials at the end.
     */
    private static final String RING = "host.door.ring {\"roomId\":\"1001\",\"doorId\":\"7001\","
            + "\"doorGuid\":\"gate-31-main\",\"doorName\":\"Main gate\",\"doorSipNo\":\"90007001\"}";

    private UniAppHost host;

    /**
     * The SDK keeps its login, server address and engine in statics that outlive a Robolectric
     * test, so the call jobs run in order in one test, on one platform and engine.
     */
    @Test
    public void doorCallsFromRingToHangupAndTheOutgoingCall() throws Exception {
        host = UniAppHost.start();
        // Everything after the start runs in try, so the platform and broker are stopped whether
        // or not an assertion fails.
        try {
            host.call("host.platform {}");
            // This grants camera, microphone and storage, which the call screen asks for before it
            // shows.
            host.call("host.grant {}");
            host.call("JalneLixSDK.loginSDK {\"phone\":\"13800000001\"}");
            host.call("JalneLixSDK.startJalneLixEngine {}");

            // The door rings: the incoming screen with the caller's picture from the storage.
            Map<String, Object> rung = call(RING);
            assertEquals("IncomingWaitFragment", rung.get("screen"));
            assertEquals("caller's picture", rung.get("avatar"));
            // Each answer lists only the states broadcast since the previous answer, so every
            // check sees just its own step.
            assertTrue(((List<?>) rung.get("states")).contains("PushInconnimg"));

            // Accepting calls the door back; once it answers, the door's video screen.
            Map<String, Object> accepted = call("host.screen.press {\"button\":\"accept\"}");
            assertEquals("DoorIncomingVideoFragment", accepted.get("screen"));
            // The speaker is on once the video screen shows, so the next press switches it to off.
            assertEquals("on", accepted.get("speaker"));

            // Speaker and microphone switch off, their images with them.
            assertEquals("off", call("host.screen.press {\"button\":\"speaker\"}").get("speaker"));
            assertEquals("off", call("host.screen.press {\"button\":\"mic\"}").get("mic"));

            // Opening the door from the call reaches the platform.
            call("host.screen.press {\"button\":\"open\"}");
            List<Map<String, String>> opened = PlatformServer.recorded("appOpen");
            // Exactly one appOpen request is expected for a single press of the open button.
            assertEquals(1, opened.size());
            assertEquals("7001", opened.get(0).get("doorId"));

            // Hanging up ends the call and closes the screen.
            Map<String, Object> hungUp = call("host.screen.press {\"button\":\"hangup\"}");
            // "closed" means no call screen is left open.
            assertEquals("closed", hungUp.get("screen"));
            assertTrue(((List<?>) hungUp.get("states")).contains("Hangup"));

            // The door gives up ringing (PushHangUp), or hangs up a call in progress (Hangup).
            call(RING);
            // The door withdraws the ring before anyone accepts, so the state is PushHangUp, not
            // Hangup.
            Map<String, Object> withdrawn = call("host.door.hangup");
            assertEquals("closed", withdrawn.get("screen"));
            assertTrue(((List<?>) withdrawn.get("states")).contains("PushHangUp"));
            call(RING);
            // The call is accepted first, so this hangup ends a live call.
            call("host.screen.press {\"button\":\"accept\"}");
            Map<String, Object> ended = call("host.door.hangup");
            assertEquals("closed", ended.get("screen"));
            assertTrue(((List<?>) ended.get("states")).contains("Hangup"));

            // The outgoing call reaches the engine, shows the wait screen and hangs up from there.
            Map<String, Object> made = call("host.call.make {\"sipNo\":\"90007001\",\"roomId\":\"1001\","
                    + "\"doorId\":\"7001\",\"doorName\":\"Main gate\"}");
            assertEquals("GoWaitFragment", made.get("screen"));
            assertTrue(((List<?>) made.get("states")).contains("NewCall"));
            // On the wait screen, hangup finds that screen's own hangup button.
            assertEquals("closed", call("host.screen.press {\"button\":\"hangup\"}").get("screen"));
        } finally {
            PlatformServer.stop();
            Broker.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String line) throws Exception {
        // Door and screen lines answer a map of states, screen and button images.
        return (Map<String, Object>) host.call(line);
    }

    @Test
    public void broadcastsWithoutIncomingStateOpenNothing() {
        CallPhoneBoradcast receiver = new CallPhoneBoradcast();
        // The intent carries no call_state extra at all.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.jalnelix.call.state"));
        // This state is other than an incoming call.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("com.jalnelix.call.state")
                .putExtra("call_state", CallState.Answered.IntgerValue()));
        // Neither broadcast may start the call screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
