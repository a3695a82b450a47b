/*
 * Receives the results WeChat returns to the app. `onCreate` passes the launching intent to
 * `IWXAPI.handleIntent`, which calls `onReq` or `onResp`. Each handler dispatches the object
 * through `FeatureMessageDispatcher`, where a pay module's listener can pick it up. In
 * multi-process mode, each handler also sends a local broadcast holding the object as a bundle
 * under `result`. The activity then closes itself.
 */
package com.nordaro.yshapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.ProcessMediator;
import io.dcloud.common.DHInterface.FeatureMessageDispatcher;
import io.dcloud.common.DHInterface.IReflectAble;

public abstract class AbsWXPayCallbackActivity extends Activity implements IWXAPIEventHandler, IReflectAble {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions from creating the API or handling the intent are printed and swallowed;
        // neither handler then runs.
        try {
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        FeatureMessageDispatcher.dispatchMessage(baseReq);
        if (ProcessMediator.isMultiProcess) {
            Intent intent = new Intent();
            String action = "mediator_process_result_action";
            if (baseReq instanceof PayReq) {
                PayReq resp = (PayReq) baseReq;
                // Appending the prepay ID lets a receiver listen for one order only; for example,
                // a prepay ID `wx1` gives action `mediator_process_result_actionwx1`.
                action = action + resp.prepayId;
            }
            intent.setAction(action);
            Bundle bundle = new Bundle();
            // `style` tells the receiver whether the bundle holds a request or a response.
            bundle.putString("style","BaseReq");
            baseReq.toBundle(bundle);
            intent.putExtra("result", bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            int type = baseReq.getType();
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        FeatureMessageDispatcher.dispatchMessage(baseResp);
        if (ProcessMediator.isMultiProcess) {
            Intent intent = new Intent();
            String action = "mediator_process_result_action";
            if (baseResp instanceof PayResp) {
                PayResp resp = (PayResp) baseResp;
                action = action + resp.prepayId;
            }
            intent.setAction(action);
            Bundle bundle = new Bundle();
            bundle.putString("style","BaseResp");

            baseResp.toBundle(bundle);
            intent.putExtra("result", bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            int type = baseResp.getType();
        }
        // Zero animation IDs make the activity close without a visible transition.
        overridePendingTransition(0, 0);
        finish();
    }

}
