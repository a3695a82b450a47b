/*
 * Groups the callback interfaces for SIP registration results, call state changes and video stream
 * figures, with arguments typed from the voip engine library.
 */
package com.jalnelix.sdk.contract;

import android.content.Context;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;

public interface JalneLixPhoneContract {
  /**
   * Fed to SipSDKInterface.addRegistrationListener and removeRegistrationListener, so several can
   * be registered at once.
   */
  interface RegistrationListener {
    void OnRegistrationCleared(SipProfile sipProfile);

    void OnRegistrationFailed(SipProfile sipProfile, int errorcode, String failureReason);

    void OnRegistrationProgress(SipProfile sipProfile);

    void OnRegistrationSuccess(SipProfile sipProfile);
  }

  /**
   * Has the same four registration events, each with a Context first;
   * SipSDKInterface.setRegisterMainListener takes a single one of these.
   */
  interface RetryRegistrationListener {
    void OnRegistrationCleared(Context context, SipProfile sipProfile);

    void OnRegistrationFailed(Context context, SipProfile sipProfile, int errorcode, String failureReason);

    void OnRegistrationProgress(Context context, SipProfile sipProfile);

    void OnRegistrationSuccess(Context context, SipProfile sipProfile);
  }

  /**
   * Has the same shape as CallStateListener except for its DTMF method's name; the two types are
   * not interchangeable.
   */
  interface InCallStateListener {
    void OnCallStateChange(Context context, long oldState, Call call, CallState callState);

    void OnMediaStreamReady(Call call, StreamType streamType);

    void OnDtmfMessageLListner(Call call, String key);

    void OnPushCallStateChange(Context context, CallState callState);
  }

  /**
   * The type SipMediaInterface.setCallStateMainListener accepts.
   */
  interface CallStateListener {
    void OnCallStateChange(Context context, long oldState, Call call, CallState callState);

    void OnMediaStreamReady(Call call, StreamType streamType);

    void OnDtmf(Call call, String key);

    void OnPushCallStateChange(Context context, CallState callState);
  }

  interface VideoStreamListener {

    void OnVideoFrameSizeChanged(int width, int height, int fps);

    void OnOutgoingRate(int kbps, int fps, int antiparallel);

    void OnIncomingRate(int kbps, int fps, int antiparallel);
  }
}
