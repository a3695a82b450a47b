/*
 * Declares the Retrofit service through which the SDK talks to its backend: each abstract method
 * is one POST endpoint whose relative path is built from the prefix constants below. Retrofit
 * generates the implementation at runtime. Most methods are form-encoded and send each argument
 * under the key written in its @Field annotation, while the three @Body methods post a RequestBody
 * the caller has already built. Each method returns an RxJava Observable of DDHttpResponse, typed
 * with a payload model where one is expected, so no request is sent until something subscribes.
 * The interface holds no state, and every argument travels in the request body rather than the
 * URL.
 */
package com.jalnelix.sdk.core.net;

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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit can build this interface only if an RxJava 2 call adapter is registered, because no
 * method returns a plain Call. Paths are relative and have no leading slash, so Retrofit appends
 * them to the base URL's path. That base URL must end with "/", and a leading slash in a path
 * would replace the base path instead of appending to it.
 */
public interface JalnelixAPI {
    String DD_USER = "appsdk/user/";

    /**
     * Prefix for the token endpoints used by getAccessToken and checkToken, so "token/get" +
     * DD_VERSION resolves to "appsdk/open-auth/token/get/v1".
     */
    String DD_OPEN_AUTH = "appsdk/open-auth/";

    /**
     * Prefix for the city, department, building, unit, room, feedback and notice endpoints, for
     * example "appsdk/estate/city/list/v1".
     */
    String DD_ESTATE = "appsdk/estate/";

    /**
     * Prefix used by bindPush, giving "appsdk/device/push-id/create/v1".
     */
    String DD_DEVICE = "appsdk/device/";

    /**
     * Bare shared prefix. Callers append a full sub-path such as "user-auth/self-auth/..." or
     * "comm/dict/list/" to it.
     */
    String DD_PREF = "appsdk/";

    /**
     * Prefix for door endpoints, for example DD_DOOR + "key-package/list" + DD_VERSION =
     * "appsdk/door/key-package/list/v1".
     */
    String DD_DOOR = "appsdk/door/";

    /**
     * Prefix for authorization endpoints. Some self-auth paths spell the same segment out after
     * DD_PREF instead, and both forms produce the same "appsdk/user-auth/" start.
     */
    String DD_USER_AUTH = "appsdk/user-auth/";

    /**
     * Equals the start of the literal "appsdk/smart/..." paths written out in full further down,
     * so the constant and the literals must change together.
     */
    String DD_SMART = "appsdk/smart/";

    /**
     * Unlike the other suffixes, this one starts with a slash. Join it only after a segment that
     * has no trailing slash: "city/list" + DD_VERSION gives "city/list/v1", but "city/list/" +
     * DD_VERSION would give "city/list//v1". Paths ending in "/" append the literal "v1" instead.
     */
    String DD_VERSION = "/v1";


    /*APP open door */
    @POST(DD_DOOR + "key/open-the-door" + DD_VERSION)
    Observable<DDHttpResponse> appOpen(@Body RequestBody body);

    /**
     * Resolves to exactly the same URL as appOpen ("appsdk/door/key/open-the-door/v1") and also
     * posts a caller-built body. Any difference between the two calls lies only in the body the
     * caller puts together.
     */
    @POST(DD_DOOR + "key/open-the-door" + DD_VERSION)
    Observable<DDHttpResponse> appOpenWithTransactionId(@Body RequestBody body);

    /*设置密码开门 */
    @POST(DD_DOOR + "password/open-the-door/" + "v1")
    Observable<DDHttpResponse<PasswordOpenData>> passwordOpen(@Body RequestBody jsonObject);

