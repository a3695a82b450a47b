/*
 * Implements the SDK's client API on top of HttpManager's request interface. Most public methods
 * check login state, send one request through an RxJava chain and report the outcome to a
 * JalnelixAPICallBack through a one-shot subscriber. NetSubscriber records each Disposable in a
 * shared list so clearRequest can cancel in-flight work, and a tag map keeps one live subscriber
 * per tag. Login and engine start run in a fixed order: access token, user login, SDK config, then
 * the SIP phone service. Image features (messages, ID cards, faces, downloads) first get an OSS
 * token through getOssToken, which makes concurrent callers share one fetch, and ID-card OCR
 * results are cached and later compared with the fields of the application.
 */
package com.jalnelix.sdk.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.jalnelix.log.DLog;
import com.jalnelix.oss.DownloadImageListener;
import com.jalnelix.oss.DownloadResult;
import com.jalnelix.oss.OssTokenManager;
import com.jalnelix.oss.callback.RspCallBack;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.JalneLixSipRuntime;
import com.jalnelix.sdk.SDKConfigManager;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.TopicManager;
import com.jalnelix.sdk.UserInfoSettingManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.net.HttpManager;
import com.jalnelix.sdk.core.net.SslSocketFactoryUtil;
import com.jalnelix.sdk.core.net.body.JsonRequestBody;
import com.jalnelix.sdk.core.net.proxy.ApiProxyImpl;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.ElevatorData;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.OpenDoorPermissionData;
import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.smartdevice.BrandListData;
import com.jalnelix.sdk.model.smartdevice.CategoryTreeData;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMsgListData;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;
import com.jalnelix.sdk.model.smartdevice.InfraredCodeListData;
import com.jalnelix.sdk.model.smartdevice.SmartDeviceListData;
import com.jalnelix.sdk.model.smartdevice.WeatherInfoData;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.sdk.model2.DDResponseList;
import com.jalnelix.sdk.model2.SDKConfig;
import com.jalnelix.sdk.model2.SetCallTransferResp;
import com.jalnelix.sdk.modelv2.AllDisturbData;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CallTransferData;
import com.jalnelix.sdk.modelv2.CallTransferNumberData;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DisturbData;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.IDCardData;
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.ResultInfo;
import com.jalnelix.sdk.modelv2.Room;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.sdk.modelv2.TopicAndRoomList;
import com.jalnelix.sdk.modelv2.TotpPin;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;
import com.jalnelix.secure.totp.TOTPUtil;
import com.jalnelix.utils.CommonUtils;
import com.jalnelix.utils.RxUtil;
import com.jalnelix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the request state for the whole SDK session: the tag map and Disposable list used for
 * cancellation, in-memory TOTP pins, the OSS token waiters and the cached OCR fields that the
 * ID-card application checks. The constructor is package-private and needs the SDK application
 * already set in JalnelixSDKManager.
 */
class JalnelixAPIImpl implements IJalnelixAPIManagerV2 {


    private static final String TAG = "Jalnelix";

    /**
     * Maps a tag such as "userLogin" or "idCardOcrfront" to the subscriber serving it now.
     * addNetSubscriber cancels and replaces an existing entry, so at most one subscriber per tag
     * is tracked. It is a plain HashMap that both callers and Rx callbacks read and write.
     */
    private final HashMap<String, NetworkSubscriber> mSampleSubscribers = new HashMap<>(10);
    /**
     * Each NetSubscriber adds its Disposable here on subscribe and removes it on completion, and
     * clearRequest disposes a snapshot of it. The synchronized wrapper lets subscriptions on other
     * threads add entries safely while a caller copies the list.
     */
    private final List<Disposable> mSubscriptions = Collections.synchronizedList(new LinkedList<Disposable>());
    /**
     * Source of the request interface (getApi), the shared HTTP client and the OCR and
     * face-detection URLs used below.
     */
    private HttpManager mHttpManager;
    /**
     * TOTP pins keyed by their secret key. createTotpPin creates the map on first use and fills
     * it, checkTotpPin reads it, and clearCache empties it through clearTotpData.
     */
    private HashMap<String, TotpPin> mTotpList;
    /**
     * Raised when userLogin starts and lowered by quit or by a failed login. quit's success
     * handler skips wiping tokens and caches while it is true, so a logout response that arrives
     * after a new login has begun leaves the new session's data in place.
     */
    private boolean actionToLogin;

    /**
     * HttpManager is built from JalnelixSDKManager.getApp(), so the SDK manager must already hold
     * the application when this class is created.
     */
    JalnelixAPIImpl() {
        mHttpManager = new HttpManager(JalnelixSDKManager.getApp());
    }


