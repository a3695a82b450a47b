/*
 * Reacts to failed SIP registrations by retrying in stages. Error code 503 or 408 posts message 0
 * to a main-thread Handler one second later. Message 0 marks the network unreachable and posts
 * message 1 after 1.5 seconds; message 1 marks it reachable and calls tryRegisterSipAccount. That
 * method requests a new registration by broadcast up to five times, then deregisters, stops the
 * engine and pings the SIP domain in the background. The shared singleListener holds the retry
 * count and the ping flag.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.ServiceInternal;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

public class SipRegisterListener implements JalneLixPhoneContract.RetryRegistrationListener {

    static final String TAG = "SipRegisterListener";

    /**
     * One shared instance, so its counter and isPing flag are shared by every caller that uses it.
     */
    public static final SipRegisterListener singleListener = new SipRegisterListener();

    /**
     * Counts retries since the last reset; when it reaches five, the next attempt takes the
     * deregister-and-ping path, which sets it back to 0.
     */
    private AtomicInteger retry_reg_count = new AtomicInteger();

    @Override
    public void OnRegistrationProgress(Context ctx, SipProfile profile) {

    }

    @Override
    public void OnRegistrationSuccess(Context ctx, SipProfile profile) {

    }

    @Override
    public void OnRegistrationFailed(Context ctx, SipProfile profile, int errCode, String statusText) {
        Log.e(TAG, "注册失败,code=" + errCode + ",reason=" + statusText);
        // Only these two codes schedule a retry; any other failure is just logged. removeMessages
        // first keeps repeated failures from stacking pending retries, so only the latest runs,
        // one second later.
        if ((503 == errCode) || (408 == errCode)) {
            if (JalneLixPhoneService.isReady()) {
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 1 * 1000);
            }
        }
    }

    @Override
    public void OnRegistrationCleared(Context ctx, SipProfile profile) {

    }

    private void tryRegisterSipAccount(Context context) {
        // With no engine created there is nothing to reset or register, so it returns without
        // touching the count.
        if (!JalneLixPhoneService.instance().sipCreator.isCreateSip()) {
            return;
        }
        ServiceInternal serviceInternal = JalneLixSipRuntime.getServiceInternal();
        Log.e(TAG, String.format("tryRegisterSip c[%d] isReady[%b]", retry_reg_count.get(), JalneLixPhoneService.isReady()));

        int maxCount = 5;
        // Example: with the service ready, counts 0 to 4 each send one retry broadcast and then
        // increment, so five retries run; on the sixth call the count is 5 and the else branch
        // runs.
        if (JalneLixPhoneService.isReady() && retry_reg_count.get() < maxCount) {

            JalneLixPhoneService.instance().printlnServiceInfo();

            // The transport is reset and the state set to none before the broadcast, so
            // SipRegisterReceiver starts from RegisterState.none.
            serviceInternal.ResetTransport();

            serviceInternal.setRegisterState(RegisterState.none);

            Intent regInent = new Intent(context, SipRegisterReceiver.class);
            regInent.putExtra("sip_register", "retry");
            Utils.sendBroadcast(context, regInent);

            retry_reg_count.addAndGet(1);
        } else if (JalneLixPhoneService.isReady()) {
            // The count returns to 0 before giving up, so a later failure gets a fresh run of five
            // retries.
            retry_reg_count.set(0);

            JalneLixPhoneService.instance().printlnServiceInfo();

            serviceInternal.makeDeRegister(SipInfoManager.getInstance().getSipUserName());

            // After this the engine is stopped; only the ping below follows, and no new
            // registration is started here.
            serviceInternal.terminateSipEngine();

            // isPing allows one ping at a time; a second give-up while a ping is still running
            // returns here.
            if (isPing) {
                return;
            }
            Log.i(TAG, "start ping sip domain");

            // Set before scheduling, so a call arriving before the background task starts is
            // already turned away.
            isPing = true;

            // The ping and the DNS lookup block, so they run on an RxJava io thread, off the main
            // thread that runs the Handler.
            Schedulers.io().scheduleDirect(
                    new Runnable() {
                        @Override
                        public void run() {
                            LoginInfo.SipInfoData sipInfoData = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();

                            // Missing SDK info or an empty domain skips the ping and clears isPing
                            // straight away.
                            String sipDomain = sipInfoData != null ? SipInfoManager.getInstance().getLoginInfo().getSdkInfo().getSipDomain() : null;
                            if (!TextUtils.isEmpty(sipDomain)) {
                                try {
                                    isPing = true;
                                    // The boolean that ping returns is not used; the host lookup
                                    // below runs either way.
                                    ping(sipDomain);

                                    InetAddress address = null;

                                    try {
                                        // An unknown host is caught here and leaves address null,
                                        // which is logged below instead of ending the task.
                                        address = InetAddress.getByName(sipDomain);
                                    } catch (UnknownHostException e) {
                                        e.printStackTrace();
                                    }

                                    if (address != null) {
                                        Log.e(TAG, "find ip : " + address.getHostAddress());
                                    } else {
                                        Log.e(TAG, sipDomain + " host no find");
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "ping failure: " + e.getMessage());
                                } finally {
                                    // finally clears isPing even if the ping or the lookup throws,
                                    // so a later give-up can ping again.
                                    isPing = false;
                                }
                            } else {
                                isPing = false;
                            }
                        }
                    }
            );
        }
    }

    /**
     * Clears only the retry count; a pending Handler message or a running ping is left alone.
     */
    public void resetListener() {
        retry_reg_count.set(0);
    }

    /**
     * Bound to the main looper, so message handling and interceptZero run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // set after a network reset is scheduled, until the re-register message is handled
        boolean interceptZero = false;

        @Override
        public void handleMessage(Message msg) {
            if (!JalneLixPhoneService.isReady()) {
                return;
            }
            ServiceInternal serviceInternal = JalneLixSipRuntime.getServiceInternal();
            // Any other message, including a message 0 that arrives while interceptZero is true,
            // goes to the else branch and re-registers at once.
            if (msg.what == 0 && !interceptZero) {
                if (!JalneLixPhoneService.instance().sipCreator.isCreateSip()) {
                    return;
                }
                // With no network, message 0 does nothing and queues no message 1, so this retry
                // ends until another failure.
                if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getApp())) {
                    interceptZero = true;
                    // The network is reported down here and reported up again in message 1, 1.5
                    // seconds later, before the re-register attempt.
                    serviceInternal.setNetworkReachable(false);
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
            } else {
                // Cleared first, so a following message 0 can start a new cycle even if the checks
                // below return early.
                interceptZero = false;
                if (!JalneLixPhoneService.instance().sipCreator.isCreateSip()) {
                    return;
                }
                // If the network is gone by now, the state stays unreachable and no retry is made.
                if (NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getApp())) {
                    serviceInternal.setNetworkReachable(true);
                    tryRegisterSipAccount(JalnelixSDKManager.getApp());
                }
            }
        }
    };

    /**
     * volatile because the background ping thread writes it and the main thread reads it.
     */
    private volatile boolean isPing;

    /**
     * Runs the system ping command with a count of 3 and a 5-second deadline, and reports success
     * only when the process exits with status 0.
     */
    private static boolean ping(String ipAddress) {

        String result = null;
        Process pingProcess = null;

        boolean isPingSuccess = false;

        try {
            pingProcess = Runtime.getRuntime().exec("ping -c 3 -w 5 " + ipAddress);

            // Output is read only when DLog.isDebug is set, and the lines are joined without
            // separators.
            if (DLog.isDebug) {
                InputStream inputStream = pingProcess.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer sBuffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    sBuffer.append(line);
                }
                DLog.i(TAG, "result content : " + sBuffer.toString());
            }

            // waitFor blocks this io thread until ping exits, which the 5-second deadline bounds.
            int status = pingProcess.waitFor();
            if (status == 0) {
                result = "successful~";
                isPingSuccess = true;
            } else {
                result = "failed~ cannot reach the IP address";
                isPingSuccess = false;
            }
        } catch (IOException e) {
            // An IOException or an interruption leaves isPingSuccess false; the reason is only
            // logged in finally.
            result = "failed~ IOException " + e.getMessage();
        } catch (InterruptedException e) {
            result = "failed~ InterruptedException";
        } finally {
            Log.e(TAG, "ping result = " + result);
        }

        return isPingSuccess;
    }
}
