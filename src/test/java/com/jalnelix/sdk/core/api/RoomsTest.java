package com.jalnelix.sdk.core.api;

import static org.junit.Assert.assertEquals;

import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.model.Room;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    @Test
    public void roomsAndKeys() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<Room> rooms = Sdk.call(api::getRoomList);
        assertEquals(2, rooms.size());
    }
}
