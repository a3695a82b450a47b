package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The platform stand-in's rules the SDK rests on: login gives a token, no session gives 1019, unknown ids are refused. */
public class PlatformServerTest {
    private String base;

    @Before
    public void setUp() throws IOException {
        base = PlatformServer.start("stubs/server/data/platform.json", 1883);
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    @Test
    public void loginByKnownPhoneMakesTheTokenWork() throws IOException {
        String token = login("13800000001");
        JsonObject keys = post("appsdk/door/key-package/list/v1", token, "{\"roomId\":\"1001\"}");
        assertEquals(0, keys.get("code").getAsInt());
        assertEquals(2, keys.getAsJsonObject("object").getAsJsonArray("records").size());
    }

    @Test
    public void callWithoutLoggedInTokenGets1019() throws IOException {
        JsonObject reply = post("appsdk/door/key-package/list/v1", "", "{\"roomId\":\"1001\"}");
        assertEquals(1019, reply.get("code").getAsInt());
    }

    @Test
    public void doorOfAnotherUsersRoomIsRefused() throws IOException {
        String token = login("13800000001");
        JsonObject reply = post("appsdk/door/key/open-the-door/v1", token, "{\"roomId\":\"1001\",\"doorId\":\"7101\"}");
        assertEquals(400, reply.get("code").getAsInt());
        assertTrue(PlatformServer.recorded("appOpen").isEmpty());
    }

    private String login(String phone) throws IOException {
        String token = post("appsdk/open-auth/token/get/v1", "",
                "{\"appId\":\"demo-app-id\",\"secret\":\"demo-app-secret\"}").getAsJsonObject("object").get("token").getAsString();
        JsonObject login = post("appsdk/user/login/v1", token, "{\"nationCode\":\"86\",\"mobileNo\":\"" + phone + "\"}");
        assertEquals(0, login.get("code").getAsInt());
        return token;
    }

    private JsonObject post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new String(PlatformServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
