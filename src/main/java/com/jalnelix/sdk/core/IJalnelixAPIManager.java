/*
 * Declares one contract of request methods. Almost all return void and hand their result to a
 * JalnelixAPICallBack whose type argument fixes the payload, which ranges from a plain String to a
 * List of a model class or an Android Bitmap. The exceptions take no callback: the Bluetooth start
 * and stop calls, the engine start and stop pair, clearRequest and clearRequst return nothing,
 * while createTotpPin and checkTotpPin return their value directly. Replaced signatures stay
 * beside their replacements as deprecated overloads. Door and authorization methods identify
 * records by String keys, family and smart-device methods by int ids, and many methods take long
 * runs of String arguments whose order the compiler cannot check.
 */
package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.AnswerRecordInfo;
import com.jalnelix.sdk.model.AuthApplyRecordInfo;
import com.jalnelix.sdk.model.AuthListData;
import com.jalnelix.sdk.model.BuildingInfo;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.ElevatorData;
import com.jalnelix.sdk.model.FaceSupportRoomInfo;
import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.IdCardVerifyInfo;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.MobilePhoneInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.OpenDoorPermissionData;
import com.jalnelix.sdk.model.OpenTypeData;
import com.jalnelix.sdk.model.OtherAuthCountInfo;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.OtherAuthInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.SearchDepartmentNew;
import com.jalnelix.sdk.model.SearchRoom;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.jalnelix.sdk.model.UnitInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.model.UserIdentifyInfo;
import com.jalnelix.sdk.model.VisitorsInfo;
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

import java.util.List;

import org.json.JSONObject;

/**
 * Single asynchronous entry point for the SDK's network, door-access and smart-home calls; results
 * arrive through a JalnelixAPICallBack typed to the payload each method returns.
 */
public interface IJalnelixAPIManager {
    /**
     * Interface fields are implicitly public static final, and this one is a compile-time constant
     * String, so its value is inlined into compiled callers; changing it means recompiling those
     * callers before they see the new text.
     */
    String SUCCESS = "success";

