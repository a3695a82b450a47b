package host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import io.dcloud.feature.uniapp.ui.component.UniComponent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host lines for the ads: the ad service's reachability, placing a component on the page, the
 * page's views, and a person closing an ad shown.
 * <pre>
 * host.ads {"unreachable":true}   sets the ad SDK stand-in's switch; answers its state and segment
 * host.create HomeAd              places the component on the page; answers its view tree
 * host.views                      answers the page's view tree
 * host.ads.close                  taps the topmost ad a person can close (splash skip, full-screen close)
 * </pre>
 */
final class AdCommands {
    private AdCommands() {
    }

    static void register(Map<String, UniAppHost.Command> commands) {
        commands.put("host.ads", AdCommands::ads);
        commands.put("host.create", (host, name) -> {
            View view = ((UniComponent<?>) host.instance(name)).getHostView();
            host.idle(0);
            return tree(view);
        });
        commands.put("host.views", (host, json) -> tree(host.page().findViewById(android.R.id.content)));
        commands.put("host.ads.close", (host, json) -> close(host.page().findViewById(android.R.id.content)));
    }

    private static Object ads(UniAppHost host, String json) {
        if (json != null && !json.isEmpty()) {
            TTAdSdk.serviceUnreachable = JSON.parseObject(json).getBooleanValue("unreachable");
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("unreachable", TTAdSdk.serviceUnreachable);
        TTAdConfig config = TTAdSdk.getConfig();
        MediationConfigUserInfoForSegment segment = config == null ? null
                : config.getMediationConfig().getMediationConfigUserInfoForSegment();
        if (segment != null) {
            state.put("userId", segment.getUserId());
            state.put("channel", segment.getChannel());
        }
        return state;
    }

    /** A view tree in brief, e.g. FrameLayout[TextView:AD 299x149]. */
    private static String tree(View view) {
        StringBuilder s = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            s.append(':').append(((TextView) view).getText());
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && (lp.width >= 0 || lp.height >= 0)) {
            s.append(' ').append(lp.width).append('x').append(lp.height);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            s.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                s.append(i > 0 ? ", " : "").append(tree(group.getChildAt(i)));
            }
            s.append(']');
        }
        return s.toString();
    }

    /** Taps the topmost ad placeholder that a person can close; answers whether there was one. */
    private static boolean close(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (close(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return view instanceof TextView && "AD".contentEquals(((TextView) view).getText())
                && view.hasOnClickListeners() && view.performClick();
    }
}
