package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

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
import com.jalnelix.sdk.modelv2.AllDisturbData;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CallTransferData;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DisturbData;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.IDCardData;
import com.jalnelix.sdk.modelv2.KeyListInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeDetailData;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthCountInfo;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.PasswordOpenData;
import com.jalnelix.sdk.modelv2.Room;
import com.jalnelix.sdk.modelv2.RoomDisturbData;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserFaceInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName: IJalnelixAPIManagerV2
 * @Description: API2.0 http接口
 */
public interface IJalnelixAPIManagerV2 {

    /**
     * Fields declared in an interface are implicitly public, static and final, so the static and
     * final keywords here add nothing, and implementers and callers share this one "success"
     * value.
     */
    static final String SUCCESS = "success";

    /**
     * 获取短信验证码
     *
     * @param tel       电话
     * @param codeType  验证码类型
     * @param roomId
     * @param callback
     */
    void sendSMSCode(String tel, String codeType, String roomId, final JalnelixAPICallBack<SmsCodeInfo> callback);

    /**
     * 初始化数据
     */
    void startJalneLixEngine();

    /**
     * Counterpart to startJalneLixEngine. It has no callback, so the caller gets no signal of when
     * shutdown has finished.
     */
    void stopJalneLixEngine();


    /**
     * app登录
     *
     * @param tel
     * @param smsCode
     * @param callback
     */
    void userLogin(String tel, String smsCode, String password, JalnelixAPICallBack<String> callback);

    /**
     * 验证Sms验证码
     * @param tel
     * @param smsCode
     * @param codeType
     * @param callback
     */
    void verifySMSCode(String tel,String smsCode,String codeType, JalnelixAPICallBack<String> callback);

    /**
     * 校验身份证号
     * @param idCardNo
     * @param callback
     */
    void verifyIDCardNo(String idCardNo, JalnelixAPICallBack<IdCardVerifyInfo> callback);

    /**
     * 退出登录
     *
     * @param callback
     */
    void quit(JalnelixAPICallBack<String> callback);

    /**
     * 绑定推送
     *
     * @param Token
     */
    void bindPush(String Token, JalnelixAPICallBack<String> callback);


    /**
     * 获取用户房间列表
     *
     * @param callback
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> callback);

    /**
     * 获取联系号码
     *
     * @param callback
     */
    void getContactNumber(JalnelixAPICallBack<List<String>> callback);

    /**
     * 获取呼叫来电是否显示
     *
     * @param callback
     */
    void getCallNotification(JalnelixAPICallBack<String> callback);

    /**
     * 通过手机号获取用户角色信息
     *
     * @param callback
     */
    void getIdentifyInfoByPhone(String phone, String keys, JalnelixAPICallBack<UserIdentifyInfo> callback);

    /**
     * 获取手机列表
     *
     * @param keys
     * @param callback
     */
    void getOwnerPhone(String keys, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callback);

    /**
     * 钥匙排序
     *
     * @param openid
     * @param amapMobileNo
     * @param callback
     */
    void keySort(String openid, String amapMobileNo, JalnelixAPICallBack<String> callback);

    /**
     * 获取钥匙列表
     *
     * @param openId
     * @param callback
     */
    void getKeyList(String openId, JalnelixAPICallBack<KeyListInfo> callback);

    /**
     * 获取卡片列表
     *
     * @param roomId
     * @param keys
     * @param callback
     */
    void getCardList(String roomId, String keys, JalnelixAPICallBack<PageList<CardInfo>> callback);


    /**
     * 常用功能-应答
     *
     * @param roomId
     * @param answerFlag
     * @param callback
     */
    void setAnswer(String roomId, int answerFlag, JalnelixAPICallBack<String> callback);

    /**
     * 常用功能-指定号码呼转
     *
     * @param roomId
     * @param transferNum
     * @param code
     * @param noCheckCode
     * @param callback
     */
    void setCallTransfer(String roomId, String transferNum, String code, boolean noCheckCode, String openId, JalnelixAPICallBack<List<String>> callback);


