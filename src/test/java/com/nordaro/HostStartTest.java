/*
 * Checks that the Robolectric application is the package's own Application class, with package
 * name com.nordaro.yshapp and a label taken from app_name. Also checks that a WechatPay.pay line
 * sent through UniAppHost answers with code 999.
 */
package com.nordaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.ms.jalneLixSDK.R;

import host.UniAppHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostStartTest {
    @Test
    public void applicationStartsFromTheManifestWithItsResources() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.nordaro.yshapp", app.getPackageName());
        // The label's resource id comes from the app package's R, while the label text is compared
        // with the module's R.string.app_name, so both must give the same string.
        assertEquals(com.nordaro.yshapp.R.string.app_name, info.labelRes);
        assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(info).toString());
    }

    @Test
    public void moduleCallReachesItsCallback() throws Exception {
        Object answer = UniAppHost.start().call("WechatPay.pay {\"appId\":\"wx01\",\"prepayId\":\"p1\"}");
        assertEquals(999, ((Map<?, ?>) answer).get("code"));
    }
}
