/*
 * Starts and stops vendor push registration on the device, choosing one SDK by the ROM family that
 * SystemParm reports and doing nothing on any other ROM. In the vivo and OPPO branches, the SDK
 * callbacks pass the registration id to postPushToken, which sends it to the backend through
 * bindPush and only logs the outcome. The Huawei, Meizu and Xiaomi branches here do not call
 * postPushToken. One lazily built shared instance also holds the current TokenConfig, a list of
 * submitted configs that clearToken empties under obj2, and a logout status.
 */
package com.nordaro.doordusdk.xpush.config;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.coloros.mcssdk.callback.PushAdapter;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.systemrom.RomFactory;
import com.jalnelix.sdk.systemrom.SystemParm;
import com.jalnelix.utils.Utils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.TokenResult;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.nordaro.doordusdk.JalneLixSDKUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class XPush {

    private static final int TRY_SUBMIT_DELAY = 5 * 1000;
    private static final String XPUSH_TAG = "XPush";

    /**
     * Created on the first call to instance(); every later call returns that same object.
     */
    private static XPush xPush;
    private RequstLogoutStatus requstLogoutStatus = RequstLogoutStatus.none;

    public Object obj1 = new Object();
    public Object obj2 = new Object();
    String TAG = getClass().getSimpleName();

    private TokenConfig mTokenConfig;//当前token配置
    /**
     * clearToken empties this list while holding obj2.
     */
    private ArrayList<TokenConfig> mSubmitTokenList;//保持与之进行过交互的所有XPush集合

    private XPush() {
        mTokenConfig = null;
        mSubmitTokenList = new ArrayList<>();
    }

    public static XPush instance() {
        if (xPush == null) {
            xPush = new XPush();
        }
        return xPush;
    }

    //将token推送给服务端绑定
    public void postPushToken(Context context, String token) {
        // TextUtils.isEmpty is true for both null and "", so neither case reaches bindPush.
        if (TextUtils.isEmpty(token)) {
            Log.e("Xpush", "push_token is null");
            return;
        }
        Log.e(TAG, "postPushToken pushId:" + token);
        // The result arrives through the callback. Neither branch retries or updates a field, so a
        // failed bind shows only in the log.
        JalneLixSDKUtil.getJalnelixAPIManager().bindPush(token, new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String result) {
                Log.e("Xpush", "推送token提交成功");
            }

            @Override
            public void onFailure(CustomerThrowable error) {
                Log.e("Xpush", "推送token提交失败:" + error.toString());
            }
        });
    }

    /**
     * 启动Xpush推送服务
     *
     * @param context
     */
    public void startXPushService(final Context context) {
        // Exactly one branch runs per call, chosen by the ROM family. Calling the method again
        // runs the vendor registration again.
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {//华为手机，初始化推送
            Log.i("xpush", "华为推送服务启动");
            // The cast requires the passed context to be the Application object itself; an
            // Activity context would throw ClassCastException here.
            HMSAgent.init((Application) context);
            // The token request runs 500 ms after init, on the Timer's background thread. Its
            // handler only logs the result code, so no Huawei token is posted from here.
            Timer timerGetHuaweiToken = new Timer();
            timerGetHuaweiToken.schedule(new TimerTask() {
                @Override
                public void run() {
                    //请求获取token
                    HMSAgent.Push.getToken(new GetTokenHandler() {
                        @Override
                        public void onResult(int rst, final TokenResult response) {
                            Log.e(TAG, "get token: end" + rst);
                        }
                    });
                }
            }, 500);


        } else if (romFactory == RomFactory.MEIZU) {//魅族手机服务启动
            Log.i("xpush", "MEIZU推送服务启动");
            // Registration is posted to the main looper, so it runs on the main thread later
            // instead of inline.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PushManager.register(context, "MEIZU_APP_ID_PLACEHOLDER", "MEIZU_APP_KEY_PLACEHOLDER");
                }
            });
        } else if (romFactory == RomFactory.MIUI) {//小米手机服务启动
            Log.i("xpush", "小米推送服务启动");
            // Any exception from registration or logger setup is caught and logged with the device
            // model and SDK level, so the caller continues normally.
            try {
                MiPushClient.registerPush(context, "MIUI_APP_ID_PLACEHOLDER", "MIUI_APP_KEY_PLACEHOLDER");
                // Sends the Xiaomi SDK's own log output to the Android debug log under XPUSH_TAG,
                // and ignores any tag the SDK supplies.
                Logger.setLogger(context, new LoggerInterface() {
                            @Override
                            public void setTag(String tag) {
                            }
                            @Override
                            public void log(String content, Throwable t) {
                                Log.d(XPUSH_TAG, content, t);
                            }

                            @Override
                            public void log(String content) {
                                Log.d(XPUSH_TAG, content);
                            }
                        }
                );
                // The reg id is read straight after registerPush and is only logged, not posted.
                String xiaomiToken = MiPushClient.getRegId(context);
                Log.e(TAG, "startXPushService: regId = " + xiaomiToken);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("xpush", "小米推送启动出现了问题，机型：" + Build.MODEL +
                        "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE);
            }
        } else if (romFactory == RomFactory.VIVO) {//vivo手机服务启动
            final PushClient client = PushClient.getInstance(context);
            // When the vivo client reports no support, registration is skipped and only a log line
            // is written.
            if (client.isSupport()) {
                Log.e(TAG, "startXPushService: VIVO手机推送服务启动");
                client.initialize();
                // Every state change posts the current reg id, whatever the state code i is;
                // postPushToken then drops it if it is empty.
                client.turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        Log.e(TAG, "onStateChanged: vivo " + i);

                        Log.e(TAG, "onStateChanged: " + client.getRegId());
                        postPushToken(context, client.getRegId());
                    }
                });
            } else {
                Log.e(TAG, "startXPushService: 该vivo手机不支持消息推送服务");
            }


        } else if (romFactory == RomFactory.OPPO) {//oppo手机服务启动
            // The application context is used for both the support check and the registration, so
            // the callback keeps that context rather than the caller's.
            final Context finalCtx = context.getApplicationContext();
            if (com.coloros.mcssdk.PushManager.isSupportPush(finalCtx)) {
                Log.e(TAG, "startXPushService: Oppo开启推送服务");
                com.coloros.mcssdk.PushManager.getInstance().register(finalCtx, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER", new PushAdapter() {
                    @Override
                    public void onRegister(int i, String s) {
                        super.onRegister(i, s);
                        Log.e(TAG, "onRegister: i = " + i + ", s = " + s);
                        // Only result code 0 posts the token; any other code is just logged.
                        if (i == 0) {
                            postPushToken(finalCtx, s);//将oppo token推送到服务端绑定
                        }
                    }
                });
            } else {
                Log.e(TAG, "startXPushService: Oppo不支持推送服务");
            }
        } else {
            // Any other ROM gets no push service. This return is the method's last statement
            // either way.
            Log.i("xpush", "杂牌手机不启动Xpush推送服务");
            return;
        }
    }

    /**
     * 停止推送服务
     *
     * @param context
     */
    public void stopXpush(Context context) {
        // Uses the same ROM switch as startXPushService, so a stop reaches the same SDK that was
        // started.
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {//华为手机，停止推送
            Log.i("xpush", "停止华为推送服务");
            // Deletes the Huawei token saved in XPushPre; if none was saved, the getter returns
            // null and that null is passed on.
            HMSAgent.Push.deleteToken(XPushPre.instance(context).getHuaWeiToken());
        } else if (romFactory == RomFactory.MEIZU) {//魅族手机，停止推送
            Log.i("xpush", "停止MEIZU推送服务");
            // The Meizu id and key are read through Utils.getConfigString using the XPushConfig
            // key names, not the literal values passed at registration.
            PushManager.unRegister(context, Utils.getConfigString(context, XPushConfig.MEIZU_APP_ID),
                    Utils.getConfigString(context, XPushConfig.MEIZU_APP_KEY));
        } else if (romFactory == RomFactory.MIUI) {//小米手机，停止推送
            MiPushClient.unregisterPush(context);
        } else if (romFactory == RomFactory.VIVO) {
            // The vivo callback only logs, whatever state code it receives.
            PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    Log.e(TAG, "停止vivo推送---》》");
                }
            });
        } else if (romFactory == RomFactory.OPPO) {
            // OPPO unregisters only when the device reports push support; otherwise it just logs.
            if (com.coloros.mcssdk.PushManager.isSupportPush(context.getApplicationContext())) {
                Log.e(TAG, "startXPushService: Oppo开启推送服务");
                com.coloros.mcssdk.PushManager.getInstance().unRegister();//取消注册推送
            } else {
                Log.e(TAG, "startXPushService: Oppo不支持推送服务");
            }

        } else {
            Log.i("xpush", "杂牌手机不启动Xpush推送服务");
            return;
        }
    }


    /**
     * 设置别名
     *
     * @param context
     * @param phone
     */
    public void setAlias(Context context, String phone) {
        // Only the Xiaomi SDK receives the alias; on any other ROM the value is just logged.
        if (SystemParm.instance().getRomFactory() == RomFactory.MIUI) {
            MiPushClient.setAlias(context, phone, null);
        }
        Log.e(XPUSH_TAG, "alias=" + phone);
    }

    /**
     * 清除所有的推送信息
     */
    public void clearToken() {
        // Holding obj2 keeps the clear from interleaving with other code synchronized on that
        // lock. mTokenConfig is left unchanged.
        synchronized (obj2) {
            mSubmitTokenList.clear();
        }
    }

    public RequstLogoutStatus getRequstLogoutStatus() {
        return requstLogoutStatus;
    }


    public TokenConfig getmTokenConfig() {
        return mTokenConfig;
    }

    public void setmTokenConfig(TokenConfig mTokenConfig) {
        this.mTokenConfig = mTokenConfig;
    }
}
