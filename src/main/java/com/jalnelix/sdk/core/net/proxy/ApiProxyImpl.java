/*
 * Wraps JalnelixAPI calls so that each real request, made on mProxyObject, runs only after an
 * access token is available. A request that fails with TokenInvalidException is retried once after
 * a token refresh. Each override captures its arguments in a Function and passes it to invoke. The
 * Function ignores its input and runs when the token stage emits, so the underlying call is made
 * lazily at subscription, not when the override is called. invoke picks the token stage: a
 * placeholder item when a token is stored and no refresh is pending, the pending refresh, or a new
 * refresh built by refreshTokenWhenTokenInvalid, which parks it in mTokenRequestObservable until
 * it emits or fails. getAccessToken and checkToken skip the token stage entirely.
 */
package com.jalnelix.sdk.core.net.proxy;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.TokenCheckTimer;
import com.jalnelix.sdk.core.exception.TokenInvalidException;
import com.jalnelix.sdk.core.net.JalnelixAPI;
import com.jalnelix.sdk.core.net.HttpManager;
import com.jalnelix.sdk.model.CallRecordInfo;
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
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.OtherAuthAdd;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.sdk.modelv2.TopicAndRoomList;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;
import com.jalnelix.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements JalnelixAPI by delegating every call to mProxyObject through invoke. This lets each
 * call wait for, or refresh, the access token first.
 */
public class ApiProxyImpl implements JalnelixAPI {

    /**
     * Used both as the log tag and as the placeholder item that Observable.just emits to trigger
     * flatMap. The wrapped Functions ignore that item, so its value never reaches a request.
     */
    private static final String TAG = "Token_Proxy";
    private static final int REFRESH_TOKEN_VALID_TIME = 3;

    /**
     * Static, so every instance builds its refresh Observable under one shared monitor, even
     * though each instance keeps its own mTokenRequestObservable.
     */
    private static final Object LOCK = new Object(); // 更新Token的锁

    /**
     * The real implementation. Each override below calls the method of the same name on it, with
     * the same arguments in the same order, but only from inside the Function handed to invoke.
     */
    private final JalnelixAPI mProxyObject; // 代理对象
    private HttpManager mHttpManager;
    /**
     * Set when refreshTokenWhenTokenInvalid builds a refresh, not when that refresh is subscribed.
     * Cleared by the refresh's own doOnNext or doOnError. While it is non-null, gated calls in
     * invoke and later refresh requests reuse this one Observable instead of building another.
     */
    private Observable<?> mTokenRequestObservable; // 更新token的观察者
    /**
     * Static and public, so it is shared by all instances and can be set by other code. While it
     * is true, the next gated call refreshes the token (or joins a pending refresh) before its
     * request, and clears the flag as it does so. Token-exempt calls clear it only when their
     * first response arrives.
     */
    public static boolean sFirstRequestApi = true; //是否是第一次访问http接口，在第一次访问的时候不需要判断token是否已过期
    public static int sRetryTokenCount = 0;


    /**
     * No token work starts here. The first refresh is triggered lazily by the first gated invoke,
     * or by the first TokenInvalidException.
     */
    public ApiProxyImpl(JalnelixAPI proxyObject, HttpManager httpManager) {
        this.mProxyObject = proxyObject;
        this.mHttpManager = httpManager;
    }