    /**
     * 常用功能-删除指定号码呼转
     *
     * @param transferNum
     * @param callback
     */
    void deleteTransferNumber(String transferNum, JalnelixAPICallBack<String> callback);


    /**
     * 常用功能-获取设置信息
     *
     * @param roomId
     * @param callback
     */
    void getCallTransfer(String roomId, JalnelixAPICallBack<CallTransferData> callback);


    /**
     * 获取呼叫记录
     *
     * @param keys
     * @param pageNumber
     * @param pageSize
     * @param callback
     */
    void getCallRecordList(int recordType, String keys, int pageNumber, int pageSize, JalnelixAPICallBack<PageList<CallRecordInfo>> callback);


    /**
     * 获取未读的呼叫记录条数
     *
     * @param keys
     * @param pageNumber
     * @param pageSize
     * @param callback
     */
    void getNotReadCallRecordCount(int recordType, String keys, int pageNumber, int pageSize, JalnelixAPICallBack<NotReadCallRecordInfo> callback);

    /**
     * 获取应答记录
     *
     * @param keys
     * @param pageNumber
     * @param pageSize
     * @param callback
     */
    void getAnswerRecordList(String keys, String startDate, int pageNumber, int pageSize, JalnelixAPICallBack<PageList<AnswerRecordInfo>> callback);

    /**
     * 获取公告列表
     * @param key
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getNoticeList(String key, int pageNum, int pageSize, JalnelixAPICallBack<PageList<NoticeInfo>> callback);

    /**
     * 获取公告详情
     * @param noticeId
     * @param callback
     */
    void getNoticeDetail(String noticeId, JalnelixAPICallBack<NoticeDetailData> callback);

    /**
     * 获取第三方授权列表
     * @param key
     * @param callback
     */
    void getOtherAuthList(String key, String keyIds, JalnelixAPICallBack<PageList<OtherAuthInfo>> callback);


    /**
     * 获取审核中授权信息
     * @param page
     * @param pageSize
     * @param state
     * @param callback
     */
    void getAuthApplyRecordList(int page, int pageSize, int state, JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callback);

    /**
     * 获取人脸推广信息
     * @param callback
     */
    void getFacePromotion(String mac,String serialDigits,String state,JalnelixAPICallBack<String> callback);


    // *****************智家超市分割线************************************************************///

    /**
     * 获取设备列表
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getSmartDeviceList(int pageNum, int pageSize, JalnelixAPICallBack<SmartDeviceListData> callback);

    /**
     * 设备连接 IoT平台
     * @param deviceId
     * @param callback
     */
    void smartDeviceAiotCheck(String deviceId, JalnelixAPICallBack<String> callback);

    /**
     * 新增设备 或者设备复用
     * @param mac
     * @param cid
     * @param deviceName
     * @param pid
     * @param vid
     * @param model
     * @param location
     * @param categoryId
     * @param forceAdd
     * @param extra1
     * @param extra2
     * @param callback
     */
    void smartDeviceAdd(String mac, String cid, String deviceName, String pid, String vid, String model, String location, int categoryId, int forceAdd, String extra1, String extra2, JalnelixAPICallBack<String> callback);

    /**
     * 刷新设备联网状态
     * @param deviceId
     * @param callback
     */
    void refreshDeviceNetStatus(String deviceId, JalnelixAPICallBack<String> callback);

    /**
     * 编辑设备信息
     * @param deviceId
     * @param categoryId
     * @param deviceName
     * @param roomId
     * @param location
     * @param callback
     */
    void smartDeviceEdit(int deviceId, int categoryId, String deviceName, int roomId, String location, JalnelixAPICallBack<String> callback);

    /**
     * 删除设备
     * @param deviceId
     * @param categoryId
     * @param callback
     */
    void smartDeviceRemove(int deviceId, int categoryId, JalnelixAPICallBack<String> callback);