    /*密码开门记录*/
    @FormUrlEncoded
    @POST(DD_DOOR + "password/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<PasswordOpenInfo>>> getPasswordOpenHistory(@Field("roomId") String roomId);


    /*密码开门 记录详情 */
    @FormUrlEncoded
    @POST(DD_DOOR + "password/get/" + "v1")
    Observable<DDHttpResponse<PasswordOpenDetailData>> getPasswordOpenDetail(@Field("roomId") String roomId, @Field("passwordId") String passwordId);

    /**
     * Resolves to "appsdk/comm/dict/list/v1". The type string chooses which dictionary list comes
     * back, and each entry is parsed as OpenTypeData.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "comm/dict/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<OpenTypeData>>> getOpenTypeDictList(@Field("type") String type);


    /**
     * Registers the device push token. The response is raw DDHttpResponse with no type argument,
     * so the caller gets no typed payload, only the envelope.
     */
    @FormUrlEncoded
    @POST(DD_DEVICE + "push-id/create/" + "v1")
    Observable<DDHttpResponse> bindPush(@Field("deviceToken") String deviceToken);

    @POST(DD_USER + "room/list/" + "v1")
    Observable<DDHttpResponse<TopicAndRoomList>> getRoomList();

    @FormUrlEncoded
    @POST(DD_ESTATE + "room/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<RoomInfo>>> getRoomListByUnitId(
            @Field("keyword") String keyword,
            @Field("unitId") String unitId,
            @Field("page") int page,
            @Field("limit") int limit);

    /*获取临近房间列表*/
    @FormUrlEncoded
    @POST(DD_USER + "room/list/" + "v1")
    Observable<DDHttpResponse<NearestRoomList>> getNearestRoom(
            @Field("latitude") double latitude,
            @Field("longitude") double longitude);


    /**
     * A parameterless POST to "appsdk/user/quit/v1". It has no form annotation for the same reason
     * as getRoomList.
     */
    @POST(DD_USER + "quit/" + "v1")
    Observable<DDHttpResponse> quit();

    /*获取业主电话*/
    @FormUrlEncoded
    @POST(DD_USER + "room/owner-mobile/get/" + "v1")
    Observable<DDHttpResponse<DDResponseList<MobilePhoneInfo>>> getOwnerPhone(@Field("roomId") String roomId);

    /*获取用户认证房间列表*/
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "room/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<UserRoom>>> getUserAuthRoomList(
            @Field("page") int page,
            @Field("limit") int limit);


    /*获得住户具体来访,出访记录列表*/
    @FormUrlEncoded
    @POST(DD_DOOR + "user-inout-log/list" + "/v1")
    Observable<DDHttpResponse<DDResponseList<VisitorsInfo>>> getUserVisitorsInfoList(
            @Field("roomIds") String roomNumberIds,
            @Field("openTypes") String openType,
            @Field("page") int page,
            @Field("limit") int limit);

    /*获取房间下住户信息记录列表*/
    @FormUrlEncoded
    @POST(DD_DOOR + "room-inout-log/list" + "/v1")
    Observable<DDHttpResponse<DDResponseList<VisitorsInfo>>> getVisitorsInfoList(
            @Field("roomIds") String roomNumberIds,
            @Field("openTypes") String open_type,
            @Field("page") int page,
            @Field("limit") int limit);


    /*获取钥匙信息*/
    @FormUrlEncoded
    @POST(DD_DOOR + "key-package/list" + "/v1")
    Observable<DDHttpResponse<KeyListInfo>> getKeyList(@Field("roomId") String roomId);

    /*钥匙排序*/
    @FormUrlEncoded
    @POST(DD_DOOR + "key-package/sort" + "/v1")
    Observable<DDHttpResponse> keySort(
            @Field("roomId") String roomId,
            @Field("doorIds") String doorIds);