    /**
     * Takes a whole KeyInfo model rather than separate mac and token Strings as the appOpen
     * overloads do, and the outcome arrives as a plain String payload for the caller to interpret.
     */
    void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> callback);

    @Deprecated
    void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> callback);

    /**
     * idCardOCR and idCardOCROnly share one parameter list (an image path String and a CardType)
     * and the same IDCardData payload, so the compiler cannot catch a call to the wrong one of the
     * two.
     */
    void idCardOCR(String imagePath, CardType type, JalnelixAPICallBack<IDCardData> callback);

    void idCardOCROnly(String imagePath, CardType type, JalnelixAPICallBack<IDCardData> callback);

    /**
     * userId is a String here, as in the record and disturb methods, and the whole key list comes
     * back as one KeyListInfo object rather than as a List.
     */
    void getKeyList(String userId, JalnelixAPICallBack<KeyListInfo> callback);

    /**
     * The three appOpen overloads grow by appending parameters: this deprecated one takes mac and
     * token, the next adds type, and the widest adds command and an org.json JSONObject; all three
     * report through a String callback.
     */
    @Deprecated
    void appOpen(String mac, String token, JalnelixAPICallBack<String> callback);

    void appOpen(String mac, String token, String type, JalnelixAPICallBack<String> callback);

    /**
     * appopenData is an org.json JSONObject, so the compiler checks none of its keys or value
     * types; they have to match what the implementation reads.
     */
    void appOpen(String mac, String token, String type, String command, JSONObject appopenData, JalnelixAPICallBack<String> callback);

    /**
     * Mirrors the widest appOpen overload with transactionId inserted after token; because every
     * leading argument is a String, swapping transactionId and type still compiles.
     */
    void appOpenWithTransactionId(String mac, String token, String transactionId, String type, String command, JSONObject appopenData, JalnelixAPICallBack<String> callback);

    /**
     * status is a String rather than a boolean or enum, so the values it accepts are a convention
     * between caller and implementation; a per-room change comes back as RoomDisturbData.
     */
    void setRoomDisturb(String roomId, String userId, String status, JalnelixAPICallBack<RoomDisturbData> callback);

    /**
     * Takes no roomId, only userId and status, and reports through AllDisturbData rather than
     * RoomDisturbData; getDisturbList below needs no arguments at all.
     */
    void setAllDisturb(String userId, String status, JalnelixAPICallBack<AllDisturbData> callback);

    void getDisturbList(JalnelixAPICallBack<DisturbData> callback);

    /**
     * datastart, datendstart and page are all Strings, so the caller formats dates and page
     * numbers as text; getNotReadCallRecordCount takes the identical list but delivers one
     * NotReadCallRecordInfo instead of a List.
     */
    void getCallRecordList(String userId, String datastart, String datendstart, String page, JalnelixAPICallBack<List<CallRecordInfo>> callback);

    void getNotReadCallRecordCount(String userId, String datastart, String datendstart, String page, JalnelixAPICallBack<NotReadCallRecordInfo> callback);

    /**
     * @deprecated 已过期，更换为其他接口
     * @see #getCardList(String, String, JalnelixAPICallBack)
     */
    @Deprecated
    void getCardList(String userId, JalnelixAPICallBack<List<Cardinfo>> callback);

    /**
     * @param userId 用户id
     * @param communityId 小区id
     * @param callback 监听器
     */
    void getCardList(String userId, String communityId, JalnelixAPICallBack<List<Cardinfo>> callback);

    /**
     * The no-argument getRoomList delivers List<Room>, while the overload taking buildingkey,
     * relativetype and relative delivers List<RoomInfo>, so the two overloads hand back different
     * model classes.
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> callback);

    void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback);

    /**
     *
     * @param roomId  用户房屋id
     * @param page_size
     * @param num
     * @param callback
     */
    void getAnswerRecordList(String roomId, String page_size, String num, String message, JalnelixAPICallBack<List<AnswerRecordInfo>> callback);

    /**
     * Generics cannot use primitive types, so the yes-or-no answer comes as a boxed Boolean;
     * unboxing it straight into a boolean throws NullPointerException if a null is ever delivered.
     */
    void checkMobileNoHasRoomAuth(String mobile, String buildingId, String roomId, JalnelixAPICallBack<Boolean> callback);

    void getAuthApplyRecordList(String userId, String applyStatus, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callback);

    void doorsAlias(String mac, String alias,  JalnelixAPICallBack<String> callback);

    /**
     * Takes no callback and returns void, so this call reports no outcome to its caller; this
     * one-argument form leaves out the isOnlyAPPAuthorization flag that the next overload takes.
     */
    void startSendBluetoothOpenDoor(int deviceAccessType);

    void startSendBluetoothOpenDoor(int deviceAccessType, boolean isOnlyAPPAuthorization);

    /**
     * Takes no deviceAccessType, so it cannot be aimed at the access type passed to either
     * startSendBluetoothOpenDoor overload.
     */
    void stopSendBluetoothOpenDoor();


    /**
     * The two passwordOpen overloads differ only by the extra org.json popData object and both
     * deliver PasswordOpenData; getPasswordOpenDetail takes the same mac plus a cmdKey String.
     */
    void passwordOpen(String mac, JalnelixAPICallBack<PasswordOpenData> callback);

    void passwordOpen(String mac, JSONObject popData, JalnelixAPICallBack<PasswordOpenData> callback);

    void getPasswordOpenDetail(String mac, String cmdKey, JalnelixAPICallBack<PasswordOpenDetailData> callback);

    /**
     * Keyed by mac alone, with no paging or date arguments, and delivered as a
     * List<PasswordOpenInfo>.
     */
    void getPasswordOpenHistory(String mac, JalnelixAPICallBack<List<PasswordOpenInfo>> callback);

    /**
     * 获取权限数据
     * @param mac
     * @param callback
     */
    void getPermissionData(String mac, JalnelixAPICallBack<OpenDoorPermissionData> callback);

    /**
     * floor and type are Strings, so a numeric floor is passed as text; the result comes back as a
     * plain String.
     */
    void callElevator(String mac,String floor, String type, JalnelixAPICallBack<String> callback);

    void bindPush(String uid, JalnelixAPICallBack<String> callback);

    /**
     * @param parentRegionId 父级区域id，如北京，传null或空字符串，获取全国的城市名，层级顺序依次为省、市、县
     * @param type 省市县 0:省1:市2:县
     * @param name 省市县名称
     * @param callback
     */
    void getCityList(String parentRegionId, String type, String name, JalnelixAPICallBack<List<CityInfo>> callback);

    /**
     * @param hospitalName 医院（部门-科室）名
     * @param cityId 首页选择城市返回的city_id,搜索当前城市
     * @param page 页码
     */
    void searchDepartment(String hospitalName, String cityId, String page, JalnelixAPICallBack<List<SearchDepartment>> callback);

    /**
     * @param cityId 当前定位获取的城市id,搜索定位城市
     * @param hospitalName 医院名
     * @param page 页码
     * @param callback
     */
    void getDepartmentListByCityId(String cityId, String hospitalName, String page, String cMobile, JalnelixAPICallBack<List<DepartmentInfo>> callback);

    /**
     * 根据城市和坐标获取医院
     * @param city 当前城市名称
     * @param longitude 经度
     * @param latitude 纬度
     * @param page 页码
     */
    void searchDepartmentByGPS(String city, String longitude, String latitude, String page, JalnelixAPICallBack<List<SearchDepartmentNew>> callback);

    /**
     * 定位搜索医院，坐标为必传字段，若没有定位权限则传空字符串
     * @param city 当前城市
     * @param latitude
     * @param longitude
     * @param searchText
     * @param callback
     */
    void searchDepartmentWithExcluded(String city, String latitude, String longitude, String searchText,  JalnelixAPICallBack<List<SearchDepartmentNew>> callback);

    /**
     * 获取天气信息
     * @param location 天气位置
     * @param gps 经纬度
     * @param ip IP地址
     * @param lang 语言
     * @param callback
     */
    void getWeatherInfo(String location, String gps, String ip, String lang, JalnelixAPICallBack<WeatherInfoData> callback);

    /**
     * appName, pos and plotId are opaque Strings and the result is a raw String, so any structure
     * inside it is left for the caller to parse.
     */
    void getFacePromotionData(String appName, String pos, String plotId, JalnelixAPICallBack<String> callback);

    void getContactNumberList(JalnelixAPICallBack<List<String>> callback);

    void getElevatorList(String cellCode, JalnelixAPICallBack<List<ElevatorData>> callback);

    /**
     * This deprecated form delivers a String, while the replacement adds a boolean enable and a
     * transferMobile and delivers a List<String>; a caller moving across changes the callback type
     * as well as the arguments.
     */
    @Deprecated
    void setCallTransfer(String mac, String set, String other, JalnelixAPICallBack<String> callback);

    void setCallTransfer(String mac, String set, String other, boolean enable, String transferMobile, JalnelixAPICallBack<List<String>> callback);

    void getCallTransfer(String mac, JalnelixAPICallBack<CallTransferData> callback);

    /**
     * Takes only transferMobile and no mac, unlike the get and set transfer methods, so the number
     * alone identifies what is deleted.
     */
    void deleteTransferNumber(String transferMobile, JalnelixAPICallBack<String> callback);

    void refreshDeviceNetStatus(String mac, JalnelixAPICallBack<String> callback);


    /**
     * longitude comes before latitude here, while searchDepartmentWithExcluded takes latitude
     * before longitude; since both are Strings, a swapped pair is not caught by the compiler.
     */
    void getNearestRoom(String longitude, String latitude, JalnelixAPICallBack<NearestRoomList> callback);

    /**
     * The misspelt name is kept as a deprecated alias of downloadImage(String, JalnelixAPICallBack),
     * so removing it breaks existing callers.
     */
    @Deprecated
    void dowloadImage(String imageUrl, JalnelixAPICallBack<Bitmap> callback);

    void downloadImage(String imageUrl, JalnelixAPICallBack<Bitmap> callback);

    /**
     * Adds int width and height to the URL-only overload; both overloads deliver an
     * android.graphics.Bitmap.
     */
    void downloadImage(String imageUrl, int width, int height, JalnelixAPICallBack<Bitmap> callback);

    void getCallNotification(JalnelixAPICallBack<String> callback);

    /**
     * Family, room and smart-device methods from here on identify records by int, unlike the
     * String keys used by the door and authorization methods, so ids from one group need
     * converting before use in the other.
     */
    void getFamilyList(JalnelixAPICallBack<FamilyListData> callback);

    void getFamilyRoomList(int familyId, JalnelixAPICallBack<FamilyRoomListData> callback);

    void familyRoomCreate(int familyId, String roomName, JalnelixAPICallBack<String> callback);

    /**
     * Takes only roomId, not familyId, so the room id alone picks the room here, whereas
     * familyRoomCreate needs the familyId.
     */
    void familyRoomUpdate(int roomId, String roomName, JalnelixAPICallBack<String> callback);

    void familyRoomDelete(int roomId, JalnelixAPICallBack<String> callback);

    void familyCreate(String name, int type, JalnelixAPICallBack<String> callback);

    void familyUpdate(int familyId, String name, int type, JalnelixAPICallBack<String> callback);

    void familyClose(int familyId, JalnelixAPICallBack<String> callback);

    void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callback);

    /**
     * Every family member method that takes both ids puts familyId before memberId;
     * familyMemberApplyAccept adds applyId and familyMemberInviteRrevoke adds inviteId after
     * memberId.
     */
    void familyMemberRemove(int familyId, int memberId, JalnelixAPICallBack<String> callback);

    void familyMemberEdit(int familyId, int memberId, String nickname, JalnelixAPICallBack<String> callback);

    /**
     * familyMemberApply and familyMemberInvite both deliver FamilyMemberInviteData, while their
     * accept methods deliver only a String.
     */
    void familyMemberApply(int familyId, int memberId, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    void familyMemberApplyAccept(int familyId, int memberId, int applyId, JalnelixAPICallBack<String> callback);

    void familyMemberInvite(int familyId, String name, String mobile, String nickname, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    void familyMemberInviteAccept(int familyId, int inviteId, JalnelixAPICallBack<String> callback);

    void familyMemberInviteRrevoke(int familyId, int memberId, int inviteId, JalnelixAPICallBack<String> callback);

    void getFamilyMemberList(int familyId, JalnelixAPICallBack<FamilyMemberListData> callback);

    /**
     * Takes familyId and an int count with no page argument, unlike the String page parameters
     * used by the record and search methods.
     */
    void getFamilyMsgList(int familyId, int count, JalnelixAPICallBack<FamilyMsgListData> callback);

    void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback);

    void getBrandList(int categoryId, JalnelixAPICallBack<BrandListData> callback);

    void getInfraredCodeList(int categoryId, int brandId, JalnelixAPICallBack<InfraredCodeListData> callback);

    /**
     * Eight positional arguments: three ints followed by five Strings, so any reordering among
     * customName, customContent, commandData, statusData and commandTime still compiles.
     */
    void saveInfraredCode(int deviceId, int codeItemId, int customId, String customName, String customContent, String commandData, String statusData, String commandTime, JalnelixAPICallBack<String> callback);

    void getSmartDeviceList(int familyId, int roomId, JalnelixAPICallBack<SmartDeviceListData> callback);

    /**
     * Eleven arguments precede the callback: seven Strings ending with deviceOs, two ints, then
     * genus and deviceDescription; positional mistakes among the Strings are invisible to the
     * compiler.
     */
    void smartDeviceAdd(String deviceName, String deviceModel, String devicePlatform, String deviceMac, String appVersion, String appBuild, String deviceOs, int infraredIcdeId, int infraredCustomId, String genus, String deviceDescription, JalnelixAPICallBack<String> callback);

    /**
     * smartDeviceEdit takes id before familyId, while smartDeviceRemove takes familyId before id;
     * both are ints, so mixing up the order still compiles.
     */
    void smartDeviceEdit(int id, int familyId, String name, int roomId, String description, JalnelixAPICallBack<String> callback);

    void smartDeviceRemove(int familyId, int id, JalnelixAPICallBack<String> callback);

    void checkInfraredCode(String mac, int infraredId, String signalPressData, JalnelixAPICallBack<String> callback);

    void smartDeviceAiotCheck(String mac, JalnelixAPICallBack<String> callback);

    void reportPvData(String mac, String pageName, String subPageName, JalnelixAPICallBack<String> callback);

    /**
     * Takes only a String callback and no user identifier, unlike initUserInfo below.
     */
    void quit(JalnelixAPICallBack<String> callback);

    /**
     * uid, name and mobile are Strings in this order; bindPush also takes a uid String.
     */
    void initUserInfo(String uid, String name, String mobile, JalnelixAPICallBack<String>  callback);

    /**
     * Takes no callback; clearRequst near the end has the same empty signature but is the one
     * marked deprecated.
     */
    void clearRequest();

    /**
     * Engine lifecycle pair: every start should be matched by stopJalneLixEngine.
     */
    void startJalneLixEngine();

    /**
     * Takes no callback, so completion of the stop is not reported to the caller.
     */
    void stopJalneLixEngine();

    /**
     * The ID number is passed as a String, which keeps any leading zeros that a numeric type would
     * drop.
     */
    void verifyIDCardNo(String idCardNo, JalnelixAPICallBack<IdCardVerifyInfo> callback);

    /**
     * Fifteen String arguments precede the callback, so a misordered pair cannot be detected at
     * compile time; authApply keeps the same positions and appends userFaceTwo, and
     * submitSelfAuthSafeCommunity appends userFaceTwo and userIdCardPiece.
     */
    void submitOtherAuth(String buildingkey, String cellkey, String unitkey, String roomkey, String name, String mobile, String userIdCardNum, String idCard01, String idCard02, String authType, String startTime, String endTime, String remark, String userFace, String priform, JalnelixAPICallBack<String> callback);

    /**
     * 智慧社区自有房屋审核使用此接口
     * @param buildingkey
     * @param roomkey
     * @param usrName
     * @param usrCellphone
     * @param userIdCardNum
     * @param authType
     * @param remark
     * @param callback
     */
    void submitSelfAuthIntelligentCommunity(String buildingkey, String roomkey, String usrName, String usrCellphone, String userIdCardNum, String authType, String remark, JalnelixAPICallBack<String> callback);

    void submitSelfAuthSafeCommunity(String buildingkey, String cellkey, String unitkey, String roomkey, String usrName, String usrCellphone, String userIdCardNum, String idCard01, String idCard02, String authType, String startTime, String endTime, String remark, String userFace, String priform, String userFaceTwo, String userIdCardPiece, JalnelixAPICallBack<String> callback);

    /**
     * Filters by buildingkey and cellkey only and delivers a List<SelfAuthApplicationRecordInfo>;
     * selfAuthCheckRoom takes just a roomkey.
     */
    void getSelfAuthRecordList(String buildingkey, String cellkey, JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> callback);

    void selfAuthCheckRoom(String roomkey, JalnelixAPICallBack<SelfAuthRoomCheckInfo> callback);

    void getUserFaceRoomList(JalnelixAPICallBack<List<FaceSupportRoomInfo>> callback);

    void getUserFaceInfo(String userId, JalnelixAPICallBack<UserFaceInfo> callback);

    /**
     * 上传用户脸部照片至云端。
     *
     * @param callback
     */
    void uploadUserFaceImage(String user_face, String buildingkey, String cellkey, String unitkey, String roomkey, String apassword, JalnelixAPICallBack<FaceUploadResult> callback);

    /**
     * 发送验证码带权限校验
     *
     * @param mobile
     * @param type: PROFILE_MODIFY = "profile_modify";     //修改手机号
     *              SELF_APPLY = "self_apply";             //自有房屋申请
     *              WECHAT_AUTHORIZE = "wechat_authorize"; //为他人微信授权
     *              REMOTE_OPEN = "remote_open";           //临时远程开门
     *              OPEN_DOOR_PASSWORD = "open_door_password";           //门锁临时密码
     *              FACE_IMAGE_REPORT = "face_image_report";           //人脸上报
     * @param buildingkey
     * @param callback
     */
    void sendCodeWithTransfer(String mobile, String type, String buildingkey, String deviceId, JalnelixAPICallBack<SmsCodeInfo> callback);

    /**
     * Same parameters as sendCodeWithTransfer minus the trailing deviceId; both deliver
     * SmsCodeInfo, whereas verifySMSCode delivers only a String.
     */
    void sendSMSCode(String mobile, String type, String buildingkey, JalnelixAPICallBack<SmsCodeInfo> callback);

    /**
     * type comes last here but second in the send methods, and all three arguments are Strings, so
     * keep their positions straight.
     */
    void verifySMSCode(String mobile, String smsCode, String type, JalnelixAPICallBack<String> callback);

    /**
     * 根据用户手机号获取用户身份信息
     */
    void getIdentifyInfoByPhone(String mobile, String buildingkey, JalnelixAPICallBack<UserIdentifyInfo> callback);

    /**
     * 获取城市的小区列表
     */
    void getBuildingList(String cityId, String areaId, String name, JalnelixAPICallBack<List<BuildingInfo>> callback);

    /**
     * 获取该小区单元楼栋及楼层列表
     */
    void getBuildingUnitList(String buildingkey, String floorId, String floorName, String page, JalnelixAPICallBack<List<BuildingInfo>> callback);

    /**
     * 申请房屋认证
     */
    void authApply(String buildingkey, String cellkey, String unitkey, String roomkey, String name, String mobile, String userIdCardNum, String idCard01, String idCard02, String authType, String startTime, String endTime, String remark, String userFace, String priform, String userFaceTwo, JalnelixAPICallBack<String> callback);

    /**
     * 获取用户授权房间列表
     *
     * @param buildingkey 小区id
     * @param name        房间名
     * @param callback 监听器
     */
    void getUserAuthRoomList(String buildingkey, String name, JalnelixAPICallBack<List<Room>> callback);

    /**
     * 获取用户拥有房间列表
     *
     * @param buildingkey 小区id
     * @param name        房间名
     * @param callback 监听器
     */
    void getUserOwnerRoomList(String buildingkey, String name, JalnelixAPICallBack<List<Room>> callback );

    /**
     * Adds a type String to the buildingkey and name pair used by getUserAuthRoomList and
     * getUserOwnerRoomList, and delivers SearchRoom items instead of Room.
     */
    void searchUserAuthorizationRoom(String buildingkey, String name, String type, JalnelixAPICallBack<List<SearchRoom>> callback);

    /**
     * ids is a single String, so the caller packs several ids into it; the separator is not fixed
     * by this signature.
     */
    void keySort(String type, String ids, JalnelixAPICallBack<String> callback);

    void getOwnerPhone(String roomkey, JalnelixAPICallBack<List<MobilePhoneInfo>> callbaack);

    /**
     * This deprecated form takes buildingTag and no page argument; the overload below takes
     * floorTag instead and adds pageCount.
     */
    @Deprecated
    void getNoticeList(String userNo, String buildingTag, JalnelixAPICallBack<List<NoticeInfo>> callback);

    void getNoticeList(String userNo, String floorTag, String pageCount, JalnelixAPICallBack<List<NoticeInfo>> callback);

    void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> callback );

    /**
     * getMessageList and publishMessage both take dopId first and addrId third, with from or
     * newthingTagNum between them; publishMessage then appends answer.
     */
    void getMessageList(String dopId, String from, String addrId, JalnelixAPICallBack<List<DepMessage>> callback);

    void publishMessage(String dopId, String newthingTagNum, String addrId, String answer, JalnelixAPICallBack<String> callback);

    /**
     * 获取授权列表
     *
     * @param room_id 小区房间 ID
     * @param user_id
     * @param page
     * @param callback
     * @deprecated 已过期，更换为其他接口
     * @see #getUserVisitorsInfoList(String, String, String, String, JalnelixAPICallBack) 新的获取授权记录接口
     * @see #getRoomVisitorsInfoList(String, String, String, String, JalnelixAPICallBack) 新的获取授权记录接口
     */
    @Deprecated
    void getAuthList(String room_id, String user_id, String page, JalnelixAPICallBack<AuthListData> callback);


    /**
     * 用户获取账号授权记录
     *
     * @param authstatus string
     * @param callback
     */
    void getOtherAuthList(String authstatus, JalnelixAPICallBack<List<OtherAuthInfo>> callback);

    /**
     * 用户获取账号授权记录
     *
     * @param authstatus string
     * @param startdata  string  开始日期（YYYY-MM-DD）
     * @param enddate    string  结束日期（YYYY-MM-DD）
     * @param callback
     * @deprecated 已过时，重命名 {@link IJalnelixAPIManager#getOtherAuthList(String, JalnelixAPICallBack)}
     * @see IJalnelixAPIManager#getOtherAuthList(String, JalnelixAPICallBack)
     */
    @Deprecated
    void getOtherAuthList(String authstatus, String startdata, String enddate, JalnelixAPICallBack<List<OtherAuthInfo>> callback);

    /**
     * getUserVisitorsInfoList and getRoomVisitorsInfoList share an identical parameter list and
     * the List<VisitorsInfo> payload, so only the method name selects which records are requested.
     */
    void getUserVisitorsInfoList(String room_id, String user_id, String start_date, String end_date, JalnelixAPICallBack<List<VisitorsInfo>> callback);

    void getRoomVisitorsInfoList(String room_id, String user_id, String start_date, String end_date, JalnelixAPICallBack<List<VisitorsInfo>> callback);

    /**
     * Takes buildingkey, cellphone and type, all Strings, and delivers UnitInfo items.
     */
    void getUnitList(String buildingkey, String cellphone, String type, JalnelixAPICallBack<List<UnitInfo>> callback);

    /**
     * 小区某个楼(单元)的房间信息
     *
     * @param buildingkey
     * @param relativetype
     * @param relative
     * @param callback
     */
    void getRoomList(String buildingkey, String relativetype, String relative, JalnelixAPICallBack<List<RoomInfo>> callback);

    /**
     * 小区某个楼(单元)的房间信息(自有房屋申请房屋列表搜索,账号授权房屋列表搜索)
     *
     * @param buildingkey 小区楼栋id
     * @param floor 单元楼号
     * @param key 搜索关键字模糊匹配, 如不输入默认全量匹配
     * @param callback
     */
    void getRoomListByUnitId(String buildingkey, String floor, String key, String is_search, JalnelixAPICallBack<List<RoomInfo>> callback);

    /**
     * relative is the first argument here and in otherAuthUpdate, otherAuthApprove,
     * otherAuthReject and otherAuthRemove, so one relative value threads through each of those
     * calls.
     */
    void getOtherAuthDetail(String relative, String auth_state, JalnelixAPICallBack<OtherAuthDetail> callback);

    /**
     * validperiod is a String, so its format is agreed outside the type system; otherAuthApprove
     * takes a validperiod String as well.
     */
    void otherAuthUpdate(String relative, String name, String phone, String validperiod, JalnelixAPICallBack<String> callback);

    void otherAuthApprove(String relative, String remark, String apartmentName, String validperiod, JalnelixAPICallBack<String> callback);

    void otherAuthReject(String relative, String rejectReason, JalnelixAPICallBack<String> callback);

    void otherAuthRemove(String relative, JalnelixAPICallBack<String> callback);

    /**
     * Takes a start date but no end date, unlike the visitor list methods, which take both.
     */
    void getOtherSelfAuthCount(String authstatus, String startdate, JalnelixAPICallBack<OtherAuthCountInfo> callback);

    /**
     * 修改房间授权
     * @param buildingkey
     * @param relativetype
     * @param relative
     * @param name
     * @param longphone
     * @param realation
     * @param callback
     * @deprecated 不再使用此接口
     */
    @Deprecated
    void modifyAuth(String buildingkey, String relativetype, String relative, String name, String longphone, String realation,JalnelixAPICallBack<String> callback);

    /**
     * 增加房间授权
     *
     * @param buildingkey
     * @param relativetype
     * @param relative
     * @param name        用户名
     * @param mobile      手机号
     * @param realation   和业主关系
     * @param expiryDate  有效期(yyyyMMddyyyyMMdd)
     * @param callback
     */
    @Deprecated
    void addAuth(String buildingkey, String relativetype, String relative, String name, String mobile, String realation,String expiryDate,JalnelixAPICallBack<String> callback);


    /**
     * 停止授权
     *
     * @param relative
     * @param callback
     * @deprecated 已过时，重命名接口
     * @see #otherAuthRemove(String, JalnelixAPICallBack)
     */
    @Deprecated
    void stopAuth(String relative, JalnelixAPICallBack<String> callback);

    /**
     * 删除授权
     *
     * @param buildingkey
     * @param relative
     * @param callback
     * @deprecated 已过时，重命名接口
     * @see #otherAuthRemove(String, JalnelixAPICallBack)
     */
    @Deprecated
    void deleteAuth(String buildingkey, String relative, JalnelixAPICallBack<String> callback);

    /**
     * 清除当前网络所有请求
     */
    @Deprecated
    void clearRequst();

    /**
     * Pairs a macaddr with a transactionid, the same two kinds of value that
     * appOpenWithTransactionId takes as mac and transactionId.
     */
    void setAnswer(String macaddr, String transactionid, JalnelixAPICallBack<String> callback);

    /**
     * Delivers a single String, whereas getContactNumberList delivers a List<String>; only this
     * method is marked deprecated.
     */
    @Deprecated
    void getContactNumber(JalnelixAPICallBack<String> callback);

    /**
     * 获取 TOTP PIN 码
     */
    String createTotpPin(String secret, int timestamp, int seconds);

    /**
     * 验证 TOTP PIN 码
     */
    int checkTotpPin(String pin);
}
