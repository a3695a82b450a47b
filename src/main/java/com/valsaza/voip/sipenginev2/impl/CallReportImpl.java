/*
 * Exposes a natively held call report through a stored handle. Every getter queries the native
 * object each time it is called, so no value is cached in Java. Direction and status arrive as
 * integers and are converted by the enums' fromInt helpers.
 */
package com.valsaza.voip.sipenginev2.impl;

import com.valsaza.voip.sipenginev2.CallReport;
import com.valsaza.voip.sipenginev2.CallReportStatus;
import com.valsaza.voip.sipenginev2.Direction;

public class CallReportImpl implements CallReport {

    private long nativePtr = 0;

    public CallReportImpl(long nativePtr) {
        this.nativePtr = nativePtr;
    }
    
    @Override
    public Direction GetDirection() {
        // CallImpl.GetDirection tests only the Incoming value; here, how an unmatched integer is
        // mapped is left to Direction.fromInt.
        return Direction.fromInt(GetDirection(nativePtr));
    }

    @Override
    public String From() {
        return From(nativePtr);
    }

    @Override
    public String To() {
        return To(nativePtr);
    }

    @Override
    public CallReportStatus GetCallReportStatus() {
        return CallReportStatus.fromInt(GetCallReportStatus(nativePtr));
    }

    @Override
    public String GetStartTime() {
        // Start, connect and finish times come back as strings formatted by the native side and
        // are not parsed here.
        return GetStartTime(nativePtr);
    }

    @Override
    public String GetConnectTime() {
        return GetConnectTime(nativePtr);
    }

    @Override
    public String GetFinishTime() {
        return GetFinishTime(nativePtr);
    }

    @Override
    public int GetSessionTime() {
        return GetSessionTime(nativePtr);
    }

    @Override
    public int GetDuration() {
        return GetDuration(nativePtr);
    }

    @Override
    public boolean IsVideoCall() {
        return IsVideoCall(nativePtr);
    }

    @Override
    public String RecordFile() {
        return RecordFile(nativePtr);
    }

    private native int GetDirection(long nativePtr);

    private native String From(long nativePtr);

    private native String To(long nativePtr);

    private native int GetCallReportStatus(long nativePtr);

    private native String GetStartTime(long nativePtr);

    private native String GetConnectTime(long nativePtr);

    private native String GetFinishTime(long nativePtr);

    private native int GetSessionTime(long nativePtr);

    private native int GetDuration(long nativePtr);

    private native boolean IsVideoCall(long nativePtr);

    private native String RecordFile(long nativePtr);
}
