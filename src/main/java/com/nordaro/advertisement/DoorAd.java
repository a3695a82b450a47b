/*
 * Uni component that hosts a native express ad in a plain FrameLayout, creating it once layout
 * finishes with a fixed slot code id and a 700 by 350 size, and releasing it in destroy, which JS
 * can also call.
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

public class DoorAd extends UniComponent<FrameLayout> {
    public DoorAd(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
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
        nativeExpressAd = new NativeExpressAd(getHostView(),getContext(),"964582273", 700f, 350f);
    }

    @UniJSMethod()
    @Override
    public void destroy() {
        // Requires onFinishLayout to have run first, since the helper field stays null until then.
        nativeExpressAd.destroy();
        super.destroy();
    }
}