    /**
     * 业主认证
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/card/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<CardInfo>>> cardList(@Field("roomId") String roomId,
                                                                  @Field("depId") String depId);

    /**
     * Sends the mobile number and code as three form fields to
     * "appsdk/user-auth/self-auth/sms-vcode/verify/v1". Success or failure comes back only in the
     * untyped envelope.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/sms-vcode/verify/" + "v1")
    Observable<DDHttpResponse> verifySMSCode(@Field("nationCode") String nationCode,
                                             @Field("mobileNo") String mobileNo,
                                             @Field("code") String code);

    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/application-by-passport/" + "v1")
    Observable<DDHttpResponse> authApplyPassport(@FieldMap Map<String, Object> apifilesParams);

    /**
     * Same map rules as authApplyPassport: each value becomes a string, and a null entry fails the
     * request before anything is sent. Only the endpoint differs.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/application-by-icard/add/" + "v1")
    Observable<DDHttpResponse> authApplyIcard(@FieldMap Map<String, Object> apifilesParams);

    /**
     * Pages through self-auth applications, sending page before limit, which is the opposite of
     * the next method's order.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/application/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<SelfAuthInfo>>> getSelfauthListApplication(@Field("page") int page,
                                                                                        @Field("limit") int limit);

    /**
     * Arguments go in the order limit, page, status. A caller that passes (page, limit) by habit
     * would swap the two values, for example asking for page 20 of size 1 instead of page 1 of
     * size 20.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/application/get/" + "v1")
    Observable<DDHttpResponse<DDResponseList<AuthApplyRecordInfo>>> getAuthApplyRecordList(@Field("limit") int limit,
                                                                                           @Field("page") int page,
                                                                                           @Field("status") int status);

    /**
     * Posts one roomId and parses the result as AuthRoomCheckInfo.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/room/check/" + "v1")
    Observable<DDHttpResponse<AuthRoomCheckInfo>> selfAuthCheckRoom(@Field("roomId") String roomId);

    /**
     * Same keyword, unitId, page and limit form as getRoomListByUnitId, but it goes to the
     * self-auth room list and returns SelfAuthRoom entries.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/self-auth/room/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<SelfAuthRoom>>> getSelfauthRoomList(@Field("keyword") String keyword,
                                                                                 @Field("unitId") String unitId,
                                                                                 @Field("page") int page,
                                                                                 @Field("limit") int limit);


    /**
     * The int status is always sent, so 0 goes to the server as "0" rather than being left out.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/count/" + "v1")
    Observable<DDHttpResponse<OtherAuthCountInfo>> getOtherAuthTotal(@Field("status") int status);

    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/add/" + "v1")
    Observable<DDHttpResponse<OtherAuthAdd>> commitOtherAuth(@FieldMap Map<String, Object> apifilesParams);

    /**
     * Identifies the record by roomBindingId. The reject and approve calls below use usaId
     * instead.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/application/remove/" + "v1")
    Observable<DDHttpResponse> otherAuthRemove(@Field("roomBindingId") String roomBindingId);

    /**
     * Sends the reason string as-is, and if it is null the reason field is left out of the form.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/application/reject/" + "v1")
    Observable<DDHttpResponse> otherAuthReject(@Field("usaId") String usaId,
                                               @Field("reason") String reason);

    /**
     * The Java parameter grantMonth is sent under the key "months", because the annotation, not
     * the parameter name, sets the wire key. Begin and end times are passed through as strings
     * with no formatting applied here.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/application/approve/" + "v1")
    Observable<DDHttpResponse> otherAuthApprove(@Field("usaId") String usaId,
                                                @Field("months") int grantMonth,
                                                @Field("appBeginTime") String appBeginTime,
                                                @Field("appEndTime") String appEndTime);

    /**
     * Takes the same months and time fields as otherAuthApprove but targets an existing binding
     * through roomBindingId.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/application/update/" + "v1")
    Observable<DDHttpResponse> otherAuthUpdate(@Field("roomBindingId") String roomBindingId,
                                               @Field("months") int grantMonth,
                                               @Field("appBeginTime") String appBeginTime,
                                               @Field("appEndTime") String appEndTime);

    /**
     * Looks up a binding record by recordId and returns OtherAuthBindDetail.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/get/" + "v1")
    Observable<DDHttpResponse<OtherAuthBindDetail>> getOtherAuthDetailBinding(@Field("recordId") String recordId);

    /**
     * Posts the same recordId key as getOtherAuthDetailBinding to the application endpoint and
     * reads the reply as OtherAuthApplicationDetail, so ids from the two record kinds must not be
     * mixed up.
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "other-auth/application/get/" + "v1")
    Observable<DDHttpResponse<OtherAuthApplicationDetail>> getOtherAuthDetailUsa(@Field("recordId") String recordId);

    /**
     * Here page and limit are Strings rather than ints, so passing null leaves them out of the
     * form. Every other paged method always sends its int values. The path spells "user-auth/"
     * after DD_PREF instead of using DD_USER_AUTH.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user-auth/other-auth/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<OtherAuthInfo>>> getOtherAuthList(
            @Field("faceAuthOnly") String faceAuthOnly,
            @Field("roomId") String roomId,
            @Field("page") String page,
            @Field("limit") String limit);

    /**
     * The int status parameter is sent as "faceAgreement". The image URL and detect result are
     * plain strings, so this call sends no image bytes.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user/face/add/" + "v1")
    Observable<DDHttpResponse<FaceUploadResult>> postUserFaceImageUrl(
            @Field("faceimgUrl") String faceimgUrl,
            @Field("faceppDetectResult") String faceppDetectResult,
            @Field("roomId") String roomId,
            @Field("faceAgreement") int status);

    /**
     * Arguments go in the order limit, page, just as in getAuthApplyRecordList.
     */
    @FormUrlEncoded
    @POST(DD_PREF + "user/room/owner-room/list/" + "v1")
    Observable<DDHttpResponse<DDResponseList<OwnerRoom>>> getUserOwnerRoomList(@Field("limit") int limit,
                                                                               @Field("page") int page);

