/*
 * Starts a WeChat Pay request from a JSON string and reports the result to a JS callback. `pay`
 * parses the order fields and creates an `IWXAPI` for the given app ID. If WeChat is not
 * installed, it answers at once with code 999. Otherwise it registers the app, sends a `PayReq`
 * and subscribes a listener to `FeatureMessageDispatcher`. The listener waits for a `BaseResp`
 * dispatched from the WeChat callback activity, hands it to `executePayCallbackMsg` and
 * unsubscribes. The answer goes through the single stored callback field.
 */
package com.nordaro.payment.wechatPay;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.common.DHInterface.FeatureMessageDispatcher;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class WechatPay extends UniModule {
    /**
     * Holds only the latest caller's callback; each `pay` call overwrites it, and the pending
     * response answers whichever callback is stored when it arrives.
     */
    private UniJSCallback uniJSCallback;

    @UniJSMethod(uiThread = true)
    public void pay(String json, UniJSCallback _uniJSCallback) throws JSONException {
        this.uniJSCallback = _uniJSCallback;
        // The string must be a JSON object. A key it lacks leaves the matching `PayReq` field
        // null.
        Map<String, String> map = (Map<String, String>) JSON.parse(json);

        this.api = WXAPIFactory.createWXAPI(mUniSDKInstance.getContext(), map.get("appId"), true);
        if(!api.isWXAppInstalled()){
            Map<String, Object> data1 = new HashMap();
            // The code is an Integer, not a String, and no `info` is sent.
            data1.put("code", 999);
            _uniJSCallback.invoke(data1);
            return;
        }
        this.api.registerApp(map.get("appId"));
        this.api.getWXAppSupportAPI();

        PayReq req = new PayReq();

        req.appId = map.get("appId");
        req.partnerId = map.get("partnerId");
        req.prepayId = map.get("prepayId");//预支付交易号
        req.packageValue = map.get("packageValue");
        req.nonceStr= map.get("nonceStr");
        req.timeStamp= map.get("timeStamp");
        req.sign= map.get("sign");
        req.signType = map.get("signType");
        // `sendReq` only hands the request to WeChat; the outcome arrives later through the
        // dispatcher listener registered next.
        this.api.sendReq(req);

        //注册订阅
        FeatureMessageDispatcher.registerListener(sPayCallbackMessageListener);
    }

    FeatureMessageDispatcher.MessageListener sPayCallbackMessageListener = new FeatureMessageDispatcher.MessageListener() {
        @Override
        public void onReceiver(Object msg) {
            // Messages that are not a `BaseResp` are ignored, and the listener stays registered.
            if (msg instanceof BaseResp) {
                BaseResp baseResp = (BaseResp) msg;
                executePayCallbackMsg(baseResp);
                //移除回调通知
                FeatureMessageDispatcher.unregisterListener(sPayCallbackMessageListener);
            }
        }
    };
    private IWXAPI api;

    /**
     * Builds `info` as a single-quoted text form of every bundle entry. For example, entries `a`=1
     * and `b`=x give `{'a':'1','b':'x'}`. It sends this with the raw `errCode` as `code`.
     */
    void executePayCallbackMsg(BaseResp baseResp) {
        if (baseResp != null) {
            int errCode = baseResp.errCode;
            StringBuffer buffer = new StringBuffer();
            buffer.append("{");

            Bundle bundle = new Bundle();
            baseResp.toBundle(bundle);
            Set<String> bundleKeys = bundle.keySet();
            if (bundleKeys != null) {
                String[] tempKeys = new String[bundleKeys.size()];
                bundleKeys.toArray(tempKeys);
                for (int i = 0; i < tempKeys.length; i++) {
                    String tempKey = tempKeys[i];
                    buffer.append("'").append(tempKey).append("':'").append(bundle.get(tempKey)).append("'");
                    // Adds a comma after every entry except the last, so a bundle with no entries
                    // yields `{}`.
                    if (tempKeys.length - 1 != i) {
                        buffer.append(",");
                    }
                }
            }
            buffer.append("}");

            Map<String, Object> wxPayData = new HashMap<>();
            wxPayData.put("code", errCode);
            wxPayData.put("info", buffer.toString());
            uniJSCallback.invoke(wxPayData);
        }
    }
}