    /**
     * 获取类目分类
     * @param callback
     */
    void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback);

    /**
     * 获取品牌列表
     * @param categoryId
     * @param callback
     */
    void getBrandList(int categoryId, JalnelixAPICallBack<BrandListData> callback);

    /**
     * 保存红外码
     * @param deviceId
     * @param categoryId
     * @param codeId
     * @param keyName
     * @param codeValue
     * @param pid
     * @param vid
     * @param remark
     * @param callback
     */
    void saveInfraredCode(int deviceId, int categoryId, int codeId, String keyName, String codeValue, String pid, String vid, String remark, JalnelixAPICallBack<String> callback);

    /**
     * 实时学习校验
     * @param deviceId
     * @param categoryId
     * @param codeValue
     * @param callback
     */
    void checkInfraredCode(String deviceId, int categoryId, String codeValue, JalnelixAPICallBack<String> callback);

    /**
     * 获取遥控器按键列表
     * @param deviceId
     * @param categoryId
     * @param callback
     */
    void getInfraredCodeList(int deviceId, int categoryId, JalnelixAPICallBack<InfraredCodeListData> callback);


    /**
     * 获取天气信息
     * @param lat
     * @param lon
     * @param lang
     * @param cityId
     * @param callback
     */
    void getWeatherInfo(String lat, String lon, String lang, String cityId, JalnelixAPICallBack<WeatherInfoData> callback);


    /**
     * 发布消息
     * @param mobile
     * @param content
     * @param type
     * @param title
     * @param callback
     */
    void publishMessage(String mobile, String content, int type, String title, JalnelixAPICallBack<String> callback);


    /**
     * 获取消息列表
     * @param key
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getMessageList(String key, int pageNum, int pageSize, JalnelixAPICallBack<PageList<DepMessage>> callback);

    /**
     * 获取家庭列表
     * @param callback
     */
    void getFamilyList(JalnelixAPICallBack<FamilyListData> callback);


    /**
     * 生成TOTP口令
     *
     * @return
     */
    public String createTotpPin(String secret, int digits, int period);

    /**
     * 校验TOTP口令
     *
     * @param smsCode
     * @return
     */
    public int checkTotpPin(String smsCode);

    /**
     * 获取人脸用户信息
     * @param callback
     */
    void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback);


    /**
     * 获取我的授权房间列表
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getUserAuthRoomList(int pageNum, int pageSize, JalnelixAPICallBack<PageList<UserRoom>> callback);

    /**
     * 获取我的业主房间列表
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getUserOwnerRoomList(int pageNum, int pageSize, JalnelixAPICallBack<PageList<OwnerRoom>> callback);

    /**
     * 搜索用户授权房间
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void searchUserAuthorizationRoom(String keyword, int pageNum, int pageSize, JalnelixAPICallBack<PageList<SearchRoom>> callback);

    /**
     * 获取最近的房间
     * @param latitude
     * @param longitude
     * @param callback
     */
    void getNearestRoom(double latitude, double longitude, JalnelixAPICallBack<NearestRoomList> callback);

    /**
     * 获取房间访客列表
     * @param roomId
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getRoomVisitorsInfoList(String roomId, String keyword, int pageNum, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback);

    /**
     * 获取用户访客列表
     * @param roomId
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getUserVisitorsInfoList(String roomId, String keyword, int pageNum, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback);

    /**
     * 新增家庭
     * @param familyName
     * @param roomId
     * @param callback
     */
    void familyCreate(String familyName, int roomId, JalnelixAPICallBack<String> callback);

    /**
     * 解散家庭
     * @param familyId
     * @param callback
     */
    void familyClose(int familyId, JalnelixAPICallBack<String> callback);

    /**
     * 获取家庭房间列表
     * @param familyId
     */
    void getFamilyRoomList(int familyId,JalnelixAPICallBack<FamilyRoomListData> callback);


    /**
     * 获取家庭成员
     * @param familyId
     * @param callback
     */
    void getFamilyMemberList(int familyId,JalnelixAPICallBack<FamilyMemberListData> callback);

    /**
     * 编辑家庭
     * @param familyId
     * @param familyNick
     * @param roomId
     * @param callback
     */
    void familyUpdate(int familyId, String familyNick, int roomId, JalnelixAPICallBack<String> callback);


    /**
     * 获取家庭消息列表
     * @param familyId
     * @param page
     * @param callback
     */
    void getFamilyMsgList(int familyId, int page, JalnelixAPICallBack<FamilyMsgListData> callback);

    /**
     * 邀请家人
     * @param familyId
     * @param applyMemberUserId
     * @param applyMemberNick
     * @param applyMemberRole
     * @param callback
     */
    void familyMemberInvite(int familyId, String applyMemberUserId, String applyMemberNick, String applyMemberRole, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    /**
     * 同意邀请
     * @param inviteId
     * @param familyId
     * @param callback
     */
    void familyMemberInviteAccept(int inviteId, int familyId,JalnelixAPICallBack<String> callback);



    /**
     * 取消邀请
     * @param userId
     * @param memberId
     * @param expiryId
     * @param callback
     */
    void familyMemberInviteRrevoke(int userId, int memberId, int expiryId,JalnelixAPICallBack<String> callback);


    /**
     * 邀请帮邀
     * @param applyId
     * @param familyId
     * @param callback
     */
    void familyMemberApply(int applyId, int familyId, JalnelixAPICallBack<FamilyMemberInviteData> callback);

    /**
     * 同意帮邀
     * @param userId
     * @param applyId
     * @param familyId
     * @param callback
     */
    void familyMemberApplyAccept(int userId, int applyId, int familyId,JalnelixAPICallBack<String> callback);

    /**
     * 编辑家庭成员信息
     * @param familyId
     * @param memberUserId
     * @param remarkName
     * @param callback
     */
    void familyMemberEdit(int familyId, int memberUserId, String remarkName,JalnelixAPICallBack<String> callback);

    /**
     * 移除家庭成员
     * @param familyId
     * @param memberUserId
     * @param callback
     */
    void familyMemberRemove(int familyId, int memberUserId,JalnelixAPICallBack<String> callback);

    /**
     * 退出家庭
     * @param familyId
     * @param callback
     */
    void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callback);

    /**
     * 新增房间
     * @param familyId
     * @param roomNick
     * @param callback
     */
    void familyRoomCreate(int familyId, String roomNick, JalnelixAPICallBack<String> callback);

    /**
     * 删除房间
     * @param roomId
     * @param callback
     */
    void familyRoomDelete(int roomId, JalnelixAPICallBack<String> callback);

    /**
     * 编辑房间
     * @param roomId
     * @param roomNick
     * @param callback
     */
    void familyRoomUpdate(int roomId, String roomNick,JalnelixAPICallBack<String> callback);



    /*******id端*******/

    /**
     * 获取城市列表
     * @param provinceCode
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getCityList(String provinceCode, int pageNum, int pageSize, JalnelixAPICallBack<PageList<CityInfo>> callback);

    /**
     * 根据城市查询部门
     * @param cityCode
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void getDepartmentListByCityId(String cityCode, String accessToken, int pageNum, int pageSize, JalnelixAPICallBack<PageList<DepartmentInfo>> callback);

    /**
     * 搜索全部部门
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    void searchAllDepartment(String keyword, int pageNum, int pageSize, JalnelixAPICallBack<PageList<SearchDepartment>> callback);


    /*******sdk*******/

    /**
     * 下载图片
     * @param url
     * @param callback
     */
    void downloadImage(String url, JalnelixAPICallBack<Bitmap> callback);

    /**
     * 下载图片
     * @param url
     * @param callback
     */
    void downloadImage(String url, int defaultImage, int errorImage, JalnelixAPICallBack<Bitmap> callback);


    /**
     * 电梯呼叫
     * @param id
     * @param type
     * @param cardNo
     * @param callback
     */
    void callElevator(String id, String type, String cardNo, JalnelixAPICallBack<String> callback);

    /**
     * 获取电梯列表
     * @param buildCode
     * @param callback
     */
    void getElevatorList(String buildCode, JalnelixAPICallBack<List<ElevatorData>> callback);


    /**
     * 获取开门方式列表
     * @param callback
     */
    void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback);


    // *****************梯控分割线************************************************************///


    /**
     * 梯控开门
     * @param word 指令
     * @param code  卡密钥缓存
     * @param callback
     */
    void appOpen(String word, String code, int openType, String openId, JSONObject jsonObject, final JalnelixAPICallBack<String> callback);
    /**
     * 梯控开门
     * @param elevatorName 电梯组名
     * @param param
     * @param callback
     */
    void passwordOpen(String elevatorName, JSONObject param, final JalnelixAPICallBack<PasswordOpenData> callback);

    /**
     * 获取开门类型
     * @param elevatorName 电梯组名
     * @param callback
     */
    void getPermissionData(String elevatorName, final JalnelixAPICallBack<OpenDoorPermissionData> callback);

    /**
     * 获取电梯密码使用记录
     * @param elevatorName 电梯组名
     * @param callback
     */
    void getPasswordOpenHistory(String elevatorName, final JalnelixAPICallBack<PageList<PasswordOpenInfo>> callback);


    /**
     * 获取电梯密码使用详情
     * @param elevatorName 电梯组名
     * @param auQuaId
     * @param callback
     */
    void getPasswordOpenDetail(String elevatorName, String auQuaId, final JalnelixAPICallBack<PasswordOpenDetailData> callback);

    /**
     * 设置门别名
     * @param elevatorName
     * @param kv
     * @param callback
     */
    void doorsAlias(String elevatorName, String kv, final JalnelixAPICallBack<String> callback);

    /**
     * 开始发送蓝牙开门
     * @param word
     */
    void startSendBluetoothOpenDoor(String word, boolean circle);
    /**
     * Overload of the method above without the circle flag, for callers that do not choose that
     * behaviour.
     */
    void startSendBluetoothOpenDoor(String word);
    /**
     * Counterpart to both startSendBluetoothOpenDoor overloads. It takes no word, so it cannot
     * pick which send to stop.
     */
    void stopSendBluetoothOpenDoor();
    /**
     * The parameter order differs from appOpen: openId comes before openType here, and both are
     * positional. Swapping them in a call still compiles when the values are literals of the wrong
     * kind only for openType, so check the order at each call site. The otp and transactionId
     * travel with the open request alongside the JSON payload.
     */
    void appOpenWithTransactionId(String word, String openId, int openType, String otp, String transactionId, JSONObject jsonObject, final JalnelixAPICallBack<String> callback);
    /**
     * Takes no arguments and returns nothing, so a caller cannot tell which requests, if any, were
     * cleared.
     */
    void clearRequest();

    /**
     * The title, traceId and action strings are passed through as given. The result comes back
     * only through the callback.
     */
    void reportPvData(String title, String traceId, String action, final JalnelixAPICallBack<String> callback);
    //************************** 审核 ****************************//
    void getRoomListByUnitId(String keyword, String unitId, int page,
                     int count, final JalnelixAPICallBack<PageList<RoomInfo>> call);

    /**
     * The paging arguments are named page and count here and in the other audit methods, but
     * pageNum and pageSize elsewhere in this interface. The meaning of each position is set by the
     * implementation, not by the name.
     */
    void getUnitList(String keyword, String buildingId, int page,
                     int count, final JalnelixAPICallBack<PageList<UnitInfo>> call);
    /**
     * Unlike getUnitList, this takes no parent id, so the only filter is keyword.
     */
    void getBuildingList(String keyword, int page,
                            int count, final JalnelixAPICallBack<PageList<BuildingInfo>> call);
    /**
     * The name says unit list, but the callback carries PageList<BuildingInfo>, the same element
     * type as getBuildingList. Callers must read building records here, not UnitInfo.
     */
    void getBuildingUnitList(String keyword, String unitBuildingId, int page,
                            int count, final JalnelixAPICallBack<PageList<BuildingInfo>> call);

    /**
     * Overload of getRoomList(callback). This one is searched by keyword and roomAreaId and
     * returns RoomInfo pages, while the other returns a plain List<Room>. Overload resolution
     * depends on the argument count, so the two cannot be confused at a call site.
     */
    void getRoomList(String keyword, String roomAreaId,int page, int pageSize,
                     final JalnelixAPICallBack<PageList<RoomInfo>> call);

    /**
     * Takes paging only and no room or user argument, so which user it covers comes from the
     * implementation's own state.
     */
    void getUserFaceRoomList(int page, int count,
                              final JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> call);
    /**
     * 获取所有授权请求
     * @param page
     * @param pageSize
     */
    void getSelfauthListApplication(int page, int pageSize,
                              final JalnelixAPICallBack<PageList<SelfAuthInfo>> call);
    /**
     * 房间认证之待认证房间列表
     */
    void getSelfauthRoomList(String name, String unitId, int page, int count,
                             final JalnelixAPICallBack<PageList<SelfAuthRoom>> call);

    /**
     * 根据名称查询部门
     */
    void searchDepartmentByGPS(String keyword,String location, int page, int count,
                               final JalnelixAPICallBack<PageList<SearchDepartmentNew>> call);

    /**
     * 定位接口
     */
    void searchDepartmentWithExcluded(String keyword,String location, int page,int count,
                               final JalnelixAPICallBack<PageList<SearchDepartmentNew>> call);

    /**
     * 检查房间认证状态
     */
    void selfAuthCheckRoom(String roomId,
                           final JalnelixAPICallBack<AuthRoomCheckInfo> call);

    /**
     * 智慧安区审核
     */
    void submitSelfAuthSafeCommunity(String name, String mobile, String roomId,
                               String referrerType, String ocrFrontUrl, String ocrBackUrl,
                               String certType, String sourceImage, String faceImage, String character,
                               String remark, String identityNo, String gender, String nation,
                               String validDate, String appVersion, String sdk,
                               final JalnelixAPICallBack<String> call);

    /**
     * 智慧社区审核
     */
    void submitSelfAuthIntelligentCommunity(String name, String mobile, String identityNo,
                               String operateType, String operateRoomId, String appVersion,
                               String remark,
                               final JalnelixAPICallBack<String> call);

    /**
     * 身份证识别
     */
    void idCardOCR(String img, CardType cardType, final JalnelixAPICallBack<IDCardData> call);

    /**
     * 身份证识别（仅识别）
     */
    void idCardOCROnly(String img, CardType cardType, final JalnelixAPICallBack<IDCardData> call);

    /**
     * 第三方授权-授权数量
     */
    void getOtherAuthTotal(int type, final JalnelixAPICallBack<OtherAuthCountInfo> call);
    /**
     * 第三方授权-绑定详情
     */
    void getOtherAuthDetailBinding(String applicationId, final JalnelixAPICallBack<OtherAuthBindDetail> call);
    /**
     * 第三方授权-申请详情
     */
    void getOtherAuthDetailUsa(String applicationId, final JalnelixAPICallBack<OtherAuthApplicationDetail> call);
    /**
     * 第三方授权-授权审核
     */
    void otherAuthUpdate(String applicationId, int type, String auditType,
                               String extra, final JalnelixAPICallBack<String> call);
    /**
     * 第三方授权-拒绝
     *
     */
    void otherAuthReject(String applicationId, String verifyRemark, final JalnelixAPICallBack<String> call);

    /**
     * 第三方授权-审核
     *
     */
    void otherAuthApprove(String applicationId, int roleId, String verifyRemark,
                          String roomId, final JalnelixAPICallBack<String> call);

    /**
     * 第三方授权-删除授权
     *
     */
    void otherAuthRemove(String applicationId, final JalnelixAPICallBack<String> call);

    /**
     * 第三方授权-提交申请
     *
     */
    void submitOtherAuth(String doorId, int type, String name, String gender,
                         String idNo, String nation, String ocrFrontUrl, String ocrBackUrl,
                         String roomAreaId, String roomBuildId, String roomId, String remark,
                         int roleId, String faceKey, String openKey, String password,
                         String character, int operate, final JalnelixAPICallBack<String> call);

    /**
     * 常用功能-获取免打扰设置
     *
     * @param callback
     */
    void getDisturbList(JalnelixAPICallBack<DisturbData> callback);

    /**
     *
     * 常用功能-设置全局免打扰
     *
     * @param callback
     */
    void setAllDisturb( int operate, int type, JalnelixAPICallBack<AllDisturbData> callback);
    /**
     *
     * 常用功能-设置房间免打扰
     *
     * @param callback
     */
    void setRoomDisturb(String roomId, int isOpen, int operate, JalnelixAPICallBack<RoomDisturbData> callback);
    /**
     * 发送短信验证码 带转接
     *
     * @param tel       电话
     * @param codeType  验证码类型
     * @param callback
     */
    public void sendCodeWithTransfer(String tel, String transferNum, String codeType, String roomId, final JalnelixAPICallBack<SmsCodeInfo> callback);

    /**
     * 检查手机号是否有房间授权
     *
     * @param id32
     * @param tel
     */
    public void checkMobileNoHasRoomAuth(String id32, String tel, String additional,
                                         final JalnelixAPICallBack<Boolean> callback);

    /**
     *
     * intelligent community
     */
    public void authApplyIcard(String doorId, String name, int gender,
                               String idNo, String nation, String idSource,
                               String idValidDate, String idValidEnds, String ocrFrontUrl,
                               String ocrBackUrl, String type, String authType,
                               String roomAreaId, int roomBuildId, int roomId,
                               String remark, String character, String password,
                               String faceKey, String openKey, int operate,
                               String selfAuthData, String appVersion, String extra,
                               final JalnelixAPICallBack<String> callback);


    /**
     * The types differ from authApplyIcard for similar fields. Here gender, roomBuildId and roomId
     * are String, and authType is int. In authApplyIcard, gender, roomBuildId and roomId are int,
     * and authType is String. Values must be converted when moving between the two calls.
     */
    public void authApplyPassport(int id, String doorId, String name, String gender,
                                  String passportNo, String nation, String year,
                                  String passportIssuedDate, String passportValidDate,
                                  String traveler, String birthPlace, String provideAddress,
                                  String ocrFrontUrl, String ocrBackUrl,
                                  String remark, int status, String roomAreaId,
                                  String roomBuildId, String roomId, String type,
                                  int operate, int authType, String remoteKey,
                                  String selfAuthData, final JalnelixAPICallBack<String> callback);
///////*************** security community start**************/////////////
    /**
     * 上传人脸图片地址
     * @param id
     * @param data
     * @param callback
     */
    void postUserFaceImageUrl(String id, String data,String fileName, final JalnelixAPICallBack<FaceUploadResult> callback);


    /**
     * 获取人脸用户信息
     * @param openKey
     */
    void getUserFaceInfo(String openKey, final JalnelixAPICallBack<UserFaceInfo> callback);


    /**
     * 上传人脸图片
     * @param id
     * @param faceURL
     * @param phone
     * @param idNo
     * @param name
     * @param transactionID
     * @param callback
     */
    void uploadUserFaceImage(String id, String faceURL, String phone, String idNo, String name, String transactionID, JalnelixAPICallBack<FaceUploadResult> callback);
///////*************** security community end**************/////////////

}