    /**
     * The parameter names do not match the keys: visitorCode is sent as "nationCode", visitorPhone
     * as "mobileNo" and pwd as "passWord". Because it is a form POST, the password travels in the
     * request body and not in the URL.
     */
    @FormUrlEncoded
    @POST(DD_USER + "login/" + "v1")
    Observable<DDHttpResponse<LoginInfo>> userLogin(
            @Field("nationCode") String visitorCode,
            @Field("mobileNo") String visitorPhone,
            @Field("passWord") String pwd);

    /**
     * Sends a single cardNo field and returns IdCardVerifyInfo.
     */
    @FormUrlEncoded
    @POST(DD_USER + "identity-card-number/verify/" + "v1")
    Observable<DDHttpResponse<IdCardVerifyInfo>> verifyIDCardNo(
            @Field("cardNo") String cardNo);


    /**
     * Looks identity data up by nation code and mobile number.
     */
    @FormUrlEncoded
    @POST(DD_USER + "identity-card-number/get/" + "v1")
    Observable<DDHttpResponse<UserIdentifyInfo>> getIdentifyInfoByPhone(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo);

    /**
     * The keyword key is "keyWord" with a capital W. Form keys are case-sensitive, so the spelling
     * in each annotation has to match what that endpoint expects.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "city/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<CityInfo>>> getCityList(
            @Field("keyWord") String keyWord,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * Unlike getCityList, this endpoint uses the all-lowercase key "keyword".
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "department/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<DepartmentInfo>>> getDepartmentListByCityId(
            @Field("keyword") String keyword,
            @Field("cityId") String cityId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * The Java parameter is keyword, but the wire key is "keyWord".
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "building/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<BuildingInfo>>> getBuildingList(
            @Field("keyWord") String keyword,
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit);

    /**
     * 栋单元级认证
     *
     * @param keyword
     * @param depId
     * @param page
     * @param limit
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "building-unit/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<BuildingInfo>>> getBuildingUnitList(
            @Field("keyWord") String keyword,
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit);


    /**
     * Uses a third spelling, the plural "keyWords", even though the Java parameter is named
     * keyword.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "unit/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<UnitInfo>>> getUnitList(
            @Field("keyWords") String keyword,
            @Field("buildId") String buildId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * "room/list/search" + DD_VERSION resolves to "appsdk/user-auth/room/list/search/v1".
     */
    @FormUrlEncoded
    @POST(DD_USER_AUTH + "room/list/search" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<SearchRoom>>> searchUserAuthorizationRoom(
            @Field("keyword") String keyword,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * All three values go as form fields in the POST body. The response is typed as TokenInfoData.
     */
    @FormUrlEncoded
    @POST(DD_OPEN_AUTH + "token/get" + DD_VERSION)
    Observable<DDHttpResponse<TokenInfoData>> getAccessToken(
            @Field("appId") String appId,
            @Field("secret") String secret,
            @Field("packageName") String packageName
    );

    /**
     * The payload is typed as a bare String, so the converter must find a JSON string in the data
     * field for parsing to succeed.
     */
    @FormUrlEncoded
    @POST(DD_OPEN_AUTH + "token/check" + DD_VERSION)
    Observable<DDHttpResponse<String>> checkToken(
            @Field("token") String token
    );

    /**
     * imagesName is a single string field, so a caller sending several names must join them
     * itself. tagType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "feedback/add" + DD_VERSION)
    Observable<DDHttpResponse> publishMessage(
            @Field("content") String content,
            @Field("imagesName") String imagesName,
            @Field("tagType") int tagType,
            @Field("roomId") String roomId
    );

    /**
     * Pages through feedback for one department, returning DepMessage entries.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "feedback/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<DepMessage>>> getMessageList(
            @Field("depId") String depId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The excluded ids go as one string under "excludedDepIds", so any list has to be joined by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "department/list/search-by-keyword" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> searchDepartmentWithExcluded(
            @Field("keyWord") String keyword,
            @Field("excludedDepIds") String depIdExcluded,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The coordinates are Strings here, while getNearestRoom takes doubles. Both end up as text in
     * the form, but here the caller controls the formatting.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "department/list/search-by-gps" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<SearchDepartmentNew>>> searchDepartmentByGPS(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Same keyWord, page and limit shape as the other department searches, but it returns
     * SearchDepartment rather than SearchDepartmentNew.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "department/list/search" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<SearchDepartment>>> searchAllDepartment(
            @Field("keyWord") String keyword,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Pages through the notices for one room.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "notice/list" + DD_VERSION)
    Observable<DDHttpResponse<DDResponseList<NoticeInfo>>> getNoticeList(
            @Field("roomId") String roomId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Fetches one notice by noticeId. The id is posted in the body, not placed in the path.
     */
    @FormUrlEncoded
    @POST(DD_ESTATE + "notice/get" + DD_VERSION)
    Observable<DDHttpResponse<NoticeDetailData>> getNoticeDetail(
            @Field("noticeId") String noticeId
    );

    /**
     * A literal path with no form annotation, because the call takes no fields.
     */
    @POST("appsdk/smart/category/tree/v1")
    Observable<DDHttpResponse<CategoryTreeData>> getCategoryTree();

    /**
     * An int categoryId is always sent, so 0 still goes to the server as "0".
     */
    @FormUrlEncoded
    @POST("appsdk/smart/brand/list/v1")
    Observable<DDHttpResponse<BrandListData>> getBrandList(
            @Field("categoryId") int categoryId
    );

    /**
     * Takes both category and brand ids. The codes it returns are the ones checkInfraredCode and
     * saveInfraredCode work with.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/list/v1")
    Observable<DDHttpResponse<InfraredCodeListData>> getInfraredCodeList(
            @Field("categoryId") int categoryId,
            @Field("brandId") int brandId
    );

    /**
     * Here codeId is a String, while saveInfraredCode takes codeId as an int, so the same code id
     * is sent through two different Java types.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/check/v1")
    Observable<DDHttpResponse> checkInfraredCode(
            @Field("codeId") String codeId,
            @Field("categoryId") int categoryId,
            @Field("testKey") String testKey
    );

    /**
     * Of its eight fields, the three ids are ints that are always sent. The five string fields are
     * dropped from the form when they are null.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/ir-code/create/v1")
    Observable<DDHttpResponse> saveInfraredCode(
            @Field("categoryId") int categoryId,
            @Field("brandId") int brandId,
            @Field("codeId") int codeId,
            @Field("deviceName") String deviceName,
            @Field("smartDeviceType") String smartDeviceType,
            @Field("category") String category,
            @Field("smartfamilyRoomId") String smartfamilyRoomId,
            @Field("smartRoomName") String smartRoomName
    );

    /**
     * Both ids are ints, so a "no room" filter cannot be left out and has to be given as a number
     * the server understands.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/list/v1")
    Observable<DDHttpResponse<SmartDeviceListData>> getSmartDeviceList(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId
    );

    /**
     * Parameterless, like the other calls that take no fields.
     */
    @POST("appsdk/smart/family/list/v1")
    Observable<DDHttpResponse<FamilyListData>> getFamilyList();

    /**
     * Lists the rooms of one family.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/list/v1")
    Observable<DDHttpResponse<FamilyRoomListData>> getFamilyRoomList(
            @Field("familyId") int familyId
    );

    /**
     * Lists the members of one family.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/list/v1")
    Observable<DDHttpResponse<FamilyMemberListData>> getFamilyMemberList(
            @Field("familyId") int familyId
    );

    /**
     * The limit is declared before page. The positional order matters, since both are ints and the
     * compiler cannot catch a swap.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/push/msg/list/v1")
    Observable<DDHttpResponse<FamilyMsgListData>> getFamilyMsgList(
            @Field("limit") int limit,
            @Field("page") int page
    );

    /**
     * Sends eleven fields. familyId and familyRoomId are ints and always present, while any null
     * string is left out of the form.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/ai-control/add/v1")
    Observable<DDHttpResponse> smartDeviceAdd(
            @Field("brand") String brand,
            @Field("brandModel") String brandModel,
            @Field("category") String category,
            @Field("cityCode") String cityCode,
            @Field("controlCodeId") String controlCodeId,
            @Field("deviceCode") String deviceCode,
            @Field("deviceName") String deviceName,
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName,
            @Field("smartDeviceType") String smartDeviceType
    );

    /**
     * The target device is named by smartDeviceId. A new room name and device name are sent
     * alongside the family and room ids.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/edit/v1")
    Observable<DDHttpResponse> smartDeviceEdit(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName,
            @Field("smartDeviceId") int smartDeviceId,
            @Field("deviceName") String deviceName
    );

    /**
     * Removes a device by family and device id. It returns the untyped envelope.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/remove/v1")
    Observable<DDHttpResponse> smartDeviceRemove(
            @Field("familyId") int familyId,
            @Field("smartDeviceId") int smartDeviceId
    );

    /**
     * The path contains "device/device/refresh", so the doubled segment is part of the URL exactly
     * as written.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/device/refresh/v1")
    Observable<DDHttpResponse> refreshDeviceNetStatus(
            @Field("deviceCode") String deviceCode
    );

    /**
     * Sends a single deviceCode and reads back only the untyped envelope.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/device/aiot/check/v1")
    Observable<DDHttpResponse> smartDeviceAiotCheck(
            @Field("deviceCode") String deviceCode
    );

    /**
     * Links the new family to an estate room through an int estateRoomId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/create/v1")
    Observable<DDHttpResponse> familyCreate(
            @Field("familyName") String familyName,
            @Field("estateRoomId") int estateRoomId
    );

    /**
     * Takes the same fields as familyCreate plus the familyId of the family being updated.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/update/v1")
    Observable<DDHttpResponse> familyUpdate(
            @Field("familyId") int familyId,
            @Field("familyName") String familyName,
            @Field("estateRoomId") int estateRoomId
    );

    /**
     * Closes a family by id.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/close/v1")
    Observable<DDHttpResponse> familyClose(
            @Field("familyId") int familyId
    );

    /**
     * Creates a named room within a family.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/create/v1")
    Observable<DDHttpResponse> familyRoomCreate(
            @Field("familyId") int familyId,
            @Field("familyRoomName") String familyRoomName
    );

    /**
     * Renames a room by its familyRoomId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/update/v1")
    Observable<DDHttpResponse> familyRoomUpdate(
            @Field("familyRoomId") int familyRoomId,
            @Field("familyRoomName") String familyRoomName
    );

    /**
     * Deletes a room by its familyRoomId.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/room/delete/v1")
    Observable<DDHttpResponse> familyRoomDelete(
            @Field("familyRoomId") int familyRoomId
    );

    /**
     * The response is typed as FamilyMemberInviteData, the same model familyMemberApply returns.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/create/v1")
    Observable<DDHttpResponse<FamilyMemberInviteData>> familyMemberInvite(
            @Field("familyId") int familyId,
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("remark") String remark
    );

    /**
     * Takes three int ids. Any of them given as 0 is still sent as "0".
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/revoke/v1")
    Observable<DDHttpResponse> familyMemberInviteRrevoke(
            @Field("familyId") int familyId,
            @Field("msgId") int msgId,
            @Field("userId") int userId
    );

    /**
     * The int status is always sent. What each value means is decided by the server.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/invitation/accept/v1")
    Observable<DDHttpResponse> familyMemberInviteAccept(
            @Field("familyId") int familyId,
            @Field("status") int status
    );

    /**
     * Its reply shares the FamilyMemberInviteData model with familyMemberInvite.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/application/create/v1")
    Observable<DDHttpResponse<FamilyMemberInviteData>> familyMemberApply(
            @Field("familyId") int familyId,
            @Field("familyRoomId") int familyRoomId
    );

    /**
     * Sends the applicant's userId along with an int status.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/application/accept/v1")
    Observable<DDHttpResponse> familyMemberApplyAccept(
            @Field("familyId") int familyId,
            @Field("userId") int userId,
            @Field("status") int status
    );

    /**
     * Removes a member by family and user id.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/remove/v1")
    Observable<DDHttpResponse> familyMemberRemove(
            @Field("familyId") int familyId,
            @Field("userId") int userId
    );

    /**
     * Sends userAlias as given, and it is left out if null.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/edit/v1")
    Observable<DDHttpResponse> familyMemberEdit(
            @Field("familyId") int familyId,
            @Field("userId") int userId,
            @Field("userAlias") String userAlias
    );

    /**
     * Takes only familyId, so the user is not named anywhere in this request.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/family/member/quit/v1")
    Observable<DDHttpResponse> familyMemberQuit(
            @Field("familyId") int familyId
    );

    /**
     * Each of the four location fields is optional on the wire: a null string is simply left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("appsdk/smart/weather/v1")
    Observable<DDHttpResponse<WeatherInfoData>> getWeatherInfo(
            @Field("ip") String ip,
            @Field("location") String location,
            @Field("cityCode") String cityCode,
            @Field("cityName") String cityName
    );


    //ownerPermissions

    @FormUrlEncoded
    @POST("appsdk/user/open-door-settings/get/v1")
    Observable<DDHttpResponse<OpenDoorPermissionData>> getPermissionSettings(
            @Field("roomId") String roomId
    );

    /**
     * Sets an alias on one door. The path sits under the door key-package endpoints.
     */
    @FormUrlEncoded
    @POST("appsdk/door/key-package/alias/set/v1")
    Observable<DDHttpResponse> doorsAlias(
            @Field("doorId") String doorId,
            @Field("alias") String alias
    );

    /**
     * Returns a list of ElevatorData for the given room.
     */
    @FormUrlEncoded
    @POST("appsdk/door/elevator/list/v1")
    Observable<DDHttpResponse<DDResponseList<ElevatorData>>> getElevatorList(
            @Field("roomId") String roomId
    );

    /**
     * Sends both roomNumber and roomNumberId along with userSelectedRoomId.
     */
    @FormUrlEncoded
    @POST("appsdk/door/elevator/take/v1")
    Observable<DDHttpResponse> callElevator(
            @Field("roomNumber") String roomNumber,
            @Field("roomNumberId") String roomNumberId,
            @Field("userSelectedRoomId") String userSelectedRoomId
    );

    //user

    @POST("appsdk/user/room/calltransfer-number/list/v1")
    Observable<DDHttpResponse<CallTransferNumberData>> getCallTransferNumberList();

    /**
     * Parameterless POST that returns only the untyped envelope.
     */
    @POST("appsdk/user/tip/door-call/v1")
    Observable<DDHttpResponse> getCallNotification();

    /**
     * Fetches the transfer setting for one room.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/get/v1")
    Observable<DDHttpResponse<CallTransferData>> getCallTransfer(
            @Field("roomId") String roomId
    );

    /**
     * isMobileNo is passed as a String rather than a boolean, so the caller chooses the exact text
     * that gets sent.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/set/v1")
    Observable<DDHttpResponse<SetCallTransferResp>> setCallTransfer(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode,
            @Field("isMobileNo") String isMobileNo,
            @Field("smsVerificationCode") String smsVerificationCode
    );

    /**
     * Clears the transfer number for a room.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/clear/v1")
    Observable<DDHttpResponse> deleteTransferNumber(
            @Field("roomId") String roomId
    );

    /**
     * Sends the room and phone fields and returns only the untyped envelope.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/auth/exists/v1")
    Observable<DDHttpResponse> checkMobileNoHasRoomAuth(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode
    );

    /**
     * The SMS send call for the transfer flow. It takes a captcha value in addition to the room
     * and phone fields.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/calltransfer-number/sms-vcode/send/v1")
    Observable<DDHttpResponse<SmsCodeInfo>> sendCodeWithTransfer(
            @Field("roomId") String roomId,
            @Field("mobileNo") String mobileNo,
            @Field("nationCode") String nationCode,
            @Field("captchaVcode") String captchaVcode
    );

    /**
     * Posts the nation code, mobile number and captcha value to the self-auth send endpoint. The
     * code sent through it is the one verifySMSCode posts back.
     */
    @FormUrlEncoded
    @POST("appsdk/user-auth/self-auth/sms-vcode/send/v1")
    Observable<DDHttpResponse<SmsCodeInfo>> sendSMSCode(
            @Field("nationCode") String nationCode,
            @Field("mobileNo") String mobileNo,
            @Field("captchaVcode") String captchaVcode
    );

    /**
     * answerType is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/set/v1")
    Observable<DDHttpResponse> setAnswer(
            @Field("transactionId") String transactionId,
            @Field("answerType") int answerType
    );

    /**
     * Resolves to the same "appsdk/user/call-setup/answer/list/v1" as getCallRecordList, but it
     * sends startTime and reads the entries as AnswerRecordInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/list/v1")
    Observable<DDHttpResponse<DDResponseList<AnswerRecordInfo>>> getAnswerRecordList(
            @Field("roomNumberId") String roomNumberId,
            @Field("startTime") String startTime,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Shares its URL with getAnswerRecordList but sends an int day field and parses the entries as
     * CallRecordInfo, so the request fields decide which shape is expected.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/answer/list/v1")
    Observable<DDHttpResponse<DDResponseList<CallRecordInfo>>> getCallRecordList(
            @Field("day") int day,
            @Field("roomNumberId") String roomNumberId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Sends the same day, roomNumberId, page and limit fields as getCallRecordList, but to the
     * unread-count endpoint, and reads a NotReadCallRecordInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/unread/count/v1")
    Observable<DDHttpResponse<NotReadCallRecordInfo>> getNotReadCallRecordCount(
            @Field("day") int day,
            @Field("roomNumberId") String roomNumberId,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Both statuses are ints and always sent. The reply comes back as RoomDisturbData.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/room-disturb/set/v1")
    Observable<DDHttpResponse<RoomDisturbData>> setRoomDisturb(
            @Field("roomId") String roomId,
            @Field("disturbStatus") int disturbStatus,
            @Field("callStatus") int callStatus
    );

    /**
     * Same status fields as setRoomDisturb, but in a different order with roomId last. Positional
     * callers must follow this order.
     */
    @FormUrlEncoded
    @POST("appsdk/user/call-setup/onekey-disturb/set/v1")
    Observable<DDHttpResponse<AllDisturbData>> setAllDisturb(
            @Field("disturbStatus") int disturbStatus,
            @Field("callStatus") int callStatus,
            @Field("roomId") String roomId
    );

    /**
     * The payload is a bare String, as in checkToken.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/promotion/get/v1")
    Observable<DDHttpResponse<String>> getFacePromotion(
            @Field("sid") String sid,
            @Field("depId") String depId,
            @Field("roomNumberId") String roomNumberId
    );

    /**
     * Fetches the face info for one room as UserFaceInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/get/v1")
    Observable<DDHttpResponse<UserFaceInfo>> getUserFaceInfo(
            @Field("roomId") String roomId
    );

    /**
     * Pages through rooms and returns them as FaceSupportRoomInfo.
     */
    @FormUrlEncoded
    @POST("appsdk/user/face/room/list/v1")
    Observable<DDHttpResponse<DDResponseList<FaceSupportRoomInfo>>> getUserFaceRoomList(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Parameterless, so it has no form annotation.
     */
    @POST("appsdk/user-auth/config/disturb/info/v1")
    Observable<DDHttpResponse<DisturbData>> getDisturbList();

    /**
     * Sends three string keys. Any that is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("appsdk/comm/stat/biz-pv/v1")
    Observable<DDHttpResponse> reportPvData(
            @Field("bizKey") String bizKey,
            @Field("srcKey") String srcKey,
            @Field("uvKey") String uvKey
    );

    /**
     * Requests OssTokenData for the given bucket name.
     */
    @FormUrlEncoded
    @POST("appsdk/device/aliyun-oss/sts/get/v1")
    Observable<DDHttpResponse<OssTokenData>> getOssToken(
            @Field("bucketName") String bucketName
    );

    /**
     * Parameterless POST that returns SDKConfig.
     */
    @POST("appsdk/user-auth/config/department/mget/v1")
    Observable<DDHttpResponse<SDKConfig>> getConfigInfo();
}