    /**
     * Starts the SIP engine for the stored user. With a valid access token it goes straight to
     * startServiceByUser; otherwise it fetches a token first and continues only if that succeeds.
     */
    @Override
    public void startJalneLixEngine() {
        if (TokenManager.getInstance().isTokenValid()) {
            startServiceByUser();
        } else {
            // If the token request fails, the failure is only logged: the engine stays stopped and
            // the caller gets no signal.
            getAccessToken(new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String s) {
                    startServiceByUser();
                }

                @Override
                public void onFailure(CustomerThrowable t) {
                    DLog.e("---------startJalneLixEngine----------error.");
                }
            });
        }
    }

    /**
     * Makes sure the SDK config is requested, then starts the phone service when SipInfoManager
     * already holds valid login data. Without that data it logs in again with the stored nation
     * code, phone and openId, and starts the service only after that login succeeds.
     */
    private void startServiceByUser() {
        // The config check sends its own request when no config is cached and does not hold up the
        // service start below.
        checkSDKConfig();
        if (SipInfoManager.getInstance().isValid()) {
            startJalnelixService();
        } else {
            // The nation code, phone and openId were saved by userLogin. The service starts only
            // in the success callback, so a failed reload leaves it stopped and only logs.
            loadUserInfo(UserInfoSettingManager.getInstance().getNationCode(), UserInfoSettingManager.getInstance().getPhone(), UserInfoSettingManager.getInstance().getOpenId(), new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String s) {
                    DLog.d(TAG, "reload user info success");
                    startJalnelixService();
                }

                @Override
                public void onFailure(CustomerThrowable t) {
                    DLog.d(TAG, "reload user info failure");
                    DLog.e("---------startServiceByUser----------error.");
                }
            });
        }
    }

    /**
     * Only one config request runs at a time. SDKConfigManager.doUpdate is set here and cleared in
     * onComplete or onError, and also by clearRequest. If the request fails, a later call can
     * request the config again.
     */
    private void checkSDKConfig() {
        // The request goes out only when no config is cached and no fetch is running; in any other
        // case the method does nothing.
        if (SDKConfigManager.getManager().getConfig() == null && !SDKConfigManager.doUpdate) {
            SDKConfigManager.doUpdate = true;
            // This subscriber saves the config and releases the guard. doUpdate is static, so the
            // guard covers every JalnelixAPIImpl instance.
            NetSubscriber netSubscriber = new NetSubscriber<SDKConfig>() {
                @Override
                public void onNext(SDKConfig sdkConfig) {
                    SDKConfigManager.getManager().saveConfig(sdkConfig);
                }

                @Override
                public void onError(CustomerThrowable t) {
                    DLog.e(t.getMessage());
                    // Resetting the flag and dropping the tag let the next checkSDKConfig call
                    // retry. onComplete does the same cleanup after a success.
                    SDKConfigManager.doUpdate = false;
                    mSampleSubscribers.remove("sdkConfig");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SDKConfigManager.doUpdate = false;
                    mSampleSubscribers.remove("sdkConfig");
                }
            };
            // Registering under "sdkConfig" cancels an older subscriber with that tag before the
            // new request is subscribed.
            addNetSubscriber(netSubscriber,"sdkConfig");

            mHttpManager.getApi().getConfigInfo().compose(RxUtil.<SDKConfig>rxSchedulerHelper()).compose(RxUtil.<SDKConfig>handlerNetResult()).subscribe(netSubscriber);
        }
    }

    /**
     * Stops the phone service if it reports ready. Unlike quit, it neither deregisters the SIP
     * user nor touches tokens or caches.
     */
    @Override
    public void stopJalneLixEngine() {
        DLog.d(TAG, "-----stopJalneLixEngine-----");
        if (JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.stopService(JalnelixSDKManager.getApp());
        }
    }

    /**
     * The isReady guard keeps repeated engine starts from launching the service a second time.
     */
    private void startJalnelixService() {
        DLog.d(String.format("-----startJalnelixService---------%b ", JalneLixPhoneService.isReady()));
        if (!JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.startService(JalnelixSDKManager.getApp());
        }
    }

    /**
     * Cancels in-flight work: it disposes the tracked Disposables, forgets tagged subscribers,
     * fails pending OSS token waiters, and resets the OSS and SDK-config in-progress flags so that
     * later calls start fresh requests.
     */
    @Override
    public void clearRequest() {
        // The loop works on a snapshot, so subscriptions that other threads add during disposal do
        // not disturb the iteration.
        List<Disposable> subscription = new ArrayList<>(mSubscriptions);
        // Tagged subscribers are forgotten here without a cancel call. The NetSubscriber instances
        // among them are also in mSubscriptions and are disposed by the loop below.
        mSampleSubscribers.clear();
        for (int i = 0; i < subscription.size(); i++) {
            Disposable s = subscription.get(i);
            if (s != null)
                s.dispose();
        }
        subscription.clear();

        //清理进行中的获取OSS token等待
        LinkedList<JalnelixAPICallBack> cbs = mGetOssTokenList;
        // Waiting OSS token callers get code 40426 with the message "clearRequest";
        // notifyAllTokenCallback then empties that waiter list.
        if (cbs != null) {
            notifyAllTokenCallback(null, new CustomerThrowable(40426, "clearRequest"), cbs);
        }
        // No OSS token fetch counts as running any more, because the subscriber of a running fetch
        // was disposed above.
        inGetOssToken = false;
        // Also clears the config-fetch guard so checkSDKConfig can request again after this
        // cancellation.
        SDKConfigManager.doUpdate = false;
    }



    /**
     * Keeps one subscriber per tag: an existing one is cancelled and removed before the new one is
     * stored. Subscribers drop their own tag when they finish, in their completion or result
     * handlers.
     */
    private void addNetSubscriber(NetworkSubscriber sub, String tag) {
        if (mSampleSubscribers != null && mSampleSubscribers.containsKey(tag)) {
            mSampleSubscribers.get(tag).cancel();
            mSampleSubscribers.remove(tag);
        }
        mSampleSubscribers.put(tag, sub);
    }

    /**
     * Logs a user in again from stored credentials without clearing state first. On success it
     * saves the login data, starts an OSS token fetch in the background with checkInitState true,
     * and answers the callback with "success".
     */
    private void loadUserInfo(String nationCode, String mobile, final String openId, final JalnelixAPICallBack<String> callBack) {
        // Empty nation code or phone strings are sent as null instead of "".
        String nc = TextUtils.isEmpty(nationCode) ? null : nationCode;
        String phone = TextUtils.isEmpty(mobile) ? null : mobile;

        if (TextUtils.isEmpty(openId)) {
        }

        NetSubscriber<LoginInfo> netSubscriber = new NetSubscriber<LoginInfo>() {


            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(LoginInfo loginInfo) {
                // saveInitInfo stores the LoginInfo in SipInfoManager, which checkUserNotLogin
                // later consults.
                saveInitInfo(loginInfo);
                // The token result is ignored; the call only gets the OSS token and client ready
                // before image features need them. With checkInitState true, callers already
                // waiting for a token are failed first.
                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                    @Override
                    public void onResponse(OssTokenData ossTokenData) {
                    }

                    @Override
                    public void onFailure(CustomerThrowable t) {
                    }
                }, true);
                callBack.onResponse("success");
            }

            // Only completion drops the "loadUserInfo" tag; the caller was already answered in
            // onNext.
            @Override
            public void onComplete() {
                super.onComplete();
                mSampleSubscribers.remove("loadUserInfo");
            }
        };
        addNetSubscriber(netSubscriber,"loadUserInfo");

        mHttpManager.getApi().userLogin(nc, phone, "").compose(RxUtil.<LoginInfo>rxSchedulerHelper()).compose(RxUtil.<LoginInfo>handlerNetResult()).subscribe(netSubscriber);
    }

    private void saveInitInfo(LoginInfo info) {
        SipInfoManager.getInstance().save(info);
    }

    /**
     * Logs a user in from scratch. Empty nation code or phone fail the callback, or throw when the
     * callback is null. Otherwise all previous session state and requests are cleared, and a new
     * access token and then the login request are obtained in that order.
     */
    @Override
    public void userLogin(final String nationCode, final String phone, final String openId, final JalnelixAPICallBack<String> callBack) {
        // Validation runs before any state is touched, so a missing nation code or phone leaves
        // the current session intact.
        if (judeParamIsNull(nationCode, "nation_code is Empty", callBack)) {
            DLog.d(TAG, "nation_code is Empty");
            return;
        }
        if (judeParamIsNull(phone, "mobile_no is Empty", callBack)) {
            DLog.d(TAG, "mobile_no is Empty");
            return;
        }
        // The flag is raised before anything is cleared, so a quit still in flight sees that a
        // login is in progress. clearCache then wipes the stored user, SIP data, config, TOTP
        // pins, token timer, OSS token and topics; clearRequest disposes old requests; the new
        // nation code and phone are saved with a null openId so a later engine start can reload
        // this user.
        actionToLogin = true;

        //清理获取Oss缓存等请求
        clearCache();
        //清除进行中的网络请求
        clearRequest();
        //保存请求过程中用户信息
        UserInfoSettingManager.getInstance().saveUserInfo(nationCode, phone, null);

        // Built here but subscribed only inside the access-token callback below, so the login
        // request is sent after a new token has been fetched.
        final NetSubscriber netSubscriber = new NetSubscriber<LoginInfo>() {
            @Override
            public void onError(CustomerThrowable t) {
                DLog.d(TAG, "userLogin info failure");
                callBack.onFailure(t);
                //清理actionToLogin标志
                actionToLogin = false;
            }

            @Override
            public void onNext(LoginInfo loginInfo) {
                // The LoginInfo is saved first. Then an OSS token fetch and the config check are
                // started, and the caller is answered last; neither background step reports to the
                // caller.
                saveInitInfo(loginInfo);
                DLog.d(TAG, "userLogin info success：" + loginInfo.toString());

                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                    @Override
                    public void onResponse(OssTokenData ossTokenData) {
                    }

                    @Override
                    public void onFailure(CustomerThrowable t) {
                    }
                }, true);

                // The config is checked again because clearCache above removed the saved SDK
                // config for the previous user.
                checkSDKConfig();
                callBack.onResponse("success");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSampleSubscribers.remove("userLogin");
            }
        };

        // A token failure goes straight to the caller's onFailure, and no login request is sent.
        getAccessToken(new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String s) {
                // Registered under "userLogin" just before the request is subscribed, and dropped
                // again in onComplete.
                addNetSubscriber(netSubscriber, "userLogin");
                mHttpManager.getApi().userLogin(nationCode, phone, openId).compose(RxUtil.<LoginInfo>rxSchedulerHelper()).compose(RxUtil.<LoginInfo>handlerNetResult()).subscribe(netSubscriber);
            }

            @Override
            public void onFailure(CustomerThrowable t) {
                callBack.onFailure(t);
            }
        });
    }

    /**
     * Returns true after failing the callback with ExceptionHandler.ERROR.NULL when param is null
     * or empty. With a null callback it throws a RuntimeException carrying msg instead of
     * returning, and a non-empty param returns false.
     */
    private boolean judeParamIsNull(String param, String msg, JalnelixAPICallBack callBack) {
        if (TextUtils.isEmpty(param)) {
            if (callBack == null) {
                throw new RuntimeException(msg);
            } else {
                callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, msg));
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches an access token with the SDK's app id, app secret and package name. A token with a
     * non-zero expiry is saved and TokenCheckTimer is started with that expiry; the callback gets
     * "success" in both cases.
     */
    protected void getAccessToken(final JalnelixAPICallBack<String> callBack) {
        // The ApiProxyImpl flag is cleared before each token request.
        ApiProxyImpl.sFirstRequestApi = false;

        NetSubscriber<TokenInfoData> sub = new NetSubscriber<TokenInfoData>() {
            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(TokenInfoData tokenInfoData) {
                // A null body or an expiry of 0 skips saving, which leaves any earlier token and
                // timer as they were.
                if (tokenInfoData != null && tokenInfoData.getExpiresIn() != 0) {
                    TokenManager.getInstance().saveToken(tokenInfoData);
                    // The timer receives the expiry value exactly as the server reported it;
                    // clearCache stops the timer again.
                    TokenCheckTimer.getInstance().start(tokenInfoData.getExpiresIn());
                    DLog.d(TAG, "refresh token success");
                }
                callBack.onResponse("success");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSampleSubscribers.remove("getAccessToken");
            }
        };
        addNetSubscriber(sub,"getAccessToken");
        mHttpManager.getApi().getAccessToken(JalnelixSDKManager.getAppId(), JalnelixSDKManager.getAppSecret(), Contants.getPackageName())
                .compose(RxUtil.<TokenInfoData>rxSchedulerHelper()).compose(RxUtil.<TokenInfoData>handlerNetResult())
                .subscribe(sub);

    }

    /**
     * Logs out. The phone service is deregistered and stopped first, then the quit request is
     * sent. The local token, requests and caches are wiped only on a successful response, and only
     * if no userLogin has started in the meantime.
     */
    @Override
    public void quit(final JalnelixAPICallBack<String> callBack) {
        DLog.d(TAG, "user quit");
        actionToLogin = false;
        // The phone service is touched only when it reports ready; deregistration uses the SIP
        // user name saved at login.
        if (JalneLixPhoneService.isReady()) {
            DLog.d(TAG, "-----JalneLixPhoneService.stopService----");
            JalneLixSipRuntime.getServiceInternal().makeDeRegister(SipInfoManager.getInstance().getSipUserName());
            JalneLixPhoneService.stopService(JalnelixSDKManager.getApp());
        }
        NetSubscriber netSubscriber = new NetSubscriber<String>() {
            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(String s) {
                DLog.d(TAG, "quit success");
                // Example: quit is sent, then userLogin starts and sets actionToLogin; when the
                // quit response arrives this check fails, and the new login's token and state
                // survive.
                if (!actionToLogin) {
                    // The order is: remove the access token, dispose tracked requests, then wipe
                    // the per-user caches.
                    TokenManager.getInstance().clearToken();
                    clearRequest();
                    clearCache();
                }
                callBack.onResponse("success");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mSampleSubscribers.remove("quit");
            }
        };
        addNetSubscriber(netSubscriber, "quit");
        // The callback is answered with "success" even when the local wipe was skipped because a
        // login had started.
        mHttpManager.getApi().quit().compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(netSubscriber);
    }

    /**
     * 清理SDK相关的缓存
     */
    private void clearCache() {
        // Wipes per-user data in one place: user settings, SIP login data, SDK config, in-memory
        // TOTP pins, the token refresh timer, the OSS token and the topic subscriptions. userLogin
        // calls it before a new login, and quit calls it after a confirmed logout.
        UserInfoSettingManager.getInstance().clear();
        SipInfoManager.getInstance().clear();
        SDKConfigManager.getManager().clear();
        clearTotpData();
        TokenCheckTimer.getInstance().stop();
        OssTokenManager.getInstance().clearOssToken();

        //清理topic订阅
        TopicManager.clear();
    }

    /**
     * Pattern shared by most methods below: checkUserNotLogin fails the callback asynchronously
     * and returns early when no login data is held. Otherwise the request is subscribed with an
     * OriginalBackNetSubscriber, which passes the result to the callback once.
     */
    @Override
    public void getCallTransfer(String roomId, final JalnelixAPICallBack<CallTransferData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<CallTransferData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getCallTransfer(roomId).compose(RxUtil.<CallTransferData>rxSchedulerHelper())
                .compose(RxUtil.handlerNetResult()).subscribe(sub);
    }

    /**
     * Sends isConfirm as "1" or "0" and reduces the SetCallTransferResp to its callerList before
     * it reaches the callback.
     */
    @Override
    public void setCallTransfer(String roomId, String contactName, String number, boolean isConfirm, String contactPhone, final JalnelixAPICallBack<List<String>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // Only a null roomId is rejected here; an empty one is sent as is.
        if (roomId == null) {
            DLog.d(TAG, "setCallTransfer params is null.");
            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, "roomId is Empty"));
            return;
        }

        // The subscriber is typed for the mapped List<String>, not for the raw
        // SetCallTransferResp.
        OriginalBackNetSubscriber<List<String>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().setCallTransfer(roomId, contactName, number, isConfirm?"1":"0", contactPhone).compose(RxUtil.<SetCallTransferResp>rxSchedulerHelper())
                .compose(RxUtil.<SetCallTransferResp>handlerNetResult())
                .map(new Function<SetCallTransferResp, List<String>>() {
                    @Override
                    public List<String> apply(SetCallTransferResp setCallTransferResp) throws Exception {
                        return setCallTransferResp.callerList;
                    }
                })
                .subscribe(sub);
    }

    /**
     * Removes the transfer number for roomId. SuccessStringNetSubscriber answers "success" for any
     * emitted item and ignores its value.
     */
    @Override
    public void deleteTransferNumber(String roomId, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // Like setCallTransfer, this rejects only a null roomId.
        if (roomId == null) {
            DLog.d(TAG, "setCallTransfer params is null.");
            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, "roomId is Empty"));
            return;
        }

        SuccessStringNetSubscriber<String> sub = new SuccessStringNetSubscriber<>(callBack);
        mHttpManager.getApi().deleteTransferNumber(roomId).compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(sub);
    }

    /**
     * Does not compose handlerNetResult; the flatMap below decides success itself from the raw
     * DDHttpResponse.
     */
    @Override
    public void sendCodeWithTransfer(String roomId, String contactName, String transferNo, String masterNo, final JalnelixAPICallBack<SmsCodeInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetSubscriber<SmsCodeInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().sendCodeWithTransfer(roomId, contactName, transferNo, masterNo)
                .compose(RxUtil.<DDHttpResponse<SmsCodeInfo>>rxSchedulerHelper())
                .flatMap(new Function<DDHttpResponse<SmsCodeInfo>, ObservableSource<SmsCodeInfo>>() {
                    @Override
                    public ObservableSource<SmsCodeInfo> apply(DDHttpResponse<SmsCodeInfo> ddHttpResponse) throws Exception {
                        // Success emits the payload. Codes 40100 and 40101 are also emitted as
                        // data, with the server message copied into the SmsCodeInfo; any other
                        // code becomes a CustomerThrowable with that code and message. sendSMSCode
                        // uses the same rule.
                        if (ddHttpResponse.isSuccess()) {
                            return Observable.just(ddHttpResponse.getObject());
                        } else if (40100 == ddHttpResponse.getCode() ||
                            40101 == ddHttpResponse.getCode()) {
                            SmsCodeInfo smsCodeInfo = ddHttpResponse.getObject();
                            //需要错误消息
                            smsCodeInfo.setErrorMessage(ddHttpResponse.getMsg());
                            return Observable.just(smsCodeInfo);
                        } else {
                            return Observable.error(new CustomerThrowable(ddHttpResponse.getCode(), ddHttpResponse.getMsg()));
                        }
                    }
                }).subscribe(sub);

    }

    /**
     * Answers true when the server reports success, and false when code 40018 arrives, either as a
     * response or as an error. Other codes fail the callback with their code and message.
     */
    @Override
    public void checkMobileNoHasRoomAuth(String roomId, String nationCode, String mobileNo, final JalnelixAPICallBack<Boolean> callBack) {
        if (checkUserNotLogin(callBack)) return;

        mHttpManager.getApi().checkMobileNoHasRoomAuth(roomId, nationCode, mobileNo)
                .compose(RxUtil.<DDHttpResponse>rxSchedulerHelper())
                .subscribe(new NetSubscriber<DDHttpResponse>() {
                    @Override
                    public void onError(CustomerThrowable t) {
                        if(t.getCode() == 40018){
                            //手机返回不存在，作为正常状态回复
                            callBack.onResponse(false);
                        } else {
                            callBack.onFailure(t);
                        }
                    }

                    @Override
                    public void onNext(DDHttpResponse result) {
                        if(result.isSuccess()){
                            //该手机存在
                            callBack.onResponse(true);
                        } else if (40018 == result.getCode()) {
                            //手机返回不存在，作为正常状态回复
                            callBack.onResponse(false);
                        } else {
                            // 1000 remains the reported code only if reading the code throws
                            // NumberFormatException.
                            int code = 1000;
                            try {
                                code = result.getCode();
                            }catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            callBack.onFailure(new CustomerThrowable(null, code, result.getMsg()));
                        }
                    }
                });
    }

    /**
     * Tagged "bindPush", so a second bindPush before the first finishes cancels the earlier
     * subscriber; the subscriber drops its tag once it answers.
     */
    @Override
    public void bindPush(String pushId, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringNetSubscriber<String> sub = new SuccessStringNetSubscriber<>(callBack, "bindPush");
        addNetSubscriber(sub, "bindPush");
        mHttpManager.getApi().bindPush(pushId).compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(sub);
    }

    /**
     * Passes the rooms to the caller and then stores the returned topic list in TopicManager. A
     * null body fails with ERROR.NULL, and the topics are left alone in that case.
     */
    @Override
    public void getRoomList(final JalnelixAPICallBack<List<Room>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        DLog.e(TAG, "getRoomList: ");
        NetSubscriber<TopicAndRoomList> sub = new NetSubscriber<TopicAndRoomList>() {
            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(TopicAndRoomList topicAndRoomList) {
                // The callback runs before setTopics, so code inside the callback still sees the
                // previous topics.
                if (topicAndRoomList != null) {
                    callBack.onResponse(topicAndRoomList.getRecords());
                    TopicManager.instance().setTopics(topicAndRoomList.getTopic());
                } else {
                    callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, "未知错误"));
                }
            }
        };
        mHttpManager.getApi().getRoomList().compose(RxUtil.<TopicAndRoomList>rxSchedulerHelper())
                .compose(RxUtil.<TopicAndRoomList>handlerNetResult()).subscribe(sub);
    }

    /**
     * Requests the key list for roomId; an empty roomId is logged and no request is sent.
     */
    @Override
    public void getKeyList(String roomId, final JalnelixAPICallBack<KeyListInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        if (TextUtils.isEmpty(roomId)) {
            DLog.e(TAG, "");
            return;
        }

        NetworkSubscriber<KeyListInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getKeyList(roomId).compose(RxUtil.<KeyListInfo>rxSchedulerHelper())
                .compose(RxUtil.<KeyListInfo>handlerNetResult()).subscribe(sub);
    }

    /**
     * Sends the door-open request as a JSON body with roomId, doorId, openType, doorOrderId and
     * the caller's content object. JSONObject.put removes a key whose value is null, so null
     * arguments are simply absent from the body.
     */
    @Override
    public void appOpen(final String roomId, final String doorId, final int openType, final String doorOrderId, final JSONObject content, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        JSONObject param = new JSONObject();
        // A JSONException while filling the object is only printed, and the body is sent with
        // whatever keys were added before it.
        try {
            param.put("roomId", roomId);
            param.put("doorId", doorId);
            param.put("openType", openType);
            param.put("doorOrderId", doorOrderId);
            param.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBody jrb = new JsonRequestBody(param.toString());
        mHttpManager.getApi().appOpen(jrb)
                .compose(RxUtil.<String>rxSchedulerHelper()).compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(sub);
    }

    /**
     * Same body as appOpen plus a "tid" key; a null tid is left out by JSONObject.put.
     */
    @Override
    public void appOpenWithTransactionId(final String roomId, final String doorId, final int openType, final String doorOrderId, final String tid, final JSONObject content, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        JSONObject param = new JSONObject();
        try {
            param.put("roomId", roomId);
            param.put("doorId", doorId);
            param.put("openType", openType);
            param.put("doorOrderId", doorOrderId);
            param.put("tid", tid);
            param.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBody jrb = new JsonRequestBody(param.toString());
        mHttpManager.getApi().appOpenWithTransactionId(jrb)
                .compose(RxUtil.<String>rxSchedulerHelper()).compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(sub);
    }

    /**
     * Sends only roomId and the content object as JSON, and the callback receives the parsed
     * PasswordOpenData.
     */
    @Override
    public void passwordOpen(final String roomId, final JSONObject content, final JalnelixAPICallBack<PasswordOpenData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PasswordOpenData> sub = new OriginalBackNetSubscriber<>(callBack);
        JSONObject param = new JSONObject();
        try {
            param.put("roomId", roomId);
            param.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequestBody jrb = new JsonRequestBody(param.toString());
        mHttpManager.getApi().passwordOpen(jrb)
                .compose(RxUtil.<PasswordOpenData>rxSchedulerHelper()).compose(RxUtil.<PasswordOpenData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Paged queries compose handlerNetResultPageList instead of handlerNetResult. The page and
     * pageSize values are passed through without range checks.
     */
    @Override
    public void getNoticeList(String userId, int page, int pageSize, final JalnelixAPICallBack<PageList<NoticeInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<NoticeInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getNoticeList(userId, page, pageSize)
                .compose(RxUtil.<PageList<NoticeInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<NoticeInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Paged call records filtered by type and noticeId, with the same paged result handling as
     * getNoticeList.
     */
    @Override
    public void getCallRecordList(int type, String noticeId, int page, int pageSize, final JalnelixAPICallBack<PageList<CallRecordInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<CallRecordInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getCallRecordList(type, noticeId, page, pageSize)
                .compose(RxUtil.<PageList<CallRecordInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<CallRecordInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Unread call-record count for a notice; unlike the paged lists, it uses the plain result
     * handler.
     */
    @Override
    public void getNotReadCallRecordCount(int noticeType, String noticeId, int page, int pageSize, JalnelixAPICallBack<NotReadCallRecordInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<NotReadCallRecordInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getNotReadCallRecordCount(noticeType, noticeId, page, pageSize).compose(RxUtil.<NotReadCallRecordInfo>rxSchedulerHelper())
                .compose(RxUtil.<NotReadCallRecordInfo>handlerNetResult()).subscribe(sub);
    }

    /**
     * Sends the coordinates as given and returns the nearest rooms; no range check is made on lat
     * or lon.
     */
    @Override
    public void getNearestRoom(double lat, double lon, final JalnelixAPICallBack<NearestRoomList> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<NearestRoomList> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getNearestRoom(lat, lon).compose(RxUtil.<NearestRoomList>rxSchedulerHelper())
                .compose(RxUtil.<NearestRoomList>handlerNetResult()).subscribe(sub);
    }

    /**
     * Fetches one notice's details by call-record id through the one-shot subscriber.
     */
    @Override
    public void getNoticeDetail(String callRecordId, final JalnelixAPICallBack<NoticeDetailData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<NoticeDetailData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getNoticeDetail(callRecordId).compose(RxUtil.<NoticeDetailData>rxSchedulerHelper())
                .compose(RxUtil.<NoticeDetailData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Visitor records for a room, filtered by keyword and paged.
     */
    @Override
    public void getRoomVisitorsInfoList(String roomId, String keyword, int page, int pageSize, final JalnelixAPICallBack<PageList<VisitorsInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<VisitorsInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getVisitorsInfoList(roomId, keyword, page, pageSize).compose(RxUtil.<PageList<VisitorsInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<VisitorsInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Visitor records looked up by call-record id instead of room, otherwise identical to
     * getRoomVisitorsInfoList.
     */
    @Override
    public void getUserVisitorsInfoList(String callRecordId, String keyword, int page, int pageSize, final JalnelixAPICallBack<PageList<VisitorsInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<VisitorsInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUserVisitorsInfoList(callRecordId, keyword, page, pageSize).compose(RxUtil.<PageList<VisitorsInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<VisitorsInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    //-------------------------------------------oss文件相关-----------------------------------------

    private static final Object OSS_TOKEN_LOCK = new Object();
    /**
     * Callbacks waiting for the OSS token fetch that is running now. A fresh list replaces it each
     * time a fetch starts, and notifyAllTokenCallback empties it. getOssToken and the result
     * handlers use it under the static OSS_TOKEN_LOCK, which all instances share.
     */
    private LinkedList<JalnelixAPICallBack> mGetOssTokenList;
    /**
     * True from the start of a fetch until its result or error has been delivered. It is volatile
     * because clearRequest resets it outside the lock.
     */
    private volatile boolean inGetOssToken;

    /**
     * Gives an OSS token to callBack, reusing a valid cached token or starting one fetch for
     * concurrent callers. Trace: A calls with no valid token, so the list becomes [A] and a fetch
     * starts; B calls while it runs and is appended; on success both receive the same token.
     * checkInitState true, used by the login paths, first fails the callers already waiting with
     * CLIENT_API_ERROR.
     */
    void getOssToken(final JalnelixAPICallBack<OssTokenData> callBack, boolean checkInitState) {
        synchronized (OSS_TOKEN_LOCK) {
            // A cached token is answered at once on the caller's thread, and callers still queued
            // receive it too. A caller that arrives between a token being saved and the waiters
            // being notified therefore flushes the queue itself.
            if (isOssTokenValid()) {
                //token没失效，重复利用
                callBack.onResponse(getOssTokenData());

                //辅助回调任务
                LinkedList<JalnelixAPICallBack> cbs = mGetOssTokenList;
                if (cbs != null && !cbs.isEmpty()) {
                    notifyAllTokenCallback(getOssTokenData(), null, cbs);
                }
                return;
            } else {
                LinkedList<JalnelixAPICallBack> cbs = mGetOssTokenList;
                // notifyAllTokenCallback empties the old list, so the isEmpty test below passes
                // and a new fetch starts even if one was already running.
                if (checkInitState) {
                    notifyAllTokenCallback(null, new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "正在初始化SDK"), cbs);
                    mGetOssTokenList = null;
                }
                // A caller is queued only when the waiter list is non-empty and a fetch is
                // running; in any other case a new list is made and a new request is sent.
                if (cbs != null && !cbs.isEmpty()) {
                    //并发获取OSS的token,只有第一个需要刷新。其它等待
                    if (inGetOssToken) {
                        cbs.add(callBack);
                        return;
                    }
                }
            }
            //累计等待刷新OssToken 方法的回调
            mGetOssTokenList = new LinkedList<>();
            // From here the caller heads a new waiter list, and the in-progress flag is set before
            // the lock is released, so callers that arrive during the request are queued behind
            // it.
            mGetOssTokenList.add(callBack);

            inGetOssToken = true;
        }
        // On error, every waiter is failed and the flag is cleared. On success the token goes to
        // notifyOssTokenChangeAndInitOssSDK, which saves it and notifies the waiters later, so the
        // tag is removed there and not here.
        NetSubscriber<OssTokenData> sub = new NetSubscriber<OssTokenData>() {
            @Override
            public void onError(CustomerThrowable t) {
                DLog.d(TAG, "load oss token error");
                notifyAllTokenCallback(null, t, mGetOssTokenList);
                inGetOssToken = false;
                mSampleSubscribers.remove("getOssToken");
            }

            @Override
            public void onNext(OssTokenData ossTokenData) {
                DLog.d(TAG, "load oss token success .");
                notifyOssTokenChangeAndInitOssSDK(ossTokenData);
            }
        };
        addNetSubscriber(sub,"getOssToken");

        // The request is sent after the lock has been released, so the network call is not issued
        // while OSS_TOKEN_LOCK is held.
        mHttpManager.getApi().getOssToken(null).compose(RxUtil.<OssTokenData>rxSchedulerHelper()).compose(RxUtil.<OssTokenData>handlerNetResult()).subscribe(sub);

    }


    /**
     * OssTokenManager decides validity; getOssToken calls this under OSS_TOKEN_LOCK.
     */
    private boolean isOssTokenValid() {
        return OssTokenManager.getInstance().isOssTokenValid();
    }

    private OssTokenData getOssTokenData() {
        return OssTokenManager.getInstance().getOssTokenData();
    }

    /**
     * 接口返回Token 后的处理链
     */
    private void notifyOssTokenChangeAndInitOssSDK(OssTokenData ossTokenData) {
        // Saves the token and reinitialises the OSS client on RxJava's single scheduler, so
        // results are applied one at a time, then notifies the waiters on the main thread. Save
        // and init share one locked block, so getOssToken either sees no valid token or sees a
        // token with the client already initialised.
        Single.just(ossTokenData).subscribeOn(Schedulers.single())
                .doOnSuccess(new Consumer<OssTokenData>() {
                    @Override
                    public void accept(OssTokenData ossTokenData) throws Exception {
                        synchronized (OSS_TOKEN_LOCK) {
                            DLog.d(TAG, "load oss token (before OssServiceInstance.init()");
                            OssTokenManager.getInstance().saveOssToken(ossTokenData);
                            OssServiceInstance.init(JalnelixSDKManager.getApp());
                            DLog.d(TAG, "load oss token (after OssServiceInstance.init()");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OssTokenData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(OssTokenData ossTokenData) {
                        // Waiters get the token, the flag is cleared and the "getOssToken" tag is
                        // dropped, all under the lock. If a caller already flushed the queue from
                        // the saved token, this call notifies an empty list.
                        synchronized (OSS_TOKEN_LOCK) {
                            notifyAllTokenCallback(ossTokenData, null, mGetOssTokenList);
                            inGetOssToken = false;
                            mSampleSubscribers.remove("getOssToken");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        synchronized (OSS_TOKEN_LOCK) {
                            // A failure while saving or initialising reaches the waiters as code
                            // 1000 wrapping the original exception.
                            notifyAllTokenCallback(null, new CustomerThrowable(e, 1000), mGetOssTokenList);
                            inGetOssToken = false;
                            mSampleSubscribers.remove("getOssToken");
                        }
                    }
                });
    }

    //回调所有刷新token的callback
    synchronized void notifyAllTokenCallback(OssTokenData ossTokenData, CustomerThrowable t, List<JalnelixAPICallBack> cbs) {
        // Sends the token to each callback in cbs when ossTokenData is non-null, or else the error
        // when t is non-null; with both null, no callback runs. The method synchronizes on this
        // instance, not on OSS_TOKEN_LOCK.
        if (cbs != null) {
            try {
                if (ossTokenData != null) {
                    for (JalnelixAPICallBack cb : cbs) {
                        cb.onResponse(ossTokenData);
                    }
                } else if (t != null) {
                    for (JalnelixAPICallBack cb : cbs) {
                        cb.onFailure(t);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The list is emptied in finally, even after a callback throws, so the same
                // callbacks are not notified a second time.
                cbs.clear();
            }
        }
    }

    /**
     * Generates a TOTP code for key with the given length and period, stores it in the TotpPin
     * kept for that key and returns it.
     */
    @Override
    public String createTotpPin(String key, int len, int expire) {
        // The map is created on first use; clearTotpData empties it but keeps the instance.
        if (mTotpList == null) {
            mTotpList = new HashMap<>(8);
        }
        // The next step drops the first character of the generated code, so the returned pin is
        // one character shorter than TOTPUtil's output.
        String totop = TOTPUtil.getTotpCode(key, len, expire);
        //去掉首位
        totop = totop.substring(1);
        TotpPin totpPin;
        // Repeat calls with the same key overwrite the pin, period and length on the same TotpPin
        // instead of adding a new entry.
        if (mTotpList.containsKey(key)) {
            totpPin = mTotpList.get(key);
        } else {
            totpPin = new TotpPin();
            mTotpList.put(key, totpPin);
        }
        totpPin.setTotpPin(totop);
        totpPin.setExpiresTime(expire);
        totpPin.setLenght(len);
        totpPin.setTotopKey(key);
        DLog.d(TAG, "create totp key");
        return totpPin.getTotpPin();
    }

    /**
     * Returns the seconds left in the current TOTP period for key, or 0 when no pin was made for
     * it. Example: a period of 30 and a Unix time of 1000 s give 1000 % 30 = 10, so 30 - 10 = 20
     * seconds remain.
     */
    @Override
    public int checkTotpPin(String key) {
        if (mTotpList != null && mTotpList.containsKey(key)) {
            TotpPin tp = mTotpList.get(key);
            long now = System.currentTimeMillis() / 1000;
            // The period must be non-zero; a period of 0 makes the remainder throw
            // ArithmeticException.
            long diff = now % tp.getExpiresTime();
            return tp.getExpiresTime() - ((int) diff);
        } else {
            return 0;
        }
    }

    /**
     * cardType and userId are passed through unchanged to the paged card query.
     */
    @Override
    public void getCardList(String cardType, String userId, final JalnelixAPICallBack<PageList<CardInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<CardInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().cardList(cardType, userId).compose(RxUtil.<PageList<CardInfo>>rxSchedulerHelper()).compose(RxUtil.<PageList<CardInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Publishes a message with up to MAX_UPLOAD_IMG_SIZE (3) local images. Without images the
     * message goes straight to publishMessageService. With images, an OSS token is obtained, each
     * file is uploaded under a new object name, and the message is sent with the uploaded images'
     * full URLs in place of the local paths.
     */
    @Override
    public void publishMessage(String message, final String images, int type, final String noticeId, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // noticeId must be non-null, and message and images cannot both be empty.
        if (noticeId == null) {
            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, "房间id 不能为空"));
            return;
        }
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(images)) {
            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.NULL, "留言内容和图片不能都为空"));
            return;
        }

        final List<String> objNames = new ArrayList<>();
        final List<String> localFilePaths = new ArrayList<>();

        if (!TextUtils.isEmpty(images)) {
            // images is a comma-separated list of local paths. Example: "a.jpg,b.jpg,c.jpg,d.jpg"
            // splits into 4 entries, more than 3, so the call fails with IMAGE_UPLOAD_LIMIT_ERROR
            // before any upload.
            final String[] imgs = images.split(",");
            if (imgs != null && imgs.length > MAX_UPLOAD_IMG_SIZE) {
                callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_LIMIT_ERROR, "最多上传" + MAX_UPLOAD_IMG_SIZE + "张图片"));
                return;
            }

            // checkInitState is false, so this call joins a running token fetch instead of failing
            // its waiters.
            getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                @Override
                public void onResponse(OssTokenData ossTokenData) {
                    String objName;
                    for (String local : imgs) {
                        // Each local path gets its own object name under the contact-management
                        // folder: a date folder plus a unique .jpg name from getUniqueObjctName.
                        // objNames and localFilePaths stay index-aligned for uploadMutilFile.
                        objName = OssTokenManager.getInstance().getContactManagementFolder() + getUniqueObjctName();
                        objNames.add(objName);
                        localFilePaths.add(local);
                    }
                    // All files are uploaded in one batch call. The callback hears once of
                    // success, or of one of two failure kinds, both reported as
                    // IMAGE_UPLOAD_ERROR.
                    OssServiceInstance.getInstance().uploadMutilFile(objNames, localFilePaths, new RspCallBack() {
                        @Override
                        public void onError(String errorMsg, int statusCode) {
                            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, errorMsg));
                        }

                        @Override
                        public void onFailure(ResultInfo resultInfo) {
                            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, "图片上传失败"));
                        }

                        @Override
                        public void onSucc(ResultInfo info) {
                            StringBuilder realImages = new StringBuilder();
                            // Several names are joined as full URLs with commas, and the trailing
                            // comma is removed. Example: two objects give "url1,url2," and then
                            // "url1,url2". A single object is sent without a comma.
                            if (objNames.size() > 1) {
                                for (String imgObjName : objNames) {
                                    realImages.append(buildFullImageUrl(imgObjName));
                                    realImages.append(",");
                                }
                                //去除最后一个,
                                realImages.deleteCharAt(realImages.lastIndexOf(","));
                            } else {
                                realImages.append(buildFullImageUrl(objNames.get(0)));
                            }
                            // The message is published only after the uploads succeed; if an
                            // upload fails, nothing is published.
                            publishMessageService(message, realImages.toString(), type, noticeId, callBack);
                        }
                    });
                }

                @Override
                public void onFailure(CustomerThrowable t) {
                    callBack.onFailure(t);
                }
            }, false);
        } else {
            // No OSS token is needed without images; images is passed on as the caller gave it.
            publishMessageService(message, images, type, noticeId, callBack);
        }

    }

    /**
     * Sends the message. SuccessStringResponseNetSubscriber turns the response's isSuccess into
     * "success", or into a failure carrying the server's code and message.
     */
    void publishMessageService(String message, String image, int type, String noticeId, final JalnelixAPICallBack<String> callBack) {
        SuccessStringResponseNetSubscriber sub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().publishMessage(message, image, type, noticeId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
                .subscribe(sub);
    }


    /**
     * Builds the date folder for object names: the year, a two-digit month and a two-digit day,
     * then a slash. Month 3 and day 5 become "03" and "05". Calendar.MONTH is zero-based, hence
     * the +1.
     */
    private String getDataYYMMDD() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = null;
        String dayStr = null;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            dayStr = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            dayStr = calendar.get(Calendar.DAY_OF_MONTH) + "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR)).append(monthStr).append(dayStr).append("/");
        return sb.toString();

    }

    /**
     * Builds an object name that should not repeat: a random UUID with the calling thread's CPU
     * time in milliseconds appended, hyphens removed, placed under the getDataYYMMDD folder and
     * ending in ".jpg".
     */
    private String getUniqueObjctName() {

        //uuid
        String uuidRule = UUID.randomUUID().toString();
        long timestamp = SystemClock.currentThreadTimeMillis();
        // replace removes the UUID's four hyphens, leaving 32 hex digits followed by the timestamp
        // digits.
        String uniqueImg = (uuidRule + timestamp).replace("-", "");

        //随机码
        Random random = new Random(SystemClock.currentThreadTimeMillis());
        int num = random.nextInt(5);

        //最终拼接格式开始

        String uniqueObjectName = getDataYYMMDD() + uniqueImg + ".jpg";
        return uniqueObjectName;
    }


    /**
     * Renames a door for the user. The raw response's isSuccess flag decides between "success" and
     * a failure with the server's code and message.
     */
    @Override
    public void doorsAlias(String doorId, String alias, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber sub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().doorsAlias(doorId, alias).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper()).subscribe(sub);
    }

    /**
     * Sends the caller's sort description for the room's keys as given, with the same success-flag
     * handling as doorsAlias.
     */
    @Override
    public void keySort(String roomId, String sortInfo, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber sub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().keySort(roomId, sortInfo).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper()).subscribe(sub);
    }



    /**
     * Reads the do-not-disturb settings into DisturbData; there are no parameters besides the
     * callback.
     */
    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<DisturbData> s = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getDisturbList().compose(RxUtil.<DisturbData>rxSchedulerHelper()).compose(RxUtil.<DisturbData>handlerNetResult())
                .subscribe(s);
    }


    /**
     * Sets do-not-disturb for one room, with notice type and disturb type passed through as ints.
     */
    @Override
    public void setRoomDisturb(String roomId, int noticeType, int DisturbType, JalnelixAPICallBack<RoomDisturbData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<RoomDisturbData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().setRoomDisturb(roomId, noticeType, DisturbType).compose(RxUtil.<RoomDisturbData>rxSchedulerHelper())
                .compose(RxUtil.<RoomDisturbData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Sets do-not-disturb for every room of the user; the third request argument is sent as null.
     */
    @Override
    public void setAllDisturb(int noticeType, int DisturbType, JalnelixAPICallBack<AllDisturbData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<AllDisturbData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().setAllDisturb(noticeType, DisturbType, null).compose(RxUtil.<AllDisturbData>rxSchedulerHelper())
                .compose(RxUtil.<AllDisturbData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Paged messages for a notice id, using the paged result handler.
     */
    @Override
    public void getMessageList(String noticeId, int page, int pageSize, JalnelixAPICallBack<PageList<DepMessage>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<DepMessage>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getMessageList(noticeId, page, pageSize).compose(RxUtil.<PageList<DepMessage>>rxSchedulerHelper()).compose(RxUtil.<PageList<DepMessage>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * 清理内存中totp密钥
     */
    private void clearTotpData() {
        // Leaves the map allocated but empty, so checkTotpPin returns 0 for every key until pins
        // are created again.
        if (mTotpList != null) {
            mTotpList.clear();
        }
    }

    /**
     * Downloads an OSS object as a Bitmap once an OSS token is available, and delivers the result
     * on the main thread through MainThreadDownloadImageListener. No login check is made here.
     */
    @Override
    public void downloadImage(String objectKey, final JalnelixAPICallBack<Bitmap> callBack) {
        // checkInitState false lets the download wait on a running token fetch instead of failing
        // it.
        getOssToken(new JalnelixAPICallBack<OssTokenData>() {
            @Override
            public void onResponse(OssTokenData ossTokenData) {
                OssServiceInstance.getInstance().downloadImg(objectKey, new MainThreadDownloadImageListener(callBack));
            }

            @Override
            public void onFailure(CustomerThrowable t) {
                callBack.onFailure(t);
            }
        }, false);
    }

    /**
     * Adapts DownloadImageListener results to a Bitmap callback. It posts to the main thread when
     * called from another thread, and calls directly when it is already on the main thread.
     */
    private static class MainThreadDownloadImageListener implements DownloadImageListener{
        private final JalnelixAPICallBack<Bitmap> mCallBack;

        MainThreadDownloadImageListener(JalnelixAPICallBack<Bitmap> callBack) {
            mCallBack = callBack;
        }

        @Override
        public void onCompleted(final DownloadResult result) {
            //保证是主线程回调
            final JalnelixAPICallBack<Bitmap> callBack = mCallBack;
            if (callBack != null) {
                // Comparing the current looper with the main looper shows whether this is the main
                // thread; the direct call avoids an extra hop when it is.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callBack.onResponse(result.getBitmap());
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result.getBitmap());
                        }
                    });
                }
            }
        }

        @Override
        public void onError(final DownloadResult result) {
            //保证是主线程回调
            final JalnelixAPICallBack<Bitmap> callBack = mCallBack;
            if (callBack != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // The result's code is converted with Utils.asInt, with 1010 given as the
                    // fallback value, and the result's message is passed along.
                    callBack.onFailure(new CustomerThrowable(Utils.asInt(result.getCode(), 1010), result.getMsg()));
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new CustomerThrowable(Utils.asInt(result.getCode(), 1010), result.getMsg()));
                        }
                    });
                }
            }
        }
    }


    /**
     * Same as the other downloadImage, but width and height are also forwarded to
     * OssServiceInstance.downloadImg.
     */
    @Override
    public void downloadImage(String objectKey, int width, int height, final JalnelixAPICallBack<Bitmap> callBack) {
        getOssToken(new JalnelixAPICallBack<OssTokenData>() {
            @Override
            public void onResponse(OssTokenData ossTokenData) {
                OssServiceInstance.getInstance().downloadImg(objectKey, width, height, new MainThreadDownloadImageListener(callBack));
            }

            @Override
            public void onFailure(CustomerThrowable t) {
                callBack.onFailure(t);
            }
        }, false);
    }




    /**
     * Delegates with true as the second argument.
     */
    @Override
    public void startSendBluetoothOpenDoor(String depId) {
        startSendBluetoothOpenDoor(depId, true);
    }

    /**
     * Starts OpenDoorBluetoothService with the stored phone, nation code and department id. It
     * logs and returns when there is no adapter, when Bluetooth is off, or when the adapter cannot
     * do multiple advertisement.
     */
    @Override
    public void startSendBluetoothOpenDoor(String depId, boolean bluetoothBrocast) {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba == null) {
            Log.e(TAG, "~~~BluetoothAdapter 对象为空~~~");
            return;
        }
        if (!ba.isEnabled()) {
            Log.e(TAG, "~~~未开启蓝牙~~~");
            return;
        }
        if (!ba.isMultipleAdvertisementSupported()) {
            Log.e(TAG, "~~~不支持BLE~~~");
            return;
        }

        // The service is started with the application context; phone and nation code come from the
        // user info saved at the last login.
        Intent intent = new Intent(JalnelixSDKManager.getApp().getApplicationContext(), OpenDoorBluetoothService.class);
        intent.putExtra("intent_key_phone", UserInfoSettingManager.getInstance().getPhone());
        intent.putExtra("intent_key_nationcode", UserInfoSettingManager.getInstance().getNationCode());
        // depId must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // otherwise, and this happens before the try block.
        intent.putExtra("intent_key_depid", Integer.parseInt(depId));
        // Action 1 is sent here; stopSendBluetoothOpenDoor sends action 0 to the same service.
        intent.putExtra("intent_key_action", 1);
        // startService can throw, for example under Android's background-start limits; the error
        // is only printed and not reported.
        try {
            JalnelixSDKManager.getApp().startService(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Acts only when the service is running: it sends action 0, and if startService throws, it
     * stops the service directly instead.
     */
    @Override
    public void stopSendBluetoothOpenDoor() {
        if (CommonUtils.isServiceRun(JalnelixSDKManager.getApp(), OpenDoorBluetoothService.class)) {
            Intent intent = new Intent(JalnelixSDKManager.getApp().getApplicationContext(), OpenDoorBluetoothService.class);
            intent.putExtra("intent_key_action", 0);
            try {
                JalnelixSDKManager.getApp().startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
                // Fallback when the stop command cannot be delivered: the service is stopped
                // outright.
                JalnelixSDKManager.getApp().stopService(intent);
            }
        }
    }

    /******************************************v2_getPasswordOpenHistory**************************************************/

    @Override
    public void getPasswordOpenHistory(String dpId, JalnelixAPICallBack<PageList<PasswordOpenInfo>> callBack) {
        // Password-open history for dpId, paged; the callback receives the PageList as produced by
        // the paged result handler.
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<PasswordOpenInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getPasswordOpenHistory(dpId).compose(RxUtil.<PageList<PasswordOpenInfo>>rxSchedulerHelper()).compose(RxUtil.<PageList<PasswordOpenInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Password-open details for a room, starting from the bytimeStart value passed through as
     * given.
     */
    @Override
    public void getPasswordOpenDetail(String roomID, String bytimeStart, JalnelixAPICallBack<PasswordOpenDetailData> callback) {
        if (checkUserNotLogin(callback)) return;

        NetworkSubscriber<PasswordOpenDetailData> sub = new OriginalBackNetSubscriber<>(callback);
        mHttpManager.getApi().getPasswordOpenDetail(roomID, bytimeStart)
                .compose(RxUtil.<PasswordOpenDetailData>rxSchedulerHelper())
                .compose(RxUtil.<PasswordOpenDetailData>handlerNetResult())
                .subscribe(sub);
    }

    /**
     * Department search by keyword; page and page_size go to the server unchecked.
     */
    @Override
    public void searchAllDepartment(String keyword, int page, int page_size, JalnelixAPICallBack<PageList<SearchDepartment>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<SearchDepartment>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().searchAllDepartment(keyword, page, page_size)
                .compose(RxUtil.<PageList<SearchDepartment>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<SearchDepartment>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Department search by location, with latitude and longitude passed as strings.
     */
    @Override
    public void searchDepartmentByGPS(String lat, String lon, int pageNo, int pageSize, JalnelixAPICallBack<PageList<SearchDepartmentNew>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<SearchDepartmentNew>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().searchDepartmentByGPS(lat, lon, pageNo, pageSize)
                .compose(RxUtil.<PageList<SearchDepartmentNew>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<SearchDepartmentNew>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Same location search as searchDepartmentByGPS, but against the request named
     * searchDepartmentWithExcluded.
     */
    @Override
    public void searchDepartmentWithExcluded(String lat, String lon, int pageNo, int pageSize, JalnelixAPICallBack<PageList<SearchDepartmentNew>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<SearchDepartmentNew>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().searchDepartmentWithExcluded(lat, lon, pageNo, pageSize)
                .compose(RxUtil.<PageList<SearchDepartmentNew>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<SearchDepartmentNew>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Searches the rooms the user holds authorisation for, filtered by keyword.
     */
    @Override
    public void searchUserAuthorizationRoom(String keyword, int page, int pageSize, JalnelixAPICallBack<PageList<SearchRoom>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<SearchRoom>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().searchUserAuthorizationRoom(keyword, page, pageSize)
                .compose(RxUtil.<PageList<SearchRoom>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<SearchRoom>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * City list filtered by a department name, paged.
     */
    @Override
    public void getCityList(String departmentName, int page, int page_size, JalnelixAPICallBack<PageList<CityInfo>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<CityInfo>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getCityList(departmentName, page, page_size)
                .compose(RxUtil.<PageList<CityInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<CityInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Departments in one city, filtered by name and paged.
     */
    @Override
    public void getDepartmentListByCityId(String cityId, String departmentName, int pageNo, int pageSize, JalnelixAPICallBack<PageList<DepartmentInfo>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<DepartmentInfo>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getDepartmentListByCityId(cityId, departmentName, pageNo, pageSize)
                .compose(RxUtil.<PageList<DepartmentInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<DepartmentInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Building units of a department, filtered by name and paged.
     */
    @Override
    public void getBuildingUnitList(String departmentId, String buildingUnitName, int page, int page_size, JalnelixAPICallBack<PageList<BuildingInfo>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<BuildingInfo>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getBuildingUnitList(departmentId, buildingUnitName, page, page_size)
                .compose(RxUtil.<PageList<BuildingInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<BuildingInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Rooms of a unit, filtered by keyword and paged.
     */
    @Override
    public void getRoomListByUnitId(String unitId, String keyword, int page, int page_size, JalnelixAPICallBack<PageList<RoomInfo>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<RoomInfo>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getRoomListByUnitId(unitId, keyword, page, page_size)
                .compose(RxUtil.<PageList<RoomInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<RoomInfo>>handlerNetResultPageList())
                .subscribe(sub);
    }

    /**
     * Returns only the records list of CallTransferNumberData to the caller; the wrapper object
     * itself is not passed on.
     */
    @Override
    public void getContactNumber(JalnelixAPICallBack<List<String>> back) {
        if (checkUserNotLogin(back)) return;

        NetSubscriber<CallTransferNumberData> sub = new NetSubscriber<CallTransferNumberData>() {
            @Override
            public void onError(CustomerThrowable t) {
                back.onFailure(t);
            }

            @Override
            public void onNext(CallTransferNumberData data) {
                back.onResponse(data.records);
            }
        };

        mHttpManager.getApi().getCallTransferNumberList()
                .compose(RxUtil.<CallTransferNumberData>rxSchedulerHelper())
                .compose(RxUtil.<CallTransferNumberData>handlerNetResult())
                .subscribe(sub);
    }

    //单次最多上传的图片数

    private static final int MAX_UPLOAD_IMG_SIZE = 3;
    /**
     * OCR results keyed by "id_card_no", "name", "front_img_obj_key", "back_img_obj_key" and
     * "group_img_obj_key". cacheOCRData fills it after each successful ID image upload, and it is
     * set to null after a successful auth application. authApplyIcard2 requires all five entries.
     */
    private HashMap<String, String> cacheUserOCRData;


    /**
     * Recognises and uploads one ID image. Front and back images go to the OCR service, are
     * checked by readIDCardFromJSONString and are then uploaded to OSS; group photos skip OCR and
     * are only uploaded. The resulting IDCardData, carrying the image URL, reaches the callback on
     * the main thread, and its fields are cached for the later application check.
     */
    @Override
    public void idCardOCR(final String cardFilePath, final CardType type, final JalnelixAPICallBack<IDCardData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // type, cardFilePath and callBack must be non-null; ObjectHelper.requireNonNull throws
        // NullPointerException with the given message otherwise. These checks come after the login
        // check.
        ObjectHelper.requireNonNull(type, "type is null");
        ObjectHelper.requireNonNull(cardFilePath, "card file path is null");
        ObjectHelper.requireNonNull(callBack, "callBack is null");

        // There is one tag per card side, so a new front scan replaces an older front scan but
        // leaves a back or group upload running.
        final String tag = "idCardOcr" + type.name();
        DLog.i(TAG, String.format("idCardOCR: tag[%s] ", tag));
        // The subscriber keeps this instance so it can remove its own tag from mSampleSubscribers
        // when the chain ends.
        UploadImageNetSubscriber headNetSub = new UploadImageNetSubscriber(callBack, this, tag);

        // A group photo carries only its side name, so cacheOCRData stores just the group image
        // key for it.
        if (type == CardType.group) {
            //合照不需要OCR机器识别
            IDCardData cardData = new IDCardData();
            cardData.setSide(type.name());
            // The upload is started on the io scheduler and the result is observed on the main
            // thread.
            upIDCardImage(cardFilePath, cardData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(headNetSub);
        } else {
            // OCR is a blocking HTTP call, so fromCallable runs it on the io scheduler; parsing
            // and the upload that follows also stay on io until observeOn(mainThread).
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return syncOCRIdentityImage(cardFilePath);
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<IDCardData>>() {
                        @Override
                        public ObservableSource<IDCardData> apply(String strIDCardInfo) throws Exception {
                            // Empty OCR text, or a card that fails validation, ends the chain with
                            // OCR_CARD_ERROR, and no upload happens.
                            if (!TextUtils.isEmpty(strIDCardInfo)) {
                                IDCardData idcardinfoinfo = readIDCardFromJSONString(strIDCardInfo, type);
                                if (idcardinfoinfo != null) {
                                    return Observable.just(idcardinfoinfo);
                                }
                            }
                            return Observable.error(new CustomerThrowable(ExceptionHandler.ERROR.OCR_CARD_ERROR, "身份证照片识别失败"));
                        }
                    }).flatMap(new Function<IDCardData, ObservableSource<IDCardData>>() {

                @Override
                public ObservableSource<IDCardData> apply(IDCardData idCardData) throws Exception {
                    // The upload runs only after OCR has passed, so an OSS object is created only
                    // for recognised cards.
                    return upIDCardImage(cardFilePath, idCardData);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(headNetSub);
        }

        // The earlier subscriber for this side is silenced before it is replaced:
        // setCallBack(null) stops it from answering, and addNetSubscriber then cancels it. The new
        // chain has already been subscribed at this point.
        if (mSampleSubscribers.containsKey(tag)) {
            NetworkSubscriber uploadImageNetSubscriber = mSampleSubscribers.get(tag);
            if (uploadImageNetSubscriber != null && uploadImageNetSubscriber instanceof UploadImageNetSubscriber) {
                // 旧的订阅者不再回调
                ((UploadImageNetSubscriber) uploadImageNetSubscriber).setCallBack(null);
            }
        }
        // Registration comes after the subscription; the older subscriber's cancel is called
        // inside addNetSubscriber.
        addNetSubscriber(headNetSub,tag);

    }

    /**
     * Parses OCR output of the form {"cards": [...]}, takes the first card and returns it only if
     * its side matches type, ignoring case, and the fields for that side are present; otherwise it
     * returns null. A missing "cards" key makes getJSONArray throw JSONException, which fails the
     * Rx chain.
     */
    IDCardData readIDCardFromJSONString(String strIDCardInfo, CardType type) throws Exception {
        //中间返回的就是{ "cards": [IDCardInfoInfo] }的JSON数据
        Log.d(TAG, "readIDCardFromJSONString: " + strIDCardInfo);
        JSONObject jsonCards = new JSONObject(strIDCardInfo);
        JSONArray jsonCard = jsonCards.getJSONArray("cards");
        if (jsonCard != null && jsonCard.length() > 0) {
            JSONObject jsonCadrd = jsonCard.getJSONObject(0);
            // The first card is mapped to IDCardData with the SDK's Gson instance; later cards are
            // ignored.
            IDCardData idCardInfo = Utils.getGSON().fromJson(jsonCadrd.toString(), IDCardData.class);
            //先比对类型
            if (idCardInfo != null && !TextUtils.isEmpty(idCardInfo.getSide()) && idCardInfo.getSide().equalsIgnoreCase(type.name())) {
                boolean result = false;
                // The back side needs the issuing authority and the validity. The front needs
                // name, number, gender, birthday, race and address, an ID number of exactly 18
                // characters and a name of at least 2. Example: a 17-character number fails, and
                // the method returns null.
                if (type == CardType.back) {
                    result = !TextUtils.isEmpty(idCardInfo.getIssuedBy()) && !TextUtils.isEmpty(idCardInfo.getValidDate());
                } else {
                    result = !TextUtils.isEmpty(idCardInfo.getName()) && !TextUtils.isEmpty(idCardInfo.getIdCardNumber()) &&
                            !TextUtils.isEmpty(idCardInfo.getGender()) && !TextUtils.isEmpty(idCardInfo.getBirthday()) &&
                            !TextUtils.isEmpty(idCardInfo.getRace()) && !TextUtils.isEmpty(idCardInfo.getAddress()) &&
                            idCardInfo.getIdCardNumber().length() == 18 && idCardInfo.getName().length() >= 2;
                }
                if (result) return idCardInfo;
            }
        }
        return null;
    }

    //oss上传图片
    Observable<IDCardData> upIDCardImage(final String localPicPath, final IDCardData idCardData) {
        // Wraps an OSS upload as an Observable. Subscribing fetches or reuses an OSS token,
        // uploads the file under the ID-card folder with a unique name, stores the full URL in
        // idCardData, caches it through cacheOCRData and emits it. Token and upload failures
        // become onError.
        DLog.d(TAG, "uploadFile: filepath = " + localPicPath);
        return Observable.create(new ObservableOnSubscribe<IDCardData>() {
            @Override
            public void subscribe(final ObservableEmitter<IDCardData> e) throws Exception {
                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                    @Override
                    public void onResponse(OssTokenData ossTokenData) {
                        String ossname = OssTokenManager.getInstance().getIdCardsFolder() + getUniqueObjctName();
                        OssServiceInstance.getInstance().uploadFile(ossname, localPicPath, new RspCallBack() {
                            @Override
                            public void onError(String errorMsg, int statusCode) {
                                DLog.d(TAG, "uploadFile:onError: errorMsg = " + errorMsg);
                                // Each emitter call first checks isDisposed, so a cancelled chain
                                // receives nothing.
                                if (!e.isDisposed()) {
                                    e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, errorMsg));
                                }
                            }

                            @Override
                            public void onFailure(ResultInfo info) {
                                DLog.d(TAG, "uploadFile:onFailure");
                                if (!e.isDisposed()) {
                                    e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, "图片上传失败"));
                                }
                            }

                            @Override
                            public void onSucc(ResultInfo info) {
                                DLog.d(TAG, "upIDCardImage:onSucc");
                                if (!e.isDisposed()) {
                                    // The stored key is the full URL from buildFullImageUrl.
                                    // cacheOCRData keeps exactly this value, and authApplyIcard2
                                    // compares it with the submitted image fields.
                                    idCardData.setImageObjectKey(buildFullImageUrl(ossname));
                                    //缓存OCR的数据
                                    cacheOCRData(idCardData);
                                    e.onNext(idCardData);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(CustomerThrowable t) {
                        if (!e.isDisposed()) {
                            DLog.w(TAG, "OssToken 失败 : " + t.getMessage());
                            e.onError(t);
                        }
                    }
                }, false);

            }
        });
    }

    /**
     * Stores the fields of one side in cacheUserOCRData under fixed keys: the front stores number,
     * name and image URL, while back and group store only their image URL. The side string must
     * equal a CardType constant name exactly, because CardType.valueOf throws
     * IllegalArgumentException otherwise.
     */
    synchronized void cacheOCRData(IDCardData idCardData) {
        String side = idCardData.getSide();
        CardType cardType = CardType.valueOf(side);
        if (cacheUserOCRData == null) {
            cacheUserOCRData = new HashMap<>(5);
        }
        switch (cardType) {
            case front:
                cacheUserOCRData.put("id_card_no", idCardData.getIdCardNumber());//身份证号码
                cacheUserOCRData.put("name", idCardData.getName());//姓名
                cacheUserOCRData.put("front_img_obj_key", idCardData.getImageObjectKey());//身份证正面
                break;
            case back:
                //身份证反面
                cacheUserOCRData.put("back_img_obj_key", idCardData.getImageObjectKey());
                break;
            case group:
                //合照
                cacheUserOCRData.put("group_img_obj_key", idCardData.getImageObjectKey());
                break;
        }

    }


    //同步调用身份证照片识别接口
    private String syncOCRIdentityImage(String localPicPath) throws Exception {
        // Blocking call, run on the io scheduler by the OCR chains. It posts the image as
        // multipart form data to HttpManager's OCR URL, using the OCR key and secret from the
        // login data, and returns the response body text on HTTP success.
        File imageFile = new File(localPicPath);
        LoginInfo.SipInfoData sdkInfo = SipInfoManager.getInstance().getLoginInfo().getSdkInfo();
        // OCR needs the sdkInfo that came with login; without it CLIENT_API_ERROR is thrown.
        if (sdkInfo == null) {
            throw new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "SDK未初始化");
        }
        // A missing path or a directory is rejected before any request is built.
        if (!imageFile.exists() || imageFile.isDirectory()) {
            throw new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "图片文件未找到");
        }

        TokenInfoData token = TokenManager.getInstance().getToken();
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        // Form fields: api_key and api_secret from sdkInfo, legality set to 1, and the file as
        // image_file with its own file name and an octet-stream content type.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("api_key", sdkInfo.getIdCardApiKey()).
        addFormDataPart("api_secret", sdkInfo.getIdCardApiSecret()).
        addFormDataPart("legality", String.valueOf(1)).
        addFormDataPart("image_file", imageFile.getName(), fileBody).build();
        Request.Builder builder = new Request.Builder().url(mHttpManager.getDoorOcrUrl())
        .post(requestBody);
        // The current access token goes in the "token" header, with an empty value when no token
        // is stored.
        String str_date = token == null ? "" : token.getToken();
        Request request = builder.addHeader("token", str_date).build();

        // A client with 30-second connect, read and write timeouts is built for this one request;
        // hostname checks are handed to HttpsURLConnection's default verifier.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslSocketFactoryUtil.createSSLSocketFactory()).hostnameVerifier(new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }).build();


        Response response;
        String responseData = "";
        try {
            response = client.newCall(request).execute();
            // The body text is returned unchanged for readIDCardFromJSONString to parse.
            if (response != null && response.isSuccessful()) {
                responseData = response.body().string();
            } else if (response != null) {//网关成功，网络处理失败
                ResponseBody errorBody = response.body();
                JSONObject jsonError = Utils.toJSON(errorBody != null ? errorBody.string() : null);
                String messageHanle = Utils.getString(jsonError, "error_message");
                Log.e(TAG, "handleFaceResponse error : " + messageHanle);
                if (messageHanle != null && messageHanle.startsWith("AUTHORIZATION_ERROR")) {
                    messageHanle = "证件识别失败，请联系客服";
                    throw new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_OCR_API_ERROR, messageHanle);
                } else {
                    throw new CustomerThrowable(response.code(), TextUtils.isEmpty(messageHanle) ? "无效的图片 " + response.code() : messageHanle);
                }
            }
        } catch (Throwable t) {
        }
        return responseData;
    }

    /**
     * Public entry for the ID-card application. After the login check it forwards to
     * authApplyIcard2 with obligateCheckFirst false, so the submitted ID number, name and three
     * image URLs must match the cached OCR results.
     */
    @Override
    public void authApplyIcard(String roomNumberId, String authNo, int idType, String idCardAddress, String idCardStorage, String idCardName, String idCardNation, String idCardFront, String idCardBack, String idCardPhotoHand, String idCardValidity, String nationCode, String smsVcode, int estateAuth, int openCpuCard, String idCardBrithday, String authStartTime, String authEndTime, String cardIco, String gender, int authType, String mobileNo, String roomnickName, String userName, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        authApplyIcard2(roomNumberId, authNo, idType, idCardAddress, idCardStorage, idCardName, idCardNation, idCardFront,
        idCardBack,  idCardPhotoHand,  idCardValidity,  nationCode,  smsVcode, estateAuth,
        openCpuCard,  idCardBrithday,  authStartTime,  authEndTime, cardIco,  gender,  authType,  mobileNo,
        userName,  roomnickName, false, callBack);
    }

    /**
     * Checks the submission against cacheUserOCRData unless obligateCheckFirst is true, then sends
     * it through submitAuthApply.
     */
    private void authApplyIcard2(String roomNumberId, String authNo, int idType, String idCardAddress, String idCardStorage, String idCardName, String idCardNation, String idCardFront, String idCardBack, String idCardPhotoHand, String idCardValidity, String nationCode, String smsVcode, int estateAuth, int openCpuCard, String idCardBrithday, String authStartTime, String authEndTime, String cardIco, String gender, int authType, String mobileNo, String userName, String roomnickName, boolean obligateCheckFirst, final JalnelixAPICallBack<String> callBack) {
        if (!obligateCheckFirst) {
            // The field is read once into a local, so the checks below use one map even if a
            // finished application sets the field to null in the meantime.
            HashMap<String, String> cache = cacheUserOCRData;
            if (cache == null) {
                callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_AUTHENTICATE_ERROR, "请进行身份证OCR识别"));
                return;
            } else {
                String authNoCache = cache.get("id_card_no");//身份证号码
                String idCardNameCache = cache.get("name");//姓名
                String idCardFrontCache = cache.get("front_img_obj_key");//身份证正面
                String idCardBackCache = cache.get("back_img_obj_key");//身份证反面
                String idCardPhotoHandCache = cache.get("group_img_obj_key");//合照

                // All five cached entries must be non-empty, which means both sides were scanned
                // and the group photo was uploaded; otherwise the caller is told to run OCR.
                if (TextUtils.isEmpty(authNoCache) || TextUtils.isEmpty(idCardNameCache) || TextUtils.isEmpty(idCardFrontCache)
                || TextUtils.isEmpty(idCardBackCache) || TextUtils.isEmpty(idCardPhotoHandCache)) {
                    callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_AUTHENTICATE_ERROR, "请进行身份证OCR识别"));
                    return;
                }

                // Each value must equal the cached one exactly. Example: the cache holds number X
                // and the form sends Y, so equals fails and the call ends with the mismatch error
                // without sending anything.
                if (!authNoCache.equals(authNo) || !idCardNameCache.equals(idCardName) ||
                        !idCardFrontCache.equals(idCardFront) || !idCardBackCache.equals(idCardBack) ||
                        !idCardPhotoHandCache.equals(idCardPhotoHand)) {
                    callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_AUTHENTICATE_ERROR, "身份证信息与图片不匹配"));
                    return;
                }
            }
        }
        // Argument mapping: authNo is passed as originalCode, and idType is sent as its decimal
        // string.
        submitAuthApply(roomNumberId, String.valueOf(idType), gender, authNo, idCardAddress, idCardStorage,
        idCardName, idCardNation, idCardValidity, idCardBrithday, idCardFront, idCardBack, idCardPhotoHand,
                 nationCode, smsVcode, userName, mobileNo, estateAuth, openCpuCard, authStartTime,
                authEndTime, cardIco, authType, roomnickName, callBack);
    }


    /**
     * Posts an authorisation application as a parameter map. NoEmptyHashMap leaves out null
     * values, so optional fields passed as null are not sent. A successful response clears
     * cacheUserOCRData, so another application needs fresh OCR.
     */
    private void submitAuthApply(String roomId, String idType, String gender, String originalCode, String idCardAddress, String idCardStorage, String idCardName, String idCardNation, String idCardValidity, String idCardBrithday, String idCardFront, String idCardBack, String idCardPhotoHand, String nationCode, String smsVcode, String userName, String mobileNo, int estateAuth, int openCpuCard, String authStartTime, String authEndTime, String cardIco, int authType, String roomnickName, final JalnelixAPICallBack<String> callBack) {

        HashMap<String, Object> params = new NoEmptyHashMap();
        params.put("roomNumberId", roomId);
        params.put("idType", idType);
        params.put("idCardNo", originalCode);
        params.put("address", idCardAddress);
        params.put("issuedBy", idCardStorage);
        params.put("idCardName", idCardName);
        params.put("nation", idCardNation);
        params.put("validity", idCardValidity);
        params.put("birthday", idCardBrithday);
        params.put("gender", gender);
        params.put("idCardFront", idCardFront);
        params.put("idCardBack", idCardBack);
        params.put("idCardPhotoHand", idCardPhotoHand);
        params.put("authStartTime", authStartTime);
        params.put("authEndTime", authEndTime);
        params.put("nationCode", nationCode);
        params.put("smsVcode", smsVcode);
        params.put("mobileNo", mobileNo);
        // userName is sent as estateUserName, and roomnickName is sent as userName.
        params.put("estateUserName", userName);
        params.put("selfHelpStatus", estateAuth);
        params.put("isOpenCpuCard", openCpuCard);
        params.put("cardIco", cardIco);
        params.put("authType", authType);
        //申请人姓名
        params.put("userName", roomnickName);

        NetSubscriber<Object> netsub = new NetSubscriber<Object>() {
            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(Object o) {
                // The cache is cleared only after the server has accepted the application; a
                // failed submission keeps it for a retry.
                cacheUserOCRData = null;
                callBack.onResponse("success");
            }
        };

        mHttpManager.getApi().authApplyIcard(params)
        .compose(RxUtil.<Object>rxSchedulerHelper())
        .compose(RxUtil.<Object>handlerNetReturnSuccessString())
        .subscribe(netsub);
    }

    /**
     * Submits a passport-type application. It skips the OCR cache check but still clears the cache
     * on success.
     */
    @Override
    public void authApplyPassport(int authType, String mobileNo, String nationCode, String roomNumberId, String userName, String idCardEndTime, String idCardStartTime, String idCardBrithday, String idCardDiqu, String idCardEnglishName, String idCardEnglishNameIs, String idCardGender, String idCardGuoji, String idCardFront, String authNo, int idType, String idCardAddress, String idCardStorage, String idCardNation, String idCardPhotoHand, int openCpuCard, int estateAuth, String smsVcode, String idCardValidity, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // A plain HashMap is used here, unlike in submitAuthApply, so null arguments stay in the
        // map as null values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("authType", authType);//认证类型
        params.put("mobileNo", mobileNo);//手机号
        params.put("nationCode", nationCode);//国际区号
        params.put("roomNumberId", roomNumberId);
        params.put("userName", userName);//申请人姓名
        params.put("authEndTime", idCardEndTime);//失效时间
        params.put("authStartTime", idCardStartTime);//生效时间
        params.put("birthday", idCardBrithday);//出生日期
        params.put("diQu", idCardDiqu);//地区
        params.put("englishName", idCardEnglishName);//英文名
        params.put("englishNameIs", idCardEnglishNameIs);//英文名是否准确
        params.put("gender", idCardGender);//性别
        params.put("guoJi", idCardGuoji);//国籍
        params.put("idCardFront", idCardFront);//证件图
        params.put("idCardNo", authNo);//证件号码
        params.put("idType", idType);//证件类型
        params.put("idcardAddress", idCardAddress);
        params.put("idcardGovernment", idCardStorage);
        params.put("idcardNation", idCardNation);
        params.put("idcardPhotoHand", idCardPhotoHand);
        params.put("selfHelpStatus", estateAuth);//自助开门
        params.put("isOpenCpuCard", openCpuCard);//是否开通门禁卡
        params.put("smsVcode", smsVcode);//验证码
        params.put("validity", idCardValidity);//有效期


        NetSubscriber<Object> netsub = new NetSubscriber<Object>() {
            @Override
            public void onError(CustomerThrowable t) {
                callBack.onFailure(t);
            }

            @Override
            public void onNext(Object o) {
                cacheUserOCRData = null;
                callBack.onResponse("success");
            }
        };
        mHttpManager.getApi().authApplyPassport(params).compose(RxUtil.<Object>rxSchedulerHelper())
        .compose(RxUtil.<Object>handlerNetReturnSuccessString()).subscribe(netsub);
    }

    /**
     * Phone numbers of the room's owners, returned as a paged list.
     */
    @Override
    public void getOwnerPhone(String roomId, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<MobilePhoneInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getOwnerPhone(roomId).compose(RxUtil.<PageList<MobilePhoneInfo>>rxSchedulerHelper()).compose(RxUtil.<PageList<MobilePhoneInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Auth application records filtered by state; note that pageSize comes before pageNo in this
     * signature.
     */
    @Override
    public void getAuthApplyRecordList(int pageSize, int pageNo, int state, final JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<AuthApplyRecordInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getAuthApplyRecordList(pageSize, pageNo, state).compose(RxUtil.<PageList<AuthApplyRecordInfo>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<AuthApplyRecordInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * The user's self-authorisation applications, paged.
     */
    @Override
    public void getSelfauthListApplication(int page, int pageSize, JalnelixAPICallBack<PageList<SelfAuthInfo>> back) {
        if (checkUserNotLogin(back)) return;

        NetworkSubscriber<PageList<SelfAuthInfo>> sub = new OriginalBackNetSubscriber<>(back);
        mHttpManager.getApi().getSelfauthListApplication(page, pageSize).compose(RxUtil.<PageList<SelfAuthInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<SelfAuthInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Sets the answer status for the given ids in one request; the callback gets a success string.
     */
    @Override
    public void setAnswer(String ids, int answerStatus, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().setAnswer(ids, answerStatus).compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handlerNetReturnSuccessString()).subscribe(sub);
    }

    /**
     * Answer records for a user and type id, paged.
     */
    @Override
    public void getAnswerRecordList(String userId, String typeId, int page, int pageSize, final JalnelixAPICallBack<PageList<AnswerRecordInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<AnswerRecordInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getAnswerRecordList(userId, typeId, page, pageSize).compose(RxUtil.<PageList<AnswerRecordInfo>>rxSchedulerHelper())
                .compose(RxUtil.<PageList<AnswerRecordInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Registers a face image that is already uploaded, together with its detection result; the
     * last request argument is fixed at 1.
     */
    @Override
    public void postUserFaceImageUrl(String faceImage, String faceppResult, String roomNumberId, final JalnelixAPICallBack<FaceUploadResult> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FaceUploadResult> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().postUserFaceImageUrl(faceImage, faceppResult, roomNumberId, 1).compose(RxUtil.<FaceUploadResult>rxSchedulerHelper())
                .compose(RxUtil.<FaceUploadResult>handlerNetResult()).subscribe(sub);
    }

    /**
     * Delegates with a null roomNumberId.
     */
    @Override
    public void getUserFaceInfo( final JalnelixAPICallBack<UserFaceInfo> callBack) {
        getUserFaceInfo(null, callBack);
    }

    /**
     * Face info for the user, optionally limited to one room.
     */
    @Override
    public void getUserFaceInfo(String roomNumberId,  final JalnelixAPICallBack<UserFaceInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<UserFaceInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUserFaceInfo(roomNumberId).compose(RxUtil.<UserFaceInfo>rxSchedulerHelper()).compose(RxUtil.<UserFaceInfo>handlerNetResult()).subscribe(sub);
    }

    /**
     * Rooms that support face access, paged.
     */
    @Override
    public void getUserFaceRoomList(int pageNo, int pageSize, final JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<FaceSupportRoomInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUserFaceRoomList(pageNo, pageSize).compose(RxUtil.<PageList<FaceSupportRoomInfo>>rxSchedulerHelper()).compose(RxUtil.<PageList<FaceSupportRoomInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Runs the face pipeline: detect the face from the local file on the io scheduler, obtain an
     * OSS token, upload the file to the face folder, then post the image URL and the detection
     * result to the server, with the FaceUploadResult delivered on the main thread. A failure at
     * any step ends the chain and reaches the callback through the OriginalBackNetSubscriber.
     */
    @Override
    public void uploadUserFaceImage(final String faceAbsolutePath, final String qualityStr, final String blurstr, final String anglestr, final String scalestr, final String roomNumberId, final JalnelixAPICallBack<FaceUploadResult> callBack) {
        if (checkUserNotLogin(callBack)) return;

        DLog.i(TAG, "start upload face image " + faceAbsolutePath);

        //初始化订阅者
        final NetworkSubscriber<FaceUploadResult> netsub = new OriginalBackNetSubscriber<>(callBack);
        // The chain starts on the main thread with the path and moves to io before detection.
        Observable.just(faceAbsolutePath).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .map(new Function<String,String>() {

                    @Override
                    public String apply(String s) throws Exception {
                        DLog.i(TAG, "upload face image detector " + faceAbsolutePath);
                        //人脸检测
                        FaceDetector detector = new FaceDetector(mHttpManager.getHttpClient(), qualityStr, blurstr, anglestr, scalestr);
                        // The detector uses the shared HTTP client and the caller's quality, blur,
                        // angle and scale strings; its parsed response is kept as detectInfo for
                        // the final request.
                        Response faceppResult = detector.faceDetect(s, mHttpManager.getDoorFaceUrl());
                        String detectInfo = detector.handleFaceResponse(faceppResult);
                        return detectInfo;
                    }
                })
                .flatMap(new Function<String, ObservableSource<Pair<String, String>>>() {
                    @Override
                    public ObservableSource<Pair<String, String>> apply(final String detectInfo) throws Exception {
                        DLog.i(TAG, "upload face image result != null " + (null != detectInfo));
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                                // checkInitState false lets the upload wait on a running token
                                // fetch; realUploadImage then drives the emitter.
                                getOssToken(new JalnelixAPICallBack<OssTokenData>() {
                                    @Override
                                    public void onResponse(OssTokenData ossTokenData) {
                                        DLog.i(TAG, "upload face image getToken ");
                                        String path = OssTokenManager.getInstance().getFaceFolder();
                                        // A slash is appended when missing. Example: folder "face"
                                        // gives "face/", followed by the date folder and the
                                        // unique name.
                                        if (!path.endsWith("/")) {
                                            path += "/";
                                        }
                                        String ossname = path + getUniqueObjctName();
                                        DLog.i(TAG, "upload face image ossKey " + ossname);
                                        //上传到oss，成功后返回图片地址
                                        realUploadImage(ossname, faceAbsolutePath, e);
                                    }

                                    @Override
                                    public void onFailure(CustomerThrowable t) {
                                        if (!e.isDisposed()) {
                                            DLog.w(TAG, "OssToken 失败 : " + t.getMessage());
                                            e.onError(t);
                                        }
                                    }
                                }, false);
                            }
                        })
                        .map(new Function<String, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> apply(String s) throws Exception {
                                DLog.i(TAG, "upload face image oss success ");
                                // Pairs the uploaded image URL (first) with the detection text
                                // (second) for the server call.
                                return new Pair<>(s, detectInfo);
                            }
                        });
                    }
                })
                .flatMap(new Function<Pair<String, String>, ObservableSource<FaceUploadResult>>() {
                    // The last step sends the same request as postUserFaceImageUrl, with the same
                    // fixed 1.
                    @Override
                    public ObservableSource<FaceUploadResult> apply(Pair<String,String> input) throws Exception {
                        //通知服务器人脸图片地址和检测结果
                        return mHttpManager.getApi().postUserFaceImageUrl(input.first, input.second, roomNumberId, 1).compose(RxUtil.<FaceUploadResult>rxSchedulerHelper())
                        .compose(RxUtil.<FaceUploadResult>handlerNetResult());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(netsub);
    }


    /**
     * Uploads a local file to OSS for an emitter and emits the full image URL on success. It
     * returns at once if the emitter is disposed, and fails with IMAGE_UPLOAD_ERROR when the path
     * is empty or does not name a non-empty regular file.
     */
    private void realUploadImage(String uniqueObjctName, String localPath, final ObservableEmitter<String> e) {
        if (e.isDisposed()) {
            //已经取消，直接退出
            return;
        }
        if (TextUtils.isEmpty(localPath)) {
            e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, "上传图片地址为空"));
            return;
        }
        File pic = new File(localPath);
        // A zero-length file is treated like a missing one and gets the "invalid image path"
        // error.
        if (pic.exists() && pic.isFile() && pic.length() != 0) {
            OssServiceInstance.getInstance().uploadFile(uniqueObjctName, localPath, new RspCallBack() {
                @Override
                public void onError(String errorMsg, int statusCode) {
                    DLog.d(TAG, "uploadFile:onError: errorMsg = " + errorMsg);
                    if (!e.isDisposed()) {
                        e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, errorMsg));
                    }
                }

                @Override
                public void onFailure(ResultInfo info) {
                    DLog.d(TAG, "uploadFile:onFailure");
                    if (!e.isDisposed()) {
                        e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, "图片上传失败"));
                    }
                }

                @Override
                public void onSucc(ResultInfo info) {
                    DLog.d(TAG, "upIDCardImage:onSucc");
                    if (!e.isDisposed()) {
                        e.onNext(buildFullImageUrl(uniqueObjctName));
                    }
                }
            });
        } else {
            Log.e(TAG, "uploadFile error " + localPath);
            e.onError(new CustomerThrowable(ExceptionHandler.ERROR.IMAGE_UPLOAD_ERROR, "无效的图片地址"));
        }
    }


    /**
     * Builds an object's public URL from https, the bucket name, a dot, the OSS endpoint, a slash
     * and the key; the bucket and endpoint are read from OssTokenManager at call time.
     */
    public static String buildFullImageUrl(String imageObjectKey) {
        String imgUrl = "https://" + OssTokenManager.getInstance().getBucketName() + "." + OssTokenManager.getInstance().getEndpoint() + "/" + imageObjectKey;
        return imgUrl;
    }

    /**
     * The first query argument is sent as null; only the name filter and the paging come from the
     * caller.
     */
    @Override
    public void getBuildingList(final String buildingName, int pageNo, int pageSize, final JalnelixAPICallBack<PageList<BuildingInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        //初始化订阅者
        NetworkSubscriber<PageList<BuildingInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getBuildingList(null, buildingName, pageNo, pageSize).compose(RxUtil.<PageList<BuildingInfo>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<BuildingInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Units of a building, filtered by unit name and paged.
     */
    @Override
    public void getUnitList(String buildingId, String unitName, int pageNo, int pageSize, final JalnelixAPICallBack<PageList<UnitInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<UnitInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUnitList(buildingId, unitName, pageNo, pageSize).compose(RxUtil.<PageList<UnitInfo>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<UnitInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Sends the same request as getRoomListByUnitId, with roomName as the keyword.
     */
    @Override
    public void getRoomList(String unitId, String roomName, int pageNo, int pageSize, final JalnelixAPICallBack<PageList<RoomInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<RoomInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getRoomListByUnitId(unitId, roomName, pageNo, pageSize).compose(RxUtil.<PageList<RoomInfo>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<RoomInfo>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Rooms the user is authorised for, paged.
     */
    @Override
    public void getUserAuthRoomList(int pageNo, int pageSize, final JalnelixAPICallBack<PageList<UserRoom>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<UserRoom>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUserAuthRoomList(pageNo, pageSize).compose(RxUtil.<PageList<UserRoom>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<UserRoom>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Uses the same response handling as sendCodeWithTransfer: codes 40100 and 40101 come back as
     * data with the message attached.
     */
    @Override
    public void sendSMSCode(String mobile, String nationCode, String smsType, JalnelixAPICallBack<SmsCodeInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<SmsCodeInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().sendSMSCode(mobile, nationCode, smsType)
        .compose(RxUtil.<DDHttpResponse<SmsCodeInfo>>rxSchedulerHelper())
        .flatMap(new Function<DDHttpResponse<SmsCodeInfo>, ObservableSource<SmsCodeInfo>>() {
            @Override
            public ObservableSource<SmsCodeInfo> apply(DDHttpResponse<SmsCodeInfo> ddHttpResponse) throws Exception {
                if (ddHttpResponse.isSuccess()) {
                    return Observable.just(ddHttpResponse.getObject());
                } else if (40100 == ddHttpResponse.getCode() ||
                        40101 == ddHttpResponse.getCode()) {
                    SmsCodeInfo smsCodeInfo = ddHttpResponse.getObject();
                    //需要错误消息
                    smsCodeInfo.setErrorMessage(ddHttpResponse.getMsg());
                    return Observable.just(smsCodeInfo);
                } else {
                    return Observable.error(new CustomerThrowable(ddHttpResponse.getCode(), ddHttpResponse.getMsg()));
                }
            }
        })
        .subscribe(sub);
    }

    /**
     * Any item that reaches SuccessStringNetSubscriber counts as "success".
     */
    @Override
    public void verifySMSCode(String mobile, String nationCode, String smsCode, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringNetSubscriber<DDHttpResponse> sub = new SuccessStringNetSubscriber<>(callBack);
        mHttpManager.getApi().verifySMSCode(mobile, nationCode, smsCode).compose(RxUtil.<DDHttpResponse>rxSchedulerHelper())
        .compose(RxUtil.<DDHttpResponse>handlerNetReturnSuccessString()).subscribe(sub);
    }


    /**
     * Has no login check, unlike most methods in this class.
     */
    @Override
    public void verifyIDCardNo(final String authNo, final JalnelixAPICallBack<IdCardVerifyInfo> callBack) {
        NetworkSubscriber<IdCardVerifyInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().verifyIDCardNo(authNo).compose(RxUtil.<IdCardVerifyInfo>rxSchedulerHelper())
        .compose(RxUtil.<IdCardVerifyInfo>handlerNetResult()).subscribe(sub);
    }


    @Override
    public void submitSelfAuthSafeCommunity(String roomNumberId, String authType, String estateUserName, String nationCode, String mobileNo, String smsVcode, String idCardFront, String idCardBack, String idCardPhotoHand, String idCardName, String authNo, String gender, String idCardNation, String idCardBrithday, String idCardAddress, String idCardValidity, String idCardStorage, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // Fills the fixed parts of the application: idType "111", estateAuth and openCpuCard 0,
        // and no auth period or card icon. authType must parse as an int, or Integer.parseInt
        // throws NumberFormatException. The OCR cache check does not apply on this path.
        submitAuthApply(roomNumberId, "111", gender, authNo, idCardAddress, idCardStorage, idCardName, idCardNation, idCardValidity,
                idCardBrithday, idCardFront, idCardBack, idCardPhotoHand, nationCode, smsVcode, estateUserName, mobileNo, 0,
                0, null, null, null,
                Integer.parseInt(authType), null, callBack);
    }

    @Override
    public void submitSelfAuthIntelligentCommunity(String roomNumberId, String authType, String userName, String estateUserName, String nationCode, String mobileNo, String smsVcode, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        // Only room, contact, SMS code, estate user name, authType and userName are sent;
        // NoEmptyHashMap drops the null ID fields.
        submitAuthApply(roomNumberId, "111", null, null, null, null, null, null, null,
        null, null, null, null, nationCode, smsVcode, estateUserName, mobileNo, 0,
        0, null, null, null,
        Integer.parseInt(authType), userName, callBack);
    }


    /**
     * Checks whether a room accepts self-authorisation and returns AuthRoomCheckInfo.
     */
    @Override
    public void selfAuthCheckRoom(final String roomId, final JalnelixAPICallBack<AuthRoomCheckInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<AuthRoomCheckInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().selfAuthCheckRoom(roomId).compose(RxUtil.<AuthRoomCheckInfo>rxSchedulerHelper())
        .compose(RxUtil.<AuthRoomCheckInfo>handlerNetResult()).subscribe(sub);
    }

    /**
     * Looks up identity data for a user id and mobile number.
     */
    @Override
    public void getIdentifyInfoByPhone(String userId,  String mobile, JalnelixAPICallBack<UserIdentifyInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<UserIdentifyInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getIdentifyInfoByPhone(userId, mobile).compose(RxUtil.<UserIdentifyInfo>rxSchedulerHelper())
        .compose(RxUtil.<UserIdentifyInfo>handlerNetResult()).subscribe(sub);
    }

    /**
     * Rooms the user owns, paged; the request takes pagesize before page.
     */
    @Override
    public void getUserOwnerRoomList(int page, int pagesize, JalnelixAPICallBack<PageList<OwnerRoom>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<OwnerRoom>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getUserOwnerRoomList(pagesize, page).compose(RxUtil.<PageList<OwnerRoom>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<OwnerRoom>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Authorisations granted to others, filtered by apply type and name; the last two query values
     * are sent as null.
     */
    @Override
    public void getOtherAuthList(String applyType, String applyName, JalnelixAPICallBack<PageList<OtherAuthInfo>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<OtherAuthInfo>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getOtherAuthList(applyType, applyName, null, null)
        .compose(RxUtil.<PageList<OtherAuthInfo>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<OtherAuthInfo>>handlerNetResultPageList())
        .subscribe(sub);
    }

    /**
     * Approves another person's authorisation with a remark and title; the callback gets a success
     * string.
     */
    @Override
    public void otherAuthApprove(String authId, int applyType, String applyRemark, String title, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().otherAuthApprove(authId, applyType, applyRemark, title)
        .compose(RxUtil.<String>rxSchedulerHelper())
        .compose(RxUtil.<String>handlerNetReturnSuccessString())
        .subscribe(sub);
    }

    /**
     * Updates an approved authorisation; the arguments match otherAuthApprove.
     */
    @Override
    public void otherAuthUpdate(String authId, int applyType, String applyRemark, String title, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().otherAuthUpdate(authId, applyType, applyRemark, title)
        .compose(RxUtil.<String>rxSchedulerHelper())
        .compose(RxUtil.<String>handlerNetReturnSuccessString())
        .subscribe(sub);
    }

    /**
     * Rejects an application with a remark.
     */
    @Override
    public void otherAuthReject(String authId, String applyRemark, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().otherAuthReject(authId, applyRemark)
        .compose(RxUtil.<String>rxSchedulerHelper())
        .compose(RxUtil.<String>handlerNetReturnSuccessString())
        .subscribe(sub);
    }

    /**
     * Removes an authorisation by id.
     */
    @Override
    public void otherAuthRemove(String authId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().otherAuthRemove(authId)
        .compose(RxUtil.<String>rxSchedulerHelper())
        .compose(RxUtil.<String>handlerNetReturnSuccessString())
        .subscribe(sub);
    }


    /**
     * Posts an application on behalf of another person. userName is sent as both userName and
     * trueName, idType goes out as authType, and NoEmptyHashMap drops null values. No OCR cache
     * check applies.
     */
    @Override
    public void submitOtherAuth(String roomNumberId, int idType, String nationCode, String mobileNo, String userName, String authNo, String idCardGender, String idCardNation, String idCardBrithday, String idCardAddress, String idCardValidity, String idCardStorage, int applyValidTime, String authStartTime, String authEndTime, String faceFile, String ossKey, int autoGetUserFaceImg, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        HashMap<String, Object> params = new NoEmptyHashMap();

        //roomNumberId
        params.put("roomNumberId", roomNumberId);

        //authType
        params.put("authType", idType);

        //nationCode
        params.put("nationCode", nationCode);

        //mobileNo
        params.put("mobileNo", mobileNo);

        //userName
        params.put("userName", userName);

        //trueName
        params.put("trueName", userName);

        //idCardNo
        params.put("idCardNo", authNo);

        //idCardGender
        params.put("gender", idCardGender);

        //idCardNation
        params.put("nation", idCardNation);

        //idCardBrithday
        params.put("birthday", idCardBrithday);

        //idCardAddress
        params.put("address", idCardAddress);

        //idCardValidity
        params.put("validity", idCardValidity);

        //idCardStorage
        params.put("issuedBy", idCardStorage);

        //authStartTime
        params.put("appBeginTime", authStartTime);

        //authEndTime
        params.put("appEndTime", authEndTime);

        //applyValidTime
        params.put("timeValid", applyValidTime);

        //faceFile
        params.put("faceimgUrl", faceFile);

        //ossKey
        params.put("faceppDetectResult", ossKey);

        //autoGetUserFaceImg
        params.put("syncFace", autoGetUserFaceImg);

        NetworkSubscriber<String> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().commitOtherAuth(params)
        .compose(RxUtil.<String>rxSchedulerHelper())
        .compose(RxUtil.<String>handlerNetReturnSuccessString())
        .subscribe(sub);
    }


    /**
     * OCR only: no login check, no upload and no caching. A group photo fails at once with
     * ERROR.UNKNOWN; front and back go through the same OCR and validation as in idCardOCR, and
     * the parsed IDCardData is delivered on the main thread.
     */
    @Override
    public void idCardOCROnly(final String cardFilePath, final CardType type, final JalnelixAPICallBack<IDCardData> callBack) {
        ObjectHelper.requireNonNull(type, "type is null");
        ObjectHelper.requireNonNull(cardFilePath, "card file path is null");
        ObjectHelper.requireNonNull(callBack, "callBack is null");

        if (type == CardType.group) {
            //合照不需要OCR机器识别
            callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.UNKNOWN, "该照片无法识别"));
        } else {
            // The subscriber has no tag, so repeated OCR-only calls run side by side and none
            // cancels another.
            NetworkSubscriber<IDCardData> uploadImageNetSubscriber = new OriginalBackNetSubscriber<>(callBack);
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return syncOCRIdentityImage(cardFilePath);
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<IDCardData>>() {
                        @Override
                        public ObservableSource<IDCardData> apply(String strIDCardInfo) throws Exception {
                            if (!TextUtils.isEmpty(strIDCardInfo)) {
                                IDCardData idcardinfoinfo = readIDCardFromJSONString(strIDCardInfo, type);
                                if (idcardinfoinfo != null) {
                                    return Observable.just(idcardinfoinfo);
                                }
                            }
                            return Observable.error(new CustomerThrowable(ExceptionHandler.ERROR.OCR_CARD_ERROR, "身份证照片识别失败"));
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(uploadImageNetSubscriber);
        }
    }



    /**
     * Detail of one application, returned as OtherAuthApplicationDetail.
     */
    @Override
    public void getOtherAuthDetailUsa(String authId, JalnelixAPICallBack<OtherAuthApplicationDetail> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<OtherAuthApplicationDetail> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getOtherAuthDetailUsa(authId)
        .compose(RxUtil.<OtherAuthApplicationDetail>rxSchedulerHelper())
        .compose(RxUtil.<OtherAuthApplicationDetail>handlerNetResult())
        .subscribe(sub);
    }

    /**
     * Binding detail of one authorisation.
     */
    @Override
    public void getOtherAuthDetailBinding(String authId, JalnelixAPICallBack<OtherAuthBindDetail> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<OtherAuthBindDetail> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getOtherAuthDetailBinding(authId)
        .compose(RxUtil.<OtherAuthBindDetail>rxSchedulerHelper())
        .compose(RxUtil.<OtherAuthBindDetail>handlerNetResult())
        .subscribe(sub);
    }

    /**
     * Authorisation counts for one apply type.
     */
    @Override
    public void getOtherAuthTotal(int applyType, JalnelixAPICallBack<OtherAuthCountInfo> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<OtherAuthCountInfo> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getOtherAuthTotal(applyType)
        .compose(RxUtil.<OtherAuthCountInfo>rxSchedulerHelper())
        .compose(RxUtil.<OtherAuthCountInfo>handlerNetResult())
        .subscribe(sub);
    }

    /**
     * Rooms available for self-authorisation, looked up with the caller's token and code.
     */
    @Override
    public void getSelfauthRoomList(final String selfauthToken, String authCode, int page, int pageSize, final JalnelixAPICallBack<PageList<SelfAuthRoom>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<PageList<SelfAuthRoom>> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getSelfauthRoomList(selfauthToken, authCode, page, pageSize).compose(RxUtil.<PageList<SelfAuthRoom>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<SelfAuthRoom>>handlerNetResultPageList()).subscribe(sub);
    }

    /**
     * Returns the door-open types as a plain list.
     */
    @Override
    public void getOpenTypeList(final JalnelixAPICallBack<List<OpenTypeData>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<List<OpenTypeData>> netsub = new OriginalBackNetSubscriber<>(callBack);

        // The dictionary key "appsdk_open_type" selects the list, and only the page's list is
        // passed on.
        mHttpManager.getApi().getOpenTypeDictList("appsdk_open_type")
        .compose(RxUtil.<PageList<OpenTypeData>>rxSchedulerHelper())
        .compose(RxUtil.<PageList<OpenTypeData>>handlerNetResultPageList())
        .map(new Function<PageList<OpenTypeData>, List<OpenTypeData>>() {
            @Override
            public List<OpenTypeData> apply(PageList<OpenTypeData> openTypeDataPageList) throws Exception {
                return openTypeDataPageList.getList();
            }
        }).subscribe(netsub);

    }

    /**
     * No login check; returns the door-permission settings of the room.
     */
    @Override
    public void getPermissionData(final String roomNumberId, final JalnelixAPICallBack<OpenDoorPermissionData> callBack) {
        NetworkSubscriber<OpenDoorPermissionData> netsub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getPermissionSettings(roomNumberId)
        .compose(RxUtil.<OpenDoorPermissionData>rxSchedulerHelper())
        .compose(RxUtil.<OpenDoorPermissionData>handlerNetResult())
        .subscribe(netsub);
    }

    /**
     * Elevators for a room, as a list.
     */
    @Override
    public void getElevatorList(String roomNumberId, JalnelixAPICallBack<List<ElevatorData>> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<List<ElevatorData>> netsub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getElevatorList(roomNumberId)
        .compose(RxUtil.<DDResponseList<ElevatorData>>rxSchedulerHelper())
        .compose(RxUtil.<DDResponseList<ElevatorData>>handlerNetResult())
        .map(new Function<DDResponseList<ElevatorData>, List<ElevatorData>>() {
            @Override
            public List<ElevatorData> apply(DDResponseList<ElevatorData> elevatorDataDDResponseList) throws Exception {
                // A null response or null records become an empty list, so the callback receives a
                // list object rather than null.
                if (null != elevatorDataDDResponseList && null !=
                elevatorDataDDResponseList.records) {
                    return elevatorDataDDResponseList.records;
                } else {
                    return Collections.emptyList();
                }
            }
        }).subscribe(netsub);
    }

    /**
     * Calls an elevator to a floor; the response's isSuccess flag decides the outcome.
     */
    @Override
    public void callElevator(String roomNumberId, String floorNumber, final String elevatorId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().callElevator(elevatorId, floorNumber, roomNumberId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper()).subscribe(onlySuccessSub);
    }

    /**
     * Handles the raw response itself. On success it passes String.valueOf of the payload, so a
     * null payload arrives as the text "null"; otherwise the code and message become a failure.
     */
    @Override
    public void getFacePromotion(String token, String version, String cardNo, final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        mHttpManager.getApi().getFacePromotion(token, version, cardNo).compose(RxUtil.<DDHttpResponse<String>>rxSchedulerHelper())
        .subscribe(new NetSubscriber<DDHttpResponse<String>>() {
            @Override
            public void onError(CustomerThrowable t) {
                super.onError(t);
                callBack.onFailure(t);
            }

            @Override
            public void onNext(DDHttpResponse<String> r) {
                super.onNext(r);
                if (r.isSuccess()) {
                    callBack.onResponse(String.valueOf(r.getObject()));
                } else {
                    CustomerThrowable e = new CustomerThrowable(r.getCode(), r.getMsg());
                    callBack.onFailure(e);
                }
            }
        });
    }

    /**
     * Reports a page-view event; success and failure come from the response flag.
     */
    @Override
    public void reportPvData(String device, String eventType, String remark, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().reportPvData(device, eventType, remark).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Requests call notification settings; the callback hears only success or failure, not the
     * content.
     */
    @Override
    public void getCallNotification(final JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().getCallNotification().compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Brands of a device category.
     */
    @Override
    public void getBrandList(int categoryId, JalnelixAPICallBack<BrandListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<BrandListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getBrandList(categoryId).compose(RxUtil.<BrandListData>rxSchedulerHelper())
        .compose(RxUtil.<BrandListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * The full device category tree.
     */
    @Override
    public void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<CategoryTreeData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getCategoryTree().compose(RxUtil.<CategoryTreeData>rxSchedulerHelper())
        .compose(RxUtil.<CategoryTreeData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Infrared codes for one category and brand.
     */
    @Override
    public void getInfraredCodeList(int categoryId, int brandId, JalnelixAPICallBack<InfraredCodeListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<InfraredCodeListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getInfraredCodeList(categoryId, brandId).compose(RxUtil.<InfraredCodeListData>rxSchedulerHelper())
        .compose(RxUtil.<InfraredCodeListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Checks an input infrared code against a key and brand; only success or failure is reported.
     */
    @Override
    public void checkInfraredCode(String infraredkey, int brandId, String inputCode, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().checkInfraredCode(infraredkey, brandId, inputCode).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Saves an infrared device's codes for a family room; only success or failure is reported.
     */
    @Override
    public void saveInfraredCode(int deviceId, int familyId, int roomId, String category, String brand,
            String switchType, String switchCode, String savedCode, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().saveInfraredCode(deviceId, familyId, roomId, category, brand, switchType, switchCode, savedCode)
        .compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper()).subscribe(onlySuccessSub);
    }

    /**
     * Weather for a city or location; days and refreshCache are passed as strings.
     */
    @Override
    public void getWeatherInfo(String city, String location, String days, String refreshCache, JalnelixAPICallBack<WeatherInfoData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<WeatherInfoData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getWeatherInfo(city, location, days, refreshCache)
        .compose(RxUtil.<WeatherInfoData>rxSchedulerHelper())
        .compose(RxUtil.<WeatherInfoData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Families of the user.
     */
    @Override
    public void getFamilyList(JalnelixAPICallBack<FamilyListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getFamilyList().compose(RxUtil.<FamilyListData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Creates a family bound to a room; the response flag decides the outcome.
     */
    @Override
    public void familyCreate(String familyName, int roomId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyCreate(familyName, roomId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Renames a family or changes its room.
     */
    @Override
    public void familyUpdate(int familyId, String familyName, int roomId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyUpdate(familyId, familyName, roomId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Closes a family for a user id.
     */
    @Override
    public void familyClose(int userId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyClose(userId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Rooms inside a family.
     */
    @Override
    public void getFamilyRoomList(int familyId, JalnelixAPICallBack<FamilyRoomListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyRoomListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getFamilyRoomList(familyId).compose(RxUtil.<FamilyRoomListData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyRoomListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Adds a named room to a family.
     */
    @Override
    public void familyRoomCreate(int familyId, String familyRoomName, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyRoomCreate(familyId, familyRoomName).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Renames a family room.
     */
    @Override
    public void familyRoomUpdate(int familyRoomId, String familyRoomName, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyRoomUpdate(familyRoomId, familyRoomName).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Deletes a family room.
     */
    @Override
    public void familyRoomDelete(int familyRoomId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyRoomDelete(familyRoomId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Members of a family.
     */
    @Override
    public void getFamilyMemberList(int familyId, JalnelixAPICallBack<FamilyMemberListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyMemberListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getFamilyMemberList(familyId).compose(RxUtil.<FamilyMemberListData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyMemberListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Current user leaves a family.
     */
    @Override
    public void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberQuit(familyId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Removes one member from a family.
     */
    @Override
    public void familyMemberRemove(int familyId, int memberId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberRemove(familyId, memberId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Renames one family member.
     */
    @Override
    public void familyMemberEdit(int familyId, int memberId, String familyMemberName, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberEdit(familyId, memberId, familyMemberName).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Invites a person by phone; the invite data comes back through the one-shot subscriber.
     */
    @Override
    public void familyMemberInvite(int familyId, String nationCode, String mobile, String memberName, JalnelixAPICallBack<FamilyMemberInviteData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyMemberInviteData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().familyMemberInvite(familyId, nationCode, mobile, memberName).compose(RxUtil.<FamilyMemberInviteData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyMemberInviteData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Revokes a pending invite.
     */
    @Override
    public void familyMemberInviteRrevoke(int familyId, int memberId, int inviteId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberInviteRrevoke(familyId, memberId, inviteId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Accepts an invite.
     */
    @Override
    public void familyMemberInviteAccept(int familyId, int inviteId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberInviteAccept(familyId, inviteId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Applies to join a family; returns invite data.
     */
    @Override
    public void familyMemberApply(int familyId, int userId, JalnelixAPICallBack<FamilyMemberInviteData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyMemberInviteData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().familyMemberApply(familyId, userId).compose(RxUtil.<FamilyMemberInviteData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyMemberInviteData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Accepts a join application.
     */
    @Override
    public void familyMemberApplyAccept(int familyId, int userId, int inviteId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().familyMemberApplyAccept(familyId, userId, inviteId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Smart devices of a family room.
     */
    @Override
    public void getSmartDeviceList(int familyId, int familyRoomId, JalnelixAPICallBack<SmartDeviceListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<SmartDeviceListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getSmartDeviceList(familyId, familyRoomId).compose(RxUtil.<SmartDeviceListData>rxSchedulerHelper())
        .compose(RxUtil.<SmartDeviceListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * Runs the server's device check for a family id given as a string.
     */
    @Override
    public void smartDeviceAiotCheck(String familyId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().smartDeviceAiotCheck(familyId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Asks the server to refresh network status for a family's devices.
     */
    @Override
    public void refreshDeviceNetStatus(String familyId, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().refreshDeviceNetStatus(familyId).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    @Override
    public void smartDeviceRemove(int deviceId, int deviceType, JalnelixAPICallBack<String> callBack) {
    }

    /**
     * Edits a device's name, room, family and e-mail; the response flag decides the outcome.
     */
    @Override
    public void smartDeviceEdit(int deviceId, int familyRoomId, String deviceName, int familyId, String email, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().smartDeviceEdit(deviceId, familyRoomId, deviceName, familyId, email).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Registers a new smart device with vendor, device and contact details passed through
     * unchanged.
     */
    @Override
    public void smartDeviceAdd(String account, String nationCode, String mobile, String deviceVendorNo, String nick, String deviceCode, String originDeviceId, int deviceVendorId, int familyId, String imsi, String appPackage, JalnelixAPICallBack<String> callBack) {
        if (checkUserNotLogin(callBack)) return;

        SuccessStringResponseNetSubscriber onlySuccessSub = new SuccessStringResponseNetSubscriber(callBack);
        mHttpManager.getApi().smartDeviceAdd(account, nationCode, mobile, deviceVendorNo, nick, deviceCode, originDeviceId, deviceVendorId, familyId, imsi, appPackage).compose(RxUtil.<DDHttpResponse<?>>rxSchedulerHelper())
        .subscribe(onlySuccessSub);
    }

    /**
     * Paged family messages by page index.
     */
    @Override
    public void getFamilyMsgList(int familyId, int pageIndex, JalnelixAPICallBack<FamilyMsgListData> callBack) {
        if (checkUserNotLogin(callBack)) return;

        NetworkSubscriber<FamilyMsgListData> sub = new OriginalBackNetSubscriber<>(callBack);
        mHttpManager.getApi().getFamilyMsgList(familyId, pageIndex).compose(RxUtil.<FamilyMsgListData>rxSchedulerHelper())
        .compose(RxUtil.<FamilyMsgListData>handlerNetResult()).subscribe(sub);
    }

    /**
     * 未登录时在主线程回调失败
     */
    private boolean checkUserNotLogin(final JalnelixAPICallBack callBack) {
        // Login is judged only by SipInfoManager.isValid. When that is false, the USER_NO_LOGIN
        // failure is posted to the main thread, so it arrives after this method has returned true
        // even if the caller is on the main thread; a null callback is skipped.
        if (SipInfoManager.getInstance().isValid()) {
            return false;
        }
        if (callBack != null) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.USER_NO_LOGIN, "SDK未登陆"));
                }
            });
        }
        return true;
    }

/******************************************************************************************************************************************************/

    class NetSubscriber<T> extends NetworkSubscriber<T> {
        /**
         * Base subscriber for the requests made here: it records its Disposable in mSubscriptions
         * on subscribe so clearRequest can dispose it, and removes it on completion.
         */
        Disposable sub;

        @Override
        public void onSubscribe(Disposable s) {
            sub = s;
            mSubscriptions.add(s);
            super.onSubscribe(s);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mSubscriptions.remove(sub);
        }
    }

    //不存空数据的HashMap
    static class NoEmptyHashMap extends HashMap<String, Object> {
        /**
         * Drops entries with a null or empty key or a null value and returns null for them, so
         * put("smsVcode", null) leaves the map unchanged; empty strings as values are kept.
         */
        @Override
        public Object put(String key, Object value) {
            //不存空key和null值
            if (!TextUtils.isEmpty(key) && value != null) {
                return super.put(key, value);
            } else {
                return null;
            }
        }
    }

    /**
     * 不做转换的返回值Subscriber
     *
     * @param <T>
     */
    class OriginalBackNetSubscriber<T> extends NetSubscriber<T> {
        /**
         * One-shot subscriber: the first onNext or onError reaches the callback, the callback is
         * then nulled so later events are ignored, and the tag, when one is set, is removed from
         * mSampleSubscribers.
         */
        JalnelixAPICallBack<T> mCallBack;
        String tag;

        public OriginalBackNetSubscriber(JalnelixAPICallBack<T> callBack, String tag) {
            this.mCallBack = callBack;
            this.tag = tag;
        }

        public OriginalBackNetSubscriber(JalnelixAPICallBack<T> callBack) {
            this.mCallBack = callBack;
        }

        @Override
        public void onError(CustomerThrowable t) {
            if (mCallBack != null) {
                mCallBack.onFailure(t);
            }
            // Nulling the callback makes a second event find null and do nothing.
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }

        @Override
        public void onNext(T r) {
            if (mCallBack != null) {
                mCallBack.onResponse(r);
            }
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }
    }

    /**
     * 根据DDHttpResponse 判断成功/失败的Subscriber
     */
    class SuccessStringResponseNetSubscriber extends NetSubscriber<DDHttpResponse<?>> {
        /**
         * Turns a DDHttpResponse into "success" when isSuccess is true, and into a
         * CustomerThrowable with the response's code and message otherwise; it is one-shot like
         * OriginalBackNetSubscriber.
         */
        JalnelixAPICallBack<String> mCallBack;
        String tag;

        public SuccessStringResponseNetSubscriber(JalnelixAPICallBack<String> callBack) {
            this.mCallBack = callBack;
        }

        public SuccessStringResponseNetSubscriber(JalnelixAPICallBack<String> callBack, String tag) {
            this.mCallBack = callBack;
            this.tag = tag;
        }

        @Override
        public void onError(CustomerThrowable t) {
            if (mCallBack != null) {
                mCallBack.onFailure(t);
            }
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }

        @Override
        public void onNext(DDHttpResponse o) {
            if (mCallBack != null) {
                // The server's success flag, not the HTTP outcome alone, picks between onResponse
                // and onFailure.
                if (o.isSuccess()) {
                    mCallBack.onResponse("success");
                } else {
                    CustomerThrowable t = new CustomerThrowable(o.getCode(), o.getMsg());
                    mCallBack.onFailure(t);
                }
            }
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }
    }

    /**
     * 只关心整体成功/失败的返回值Subscriber
     *
     * @param <T>
     */
    class SuccessStringNetSubscriber<T> extends NetSubscriber<T> {
        /**
         * Reports "success" for any emitted value and ignores its contents; errors go to
         * onFailure. It is one-shot like the other subscribers here.
         */
        JalnelixAPICallBack<String> mCallBack;
        String tag;

        public SuccessStringNetSubscriber(JalnelixAPICallBack<String> callBack) {
            this.mCallBack = callBack;
        }

        public SuccessStringNetSubscriber(JalnelixAPICallBack<String> callBack, String tag) {
            this.mCallBack = callBack;
            this.tag = tag;
        }

        @Override
        public void onError(CustomerThrowable t) {
            if (mCallBack != null) {
                mCallBack.onFailure(t);
            }
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }

        @Override
        public void onNext(T o) {
            if (mCallBack != null) {
                mCallBack.onResponse("success");
            }
            mCallBack = null;
            if (tag != null) {
                mSampleSubscribers.remove(tag);
            }
        }
    }

    /**
     * Subscriber for the idCardOCR chains. It is static and reaches the tag map through its
     * JalnelixAPIImpl reference, and setCallBack can replace or null its callback so a replaced
     * scan stays silent.
     */
    static class UploadImageNetSubscriber extends NetworkSubscriber<IDCardData> {

        JalnelixAPICallBack mCallBack;
        JalnelixAPIImpl mJalnelixAPI;
        String mTag;

        public UploadImageNetSubscriber(JalnelixAPICallBack callBack, JalnelixAPIImpl apiImp, String tag) {
            this.mCallBack = callBack;
            this.mJalnelixAPI = apiImp;
            this.mTag = tag;
        }

        /**
         * Passing null makes later onNext and onError do nothing, including the tag removal inside
         * them.
         */
        public void setCallBack(JalnelixAPICallBack callBack) {
            DLog.e(TAG, String.format("setCallBack: callBack[%s] ", String.valueOf(callBack)));
            this.mCallBack = callBack;
        }

        @Override
        public void onError(CustomerThrowable t) {
            // Answers and removes the tag only while a callback is set.
            if (mCallBack != null) {
                DLog.e(TAG, String.format("onError: e[%s] ", String.valueOf(t)));
                mCallBack.onFailure(t);
                removeHandle();
            }
        }

        @Override
        public void onNext(IDCardData r) {
            if (mCallBack != null) {
                DLog.e(TAG, String.format("onNext: data[%s] ", String.valueOf(r)));
                mCallBack.onResponse(r);
                removeHandle();
            }
        }

        /**
         * Completion also removes the tag, whether or not a callback is set.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            removeHandle();
        }

        /**
         * Removes mTag from the owner's map and logs whether an entry was actually removed.
         */
        private void removeHandle() {
            DLog.e(JalnelixAPIImpl.TAG, String.format("onComplete: ret[%s] tag[%s] ", String.valueOf(mJalnelixAPI.mSampleSubscribers.remove(mTag)), mTag));
        }
    }
}