    /**
     * Login is not token-exempt. On a fresh start, the login request waits until an app access
     * token has been fetched through refreshTokenWhenTokenInvalid. A TokenInvalidException from
     * login causes one refresh and then a second login attempt.
     */
    @Override
    public Observable<DDHttpResponse<LoginInfo>> userLogin(final String nationCode, final String mobileNo, final String passWord) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<LoginInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<LoginInfo>> apply(Object o) throws Exception {

                // nationCode, mobileNo and passWord are captured as final locals of this anonymous
                // Function. The values sent are the ones passed to userLogin, and they are read
                // only when the Function runs after the token stage emits.
                return mProxyObject.userLogin(nationCode, mobileNo, passWord);
            }
        });
    }

    /**
     * ignoreToken is true because this call must not wait on a token, since it is itself a source
     * of one. The response is not saved into TokenManager on this path. Only the refresh inside
     * refreshTokenWhenTokenInvalid, which calls mProxyObject directly, saves a token.
     */
    @Override
    public Observable<DDHttpResponse<TokenInfoData>> getAccessToken(final String appId, final String secret, final String packageName) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<TokenInfoData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<TokenInfoData>> apply(Object o) throws Exception {

                // Runs on the io scheduler, because the ignoreToken branch applies
                // subscribeOn(Schedulers.io()) to the chain that calls this Function.
                return mProxyObject.getAccessToken(appId, secret, packageName);
            }
        }, true);
    }

    /**
     * Also token-exempt. Checking a token never starts or waits on a refresh, and a
     * TokenInvalidException from it reaches the subscriber directly, because this path has no
     * retryWhen.
     */
    @Override
    public Observable<DDHttpResponse<String>> checkToken(final String token) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<String>>>() {
            @Override
            public ObservableSource<DDHttpResponse<String>> apply(Object o) throws Exception {

                return mProxyObject.checkToken(token);
            }
        }, true);
    }

    /**
     * Goes through the token stage like the other calls. Logging out when no token string is
     * stored therefore first fetches a new access token.
     */
    @Override
    public Observable<DDHttpResponse> quit() {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.quit();
            }
        });
    }

    /**
     * roomId is forwarded as given. No null or empty check happens at this layer; whatever
     * mProxyObject does with it decides the outcome.
     */
    @Override
    public Observable<DDHttpResponse<CallTransferData>> getCallTransfer(final String roomId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<CallTransferData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<CallTransferData>> apply(Object o) throws Exception {

                return mProxyObject.getCallTransfer(roomId);
            }
        });
    }

    /**
     * All five String arguments go to mProxyObject in their declared order. is_mobile_no is a
     * String rather than a boolean and is not interpreted here.
     */
    @Override
    public Observable<DDHttpResponse<SetCallTransferResp>> setCallTransfer(final String room_id, final String mobile_no, final String nation_code, final String is_mobile_no,
                                                                           final String sms_vcode) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<SetCallTransferResp>>>() {
            @Override
            public ObservableSource<DDHttpResponse<SetCallTransferResp>> apply(Object o) throws Exception {

                return mProxyObject.setCallTransfer(room_id, mobile_no, nation_code, is_mobile_no, sms_vcode);
            }
        });
    }

    /**
     * Returns the raw DDHttpResponse, matching JalnelixAPI, as the other calls here with no typed
     * payload do.
     */
    @Override
    public Observable<DDHttpResponse> deleteTransferNumber(final String room_id) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.deleteTransferNumber(room_id);
            }
        });
    }

    /**
     * captcha_vcode is forwarded alongside the phone data. On a token retry the same four values
     * are sent again, because they are captured once when this method is called.
     */
    @Override
    public Observable<DDHttpResponse<SmsCodeInfo>> sendCodeWithTransfer(final String room_id, final String mobile_no, final String nation_code, final String captcha_vcode) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<SmsCodeInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<SmsCodeInfo>> apply(Object o) throws Exception {

                return mProxyObject.sendCodeWithTransfer(room_id, mobile_no, nation_code, captcha_vcode);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> checkMobileNoHasRoomAuth(final String room_id, final String mobile_no, final String nation_code) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.checkMobileNoHasRoomAuth(room_id, mobile_no, nation_code);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> bindPush(final String deviceToken) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.bindPush(deviceToken);
            }
        });
    }

    /**
     * Takes no arguments, so the Function captures nothing. It is still applied afresh on a token
     * retry, which asks mProxyObject for a new request Observable each time.
     */
    @Override
    public Observable<DDHttpResponse<TopicAndRoomList>> getRoomList() {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<TopicAndRoomList>>>() {
            @Override
            public ObservableSource<DDHttpResponse<TopicAndRoomList>> apply(Object o) throws Exception {

                return mProxyObject.getRoomList();
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<KeyListInfo>> getKeyList(final String roomId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<KeyListInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<KeyListInfo>> apply(Object o) throws Exception {

                return mProxyObject.getKeyList(roomId);
            }
        });
    }

    /**
     * The Function captures the RequestBody reference, not a copy. If the call is retried after a
     * token refresh, the same body instance is handed to mProxyObject a second time.
     */
    @Override
    public Observable<DDHttpResponse> appOpen(final RequestBody body) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.appOpen(body);
            }
        });
    }

    /**
     * Same captured-body reuse as appOpen: a token retry passes this identical RequestBody again.
     */
    @Override
    public Observable<DDHttpResponse> appOpenWithTransactionId(final RequestBody body) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.appOpenWithTransactionId(body);
            }
        });
    }

    /**
     * passwordOpen also forwards its captured RequestBody and may send it twice when a
     * TokenInvalidException triggers the single retry.
     */
    @Override
    public Observable<DDHttpResponse<PasswordOpenData>> passwordOpen(final RequestBody body) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<PasswordOpenData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<PasswordOpenData>> apply(Object o) throws Exception {

                return mProxyObject.passwordOpen(body);
            }
        });
    }

    /**
     * page and limit are forwarded without range checks. Zero or negative values reach
     * mProxyObject unchanged.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<NoticeInfo>>> getNoticeList(final String roomid, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<NoticeInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<NoticeInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getNoticeList(roomid, page, limit);
            }
        });
    }

    /**
     * day comes before roomid in this signature and in the forwarded call; the order is kept as
     * declared.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<CallRecordInfo>>> getCallRecordList(final int day, final String roomid, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<CallRecordInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<CallRecordInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getCallRecordList(day, roomid, page, limit);
            }
        });
    }

    /**
     * Takes the same four paging arguments as getCallRecordList, though it yields a
     * NotReadCallRecordInfo. All four are passed through unchanged.
     */
    @Override
    public Observable<DDHttpResponse<NotReadCallRecordInfo>> getNotReadCallRecordCount(final int day, final String roomid, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<NotReadCallRecordInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<NotReadCallRecordInfo>> apply(Object o) throws Exception {

                return mProxyObject.getNotReadCallRecordCount(day, roomid, page, limit);
            }
        });
    }

    /**
     * Coordinates are doubles here, whereas searchDepartmentByGPS takes them as Strings. Each
     * forwards its own types untouched, with no conversion in this class.
     */
    @Override
    public Observable<DDHttpResponse<NearestRoomList>> getNearestRoom(final double latitude, final double longitude) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<NearestRoomList>>>() {
            @Override
            public ObservableSource<DDHttpResponse<NearestRoomList>> apply(Object o) throws Exception {

                return mProxyObject.getNearestRoom(latitude, longitude);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<NoticeDetailData>> getNoticeDetail(final String noticeId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<NoticeDetailData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<NoticeDetailData>> apply(Object o) throws Exception {

                return mProxyObject.getNoticeDetail(noticeId);
            }
        });
    }

    /**
     * openType is a String passed through unchanged together with the paging ints.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<VisitorsInfo>>> getVisitorsInfoList(final String roomId, final String openType, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<VisitorsInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<VisitorsInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getVisitorsInfoList(roomId, openType, page, limit);
            }
        });
    }

    /**
     * Same shape as getVisitorsInfoList but with plural parameter names. The two call different
     * methods on mProxyObject, and all four values are forwarded unchanged.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<VisitorsInfo>>> getUserVisitorsInfoList(final String roomIds, final String openTypes, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<VisitorsInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<VisitorsInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getUserVisitorsInfoList(roomIds, openTypes, page, limit);
            }
        });
    }

    /**
     * Gated on the access token like any other call. The OssTokenData it returns plays no part in
     * the access-token handling in this class.
     */
    @Override
    public Observable<DDHttpResponse<OssTokenData>> getOssToken(final String bucketName) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OssTokenData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OssTokenData>> apply(Object o) throws Exception {

                return mProxyObject.getOssToken(bucketName);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> keySort(final String roomId, final String device_id) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.keySort(roomId, device_id);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> doorsAlias(final String doorId, final String alias) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.doorsAlias(doorId, alias);
            }
        });
    }

    /**
     * imagesName is a single String forwarded next to the int tagType, and roomId comes last in
     * this signature.
     */
    @Override
    public Observable<DDHttpResponse> publishMessage(final String content, final String imagesName, final int tagType, final String roomId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.publishMessage(content, imagesName, tagType, roomId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<DDResponseList<DepMessage>>> getMessageList(final String depId, final int page, final int limit) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<DepMessage>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<DepMessage>>> apply(Object o) throws Exception {

                return mProxyObject.getMessageList(depId, page, limit);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<CardInfo>>> cardList(final String roomId, final String depId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<CardInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<CardInfo>>> apply(Object o) throws Exception {

                return mProxyObject.cardList(roomId, depId);
            }
        });
    }

    /**
     * The Function still receives the token-stage item (TAG or a TokenInfoData) and ignores it, as
     * do the Functions for every other override here.
     */
    @Override
    public Observable<DDHttpResponse<DisturbData>> getDisturbList() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DisturbData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DisturbData>> apply(Object o) throws Exception {

                return mProxyObject.getDisturbList();
            }
        });
    }


    /**
     * roomId is the first argument here, while setAllDisturb takes roomId last. Each forwards in
     * its own declared order.
     */
    @Override
    public Observable<DDHttpResponse<RoomDisturbData>> setRoomDisturb(final String roomId,final int disturbStatus,final int callStatus) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<RoomDisturbData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<RoomDisturbData>> apply(Object o) throws Exception {

                return mProxyObject.setRoomDisturb(roomId,disturbStatus,callStatus);
            }
        });
    }


    /**
     * disturb_status and call_status precede roomId, the reverse of setRoomDisturb. Callers
     * switching between the two must reorder their arguments.
     */
    @Override
    public Observable<DDHttpResponse<AllDisturbData>> setAllDisturb(final int disturb_status,final int call_status,final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<AllDisturbData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<AllDisturbData>> apply(Object o) throws Exception {

                return mProxyObject.setAllDisturb(disturb_status, call_status, roomId);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<PasswordOpenInfo>>> getPasswordOpenHistory(final String room_id) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<PasswordOpenInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<PasswordOpenInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getPasswordOpenHistory(room_id);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<PasswordOpenDetailData>> getPasswordOpenDetail(final String room_id, final String password_id) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<PasswordOpenDetailData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<PasswordOpenDetailData>> apply(Object o) throws Exception {

                return mProxyObject.getPasswordOpenDetail(room_id,password_id);
            }
        });
    }

    /**
     * keyword is forwarded as given. An empty or null keyword is not filtered here.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<SearchDepartment>>> searchAllDepartment(final String keyword, final int page, final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SearchDepartment>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SearchDepartment>>> apply(Object o) throws Exception {

                return mProxyObject.searchAllDepartment(keyword, page, limit);
            }
        });
    }

    /**
     * latitude and longitude are Strings here and are forwarded without parsing.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> searchDepartmentByGPS(final String latitude, final String longitude, final int page, final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SearchDepartmentNew>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> apply(Object o) throws Exception {

                return mProxyObject.searchDepartmentByGPS(latitude, longitude, page, limit);
            }
        });
    }

    /**
     * excludedDepIds is one String forwarded unchanged. Its format is not built or checked in this
     * class.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> searchDepartmentWithExcluded(final String keyword,final String excludedDepIds
            ,final int page, final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SearchDepartmentNew>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> apply(Object o) throws Exception {

                return mProxyObject.searchDepartmentWithExcluded(keyword, excludedDepIds, page, limit);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<SearchRoom>>> searchUserAuthorizationRoom(final String keyword, final int page, final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SearchRoom>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SearchRoom>>> apply(Object o) throws Exception {

                return mProxyObject.searchUserAuthorizationRoom(keyword,page, limit);
            }
        });
    }

    /**
     * page is not declared final but is read inside the anonymous Function. This compiles only
     * because page is effectively final, so assigning to page anywhere in this method would stop
     * the build.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<CityInfo>>> getCityList(final String keyword,  int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<CityInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<CityInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getCityList(keyword,  page, limit);
            }
        });
    }

    /**
     * keyword precedes cityId here. The forwarded call keeps that order.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<DepartmentInfo>>> getDepartmentListByCityId(final String keyword,final String cityId,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<DepartmentInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<DepartmentInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getDepartmentListByCityId(keyword,cityId,page,limit);
            }
        });
    }

    /**
     * Same parameters and BuildingInfo result as getBuildingList, but it calls a different method
     * on mProxyObject. Swapping one for the other changes which endpoint is hit, not the types.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<BuildingInfo>>> getBuildingUnitList(final String keyWord,final String depId,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<BuildingInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<BuildingInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getBuildingUnitList(keyWord,depId,page,limit);
            }
        });
    }

    /**
     * unitId is the second argument, after keyword, matching the forwarded call.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<RoomInfo>>> getRoomListByUnitId(final String keyword,final String unitId,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<RoomInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<RoomInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getRoomListByUnitId(keyword,unitId,page,limit);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<CallTransferNumberData>> getCallTransferNumberList() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<CallTransferNumberData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<CallTransferNumberData>> apply(Object o) throws Exception {

                return mProxyObject.getCallTransferNumberList();
            }
        });
    }

    /**
     * The Map reference is captured, not copied. Entries the caller changes between this call and
     * subscription, or before a token retry, are what mProxyObject receives.
     */
    @Override
    public Observable<DDHttpResponse> authApplyIcard(final Map<String, Object> params) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.authApplyIcard(params);
            }
        });
    }


    /**
     * Same captured-Map behaviour as authApplyIcard: later mutations of params by the caller are
     * visible to the request.
     */
    @Override
    public Observable<DDHttpResponse> authApplyPassport(final Map<String, Object> params) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.authApplyPassport(params);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<MobilePhoneInfo>>> getOwnerPhone(final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<MobilePhoneInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<MobilePhoneInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getOwnerPhone(roomId);
            }
        });
    }

    /**
     * limit comes before page here, as in getSelfauthListApplication, getUserOwnerRoomList and
     * getFamilyMsgList. Each passes them through in that order, unlike getNoticeList, where page
     * comes first.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<AuthApplyRecordInfo>>> getAuthApplyRecordList(final int limit,final int page,final int status) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<AuthApplyRecordInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<AuthApplyRecordInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getAuthApplyRecordList(limit,page,status);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<SelfAuthInfo>>> getSelfauthListApplication(final int limit,final int page) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SelfAuthInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SelfAuthInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getSelfauthListApplication(limit,page);
            }
        });
    }

    /**
     * transactionId and the int answerType go to mProxyObject unchanged.
     */
    @Override
    public Observable<DDHttpResponse> setAnswer(final String transactionId,final int answerType) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.setAnswer(transactionId,answerType);
            }
        });
    }

    /**
     * startTime is a String and is forwarded without parsing or validation.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<AnswerRecordInfo>>> getAnswerRecordList(final String roomNumberId,final String startTime,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<AnswerRecordInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<AnswerRecordInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getAnswerRecordList(roomNumberId,startTime,page,limit);
            }
        });
    }


    /**
     * Gated on the token too, so fetching SDKConfig on a fresh start waits for the first
     * access-token refresh.
     */
    @Override
    public Observable<DDHttpResponse<SDKConfig>> getConfigInfo() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<SDKConfig>>>() {
            @Override
            public ObservableSource<DDHttpResponse<SDKConfig>> apply(Object o) throws Exception {

                return mProxyObject.getConfigInfo();
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<UserFaceInfo>> getUserFaceInfo(final String roomId) {

        return invoke(new Function<Object, ObservableSource<DDHttpResponse<UserFaceInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<UserFaceInfo>> apply(Object o) throws Exception {

                return mProxyObject.getUserFaceInfo(roomId);
            }
        });
    }

    /**
     * faceppDetectResult is a String forwarded unchanged between imgUrl and roomId. status is the
     * only int argument.
     */
    @Override
    public Observable<DDHttpResponse<FaceUploadResult>> postUserFaceImageUrl(final String imgUrl, final String faceppDetectResult,final String roomId, final int status) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FaceUploadResult>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FaceUploadResult>> apply(Object o) throws Exception {

                return mProxyObject.postUserFaceImageUrl(imgUrl, faceppDetectResult, roomId, status);
            }
        });
    }



    @Override
    public Observable<DDHttpResponse<DDResponseList<FaceSupportRoomInfo>>> getUserFaceRoomList(final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<FaceSupportRoomInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<FaceSupportRoomInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getUserFaceRoomList(page,limit);
            }
        });
    }


    /**
     * Shares its signature with getBuildingUnitList but calls mProxyObject.getBuildingList.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<BuildingInfo>>> getBuildingList(final String keyWord,final String depId,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<BuildingInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<BuildingInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getBuildingList(keyWord,depId,page,limit);
            }
        });
    }

    /**
     * buildingId is forwarded in second position, after keyWord.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<UnitInfo>>> getUnitList(final String keyWord,final String buildingId,final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<UnitInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<UnitInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getUnitList(keyWord,buildingId,page,limit);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<DDResponseList<UserRoom>>> getUserAuthRoomList(final int page,final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<UserRoom>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<UserRoom>>> apply(Object o) throws Exception {

                return mProxyObject.getUserAuthRoomList(page,limit);
            }
        });
    }

    /**
     * Token-gated, so sending an SMS code when no token string is stored first triggers a refresh.
     */
    @Override
    public Observable<DDHttpResponse<SmsCodeInfo>> sendSMSCode(final String nationCode, final String mobileNo, final String captcha_vcode) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<SmsCodeInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<SmsCodeInfo>> apply(Object o) throws Exception {

                return mProxyObject.sendSMSCode(nationCode, mobileNo, captcha_vcode);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse> verifySMSCode(final String nationCode, final String mobileNo, final String sms_vcode) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.verifySMSCode(nationCode, mobileNo, sms_vcode);
            }
        });
    }


    /**
     * cardNo is forwarded as given, with no format check in this class.
     */
    @Override
    public Observable<DDHttpResponse<IdCardVerifyInfo>> verifyIDCardNo(final String cardNo) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<IdCardVerifyInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<IdCardVerifyInfo>> apply(Object o) throws Exception {

                return mProxyObject.verifyIDCardNo(cardNo);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<AuthRoomCheckInfo>> selfAuthCheckRoom(final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<AuthRoomCheckInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<AuthRoomCheckInfo>> apply(Object o) throws Exception {

                return mProxyObject.selfAuthCheckRoom(roomId);
            }
        });
    }

    /**
     * nation_code precedes mobile_no, and the forwarded call keeps that order.
     */
    @Override
    public Observable<DDHttpResponse<UserIdentifyInfo>> getIdentifyInfoByPhone(final String nation_code,final String mobile_no) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<UserIdentifyInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<UserIdentifyInfo>> apply(Object o) throws Exception {

                return mProxyObject.getIdentifyInfoByPhone(nation_code,mobile_no);
            }
        });
    }

    /**
     * limit precedes page, as noted for getAuthApplyRecordList.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<OwnerRoom>>> getUserOwnerRoomList(final int limit,final int page) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<OwnerRoom>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<OwnerRoom>>> apply(Object o) throws Exception {

                return mProxyObject.getUserOwnerRoomList(limit,page);
            }
        });
    }


    /**
     * page and limit are Strings here, unlike the int paging parameters of the other list calls.
     * faceAuthOnly is also a String.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<OtherAuthInfo>>> getOtherAuthList(final String faceAuthOnly,final String roomId, final String page,final String limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<OtherAuthInfo>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<OtherAuthInfo>>> apply(Object o) throws Exception {

                return mProxyObject.getOtherAuthList(faceAuthOnly, roomId, page, limit);
            }
        });
    }

    /**
     * appBeginTime lacks final but is captured by the Function below. It must stay effectively
     * final for this to compile.
     */
    @Override
    public Observable<DDHttpResponse> otherAuthApprove(final String usaId,final int dateLimit, String appBeginTime,final String appEndTime) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.otherAuthApprove(usaId, dateLimit, appBeginTime, appEndTime);
            }
        });
    }


    /**
     * Same effectively-final requirement for appBeginTime. months is an int forwarded in second
     * position.
     */
    @Override
    public Observable<DDHttpResponse> otherAuthUpdate(final String roomBindingId,final int months,String appBeginTime,final String appEndTime) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.otherAuthUpdate(roomBindingId,months,appBeginTime,appEndTime);
            }
        });
    }


    /**
     * usaId and reason are forwarded unchanged. Nothing here checks for an empty reason.
     */
    @Override
    public Observable<DDHttpResponse> otherAuthReject(final String usaId,final String reason) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.otherAuthReject(usaId,reason);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse> otherAuthRemove(final String roomBindingId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.otherAuthRemove(roomBindingId);
            }
        });
    }

    /**
     * Like authApplyIcard, the params Map is captured by reference, and its typed OtherAuthAdd
     * result flows straight through.
     */
    @Override
    public Observable<DDHttpResponse<OtherAuthAdd>> commitOtherAuth(final Map<String, Object> params) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OtherAuthAdd>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OtherAuthAdd>> apply(Object o) throws Exception {

                return mProxyObject.commitOtherAuth(params);
            }
        });
    }

    /**
     * id is forwarded unchanged. getOtherAuthDetailBinding takes an id of the same type but calls
     * a different method.
     */
    @Override
    public Observable<DDHttpResponse<OtherAuthApplicationDetail>> getOtherAuthDetailUsa(final String id) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OtherAuthApplicationDetail>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OtherAuthApplicationDetail>> apply(Object o) throws Exception {

                return mProxyObject.getOtherAuthDetailUsa(id);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<OtherAuthBindDetail>> getOtherAuthDetailBinding(final String id) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OtherAuthBindDetail>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OtherAuthBindDetail>> apply(Object o) throws Exception {

                return mProxyObject.getOtherAuthDetailBinding(id);
            }
        });
    }


    /**
     * status is an int passed through as is.
     */
    @Override
    public Observable<DDHttpResponse<OtherAuthCountInfo>> getOtherAuthTotal(final int status) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OtherAuthCountInfo>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OtherAuthCountInfo>> apply(Object o) throws Exception {

                return mProxyObject.getOtherAuthTotal(status);
            }
        });
    }


    /**
     * page is not final and relies on being effectively final for the capture below.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<SelfAuthRoom>>> getSelfauthRoomList(final String keyword, final String unitId,  int page,
                                                                                  final int limit) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<SelfAuthRoom>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<SelfAuthRoom>>> apply(Object o) throws Exception {

                return mProxyObject.getSelfauthRoomList(keyword, unitId, page, limit);
            }
        });
    }


    /**
     * type is forwarded unchanged as the only argument.
     */
    @Override
    public Observable<DDHttpResponse<DDResponseList<OpenTypeData>>> getOpenTypeDictList(final String type) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<OpenTypeData>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<OpenTypeData>>> apply(Object o) throws Exception {

                return mProxyObject.getOpenTypeDictList(type);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<DDResponseList<ElevatorData>>> getElevatorList(final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<DDResponseList<ElevatorData>>>>() {
            @Override
            public ObservableSource<DDHttpResponse<DDResponseList<ElevatorData>>> apply(Object o) throws Exception {

                return mProxyObject.getElevatorList(roomId);
            }
        });
    }

    /**
     * Three String identifiers are forwarded in the order roomNumber, roomNumberId,
     * userSelectedRoomId. Swapping two of them still compiles.
     */
    @Override
    public Observable<DDHttpResponse> callElevator(final String roomNumber,final String roomNumberId,final String userSelectedRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.callElevator(roomNumber,roomNumberId,userSelectedRoomId);
            }
        });
    }

    /**
     * Returns DDHttpResponse<String>. sessionId, depId and roomId are forwarded in that order.
     */
    @Override
    public Observable<DDHttpResponse<String>> getFacePromotion(final String sessionId,final String depId,final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<String>>>() {
            @Override
            public ObservableSource<DDHttpResponse<String>> apply(Object o) throws Exception {

                return mProxyObject.getFacePromotion(sessionId,depId,roomId);
            }
        });
    }


    @Override
    public Observable<DDHttpResponse<OpenDoorPermissionData>> getPermissionSettings(final String roomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<OpenDoorPermissionData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<OpenDoorPermissionData>> apply(Object o) throws Exception {

                return mProxyObject.getPermissionSettings(roomId);
            }
        });
    }

    /**
     * None of the parameters is final. All three rely on being effectively final for the capture
     * below, as do the parameters of the smart-device and family methods that follow.
     */
    @Override
    public Observable<DDHttpResponse> reportPvData(String bizKey, String srcKey, String uvKey) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.reportPvData(bizKey,srcKey,uvKey);
            }
        });
    }

    /**
     * No arguments. The request is built only when the token stage emits.
     */
    @Override
    public Observable<DDHttpResponse> getCallNotification() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.getCallNotification();
            }
        });
    }

    /**
     * categoryId is an int captured without final, so it must remain unassigned in this method.
     */
    @Override
    public Observable<DDHttpResponse<BrandListData>> getBrandList(int categoryId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<BrandListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<BrandListData>> apply(Object o) throws Exception {

                return mProxyObject.getBrandList(categoryId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<CategoryTreeData>> getCategoryTree() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<CategoryTreeData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<CategoryTreeData>> apply(Object o) throws Exception {

                return mProxyObject.getCategoryTree();
            }
        });
    }

    /**
     * categoryId precedes brandId, and the forwarded call keeps that order.
     */
    @Override
    public Observable<DDHttpResponse<InfraredCodeListData>> getInfraredCodeList(int categoryId, int brandId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<InfraredCodeListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<InfraredCodeListData>> apply(Object o) throws Exception {

                return mProxyObject.getInfraredCodeList(categoryId, brandId);
            }
        });
    }

    /**
     * codeId is a String here, while saveInfraredCode takes codeId as an int. Each forwards its
     * own type.
     */
    @Override
    public Observable<DDHttpResponse> checkInfraredCode(String codeId,int categoryId, String testKey) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.checkInfraredCode(codeId,categoryId,testKey);
            }
        });
    }

    /**
     * Eight positional arguments are forwarded in declared order. Several are Strings in a row, so
     * a misordered call among them still compiles.
     */
    @Override
    public Observable<DDHttpResponse> saveInfraredCode(int categoryId, int brandId,
                                                       int codeId, String deviceName, String smartDeviceType, String category, String smartfamilyRoomId, String smartRoomName) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.saveInfraredCode(categoryId,brandId,codeId,deviceName,smartDeviceType,category,smartfamilyRoomId,smartRoomName);
            }
        });
    }

    /**
     * All four arguments are Strings forwarded unchanged. None is required to be non-null at this
     * layer.
     */
    @Override
    public Observable<DDHttpResponse<WeatherInfoData>> getWeatherInfo(String ip, String location, String cityCode, String cityName) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<WeatherInfoData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<WeatherInfoData>> apply(Object o) throws Exception {

                return mProxyObject.getWeatherInfo(ip,location,cityCode,cityName);
            }
        });
    }

    /**
     * Takes no arguments and returns a FamilyListData through the usual token gate.
     */
    @Override
    public Observable<DDHttpResponse<FamilyListData>> getFamilyList() {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyListData>> apply(Object o) throws Exception {

                return mProxyObject.getFamilyList();
            }
        });
    }

    /**
     * familyName and the int estateRoomId are forwarded unchanged.
     */
    @Override
    public Observable<DDHttpResponse> familyCreate(String familyName, int estateRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyCreate(familyName,estateRoomId);
            }
        });
    }

    /**
     * familyId leads, followed by the same two values that familyCreate takes.
     */
    @Override
    public Observable<DDHttpResponse> familyUpdate(int familyId, String familyName, int estateRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyUpdate(familyId,familyName,estateRoomId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> familyClose(int familyId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyClose(familyId);
            }
        });
    }

    /**
     * familyId is the only argument, forwarded as is.
     */
    @Override
    public Observable<DDHttpResponse<FamilyRoomListData>> getFamilyRoomList(int familyId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyRoomListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyRoomListData>> apply(Object o) throws Exception {

                return mProxyObject.getFamilyRoomList(familyId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> familyRoomCreate(int familyId, String familyRoomName) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyRoomCreate(familyId,familyRoomName);
            }
        });
    }

    /**
     * familyRoomId and familyRoomName are forwarded in that order.
     */
    @Override
    public Observable<DDHttpResponse> familyRoomUpdate(int familyRoomId, String familyRoomName) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyRoomUpdate(familyRoomId,familyRoomName);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> familyRoomDelete(int familyRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyRoomDelete(familyRoomId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse<FamilyMemberListData>> getFamilyMemberList(int familyId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyMemberListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyMemberListData>> apply(Object o) throws Exception {

                return mProxyObject.getFamilyMemberList(familyId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> familyMemberQuit(int familyId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberQuit(familyId);
            }
        });
    }

    /**
     * familyId precedes userId. Both are ints, so swapping them would still compile.
     */
    @Override
    public Observable<DDHttpResponse> familyMemberRemove(int familyId, int userId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberRemove(familyId,userId);
            }
        });
    }

    /**
     * userAlias is forwarded as given, with no trimming or empty check here.
     */
    @Override
    public Observable<DDHttpResponse> familyMemberEdit(int familyId, int userId, String userAlias) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberEdit(familyId,userId,userAlias);
            }
        });
    }

    /**
     * Returns FamilyMemberInviteData, the same payload type as familyMemberApply. The four
     * arguments are forwarded unchanged.
     */
    @Override
    public Observable<DDHttpResponse<FamilyMemberInviteData>> familyMemberInvite(int familyId, String nationCode,
                                                                                 String mobileNo, String remarks) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyMemberInviteData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyMemberInviteData>> apply(Object o) throws Exception {

                return mProxyObject.familyMemberInvite(familyId,nationCode,mobileNo,remarks);
            }
        });
    }

    /**
     * Three int identifiers are forwarded in the order familyId, msgId, userId. The method name is
     * used as declared in JalnelixAPI.
     */
    @Override
    public Observable<DDHttpResponse> familyMemberInviteRrevoke(int familyId, int msgId, int userId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberInviteRrevoke(familyId,msgId,userId);
            }
        });
    }

    /**
     * status is an int passed through with familyId. Its meaning is not interpreted in this class.
     */
    @Override
    public Observable<DDHttpResponse> familyMemberInviteAccept(int familyId, int status) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberInviteAccept(familyId,status);
            }
        });
    }

    /**
     * Shares its result type with familyMemberInvite but takes familyId and familyRoomId.
     */
    @Override
    public Observable<DDHttpResponse<FamilyMemberInviteData>> familyMemberApply(int familyId, int familyRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyMemberInviteData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyMemberInviteData>> apply(Object o) throws Exception {

                return mProxyObject.familyMemberApply(familyId,familyRoomId);
            }
        });
    }

    /**
     * familyId, userId and status are all ints forwarded in order, so any two of them can be
     * swapped without a compile error.
     */
    @Override
    public Observable<DDHttpResponse> familyMemberApplyAccept(int familyId, int userId, int status) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.familyMemberApplyAccept(familyId,userId,status);
            }
        });
    }

    /**
     * familyId precedes familyRoomId in both the signature and the forwarded call.
     */
    @Override
    public Observable<DDHttpResponse<SmartDeviceListData>> getSmartDeviceList(int familyId, int familyRoomId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<SmartDeviceListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<SmartDeviceListData>> apply(Object o) throws Exception {

                return mProxyObject.getSmartDeviceList(familyId,familyRoomId);
            }
        });
    }

    @Override
    public Observable<DDHttpResponse> smartDeviceRemove(int familyId,int smartDeviceId) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.smartDeviceRemove(familyId, smartDeviceId);
            }
        });
    }

    /**
     * deviceCode is the only argument and is forwarded unchanged.
     */
    @Override
    public Observable<DDHttpResponse> smartDeviceAiotCheck(String deviceCode) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.smartDeviceAiotCheck(deviceCode);
            }
        });
    }

    /**
     * Same single deviceCode argument as smartDeviceAiotCheck, sent to a different mProxyObject
     * method.
     */
    @Override
    public Observable<DDHttpResponse> refreshDeviceNetStatus(String deviceCode) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.refreshDeviceNetStatus(deviceCode);
            }
        });
    }

    /**
     * Five arguments mixing ints and Strings are forwarded in declared order.
     */
    @Override
    public Observable<DDHttpResponse> smartDeviceEdit(int familyId, int familyRoomId, String familyRoomName, int smartDeviceId, String deviceName) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.smartDeviceEdit(familyId, familyRoomId, familyRoomName, smartDeviceId, deviceName);
            }
        });
    }

    /**
     * Eleven positional arguments are forwarded in declared order. Eight are Strings, so a
     * misordered String pair compiles and only shows up at the server.
     */
    @Override
    public Observable<DDHttpResponse> smartDeviceAdd(String brand, String brandModel, String category, String cityCode,
                                                     String controlCodeId, String deviceCode, String deviceName, int familyId, int familyRoomId,
                                                     String familyRoomName, String smartDeviceType) {
        return invoke(new Function<Object, ObservableSource<DDHttpResponse>>() {
            @Override
            public ObservableSource<DDHttpResponse> apply(Object o) throws Exception {

                return mProxyObject.smartDeviceAdd(brand, brandModel, category, cityCode, controlCodeId, deviceCode, deviceName, familyId, familyRoomId, familyRoomName, smartDeviceType);
            }
        });
    }

    /*
   * 获取家庭消息
   * @param limit 每页显示的数量
   * @param page 显示第几页
   */
    @Override
    public Observable<DDHttpResponse<FamilyMsgListData>> getFamilyMsgList(int limit, int page) {
        // limit comes before page here, and they are forwarded in that order.
        return invoke(new Function<Object, ObservableSource<DDHttpResponse<FamilyMsgListData>>>() {
            @Override
            public ObservableSource<DDHttpResponse<FamilyMsgListData>> apply(Object o) throws Exception {

                return mProxyObject.getFamilyMsgList(limit,page);
            }
        });
    }

    /**
     * Default entry for the gated calls: the request waits for the token stage and gets at most
     * one retry after a TokenInvalidException.
     */
    public <T> Observable<T> invoke(Function<Object, ObservableSource<T>> function) {

        return invoke(function, false);
    }

    public <T> Observable<T> invoke(Function<Object, ObservableSource<T>> function, boolean
            ignoreToken) {
        // Exempt path: no token wait and no retryWhen, so any error reaches the subscriber as is.
        // subscribeOn moves the subscription, and with it the Function call, onto the io
        // scheduler.
        if (ignoreToken) {
            Observable<T> observable = Observable.just(TAG).flatMap(function).subscribeOn(Schedulers.io());

            // sFirstRequestApi is checked while invoke builds the chain, so the doOnNext hook is
            // attached only to Observables created while the flag is true. The first response
            // through any such Observable clears the flag, letting later gated calls use a stored
            // token instead of forcing a refresh.
            return sFirstRequestApi ? observable.doOnNext(new Consumer<T>() {
                @Override
                public void accept(T response) throws Exception {

                    if (sFirstRequestApi) {
                        sFirstRequestApi = false;
                    }

                }
            }) : observable;
        }

        // flatMap applies the Function once per item this stage emits. The stage therefore decides
        // when the request runs. If it completed without emitting, no request would be made.
        Observable<?> tokenRequestObservable;

        // The fast path needs three things: the flag is already false, TokenManager holds a
        // TokenInfoData, and that object's token string is non-null. For example, with a stored
        // token and nothing pending, the request runs right after Observable.just(TAG). With no
        // token string stored, control goes to the else branch even on later calls.
        if(!sFirstRequestApi && TokenManager.getInstance().getToken()!=null && TokenManager.getInstance().getToken()
                .getToken()!=null) {
            // The field is read once into a local, so the null test and the use see the same value
            // even if a refresh clears the field in between.
            Observable<?> pendingTokenRequest = mTokenRequestObservable;
            // If another call has started a refresh that has not yet emitted, this request waits
            // on that same Observable instead of using the stored token.
            tokenRequestObservable = pendingTokenRequest != null ? pendingTokenRequest : Observable.just(TAG);
        } else {
            // Reached on the first gated call, or whenever no token string is stored. The request
            // then waits on a refresh, and refreshTokenWhenTokenInvalid hands back a pending one
            // if it exists.
            sFirstRequestApi = false;
            tokenRequestObservable = refreshTokenWhenTokenInvalid();
        }

        // 将请求转化为请求某个字符串的observable，再使用flatMap转换自定义请求
        Observable<T> observable = tokenRequestObservable.flatMap(function);

        // token失效时刷新token后重试，且只重试一次
        return observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            // The flag lives on this handler object, which is created once per invoke call. It
            // limits token retries to one per returned Observable, and it is shared if that
            // Observable is subscribed more than once.
            private boolean canRetryRefreshToken = true;

            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                // retryWhen hands every error from the request to this stream. If the inner
                // Observable returned below emits, the whole upstream, token stage included, is
                // resubscribed. If it errors, that error ends the returned Observable.
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        // Example: the request throws TokenInvalidException with the flag still
                        // true, so the flag turns false and a refresh starts. When the refresh
                        // emits, the chain is resubscribed and the request runs once more. If that
                        // attempt throws TokenInvalidException again, the flag is false and the
                        // error goes to the subscriber.
                        if (throwable instanceof TokenInvalidException && canRetryRefreshToken) {
                            // 本次重试后不可再重试
                            canRetryRefreshToken = false;
                            // The item this refresh emits only signals retryWhen to resubscribe.
                            // Storing the new token is done by the refresh's own doOnNext, before
                            // the retried request is built.
                            return refreshTokenWhenTokenInvalid();
                        } else {
                            // Any other error, a second TokenInvalidException, or a failure of the
                            // refresh returned above ends the Observable with that error.
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        });
    }

    /**
     * 刷新token，正在进行的刷新请求会被复用
     *
     * @return
     */
    private Observable<?> refreshTokenWhenTokenInvalid() {

        // LOCK covers only checking and publishing the refresh Observable, not the network
        // exchange, which begins only when someone subscribes. Callers that arrive together
        // therefore get one shared Observable object.
        synchronized (LOCK) {
            // Returns the same object to every caller while a refresh is pending. No share or
            // cache operator is added below, so whether those subscribers share one network
            // exchange depends on the Observable that mProxyObject.getAccessToken returns.
            if (null != mTokenRequestObservable) {
                return mTokenRequestObservable;
            }

            // Calls mProxyObject directly instead of this.getAccessToken, so the refresh never
            // passes through invoke and cannot wait on itself. Because retry(2) sits above
            // doOnError and doOnNext, up to three attempts are made. doOnError fires only after
            // the third fails, and doOnNext sees only a successful emission. The compose step
            // yields TokenInfoData items, the type consumed by doOnNext below.
            Observable<?> observable =
                    mProxyObject
                            .getAccessToken(
                                    JalnelixSDKManager.getAppId(), JalnelixSDKManager.getAppSecret(),
                                    Contants.getPackageName())
                            .subscribeOn(Schedulers.io())
                            .compose(RxUtil.<TokenInfoData>handlerNetResult())
                            // 失败时重试2次
                            .retry(2)
                            // 出现异常时重置为空，下次生成新的observable进行请求
                            .doOnError(new Consumer<Throwable>() {
                                // Reached only once all three attempts have failed. The error then
                                // also reaches every gated request waiting on this refresh.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    synchronized (ApiProxyImpl.class) {
                                        mTokenRequestObservable = null;
                                    }
                                }
                            })
                            .doOnNext(new Consumer<TokenInfoData>() {
                                // Clears the field before saving the token, so calls arriving from
                                // now on build a new refresh instead of reusing this one. The
                                // emitted item still flows on and releases the waiting requests.
                                @Override
                                public void accept(TokenInfoData token) throws Exception {

                                    synchronized (ApiProxyImpl.class) {
                                        mTokenRequestObservable = null;
                                    }

                                    // 接受新的token
                                    if (null != token && 0 != token.getExpiresIn()) {
                                        // A zero getExpiresIn skips saving and skips starting the
                                        // timer. The item is still emitted, so waiting requests
                                        // proceed with whatever token TokenManager already holds.
                                        TokenManager.getInstance().saveToken(token);
                                        // Started with the same getExpiresIn value, after
                                        // saveToken, so the new token is stored before the timer
                                        // begins.
                                        TokenCheckTimer.getInstance().start(token.getExpiresIn());
                                        DLog.d(TAG, token.toString());
                                    }
                                }
                            });

            // Published while LOCK is still held, so invoke's fast-path read and later refresh
            // requests see it. It stays set until it emits or errors, so if it is never
            // subscribed, later callers keep receiving this same Observable.
            mTokenRequestObservable = observable;
            return mTokenRequestObservable;
        }
    }
}
