package vendorpush;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the phone makers' push servers (Xiaomi, Huawei, Meizu, vivo, OPPO), which can't be
 * reached from here. A server issues a token for an app on a device, and brings messages only to a
 * token it has issued and not yet forgotten.
 */
public final class PushCloud {
    private static final Set<String> live = Collections.synchronizedSet(new HashSet<String>());

    private PushCloud() {
    }

    /** Registers the app of this device with the maker's server and returns its token. */
    public static String register(Context context, String maker) {
        String token = tokenOf(context, maker);
        live.add(token);
        return token;
    }

    public static void unregister(String token) {
        if (token != null) {
            live.remove(token);
        }
    }

    /** Whether the maker's server would bring a message to this app on this device. */
    public static boolean reaches(Context context, String maker) {
        return live.contains(tokenOf(context, maker));
    }

    /** The token the maker's server issues: a hash of the package name, the device's ANDROID_ID and the maker. */
    public static String tokenOf(Context context, String maker) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + "/" + device + "/" + maker;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
