/*
 * Exposes the SDK's operations by passing each call straight through to the single JalnelixAPIImpl
 * held in mApi, which is the only state the manager owns. Each overriding method calls the
 * JalnelixAPIImpl method of the same name, with the same arguments in the same order, and adds no
 * logic of its own. Most results reach the caller later through the JalnelixAPICallBack argument.
 * A few methods instead return a value directly or take no callback at all. This layer enforces no
 * call order, so the caller and JalnelixAPIImpl decide whether to start the engine or log in
 * before other calls.
 */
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
 * Facade that fulfils IJalnelixAPIManagerV2 by forwarding every call to one JalnelixAPIImpl. No method
 * here validates, transforms, reorders or caches anything. Arguments and the callback reach the
 * implementation exactly as the caller passed them, so null, empty or out-of-range values are
 * handled (or not) only by JalnelixAPIImpl. Any behaviour change belongs there, not in this class.
 */
class JalnelixAPIManager implements IJalnelixAPIManagerV2 {

    private final static String TAG = "JalnelixAPIManager";

    /**
     * Created once in the constructor and never reassigned. All state behind the SDK calls lives
     * in this single instance. A second JalnelixAPIManager gets its own JalnelixAPIImpl and shares
     * nothing with the first.
     */
    private JalnelixAPIImpl mApi;

    /**
     * Protected, so only classes in com.jalnelix.sdk.core or subclasses can build a manager. Callers
     * outside the package must obtain one through whatever in this package exposes it.
     */
    protected JalnelixAPIManager() {
        // Built eagerly, so any work in the JalnelixAPIImpl constructor happens when the manager
        // is created rather than on first use, and mApi is non-null for every later call.
        mApi = new JalnelixAPIImpl();
    }

    /**
     * Starting and stopping take no callback and return nothing, so the caller gets no direct
     * signal here that the engine came up or went down.
     */
    @Override
    public void startJalneLixEngine() {
        mApi.startJalneLixEngine();
    }

    /**
     * Nothing here tracks whether start ran first, so calling stop before start, or twice, reaches
     * JalnelixAPIImpl unchanged.
     */
    @Override
    public void stopJalneLixEngine() {
        mApi.stopJalneLixEngine();
    }

    /**
     * Delegates directly. Which outstanding callbacks still fire after this call is decided by
     * JalnelixAPIImpl.
     */
    @Override
    public void clearRequest() {
        mApi.clearRequest();
    }

    /**
     * The login result arrives as a String through the callback. The credentials pass through
     * unmodified, so any hashing or trimming is up to JalnelixAPIImpl.
     */
    @Override
    public void userLogin(String phone_no, String password, String client_id, JalnelixAPICallBack<String> callback) {
        mApi.userLogin(phone_no, password, client_id, callback);
    }

    protected void getAccessToke(JalnelixAPICallBack<String> callback) {
        mApi.getAccessToken(callback);
    }

    /**
     * quit neither clears mApi nor stops the engine in this layer, so the manager object itself
     * stays usable afterwards as far as this class is concerned.
     */
    @Override
    public void quit(JalnelixAPICallBack<String> callback) {
        mApi.quit(callback);
    }

    /**
     * Reads the transfer settings for one dp_id. setCallTransfer and deleteTransferNumber below
     * take the same dp_id to change them.
     */
    @Override
    public void getCallTransfer(String dp_id, JalnelixAPICallBack<CallTransferData> callback) {
        mApi.getCallTransfer(dp_id, callback);
    }

    /**
     * Takes six values, and status is the only boolean. The callback yields a List<String> rather
     * than the single String that deleteTransferNumber returns.
     */
    @Override
    public void setCallTransfer(String dp_id, String transferName, String mobile, boolean status, String checkCode, JalnelixAPICallBack<List<String>> callback) {
        mApi.setCallTransfer(dp_id, transferName, mobile, status, checkCode, callback);
    }

    /**
     * Needs only dp_id. Unlike setCallTransfer, no checkCode is passed at this layer.
     */
    @Override
    public void deleteTransferNumber(String dp_id, JalnelixAPICallBack<String> callback) {
        mApi.deleteTransferNumber(dp_id, callback);
    }

    /**
     * mobile_type is a String here, as it is in sendSMSCode and checkMobileNoHasRoomAuth, and the
     * result type SmsCodeInfo matches sendSMSCode.
     */
    @Override
    public void sendCodeWithTransfer(String dp_id, String mobile, String mobile_type, String transfer_number, JalnelixAPICallBack<SmsCodeInfo> callback) {
        mApi.sendCodeWithTransfer(dp_id, mobile, mobile_type, transfer_number, callback);
    }

    /**
     * Answers through a Boolean callback rather than a String, so callers receive a boxed value to
     * test.
     */
    @Override
    public void checkMobileNoHasRoomAuth(String roomId, String mobile, String mobile_type, JalnelixAPICallBack<Boolean> callback) {
        mApi.checkMobileNoHasRoomAuth(roomId, mobile, mobile_type, callback);
    }

