/*
 * Runs calls through the Sdk helper after a login as 13800000001. A key list for an unknown room
 * must fail with the server's code 400. After PlatformServer.expireTokens, a key list for room
 * 1001 must still come back with door 7001. A room list asked for after quit must fail with 1019.
 */
package com.jalnelix.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.Room;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

/** The shared paths every call rests on: the API's error envelope, an expired token, a call while logged out. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
    @After
    public void tearDown() {
        // Stops the server that each test started through Sdk.login, so the next test can start it
        // again.
        PlatformServer.stop();
    }

    /**
     * Returns the code of the CustomerThrowable that Sdk.call throws. A call that answers instead
     * fails the test, so the return 0 after fail is never reached.
     */
    private static int failureCode(Sdk.Call<?> call) throws Exception {
        try {
            Sdk.call(call);
        } catch (CustomerThrowable t) {
            return t.getCode();
        }
        fail("no failure");
        return 0;
    }

    @Test
    public void unknownRoomGetsTheApisError() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        assertEquals(400, failureCode(cb -> api.getKeyList("2001", cb)));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallAnswered() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        PlatformServer.expireTokens();
        KeyListInfo keys = Sdk.<KeyListInfo>call(cb -> api.getKeyList("1001", cb));
        assertEquals("7001", keys.getList().get(0).getDoor_id());
    }

    @Test
    public void callAfterLogoutIsRefused() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        Sdk.call(api::quit);
        assertEquals(1019, failureCode(cb -> api.<List<Room>>getRoomList(cb)));
    }
}
