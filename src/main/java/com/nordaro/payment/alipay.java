/*
 * Runs an Alipay payment for a uni-app JS call and answers the JS callback with the outcome. `pay`
 * starts a worker thread that calls `PayTask.payV2` and waits for it. The worker then packs the
 * raw result map and the caller's callback into one `Message` and posts it to `mHandler`. The
 * handler turns the result into a small `code`/`info` map through `PayResult` and invokes the
 * callback once per payment.
 */
package com.nordaro.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class alipay extends UniModule {

    /**
     * Tag for payment messages; `handleMessage` switches on `msg.what` to pick the branch.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    //支付宝支付
    @UniJSMethod(uiThread = true)
    public void pay(final String orderInfo, final UniJSCallback callBack) throws JSONException {
        // `payV2` blocks until the Alipay flow ends, so it runs on its own thread rather than the
        // UI thread this method is called on.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //构造PayTask对象
                PayTask alipay = new PayTask((Activity) mUniSDKInstance.getContext());
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The callback travels inside the message with its own result, so each `pay` call
                // is answered through the callback it was given, even if calls overlap.
                Map objs = new HashMap();
                objs.put("payResult", result);
                objs.put("callback", callBack);
                msg.obj = objs;
                mHandler.sendMessage(msg);
            }
        };

        //在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument `Handler` constructor binds to the `Looper` of the thread that creates the
     * module instance, which is where `handleMessage` runs.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Map result = null;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map map = (Map) msg.obj;
                    UniJSCallback callback = (UniJSCallback) map.get("callback");

                    Map<String, String> returnData = new HashMap();

                    result = (Map) map.get("payResult");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        returnData.put("code", "success");
                        returnData.put("info", resultInfo);
                    } else {
                        // A failed payment carries only `code`; no `info` entry is added.
                        returnData.put("code", "error");
                    }

                    callback.invoke(returnData);
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，不做处理
                    } else {
                        // 其他状态值则为授权失败
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
}
