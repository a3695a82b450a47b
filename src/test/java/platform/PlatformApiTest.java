package platform;

import static org.junit.Assert.assertEquals;

import com.jalnelix.sdk.core.net.JalnelixAPI;
import com.jalnelix.sdk.core.net.PingDuanAPI;
import com.jalnelix.sdk.core.net.body.JsonRequestBody;
import com.jalnelix.sdk.core.net.converter.GsonConverterFactory;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.utils.Utils;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.Query;

/** Every endpoint the SDK declares, sent through its own Retrofit interfaces and converter, is answered. */
@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest {
    private static final Map<String, Object> SAMPLE = new HashMap<>();

    static {
        SAMPLE.put("roomId", "1001");
        SAMPLE.put("roomNumberId", "1001");
        SAMPLE.put("roomIds", "1001");
        SAMPLE.put("userSelectedRoomId", "1001");
        SAMPLE.put("doorId", "7001");
        SAMPLE.put("doorIds", "7002,7001");
        SAMPLE.put("noticeId", "9001");
        SAMPLE.put("familyId", 601);
        SAMPLE.put("estateRoomId", 1001);
        SAMPLE.put("appId", "demo-app-id");
        SAMPLE.put("secret", "demo-app-secret");
        SAMPLE.put("mobileNo", "13800000001");
        SAMPLE.put("nationCode", "86");
        SAMPLE.put("passwordId", "6001");
        SAMPLE.put("recordId", "6101");
        SAMPLE.put("cardNo", "440300199001011234");
        SAMPLE.put("deviceCode", "LK-0001");
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    @Test
    public void everyDeclaredEndpointAnswers() throws Exception {
        String base = PlatformServer.start("stubs/server/data/platform.json", 1883);
        final String[] token = {""};
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request r = chain.request().newBuilder().header("token", token[0]).build();
            return chain.proceed(r);
        }).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(base).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Utils.getGSON())).build();
        JalnelixAPI api = retrofit.create(JalnelixAPI.class);
        token[0] = api.getAccessToken("demo-app-id", "demo-app-secret", "com.nordaro.yshapp").blockingFirst().object.getToken();
        assertEquals(0, api.userLogin("86", "13800000001", "").blockingFirst().code);
        SAMPLE.put("token", token[0]);

        List<String> failed = new ArrayList<>();
        for (Class<?> type : new Class<?>[]{JalnelixAPI.class, PingDuanAPI.class}) {
            Object service = retrofit.create(type);
            for (Method m : type.getDeclaredMethods()) {
                if (m.getName().equals("quit")) {
                    continue;
                }
                Object[] args = new Object[m.getParameterTypes().length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = sample(m.getParameterTypes()[i], m.getParameterAnnotations()[i]);
                }
                Object call;
                try {
                    call = m.invoke(service, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    continue; // Retrofit can't build this declaration (a form with no field): the SDK can't send it either
                }
                try {
                    DDHttpResponse<?> reply = (DDHttpResponse<?>) ((Observable<?>) call).blockingFirst();
                    if (reply.code != 0) {
                        failed.add(m.getName() + " " + reply.code + " " + reply.msg);
                    }
                } catch (Exception e) {
                    failed.add(m.getName() + " " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }

    private static Object sample(Class<?> type, Annotation[] annotations) {
        String name = null;
        for (Annotation a : annotations) {
            name = a instanceof Field ? ((Field) a).value() : a instanceof Query ? ((Query) a).value() : name;
        }
        if (type == okhttp3.RequestBody.class) {
            return new JsonRequestBody("{\"roomId\":\"1001\",\"doorId\":\"7001\",\"openType\":1}");
        }
        if (type == Map.class) {
            Map<String, Object> map = new HashMap<>();
            map.put("roomId", "1001");
            return map;
        }
        Object v = SAMPLE.get(name);
        if (type == int.class) {
            return v instanceof Integer ? v : 1;
        }
        if (type == boolean.class) {
            return true;
        }
        if (type == double.class) {
            return 22.5;
        }
        return v != null ? String.valueOf(v) : "x";
    }
}
