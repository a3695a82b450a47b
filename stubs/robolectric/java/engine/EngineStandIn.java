package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.CallStateEventListener;
import com.valsaza.voip.sipenginev2.Direction;
import com.valsaza.voip.sipenginev2.RegistrationEventListener;
import com.valsaza.voip.sipenginev2.SipEngineFactory;
import com.valsaza.voip.sipenginev2.impl.CallImpl;
import com.valsaza.voip.sipenginev2.impl.CallManagerImpl;
import com.valsaza.voip.sipenginev2.impl.RegistrationManagerImpl;
import com.valsaza.voip.sipenginev2.impl.SipEngineImpl;
import com.valsaza.voip.sipenginev2.impl.SipProfileImpl;
import com.valsaza.voip.sipenginev2.impl.SipProfileManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the native SIP/media engine behind com.valsaza's native methods (the library is
 * not here). Robolectric turns those natives into no-ops (instrumentedPackages); the shadows below
 * answer the ones whose result the Java side needs: engine creation, profiles, REGISTER, calls and
 * their states. Like the engine, it reports through the registered observers, on the main looper.
 * The door side is played by ringFrom and hangUpFromDoor; a call placed to any number is answered.
 */
public final class EngineStandIn {

    private static final int STREAM_AUDIO = 1;
    private static final int STREAM_VIDEO = 2;

    private static long nextHandle;
    private static final Map<Long, Map<String, Object>> profiles = new HashMap<>();
    private static final Map<Long, Boolean> registered = new HashMap<>();
    private static final Map<Long, StandInCall> calls = new LinkedHashMap<>();
    private static boolean networkReachable = true;
    private static RegistrationEventListener registrationObserver;
    private static CallStateEventListener callObserver;

    private EngineStandIn() {
    }

    private static class StandInCall {
        final long handle;
        final long profile;
        final String callerId;
        final Direction direction;
        final boolean video;
        CallState state = CallState.NewCall;
        boolean answered;
        int errorCode;
        String errorReason = "";

        StandInCall(long profile, String callerId, Direction direction, boolean video) {
            this.handle = ++nextHandle;
            this.profile = profile;
            this.callerId = callerId;
            this.direction = direction;
            this.video = video;
        }
    }

    /**
     * A door calls the registered account from sipNumber. False when no account is registered.
     */
    public static synchronized boolean ringFrom(String sipNumber) {
        long profile = registeredProfile();
        if (profile == 0) {
            return false;
        }
        StandInCall call = new StandInCall(profile, sipNumber, Direction.Incoming, true);
        calls.put(call.handle, call);
        report(call, CallState.NewCall);
        return true;
    }

    /**
     * The door ends its live calls: an answered call is hung up, a ringing one cancelled. False
     * when there was none.
     */
    public static synchronized boolean hangUpFromDoor() {
        boolean any = false;
        for (StandInCall call : liveCalls()) {
            report(call, call.answered ? CallState.Hangup : CallState.Cancel);
            any = true;
        }
        return any;
    }

    private static long registeredProfile() {
        for (Map.Entry<Long, Boolean> e : registered.entrySet()) {
            if (e.getValue()) {
                return e.getKey();
            }
        }
        return 0;
    }

    private static List<StandInCall> liveCalls() {
        List<StandInCall> live = new ArrayList<>();
        for (StandInCall call : calls.values()) {
            if (!isEnded(call.state)) {
                live.add(call);
            }
        }
        return live;
    }

    private static boolean isEnded(CallState state) {
        return state == CallState.Hangup || state == CallState.Cancel || state == CallState.Rejected
                || state == CallState.Failed;
    }

    /**
     * The state changes at once; the observer hears of it when the main looper runs.
     */
    private static void report(final StandInCall call, final CallState state) {
        call.state = state;
        post(new Runnable() {
            @Override
            public void run() {
                CallStateEventListener observer = callObserver;
                if (observer != null) {
                    observer.OnCallStateChange(call.handle, state.IntgerValue());
                }
            }
        });
    }

