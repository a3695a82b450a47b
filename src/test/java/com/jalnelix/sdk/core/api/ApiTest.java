/*
 * Runs the SDK's public API calls against PlatformServer after a login, one test per area:
 * account, rooms and keys, opening records, notices and calls, family, authorisations and face
 * images. Each call goes through Sdk.call, which hands the lambda a callback and returns whatever
 * that callback receives. Tests check the results the API parses, or read back a request field
 * through sent to see what was transmitted. One test needs no login or server: it saves an expired
 * OSS token straight into OssTokenManager and checks its validity flag.
 */
package com.jalnelix.sdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalnelix.oss.OssTokenManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.VisitorsInfo;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;
import com.jalnelix.sdk.model.smartdevice.FamilyRoomListData;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

/** Each purpose of the SDK's API, called as a caller does after a login, answered by the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the server is stopped after every test
        // method.
        PlatformServer.stop();
    }

    /**
     * Returns one field of the latest request recorded for an endpoint, so a test checks the call
     * it just made even when that endpoint was called earlier.
     */
    private static String sent(String endpoint, String field) {
        List<java.util.Map<String, String>> r = PlatformServer.recorded(endpoint);
        // With no recorded request, size() - 1 is -1 and the List lookup throws
        // IndexOutOfBoundsException, which fails the test.
        return r.get(r.size() - 1).get(field);
    }

    @Test
    public void account() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        Sdk.call(cb -> api.sendSMSCode("86", "13800000001", "", cb));
        assertEquals("13800000001", sent("sendSMSCode", "mobileNo"));
        Sdk.call(cb -> api.bindPush("push-token-1", cb));
        assertEquals("push-token-1", sent("bindPush", "deviceToken"));
        Sdk.call(cb -> api.verifyIDCardNo("440300199001011234", cb));
        Sdk.call(cb -> api.getIdentifyInfoByPhone("86", "13800000001", cb));
        // quit only receives the callback, so a method reference is enough here.
        Sdk.call(api::quit);
    }

    @Test
    public void roomsAndKeys() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<Room> rooms = Sdk.call(api::getRoomList);
        assertEquals("1001", rooms.get(0).getRoom_number_id());
        // The explicit type argument makes Sdk.call's generic result a KeyListInfo, because the
        // lambda alone does not fix the callback's type.
        KeyListInfo keys = Sdk.<KeyListInfo>call(cb -> api.getKeyList("1001", cb));
        assertEquals("Main gate", keys.getList().get(0).getDoor_name());
        List<CityInfo> cities = Sdk.<List<CityInfo>>call(cb -> api.getCityList("Shenzhen", "1", "10", cb));
        assertEquals("440300", cities.get(0).getCityId());
        List<DepartmentInfo> deps = Sdk.<List<DepartmentInfo>>call(cb -> api.getDepartmentListByCityId("440300", "", "1", "10", cb));
        assertEquals("Garden Court", deps.get(0).getDepName());
        // The door order travels as one comma-separated string, and the assertion shows it arrives
        // unchanged.
        Sdk.call(cb -> api.keySort("1001", "7002,7001", cb));
        assertEquals("7002,7001", sent("keySort", "doorIds"));
        Sdk.call(cb -> api.doorsAlias("7001", "Front", cb));
        assertEquals("Front", sent("doorsAlias", "alias"));
    }

    @Test
    public void openingRecords() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<PasswordOpenInfo> history = Sdk.<List<PasswordOpenInfo>>call(cb -> api.getPasswordOpenHistory("1001", cb));
        assertEquals("482913", history.get(0).getPassword());
        assertEquals("482913", Sdk.<com.jalnelix.sdk.model.PasswordOpenDetailData>call(cb -> api.getPasswordOpenDetail("1001", "6001", cb)).getPassword());
        // appOpenWithTransactionId is recorded under the appOpen endpoint, and its transaction id
        // is sent in the field tid.
        Sdk.call(cb -> api.appOpenWithTransactionId("1001", "7001", "1", null, "call-1", null, cb));
        assertEquals("call-1", sent("appOpen", "tid"));
    }

    @Test
    public void noticesAndCalls() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<NoticeInfo> notices = Sdk.<List<NoticeInfo>>call(cb -> api.getNoticeList("1001", "1", "10", cb));
        assertEquals("Water cut", notices.get(0).getTitle());
        List<VisitorsInfo> visits = Sdk.<List<VisitorsInfo>>call(cb -> api.getRoomVisitorsInfoList("1001", "", "1", "10", cb));
        assertEquals("8001", visits.get(0).getId());
        List<CallRecordInfo> calls = Sdk.<List<CallRecordInfo>>call(cb -> api.getCallRecordList("1001", "1001", "1", "10", cb));
        assertEquals("Main gate", calls.get(0).getDoorName());
        // The do-not-disturb status comes back as the text "1", not as a number or a boolean.
        assertEquals("1", Sdk.<com.jalnelix.sdk.model.DisturbData>call(api::getDisturbList).getCallStatus());
        assertEquals("13900000009", Sdk.<String>call(api::getContactNumber));
    }

    @Test
    public void family() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        FamilyListData families = Sdk.call(api::getFamilyList);
        assertEquals("Li family", families.getRecords().get(0).getFamilyName());
        // Family ids are ints here, while room ids elsewhere are strings.
        FamilyRoomListData rooms = Sdk.call(cb -> api.getFamilyRoomList(601, cb));
        assertEquals("Living room", rooms.getRecords().get(0).getFamilyRoomName());
        FamilyMemberListData members = Sdk.call(cb -> api.getFamilyMemberList(601, cb));
        assertEquals("13800000001", members.getRecords().get(0).getMobileNo());
        Sdk.call(cb -> api.familyRoomCreate(601, "Kitchen", cb));
        assertEquals("Kitchen", sent("familyRoomCreate", "familyRoomName"));
        Sdk.call(cb -> api.familyMemberEdit(601, 501, "dad", cb));
        // Recorded fields are strings, so the int user id 501 is compared as "501".
        assertEquals("501", sent("familyMemberEdit", "userId"));
    }

    @Test
    public void authorisations() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<com.jalnelix.sdk.model.OtherAuthInfo> auths = Sdk.<List<com.jalnelix.sdk.model.OtherAuthInfo>>call(cb -> api.getOtherAuthList("1001", cb));
        assertEquals("6101", auths.get(0).getRecordId());
        assertEquals("1", Sdk.<com.jalnelix.sdk.model.OtherAuthCountInfo>call(cb -> api.getOtherSelfAuthCount("1001", "1", cb)).getCount());
        Sdk.call(cb -> api.otherAuthApprove("6101", "12", "2024-05-01", "2025-05-01", cb));
        // The months argument is already a string, and it is recorded as the value "12".
        assertEquals("12", sent("otherAuthApprove", "months"));
        Sdk.call(cb -> api.otherAuthReject("6101", "unknown person", cb));
        assertEquals("unknown person", sent("otherAuthReject", "reason"));
        Sdk.call(cb -> api.otherAuthRemove("6101", cb));
        // The record id passed to otherAuthRemove is sent as roomBindingId.
        assertEquals("6101", sent("otherAuthRemove", "roomBindingId"));
        Sdk.call(cb -> api.getOtherAuthDetail("6101", "binding", cb));
        Sdk.call(cb -> api.selfAuthCheckRoom("1001", cb));
    }

    @Test
    public void ossTokenPastItsExpirationIsNotReused() {
        // The pattern writes a literal Z, so the zone is set to GMT to make that suffix true.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The expiration is 120 000 ms, two minutes, before now, so the token is already past it
        // when checked.
        String expiration = utc.format(new Date(System.currentTimeMillis() - 120_000L));
        // The token is built from JSON through the SDK's Gson with only the credentials object,
        // which is the part the validity check depends on here.
        OssTokenManager.getInstance().saveOssToken(Utils.getGSON().fromJson("{\"credentials\":{\"accessKeyId\":\"id\","
                + "\"accessKeySecret\":\"secret\",\"expiration\":\"" + expiration + "\"}}", OssTokenData.class));
        // An expiration already in the past must make the saved token invalid, so it is not
        // reused.
        assertFalse(OssTokenManager.getInstance().isOssTokenValid());
    }

    @Test
    public void face() throws Exception {
        IJalnelixAPIManager api = Sdk.login("13800000001");
        List<com.jalnelix.sdk.model.FaceSupportRoomInfo> rooms = Sdk.<List<com.jalnelix.sdk.model.FaceSupportRoomInfo>>call(api::getUserFaceRoomList);
        assertEquals("1001", rooms.get(0).getRoomId());
        assertEquals("Li Ming", Sdk.<com.jalnelix.sdk.model.UserFaceInfo>call(cb -> api.getUserFaceInfo("1001", cb)).getUserName());
        // The temporary file gives uploadUserFaceImage a real path to read.
        java.io.File photo = java.io.File.createTempFile("face", ".png");
        // A 100 × 100 RGB image with no pixels set is all black, and its width is checked again
        // after the download.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(100, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        Sdk.call(cb -> api.uploadUserFaceImage(photo.getPath(), "70", "1", "30", "30", "1001", cb));
        // the uploaded object, by its key (the stand-in's endpoint is an address, not a bucket's host)
        String key = sent("postUserFaceImageUrl", "faceimgUrl").replaceFirst(".*127\\.0\\.0\\.1:\\d+/", "");
        // Downloading by the key taken from the recorded upload URL completes the round trip, and
        // a width of 100 shows the same image came back.
        android.graphics.Bitmap image = Sdk.<android.graphics.Bitmap>call(cb -> api.downloadImage(key, cb));
        assertEquals(100, image.getWidth());
    }
}
