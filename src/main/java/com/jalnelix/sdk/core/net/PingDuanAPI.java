/*
 * Declares lock and open-auth endpoints as a Retrofit interface: each method is a POST whose
 * relative path joins a resource prefix, an action and a version suffix, returning an RxJava
 * Observable of DDHttpResponse. Paths have no leading slash, so they resolve beneath the base
 * URL's path. Most methods send @Field values as a form body; checkOauthTokenInfo, the metadata
 * calls and getSmartLockList send none, and getTempVisitorPasswordList puts its values in the
 * query string. Through a client carrying HttpInterceptor, bodies that are neither form nor JSON
 * are signed as "{}".
 */
package com.jalnelix.sdk.core.net;

import com.jalnelix.sdk.model.DeviceBatteryInfo;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.LocalUserInfo;
import com.jalnelix.sdk.model.LockFaceInfo;
import com.jalnelix.sdk.model.OauthInfo;
import com.jalnelix.sdk.model.SmartLockInfo;
import com.jalnelix.sdk.model.VisitorPasswordInfo;
import com.jalnelix.sdk.model2.DDHttpResponse;
import com.jalnelix.sdk.model2.DDResponseList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PingDuanAPI {

	/**
	 * Shared root of every path except the open-auth ones.
	 */
	String LOCK_PREF = "lock/";
	/**
	 * Appended last; for example, LOCK_LOCAL + "create" + LOCK_VERSION gives
	 * "lock/local-user/create/v1".
	 */
	String LOCK_VERSION = "/v1";
	String LOCK_LOCAL = LOCK_PREF + "local-user/";
	String LOCK_SMART_VISITOR = LOCK_PREF + "visitor/";
	/**
	 * Binding, battery, low-battery warning and device list calls all sit under "lock/device/".
	 */
	String LOCK_SMART_MANGER = LOCK_PREF + "device/";
	/**
	 * Face calls sit under "lock/user-face/", though removeUserFaceLock uses the local-user
	 * prefix.
	 */
	String LOCK_FACE = LOCK_PREF + "user-face/";
	/**
	 * Not under LOCK_PREF, so the check path is "open-auth/token/check/v1".
	 */
	String LOCK_OAUTH = "open-auth/token/";

	/**
	 * Only getOauthTokenInfoIot uses it, giving "open-auth/token/get/v2" with the same four fields
	 * as the v1 call.
	 */
	String LOCK_VERSION_IOT = "/v2";
    /**
     * 检查 oauth token 信息 是否存在
     * @return
     */
    @POST(LOCK_OAUTH + "check" + LOCK_VERSION)
    Observable<DDHttpResponse<String>> checkOauthTokenInfo();

    /**
     * 获取 oauth token 信息
     * @param appId 第三方平台的 appId
	 * @param enableSign 是否需要 走签名流程
	 * @param hasIotv 是否需要 同步IOT设备
	 * @param packageName 第三方平台包名
     * @return
     */
    @FormUrlEncoded
    @POST(LOCK_OAUTH + "get" + LOCK_VERSION)
    Observable<DDHttpResponse<OauthInfo>> getOauthTokenInfo(@Field("appId") String appId,
        @Field("enableSign") boolean enableSign,
        @Field("hasIotv") boolean hasIotv,
        @Field("packageName") String packageName);

	/**
	 * 获取 oauth token 信息（iot）
	 * @param appId 第三方平台的 appId
	 * @param enableSign 是否需要 走签名流程
	 * @param hasIotv 是否需要 同步IOT设备
	 * @param packageName 第三方平台包名
	 * @return
	 */
	@FormUrlEncoded
	@POST(LOCK_OAUTH + "get" + LOCK_VERSION_IOT)
	Observable<DDHttpResponse<OauthInfo>> getOauthTokenInfoIot(@Field("appId") String appId,
		@Field("enableSign") boolean enableSign,
		@Field("hasIotv") boolean hasIotv,
		@Field("packageName") String packageName);

	/**
	 * 获取本地用户的userCode
	 * @return
	 */
	@POST(LOCK_LOCAL + "metadata" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> localUserLockMetadata();

	/**
	 * 获取用户人脸图片的userCode
	 * @return
	 */
	@POST(LOCK_FACE + "metadata" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> userFaceLockMetadata();

	/**
	 * 根据设备信息获取人脸图片列表
	 * @return
	 */

	@FormUrlEncoded
	@POST(LOCK_FACE + "list" + LOCK_VERSION)
	Observable<DDHttpResponse<LockFaceInfo>> getLockUserFaceImageList(
			@Field("createTime") String createTime,
			@Field("deviceCode") String deviceCode,
			@Field("deviceId") int deviceId,
			@Field("deviceSecret") String deviceSecret,
			@Field("deviceStatus") int deviceStatus,
			@Field("deviceType") int deviceType,
			@Field("productId") String productId);


	/**
	 * 后台创建云人脸图片
	 * @param base64Image
	 * @param faceCode
	 */
	@FormUrlEncoded
	@POST(LOCK_FACE + "add" + LOCK_VERSION)
	Observable<DDHttpResponse<FaceUploadResult>> postLockUserFaceImageUrl(@Field("faceData") String base64Image,
		@Field("faceCode") String faceCode);


	/**
	 * Field names come from the annotations: the first argument goes out as faceData and the
	 * second as faceCode, posted to "lock/local-user/remove/v1".
	 */
	@FormUrlEncoded
	@POST(LOCK_LOCAL + "remove" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> removeUserFaceLock(@Field("faceData") String faceCode, @Field("faceCode") String userCode);

	/**
	 * 创建本地账号
	 * @param mobileNo
	 * @param nationCode
	 * @param password
	 * @param role
	 * @param userCode
	 * @return
	 */
	@FormUrlEncoded
	@POST(LOCK_LOCAL + "create" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> createLocalUser(@Field("mobileNo") String mobileNo,
			@Field("nationCode") String nationCode,
			@Field("password") String password,
			@Field("role") String role,
			@Field("userCode") String userCode);

	/**
	 * 绑定设备
	 * @param createTime
	 * @param deviceCode
	 * @param deviceId
	 * @param deviceSecret
	 * @param deviceStatus
	 * @param deviceType
	 * @param productId
	 * @return
	 */
	@FormUrlEncoded
	@POST(LOCK_SMART_MANGER + "bind" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> bindDevice(@Field("createTime") String createTime,
												  @Field("deviceCode") String deviceCode,
												  @Field("deviceId") int deviceId,
												  @Field("deviceSecret") String deviceSecret,
												  @Field("deviceStatus") int deviceStatus,
												  @Field("deviceType") int deviceType,
												  @Field("productId") String productId);

	/**
	 * 创建临时访客密码
	 * @param channelType
	 * @param createTime
	 * @param deviceCode
	 * @param deviceId
	 * @param deviceSecret
	 * @param deviceStatus
	 * @param deviceType
	 * @param endTo
	 * @param productId
	 * @param remaining
	 * @param startFrom
	 * @return
	 */
	@FormUrlEncoded
	@POST(LOCK_SMART_VISITOR + "temp-password/create" + LOCK_VERSION)
	Observable<DDHttpResponse<VisitorPasswordInfo>> createTempVisitorPassword(@Field("channelType") String channelType,
			@Field("createTime") String createTime,
			@Field("deviceCode") String deviceCode,
			@Field("deviceId") int deviceId,
			@Field("deviceSecret") String deviceSecret,
			@Field("deviceStatus") int deviceStatus,
			@Field("deviceType") int deviceType,
			@Field("endTo") String endTo,
			@Field("productId") String productId,
			@Field("remaining") int remaining,
			@Field("startFrom") String startFrom);

	/**
	 * Takes the same five fields as createLocalUser and posts them to "lock/local-user/delete/v1".
	 */
	@FormUrlEncoded
	@POST(LOCK_LOCAL + "delete" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> deleteLocalUser(@Field("mobileNo") String mobileNo,
													   @Field("nationCode") String nationCode,
													   @Field("password") String password,
													   @Field("role") String role,
													   @Field("userCode") String userCode);

	/**
	 * Sends the seven device fields that bindDevice uses; the reply is parsed as
	 * DeviceBatteryInfo.
	 */
	@FormUrlEncoded
	@POST(LOCK_SMART_MANGER + "battery/get" + LOCK_VERSION)
	Observable<DDHttpResponse<DeviceBatteryInfo>> getDoorBatteryInfo(@Field("createTime") String createTime,
																 @Field("deviceCode") String deviceCode,
																 @Field("deviceId") int deviceId,
																 @Field("deviceSecret") String deviceSecret,
																 @Field("deviceStatus") int deviceStatus,
																 @Field("deviceType") int deviceType,
																 @Field("productId") String productId);


	/**
	 * batteryLevel goes first, followed by the same seven device fields; the path is
	 * "lock/device/battery/low-energy-warning/set/v1".
	 */
	@FormUrlEncoded
	@POST(LOCK_SMART_MANGER + "battery/low-energy-warning/set" + LOCK_VERSION)
	Observable<DDHttpResponse<String>> setLowBatteryWarm(@Field("batteryLevel") int batteryLevel,
													 @Field("createTime") String createTime,
													 @Field("deviceCode") String deviceCode,
													 @Field("deviceId") int deviceId,
													 @Field("deviceSecret") String deviceSecret,
													 @Field("deviceStatus") int deviceStatus,
													 @Field("deviceType") int deviceType,
													 @Field("productId") String productId);

	/**
	 * 获取设备列表
	 * @return
	 */
	@POST(LOCK_SMART_MANGER + "list/get" + LOCK_VERSION)
	Observable<DDHttpResponse<DDResponseList<SmartLockInfo>>> getSmartLockList();

	/**
	 * Same device fields again, posted to "lock/local-user/list/v1"; the reply wraps a
	 * DDResponseList of LocalUserInfo.
	 */
	@FormUrlEncoded
	@POST(LOCK_LOCAL + "list" + LOCK_VERSION)
	Observable<DDHttpResponse<DDResponseList<LocalUserInfo>>> getLocalUserInfo(@Field("createTime") String createTime,
																			   @Field("deviceCode") String deviceCode,
																			   @Field("deviceId") int deviceId,
																			   @Field("deviceSecret") String deviceSecret,
																			   @Field("deviceStatus") int deviceStatus,
																			   @Field("deviceType") int deviceType,
																			   @Field("productId") String productId);

	/**
	 * 查询所有的临时访客密码
	 */
	@POST(LOCK_SMART_VISITOR + "temp-password/get" + LOCK_VERSION)
	Observable<DDHttpResponse<DDResponseList<VisitorPasswordInfo>>> getTempVisitorPasswordList(@Query("createTime") String createTime,
																							   @Query("deviceCode") String deviceCode,
																							   @Query("deviceId") String deviceId,
																							   @Query("deviceSecret") String deviceSecret,
																							   @Query("deviceStatus") String deviceStatus,
																							   @Query("deviceType") String deviceType,
																							   @Query("productId") String productId);




}
