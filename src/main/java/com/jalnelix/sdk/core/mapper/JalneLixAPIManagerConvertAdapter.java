/*
 * Adapts a V2 SDK manager so that it can be used through the V1 interface. Nearly every method
 * forwards its call to the wrapped V2 target. Where V2 returns its own model classes or a
 * PageList, an anonymous callback reads the list out of the page, converts it through DataMapper,
 * and hands the V1 result to the caller's callback. Failures from V2 reach the caller unchanged.
 * Numeric arguments that V1 passes as strings are parsed by the private helpers at the bottom,
 * which supply defaults for empty input. A few V1 operations fail at once and never reach the
 * target. The target is the only state held, and this class imposes no call order of its own.
 */
package com.jalnelix.sdk.core.mapper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.IJalnelixAPIManagerV2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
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
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.PageList;
import com.jalnelix.sdk.modelv2.SelfAuthInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.UserRoom;

import java.util.List;

import org.json.JSONObject;

/**
 * V2接口转换适配器，用于将V2接口转换为V1接口
 */
public class JalneLixAPIManagerConvertAdapter implements IJalnelixAPIManager {

    /**
     * Sole state of the adapter, and final, so it cannot be swapped after construction. Every
     * forwarding method reads it. The methods that answer with a fixed failure never touch it.
     */
    private final IJalnelixAPIManagerV2 mTarget;

    /**
     * No null check is made. A null target is accepted here and only shows up as a
     * NullPointerException when a delegating method first calls through it.
     */
    public JalneLixAPIManagerConvertAdapter(IJalnelixAPIManagerV2 target) {
        this.mTarget = target;
    }

    /**
     * The V1 name maps to the V2 userLogin. Country, mobile, sign and the caller's callback pass
     * through untouched, so both the String result and any failure come straight from the target.
     */
    @Override
    public void initUserInfo(String country, String mobile, String sign, JalnelixAPICallBack<String> callBack) {
        mTarget.userLogin(country, mobile, sign, callBack);
    }

    /**
     * Engine start and stop are pure pass-throughs. Any rule about calling them in order, or
     * calling them twice, is whatever the target enforces, because the adapter keeps no running
     * flag.
     */
    @Override
    public void startJalneLixEngine() {
        mTarget.startJalneLixEngine();
    }

    @Override
    public void stopJalneLixEngine() {
        mTarget.stopJalneLixEngine();
    }

    /**
     * The misspelled V1 name and the correct one both end in the same V2 clearRequest, so callers
     * of either spelling get identical behaviour.
     */
    @Override
    public void clearRequst() {
        mTarget.clearRequest();
    }

    @Override
    public void clearRequest() {
        mTarget.clearRequest();
    }

    @Override
    public void quit(JalnelixAPICallBack<String> callBack) {
        mTarget.quit(callBack);
    }

