/*
 * Wraps a native SIP engine. It creates and configures the engine, registers and deregisters a
 * single SIP account profile, and relays the engine's registration events to listeners.
 * createSipEngine tears down any earlier engine, applies the config, initializes the engine,
 * reports network reachability, attaches the call-state and registration observers, may start the
 * event-loop timer, and ends with a broadcast. The engine is driven by a single-thread scheduler
 * that posts message 0 every 100 ms to a main-looper Handler, which calls the engine's
 * RunEventLoop. mRegisterState is written both by the calls made here and by the engine's
 * registration callbacks.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valsaza.voip.mediaengine.RTCVoiceEngine;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Config;
import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.SipEngine;
import com.valsaza.voip.sipenginev2.SipEngineFactory;
import com.valsaza.voip.sipenginev2.SipProfile;
import com.valsaza.voip.sipenginev2.SipProfileManager;
import com.jalnelix.log.DLog;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.contract.SipSDKInterface;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.sip.SipRegisterListener;
import com.jalnelix.sdk.sip.SipRegisterReceiver;
import com.jalnelix.sdk.vo.SipEngineConfig;
import com.jalnelix.sdk.vo.SipProfileConfig;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class SipSDKManager implements SipSDKInterface, RegistrationEventListener {


    private static final String TAG = "Jalnelix.SipManager";


    /**
     * Cap on event-loop messages that are posted but not yet handled. Once 3 are queued, the timer
     * skips ticks, so a busy main thread does not build up a backlog.
     */
    private final static int max_event_count = 3;

    private Context mContext;


    /**
     * Passed to RegisterCallStateObserver only inside createSipEngine, so it must be set before
     * the engine is created. A later value reaches the engine only when the engine is recreated.
     */
    private CallStateEventListener mCallStateEventListener;


    /**
     * Last known reachability. setNetworkReachable compares against it to drop unchanged reports
     * when not in auto-run-loop mode.
     */
    private boolean networkState;
    /**
     * Profile last handed to MakeRegister. It is cleared by makeDeRegister, destroySipEngine,
     * destroy, and by a config change that forces deregistration.
     */
    private SipProfile mCurrentProfile;
    private SipEngine mSipEngine;

    /**
     * Created lazily by addRegistrationListener. It is copy-on-write, so listeners can be added or
     * removed while a callback loop is iterating it.
     */
    private List<JalneLixPhoneContract.RegistrationListener> mRegistrationListener;


    private RegisterState mRegisterState = RegisterState.none;

    /**
     * Non-null exactly while the event-loop tick is scheduled. startTimer uses it to avoid
     * scheduling twice, and isStartTimer reports it.
     */
    private ScheduledFuture mSipRunLoopTask;
    /**
     * Single thread, so the tick runnable is the only code that increments eventLoopSendCount.
     * destroy shuts it down and nulls it, after which startTimer can no longer schedule.
     */
    private ScheduledThreadPoolExecutor mTimberExecutor = new ScheduledThreadPoolExecutor(1);
    private Handler mHandler;

    private JalneLixPhoneContract.RetryRegistrationListener mRegisterMainListener = null;


    /**
     * Incremented by each timer tick that posts message 0 and decremented when RunEventLoop
     * handles it. It therefore counts messages waiting in the main queue.
     */
    private final AtomicInteger eventLoopSendCount = new AtomicInteger();


    SipSDKManager(Context context) {
        this.mContext = context;
    }


    @Override
    public void createSipEngine(LoginInfo.SipInfoData sipInfoData) {
        // Default builder values feed both the first config pass below and the full pass in
        // loadConfig.
        final SipEngineConfig config = new SipEngineConfig.Builder().build();
        DLog.d(TAG, "start create sip engine");

        mRegisterState = RegisterState.none;
        Context context = mContext;
        // Observers are removed before Terminate, so the old engine cannot call this manager or
        // the old call listener while it shuts down.
        if (mSipEngine != null) {
            mSipEngine.GetCallManager().DeRegisterCallStateObserver();
            mSipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            mSipEngine.Terminate();
            mSipEngine = null;
        }
        mSipEngine = SipEngineFactory.instance().CreateSipEngine(context);
        // On failure no Handler or timer is set up, and mSipEngine stays null, so every other
        // method here returns early.
        if (mSipEngine == null) {
            Log.e(TAG, "加载Sip引擎动态库失败");
            DLog.e(TAG, "加载Sip引擎动态库失败");
            return;
        }


        // Every tick ends up on the main looper as message 0, so the engine's RunEventLoop is
        // always called on the main thread whichever thread posted it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    RunEventLoop();
                }
            }
        };

        Config cfg = mSipEngine.GetDefaultConfig();
        int value = DLog.isDebug ? 0 : 0;
        try {
            // All three transport ports get the same value.
            cfg.tcp_port = value;
            cfg.tls_port = value;
            cfg.udp_port = value;
        } catch (NumberFormatException e) {
        }

        // Logging stays on only when the config enables it and the build is debug. loadConfig
        // later overwrites log_on with the config value alone.
        cfg.log_on = config.log_on && DLog.isDebug ? true : false;
        cfg.use_turn_for_callee = true;
        cfg.rtp_packet_timeout_ms = config.rtp_packet_timeout_ms;
        cfg.log_level = config.log_level;
        // Saved before Initialize so the engine starts with these values.
        cfg.Save();


        mSipEngine.Initialize();

        DLog.d("*SipEngine*", "Start CoreEventProgress timer");
        // Reachability is fetched fresh and pushed to the engine right after Initialize, before
        // the observers are attached.
        networkState = NetWorkUtils.isNetWorkEnable(mContext);
        realSetNetworkReachable(networkState);

        mSipEngine.GetCallManager().SetMaxConcurrentCall(1);
        mSipEngine.GetCallManager().RegisterCallStateObserver(mCallStateEventListener);
        mSipEngine.GetRegistrationManager().RegisterRegistrationObserver(this);
        // In auto-run-loop mode, the timer starts here only when there is no lifecycle tracker or
        // the app is in the foreground. Otherwise a caller must call startTimer.
        if (JalnelixSDKManager.isAutoRunLoop()) {
            JalneLixServiceActivityLifeCycle jalneLixServiceActivityLifeCycle = JalnelixSDKManager.getLifeCycle();
            if (jalneLixServiceActivityLifeCycle == null || jalneLixServiceActivityLifeCycle.isForegroundRunning()) {
                startTimer();
            }
        }

        DLog.d(TAG, "cfg=" + cfg.toString());
        DLog.i(TAG, "sipInfo=" + sipInfoData.toString());
        // Runs after Initialize and rewrites the full default config, then sets the voice engine's
        // processing modes.
        loadConfig(mSipEngine, config);

        Intent intent = new Intent();
        // Explicit intent to SipRegisterReceiver, sent only after the engine is fully set up.
        intent.setClass(mContext.getApplicationContext(), SipRegisterReceiver.class);
        Utils.sendBroadcast(mContext.getApplicationContext(), intent);
    }


    /**
     * Reached only through Handler message 0. The count is decremented first, so the timer can
     * post again even when the engine is gone.
     */
    void RunEventLoop() {
        eventLoopSendCount.decrementAndGet();
        if (mSipEngine != null) {
            mSipEngine.RunEventLoop();
        }
    }


    /**
     * Copies every engine-level field onto the engine's default config and saves it, then derives
     * the audio processing switches from the boolean flags.
     */
    void loadConfig(SipEngine engine, SipEngineConfig sipEngineConfig) {
        if (engine == null) return;


        Config cfg = engine.GetDefaultConfig();
        cfg.user_agent = sipEngineConfig.user_agent;
        cfg.log_on = sipEngineConfig.log_on;
        cfg.log_level = sipEngineConfig.log_level;
        cfg.stun_server = sipEngineConfig.stun_server;
        cfg.stun_server_port = sipEngineConfig.stun_server_port;
        cfg.turn_server = sipEngineConfig.turn_server;
        cfg.turn_server_port = sipEngineConfig.turn_server_port;
        cfg.turn_username = sipEngineConfig.turn_username;
        cfg.turn_password = sipEngineConfig.turn_password;
        cfg.rtp_port_start = sipEngineConfig.rtp_port_start;
        cfg.rtp_port_end = sipEngineConfig.rtp_port_end;
        cfg.audio_codecs = sipEngineConfig.audioCodecs;
        cfg.video_codecs = sipEngineConfig.videoCodecs;
        cfg.rtp_packet_timeout_ms = sipEngineConfig.rtp_packet_timeout_ms;
        cfg.Save();


        RTCVoiceEngine voiceEngine = engine.GetMediaEngine().GetVoiceEngine();

        // AEC is on when either audio_aec or audio_aecm is set. The mode is 3 when audio_aec is
        // true and 4 otherwise; for example aecm alone gives method 1, mode 4.
        int aecMethod = (sipEngineConfig.audio_aec == true || sipEngineConfig.audio_aecm == true ) ? 1 : 0;// 回升消除开关
        int aecMode = sipEngineConfig.audio_aec == true ? 3 : 4;             //消除方式
        voiceEngine.SetAECMode(aecMethod, aecMode);

        int agcMethod = sipEngineConfig.audio_agc == true ? 1 : 0;              //自动模式控制开关
        // AGC mode is fixed at 3; only the on/off switch follows the config.
        voiceEngine.SetAGCMode(agcMethod, 3);

        // NS mode is fixed at 5; only the on/off switch follows the config.
        int nsMethod = sipEngineConfig.audio_ns == true ? 1 : 0;                //噪音消除开关
        int nsMode = 5;                                                   //噪音消除模式
        voiceEngine.SetNSMode(nsMethod, nsMode);


        DLog.e(TAG, cfg.toString());

    }


    @Override
    public boolean profileIsRegistered() {
        // Answers false without asking the engine when no profile was registered through this
        // manager or there is no engine.
        if (mCurrentProfile == null || mSipEngine == null) return false;

        return mSipEngine.GetRegistrationManager().ProfileIsRegistered(mCurrentProfile);
    }


    /**
     * Requires an engine and non-empty phone number, password and server; otherwise nothing is
     * sent to the engine. The state is set to registering before that check, so it stays
     * registering even when the input is rejected.
     */
    @Override
    public void registerSipAccount(final SipProfileConfig sipProfileConfig) {
        if (mSipEngine == null) return;


        DLog.d(TAG, "registerSipAccount()" + sipProfileConfig.transportType.toString());
        mRegisterState = RegisterState.registering;
        SipProfile profile = mCurrentProfile;
        if (!TextUtils.isEmpty(sipProfileConfig.phoneNumber) && !TextUtils.isEmpty(sipProfileConfig.password)
                && !TextUtils.isEmpty(sipProfileConfig.sip_server)) {
            if (profile != null) {
                // A difference in any of these eight fields deregisters the old profile, but only
                // if the engine reports it registered. For example, changing only expire from 3600
                // to 600 deregisters and then registers again below.
                if (!profile.username.equals(sipProfileConfig.phoneNumber) ||
                        !profile.password.equals(sipProfileConfig.password) ||
                        !profile.proxy.equals(sipProfileConfig.proxy) ||
                        !profile.domain.equals(sipProfileConfig.sip_server) ||
                        !profile.auth_name.equals(sipProfileConfig.auth_name) ||
                        profile.trans_type != sipProfileConfig.transportType ||
                        profile.register_expire != sipProfileConfig.expire ||
                        profile.webrtc_mode != sipProfileConfig.use_webrtc_mode) {
                    //如果和已经注册的账号 配置不同
                    if (mSipEngine.GetRegistrationManager().ProfileIsRegistered(profile)) {
                        mSipEngine.GetRegistrationManager().MakeDeRegister(mCurrentProfile);
                        mCurrentProfile = null;
                    }
                }
            }


            // Profiles are looked up by phone number and created only when absent, so each number
            // maps to one engine profile that is reused and overwritten.
            mCurrentProfile = mSipEngine.GetSipProfileManager().selectSipProfile(sipProfileConfig.phoneNumber);
            if (mCurrentProfile == null) {
                mCurrentProfile = mSipEngine.GetSipProfileManager().createSipProfile(sipProfileConfig.phoneNumber);
            }

            mCurrentProfile.username = sipProfileConfig.phoneNumber;
            // SipProfileConfig already falls back to the phone number for an empty auth name.
            mCurrentProfile.auth_name = sipProfileConfig.auth_name;
            mCurrentProfile.displayname = sipProfileConfig.display_name;
            mCurrentProfile.password = sipProfileConfig.password;
            mCurrentProfile.domain = sipProfileConfig.sip_server;
            mCurrentProfile.proxy = sipProfileConfig.proxy;
            mCurrentProfile.send_register = sipProfileConfig.send_register;
            mCurrentProfile.webrtc_mode = sipProfileConfig.use_webrtc_mode;
            mCurrentProfile.rtcp_fb = sipProfileConfig.use_rtcp_fb;
            mCurrentProfile.register_expire = sipProfileConfig.expire;
            mCurrentProfile.trans_type = sipProfileConfig.transportType;
            // Fields are saved before MakeRegister so the engine registers with the new values.
            mCurrentProfile.Save();
            mSipEngine.GetRegistrationManager().MakeRegister(mCurrentProfile);

            DLog.i(TAG, "成功=" + mCurrentProfile.toString());
        }
    }

    /**
     * Loops while the engine still finds a profile for the username, deregistering and deleting it
     * each time. retry_count is checked after the increment, so at most 6 passes run.
     * mCurrentProfile is cleared whether or not it belonged to this username.
     */
    @Override
    public void makeDeRegister(String sip_username) {
        if (mSipEngine == null || TextUtils.isEmpty(sip_username)) return;

        SipProfile profile = mSipEngine.GetSipProfileManager().selectSipProfile(sip_username);
        int retry_count = 0;
        while (profile != null) {
            retry_count++;
            mRegisterState = RegisterState.none;
            mSipEngine.GetRegistrationManager().MakeDeRegister(profile);
            mSipEngine.GetSipProfileManager().deleteSipProfile(profile);
            mCurrentProfile = null;
            profile = mSipEngine.GetSipProfileManager().selectSipProfile(sip_username);
            if (retry_count > 5) {
                break;
            }
        }
    }

    /**
     * In auto-run-loop mode every report is forwarded, even an unchanged one, and networkState is
     * left as is. Otherwise only changes are acted on: becoming reachable while the timer is
     * stopped just records it and resets the state to none, because startTimer pushes fresh
     * reachability later. Becoming unreachable, or any change while the timer runs, goes to the
     * engine. With no engine the value is only recorded, and createSipEngine overwrites it with a
     * fresh check.
     */
    @Override
    public void setNetworkReachable(boolean reachable) {

        if (mSipEngine != null) {

            if (JalnelixSDKManager.isAutoRunLoop()) {
                realSetNetworkReachable(reachable);
                return;
            }
            if (reachable != networkState) {
                networkState = reachable;
                if (reachable && !isStartTimer()) {
                    //定时器未启动时只记录网络状态并重置注册状态，不通知引擎
                    setRegisterState(RegisterState.none);
                    DLog.d(TAG, "save NetworkEnable: " + reachable);
                } else {
                    realSetNetworkReachable(reachable);
                }
            }
        } else {
            networkState = reachable;
        }
    }

    private void realSetNetworkReachable(boolean reachable) {
        if (mSipEngine != null) {
            mSipEngine.GetRegistrationManager().SetNetworkReachable(reachable);
        }
    }

    /**
     * Restarts rather than just terminates: it destroys the engine, then rebuilds it from the
     * stored login's SDK info. The timer is not stopped, so startTimer inside createSipEngine
     * skips scheduling and the running tick drives the new engine.
     */
    @Override
    public void terminateSipEngine() {
        destroySipEngine();
        LoginInfo.SipInfoData sdkInfo = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();
        createSipEngine(sdkInfo);
    }


    /**
     * Leaves the Handler, timer and executor untouched; only destroy stops those.
     */
    private void destroySipEngine() {
        if (mSipEngine != null) {
            mSipEngine.GetCallManager().DeRegisterCallStateObserver();
            mSipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            mSipEngine.Terminate();
        }
        mSipEngine = null;
        mCurrentProfile = null;

        SipRegisterListener.singleListener.resetListener();
    }


    /**
     * True only after shutdown. It is false once destroy has nulled the executor.
     */
    boolean isShutdownTimer() {
        return mTimberExecutor != null && mTimberExecutor.isShutdown();
    }


    /**
     * Needs an engine and does nothing if a tick is already scheduled or the executor is shut down
     * or null. It then posts ticks at a 100 ms fixed rate with no initial delay.
     */
    @Override
    public void startTimer() {
        if (mSipEngine == null) return;


        if (mSipRunLoopTask == null
                && mTimberExecutor != null
                && !mTimberExecutor.isShutdown()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (mHandler != null) {
                        // The check and the increment are separate steps, but the single scheduler
                        // thread is the only incrementer, so the count never exceeds 3.
                        if (eventLoopSendCount.get() < max_event_count) {
                            eventLoopSendCount.incrementAndGet();
                            mHandler.sendEmptyMessage(0);
                        } else {
                            if (DLog.isDebug) {
                                DLog.i("ignore loop send");
                            }
                        }
                    }
                }
            };

            // Reported before the first tick. The state is recorded and pushed straight to the
            // engine, since isStartTimer() is still false here.
            networkState = NetWorkUtils.isNetWorkEnable(mContext);
            realSetNetworkReachable(networkState);
            DLog.d(TAG, "Start CoreEventProgress timer");
            mSipRunLoopTask = mTimberExecutor.scheduleAtFixedRate(runnable, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stopTimer() {
        if (mSipRunLoopTask != null && mTimberExecutor != null && !mTimberExecutor.isShutdown()) {
            DLog.d(TAG, "Stop CoreEventProgress timer");
            // cancel(false) lets a tick that is running finish. Messages already posted are not
            // removed, so up to 3 event-loop calls may still run.
            mSipRunLoopTask.cancel(false);
            mSipRunLoopTask = null;
        }
    }

    @Override
    public void refreshRegistration() {
        // Read once into a local so the null check and the call see the same profile.
        SipProfile profile = mCurrentProfile;
        if (profile == null || mSipEngine == null) return;

        DLog.d(TAG, "刷新注册");
        mSipEngine.GetRegistrationManager().RefreshRegistration(profile);
    }


    /**
     * Tests only whether the engine stores a profile for the username, not whether it is
     * registered.
     */
    @Override
    public boolean isRegisterSipProfile(String sip_username) {
        if (mSipEngine == null) return false;

        SipProfileManager manager = mSipEngine.GetSipProfileManager();
        if (manager == null) return false;

        return manager.selectSipProfile(sip_username) != null;
    }

    @Override
    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        if (mRegistrationListener != null) {
            mRegistrationListener.remove(listener);
        }
    }


    /**
     * Duplicates are ignored using contains, which compares with equals.
     */
    @Override
    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener listener) {
        if (mRegistrationListener == null) {
            mRegistrationListener = new CopyOnWriteArrayList<>();
        }

        if (!mRegistrationListener.contains(listener)) {
            mRegistrationListener.add(listener);
        }
    }

    @Override
    public void resetTransport() {
        if (mSipEngine != null) {
            mSipEngine.ResetTransport();
        }
    }



    /**
     * Each registration callback first updates mRegisterState, then notifies the main listener,
     * then each added listener in order.
     */
    @Override
    public void OnRegistrationProgress(SipProfile profile) {
        DLog.d(TAG, "OnRegistrationProgress: ");
        DLog.e(TAG, "OnRegistrationProgress sip_no = " + profile.username);
        mRegisterState = RegisterState.registering;
        if (mRegisterMainListener != null) {
            mRegisterMainListener.OnRegistrationProgress(mContext, profile);
        }
        if (mRegistrationListener != null) {
            for (JalneLixPhoneContract.RegistrationListener listener : mRegistrationListener) {
                listener.OnRegistrationProgress(profile);
            }
        }
    }


    @Override
    public void OnRegistrationSuccess(SipProfile profile) {
        DLog.d(TAG, "OnRegistrationSuccess: ");
        DLog.i(TAG, "注册成功：OnRegistrationSuccess sip_no = " + profile.username);
        mRegisterState = RegisterState.success;
        if (mRegisterMainListener != null) {
            mRegisterMainListener.OnRegistrationSuccess(mContext, profile);
        }
        if (mRegistrationListener != null) {
            for (JalneLixPhoneContract.RegistrationListener listener : mRegistrationListener) {
                listener.OnRegistrationSuccess(profile);
            }
        }

        // Reset on success, just as when the engine is destroyed.
        SipRegisterListener.singleListener.resetListener();
    }


    @Override
    public void OnRegistrationCleared(SipProfile profile) {
        DLog.d(TAG, "OnRegistrationCleared: ");
        DLog.i(TAG, "OnRegistrationProgress sip_no = " + profile.username);
        mRegisterState = RegisterState.none;
        if (mRegisterMainListener != null) {
            mRegisterMainListener.OnRegistrationCleared(mContext, profile);
        }

        if (mRegistrationListener != null) {
            for (JalneLixPhoneContract.RegistrationListener listener : mRegistrationListener) {
                listener.OnRegistrationCleared(profile);
            }
        }
    }

    @Override
    public void OnRegistrationFailed(SipProfile profile, int error_code, String error_message) {
        DLog.d(TAG, "OnRegistrationFailed: ");
        DLog.i(TAG, "注册失败：OnRegistrationProgress sip_no = " + profile.username);
        mRegisterState = RegisterState.failer;
        if (mRegisterMainListener != null) {
            mRegisterMainListener.OnRegistrationFailed(mContext, profile, error_code, error_message);
        }
        if (mRegistrationListener != null) {
            for (JalneLixPhoneContract.RegistrationListener listener : mRegistrationListener) {
                listener.OnRegistrationFailed(profile, error_code, error_message);
            }
        }
    }

    /**
     * Pending messages are removed and the timer stopped before the executor is shut down and the
     * engine terminated. Because the executor is nulled, startTimer can never schedule again on
     * this instance, even if an engine is created later.
     */
    @Override
    public void destroy() {
        Log.d(TAG, "destroy");
        long start = System.currentTimeMillis();

        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        mRegisterState = RegisterState.none;
        stopTimer();
        if (mTimberExecutor != null) {
            mTimberExecutor.shutdownNow();
            mTimberExecutor = null;
        }
        destroySipEngine();

        mCurrentProfile = null;

        Log.i(TAG, "destroy: " + (System.currentTimeMillis() - start));
    }


    @Override
    public SipProfile getCurrentProfile() {
        return mCurrentProfile;
    }


    @Override
    public RegisterState getRegisterState() {
        return mRegisterState;
    }


    @Override
    public SipEngine getSipEngine() {
        return mSipEngine;
    }


    /**
     * True while a tick is scheduled. setNetworkReachable uses it to decide whether a reachable
     * report reaches the engine.
     */
    boolean isStartTimer() {
        return mTimberExecutor != null && mSipRunLoopTask != null;
    }


    /**
     * Must be called before createSipEngine to take effect on the engine it creates.
     */
    void setCallStateEventListener(CallStateEventListener callStateEventListener) {
        this.mCallStateEventListener = callStateEventListener;
    }

    @Override
    public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener listener) {
        this.mRegisterMainListener = listener;
    }


    @Override
    public void setRegisterState(RegisterState registerState) {
        this.mRegisterState = registerState;
    }
}
