package com.valsaza.voip.sipenginev2;

/**
 * Summary of a finished or ongoing call. Times come back as strings and durations as ints.
 */
public interface CallReport {
    String To();
    // Return the caller's account and name
    String From();
    // Returns the call started time
    String GetStartTime();
    // Returns the time when call is answered
    String GetConnectTime();
    // Returns the time when call is finished
    String GetFinishTime();
    // Returns the direction of call, viz. income or outcome
    Direction GetDirection();
    // Returns the recorded file name
    String RecordFile();
    /**
     * Status recorded for the call in this report.
     */
    CallReportStatus GetCallReportStatus();

    // Returns the call duration
    int GetDuration();
    // Returns the session time
    int GetSessionTime();
    boolean IsVideoCall();

}
