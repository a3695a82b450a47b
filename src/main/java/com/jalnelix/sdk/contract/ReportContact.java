package com.jalnelix.sdk.contract;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.vo.VideoSize;

public interface ReportContact {
    /**
     * Lets a reporter read the current SDK state when it needs it.
     */
    interface OnSDKStatePullRequest {

        boolean isSipCreate();

        boolean isCalling();

        boolean isMqttConnect();

        /**
         * Start times are longs from the moment a connect, register or call began.
         */
        long getMqttStartConnectTime();

        RegisterState getSipRegister();

        long getSipStartRegisterTime();

        long getCallStartTime();
    }


    /**
     * Events the SDK reports to a listener about the network, MQTT, SIP registration and the call
     * lifecycle.
     */
    interface OnSdkEventListener {

        void onNetworkChange(boolean isAvailable);

        void onMqttConnectStart();

        /**
         * Gives the topic and the payload of each MQTT message received.
         */
        void onMqttMessage(String topic, String message);

        /*
         * report sdk status when mqtt connected
         */
        void onMqttConnectSuccess(long time);

        /*
         * report sdk status when mqtt connect failed
         */
        void onMqttConnectFailed(long time);

        void onSipRegisterStart();

        void onSipRegisterSuccess(long time);

        void onSipRegisterFailure(long time);

        /*
         * report sdk status when sip's registering has been Clear
         */
        void onSipRegisterClear();

        /*
         * report sdk status when sip's call start
         */
        void onCallMake(String callId);

        void onCallRefreshVideo(VideoSize videoSize);

        void onCallMediaStreamReady(int videoStatus);

        void onCallAnswer();

        /**
         * Has the end time, the finished call and the state it ended in.
         */
        void onCallEnd(long time, Call call, CallState callState);

        /**
         * Reports a pushed call from a device serial number and a caller.
         */
        void onCallPush(String deviceSn, String from);
    }
}
