/*
 * Uni component that places a native express ad in its own FrameLayout host view after layout
 * completes, using a fixed slot code id and a 700 by 350 size; destroy, also callable from JS,
 * frees the ad before the component.
 */
package com.nordaro.advertisement;

import android.content.Context;
import android.widget.FrameLayout;

import com.nordaro.advertisement.utils.NativeExpressAd;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

public class HomeAd extends UniComponent<FrameLayout> {
    public HomeAd(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }
    private NativeExpressAd nativeExpressAd;

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected void onFinishLayout() {
        super.onFinishLayout();
        nativeExpressAd = new NativeExpressAd(getHostView(),getContext(),"964582297",700f,350f);
    }

    @UniJSMethod()
    @Override
    public void destroy() {
        // Depends on onFinishLayout having created the helper; until then the field is null.
        nativeExpressAd.destroy();
        super.destroy();
    }
}
