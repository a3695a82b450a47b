/*
 * Records start times for the MQTT connection, SIP registration and outgoing calls in static
 * fields. It forwards each SDK event to one optional listener, adding elapsed milliseconds to the
 * success, failure and call-end events. The start methods record the time even when no listener is
 * set, so a listener attached later still gets durations measured from the last start. The nested
 * pull request reads the same static timestamps and queries the phone service and SIP runtime for
 * live state, so callers can poll what the push events report.
 */
package com.jalnelix.sdk;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.ReportContact;
import com.jalnelix.sdk.vo.VideoSize;

/**
 * @description: sdk事件上报执行器
 */
public class ReportEventExecutor {

    /**
     * Wall-clock start times shared by the event methods and SdkStateRequestImpl; each stays 0
     * until its start method runs.
     */
    private static long mqttConnectStartTime;
    private static long sipRegisterStartTime;
    private static long makeCallStartTime;
    /**
     * Only one listener is held: setSdkEventListener replaces it, and passing null turns all
     * forwarding off.
     */
    private static ReportContact.OnSdkEventListener sSdkEventListener;

    public static void onMqttConnectStart() {
        mqttConnectStartTime = System.currentTimeMillis();
        if (sSdkEventListener != null) {
            sSdkEventListener.onMqttConnectStart();
        }
    }

    public static void onMqttConnectSuccess() {
        if (sSdkEventListener != null) {
            long currentTime = System.currentTimeMillis();
            // Example: a start recorded at 1000 and a success at 1450 reports 450 ms.
            long totalTime = currentTime - mqttConnectStartTime;
            sSdkEventListener.onMqttConnectSuccess(totalTime);
        }
    }

    public static void onMqttConnectFailed() {
        if (sSdkEventListener != null) {
            long currentTime = System.currentTimeMillis();
            long totalTime = currentTime - mqttConnectStartTime;
            sSdkEventListener.onMqttConnectFailed(totalTime);
        }
    }

    public static void onSipRegisterStart() {
        sipRegisterStartTime = System.currentTimeMillis();
        if (sSdkEventListener != null) {
            sSdkEventListener.onSipRegisterStart();
        }
    }

    /**
     * Passes no duration and leaves sipRegisterStartTime unchanged.
     */
    public static void onSipRegisterClear() {
        if (sSdkEventListener != null) {
            sSdkEventListener.onSipRegisterClear();
        }
    }

    public static void onSipRegisterSuccess() {
        if (sSdkEventListener != null) {
            long currentTime = System.currentTimeMillis();
            long totalTime = currentTime - sipRegisterStartTime;
            sSdkEventListener.onSipRegisterSuccess(totalTime);
        }
    }

    public static void onSipRegisterFailure() {
        if (sSdkEventListener != null) {
            long currentTime = System.currentTimeMillis();
            long totalTime = currentTime - sipRegisterStartTime;
            sSdkEventListener.onSipRegisterFailure(totalTime);
        }
    }

    public static void onNetworkChange(boolean status) {
        if (sSdkEventListener != null) {
            sSdkEventListener.onNetworkChange(status);
        }
    }

    public static void onCallPushStart(String source, String content) {
        if (sSdkEventListener != null) {
            sSdkEventListener.onCallPush(source, content);
        }
    }

    public static void onCallAnswer() {
        if (sSdkEventListener != null) {
            sSdkEventListener.onCallAnswer();
        }
    }

    public static void onCallMake(String tag) {
        makeCallStartTime = System.currentTimeMillis();
        if (sSdkEventListener != null) {
            sSdkEventListener.onCallMake(tag);
        }
    }

    public static void onCallMediaStreamReady(int type) {
        if (sSdkEventListener != null) {
            sSdkEventListener.onCallMediaStreamReady(type);
        }
    }

    public static void onCallRefreshVideo(VideoSize videoSize) {
        if (sSdkEventListener != null) {
            sSdkEventListener.onCallRefreshVideo(videoSize);
        }
    }

    public static void onCallEnd(Call mCall, CallState state) {
        if (sSdkEventListener != null) {
            // A value of 0 means no call has started since the last end, so the listener gets -1
            // rather than the time since the epoch; for example, a start at 2000 and an end at
            // 9500 gives 7500.
            long occursTime = makeCallStartTime == 0 ? -1 : System.currentTimeMillis() - makeCallStartTime;
            sSdkEventListener.onCallEnd(occursTime, mCall, state);
            // The reset is inside the listener check, so it runs only when a listener received the
            // event; after it, the next onCallEnd reports -1 unless onCallMake runs again.
            makeCallStartTime = 0;
        }
    }

    public static void onMqttMessage(String tag, String message) {
        if (sSdkEventListener != null) {
            sSdkEventListener.onMqttMessage(tag, message);
        }
    }

    /**
     * Each call returns a new view with no state of its own; its answers come from the shared
     * statics and the live services at query time.
     */
    public static ReportContact.OnSDKStatePullRequest createRequest() {
        return new SdkStateRequestImpl();
    }

    public static void setSdkEventListener(ReportContact.OnSdkEventListener listener) {
        sSdkEventListener = listener;
    }

    private static class SdkStateRequestImpl implements ReportContact.OnSDKStatePullRequest {

        @Override
        public boolean isMqttConnect() {
            // isReady is checked first, so instance() is reached only when the service is ready,
            // and the control center is null-checked before isConnect is called.
            return JalneLixPhoneService.isReady()
                    && (
                    JalneLixPhoneService.instance().getMqttPushControlCenter() != null
                            && JalneLixPhoneService.instance().getMqttPushControlCenter().isConnect()
            );
        }

        @Override
        public long getMqttStartConnectTime() {
            // Raw epoch milliseconds, not a duration; 0 means no connect has started.
            return mqttConnectStartTime;
        }

        @Override
        public boolean isSipCreate() {
            return JalneLixPhoneService.isReady() && JalneLixPhoneService.instance().sipCreator.isCreateSip();
        }

        @Override
        public long getSipStartRegisterTime() {
            return sipRegisterStartTime;
        }

        @Override
        public RegisterState getSipRegister() {
            // Unlike the two checks above, this method and isCalling go straight to the SIP
            // runtime without testing isReady.
            return JalneLixSipRuntime.getServiceInternal().getRegisterState();
        }

        @Override
        public boolean isCalling() {
            return JalneLixSipRuntime.getServiceInternal().InCalling();
        }

        @Override
        public long getCallStartTime() {
            // onCallEnd resets this to 0 when a listener is set, so 0 here means no call start is
            // on record.
            return makeCallStartTime;
        }

    }
}
