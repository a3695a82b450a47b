/*
 * Plays the WeChat side of a pay: install registers com.tencent.mm with the signature and
 * meta-data the open SDK checks, and answer takes the next recorded activity start aimed at
 * WeChat, builds a PayResp echoing its prepay id and ext data, sends it through MMessageActV2 as
 * from WeChat's package, and starts the entry activity that send launched.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the WeChat app on the phone (not to be had here): {@code host.install.wechat} installs
 * package com.tencent.mm as the open SDK checks it (WeChat's signing certificate, the SDK version and
 * pay entry in its meta-data); {@code host.wechat.answer {"errCode":0}} answers the pay request the
 * SDK sent it, the way WeChat does: a PayResp bundle sent through the SDK's own channel to the app's
 * wxapi.WXPayEntryActivity, which the host then starts.
 */
public class WechatHost {
    static final String PACKAGE = "com.tencent.mm";
    static final String PAY_ENTRY = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";

    /** {@code host.install.wechat}: WeChat installed on the phone. */
    public static Object install(UniAppHost host, String json) throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature((String) cert.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName(PACKAGE, PAY_ENTRY));
        return PACKAGE;
    }

    /** {@code host.wechat.answer {"errCode":..,"errStr":..}}: WeChat ends the pay it was asked for. */
    public static Object answer(UniAppHost host, String json) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent request;
        do {
            request = shadowOf(app).getNextStartedActivity();
            if (request == null) {
                throw new IllegalStateException("WeChat was sent no pay request");
            }
        } while (request.getComponent() == null || !PACKAGE.equals(request.getComponent().getPackageName()));
        PayReq req = new PayReq();
        req.fromBundle(request.getExtras());

        JSONObject given = json == null ? new JSONObject() : JSON.parseObject(json);
        PayResp resp = new PayResp();
        // An absent errCode reads as 0, which is the open SDK's ERR_OK.
        resp.errCode = given.getIntValue("errCode");
        resp.errStr = given.getString("errStr");
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");

        String appPackage = request.getStringExtra("_mmessage_appPackage");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = appPackage + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.bundle = bundle;
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        if (!MMessageActV2.send(wechat, args)) {
            throw new IllegalStateException("WeChat could not send its answer");
        }
        Intent delivered = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> entry = (Class<? extends Activity>) Class.forName(delivered.getComponent().getClassName());
        Robolectric.buildActivity(entry, delivered).setup();

        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("to", delivered.getComponent().flattenToShortString());
        sent.put("prepayId", resp.prepayId);
        sent.put("errCode", resp.errCode);
        return sent;
    }
}