    /**
     * installId is forwarded without a null or empty check.
     */
    @Override
    public void bindPush(String installId, JalnelixAPICallBack<String> callback) {
        mApi.bindPush(installId, callback);
    }

    /**
     * This no-argument overload yields List<Room>. The four-argument getRoomList further down is a
     * separate paged query yielding PageList<RoomInfo>, so the two results are not
     * interchangeable.
     */
    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> callback) {
        mApi.getRoomList(callback);
    }

    @Override
    public void getKeyList(String dp_id, JalnelixAPICallBack<KeyListInfo> callback) {
        mApi.getKeyList(dp_id, callback);
    }

    /**
     * trans_type is the only int. dp_id, dp_key_id and trans_code are all Strings, so swapping two
     * of them compiles without error and forwards the wrong values.
     */
    @Override
    public void appOpen(String dp_id, String dp_key_id, int trans_type, String trans_code, JSONObject extra, JalnelixAPICallBack<String> callback) {
        mApi.appOpen(dp_id, dp_key_id, trans_type, trans_code, extra, callback);
    }
    
    /**
     * Same shape as appOpen, except that applyId takes the place of dp_id and trans_no is inserted
     * before extra. Keep each signature aligned with its own JalnelixAPIImpl counterpart.
     */
    @Override
    public void appOpenWithTransactionId(String applyId, String dp_key_id, int trans_type, String trans_code, String trans_no, JSONObject extra, JalnelixAPICallBack<String> callback) {
        mApi.appOpenWithTransactionId(applyId, dp_key_id, trans_type, trans_code, trans_no, extra, callback);
    }

    /**
     * Takes only dp_id and the JSONObject extra, and yields PasswordOpenData rather than the
     * String that appOpen returns.
     */
    @Override
    public void passwordOpen(String dp_id, JSONObject extra, JalnelixAPICallBack<PasswordOpenData> callback) {
        mApi.passwordOpen(dp_id, extra, callback);
    }

    /**
     * notice_id alone selects the detail. getNoticeList further down returns pages of NoticeInfo
     * for a dpId.
     */
    @Override
    public void getNoticeDetail(String notice_id, JalnelixAPICallBack<NoticeDetailData> callback) {
        mApi.getNoticeDetail(notice_id, callback);
    }

    /**
     * Paged by page and pageSize, whereas most list calls below use page and limit. Neither value
     * is checked for zero or negatives here.
     */
    @Override
    public void getRoomVisitorsInfoList(String roomId, String beginTime, int page, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        mApi.getRoomVisitorsInfoList(roomId, beginTime, page, pageSize, callback);
    }

    /**
     * The caller supplies accessToken explicitly here, and beginTime comes first, unlike
     * getRoomVisitorsInfoList, where roomId leads.
     */
    @Override
    public void getUserVisitorsInfoList(String beginTime, String accessToken, int page, int pageSize, JalnelixAPICallBack<PageList<VisitorsInfo>> callback) {
        mApi.getUserVisitorsInfoList(beginTime, accessToken, page, pageSize, callback);
    }

    /**
     * One of only two synchronous calls in this class. The PIN string is returned directly instead
     * of through a JalnelixAPICallBack. Whether this blocks depends entirely on JalnelixAPIImpl.
     */
    @Override
    public String createTotpPin(String dpId, int errorCount, int timeout) {
        return mApi.createTotpPin(dpId, errorCount, timeout);
    }

    /**
     * Synchronous like createTotpPin. The int result is passed back unchanged, and its meaning is
     * defined by JalnelixAPIImpl.
     */
    @Override
    public int checkTotpPin(String totpPin) {
        return mApi.checkTotpPin(totpPin);
    }

    /**
     * msgType is the only int, and dpId, callId and msg are Strings in that order, so swapping two
     * of the Strings compiles silently.
     */
    @Override
    public void publishMessage(String dpId, String callId, int msgType, String msg, JalnelixAPICallBack<String> callback) {
        mApi.publishMessage(dpId, callId, msgType, msg, callback);
    }

    @Override
    public void doorsAlias(String dpId, String alias, JalnelixAPICallBack<String> callback) {
        mApi.doorsAlias(dpId, alias, callback);
    }

    /**
     * dp_ids is a single String, so any list of ids must already be combined by the caller in
     * whatever form JalnelixAPIImpl accepts.
     */
    @Override
    public void keySort(String face_dpid, String dp_ids, JalnelixAPICallBack<String> callback) {
        mApi.keySort(face_dpid, dp_ids, callback);
    }

    /**
     * Reads the settings as DisturbData, while the two setters below return the narrower
     * RoomDisturbData and AllDisturbData.
     */
    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> callback) {
        mApi.getDisturbList(callback);
    }

    /**
     * fromHour and toHour are forwarded without any range or order check. A from value later than
     * the to value reaches JalnelixAPIImpl as is.
     */
    @Override
    public void setRoomDisturb(String dpId, int fromHour, int toHour, JalnelixAPICallBack<RoomDisturbData> callback) {
        mApi.setRoomDisturb(dpId, fromHour, toHour, callback);
    }

    @Override
    public void setAllDisturb(int fromHour, int toHour, JalnelixAPICallBack<AllDisturbData> callback) {
        // Like setRoomDisturb but without a dpId. The same lack of range checking applies to
        // fromHour and toHour.
        mApi.setAllDisturb(fromHour, toHour, callback);
    }

    @Override
    public void downloadImage(String url, JalnelixAPICallBack<Bitmap> callback) {
        // The Bitmap arrives through the callback, and the url is passed unchecked, so
        // JalnelixAPIImpl decides what an empty or malformed url leads to.
        mApi.downloadImage(url, callback);
    }

    /**
     * Overload of downloadImage that also passes width and height. The one-argument form above
     * forwards only the URL, so any default sizing is decided in JalnelixAPIImpl.
     */
    @Override
    public void downloadImage(String url, int width, int height, JalnelixAPICallBack<Bitmap> callback) {
        mApi.downloadImage(url, width, height, callback);
    }

    /**
     * Neither Bluetooth start overload takes a callback, so the caller learns nothing here about
     * success. stopSendBluetoothOpenDoor takes no dp_id, so it is not tied to a particular dp_id
     * at this layer.
     */
    @Override
    public void startSendBluetoothOpenDoor(String dp_id) {
        mApi.startSendBluetoothOpenDoor(dp_id);
    }

    /**
     * Overload that forwards the compatible flag. The single-argument version above calls a
     * different JalnelixAPIImpl overload rather than calling this method with a fixed flag.
     */
    @Override
    public void startSendBluetoothOpenDoor(String dp_id, boolean compatible) {
        mApi.startSendBluetoothOpenDoor(dp_id, compatible);
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        mApi.stopSendBluetoothOpenDoor();
    }

    @Override
    public void getContactNumber(JalnelixAPICallBack<List<String>> callback) {
        mApi.getContactNumber(callback);
    }

    /**
     * idCardOCR and idCardOCROnly share the same signature yet call different JalnelixAPIImpl
     * methods, so choosing one over the other changes behaviour decided entirely there.
     */
    @Override
    public void idCardOCR(String image_path, CardType card_type, JalnelixAPICallBack<IDCardData> callback) {
        mApi.idCardOCR(image_path, card_type, callback);
    }

    /**
     * Takes twenty-four values plus the callback. Only sex, certificate_type, auth_type and
     * roommate_link_type are ints, and the other twenty are Strings. Swapping two adjacent
     * Strings, such as idcard_date_from and idcard_date_to, compiles and silently forwards the
     * wrong data.
     */
    @Override
    public void authApplyIcard(String name, String mobile_no, int sex, String idcard_no,
                               String idcard_address, String idcard_grant,
                               String idcard_date_from, String idcard_date_to,
                               String idcard_nation, String idcard_birthday, String email,
                               String remark, String room_id, int certificate_type, int auth_type,
                               String img_url_a, String img_url_b, String face_img_url,
                               String floor, String house_number,
                               int roommate_link_type, String interim_auth,
                               String img_url, String extra,
                               JalnelixAPICallBack<String> callback) {

        // Keep this call aligned with both the signature and JalnelixAPIImpl.authApplyIcard
        // whenever a parameter is added or moved.
        mApi.authApplyIcard(name, mobile_no, sex, idcard_no,
                idcard_address, idcard_grant,
                idcard_date_from, idcard_date_to,
                idcard_nation, idcard_birthday, email,
                remark, room_id, certificate_type, auth_type,
                img_url_a, img_url_b, face_img_url,
                floor, house_number,
                roommate_link_type, interim_auth,
                img_url, extra,
                callback);
    }

    /**
     * Starts with int sex, unlike authApplyIcard, where name leads and sex is third. Here the ints
     * are sex, certificate_type, has_auth and connect, and the rest are Strings, so argument lists
     * cannot be copied between the two.
     */
    @Override
    public void authApplyPassport(int sex, String name, String mobile_no, String idcard_no,
                                  String idcard_address, String idcard_grant,
                                  String idcard_date_from, String idcard_date_to,
                                  String idcard_nation, String idcard_birthday, String email,
                                  String img_url_a, String img_url_b,
                                  String face_img_url, String remark,
                                  int certificate_type, String room_id,
                                  String hotel_no, String floor, String extra_remark,
                                  int has_auth, int connect,
                                  String interim_auth, String extra,
                                  JalnelixAPICallBack<String> callback) {

        // Forwards in the same order as the signature, including hotel_no, floor and extra_remark
        // between room_id and has_auth. Any edit must keep this list aligned with both the
        // signature and JalnelixAPIImpl.authApplyPassport.
        mApi.authApplyPassport(sex, name, mobile_no, idcard_no,
                idcard_address, idcard_grant, idcard_date_from, idcard_date_to,
                idcard_nation, idcard_birthday, email,
                img_url_a, img_url_b, face_img_url, remark,
                certificate_type, room_id, hotel_no, floor, extra_remark,
                has_auth, connect, interim_auth, extra, callback);
    }

    @Override
    public void setAnswer(String recordId, int answer, JalnelixAPICallBack<String> callback) {
        mApi.setAnswer(recordId, answer, callback);
    }

    /**
     * Only String URLs are passed, not image data, so the images must already be reachable at
     * those addresses when this is called.
     */
    @Override
    public void postUserFaceImageUrl(String applyId, String faceImageUrl, String certImgUrl, JalnelixAPICallBack<FaceUploadResult> callback) {
        mApi.postUserFaceImageUrl(applyId, faceImageUrl, certImgUrl, callback);
    }

    /**
     * There are two overloads: this one sends no image and the next adds imagePath. Both deliver
     * UserFaceInfo.
     */
    @Override
    public void getUserFaceInfo(JalnelixAPICallBack<UserFaceInfo> callback) {
        mApi.getUserFaceInfo(callback);
    }

    @Override
    public void getUserFaceInfo(String imagePath, JalnelixAPICallBack<UserFaceInfo> callback) {
        mApi.getUserFaceInfo(imagePath, callback);
    }

    /**
     * Takes seven Strings and no ints, so the compiler cannot catch a swapped pair such as name
     * and idno.
     */
    @Override
    public void uploadUserFaceImage(String name, String mobile_no, String idno, String idImgurl, String road_code, String villageName, JalnelixAPICallBack<FaceUploadResult> callback) {
        mApi.uploadUserFaceImage(name, mobile_no, idno, idImgurl, road_code, villageName, callback);
    }

    /**
     * mobile_type is a String here, not an int, and url travels alongside the phone data to
     * JalnelixAPIImpl.
     */
    @Override
    public void sendSMSCode(String mobile, String mobile_type, String url, JalnelixAPICallBack<SmsCodeInfo> callback) {
        mApi.sendSMSCode(mobile, mobile_type, url, callback);
    }

    @Override
    public void verifySMSCode(String identify, String code, String mobileType, JalnelixAPICallBack<String> callback) {
        mApi.verifySMSCode(identify, code, mobileType, callback);
    }

    /**
     * Takes the id number alone and yields IdCardVerifyInfo. Unlike idCardOCR, it takes no image
     * path or CardType.
     */
    @Override
    public void verifyIDCardNo(String id, JalnelixAPICallBack<IdCardVerifyInfo> callback) {
        mApi.verifyIDCardNo(id, callback);
    }

    /**
     * Takes seventeen Strings plus the callback and no int at all, so any adjacent pair can be
     * swapped without a compile error. Compare the list against JalnelixAPIImpl carefully when
     * editing.
     */
    @Override
    public void submitSelfAuthSafeCommunity(String name, String mobile_no, String idcard_no,
                                            String idcard_address, String idcard_grant,
                                            String idcard_date_from, String idcard_date_to,
                                            String idcard_nation, String idcard_birthday,
                                            String email, String remark, String room_id,
                                            String img_url_a, String img_url_b,
                                            String face_img_url, String floor,
                                            String interim_auth, JalnelixAPICallBack<String> callback) {

        mApi.submitSelfAuthSafeCommunity(name, mobile_no, idcard_no,
                idcard_address, idcard_grant, idcard_date_from, idcard_date_to,
                idcard_nation, idcard_birthday, email,
                remark, room_id, img_url_a, img_url_b,
                face_img_url, floor,
                interim_auth, callback);
    }

    /**
     * A much shorter form than submitSelfAuthSafeCommunity. It takes a roomName instead of a
     * room_id, and the front, back and face images are all Strings.
     */
    @Override
    public void submitSelfAuthIntelligentCommunity(String roomName, String name, String idCard, String mobile,
                                                   String imgFront, String imgBack, String imgFace,
                                                   JalnelixAPICallBack<String> callback) {

        mApi.submitSelfAuthIntelligentCommunity(roomName, name, idCard, mobile, imgFront, imgBack, imgFace, callback);
    }

    @Override
    public void selfAuthCheckRoom(String roomId, JalnelixAPICallBack<AuthRoomCheckInfo> callback) {
        mApi.selfAuthCheckRoom(roomId, callback);
    }

    /**
     * client_id is passed here just as in userLogin, so both calls take the same kind of
     * caller-supplied id.
     */
    @Override
    public void getIdentifyInfoByPhone(String mobile, String client_id, JalnelixAPICallBack<UserIdentifyInfo> callback) {
        mApi.getIdentifyInfoByPhone(mobile, client_id, callback);
    }

    /**
     * Approve and reject take an applyId, while update and remove take an authId. Mixing the two
     * kinds of id compiles, because both are Strings.
     */
    @Override
    public void otherAuthApprove(String applyId, int isCommunity, String type, String remark, JalnelixAPICallBack<String> callback) {
        mApi.otherAuthApprove(applyId, isCommunity, type, remark, callback);
    }

    /**
     * isSuper sits where isCommunity sits in otherAuthApprove. Both are ints, forwarded unchanged.
     */
    @Override
    public void otherAuthUpdate(String authId, int isSuper, String type, String remark, JalnelixAPICallBack<String> callback) {
        mApi.otherAuthUpdate(authId, isSuper, type, remark, callback);
    }

    @Override
    public void otherAuthReject(String applyId, String remark, JalnelixAPICallBack<String> callback) {
        mApi.otherAuthReject(applyId, remark, callback);
    }

    @Override
    public void otherAuthRemove(String authId, JalnelixAPICallBack<String> callback) {
        mApi.otherAuthRemove(authId, callback);
    }

    /**
     * Takes eighteen values plus the callback, and isCommunity, sex and level are the ints.
     * idcardGrant comes after idcardBirthday here, whereas authApplyIcard places idcard_grant
     * right after idcard_address, so argument lists cannot be copied between them.
     */
    @Override
    public void submitOtherAuth(String roomName, int isCommunity, String name, String idcardNo, String idcardAddress, String idcardDateFrom, String idcardDateTo, String idcardNation, String idcardBirthday, String idcardGrant, String mobileNo, String email, int sex, String imgA, String imgB, String phtotImgUrl, String remark, int level, JalnelixAPICallBack<String> callback) {
        mApi.submitOtherAuth(roomName, isCommunity, name, idcardNo, idcardAddress, idcardDateFrom, idcardDateTo, idcardNation, idcardBirthday, idcardGrant, mobileNo, email, sex, imgA, imgB, phtotImgUrl, remark, level, callback);
    }

    @Override
    public void idCardOCROnly(String image_path, CardType card_type, JalnelixAPICallBack<IDCardData> callback) {
        mApi.idCardOCROnly(image_path, card_type, callback);
    }

    /**
     * getOtherAuthDetailUsa takes an applyId and getOtherAuthDetailBinding takes an authId,
     * matching the approve-versus-update split above.
     */
    @Override
    public void getOtherAuthDetailUsa(String applyId, JalnelixAPICallBack<OtherAuthApplicationDetail> callback) {
        mApi.getOtherAuthDetailUsa(applyId, callback);
    }

    @Override
    public void getOtherAuthDetailBinding(String authId, JalnelixAPICallBack<OtherAuthBindDetail> callback) {
        mApi.getOtherAuthDetailBinding(authId, callback);
    }

    @Override
    public void getOtherAuthTotal(int type, JalnelixAPICallBack<OtherAuthCountInfo> callback) {
        mApi.getOtherAuthTotal(type, callback);
    }

    /**
     * From here on, page and limit are forwarded untouched for each paged query, with no zero or
     * negative check in this class.
     */
    @Override
    public void getNoticeList(String dpId, int page, int limit, JalnelixAPICallBack<PageList<NoticeInfo>> callback) {
        mApi.getNoticeList(dpId, page, limit, callback);
    }

    @Override
    public void getCallRecordList(int queryAll, String flag, int page, int limit, JalnelixAPICallBack<PageList<CallRecordInfo>> callback) {
        mApi.getCallRecordList(queryAll, flag, page, limit, callback);
    }

    /**
     * Takes the same parameters as getCallRecordList but yields NotReadCallRecordInfo instead of a
     * page. page and limit still reach JalnelixAPIImpl for this count query.
     */
    @Override
    public void getNotReadCallRecordCount(int queryAll, String flag, int page, int limit, JalnelixAPICallBack<NotReadCallRecordInfo> callback) {
        mApi.getNotReadCallRecordCount(queryAll, flag, page, limit, callback);
    }

    /**
     * Longitude comes before latitude here, as doubles. searchDepartmentByGPS takes latitude
     * first, as Strings, so copying one call's order into the other swaps the coordinates.
     */
    @Override
    public void getNearestRoom(double lng, double lat, JalnelixAPICallBack<NearestRoomList> callback) {
        mApi.getNearestRoom(lng, lat, callback);
    }

    /**
     * Returns a PageList even though no page or limit is passed. Paging for this call, and for
     * getPasswordOpenHistory, getOwnerPhone and getOtherAuthList, is settled by JalnelixAPIImpl.
     */
    @Override
    public void getCardList(String dpId, String imgUrl, JalnelixAPICallBack<PageList<CardInfo>> callback) {
        mApi.getCardList(dpId, imgUrl, callback);
    }

    @Override
    public void getMessageList(String flag, int page, int limit, JalnelixAPICallBack<PageList<DepMessage>> callback) {
        mApi.getMessageList(flag, page, limit, callback);
    }

    @Override
    public void getPasswordOpenHistory(String dpid, JalnelixAPICallBack<PageList<PasswordOpenInfo>> callback) {
        mApi.getPasswordOpenHistory(dpid, callback);
    }

    /**
     * recordId selects one entry, and dpid is passed alongside it. Both are Strings, so their
     * order matters.
     */
    @Override
    public void getPasswordOpenDetail(String dpid, String recordId, JalnelixAPICallBack<PasswordOpenDetailData> callback) {
        mApi.getPasswordOpenDetail(dpid, recordId, callback);
    }

    @Override
    public void searchAllDepartment(String province, int page, int limit, JalnelixAPICallBack<PageList<SearchDepartment>> callback) {
        mApi.searchAllDepartment(province, page, limit, callback);
    }

    /**
     * latitude and longitude are both Strings, so the caller must format any double before the
     * call, for example 31.2 as "31.2".
     */
    @Override
    public void searchDepartmentByGPS(String latitude, String longitude, int page, int limit, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        mApi.searchDepartmentByGPS(latitude, longitude, page, limit, callback);
    }

    /**
     * Has the same parameters and result type as searchDepartmentByGPS but calls a different
     * JalnelixAPIImpl method.
     */
    @Override
    public void searchDepartmentWithExcluded(String latitude, String longitude, int page, int limit, JalnelixAPICallBack<PageList<SearchDepartmentNew>> callback) {
        mApi.searchDepartmentWithExcluded(latitude, longitude, page, limit, callback);
    }

    @Override
    public void searchUserAuthorizationRoom(String province, int page, int limit, JalnelixAPICallBack<PageList<SearchRoom>> callback) {
        mApi.searchUserAuthorizationRoom(province, page, limit, callback);
    }

    @Override
    public void getCityList(String departName, int page, int limit, JalnelixAPICallBack<PageList<CityInfo>> callback) {
        mApi.getCityList(departName, page, limit, callback);
    }

    /**
     * cityId and departId are both Strings, with cityId first, so swapping them compiles.
     */
    @Override
    public void getDepartmentListByCityId(String cityId, String departId, int page, int limit, JalnelixAPICallBack<PageList<DepartmentInfo>> callback) {
        mApi.getDepartmentListByCityId(cityId, departId, page, limit, callback);
    }

    /**
     * getBuildingUnitList takes a buildName filter, and getBuildingList below does not. Both yield
     * PageList<BuildingInfo>.
     */
    @Override
    public void getBuildingUnitList(String departId, String buildName, int page, int limit, JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        mApi.getBuildingUnitList(departId, buildName, page, limit, callback);
    }

    /**
     * Has the same parameter and result types as the four-argument getRoomList overload but calls
     * a separate JalnelixAPIImpl method, so the two can behave differently.
     */
    @Override
    public void getRoomListByUnitId(String departId, String keyword, int page, int limit, JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        mApi.getRoomListByUnitId(departId, keyword, page, limit, callback);
    }

    @Override
    public void getOwnerPhone(String roomId, JalnelixAPICallBack<PageList<MobilePhoneInfo>> callback) {
        mApi.getOwnerPhone(roomId, callback);
    }

    @Override
    public void getAuthApplyRecordList(int type, int page, int limit, JalnelixAPICallBack<PageList<AuthApplyRecordInfo>> callback) {
        mApi.getAuthApplyRecordList(type, page, limit, callback);
    }

    @Override
    public void getSelfauthListApplication(int page, int limit, JalnelixAPICallBack<PageList<SelfAuthInfo>> callback) {
        mApi.getSelfauthListApplication(page, limit, callback);
    }

    /**
     * faceToken comes before roomNo. Both are Strings, so a swap compiles silently.
     */
    @Override
    public void getAnswerRecordList(String faceToken, String roomNo, int page, int limit, JalnelixAPICallBack<PageList<AnswerRecordInfo>> callback) {
        mApi.getAnswerRecordList(faceToken, roomNo, page, limit, callback);
    }

    @Override
    public void getUserFaceRoomList(int page, int limit, JalnelixAPICallBack<PageList<FaceSupportRoomInfo>> callback) {
        mApi.getUserFaceRoomList(page, limit, callback);
    }

    @Override
    public void getBuildingList(String departId, int page, int limit, JalnelixAPICallBack<PageList<BuildingInfo>> callback) {
        mApi.getBuildingList(departId, page, limit, callback);
    }

    @Override
    public void getUnitList(String departId, String buildingId, int page, int limit, JalnelixAPICallBack<PageList<UnitInfo>> callback) {
        mApi.getUnitList(departId, buildingId, page, limit, callback);
    }

    /**
     * Java chooses this overload over the no-argument getRoomList whenever departId, keyword, page
     * and limit are supplied. It yields PageList<RoomInfo>, not List<Room>.
     */
    @Override
    public void getRoomList(String departId, String keyword, int page, int limit, JalnelixAPICallBack<PageList<RoomInfo>> callback) {
        mApi.getRoomList(departId, keyword, page, limit, callback);
    }

    @Override
    public void getUserAuthRoomList(int page, int limit, JalnelixAPICallBack<PageList<UserRoom>> callback) {
        mApi.getUserAuthRoomList(page, limit, callback);
    }

    @Override
    public void getUserOwnerRoomList(int page, int limit, JalnelixAPICallBack<PageList<OwnerRoom>> callback) {
        mApi.getUserOwnerRoomList(page, limit, callback);
    }

    @Override
    public void getOtherAuthList(String dpid, String storeCode, JalnelixAPICallBack<PageList<OtherAuthInfo>> callback) {
        mApi.getOtherAuthList(dpid, storeCode, callback);
    }

    /**
     * Like getUserVisitorsInfoList, this call takes an explicit access_token argument, placed here
     * after dpid.
     */
    @Override
    public void getSelfauthRoomList(String dpid, String access_token, int page, int limit, JalnelixAPICallBack<PageList<SelfAuthRoom>> callback) {
        mApi.getSelfauthRoomList(dpid, access_token, page, limit, callback);
    }

    @Override
    public void getOpenTypeList(JalnelixAPICallBack<List<OpenTypeData>> callback) {
        mApi.getOpenTypeList(callback);
    }

    @Override
    public void getPermissionData(String dpid, JalnelixAPICallBack<OpenDoorPermissionData> callback) {
        mApi.getPermissionData(dpid, callback);
    }

    @Override
    public void getElevatorList(String dpid, JalnelixAPICallBack<List<ElevatorData>> callback) {
        mApi.getElevatorList(dpid, callback);
    }

    /**
     * floor is a String, not an int, so floor 12 must be passed as "12". translator is forwarded
     * unchanged.
     */
    @Override
    public void callElevator(String elevatorId, String floor, String translator, JalnelixAPICallBack<String> callback) {
        mApi.callElevator(elevatorId, floor, translator, callback);
    }

    @Override
    public void getFacePromotion(String dpId, String storeCode, String url, JalnelixAPICallBack<String> callback) {
        mApi.getFacePromotion(dpId, storeCode, url, callback);
    }

    /**
     * main, event and extra are three Strings forwarded in that order, so swapping main and event
     * compiles.
     */
    @Override
    public void reportPvData(String main, String event, String extra, JalnelixAPICallBack<String> callback) {
        mApi.reportPvData(main, event, extra, callback);
    }

    @Override
    public void getCallNotification(JalnelixAPICallBack<String> callback) {
        mApi.getCallNotification(callback);
    }

    /**
     * deviceType is an int here and in getInfraredCodeList and checkInfraredCode.
     * checkInfraredCode takes a String brandName, whereas getInfraredCodeList takes an int
     * brandId.
     */
    @Override
    public void getBrandList(int deviceType, JalnelixAPICallBack<BrandListData> callback) {
        mApi.getBrandList(deviceType, callback);
    }

    @Override
    public void getCategoryTree(JalnelixAPICallBack<CategoryTreeData> callback) {
        mApi.getCategoryTree(callback);
    }

    @Override
    public void getInfraredCodeList(int deviceType, int brandId, JalnelixAPICallBack<InfraredCodeListData> callback) {
        mApi.getInfraredCodeList(deviceType, brandId, callback);
    }

    @Override
    public void checkInfraredCode(String deviceNo, int deviceType, String brandName, JalnelixAPICallBack<String> callback) {
        mApi.checkInfraredCode(deviceNo, deviceType, brandName, callback);
    }

    /**
     * code_id, category_id and brand_id are ints and the rest are Strings. The order must match
     * JalnelixAPIImpl.saveInfraredCode exactly.
     */
    @Override
    public void saveInfraredCode(int code_id, int category_id, int brand_id, String device_code, String device_name, String raw_data, String brand_name, String device_url, JalnelixAPICallBack<String> callback) {
        mApi.saveInfraredCode(code_id, category_id, brand_id, device_code, device_name, raw_data, brand_name, device_url, callback);
    }

    /**
     * district comes first, before province and city, and timestamp is a String. Keep this order
     * when calling.
     */
    @Override
    public void getWeatherInfo(String district, String province, String city, String timestamp, JalnelixAPICallBack<WeatherInfoData> callback) {
        mApi.getWeatherInfo(district, province, city, timestamp, callback);
    }

    @Override
    public void getFamilyList(JalnelixAPICallBack<FamilyListData> callback) {
        mApi.getFamilyList(callback);
    }

    /**
     * familyCreate has no family_id, while familyUpdate and familyClose identify the family by an
     * int family_id.
     */
    @Override
    public void familyCreate(String family_name, int family_type, JalnelixAPICallBack<String> callback) {
        mApi.familyCreate(family_name, family_type, callback);
    }

    @Override
    public void familyUpdate(int family_id, String family_name, int family_type, JalnelixAPICallBack<String> callback) {
        mApi.familyUpdate(family_id, family_name, family_type, callback);
    }

    @Override
    public void familyClose(int family_id, JalnelixAPICallBack<String> callback) {
        mApi.familyClose(family_id, callback);
    }

    @Override
    public void getFamilyRoomList(int family_id, JalnelixAPICallBack<FamilyRoomListData> callback) {
        mApi.getFamilyRoomList(family_id, callback);
    }

    @Override
    public void familyRoomCreate(int family_id, String room_name, JalnelixAPICallBack<String> callback) {
        mApi.familyRoomCreate(family_id, room_name, callback);
    }

    /**
     * Rooms are addressed by room_id alone for update and delete, without family_id, unlike
     * familyRoomCreate and getFamilyRoomList.
     */
    @Override
    public void familyRoomUpdate(int room_id, String room_name, JalnelixAPICallBack<String> callback) {
        mApi.familyRoomUpdate(room_id, room_name, callback);
    }

    @Override
    public void familyRoomDelete(int room_id, JalnelixAPICallBack<String> callback) {
        mApi.familyRoomDelete(room_id, callback);
    }

    @Override
    public void getFamilyMemberList(int family_id, JalnelixAPICallBack<FamilyMemberListData> callback) {
        mApi.getFamilyMemberList(family_id, callback);
    }

    /**
     * Takes only family_id, unlike familyMemberRemove, which also needs member_id.
     */
    @Override
    public void familyMemberQuit(int family_id, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberQuit(family_id, callback);
    }

    /**
     * member_id comes before family_id here, the reverse of most family calls. Both are ints, so
     * swapping them compiles and targets the wrong record.
     */
    @Override
    public void familyMemberRemove(int member_id, int family_id, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberRemove(member_id, family_id, callback);
    }

    @Override
    public void familyMemberEdit(int member_id, int family_id, String remark, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberEdit(member_id, family_id, remark, callback);
    }

    /**
     * mobile_type is a String here, as in sendSMSCode, and the result is FamilyMemberInviteData
     * rather than a String.
     */
    @Override
    public void familyMemberInvite(int family_id, String mobile, String mobile_type, String role_name, JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        mApi.familyMemberInvite(family_id, mobile, mobile_type, role_name, callback);
    }

    /**
     * Takes three ints in the order family_id, sub_user_id, invite_id. The accept call below drops
     * sub_user_id.
     */
    @Override
    public void familyMemberInviteRrevoke(int family_id, int sub_user_id, int invite_id, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberInviteRrevoke(family_id, sub_user_id, invite_id, callback);
    }

    @Override
    public void familyMemberInviteAccept(int family_id, int invite_id, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberInviteAccept(family_id, invite_id, callback);
    }

    /**
     * Like familyMemberRemove, member_id leads family_id. familyMemberApplyAccept adds invite_id
     * last.
     */
    @Override
    public void familyMemberApply(int member_id, int family_id, JalnelixAPICallBack<FamilyMemberInviteData> callback) {
        mApi.familyMemberApply(member_id, family_id, callback);
    }

    @Override
    public void familyMemberApplyAccept(int member_id, int family_id, int invite_id, JalnelixAPICallBack<String> callback) {
        mApi.familyMemberApplyAccept(member_id, family_id, invite_id, callback);
    }

    /**
     * Both ids are ints and are forwarded without checking for zero.
     */
    @Override
    public void getSmartDeviceList(int family_id, int room_id, JalnelixAPICallBack<SmartDeviceListData> callback) {
        mApi.getSmartDeviceList(family_id, room_id, callback);
    }

    /**
     * family_id precedes device_id, and both are ints, so a swap compiles.
     */
    @Override
    public void smartDeviceRemove(int family_id, int device_id, JalnelixAPICallBack<String> callback) {
        mApi.smartDeviceRemove(family_id, device_id, callback);
    }

    /**
     * productKey is the only input, both for this call and for refreshDeviceNetStatus.
     */
    @Override
    public void smartDeviceAiotCheck(String productKey, JalnelixAPICallBack<String> callback) {
        mApi.smartDeviceAiotCheck(productKey, callback);
    }

    @Override
    public void refreshDeviceNetStatus(String productKey, JalnelixAPICallBack<String> callback) {
        mApi.refreshDeviceNetStatus(productKey, callback);
    }

    /**
     * status is an int placed between the String iccid and the String code.
     */
    @Override
    public void smartDeviceEdit(int family_id, int device_id, String iccid, int status, String code, JalnelixAPICallBack<String> callback) {
        mApi.smartDeviceEdit(family_id, device_id, iccid, status, code, callback);
    }

    /**
     * Eleven values, nine of them String, forwarded positionally. Keep this order identical to
     * JalnelixAPIImpl.smartDeviceAdd when editing.
     */
    @Override
    public void smartDeviceAdd(String call_policy, String call_type, String device_uid, String iccid, String iccid2, String operator, String effective_date, int user_id, int city_id, String remark, String extra, JalnelixAPICallBack<String> callback) {
        mApi.smartDeviceAdd(call_policy, call_type, device_uid, iccid, iccid2, operator, effective_date, user_id, city_id, remark, extra, callback);
    }

    /**
     * city_id leads family_id, and both are ints, so a swap compiles silently.
     */
    @Override
    public void getFamilyMsgList(int city_id, int family_id, JalnelixAPICallBack<FamilyMsgListData> callback) {
        mApi.getFamilyMsgList(city_id, family_id, callback);
    }
}