    /**
     * The V2 call returns the modelv2 CallTransferData. The anonymous callback converts it to the
     * V1 model with DataMapper.mapper before calling back, and passes any CustomerThrowable
     * through as is. This wrap, map and forward shape recurs for most methods below whose result
     * types differ between the two interfaces.
     */
    @Override
    public void getCallTransfer(String userId, final JalnelixAPICallBack<CallTransferData> callBack) {
        mTarget.getCallTransfer(userId, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.CallTransferData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.CallTransferData data) {
                callBack.onResponse(DataMapper.mapper(data));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void setCallTransfer(String user_id, String phone, String code, final JalnelixAPICallBack<String> callBack) {
        //update_phone转接号码需要更新用户信息 update_phone 0/1 用户手机号 1-更新
        //老接口更新默认设置为更新
        mTarget.setCallTransfer(user_id, phone, code, true, null, new JalnelixAPICallBack<List<String>>() {
            @Override
            public void onResponse(List<String> list) {
                // The List<String> that V2 returns is dropped. The V1 caller always receives the
                // literal "success" on response, whatever the list holds, empty included.
                callBack.onResponse("success");
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * No translation is needed for this overload, because both interfaces take the same
     * updatePhone and sessionId and return the same List<String>, so the caller's callback is
     * handed over directly.
     */
    @Override
    public void setCallTransfer(String user_id, String phone, String code, boolean updatePhone, String sessionId,
                                JalnelixAPICallBack<List<String>> callBack) {
        mTarget.setCallTransfer(user_id, phone, code, updatePhone, sessionId, callBack);
    }

    @Override
    public void deleteTransferNumber(String user_id, JalnelixAPICallBack<String> callBack) {
        mTarget.deleteTransferNumber(user_id, callBack);
    }

    /**
     * The arguments stay strings, and SmsCodeInfo is the same model class on both sides, so the
     * caller's callback is forwarded unchanged. The room-auth check below works the same way with
     * a Boolean result.
     */
    @Override
    public void sendCodeWithTransfer(String password_id, String type, String phone, String user_id,
                                     JalnelixAPICallBack<SmsCodeInfo> callBack) {
        mTarget.sendCodeWithTransfer(password_id, type, phone, user_id, callBack);
    }

    @Override
    public void checkMobileNoHasRoomAuth(String room_id, String phone, String password_id,
                                         JalnelixAPICallBack<Boolean> callBack) {
        mTarget.checkMobileNoHasRoomAuth(room_id, phone, password_id, callBack);
    }

    @Override
    public void bindPush(String token, JalnelixAPICallBack<String> callBack) {
        mTarget.bindPush(token, callBack);
    }

    /**
     * Here V2 returns a plain List rather than a PageList, so there is nothing to unwrap. The
     * whole list goes through DataMapper.mapperRoomList to produce V1 Room objects.
     */
    @Override
    public void getRoomList(final JalnelixAPICallBack<List<Room>> callBack) {
        mTarget.getRoomList(new JalnelixAPICallBack<List<com.jalnelix.sdk.modelv2.Room>>() {
            @Override
            public void onResponse(List<com.jalnelix.sdk.modelv2.Room> list) {
                callBack.onResponse(DataMapper.mapperRoomList(list));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * room_id is final because the anonymous callback captures it. The mapper receives it
     * alongside the V2 key list, so the V1 KeyListInfo is built from both the response and the
     * requested room.
     */
    @Override
    public void getKeyList(final String room_id, final JalnelixAPICallBack<KeyListInfo> callBack) {
        mTarget.getKeyList(room_id, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.KeyListInfo>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.KeyListInfo keyListInfoReal) {
                callBack.onResponse(DataMapper.mapper(keyListInfoReal, room_id));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * This two-argument form supplies a fixed 1 where the other overloads parse the caller's type
     * string. It also sends null for both extend and data.
     */
    @Override
    public void appOpen(String key_id, String password_id, JalnelixAPICallBack<String> callBack) {
        mTarget.appOpen(key_id, password_id, 1, null, null, callBack);
    }

    /**
     * Routes through the private overload with a null extend. A type of null or "" becomes 2 and
     * "5" becomes 5. A non-numeric type such as "x" throws NumberFormatException on the calling
     * thread before any request is made, so the callback is never invoked.
     */
    @Override
    public void appOpen(String key_id, String password_id, String type, JalnelixAPICallBack<String> callBack) {
        appOpen(key_id, password_id, type, null, callBack);
    }

    /**
     * A private helper that is not part of the V1 interface. It shares the type conversion of the
     * public overloads but always sends null data.
     */
    private void appOpen(String key_id, String password_id, String type, String extend,
                         JalnelixAPICallBack<String> callBack) {
        mTarget.appOpen(key_id, password_id, toInt(type, 2), extend, null, callBack);
    }

    /**
     * Same type conversion as the overloads above, with the caller's extend and JSON data
     * forwarded unchanged.
     */
    @Override
    public void appOpen(String key_id, String password_id, String type, String extend, JSONObject data,
                        JalnelixAPICallBack<String> callBack) {
        mTarget.appOpen(key_id, password_id, toInt(type, 2), extend, data, callBack);
    }

    /**
     * transactionId is forwarded between extend and data to the V2 method of the same name. type
     * defaults to 2 when empty, as in the other parsing overloads.
     */
    @Override
    public void appOpenWithTransactionId(String key_id, String password_id, String type, String extend, String transactionId,
                                         JSONObject data, JalnelixAPICallBack<String> callBack) {
        mTarget.appOpenWithTransactionId(key_id, password_id, toInt(type, 2), extend, transactionId, data, callBack);
    }

    /**
     * Delegates with null data, so both passwordOpen forms end in the same mapping callback.
     */
    @Override
    public void passwordOpen(String password_id, JalnelixAPICallBack<PasswordOpenData> callBack) {
        passwordOpen(password_id, null, callBack);
    }

    @Override
    public void passwordOpen(String password_id, JSONObject data, final JalnelixAPICallBack<PasswordOpenData> callBack) {
        mTarget.passwordOpen(password_id, data, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.PasswordOpenData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.PasswordOpenData passwordOpenDataReal) {
                // The V2 PasswordOpenData is converted by the overloaded DataMapper.mapper before
                // reaching the V1 caller.
                callBack.onResponse(DataMapper.mapper(passwordOpenDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * Never reaches the target and never reads keyInfo. The failure is raised synchronously,
     * before this method returns, with CLIENT_API_ERROR and a message saying WiFi door opening is
     * not supported. A null callBack throws NullPointerException here instead.
     */
    @Override
    public void wifiOpenDoor(KeyInfo keyInfo, JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持Wifi开门功能"));
    }

    /**
     * Answers with the same immediate CLIENT_API_ERROR failure and the same message as
     * wifiOpenDoor, without touching the target or the key.
     */
    @Override
    public void connectDoorWiFi(KeyInfo keyInfo, JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持Wifi开门功能"));
    }

    @Override
    public void getNoticeList(String building_no, String page_start, String page_limit,
                              final JalnelixAPICallBack<List<NoticeInfo>> callBack) {
        // Page strings are converted before the call. An empty page_start becomes 1 and an empty
        // page_limit becomes 20, so "" and "50" become 1 and 50. Non-numeric values throw
        // NumberFormatException before any request goes out.
        mTarget.getNoticeList(building_no, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.NoticeInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.NoticeInfo> noticeInfoPageList) {
                        // Only getList() is read from the page result, so the V1 caller receives
                        // just the mapped items and nothing else the PageList carries.
                        callBack.onResponse(DataMapper.mapperNoticeList(noticeInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getNoticeList(String page_start, String page_limit, JalnelixAPICallBack<List<NoticeInfo>> callBack) {
        // The shorter V1 form sends a null building_no, and otherwise behaves exactly like the
        // four-argument version above.
        getNoticeList(null, page_start, page_limit, callBack);
    }

    @Override
    public void getCallRecordList(String nIdentity, String page_start, String min_time, String page_limit,
                                  final JalnelixAPICallBack<List<CallRecordInfo>> callBack) {
        // nIdentity and min_time go through toPageStart, and page_limit goes through toPageLimit.
        // Each of them must therefore be empty or an integer string, or NumberFormatException is
        // thrown before the request. page_start is forwarded as the raw string.
        mTarget.getCallRecordList(toPageStart(nIdentity), page_start, toPageStart(min_time), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<CallRecordInfo>>() {
                    @Override
                    public void onResponse(PageList<CallRecordInfo> callRecordInfoPageList) {
                        // The V2 page here is typed with the V1 CallRecordInfo. Its list still
                        // passes through DataMapper.mapperCallRecordList before reaching the
                        // caller.
                        callBack.onResponse(DataMapper.mapperCallRecordList(callRecordInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getNotReadCallRecordCount(String nIdentity, String page_start, String min_time, String page_limit,
                                          final JalnelixAPICallBack<NotReadCallRecordInfo> callBack) {
        // Applies the same argument conversions as getCallRecordList. The single
        // NotReadCallRecordInfo result is passed through DataMapper.mapper even though both sides
        // use the V1 class.
        mTarget.getNotReadCallRecordCount(toPageStart(nIdentity), page_start, toPageStart(min_time),
                toPageLimit(page_limit), new JalnelixAPICallBack<NotReadCallRecordInfo>() {
                    @Override
                    public void onResponse(NotReadCallRecordInfo notReadCallRecordInfoReal) {
                        callBack.onResponse(DataMapper.mapper(notReadCallRecordInfoReal));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getNearestRoom(String la, String lo, final JalnelixAPICallBack<NearestRoomList> callBack) {
        // Latitude and longitude strings are parsed to doubles. An empty value becomes 0.0, "31.2"
        // becomes 31.2, and a non-numeric string throws NumberFormatException before the request.
        mTarget.getNearestRoom(toDouble(la), toDouble(lo), new JalnelixAPICallBack<com.jalnelix.sdk.model.NearestRoomList>() {
            @Override
            public void onResponse(NearestRoomList nearestRoomListReal) {
                callBack.onResponse(DataMapper.mapper(nearestRoomListReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getNoticeDetail(String notice_id, final JalnelixAPICallBack<NoticeDetailData> callBack) {
        // Fetches one notice by id and maps the V2 detail into the V1 NoticeDetailData.
        mTarget.getNoticeDetail(notice_id, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.NoticeDetailData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.NoticeDetailData noticeDetailDataReal) {
                callBack.onResponse(DataMapper.mapper(noticeDetailDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getRoomVisitorsInfoList(String room_id, String device_id, String page_start, String page_limit,
                                        final JalnelixAPICallBack<List<VisitorsInfo>> callBack) {
        // room_id and device_id stay strings, and only the paging values are converted with
        // defaults 1 and 20. The user-scoped variant below takes nIdentity in place of room_id and
        // shares the same mapper.
        mTarget.getRoomVisitorsInfoList(room_id, device_id, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.VisitorsInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.VisitorsInfo> visitorsInfoPageList) {
                        callBack.onResponse(DataMapper.mapperVisitorList(visitorsInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getUserVisitorsInfoList(String nIdentity, String device_id, String page_start, String page_limit,
                                        final JalnelixAPICallBack<List<VisitorsInfo>> callBack) {
        mTarget.getUserVisitorsInfoList(nIdentity, device_id, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.VisitorsInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.VisitorsInfo> visitorsInfoPageList) {
                        callBack.onResponse(DataMapper.mapperVisitorList(visitorsInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    /**
     * The TOTP helpers are synchronous: they return the target's value directly, with no callback
     * and no conversion of arguments or results.
     */
    @Override
    public String createTotpPin(String secret, int offset, int min) {
        return mTarget.createTotpPin(secret, offset, min);
    }

    @Override
    public int checkTotpPin(String pin) {
        return mTarget.checkTotpPin(pin);
    }

    @Override
    public void getCardList(String type, final JalnelixAPICallBack<List<Cardinfo>> callBack) {
        // The V2 call takes an extra argument, sent here as null. The paged modelv2 CardInfo list
        // is unwrapped and converted into a list of V1 Cardinfo.
        mTarget.getCardList(type, null, new JalnelixAPICallBack<PageList<CardInfo>>() {
            @Override
            public void onResponse(PageList<CardInfo> cardInfoPageList) {
                callBack.onResponse(DataMapper.mapperCardList(cardInfoPageList.getList()));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getCardList(String type, String fetchKey, JalnelixAPICallBack<List<Cardinfo>> callBack) {
        // fetchKey is accepted but not passed on. This overload behaves exactly like
        // getCardList(type, callBack).
        getCardList(type, callBack);
    }

    @Override
    public void publishMessage(String nIdentity, String subject, String type, String content, JalnelixAPICallBack<String> back) {
        // type is parsed to int with default 0, so "" becomes 0 and "3" becomes 3. nIdentity,
        // subject and content stay strings.
        mTarget.publishMessage(nIdentity, subject, toInt(type), content, back);
    }

    @Override
    public void getMessageList(String nIdentity, String page_start, String page_limit, final JalnelixAPICallBack<List<DepMessage>> back) {
        // DepMessage is the same class on both sides, so the page's list is handed over without
        // any mapping.
        mTarget.getMessageList(nIdentity, toPageStart(page_start), toPageLimit(page_limit), new JalnelixAPICallBack<PageList<DepMessage>>() {
            @Override
            public void onResponse(PageList<DepMessage> depMessagePageList) {
                back.onResponse(depMessagePageList.getList());
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                back.onFailure(throwable);
            }
        });
    }

    @Override
    public void doorsAlias(String nIdentity, String type, JalnelixAPICallBack<String> back) {
        // Door alias and key sort are forwarded with their string arguments unchanged.
        mTarget.doorsAlias(nIdentity, type, back);
    }

    @Override
    public void keySort(String nIdentity, String type, JalnelixAPICallBack<String> back) {
        mTarget.keySort(nIdentity, type, back);
    }

    @Override
    public void getDisturbList(final JalnelixAPICallBack<DisturbData> callBack) {
        // The disturb settings are mapped from the modelv2 DisturbData into the V1 type.
        mTarget.getDisturbList(new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.DisturbData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.DisturbData disturbDataReal) {
                callBack.onResponse(DataMapper.mapper(disturbDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void setRoomDisturb(String nIdentity, String type, String device_id,
                               final JalnelixAPICallBack<RoomDisturbData> callBack) {
        // type and device_id are both parsed to int with default 0, while nIdentity stays a
        // string. A device_id of "12" becomes 12, and "abc" throws NumberFormatException before
        // the request.
        mTarget.setRoomDisturb(nIdentity, toInt(type), toInt(device_id),
                new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.RoomDisturbData>() {
                    @Override
                    public void onResponse(com.jalnelix.sdk.modelv2.RoomDisturbData roomDisturbDataReal) {
                        callBack.onResponse(DataMapper.mapper(roomDisturbDataReal));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void setAllDisturb(String nIdentity, String type, final JalnelixAPICallBack<AllDisturbData> callBack) {
        // Unlike setRoomDisturb, nIdentity is parsed here as well. Both values must be empty
        // (giving 0) or integer strings.
        mTarget.setAllDisturb(toInt(nIdentity), toInt(type), new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.AllDisturbData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.AllDisturbData allDisturbDataReal) {
                callBack.onResponse(DataMapper.mapper(allDisturbDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getAuthList(String nIdentity, String keyword, String device_id, JalnelixAPICallBack<AuthListData> callBack) {
        // getAuthList and the four auth methods after it (add, modify, delete, stop) ignore all
        // arguments. They fail at once with CLIENT_API_ERROR and a not-supported message, and the
        // target is never called.
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持该操作"));
    }

    @Override
    public void addAuth(String nIdentity, String name, String phone, String keyword, String call_count, String extend,
                        String device_id, JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持该操作"));
    }

    @Override
    public void modifyAuth(String nIdentity, String keyword, String device_id, String name, String phone, String call_count,
                           JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持该操作"));
    }

    @Override
    public void deleteAuth(String nIdentity, String device_id, JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持该操作"));
    }

    @Override
    public void stopAuth(String nIdentity, JalnelixAPICallBack<String> callBack) {
        callBack.onFailure(new CustomerThrowable(ExceptionHandler.ERROR.CLIENT_API_ERROR, "不支持该操作"));
    }

    @Override
    public void dowloadImage(String url, JalnelixAPICallBack<Bitmap> callBack) {
        // The misspelled V1 name forwards to the same V2 downloadImage as the correctly spelled
        // method below.
        mTarget.downloadImage(url, callBack);
    }

    @Override
    public void downloadImage(String url, JalnelixAPICallBack<Bitmap> callBack) {
        mTarget.downloadImage(url, callBack);
    }

    @Override
    public void downloadImage(String url, int width, int height, JalnelixAPICallBack<Bitmap> callBack) {
        // width and height are forwarded as given. No range or zero check happens in the adapter.
        mTarget.downloadImage(url, width, height, callBack);
    }

    @Override
    public void startSendBluetoothOpenDoor(int keyId) {
        // The V1 int key id is turned into its decimal string for the V2 call, so 42 becomes "42"
        // and -7 becomes "-7".
        mTarget.startSendBluetoothOpenDoor(String.valueOf(keyId));
    }

    @Override
    public void startSendBluetoothOpenDoor(int keyId, boolean enableScan) {
        // Uses the same int to string conversion, with the enableScan flag forwarded unchanged.
        mTarget.startSendBluetoothOpenDoor(String.valueOf(keyId), enableScan);
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        mTarget.stopSendBluetoothOpenDoor();
    }

    @Override
    public void getPasswordOpenHistory(String nIdentity, final JalnelixAPICallBack<List<PasswordOpenInfo>> callBack) {
        // The V2 page already holds V1 PasswordOpenInfo objects, so its list goes to the caller
        // without mapping. There are no paging arguments on either side.
        mTarget.getPasswordOpenHistory(nIdentity, new JalnelixAPICallBack<PageList<PasswordOpenInfo>>() {
            @Override
            public void onResponse(PageList<PasswordOpenInfo> passwordOpenInfoPageList) {
                callBack.onResponse(passwordOpenInfoPageList.getList());
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getPasswordOpenDetail(String id, String device_id, JalnelixAPICallBack<PasswordOpenDetailData> callBack) {
        // Both interfaces share PasswordOpenDetailData, so the caller's callback is passed
        // straight through.
        mTarget.getPasswordOpenDetail(id, device_id, callBack);
    }

    @Override
    public void searchDepartment(String keyword, String page_start, String page_limit,
                                 final JalnelixAPICallBack<List<SearchDepartment>> callBack) {
        // The V1 searchDepartment is served by the V2 searchAllDepartment. The keyword is
        // forwarded, the paging is defaulted, and the result is mapped with mapperSearchDepList.
        mTarget.searchAllDepartment(keyword, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.SearchDepartment>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.SearchDepartment> searchDepartmentPageList) {
                        callBack.onResponse(DataMapper.mapperSearchDepList(searchDepartmentPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void searchDepartmentByGPS(String to_latitude, String to_longitude, String pageStart, String pageLimit,
                                      final JalnelixAPICallBack<List<SearchDepartmentNew>> callBack) {
        // The coordinates stay strings here, unlike getNearestRoom, which parses them. Only the
        // page values are converted, and the result uses the SearchDepartmentNew mapper.
        mTarget.searchDepartmentByGPS(to_latitude, to_longitude, toPageStart(pageStart), toPageLimit(pageLimit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.SearchDepartmentNew>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.SearchDepartmentNew> searchDepartmentNewPageList) {
                        callBack.onResponse(DataMapper.mapperSearchDepNewList(searchDepartmentNewPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void searchDepartmentWithExcluded(String keyword, String exclude_id, String page_start, String page_limit,
                                             final JalnelixAPICallBack<List<SearchDepartmentNew>> callBack) {
        // exclude_id is forwarded as a string. The results share the mapper used by
        // searchDepartmentByGPS.
        mTarget.searchDepartmentWithExcluded(keyword, exclude_id, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.SearchDepartmentNew>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.SearchDepartmentNew> searchDepartmentNewPageList) {
                        callBack.onResponse(DataMapper.mapperSearchDepNewList(searchDepartmentNewPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void searchUserAuthorizationRoom(String keyword, String page_start, String page_limit,
                                            final JalnelixAPICallBack<List<SearchRoom>> callBack) {
        // Searches the user's authorized rooms by keyword. Paging is defaulted to 1 and 20, and
        // the result is mapped with mapperSearchRoomList.
        mTarget.searchUserAuthorizationRoom(keyword, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.SearchRoom>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.SearchRoom> searchRoomPageList) {
                        callBack.onResponse(DataMapper.mapperSearchRoomList(searchRoomPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getCityList(String keyword, String page_start, String page_limit,
                            final JalnelixAPICallBack<List<CityInfo>> callBack) {
        // Paged city lookup by keyword. Empty page strings fall back to 1 and 20.
        mTarget.getCityList(keyword, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.CityInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.CityInfo> cityInfoPageList) {
                        callBack.onResponse(DataMapper.mapperCityList(cityInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getDepartmentListByCityId(String cityId, String keyword, String page_start, String page_limit,
                                          final JalnelixAPICallBack<List<DepartmentInfo>> callBack) {
        // cityId and keyword are forwarded as strings, and each DepartmentInfo page is mapped to
        // the V1 list.
        mTarget.getDepartmentListByCityId(cityId, keyword, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.DepartmentInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.DepartmentInfo> departmentInfoPageList) {
                        callBack.onResponse(DataMapper.mapperDepartmentList(departmentInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getBuildingUnitList(String departmentId, String keyword, String page_start, String page_limit,
                                    final JalnelixAPICallBack<List<BuildingInfo>> callBack) {
        // Building and unit lookup under a department. The result reuses mapperBuildingList, which
        // getBuildingList also uses.
        mTarget.getBuildingUnitList(departmentId, keyword, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.BuildingInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.BuildingInfo> buildingInfoPageList) {
                        callBack.onResponse(DataMapper.mapperBuildingList(buildingInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getRoomListByUnitId(String departmentId, String unitId, String page_start, String page_limit,
                                    final JalnelixAPICallBack<List<RoomInfo>> callBack) {
        // V1's room-by-unit lookup is served by the V2 self-auth room list. SelfAuthRoom entries
        // are converted into V1 RoomInfo.
        mTarget.getSelfauthRoomList(departmentId, unitId, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<SelfAuthRoom>>() {
                    @Override
                    public void onResponse(PageList<SelfAuthRoom> selfAuthRoomPageList) {
                        callBack.onResponse(DataMapper.mapperSelfAuthRoomInfoList(selfAuthRoomPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getContactNumber(final JalnelixAPICallBack<String> callBack) {
        // Goes through this class's own getContactNumberList rather than the target, so both
        // contact methods share one path to the V2 getContactNumber.
        getContactNumberList(new JalnelixAPICallBack<List<String>>() {
            @Override
            public void onResponse(List<String> list) {
                StringBuilder sb = new StringBuilder();
                // A comma goes before every element except the first, so there is no trailing
                // separator. ["110","120"] becomes "110,120", a single entry gets no comma, and an
                // empty list yields "". A null list throws NullPointerException inside onResponse.
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(list.get(i));
                }
                callBack.onResponse(sb.toString());
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getContactNumberList(JalnelixAPICallBack<List<String>> callBack) {
        // The list form forwards to the V2 getContactNumber, whose callback already delivers
        // List<String>.
        mTarget.getContactNumber(callBack);
    }

    @Override
    public void idCardOCR(String image, CardType cardType, final JalnelixAPICallBack<IDCardData> callBack) {
        // The image and card type go to V2 OCR, and the modelv2 IDCardData is mapped into the V1
        // class.
        mTarget.idCardOCR(image, cardType, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.IDCardData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.IDCardData idCardDataReal) {
                callBack.onResponse(DataMapper.mapper(idCardDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void authApply(String room_id, String auth_type, String auth_name, String id_card_no, String id_card_image,
                          String id_card_frontpic, String contact_name, String contact_phone, String roomfee_code,
                          String roomfree_no, String boss_name, String contract_frontpic, String contract_backpic,
                          String ownership_image, String building_no, String authcode, JalnelixAPICallBack<String> callBack) {
        // id_card_image and id_card_frontpic are parsed as integers with defaults 1 and 2. They
        // must be empty or numeric strings, or NumberFormatException is thrown before the request.
        // The remaining literal and null arguments are sent exactly as written.
        mTarget.authApplyIcard(room_id, roomfree_no, 111, contract_backpic, ownership_image, boss_name,
                contract_frontpic, contact_name, contact_phone, roomfee_code, building_no, authcode, null,
                toInt(id_card_image, 1), 0, null, null, null, null, null, toInt(id_card_frontpic, 2),
                id_card_no, null, boss_name, callBack);
    }

    @Override
    public void getOwnerPhone(String room_id, final JalnelixAPICallBack<List<MobilePhoneInfo>> callBack) {
        // The paged owner phone list is unwrapped and mapped into V1 MobilePhoneInfo entries.
        mTarget.getOwnerPhone(room_id, new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.MobilePhoneInfo>>() {
            @Override
            public void onResponse(PageList<com.jalnelix.sdk.modelv2.MobilePhoneInfo> mobilePhoneInfoPageList) {
                callBack.onResponse(DataMapper.mapperOwnerPhoneList(mobilePhoneInfoPageList.getList()));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getAuthApplyRecordList(String page_start, String page_limit,
                                       final JalnelixAPICallBack<List<AuthApplyRecordInfo>> callBack) {
        // page_limit and page_start are converted with defaults 20 and 1, and a fixed -1 is added
        // as the third argument.
        mTarget.getAuthApplyRecordList(toPageLimit(page_limit), toPageStart(page_start), -1,
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.AuthApplyRecordInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.AuthApplyRecordInfo> authApplyRecordInfoPageList) {
                        callBack.onResponse(DataMapper.mapperAuthApplyRecordList(authApplyRecordInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void setAnswer(String nIdentity, String type, JalnelixAPICallBack<String> callBack) {
        // type is parsed with default 1, so an empty type sends 1 and "0" sends 0.
        mTarget.setAnswer(nIdentity, toInt(type, 1), callBack);
    }

    @Override
    public void getAnswerRecordList(String nIdentity, String contact_name, String page_start, String page_limit,
                                    final JalnelixAPICallBack<List<AnswerRecordInfo>> callBack) {
        // contact_name is forwarded as the filter, and the paging is defaulted to 1 and 20.
        mTarget.getAnswerRecordList(nIdentity, contact_name, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.AnswerRecordInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.AnswerRecordInfo> answerRecordInfoPageList) {
                        callBack.onResponse(DataMapper.mapperAnswerRecordList(answerRecordInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getUserFaceInfo(String room_id, final JalnelixAPICallBack<UserFaceInfo> callBack) {
        // The face info for one room is mapped from the modelv2 UserFaceInfo.
        mTarget.getUserFaceInfo(room_id, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.UserFaceInfo>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.UserFaceInfo userFaceInfoReal) {
                callBack.onResponse(DataMapper.mapper(userFaceInfoReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getUserFaceRoomList(final JalnelixAPICallBack<List<FaceSupportRoomInfo>> callBack) {
        // The V1 call has no paging. The adapter always requests with the fixed values 1 and 1000,
        // and returns only the list from that one V2 response.
        mTarget.getUserFaceRoomList(1, 1000, new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.FaceSupportRoomInfo>>() {
            @Override
            public void onResponse(PageList<com.jalnelix.sdk.modelv2.FaceSupportRoomInfo> faceSupportRoomInfoPageList) {
                callBack.onResponse(DataMapper.mapperFaceRoomList(faceSupportRoomInfoPageList.getList()));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void uploadUserFaceImage(String nIdentity, String user_id, String normal, String blink, String side,
                                    String side_blink, JalnelixAPICallBack<FaceUploadResult> callBack) {
        // All six face-image strings and the FaceUploadResult callback are passed through
        // unchanged.
        mTarget.uploadUserFaceImage(nIdentity, user_id, normal, blink, side, side_blink, callBack);
    }

    @Override
    public void getBuildingList(String page_start, String page_limit, String sqybh,
                                final JalnelixAPICallBack<List<BuildingInfo>> callBack) {
        mTarget.getBuildingList(page_start, toPageStart(page_limit), toPageLimit(sqybh),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.BuildingInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.BuildingInfo> buildingInfoPageList) {
                        // Building results reuse mapperBuildingList, like getBuildingUnitList.
                        callBack.onResponse(DataMapper.mapperBuildingList(buildingInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getUnitList(String page_start, String page_limit, String caddrcode,
                            final JalnelixAPICallBack<List<UnitInfo>> callBack) {
        mTarget.getUnitList(null, page_start, toPageStart(page_limit), toPageLimit(caddrcode),
                new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.UnitInfo>>() {
                    @Override
                    public void onResponse(PageList<com.jalnelix.sdk.modelv2.UnitInfo> unitInfoPageList) {
                        // Unit pages are mapped with mapperUnitList into V1 UnitInfo.
                        callBack.onResponse(DataMapper.mapperUnitList(unitInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getRoomList(String unit_no, String page_start, String page_limit,
                            final JalnelixAPICallBack<List<RoomInfo>> callBack) {
        // This reuses getSelfauthRoomList with a null department id and unit_no as the unit. The
        // mapping matches getRoomListByUnitId.
        mTarget.getSelfauthRoomList(null, unit_no, toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<SelfAuthRoom>>() {
                    @Override
                    public void onResponse(PageList<SelfAuthRoom> selfAuthRoomPageList) {
                        callBack.onResponse(DataMapper.mapperSelfAuthRoomInfoList(selfAuthRoomPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getUserAuthRoomList(String page_start, String page_limit, final JalnelixAPICallBack<List<Room>> callBack) {
        mTarget.getUserAuthRoomList(toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<UserRoom>>() {
                    @Override
                    public void onResponse(PageList<UserRoom> userRoomPageList) {
                        // UserRoom entries are converted into V1 Room, the same output type as
                        // getRoomList and getUserOwnerRoomList.
                        callBack.onResponse(DataMapper.mapperUserRoomList(userRoomPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void sendSMSCode(String phoneType, String phone, String type, JalnelixAPICallBack<SmsCodeInfo> callBack) {
        // The SMS code and ID verification calls below forward their strings and shared model
        // callbacks without conversion.
        mTarget.sendSMSCode(phoneType, phone, type, callBack);
    }

    @Override
    public void verifySMSCode(String phoneType, String phone, String code, JalnelixAPICallBack<String> callBack) {
        mTarget.verifySMSCode(phoneType, phone, code, callBack);
    }

    @Override
    public void verifyIDCardNo(String name, JalnelixAPICallBack<IdCardVerifyInfo> callBack) {
        mTarget.verifyIDCardNo(name, callBack);
    }

    @Override
    public void submitSelfAuthSafeCommunity(String building_no, String unit_no, String room_id, String auth_type,
                                            String departmentId, String auth_name, String id_card_no, String id_card_image,
                                            String roomfee_code, String roomfree_no, String boss_name,
                                            String contract_frontpic, String contract_backpic, String ownership_image,
                                            String building_no_lookup, String unit_no_lookup,
                                            String job_name, JalnelixAPICallBack<String> callBack) {
        // All seventeen string arguments are forwarded in the same order, with no parsing. Format
        // checks are left to the target.
        mTarget.submitSelfAuthSafeCommunity(building_no, unit_no, room_id, auth_type, departmentId, auth_name, id_card_no,
                id_card_image, roomfee_code, roomfree_no, boss_name, contract_frontpic, contract_backpic,
                ownership_image, building_no_lookup, unit_no_lookup, job_name, callBack);
    }

    @Override
    public void submitSelfAuthIntelligentCommunity(String round_no, String building_no, String unit_no, String room_id,
                                                   String auth_type, String phone, String remark,
                                                   JalnelixAPICallBack<String> callBack) {
        // The seven string arguments pass straight through to the V2 method of the same name.
        mTarget.submitSelfAuthIntelligentCommunity(round_no, building_no, unit_no, room_id, auth_type, phone, remark,
                callBack);
    }

    @Override
    public void selfAuthCheckRoom(String iRoomId, final JalnelixAPICallBack<SelfAuthRoomCheckInfo> callBack) {
        // The V2 AuthRoomCheckInfo is mapped into the V1 SelfAuthRoomCheckInfo.
        mTarget.selfAuthCheckRoom(iRoomId, new JalnelixAPICallBack<AuthRoomCheckInfo>() {
            @Override
            public void onResponse(AuthRoomCheckInfo authRoomCheckInfoReal) {
                callBack.onResponse(DataMapper.mapper(authRoomCheckInfoReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getIdentifyInfoByPhone(String phone_type, String phone, JalnelixAPICallBack<UserIdentifyInfo> callBack) {
        // phone_type and phone pass through, and UserIdentifyInfo is shared by both interfaces.
        mTarget.getIdentifyInfoByPhone(phone_type, phone, callBack);
    }

    @Override
    public void getUserOwnerRoomList(String page_start, String page_limit, final JalnelixAPICallBack<List<Room>> callBack) {
        mTarget.getUserOwnerRoomList(toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<OwnerRoom>>() {
                    @Override
                    public void onResponse(PageList<OwnerRoom> ownerRoomPageList) {
                        // OwnerRoom entries become V1 Room, so callers get the same element type
                        // as from getUserAuthRoomList.
                        callBack.onResponse(DataMapper.mapperOwnerRoomList(ownerRoomPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void getOtherAuthList(String building_unit_no, @Deprecated String lat, @Deprecated String lon,
                                 final JalnelixAPICallBack<List<OtherAuthInfo>> callBack) {
        // lat and lon are accepted but never sent. V2 receives a null first argument and
        // building_unit_no.
        mTarget.getOtherAuthList(null, building_unit_no, new JalnelixAPICallBack<PageList<com.jalnelix.sdk.modelv2.OtherAuthInfo>>() {
            @Override
            public void onResponse(PageList<com.jalnelix.sdk.modelv2.OtherAuthInfo> otherAuthInfoPageList) {
                callBack.onResponse(DataMapper.mapperOtherAuthList(otherAuthInfoPageList.getList()));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getOtherAuthList(String building_unit_no, JalnelixAPICallBack<List<OtherAuthInfo>> callBack) {
        // Supplies nulls for lat and lon, which the full overload ignores anyway.
        getOtherAuthList(building_unit_no, null, null, callBack);
    }

    @Override
    public void getOtherSelfAuthCount(String building_unit_no, String nIdentity, final JalnelixAPICallBack<OtherAuthCountInfo> callBack) {
        // building_unit_no is not used. nIdentity is parsed with default 0, so an empty value asks
        // for identity 0.
        mTarget.getOtherAuthTotal(toInt(nIdentity), new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.OtherAuthCountInfo>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.OtherAuthCountInfo otherAuthCountInfoReal) {
                // Instead of using DataMapper, a fresh V1 object is built and only the count is
                // copied, as text: a count of 7 becomes "7".
                OtherAuthCountInfo otherAuthCountInfo = new OtherAuthCountInfo();
                otherAuthCountInfo.setCount(String.valueOf(otherAuthCountInfoReal.getCount()));
                callBack.onResponse(otherAuthCountInfo);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getSelfAuthRecordList(String page_start, String page_limit,
                                      final JalnelixAPICallBack<List<SelfAuthApplicationRecordInfo>> callBack) {
        // Self-auth application records come as SelfAuthInfo pages and are mapped into V1
        // SelfAuthApplicationRecordInfo.
        mTarget.getSelfauthListApplication(toPageStart(page_start), toPageLimit(page_limit),
                new JalnelixAPICallBack<PageList<SelfAuthInfo>>() {
                    @Override
                    public void onResponse(PageList<SelfAuthInfo> selfAuthInfoPageList) {
                        callBack.onResponse(DataMapper.mapperSelfAuthApplicationList(selfAuthInfoPageList.getList()));
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        callBack.onFailure(throwable);
                    }
                });
    }

    @Override
    public void otherAuthApprove(String recordId, String roomId, String iRoomId, String auth_type,
                                 JalnelixAPICallBack<String> callBack) {
        // roomId is parsed to int with default 0, while iRoomId and auth_type stay strings.
        mTarget.otherAuthApprove(recordId, toInt(roomId), iRoomId, auth_type, callBack);
    }

    @Override
    public void otherAuthUpdate(String nIdentity, String room_id, String round, String auth_type,
                                JalnelixAPICallBack<String> callBack) {
        // room_id is parsed the same way, with default 0. round and auth_type go through
        // unchanged.
        mTarget.otherAuthUpdate(nIdentity, toInt(room_id), round, auth_type, callBack);
    }

    @Override
    public void otherAuthReject(String nIdentity, String reason, JalnelixAPICallBack<String> callBack) {
        // Reject and remove take only string arguments and pass them straight on.
        mTarget.otherAuthReject(nIdentity, reason, callBack);
    }

    @Override
    public void otherAuthRemove(String nIdentity, JalnelixAPICallBack<String> callBack) {
        mTarget.otherAuthRemove(nIdentity, callBack);
    }

    @Override
    public void submitOtherAuth(String room_id, String auth_type, String departmentId, String room_name,
                                String round, String auth_name, String id_card_no, String id_card_image,
                                String roomfee_code, String roomfree_no, String boss_name,
                                String contract_frontpic, String contract_backpic, String other_record,
                                String building_no, JalnelixAPICallBack<String> callBack) {
        // auth_type is parsed with default 2. An empty round is replaced by auth_name: round null
        // with auth_name "abc" sends "abc", while round "3" sends "3" and auth_name is not sent.
        // The trailing literals and nulls are fixed arguments.
        mTarget.submitOtherAuth(room_id, toInt(auth_type, 2), departmentId, room_name,
                TextUtils.isEmpty(round) ? auth_name : round, id_card_no,
                id_card_image, roomfee_code, roomfree_no, boss_name, contract_frontpic,
                contract_backpic, 1, other_record, building_no, null, null,
                0, callBack);
    }

    @Override
    public void idCardOCROnly(String image, CardType cardType, final JalnelixAPICallBack<IDCardData> callBack) {
        // Uses the same IDCardData mapping as idCardOCR, but targets the V2 OCR-only call.
        mTarget.idCardOCROnly(image, cardType, new JalnelixAPICallBack<com.jalnelix.sdk.modelv2.IDCardData>() {
            @Override
            public void onResponse(com.jalnelix.sdk.modelv2.IDCardData idCardDataReal) {
                callBack.onResponse(DataMapper.mapper(idCardDataReal));
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getOtherAuthDetail(String nIdentity, String device_id, JalnelixAPICallBack<OtherAuthDetail> callBack) {
        // Only the exact, case-sensitive "binding" selects the binding detail. Any other value,
        // null or "" included, takes the application-detail branch, and calling equals on the
        // literal keeps null from throwing. Both branches map through DataMapper.mapper overloads
        // into V1 OtherAuthDetail.
        if ("binding".equals(device_id)) {
            mTarget.getOtherAuthDetailBinding(nIdentity, new JalnelixAPICallBack<OtherAuthBindDetail>() {
                @Override
                public void onResponse(OtherAuthBindDetail otherAuthDetail) {
                    callBack.onResponse(DataMapper.mapper(otherAuthDetail));
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    callBack.onFailure(throwable);
                }
            });
        } else {
            mTarget.getOtherAuthDetailUsa(nIdentity, new JalnelixAPICallBack<OtherAuthApplicationDetail>() {
                @Override
                public void onResponse(OtherAuthApplicationDetail otherAuthDetail) {
                    callBack.onResponse(DataMapper.mapper(otherAuthDetail));
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    callBack.onFailure(throwable);
                }
            });
        }
    }

    @Override
    public void getPermissionData(String token, JalnelixAPICallBack<OpenDoorPermissionData> callBack) {
        // Door permissions, elevator data and open types use shared model classes, so these calls
        // pass straight through.
        mTarget.getPermissionData(token, callBack);
    }

    @Override
    public void getElevatorList(String roomId, JalnelixAPICallBack<List<ElevatorData>> callBack) {
        mTarget.getElevatorList(roomId, callBack);
    }

    @Override
    public void callElevator(String layer, String sign, String token, JalnelixAPICallBack<String> callBack) {
        mTarget.callElevator(layer, sign, token, callBack);
    }

    @Override
    public void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callBack) {
        mTarget.getOpenTypeList(callBack);
    }

    @Override
    public void getFacePromotionData(final String imei, String imsi, String deviceName, JalnelixAPICallBack<String> callBack) {
        // The V1 name maps to the V2 getFacePromotion. imei is declared final, though no callback
        // captures it.
        mTarget.getFacePromotion(imei, imsi, deviceName, callBack);
    }

    @Override
    public void reportPvData(String point, String imei, String imsi, JalnelixAPICallBack<String> callBack) {
        // Reporting and call-notification calls forward their strings and callbacks unchanged.
        mTarget.reportPvData(point, imei, imsi, callBack);
    }

    @Override
    public void getCallNotification(JalnelixAPICallBack<String> callBack) {
        mTarget.getCallNotification(callBack);
    }

    @Override
    public void getBrandList(int categoryId, final JalnelixAPICallBack<BrandListData> callBack) {
        // The smart-device models come from the same package on both sides. From here on, the
        // wrapper callbacks hand each response and failure over unchanged, with no mapping.
        mTarget.getBrandList(categoryId, new JalnelixAPICallBack<BrandListData>() {
            @Override
            public void onResponse(BrandListData brandListData) {
                callBack.onResponse(brandListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getCategoryTree(final JalnelixAPICallBack<CategoryTreeData> callBack) {
        mTarget.getCategoryTree(new JalnelixAPICallBack<CategoryTreeData>() {
            @Override
            public void onResponse(CategoryTreeData categoryTreeData) {
                callBack.onResponse(categoryTreeData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getInfraredCodeList(int categoryId, final int brand_id, final JalnelixAPICallBack<InfraredCodeListData> callBack) {
        // categoryId and brand_id are forwarded as ints. brand_id is final, though the callback
        // does not use it.
        mTarget.getInfraredCodeList(categoryId, brand_id, new JalnelixAPICallBack<InfraredCodeListData>() {
            @Override
            public void onResponse(InfraredCodeListData infraredCodeListData) {
                callBack.onResponse(infraredCodeListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void checkInfraredCode(String device_id, int brand_id, String code, JalnelixAPICallBack<String> callBack) {
        // Checking and saving infrared codes pass every argument through unchanged, including the
        // four code strings.
        mTarget.checkInfraredCode(device_id, brand_id, code, callBack);
    }

    @Override
    public void saveInfraredCode(int familyId, int brand_id, int categoryId, String name, String code1, String code2,
                                 String code3, String code4, JalnelixAPICallBack<String> callBack) {
        mTarget.saveInfraredCode(familyId, brand_id, categoryId, name, code1, code2, code3, code4, callBack);
    }

    @Override
    public void getWeatherInfo(String familyId, String latitude, String longitude, String cityId,
                               final JalnelixAPICallBack<WeatherInfoData> callBack) {
        // familyId, the coordinates and cityId all stay strings here. No parsing happens, unlike
        // the V1 coordinate handling in getNearestRoom.
        mTarget.getWeatherInfo(familyId, latitude, longitude, cityId, new JalnelixAPICallBack<WeatherInfoData>() {
            @Override
            public void onResponse(WeatherInfoData weatherInfoData) {
                callBack.onResponse(weatherInfoData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void getFamilyList(final JalnelixAPICallBack<FamilyListData> callBack) {
        mTarget.getFamilyList(new JalnelixAPICallBack<FamilyListData>() {
            @Override
            public void onResponse(FamilyListData familyListData) {
                callBack.onResponse(familyListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void familyCreate(String name, int userId, JalnelixAPICallBack<String> callBack) {
        // Family create, update and close forward their int ids and name unchanged.
        mTarget.familyCreate(name, userId, callBack);
    }

    @Override
    public void familyUpdate(int familyId, String name, int userId, JalnelixAPICallBack<String> callBack) {
        mTarget.familyUpdate(familyId, name, userId, callBack);
    }

    @Override
    public void familyClose(int familyId, JalnelixAPICallBack<String> callBack) {
        mTarget.familyClose(familyId, callBack);
    }

    @Override
    public void getFamilyRoomList(int familyId, final JalnelixAPICallBack<FamilyRoomListData> callBack) {
        mTarget.getFamilyRoomList(familyId, new JalnelixAPICallBack<FamilyRoomListData>() {
            @Override
            public void onResponse(FamilyRoomListData familyRoomListData) {
                callBack.onResponse(familyRoomListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void familyRoomCreate(int familyId, String name, JalnelixAPICallBack<String> callBack) {
        // Room create, update and delete within a family are direct pass-throughs keyed by int
        // ids.
        mTarget.familyRoomCreate(familyId, name, callBack);
    }

    @Override
    public void familyRoomUpdate(int id, String name, JalnelixAPICallBack<String> callBack) {
        mTarget.familyRoomUpdate(id, name, callBack);
    }

    @Override
    public void familyRoomDelete(int id, JalnelixAPICallBack<String> callBack) {
        mTarget.familyRoomDelete(id, callBack);
    }

    @Override
    public void getFamilyMemberList(int familyId, final JalnelixAPICallBack<FamilyMemberListData> callBack) {
        mTarget.getFamilyMemberList(familyId, new JalnelixAPICallBack<FamilyMemberListData>() {
            @Override
            public void onResponse(FamilyMemberListData familyMemberListData) {
                callBack.onResponse(familyMemberListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void familyMemberQuit(int familyId, JalnelixAPICallBack<String> callBack) {
        // Member quit, remove and edit forward their ids and the new name without any check.
        mTarget.familyMemberQuit(familyId, callBack);
    }

    @Override
    public void familyMemberRemove(int familyId, int userId, JalnelixAPICallBack<String> callBack) {
        mTarget.familyMemberRemove(familyId, userId, callBack);
    }

    @Override
    public void familyMemberEdit(int familyId, int userId, String name, JalnelixAPICallBack<String> callBack) {
        mTarget.familyMemberEdit(familyId, userId, name, callBack);
    }

    @Override
    public void familyMemberInvite(int familyId, String phone, String extend, String region,
                                   final JalnelixAPICallBack<FamilyMemberInviteData> callBack) {
        // The invite data model is shared, so the result goes to the caller exactly as V2 returns
        // it.
        mTarget.familyMemberInvite(familyId, phone, extend, region, new JalnelixAPICallBack<FamilyMemberInviteData>() {
            @Override
            public void onResponse(FamilyMemberInviteData familyMemberInviteData) {
                callBack.onResponse(familyMemberInviteData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void familyMemberInviteRrevoke(int inviteId, int familyId, int userId, JalnelixAPICallBack<String> callBack) {
        // The method name, spelling included, and the three ids match the V2 call one to one.
        mTarget.familyMemberInviteRrevoke(inviteId, familyId, userId, callBack);
    }

    @Override
    public void familyMemberInviteAccept(int familyId, int userId, JalnelixAPICallBack<String> callBack) {
        mTarget.familyMemberInviteAccept(familyId, userId, callBack);
    }

    @Override
    public void familyMemberApply(int familyId, int userId, final JalnelixAPICallBack<FamilyMemberInviteData> callBack) {
        mTarget.familyMemberApply(familyId, userId, new JalnelixAPICallBack<FamilyMemberInviteData>() {
            @Override
            public void onResponse(FamilyMemberInviteData familyMemberInviteData) {
                callBack.onResponse(familyMemberInviteData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void familyMemberApplyAccept(int familyId, int applyId, int type, JalnelixAPICallBack<String> callBack) {
        // applyId and type are ints on both sides and are forwarded as given.
        mTarget.familyMemberApplyAccept(familyId, applyId, type, callBack);
    }

    @Override
    public void getSmartDeviceList(int familyId, int roomId, final JalnelixAPICallBack<SmartDeviceListData> callBack) {
        mTarget.getSmartDeviceList(familyId, roomId, new JalnelixAPICallBack<SmartDeviceListData>() {
            @Override
            public void onResponse(SmartDeviceListData smartDeviceListData) {
                callBack.onResponse(smartDeviceListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void smartDeviceRemove(int familyId, int roomId, JalnelixAPICallBack<String> callBack) {
        // The remove, AIoT check and network-status refresh calls forward their identifiers
        // unchanged.
        mTarget.smartDeviceRemove(familyId, roomId, callBack);
    }

    @Override
    public void smartDeviceAiotCheck(String deviceCode, JalnelixAPICallBack<String> callBack) {
        mTarget.smartDeviceAiotCheck(deviceCode, callBack);
    }

    @Override
    public void refreshDeviceNetStatus(String deviceId, JalnelixAPICallBack<String> callBack) {
        mTarget.refreshDeviceNetStatus(deviceId, callBack);
    }

    @Override
    public void smartDeviceEdit(int deviceId, int deviceType, String name, int familyId, String roomId,
                                JalnelixAPICallBack<String> callBack) {
        // Device edit takes int device and family ids but a string roomId, matching the V2
        // signature.
        mTarget.smartDeviceEdit(deviceId, deviceType, name, familyId, roomId, callBack);
    }

    @Override
    public void smartDeviceAdd(String familyId, String roomId, String deviceId, String snCode, String chipId,
                               String deviceType, String deviceName, int clientId, int brandId,
                               String bindCode, String otherFlag, JalnelixAPICallBack<String> callBack) {
        // All eleven values are forwarded in order. Unlike smartDeviceEdit, the family, room and
        // device ids are strings here.
        mTarget.smartDeviceAdd(familyId, roomId, deviceId, snCode, chipId, deviceType, deviceName, clientId, brandId, bindCode, otherFlag, callBack);
    }

    @Override
    public void getFamilyMsgList(int familyId, int reqCount, final JalnelixAPICallBack<FamilyMsgListData> callBack) {
        // reqCount is forwarded unchanged, and the family message list model is shared by both
        // interfaces.
        mTarget.getFamilyMsgList(familyId, reqCount, new JalnelixAPICallBack<FamilyMsgListData>() {
            @Override
            public void onResponse(FamilyMsgListData familyMsgListData) {
                callBack.onResponse(familyMsgListData);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives 1. "4" gives 4, and "-1" or
     * "0" pass through without a range check. " 4", "abc" or "3000000000" throw
     * NumberFormatException, because Integer.parseInt neither trims nor accepts values past the
     * int range.
     */
    private static int toPageStart(String page_start) {
        return TextUtils.isEmpty(page_start) ? 1 : Integer.parseInt(page_start);
    }

    /**
     * The same rules apply, with default 20. There is no upper bound, so "5000" is sent as 5000.
     */
    private static int toPageLimit(String page_limit) {
        return TextUtils.isEmpty(page_limit) ? 20 : Integer.parseInt(page_limit);
    }

    /**
     * Uses 0 as the fallback for empty input. Non-numeric input still throws.
     */
    private static int toInt(String data) {
        return toInt(data, 0);
    }

    /**
     * Shared by every int conversion in the class. An empty value gives d, and anything else must
     * be a plain decimal integer in int range.
     */
    private static int toInt(String data, int d) {
        return TextUtils.isEmpty(data) ? d : Integer.parseInt(data);
    }

    /**
     * The int default 0 is widened, so empty coordinates become 0.0.
     */
    private static double toDouble(String data) {
        return toDouble(data, 0);
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3", which gives
     * 1000.0. It throws NumberFormatException for text like "north".
     */
    private static double toDouble(String data, int d) {
        return TextUtils.isEmpty(data) ? d : Double.parseDouble(data);
    }
}
