/*
 * Stand-in for the door platform server, the HTTP API that JalnelixAPI and PingDuanAPI declare. The
 * real server commands door devices and can't be had, so this one answers every declared endpoint
 * on a loopback port from a JSON data file (users by phone, rooms, doors, keys, SIP account, ...),
 * in the envelope that GsonResponseBodyConverter and RxUtil read: {"code":0,"msg","memo","object"}.
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

public final class PlatformServer {
    /** Codes the SDK reads: 0 success, 1019 user not logged in, 40426 token invalid. */
    static final int OK = 0, NOT_LOGGED_IN = 1019, TOKEN_INVALID = 40426, BAD_PARAM = 400;

    /**
     * One line per endpoint: name, path, kind, then optionally the data table, the request field
     * naming the id (":recordKey" when the record names it otherwise) and flags. Kinds: LIST (the
     * table's records, filtered by the ids the request names, paged), ITEM (one record by id, or
     * the whole table when no id is named), WRITE (accept and record; with a table the record is
     * added to it), TRANSFER (set the room's call transfer). Flag "estate": the estate directory, not limited to the user's rooms;
     * "password": the new record gets a generated password.
     */
    private static final String[] ROUTES = {
        "getAccessToken appsdk/open-auth/token/get/v1 TOKEN",
        "getOauthTokenInfo open-auth/token/get/v1 TOKEN",
        "getOauthTokenInfoIot open-auth/token/get/v2 TOKEN",
        "checkToken appsdk/open-auth/token/check/v1 CHECK",
        "checkOauthTokenInfo open-auth/token/check/v1 CHECK",
        "userLogin appsdk/user/login/v1 LOGIN",
        "quit appsdk/user/quit/v1 QUIT",
        "getRoomList appsdk/user/room/list/v1 ROOMS",
        "getOssToken appsdk/device/aliyun-oss/sts/get/v1 OSS",
        "appOpen appsdk/door/key/open-the-door/v1 WRITE openedDoors",
        "passwordOpen appsdk/door/password/open-the-door/v1 WRITE passwords passwordId password",
        "getPasswordOpenHistory appsdk/door/password/list/v1 LIST passwords",
        "getPasswordOpenDetail appsdk/door/password/get/v1 ITEM passwords passwordId",
        "getOpenTypeDictList appsdk/comm/dict/list/v1 LIST dict - estate",
        "bindPush appsdk/device/push-id/create/v1 WRITE",
        "getRoomListByUnitId appsdk/estate/room/list/v1 LIST rooms - estate",
        "getOwnerPhone appsdk/user/room/owner-mobile/get/v1 LIST ownerPhones",
        "getUserAuthRoomList appsdk/user-auth/room/list/v1 LIST rooms",
        "getUserVisitorsInfoList appsdk/door/user-inout-log/list/v1 LIST visits",
        "getVisitorsInfoList appsdk/door/room-inout-log/list/v1 LIST visits",
        "getKeyList appsdk/door/key-package/list/v1 LIST doors",
        "keySort appsdk/door/key-package/sort/v1 WRITE",
        "cardList appsdk/user-auth/self-auth/card/list/v1 LIST cards",
        "verifySMSCode appsdk/user-auth/self-auth/sms-vcode/verify/v1 WRITE",
        "authApplyPassport appsdk/user-auth/self-auth/application-by-passport/v1 WRITE selfAuths usaId",
        "authApplyIcard appsdk/user-auth/self-auth/application-by-icard/add/v1 WRITE selfAuths usaId",
        "getSelfauthListApplication appsdk/user-auth/self-auth/application/list/v1 LIST selfAuths",
        "getAuthApplyRecordList appsdk/user-auth/self-auth/application/get/v1 LIST authApplies",
        "selfAuthCheckRoom appsdk/user-auth/self-auth/room/check/v1 ITEM roomChecks roomId estate",
        "getSelfauthRoomList appsdk/user-auth/self-auth/room/list/v1 LIST rooms - estate",
        "getOtherAuthTotal appsdk/user-auth/other-auth/count/v1 ITEM otherAuthCount",
        "commitOtherAuth appsdk/user-auth/other-auth/add/v1 WRITE otherAuths recordId",
        "otherAuthRemove appsdk/user-auth/other-auth/application/remove/v1 WRITE",
        "otherAuthReject appsdk/user-auth/other-auth/application/reject/v1 WRITE",
        "otherAuthApprove appsdk/user-auth/other-auth/application/approve/v1 WRITE",
        "otherAuthUpdate appsdk/user-auth/other-auth/application/update/v1 WRITE",
        "getOtherAuthDetailBinding appsdk/user-auth/other-auth/get/v1 ITEM otherAuths recordId",
        "getOtherAuthDetailUsa appsdk/user-auth/other-auth/application/get/v1 ITEM otherAuths recordId",
        "getOtherAuthList appsdk/user-auth/other-auth/list/v1 LIST otherAuths",
        "postUserFaceImageUrl appsdk/user/face/add/v1 WRITE faces",
        "getUserOwnerRoomList appsdk/user/room/owner-room/list/v1 LIST rooms",
        "verifyIDCardNo appsdk/user/identity-card-number/verify/v1 ITEM identities cardNo",
        "getIdentifyInfoByPhone appsdk/user/identity-card-number/get/v1 ITEM identities mobileNo",
        "getCityList appsdk/estate/city/list/v1 LIST cities - estate",
        "getDepartmentListByCityId appsdk/estate/department/list/v1 LIST departments - estate",
        "getBuildingList appsdk/estate/building/list/v1 LIST buildings - estate",
        "getBuildingUnitList appsdk/estate/building-unit/list/v1 LIST buildings - estate",
        "getUnitList appsdk/estate/unit/list/v1 LIST units - estate",
        "searchUserAuthorizationRoom appsdk/user-auth/room/list/search/v1 LIST rooms - estate",
        "publishMessage appsdk/estate/feedback/add/v1 WRITE feedback",
        "getMessageList appsdk/estate/feedback/list/v1 LIST feedback",
        "searchDepartmentWithExcluded appsdk/estate/department/list/search-by-keyword/v1 LIST departments - estate",
        "searchDepartmentByGPS appsdk/estate/department/list/search-by-gps/v1 LIST departments - estate",
        "searchAllDepartment appsdk/estate/department/list/search/v1 LIST departments - estate",
        "getNoticeList appsdk/estate/notice/list/v1 LIST notices",
        "getNoticeDetail appsdk/estate/notice/get/v1 ITEM notices noticeId",
        "getCategoryTree appsdk/smart/category/tree/v1 LIST categories - estate",
        "getBrandList appsdk/smart/brand/list/v1 LIST brands - estate",
        "getInfraredCodeList appsdk/smart/ir-code/list/v1 LIST irCodes - estate",
        "checkInfraredCode appsdk/smart/ir-code/check/v1 WRITE",
        "saveInfraredCode appsdk/smart/ir-code/create/v1 WRITE smartDevices smartDeviceId",
        "getSmartDeviceList appsdk/smart/device/list/v1 LIST smartDevices",
        "getFamilyList appsdk/smart/family/list/v1 LIST families",
        "getFamilyRoomList appsdk/smart/family/room/list/v1 LIST familyRooms",
        "getFamilyMemberList appsdk/smart/family/member/list/v1 LIST familyMembers",
        "getFamilyMsgList appsdk/smart/family/push/msg/list/v1 LIST familyMsgs",
        "smartDeviceAdd appsdk/smart/device/ai-control/add/v1 WRITE smartDevices smartDeviceId",
        "smartDeviceEdit appsdk/smart/device/edit/v1 WRITE",
        "smartDeviceRemove appsdk/smart/device/remove/v1 WRITE",
        "refreshDeviceNetStatus appsdk/smart/device/device/refresh/v1 WRITE",
        "smartDeviceAiotCheck appsdk/smart/device/aiot/check/v1 WRITE",
        "familyCreate appsdk/smart/family/create/v1 WRITE families familyId",
        "familyUpdate appsdk/smart/family/update/v1 WRITE",
        "familyClose appsdk/smart/family/close/v1 WRITE",
        "familyRoomCreate appsdk/smart/family/room/create/v1 WRITE familyRooms familyRoomId",
        "familyRoomUpdate appsdk/smart/family/room/update/v1 WRITE",
        "familyRoomDelete appsdk/smart/family/room/delete/v1 WRITE",
        "familyMemberInvite appsdk/smart/family/member/invitation/create/v1 WRITE familyMsgs msgId",
        "familyMemberInviteRrevoke appsdk/smart/family/member/invitation/revoke/v1 WRITE",
        "familyMemberInviteAccept appsdk/smart/family/member/invitation/accept/v1 WRITE",
        "familyMemberApply appsdk/smart/family/member/application/create/v1 WRITE familyMsgs msgId",
        "familyMemberApplyAccept appsdk/smart/family/member/application/accept/v1 WRITE",
        "familyMemberRemove appsdk/smart/family/member/remove/v1 WRITE",
        "familyMemberEdit appsdk/smart/family/member/edit/v1 WRITE",
        "familyMemberQuit appsdk/smart/family/member/quit/v1 WRITE",
        "getWeatherInfo appsdk/smart/weather/v1 ITEM weather",
        "getPermissionSettings appsdk/user/open-door-settings/get/v1 ITEM doorSettings roomId",
        "doorsAlias appsdk/door/key-package/alias/set/v1 WRITE",
        "getElevatorList appsdk/door/elevator/list/v1 LIST elevators",
        "callElevator appsdk/door/elevator/take/v1 WRITE",
        "getCallTransferNumberList appsdk/user/room/calltransfer-number/list/v1 ITEM transferNumbers",
        "getCallNotification appsdk/user/tip/door-call/v1 ITEM callNotification",
        "getCallTransfer appsdk/user/call-setup/calltransfer-number/get/v1 ITEM callTransfers roomId",
        "setCallTransfer appsdk/user/call-setup/calltransfer-number/set/v1 TRANSFER callTransfers",
        "deleteTransferNumber appsdk/user/call-setup/calltransfer-number/clear/v1 WRITE",
        "checkMobileNoHasRoomAuth appsdk/user/call-setup/calltransfer-number/auth/exists/v1 WRITE",
        "sendCodeWithTransfer appsdk/user/call-setup/calltransfer-number/sms-vcode/send/v1 WRITE",
        "sendSMSCode appsdk/user-auth/self-auth/sms-vcode/send/v1 WRITE",
        "setAnswer appsdk/user/call-setup/answer/set/v1 WRITE",
        "getCallRecordList appsdk/user/call-setup/answer/list/v1 LIST calls",
        "getNotReadCallRecordCount appsdk/user/call-setup/unread/count/v1 ITEM unreadCalls",
        "setRoomDisturb appsdk/user/call-setup/room-disturb/set/v1 WRITE",
        "setAllDisturb appsdk/user/call-setup/onekey-disturb/set/v1 WRITE",
        "getFacePromotion appsdk/user/face/promotion/get/v1 ITEM facePromotion",
        "getUserFaceInfo appsdk/user/face/get/v1 ITEM faces roomId",
        "getUserFaceRoomList appsdk/user/face/room/list/v1 LIST rooms",
        "getDisturbList appsdk/user-auth/config/disturb/info/v1 ITEM disturb",
        "reportPvData appsdk/comm/stat/biz-pv/v1 WRITE",
        "getConfigInfo appsdk/user-auth/config/department/mget/v1 LIST depConfigs - estate",
        "localUserLockMetadata lock/local-user/metadata/v1 ITEM lockMetadata",
        "userFaceLockMetadata lock/user-face/metadata/v1 ITEM lockMetadata",
        "getLockUserFaceImageList lock/user-face/list/v1 ITEM lockFaces deviceCode",
        "postLockUserFaceImageUrl lock/user-face/add/v1 WRITE lockFaces uuid",
        "removeUserFaceLock lock/local-user/remove/v1 WRITE",
        "createLocalUser lock/local-user/create/v1 WRITE localUsers userCode",
        "bindDevice lock/device/bind/v1 WRITE locks deviceCode",
        "createTempVisitorPassword lock/visitor/temp-password/create/v1 WRITE visitorPasswords - password",
        "deleteLocalUser lock/local-user/delete/v1 WRITE",
        "getDoorBatteryInfo lock/device/battery/get/v1 ITEM batteries deviceCode",
        "setLowBatteryWarm lock/device/battery/low-energy-warning/set/v1 WRITE",
        "getSmartLockList lock/device/list/get/v1 LIST locks",
        "getLocalUserInfo lock/local-user/list/v1 LIST localUsers",
        "getTempVisitorPasswordList lock/visitor/temp-password/get/v1 LIST visitorPasswords",
    };

    /** Request fields that name a room or a door; they are checked against the data file. */
    private static final List<String> ROOM_FIELDS = Arrays.asList("roomId", "roomNumberId", "roomIds", "userSelectedRoomId", "estateRoomId");
    private static final List<String> DOOR_FIELDS = Arrays.asList("doorId", "doorIds");
    private static final List<String> NOT_FILTERS = Arrays.asList("page", "limit", "keyword", "keyWord", "keyWords");

    private static final String FACE_DETECT = "/appsdk/dd/comm-service/detect/face/plusplus";
    private static final Gson GSON = new Gson();
    private static final Map<String, String[]> ROUTE_BY_PATH = new HashMap<>();

    static {
        for (String line : ROUTES) {
            String[] r = line.split(" ");
            ROUTE_BY_PATH.put("/" + r[1], r);
        }
    }

    private static HttpServer sServer;
    private static int sPort;
    private static JsonObject sData;
    private static int sMqttPort;
    private static String sOssEndpoint;
    private static final Map<String, JsonObject> sSessions = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> sRecorded = new HashMap<>();
    private static final java.util.Set<String> sExpired = new java.util.HashSet<>();
    /** Tokens whose login the platform ended: answered 1019 until they log in again. */
    private static final java.util.Set<String> sLoggedOut = new java.util.HashSet<>();
    private static final Random sRandom = new Random();
    private static int sNextId = 1;

    private PlatformServer() {
    }

    /**
     * Starts the server on an ephemeral loopback port, answering from dataFile, and the OSS
     * stand-in it hands out with the OSS token. The MQTT broker it hands out at login listens on
     * 127.0.0.1:mqttPort. Returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start(String dataFile, int mqttPort) throws IOException {
        stop();
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            sData = new JsonParser().parse(reader).getAsJsonObject();
        }
        sMqttPort = mqttPort;
        sOssEndpoint = OssServer.start();
        // the SDK keeps its host for the process: a restart listens where the last run did
        try {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", sPort), 0);
        } catch (java.net.BindException e) {
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        sPort = sServer.getAddress().getPort();
        sServer.createContext("/", PlatformServer::handle);
        sServer.start();
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
        OssServer.stop();
        sSessions.clear();
        sRecorded.clear();
        sExpired.clear();
        sLoggedOut.clear();
    }

    /** Every token issued so far expires: a request with one is answered 40426. */
    public static synchronized void expireTokens() {
        sExpired.addAll(sSessions.keySet());
    }

    /** Ends every login (the tokens stay valid): the next call of each answers 1019 until it logs in again. */
    public static synchronized void expireLogins() {
        sLoggedOut.addAll(sSessions.keySet());
    }

    /** The requests accepted by a write endpoint, by its JalnelixAPI/PingDuanAPI method name. */
    public static synchronized List<Map<String, String>> recorded(String name) {
        List<Map<String, String>> list = sRecorded.get(name);
        return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
    }

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        synchronized (PlatformServer.class) {
            try {
                reply = ex.getRequestURI().getPath().endsWith(FACE_DETECT) ? detectFace(ex) : envelope(OK, "success", answer(ex, readRequest(ex)));
            } catch (ApiError e) {
                status = e.code == BAD_PARAM ? 400 : 200;
                reply = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                status = 500;
                reply = envelope(500, String.valueOf(e), JsonNull.INSTANCE);
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement answer(HttpExchange ex, Map<String, String> req) {
        String[] route = ROUTE_BY_PATH.get(ex.getRequestURI().getPath());
        if (route == null) {
            throw new ApiError(BAD_PARAM, "no such endpoint: " + ex.getRequestURI().getPath());
        }
        String kind = route[2];
        String token = ex.getRequestHeaders().getFirst("token");
        if (kind.equals("TOKEN")) {
            return issueToken(req);
        }
        if (kind.equals("CHECK")) {
            String t = req.containsKey("token") ? req.get("token") : token;
            if (t == null || !sSessions.containsKey(t)) {
                throw new ApiError(TOKEN_INVALID, "token invalid");
            }
            return new JsonPrimitive(t);
        }
        if (kind.equals("LOGIN")) {
            return login(token, req);
        }
        if (sExpired.contains(token)) {
            throw new ApiError(TOKEN_INVALID, "token expired");
        }
        if (sLoggedOut.contains(token)) {
            throw new ApiError(NOT_LOGGED_IN, "login expired");
        }
        JsonObject user = token == null ? null : sSessions.get(token);
        if (user == null && token != null && sSessions.containsKey(token)) {
            // a fresh token (after a refresh) serves the user its openId header names
            user = userBy("openId", ex.getRequestHeaders().getFirst("openId"));
            sSessions.put(token, user);
        }
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "login expired");
        }
        String table = route.length > 3 && !route[3].equals("-") ? route[3] : null;
        String[] id = route.length > 4 && !route[4].equals("-") ? route[4].split(":") : null;
        List<String> flags = Arrays.asList(route).subList(Math.min(route.length, 5), route.length);
        boolean estate = flags.contains("estate");
        checkIds(user, req, estate);
        switch (kind) {
            case "QUIT":
                sSessions.remove(token);
                return JsonNull.INSTANCE;
            case "ROOMS":
                JsonObject rooms = page(visible(user, "rooms", req), req);
                rooms.add("topic", user.get("topic"));
                JsonArray records = rooms.getAsJsonArray("records");
                if (records.size() > 0) {
                    rooms.addProperty("latelyRoomNumberId", str(records.get(0).getAsJsonObject(), "roomNumberId"));
                }
                return rooms;
            case "OSS":
                return ossToken();
            case "TRANSFER":
                return transfer(req);
            case "LIST":
                return list(user, table, req, estate);
            case "ITEM":
                return item(user, table, id, req, estate);
            default:
                return write(route[0], table, id, flags, req);
        }
    }

    private static JsonElement issueToken(Map<String, String> req) {
        JsonObject app = sData.getAsJsonObject("app");
        if (!str(app, "appId").equals(req.get("appId"))
                || (req.containsKey("secret") && !str(app, "secret").equals(req.get("secret")))) {
            throw new ApiError(BAD_PARAM, "unknown appId or secret");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sSessions.put(token, null);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("expiresIn", 7200);
        t.addProperty("signKey", UUID.randomUUID().toString().replace("-", ""));
        return t;
    }

    private static JsonElement login(String token, Map<String, String> req) {
        if (token == null || !sSessions.containsKey(token)) {
            throw new ApiError(TOKEN_INVALID, "token invalid");
        }
        JsonObject user = userBy("mobileNo", req.get("mobileNo"));
        if (user != null && (req.get("nationCode") == null || str(user, "nationCode").equals(req.get("nationCode")))) {
            sSessions.put(token, user);
            sLoggedOut.remove(token);
            sRecorded.computeIfAbsent("userLogin", k -> new ArrayList<>()).add(req);
            JsonObject sdkInfo = user.getAsJsonObject("sip").deepCopy();
            sdkInfo.addProperty("openId", str(user, "openId"));
            sdkInfo.addProperty("userId", str(user, "userId"));
            sdkInfo.addProperty("appName", str(sData.getAsJsonObject("app"), "appName"));
            sdkInfo.addProperty("mqttHost", "127.0.0.1");
            sdkInfo.addProperty("mqttPort", String.valueOf(sMqttPort));
            JsonObject info = new JsonObject();
            info.addProperty("appId", str(sData.getAsJsonObject("app"), "appId"));
            info.add("sdkInfo", sdkInfo);
            return info;
        }
        throw new ApiError(BAD_PARAM, "unknown user " + req.get("mobileNo"));
    }

    /** Sets the room's transfer number; answers the numbers the transferred calls come from. */
    private static JsonElement transfer(Map<String, String> req) {
        JsonObject setting = null;
        for (JsonObject r : all("callTransfers")) {
            if (req.get("roomId").equals(roomOf(r))) {
                setting = r;
            }
        }
        if (setting == null) {
            sData.getAsJsonArray("callTransfers").add(setting = new JsonObject());
            setting.addProperty("roomId", req.get("roomId"));
        }
        setting.addProperty("transferMobile", req.get("mobileNo"));
        setting.addProperty("nationCode", req.get("nationCode"));
        setting.addProperty("isMobileNo", req.get("isMobileNo"));
        JsonObject answer = new JsonObject();
        answer.add("callerList", sData.getAsJsonObject("transferNumbers").get("records"));
        return answer;
    }

    /**
     * The face detection service (HttpManager.DOOR_FACE_URL), answering as the detector reads it:
     * one face, the middle half of the uploaded image, with the quality the data file gives.
     */
    private static JsonObject detectFace(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || sSessions.get(token) == null) {
            throw new ApiError(NOT_LOGGED_IN, "login expired");
        }
        byte[] body = readAll(ex.getRequestBody());
        java.awt.image.BufferedImage image = null;
        for (int i = 0; image == null && i + 1 < body.length; i++) {
            if ((body[i] & 0xff) == 0x89 && body[i + 1] == 'P' || (body[i] & 0xff) == 0xff && (body[i + 1] & 0xff) == 0xd8) {
                image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(body, i, body.length - i));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("face_num", image == null ? 0 : 1);
        if (image != null) {
            JsonObject rect = new JsonObject();
            rect.addProperty("left", image.getWidth() / 4);
            rect.addProperty("top", image.getHeight() / 4);
            rect.addProperty("width", image.getWidth() / 2);
            rect.addProperty("height", image.getHeight() / 2);
            JsonObject face = new JsonObject();
            face.add("face_rectangle", rect);
            face.add("attributes", sData.getAsJsonObject("faceAttributes"));
            JsonArray faces = new JsonArray();
            faces.add(face);
            reply.add("faces", faces);
        }
        return reply;
    }

    private static JsonObject userBy(String field, String value) {
        for (JsonElement e : sData.getAsJsonArray("users")) {
            if (value != null && str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement ossToken() {
        JsonObject oss = sData.getAsJsonObject("oss");
        JsonObject c = new JsonObject();
        c.addProperty("accessKeyId", str(oss, "accessKeyId"));
        c.addProperty("accessKeySecret", str(oss, "accessKeySecret"));
        c.addProperty("securityToken", UUID.randomUUID().toString());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        c.addProperty("expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
        c.addProperty("endPoint", sOssEndpoint);
        c.addProperty("bucketName", str(oss, "bucketName"));
        JsonObject t = new JsonObject();
        t.add("credentials", c);
        t.addProperty("ossCatalog", str(oss, "ossCatalog"));
        return t;
    }

    private static JsonElement list(JsonObject user, String table, Map<String, String> req, boolean estate) {
        List<JsonObject> records = estate ? all(table) : visible(user, table, req);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject r : records) {
            if (matches(r, req)) {
                kept.add(r);
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject room = room(req.containsKey("roomId") ? req.get("roomId") : req.get("roomNumberId"));
        if (room != null) {
            // a list of one room's things carries that room's own fields too (e.g. the key list's
            // managementPhone)
            for (Map.Entry<String, JsonElement> e : room.entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : page(kept, req).entrySet()) {
            answer.add(e.getKey(), e.getValue());
        }
        return answer;
    }

    private static JsonElement item(JsonObject user, String table, String[] id, Map<String, String> req, boolean estate) {
        if (id == null) {
            JsonElement whole = sData.get(table);
            return whole == null ? new JsonObject() : whole;
        }
        String key = id.length > 1 ? id[1] : id[0];
        String wanted = req.get(id[0]);
        for (JsonObject r : estate ? all(table) : visible(user, table, req)) {
            if (wanted != null && wanted.equals(str(r, key)) || key.equals("roomId") && wanted != null && wanted.equals(roomOf(r))) {
                return r;
            }
        }
        throw new ApiError(BAD_PARAM, "unknown " + id[0] + " " + wanted);
    }

    private static JsonElement write(String name, String table, String[] id, List<String> flags, Map<String, String> req) {
        List<Map<String, String>> list = sRecorded.get(name);
        if (list == null) {
            sRecorded.put(name, list = new ArrayList<>());
        }
        list.add(req);
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> e : req.entrySet()) {
            record.addProperty(e.getKey(), e.getValue());
        }
        if (id != null && !record.has(id[0])) {
            record.addProperty(id[0], String.valueOf(sNextId++));
        }
        if (flags.contains("password")) {
            record.addProperty("password", String.format("%06d", sRandom.nextInt(1_000_000)));
            record.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.addProperty("expiredAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 600_000L)));
            record.addProperty("expiresIn", "600");
        }
        if (table != null) {
            if (!sData.has(table)) {
                sData.add(table, new JsonArray());
            }
            sData.getAsJsonArray(table).add(record);
        }
        return record;
    }

    /** Refuses a request naming a room or door that the data file doesn't give this user. */
    private static void checkIds(JsonObject user, Map<String, String> req, boolean estate) {
        for (String field : ROOM_FIELDS) {
            for (String roomId : ids(req.get(field))) {
                if (room(roomId) == null || !estate && !contains(user.getAsJsonArray("rooms"), roomId)) {
                    throw new ApiError(BAD_PARAM, "unknown room " + roomId);
                }
            }
        }
        for (String field : DOOR_FIELDS) {
            for (String doorId : ids(req.get(field))) {
                boolean known = false;
                String roomId = req.get("roomId");
                for (JsonObject d : visible(user, "doors", req)) {
                    // a door is known in the room the request names, or in any of the user's rooms
                    known |= doorId.equals(str(d, "doorId")) && (roomId == null || roomId.isEmpty() || roomId.equals(roomOf(d)));
                }
                if (!known) {
                    throw new ApiError(BAD_PARAM, "unknown door " + doorId);
                }
            }
        }
    }

    /** Records of a table that belong to the user's rooms (records naming no room belong to all). */
    private static List<JsonObject> visible(JsonObject user, String table, Map<String, String> req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(table)) {
            String roomId = roomOf(r);
            if (roomId == null || contains(user.getAsJsonArray("rooms"), roomId)) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement t = sData.get(table);
        JsonArray records = t == null ? new JsonArray() : t.isJsonArray() ? t.getAsJsonArray() : t.getAsJsonObject().getAsJsonArray("records");
        for (JsonElement e : records) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Whether a record fits the ids the request names: a field the record also has must be equal,
     * a plural field ("roomIds", "openTypes") lists the allowed values of its singular, a keyword
     * must occur in one of the record's values. Empty and 0 values name nothing (ints are always
     * sent).
     */
    private static boolean matches(JsonObject r, Map<String, String> req) {
        for (Map.Entry<String, String> e : req.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (v == null || v.isEmpty() || v.equals("0") || k.equals("page") || k.equals("limit")) {
                continue;
            }
            if (k.startsWith("keyWord") || k.equals("keyword")) {
                if (!r.toString().contains(v)) {
                    return false;
                }
            } else if (k.equals("roomId") || k.equals("roomNumberId")) {
                if (!v.equals(roomOf(r))) {
                    return false;
                }
            } else if (k.endsWith("s") && (r.has(k.substring(0, k.length() - 1)) || k.equals("roomIds"))) {
                String single = k.equals("roomIds") ? roomOf(r) : str(r, k.substring(0, k.length() - 1));
                if (!ids(v).contains(single)) {
                    return false;
                }
            } else if (r.has(k) && r.get(k).isJsonPrimitive() && !v.equals(str(r, k))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject page(List<JsonObject> records, Map<String, String> req) {
        int page = Math.max(1, toInt(req.get("page"), 1));
        int limit = toInt(req.get("limit"), 0);
        int from = limit > 0 ? Math.min(records.size(), (page - 1) * limit) : 0;
        int to = limit > 0 ? Math.min(records.size(), from + limit) : records.size();
        JsonObject answer = new JsonObject();
        answer.addProperty("total", records.size());
        answer.addProperty("page", page);
        answer.addProperty("limit", limit);
        answer.add("records", GSON.toJsonTree(records.subList(from, to)));
        return answer;
    }

    private static JsonObject room(String roomId) {
        if (roomId == null) {
            return null;
        }
        for (JsonObject r : all("rooms")) {
            if (roomId.equals(roomOf(r))) {
                return r;
            }
        }
        return null;
    }

    private static String roomOf(JsonObject r) {
        return r.has("roomId") ? str(r, "roomId") : r.has("roomNumberId") ? str(r, "roomNumberId") : null;
    }

    private static List<String> ids(String value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty() && !s.trim().equals("0")) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement object) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("memo", msg);
        o.add("object", object);
        return o;
    }

    /** The SDK sends a JSON body (its interceptor turns forms into JSON); forms and queries work too. */
    private static Map<String, String> readRequest(HttpExchange ex) throws IOException {
        Map<String, String> req = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), req);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                req.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, req);
        }
        return req;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