    /**
     * A call this side ends (Hangup, Reject) is reported before the engine call returns: the SDK
     * clears its call right after it and drops later events for it.
     */
    private static void reportNow(StandInCall call, CallState state) {
        call.state = state;
        CallStateEventListener observer = callObserver;
        if (observer != null) {
            observer.OnCallStateChange(call.handle, state.IntgerValue());
        }
    }

    private static void answer(final StandInCall call) {
        call.answered = true;
        report(call, CallState.Answered);
        post(new Runnable() {
            @Override
            public void run() {
                CallStateEventListener observer = callObserver;
                if (observer != null) {
                    observer.OnMediaStreamReady(call.handle, STREAM_AUDIO);
                    if (call.video) {
                        observer.OnMediaStreamReady(call.handle, STREAM_VIDEO);
                    }
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String string(long profile, String key) {
        Map<String, Object> values = profiles.get(profile);
        Object value = values == null ? null : values.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * REGISTER to the profile's domain: it succeeds for a complete account while the network is
     * up; otherwise it times out.
     */
    private static void register(final long profile) {
        final boolean ok = networkReachable && !TextUtils.isEmpty(string(profile, "username"))
                && !TextUtils.isEmpty(string(profile, "password")) && !TextUtils.isEmpty(string(profile, "domain"));
        registered.put(profile, ok);
        post(new Runnable() {
            @Override
            public void run() {
                RegistrationEventListener observer = registrationObserver;
                if (observer == null) {
                    return;
                }
                SipProfileImpl sipProfile = new SipProfileImpl(profile);
                observer.OnRegistrationProgress(sipProfile);
                if (ok) {
                    observer.OnRegistrationSuccess(sipProfile);
                } else {
                    observer.OnRegistrationFailed(sipProfile, 408, "Request Timeout");
                }
            }
        });
    }

    private static long placeCall(long profile, String number, boolean video) {
        if (!Boolean.TRUE.equals(registered.get(profile)) || TextUtils.isEmpty(number)) {
            return 0;
        }
        StandInCall call = new StandInCall(profile, number, Direction.Outgoing, video);
        calls.put(call.handle, call);
        report(call, CallState.NewCall);
        report(call, CallState.Ringing);
        answer(call);
        return call.handle;
    }

    @Implements(SipEngineFactory.class)
    public static class ShadowSipEngineFactory {
        /**
         * A new engine starts with no profiles, registrations or calls.
         */
        @Implementation
        protected long CreateNativeSipEngine(Context context) {
            synchronized (EngineStandIn.class) {
                profiles.clear();
                registered.clear();
                calls.clear();
                registrationObserver = null;
                callObserver = null;
                networkReachable = true;
                return ++nextHandle;
            }
        }
    }

    @Implements(SipEngineImpl.class)
    public static class ShadowSipEngineImpl {
        @Implementation
        protected boolean Initialize(long nativePtr) {
            return true;
        }

        @Implementation
        protected boolean Terminate(long nativePtr) {
            synchronized (EngineStandIn.class) {
                registrationObserver = null;
                callObserver = null;
                registered.clear();
                calls.clear();
                return true;
            }
        }
    }

    @Implements(SipProfileManagerImpl.class)
    public static class ShadowSipProfileManagerImpl {
        @Implementation
        protected long CreateSipProfile(long nativePtr, String profileName) {
            synchronized (EngineStandIn.class) {
                Map<String, Object> values = new HashMap<>();
                values.put("profile_name", profileName);
                long handle = ++nextHandle;
                profiles.put(handle, values);
                return handle;
            }
        }

        @Implementation
        protected long SelectSipProfile(long nativePtr, String profileName) {
            synchronized (EngineStandIn.class) {
                for (Map.Entry<Long, Map<String, Object>> e : profiles.entrySet()) {
                    if (profileName != null && profileName.equals(e.getValue().get("profile_name"))) {
                        return e.getKey();
                    }
                }
                return 0;
            }
        }

        @Implementation
        protected boolean DeleteSipProfile(long nativePtr, long sipProfilePtr) {
            synchronized (EngineStandIn.class) {
                registered.remove(sipProfilePtr);
                return profiles.remove(sipProfilePtr) != null;
            }
        }
    }

    @Implements(SipProfileImpl.class)
    public static class ShadowSipProfileImpl {
        private static void set(long nativePtr, String key, Object value) {
            synchronized (EngineStandIn.class) {
                Map<String, Object> values = profiles.get(nativePtr);
                if (values != null) {
                    values.put(key, value);
                }
            }
        }

        private static Object get(long nativePtr, String key) {
            synchronized (EngineStandIn.class) {
                Map<String, Object> values = profiles.get(nativePtr);
                return values == null ? null : values.get(key);
            }
        }

        @Implementation
        protected void SetStringValue(long nativePtr, String key, String value) {
            set(nativePtr, key, value);
        }

        @Implementation
        protected String GetStringValue(long nativePtr, String key) {
            Object value = get(nativePtr, key);
            return value == null ? "" : (String) value;
        }

        @Implementation
        protected boolean GetBooleanValue(long nativePtr, String key) {
            return Boolean.TRUE.equals(get(nativePtr, key));
        }

        @Implementation
        protected void SetBooleanValue(long nativePtr, String key, boolean value) {
            set(nativePtr, key, value);
        }

        @Implementation
        protected void SetIntgerValue(long nativePtr, String key, int value) {
            set(nativePtr, key, value);
        }

        @Implementation
        protected int GetIntgerValue(long nativePtr, String key) {
            Object value = get(nativePtr, key);
            return value == null ? 0 : (Integer) value;
        }
    }

    @Implements(RegistrationManagerImpl.class)
    public static class ShadowRegistrationManagerImpl {
        @Implementation
        protected void MakeRegister(long nativePtr, long profilePtr) {
            synchronized (EngineStandIn.class) {
                register(profilePtr);
            }
        }

        @Implementation
        protected void RefreshRegistration(long nativePtr, long profilePtr) {
            MakeRegister(nativePtr, profilePtr);
        }

        @Implementation
        protected void MakeDeRegister(long nativePtr, final long profilePtr) {
            synchronized (EngineStandIn.class) {
                if (registered.remove(profilePtr) == null) {
                    return;
                }
            }
            post(new Runnable() {
                @Override
                public void run() {
                    RegistrationEventListener observer = registrationObserver;
                    if (observer != null) {
                        observer.OnRegistrationCleared(new SipProfileImpl(profilePtr));
                    }
                }
            });
        }

        @Implementation
        protected boolean ProfileIsRegistered(long nativePtr, long profilePtr) {
            synchronized (EngineStandIn.class) {
                return Boolean.TRUE.equals(registered.get(profilePtr));
            }
        }

        @Implementation
        protected void RegisterRegistrationObserver(long nativePtr, RegistrationEventListener listener) {
            registrationObserver = listener;
        }

        @Implementation
        protected void DeRegisterRegistrationObserver(long nativePtr) {
            registrationObserver = null;
        }

        /**
         * Losing the network drops the registrations; the SDK registers again when it is back.
         */
        @Implementation
        protected void SetNetworkReachable(long nativePtr, boolean isReachable) {
            synchronized (EngineStandIn.class) {
                networkReachable = isReachable;
                if (!isReachable) {
                    registered.clear();
                }
            }
        }
    }

    @Implements(CallManagerImpl.class)
    public static class ShadowCallManagerImpl {
        @Implementation
        protected long MakeCall(long nativePtr, long profilePtr, String destinationAddress, boolean withVideo,
                                boolean withData, boolean withAudioRecord) {
            synchronized (EngineStandIn.class) {
                return placeCall(profilePtr, destinationAddress, withVideo);
            }
        }

        @Implementation
        protected long MakeCall2(long nativePtr, String from, String destinationAddress, boolean withVideo,
                                 boolean withData, boolean withAudioRecord) {
            synchronized (EngineStandIn.class) {
                return placeCall(registeredProfile(), destinationAddress, withVideo);
            }
        }

        /**
         * As CallManager.MakeCall(profile, digits, toUser, audio, video, data) passes them: the
         * number dialled comes first.
         */
        @Implementation
        protected long MakeCall3(long nativePtr, long profilePtr, String digits, String toUser, boolean audio,
                                 boolean video, boolean data) {
            synchronized (EngineStandIn.class) {
                return placeCall(profilePtr, digits, video);
            }
        }

        @Implementation
        protected boolean RegisterCallStateObserver(long nativePtr, CallStateEventListener listener) {
            callObserver = listener;
            return listener != null;
        }

        @Implementation
        protected void DeRegisterCallStateObserver(long nativePtr) {
            callObserver = null;
        }

        @Implementation
        protected Call[] GetCallList(long nativePtr) {
            synchronized (EngineStandIn.class) {
                List<StandInCall> live = liveCalls();
                Call[] result = new Call[live.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = new CallImpl(live.get(i).handle);
                }
                return result;
            }
        }
    }

    @Implements(CallImpl.class)
    public static class ShadowCallImpl {
        private static StandInCall call(long nativePtr) {
            synchronized (EngineStandIn.class) {
                StandInCall call = calls.get(nativePtr);
                if (call == null) {
                    throw new IllegalStateException("no call " + nativePtr);
                }
                return call;
            }
        }

        @Implementation
        protected void Accept(long nativePtr) {
            synchronized (EngineStandIn.class) {
                StandInCall call = call(nativePtr);
                if (call.direction == Direction.Incoming && !call.answered && !isEnded(call.state)) {
                    answer(call);
                }
            }
        }

        @Implementation
        protected void Accept2(long nativePtr, boolean withVideo, boolean withData) {
            Accept(nativePtr);
        }

        @Implementation
        protected void Reject(long nativePtr, int code, String reason) {
            synchronized (EngineStandIn.class) {
                StandInCall call = call(nativePtr);
                if (!isEnded(call.state)) {
                    call.errorCode = code;
                    call.errorReason = reason;
                    reportNow(call, CallState.Rejected);
                }
            }
        }

        /**
         * An outgoing call not yet answered is cancelled; any other live call is hung up.
         */
        @Implementation
        protected int Hangup(long nativePtr) {
            synchronized (EngineStandIn.class) {
                StandInCall call = call(nativePtr);
                if (isEnded(call.state)) {
                    return -1;
                }
                reportNow(call, call.answered || call.direction == Direction.Incoming ? CallState.Hangup : CallState.Cancel);
                return 0;
            }
        }

        @Implementation
        protected String GetCallerId(long nativePtr) {
            return call(nativePtr).callerId;
        }

        @Implementation
        protected int GetDirection(long nativePtr) {
            return call(nativePtr).direction.IntgerValue();
        }

        @Implementation
        protected int GetCallState(long nativePtr) {
            return call(nativePtr).state.IntgerValue();
        }

        @Implementation
        protected boolean GetSupportVideo(long nativePtr) {
            return call(nativePtr).video;
        }

        @Implementation
        protected long GetProfile(long nativePtr) {
            return call(nativePtr).profile;
        }

        @Implementation
        protected int GetErrorCode(long nativePtr) {
            return call(nativePtr).errorCode;
        }

        @Implementation
        protected String GetErrorReason(long nativePtr) {
            return call(nativePtr).errorReason;
        }

        @Implementation
        protected String CallStateName(long nativePtr, int callstate) {
            return CallState.fromInt(callstate).toString();
        }

        @Implementation
        protected String GetUniqueId(long nativePtr) {
            return "call-" + call(nativePtr).handle;
        }

        @Implementation
        protected String GetDeviceType(long nativePtr) {
            return call(nativePtr).direction == Direction.Incoming ? "door" : "android";
        }
    }
}
