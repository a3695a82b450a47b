package com.jalnelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip.IncomingListener;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;

import engine.EngineStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SipEngineTest {

    private JalneLixSipRuntime runtime;
    /**
     * Filled by OnRegistrationSuccess; the tests read it only after startEngine has idled the main
     * looper.
     */
    private final List<SipProfile> registered = new ArrayList<>();

    @Before
    public void startEngine() {
        JalnelixSDKManager.initSDK(RuntimeEnvironment.getApplication());
        LoginInfo.SipInfoData sipInfo = new LoginInfo.SipInfoData("8001", "secret", "127.0.0.1");
        sipInfo.tcpPort = "5070";
        SipInfoManager.getInstance().save(new LoginInfo().setSdkInfo(sipInfo));

        // As the phone service starts it: the runtime builds SipSDKManager, which creates the
        // engine and asks SipRegisterReceiver to register the login's account.
        runtime = JalneLixSipRuntime.get();
        runtime.startRuntimeIfNeed();
        // Added after the start call, so registered only sees successes delivered after this
        // point, such as those that run when the main looper is idled below.
        runtime.getSipService().addRegistrationListener(new JalneLixPhoneContract.RegistrationListener() {
            public void OnRegistrationCleared(SipProfile profile) {}
            public void OnRegistrationFailed(SipProfile profile, int code, String reason) {}
            public void OnRegistrationProgress(SipProfile profile) {}
            public void OnRegistrationSuccess(SipProfile profile) {
                registered.add(profile);
            }
        });
        // Runs the tasks queued on the main looper, so work posted during start has happened
        // before any test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopEngine() {
        runtime.onDestroy();
    }

    @Test
    public void engineRegistersTheLoginAccount() {
        assertEquals(1, registered.size());
        assertEquals("8001", registered.get(0).username);
        // The expected domain joins the saved host and tcpPort with a colon.
        assertEquals("127.0.0.1:5070", registered.get(0).domain);
        assertEquals(RegisterState.success, runtime.getSipService().getRegisterState());
        assertTrue(runtime.getSipService().ProfileIsRegistered());
    }

    @Test
    public void savedLoginKeepsItsPrimaryPortBesideASlavePort() {
        // Saves a second login over the one startEngine stored, this time with a slave port of
        // 5080.
        LoginInfo.SipInfoData sipInfo = new LoginInfo.SipInfoData("8001", "secret", "127.0.0.1");
        sipInfo.tcpPort = "5070";
        sipInfo.tcpPortSlave = "5080";
        SipInfoManager.getInstance().save(new LoginInfo().setSdkInfo(sipInfo));
        // As the next start of the app reads it back.
        assertEquals("5070", new SipInfoManager(JalnelixSDKManager.getApp()).getLoginInfo().getSdkInfo().tcpPort);
    }

    @Test
    public void doorCallArrivesAsNewCallAndEndsWhenTheDoorHangsUp() {
        final List<CallState> states = new ArrayList<>();
        JalneLixPhoneContract.InCallStateListener listener = new JalneLixPhoneContract.InCallStateListener() {
            public void OnCallStateChange(Context context, long handle, Call call, CallState state) {
                states.add(state);
            }
            public void OnMediaStreamReady(Call call, StreamType type) {}
            public void OnDtmfMessageLListner(Call call, String key) {}
            public void OnPushCallStateChange(Context context, CallState state) {}
        };
        // Registered through a static method, so the test removes it once the call has ended.
        IncomingListener.addCallStateListener(listener);

        // Brings in a call from caller id 1000001; the main looper is idled before the call is
        // read from JalneLixPhoneCallInfo.
        assertTrue(EngineStandIn.ringFrom("1000001"));
        shadowOf(Looper.getMainLooper()).idle();
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        assertEquals("1000001", call.GetCallerId());
        // Right after arrival the call is still in NewCall, the state numbered 0.
        assertEquals(CallState.NewCall, call.GetCallState());

        assertTrue(EngineStandIn.hangUpFromDoor());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last recorded state is checked: when the caller hangs up first, the call ends
        // as Cancel, number 1, not as Hangup.
        assertEquals(CallState.Cancel, states.get(states.size() - 1));
        // Ending the call clears the shared call info and marks the service's call as finished.
        assertNull(JalneLixPhoneCallInfo.getInstance().getCall());
        assertTrue(runtime.getSipService().isCallFinish());
        IncomingListener.removeCallStateListener(listener);
    }
}
