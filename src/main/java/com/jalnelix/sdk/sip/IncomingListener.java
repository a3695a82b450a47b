/*
 * Fans call events from the calling engine out to the app. State changes go out as a broadcast and
 * then to a static listener list, while DTMF and media-ready events reach only the listeners. The
 * list is shared by all instances, so a listener added once gets events from any IncomingListener,
 * and it stays there until removeCallStateListener is called.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.ServiceInternal;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each engine call event first as an app-wide "com.jalnelix.call.state" broadcast, then to
 * every registered InCallStateListener.
 */
public class IncomingListener implements JalneLixPhoneContract.CallStateListener {
    /**
     * Listeners must not add or remove themselves from inside a callback, because the for-each
     * loops below would see the list change and ArrayList throws ConcurrentModificationException.
     */
    private static List<JalneLixPhoneContract.InCallStateListener> stateListeners = new ArrayList<>();

    public static void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // contains, which uses equals, keeps each listener in the list once, so a listener added
        // twice still gets each event only once.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void OnPushCallStateChange(Context context, CallState callState) {
        Intent broadcast = new Intent("com.jalnelix.call.state");
        // call_state holds the state's integer value, so receivers compare it with IntgerValue()
        // results, not the enum.
        broadcast.putExtra("call_state", callState.IntgerValue());
        // Only the push-incoming state carries the avatar URL extra, read from the shared
        // ServiceInternal at the moment of the event; every other push state sends just
        // call_state.
        if (callState.IntgerValue() == CallState.PushInconnimg.IntgerValue()) {
            ServiceInternal serviceInternal = JalneLixSipRuntime.getServiceInternal();
            DLog.e("---IncomingListener---OnPushCallStateChange-----income_avatar_url:" + serviceInternal.getIncomeAvatarUrl());
            broadcast.putExtra("income_avatar_url", serviceInternal.getIncomeAvatarUrl());
        }
        Utils.sendBroadcast(context, broadcast);

        for (JalneLixPhoneContract.InCallStateListener listener : stateListeners) {
            listener.OnPushCallStateChange(context, callState);
        }
    }

    @Override
    public void OnCallStateChange(Context context, long nextCallInfo, Call call, CallState state) {
        Intent broadcast = new Intent("com.jalnelix.call.state");
        // nextCallInfo is a long, so receivers must read it with getLongExtra; an int read returns
        // the default instead.
        broadcast.putExtra("call_info", nextCallInfo);
        broadcast.putExtra("call_state", state.IntgerValue());
        Utils.sendBroadcast(context, broadcast);
        for (JalneLixPhoneContract.InCallStateListener listener : stateListeners) {
            listener.OnCallStateChange(context, nextCallInfo, call, state);
        }
    }

    /**
     * DTMF tones skip the broadcast and go only to listeners, through OnDtmfMessageLListner.
     */
    @Override
    public void OnDtmf(Call call, String dtmf) {
        for (JalneLixPhoneContract.InCallStateListener listener : stateListeners) {
            listener.OnDtmfMessageLListner(call, dtmf);
        }
    }

    /**
     * Media-ready events likewise reach only the listeners, with no broadcast.
     */
    @Override
    public void OnMediaStreamReady(Call call, StreamType type) {
        for (JalneLixPhoneContract.InCallStateListener listener : stateListeners) {
            listener.OnMediaStreamReady(call, type);
        }
    }
}
