/*
 * Callbacks reporting call state, DTMF digits and ready media streams per call id.
 */
package com.valsaza.voip.sipenginev2;

public interface CallStateEventListener {
    void OnCallStateChange(long call_id, int state);
    void OnDtmf(long call_id, String digits);
    void OnMediaStreamReady(long call_id, int stream_id);

}
