/*
 * Drives the advertising components through UniAppHost: a splash ad given a user id and channel,
 * home and door ads sized from rpx, and a video over the page when a door opens. The tests set
 * TTAdSdk's serviceUnreachable switch and read back its config. Events a splash reports are
 * collected in a list and compared in order. TTAdManagerHolder's static state is reset before each
 * test and the switch after it, so no test sees another's load.
 */
package com.nordaro.advertisement;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.nordaro.advertisement.config.TTAdManagerHolder;
import com.nordaro.advertisement.utils.UIUtils;

import host.UniAppHost;

import io.dcloud.feature.uniapp.ui.component.UniComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final UniAppHost host = UniAppHost.start();
    private final List<String> events = new ArrayList<>();

    /** The holder's state lives for the process; each test starts as a fresh app would. */
    @Before
    public void freshProcess() throws Exception {
        // sInit goes back to false and adManager to null, as a new process would have them. The
        // names must match the holder's private static fields, or getDeclaredField throws.
        for (String name : new String[] {"sInit", "adManager"}) {
            Field field = TTAdManagerHolder.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("sInit") ? (Object) false : null);
        }
    }

    @After
    public void serviceBack() {
        // The switch is static, so it is restored after every test, including one that fails.
        TTAdSdk.serviceUnreachable = false;
    }

    private FrameLayout splash() throws Exception {
        SplashAd splash = (SplashAd) host.instance("SplashAd");
        // Each event name is appended, so the lists below check both which events came and their
        // order.
        splash.setEventListener((c, event) -> events.add(event));
        // The user id 10086 and channel huawei given here are read back from the mediation config
        // below.
        host.call("SplashAd.data {\"userId\":10086,\"channel\":\"huawei\"}");
        return splash.getHostView();
    }

    @Test
    public void splashShowsForTheSegmentUntilSkipped() throws Exception {
        FrameLayout view = splash();

        MediationConfigUserInfoForSegment segment =
                TTAdSdk.getConfig().getMediationConfig().getMediationConfigUserInfoForSegment();
        // Joining both values lets one assertion show which of the two differs.
        assertEquals("10086/huawei", segment.getUserId() + "/" + segment.getChannel());
        DisplayMetrics screen = UIUtils.getWindowDisplay(host.page());
        ViewGroup.LayoutParams ad = view.getChildAt(0).getLayoutParams();
        // The ad view, the first child, must take the full window size that
        // UIUtils.getWindowDisplay reports.
        assertEquals(screen.widthPixels + "x" + screen.heightPixels, ad.width + "x" + ad.height);
        assertEquals(Arrays.asList("onSplashLoadSuccess"), events);

        // Closing through the host adds onSplashAdClose after the load event.
        host.call("host.ads.close");
        assertEquals(Arrays.asList("onSplashLoadSuccess", "onSplashAdClose"), events);
    }

    @Test
    public void splashLoadErrorClosesIt() throws Exception {
        // With the service unreachable the load fails, no ad view is added and only the close
        // event is reported.
        TTAdSdk.serviceUnreachable = true;
        FrameLayout view = splash();

        assertEquals(0, view.getChildCount());
        assertEquals(Arrays.asList("onSplashAdClose"), events);
    }

    @Test
    public void homeAndDoorAdsFillTheirSizeUntilDestroyed() throws Exception {
        for (String name : new String[] {"HomeAd", "DoorAd"}) {
            host.call("host.create " + name);
            // Each ad is created by name, then reached through the instance the host keeps under
            // that name.
            FrameLayout view = (FrameLayout) ((UniComponent<?>) host.instance(name)).getHostView();
            TextView ad = (TextView) view.getChildAt(0);
            // 700x350 rpx on the 320 px wide test screen at density 1.
            assertEquals("AD 299x149", ad.getText() + " " + ad.getLayoutParams().width + "x" + ad.getLayoutParams().height);

            // Destroying removes the ad view and leaves the container empty.
            host.call(name + ".destroy");
            assertEquals(0, view.getChildCount());
        }
    }

    @Test
    public void openDoorShowsTheVideoOverThePageUntilClosed() throws Exception {
        // The page's content frame, where the video is expected as the last child while it is
        // open.
        ViewGroup page = host.page().findViewById(android.R.id.content);
        host.call("AdModel.openDoor");

        View ad = page.getChildAt(page.getChildCount() - 1);
        assertEquals("AD", ((TextView) ad).getText().toString());
        // A MATCH_PARENT width shows the video spans the page, unlike the rpx-sized ads.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().width);

        host.call("host.ads.close");
        // After closing, the host's container is the last child again, so the video view has been
        // removed.
        assertEquals(host.container(), page.getChildAt(page.getChildCount() - 1));
    }
}
