package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Intent;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;
import com.huawei.hms.support.api.push.TokenResult;

import vendorpush.PushCloud;

/**
 * Stand-in for Huawei's HMS agent (served by no registry; the real one talks to Huawei's push
 * service, here {@link PushCloud}). A token request is answered at once, and the token reaches the
 * app's {@link PushReceiver} through the broadcast HMS sends to the receiver the app declares.
 */
public final class HMSAgent {
    public static final int AGENT_NOT_INIT = -1000;
    static final String MAKER = "huawei";
    private static Application app;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        app = application;
        return true;
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (app == null) {
                handler.onResult(AGENT_NOT_INIT, null);
                return;
            }
            String token = PushCloud.register(app, MAKER);
            handler.onResult(0, new TokenResult());
            app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(app.getPackageName())
                    .putExtra(PushReceiver.TOKEN, token));
        }

        public static void deleteToken(String token) {
            PushCloud.unregister(token);
        }
    }
}
