/*
 * Converts response objects from the com.jalnelix.sdk.modelv2 package into the
 * com.jalnelix.sdk.model types, and makes fresh copies of a few model types. Every method is
 * static and keeps no state. Each one builds a new target object, copies the fields through getter
 * and setter pairs, renames fields between the two shapes and often turns values into text with
 * String.valueOf. The list methods share one pattern: a null source list gives an empty list, and
 * otherwise one target element is built per source element, in order, often by handing off to a
 * single-object mapper overload. No call order is required, and nothing is kept between calls.
 */
package com.jalnelix.sdk.core.mapper;

import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.CallRecordInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.DisturbInfo;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.NearestRoomList;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.OtherAuthDetail;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.SelfAuthApplicationRecordInfo;
import com.jalnelix.sdk.model.SelfAuthInfo;
import com.jalnelix.sdk.model.SelfAuthRoomCheckInfo;
import com.jalnelix.sdk.model.UserFaceInfo;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;
import com.jalnelix.sdk.modelv2.AuthApplyRecordInfo;
import com.jalnelix.sdk.modelv2.AuthRoomCheckInfo;
import com.jalnelix.sdk.modelv2.BuildingInfo;
import com.jalnelix.sdk.modelv2.CardInfo;
import com.jalnelix.sdk.modelv2.CityInfo;
import com.jalnelix.sdk.modelv2.DepartmentInfo;
import com.jalnelix.sdk.modelv2.DoorStatus;
import com.jalnelix.sdk.modelv2.FaceSupportRoomInfo;
import com.jalnelix.sdk.modelv2.KeyInfo;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;
import com.jalnelix.sdk.modelv2.NoticeInfo;
import com.jalnelix.sdk.modelv2.OtherAuthApplicationDetail;
import com.jalnelix.sdk.modelv2.OtherAuthBindDetail;
import com.jalnelix.sdk.modelv2.OtherAuthInfo;
import com.jalnelix.sdk.modelv2.OwnerRoom;
import com.jalnelix.sdk.modelv2.Room;
import com.jalnelix.sdk.modelv2.RoomInfo;
import com.jalnelix.sdk.modelv2.SearchDepartment;
import com.jalnelix.sdk.modelv2.SearchDepartmentNew;
import com.jalnelix.sdk.modelv2.SearchRoom;
import com.jalnelix.sdk.modelv2.SelfAuthApplicationInfo;
import com.jalnelix.sdk.modelv2.SelfAuthRoom;
import com.jalnelix.sdk.modelv2.UnitInfo;
import com.jalnelix.sdk.modelv2.UserRoom;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only code in this package can call these mappers. Many methods share the
 * name mapper, and Java picks the overload from the declared type of the argument at compile time.
 * So a modelv2 Room, a UserRoom and an OwnerRoom each reach a different body, even though all
 * three return a model Room.
 */
class DataMapper {

    /**
     * 转接信息
     */
    static CallTransferData mapper(com.jalnelix.sdk.modelv2.CallTransferData data) {
        // The v2 isMobileNo value is stored as the number type, and the other three fields keep
        // their names. A null data argument throws NullPointerException on the first getter.
        CallTransferData callTransferData = new CallTransferData();
        callTransferData.setNationCode(data.getNationCode());
        callTransferData.setNumberType(data.getIsMobileNo());
        callTransferData.setPermission(data.getPermission());
        callTransferData.setTransferNumber(data.getTransferNumber());
        return callTransferData;
    }

    /**
     * 房屋集合
     */
    static List<com.jalnelix.sdk.model.Room> mapperRoomList(List<com.jalnelix.sdk.modelv2.Room> data) {
        // A null list is treated as empty, so callers get an empty, non-null list instead of an
        // exception. The ArrayList is sized to the source length up front so it never has to grow.
        // Each element goes through the modelv2 Room overload of mapper, so a null element throws
        // NullPointerException.
        int length = data != null ? data.size() : 0;
        List<com.jalnelix.sdk.model.Room> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(mapper(data.get(i)));
        }
        return list;
    }

    /**
     * Copies one v2 room into the snake_case model Room, field by field. Unlike the UserRoom and
     * OwnerRoom overloads further down, this one takes the full room name straight from the source
     * and also fills building_no and unit_no.
     */
    static com.jalnelix.sdk.model.Room mapper(com.jalnelix.sdk.modelv2.Room data) {
        com.jalnelix.sdk.model.Room room = new com.jalnelix.sdk.model.Room();
        // The same auth type text is written to both autu_type and auth_type, so either field
        // holds one value. String.valueOf turns the value into text; if it is a null object
        // reference, the stored text is the word null rather than a null field.
        room.setAutu_type(String.valueOf(data.getAuthType()));
        room.setAuth_type(String.valueOf(data.getAuthType()));
        room.setBuilding_id(data.getBuildId());
        room.setBuilding_name(data.getBuildName());
        room.setBuilding_no(data.getBuildNo());
        room.setDep_id(data.getDepId());
        room.setDep_name(data.getDepName());
        room.setRoom_full_name(data.getRoomFullName());
        room.setRoom_number(data.getRoomNo());
        room.setRoom_number_id(data.getRoomId());
        room.setUnit_id(data.getUnitId());
        room.setUnit_name(data.getUnitName());
        room.setUnit_no(data.getUnitNo());
        return room;
    }

    /**
     * 钥匙列表
     */
    static KeyListInfo mapper(com.jalnelix.sdk.modelv2.KeyListInfo data, String room_number_id) {
        // Wraps the v2 key list. The Bluetooth flag becomes text, the management phone is copied
        // as it is, and the door keys go through mapperKeyList, which stamps the given
        // room_number_id on each key. Reading data.list as a field instead of through a getter
        // requires that field to be visible from this package.
        KeyListInfo keyListInfo = new KeyListInfo();
        keyListInfo.setIs_bluetooth(String.valueOf(data.getIsBluetooth()));
        keyListInfo.setManagement_phone(data.getManagementPhone());
        keyListInfo.setList(mapperKeyList(data.list, room_number_id));
        return keyListInfo;
    }

    /**
     * Converts each v2 key into a new model KeyInfo, in source order; a null list gives an empty
     * result. The v2 key carries no room id, so the caller's room_number_id is copied onto every
     * key. For example, two keys mapped with room id R1 both come back with roomId R1.
     */
    static List<com.jalnelix.sdk.model.KeyInfo> mapperKeyList(List<com.jalnelix.sdk.modelv2.KeyInfo> data, String room_number_id) {
        int length = data != null ? data.size() : 0;
        List<com.jalnelix.sdk.model.KeyInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.KeyInfo keyInfo = new com.jalnelix.sdk.model.KeyInfo();
            com.jalnelix.sdk.modelv2.KeyInfo item = data.get(i);
            keyInfo.setDoor_alias(item.getDoorAlias());
            keyInfo.setDoor_guid(item.getDoorGuid());
            keyInfo.setDoor_id(item.getDoorId());
            keyInfo.setDoor_name(item.getDoorName());
            keyInfo.setDoor_sip_no(item.getDoorSipNo());
            keyInfo.setDoor_type(item.getDoorType());
            // The version description and the three Wi-Fi fields below have no source in the v2
            // key, so they are set to null explicitly rather than left to the model's defaults.
            keyInfo.setDoor_version_describe(null);
            keyInfo.setDoor_type(item.getDoorType());
            keyInfo.setDoor_version_type(item.getDoorVersionType());
            // The online flag becomes text through String.valueOf. The TOTP expiry, PIN length and
            // token that follow are passed through without conversion.
            keyInfo.setIs_online(String.valueOf(item.getIsOnline()));
            keyInfo.setIs_support_token(item.getIsSupportToken());
            keyInfo.setRoomId(room_number_id);
            keyInfo.setSsid(null);
            keyInfo.setSsid_pwd(null);
            keyInfo.setSsid_secretkey(null);
            keyInfo.setTotp_expires_time(item.getTotpExpireTime());
            keyInfo.setTotp_pin_length(item.getTotpPinLength());
            keyInfo.setTotp_token(item.getTotpToken());
            list.add(keyInfo);
        }
        return list;
    }

    /**
     * 口令授权
     */
    static PasswordOpenData mapper(com.jalnelix.sdk.modelv2.PasswordOpenData data) {
        // Builds the password result. The v2 expiry time is stored as the destroy time, and the
        // result for each door is copied one by one.
        PasswordOpenData passwordOpenData = new PasswordOpenData();
        passwordOpenData.setDestroy_time(data.getExpiredAt());
        passwordOpenData.setPassword(data.getPassword());
        // The door list is read once into a local variable, so the null check and the loop both
        // work on the same list. A null list leaves an empty list on the result, never null.
        List<DoorStatus> list = data.getList();
        int length = list == null ? 0 : list.size();
        List<com.jalnelix.sdk.model.DoorStatus> mList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            DoorStatus doorStatus = list.get(i);
            com.jalnelix.sdk.model.DoorStatus item = new com.jalnelix.sdk.model.DoorStatus();
            item.setDoor_guid(doorStatus.getDoorGuid());
            item.setMessage(doorStatus.getMessage());
            // The v2 status value is stored as the success flag of the model door status. Door
            // guid and message keep their names.
            item.setSuccess(doorStatus.getStatus());
            mList.add(item);
        }
        passwordOpenData.setList(mList);
        return passwordOpenData;
    }

    /**
     * 通知列表
     */
    static List<com.jalnelix.sdk.model.NoticeInfo> mapperNoticeList(List<com.jalnelix.sdk.modelv2.NoticeInfo> data) {
        // Maps each v2 notice into the snake_case model notice, keeping every value as returned
        // and the list in the same order. A null list gives an empty list.
        int length = data != null ? data.size() : 0;
        List<com.jalnelix.sdk.model.NoticeInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.NoticeInfo info = new com.jalnelix.sdk.model.NoticeInfo();
            com.jalnelix.sdk.modelv2.NoticeInfo item = data.get(i);
            info.setAdd_time(item.getAddTime());
            info.setContent(item.getContent());
            info.setContent_remark(item.getContentRemark());
            info.setDep_name(item.getDepName());
            info.setIs_system(item.getIsSystem());
            info.setIs_top(item.getIsTop());
            info.setIs_urgent(item.getIsUrgent());
            info.setLocation(item.getLocation());
            info.setNotice_id(item.getNoticeId());
            info.setPublisher(item.getPublisher());
            info.setTitle(item.getTitle());
            list.add(info);
        }
        return list;
    }


    /**
     * 通呼记录
     */
    static List<CallRecordInfo> mapperCallRecordList(List<CallRecordInfo> data) {
        // Source and target are the same model type, so this builds a new list of new
        // CallRecordInfo objects, copied field by field. Replacing a field on a returned record
        // does not change the input record. A null list gives an empty list, and a null element
        // throws NullPointerException.
        int length = data != null ? data.size() : 0;
        List<CallRecordInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            CallRecordInfo info = new CallRecordInfo();
            CallRecordInfo item = data.get(i);
            info.setAnswerType(item.getAnswerType());
            info.setBuildingName(item.getBuildingName());
            info.setCallMobile(item.getCallMobile());
            info.setCallTime(item.getCallTime());
            info.setCallType(item.getCallType());
            info.setCallerImg(item.getCallerImg());
            info.setDepName(item.getDepName());
            info.setDoorGuid(item.getDoorGuid());
            info.setDoorName(item.getDoorName());
            info.setMobileNo(item.getMobileNo());
            info.setRoomId(item.getRoomId());
            info.setRoomNumber(item.getRoomNumber());
            info.setTransactionId(item.getTransactionId());
            info.setUnitName(item.getUnitName());
            info.setUserName(item.getUserName());
            info.setCallResult(item.getCallResult());
            info.setContent(item.getContent());
            info.setOpenDoorstatus(item.getOpenDoorstatus());
            info.setTitle(item.getTitle());
            list.add(info);
        }
        return list;
    }

    /**
     * 未读通呼记录
     */
    static NotReadCallRecordInfo mapper(NotReadCallRecordInfo data) {
        // Makes a new unread-call summary with the same total, unread info and last unread time as
        // the input. The values are stored just as the getters return them, so only the top-level
        // object is separate from its source.
        NotReadCallRecordInfo unreadInfo = new NotReadCallRecordInfo();
        unreadInfo.setTotal(data.getTotal());
        unreadInfo.setUnReadInfo(data.getUnReadInfo());
        unreadInfo.setUnReadLastTime(data.getUnReadLastTime());
        return unreadInfo;
    }

    static NearestRoomList mapper(NearestRoomList data) {
        // Makes a new nearest-room result holding the input's latest room id and its records, as
        // the getters return them. A null data argument throws NullPointerException.
        NearestRoomList nearestRoomList = new NearestRoomList();
        nearestRoomList.setLatelyRoomNumberId(data.getLatelyRoomNumberId());
        nearestRoomList.setRecords(data.getRecords());
        return nearestRoomList;
    }


    /**
     * 通知详情
     */
    static NoticeDetailData mapper(com.jalnelix.sdk.modelv2.NoticeDetailData data) {
        // Converts the v2 notice detail into the model detail with the same eleven values. Only
        // the owning type changes; the field names are the same on both sides.
        NoticeDetailData noticeDetailData = new NoticeDetailData();
        noticeDetailData.setAddTime(data.getAddTime());
        noticeDetailData.setContent(data.getContent());
        noticeDetailData.setContentRemark(data.getContentRemark());
        noticeDetailData.setDepName(data.getDepName());
        noticeDetailData.setIsSystem(data.getIsSystem());
        noticeDetailData.setIsTop(data.getIsTop());
        noticeDetailData.setIsUrgent(data.getIsUrgent());
        noticeDetailData.setLocation(data.getLocation());
        noticeDetailData.setNoticeId(data.getNoticeId());
        noticeDetailData.setPublisher(data.getPublisher());
        noticeDetailData.setTitle(data.getTitle());
        return noticeDetailData;
    }


    /**
     * 来访记录
     */
    static List<com.jalnelix.sdk.model.VisitorsInfo> mapperVisitorList(List<com.jalnelix.sdk.modelv2.VisitorsInfo> data) {
        // Converts each v2 visitor record; a null list gives an empty list. The single v2 image
        // url fills both img_fullurl and img_url. The description has no source and is set to
        // null, and the open type and owner type become text through String.valueOf.
        int length = data != null ? data.size() : 0;
        List<com.jalnelix.sdk.model.VisitorsInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.VisitorsInfo info = new com.jalnelix.sdk.model.VisitorsInfo();
            com.jalnelix.sdk.modelv2.VisitorsInfo item = data.get(i);
            info.setDate(item.getDate());
            info.setDescription(null);
            info.setDoor_guid(item.getDoorGuid());
            info.setDoor_name(item.getDoorName());
            info.setId(item.getId());
            info.setImg_fullurl(item.getImgUrl());
            info.setImg_url(item.getImgUrl());
            info.setIs_connect(item.getIsConnect());
            info.setOpen_type(String.valueOf(item.getOpenType()));
            info.setOpen_type_info(item.getOpenTypeInfo());
            info.setOwner_type(String.valueOf(item.getOwnerType()));
            info.setRoom_id(item.getRoomId());
            info.setThumbnail_url(item.getThumbnailUrl());
            info.setTime(item.getTime());
            info.setTimestamp(item.getTimestamp());
            info.setUser_name(item.getUserName());
            list.add(info);
        }
        return list;
    }

    /**
     * 门禁卡列表
     */
    static List<Cardinfo> mapperCardList(List<com.jalnelix.sdk.modelv2.CardInfo> data) {
        // Converts each v2 card into a model Cardinfo, in source order. Card number, type, dates,
        // owner, remarks and status are copied as returned, and a null list gives an empty list.
        int length = data != null ? data.size() : 0;
        List<Cardinfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            Cardinfo info = new Cardinfo();
            com.jalnelix.sdk.modelv2.CardInfo item = data.get(i);
            info.setCardNumber(item.getCardNumber());
            info.setCardType(item.getCardType());
            info.setCardTypeInfo(item.getCardTypeInfo());
            info.setCardNumber(item.getCardNumber());
            info.setDepName(item.getDepName());
            info.setEndTime(item.getEndTime());
            info.setMemo(item.getMemo());
            info.setOwnerName(item.getOwnerName());
            info.setRemark(item.getRemark());
            info.setStartTime(item.getStartTime());
            info.setStatusCode(item.getStatusCode());
            info.setStatusInfo(item.getStatusInfo());
            list.add(info);
        }
        return list;
    }


    /**
     * 免打扰信息
     */
    static DisturbData mapper(com.jalnelix.sdk.modelv2.DisturbData data) {
        // Builds the do-not-disturb summary. The overall app and call statuses become text, then
        // each room entry is converted, with its own statuses as text and its room id copied.
        // sizeOf turns a null room list into zero entries, so the stored list is empty rather than
        // null.
        DisturbData disturbData = new DisturbData();
        disturbData.setAppStatus(String.valueOf(data.getAppStatus()));
        disturbData.setCallStatus(String.valueOf(data.getCallStatus()));
        int length = sizeOf(data.getRoomDisturbList());
        List<DisturbInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            DisturbInfo info = new DisturbInfo();
            com.jalnelix.sdk.modelv2.DisturbInfo item = data.getRoomDisturbList().get(i);
            info.setAppStatus(String.valueOf(item.getAppStatus()));
            info.setCallStatus(String.valueOf(item.getCallStatus()));
            info.setRoomId(item.getRoomId());
            list.add(info);
        }
        disturbData.setRoomDisturbList(list);
        return disturbData;
    }

    /**
     * 房屋免打扰信息
     */
    static RoomDisturbData mapper(com.jalnelix.sdk.modelv2.RoomDisturbData data) {
        // Turns the room's call status and disturb status into text. A null data argument throws
        // NullPointerException.
        RoomDisturbData roomDisturbData = new RoomDisturbData();
        roomDisturbData.setCallStatus(String.valueOf(data.getCallStatus()));
        roomDisturbData.setDisturbStatus(String.valueOf(data.getDisturbStatus()));
        return roomDisturbData;
    }

    /**
     * 设置房屋免打扰
     */
    static AllDisturbData mapper(com.jalnelix.sdk.modelv2.AllDisturbData data) {
        // Does the same conversion as the room version above, but for the all-rooms result: both
        // statuses become text through String.valueOf.
        AllDisturbData allDisturbData = new AllDisturbData();
        allDisturbData.setCallStatus(String.valueOf(data.getCallStatus()));
        allDisturbData.setDisturbStatus(String.valueOf(data.getDisturbStatus()));
        return allDisturbData;
    }


    /**
     * 小区列表
     */
    static List<com.jalnelix.sdk.model.SearchDepartment> mapperSearchDepList(List<com.jalnelix.sdk.modelv2.SearchDepartment> data) {
        // sizeOf guards against a null source list, giving no loop passes and an empty result.
        // Each community entry keeps its city, district and province names and its ids as
        // returned.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.SearchDepartment> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.SearchDepartment info = new com.jalnelix.sdk.model.SearchDepartment();
            com.jalnelix.sdk.modelv2.SearchDepartment item = data.get(i);
            info.setCityId(item.getCityId());
            info.setCityName(item.getCityName());
            info.setDepId(item.getDepId());
            info.setDepName(item.getDepName());
            info.setDistrictName(item.getDistrictName());

            /** 是否支持自助认证，0-不支持，1-支持(默认) */
            info.setIsSelfAuth(String.valueOf(item.getIsSelfAuth()));
            info.setProvinceName(item.getProvinceName());
            list.add(info);
        }
        return list;
    }

    /**
     * 新版本获取小区列表
     */
    static List<com.jalnelix.sdk.model.SearchDepartmentNew> mapperSearchDepNewList(List<com.jalnelix.sdk.modelv2.SearchDepartmentNew> data) {
        // Works like mapperSearchDepList, but for the newer community shape. The sq type becomes
        // the dep type text, and a nested SelfAuthInfo is built for each entry.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.SearchDepartmentNew> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.SearchDepartmentNew info = new com.jalnelix.sdk.model.SearchDepartmentNew();
            com.jalnelix.sdk.modelv2.SearchDepartmentNew item = data.get(i);
            info.setCityId(item.getCityId());
            info.setCityName(item.getCityName());
            info.setDepId(item.getDepId());
            info.setDepName(item.getDepName());
            info.setDistrictName(item.getDistrictName());
            info.setProvinceName(item.getProvinceName());
            /** 房源类型,1=普通住宅，2=别墅 */
            info.setDepType(String.valueOf(item.getSqType()));
            info.setDistrictId(item.getDistrictId());
            info.setDistrictName(item.getDistrictName());

            SelfAuthInfo selfAuthInfo = new SelfAuthInfo();
            SelfAuthApplicationInfo selfAuth = item.getSelfAuth();
            // Support is true only when the value equals the string true or the string 1. The
            // comparison is case-sensitive and null-safe, so TRUE, 0 or a null value all give
            // false. A null self-auth object throws NullPointerException on getIsSupport and stops
            // the whole list conversion.
            selfAuthInfo.setSupport("true".equals(selfAuth.getIsSupport()) || "1".equals(selfAuth.getIsSupport()));
            selfAuthInfo.setApplicationsCount(selfAuth.getApplicationsCount());
            info.setSelfAuth(selfAuthInfo);
            list.add(info);
        }
        return list;
    }


    /**
     * 搜索房屋
     */
    static List<com.jalnelix.sdk.model.SearchRoom> mapperSearchRoomList(List<com.jalnelix.sdk.modelv2.SearchRoom> data) {
        // Converts each v2 search room. Building and room ids and names are renamed, the auth type
        // and sq type become text, and a SelfAuthInfo is built with the same true-or-1 rule used
        // for the new community list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.SearchRoom> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.SearchRoom info = new com.jalnelix.sdk.model.SearchRoom();
            com.jalnelix.sdk.modelv2.SearchRoom item = data.get(i);
            info.setAuthType(String.valueOf(item.getAuthType()));
            info.setBuildingId(item.getBuildId());
            info.setBuildingName(item.getBuildName());
            info.setDepId(item.getDepId());
            info.setDepName(item.getDepName());
            info.setDepType(String.valueOf(item.getSqType()));
            info.setRoomNumber(item.getRoomNo());
            info.setRoomNumberId(item.getRoomId());
            info.setUnitId(item.getUnitId());
            info.setUnitName(item.getUnitName());

            SelfAuthInfo selfAuthInfo = new SelfAuthInfo();
            SelfAuthApplicationInfo selfAuth = item.getSelfAuth();
            // As in the community list, a room whose self-auth object is null throws
            // NullPointerException here, so no partial list is returned.
            selfAuthInfo.setSupport("true".equals(selfAuth.getIsSupport()) || "1".equals(selfAuth.getIsSupport()));
            selfAuthInfo.setApplicationsCount(selfAuth.getApplicationsCount());
            info.setSelfAuth(selfAuthInfo);
            list.add(info);
        }
        return list;
    }


    /**
     * 城市列表
     */
    static List<com.jalnelix.sdk.model.CityInfo> mapperCityList(List<com.jalnelix.sdk.modelv2.CityInfo> data) {
        // Copies only the city id and name for each city. A null list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.CityInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.CityInfo info = new com.jalnelix.sdk.model.CityInfo();
            com.jalnelix.sdk.modelv2.CityInfo item = data.get(i);
            info.setCityId(item.getCityId());
            info.setCityName(item.getCityName());
            list.add(info);
        }
        return list;
    }

    /**
     * 查询城市下小区列表
     */
    static List<com.jalnelix.sdk.model.DepartmentInfo> mapperDepartmentList(List<com.jalnelix.sdk.modelv2.DepartmentInfo> data) {
        // Copies the community id and name for each entry and turns the self-auth flag into text.
        // A null list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.DepartmentInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.DepartmentInfo info = new com.jalnelix.sdk.model.DepartmentInfo();
            com.jalnelix.sdk.modelv2.DepartmentInfo item = data.get(i);
            info.setDepId(item.getDepId());
            info.setDepName(item.getDepName());
            /** 是否支持自助认证，0-不支持，1-支持(默认) */
            info.setIsSelfAuth(String.valueOf(item.getIsSelfAuth()));
            list.add(info);
        }
        return list;
    }

    /**
     * 查询小区下楼栋单元列表
     */
    static List<com.jalnelix.sdk.model.BuildingInfo> mapperBuildingList(List<com.jalnelix.sdk.modelv2.BuildingInfo> data) {
        // Each entry pairs a building with a unit. The build id, name and number map to the
        // building fields, and the unit id, name and number and the full name are copied as
        // returned.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.BuildingInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.BuildingInfo info = new com.jalnelix.sdk.model.BuildingInfo();
            com.jalnelix.sdk.modelv2.BuildingInfo item = data.get(i);
            info.setBuildingId(item.getBuildId());
            info.setBuildingName(item.getBuildName());
            info.setBuildingNo(item.getBuildNo());
            info.setFullName(item.getFullName());
            info.setUnitId(item.getUnitId());
            info.setUnitName(item.getUnitName());
            info.setUnitNo(item.getUnitNo());
            list.add(info);
        }
        return list;
    }

    /**
     * 查询小区楼栋单元下房屋列表
     */
    static List<com.jalnelix.sdk.model.RoomInfo> mapperRoomInfoList(List<com.jalnelix.sdk.modelv2.RoomInfo> data) {
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.RoomInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.RoomInfo info = new com.jalnelix.sdk.model.RoomInfo();
            com.jalnelix.sdk.modelv2.RoomInfo item = data.get(i);
            // The source has no open-card value, so every room is marked with the constant text 1.
            // The self-auth room list below instead carries the text of each room's own value.
            info.setIsOpenCard("1");
            info.setRoomNumber(item.getRoomNo());
            info.setRoomNumberId(item.getRoomId());
            list.add(info);
        }
        return list;
    }

    /**
     * 查询住客自助认证可以提交的已维护数据，查询房屋只能是自助认证房屋
     */
    static List<com.jalnelix.sdk.model.RoomInfo> mapperSelfAuthRoomInfoList(List<SelfAuthRoom> data) {
        // Gives the same result type as mapperRoomInfoList, but built from self-auth rooms. A null
        // list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.RoomInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.RoomInfo info = new com.jalnelix.sdk.model.RoomInfo();
            SelfAuthRoom item = data.get(i);
            /** 是否支持开门，true-支持开门，false-不支持开门 */
            info.setIsOpenCard(String.valueOf(item.getIsOpenCard()));
            info.setRoomNumber(item.getRoomNo());
            info.setRoomNumberId(item.getRoomId());
            list.add(info);
        }
        return list;
    }

    /**
     * 获取身份证信息
     */
    static IDCardData mapper(com.jalnelix.sdk.modelv2.IDCardData data) {
        // Copies the ID card fields into the model. idCardNumber, issuedBy and validDate go to
        // snake_case setters, while values such as side and image object key pass through
        // untouched.
        IDCardData idCardData = new IDCardData();
        idCardData.setAddress(data.getAddress());
        idCardData.setBirthday(data.getBirthday());
        idCardData.setGender(data.getGender());
        idCardData.setId_card_number(data.getIdCardNumber());
        idCardData.setImageObjectKey(data.getImageObjectKey());
        idCardData.setIssued_by(data.getIssuedBy());
        idCardData.setName(data.getName());
        idCardData.setRace(data.getRace());
        idCardData.setSide(data.getSide());
        idCardData.setValid_date(data.getValidDate());
        return idCardData;
    }

    /**
     * 查询认证房屋绑定房屋已维护的手机号
     */
    static List<com.jalnelix.sdk.model.MobilePhoneInfo> mapperOwnerPhoneList(List<com.jalnelix.sdk.modelv2.MobilePhoneInfo> data) {
        // Wraps each owner phone number in a new model MobilePhoneInfo. Only the mobile number is
        // carried over, and a null list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.MobilePhoneInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.MobilePhoneInfo info = new com.jalnelix.sdk.model.MobilePhoneInfo();
            com.jalnelix.sdk.modelv2.MobilePhoneInfo item = data.get(i);
            info.setMobile_no(item.getMobileNo());
            list.add(info);
        }
        return list;
    }

    /**
     * 查询业主认证和住客认证申请记录
     */
    static List<com.jalnelix.sdk.model.AuthApplyRecordInfo> mapperAuthApplyRecordList(List<com.jalnelix.sdk.modelv2.AuthApplyRecordInfo> data) {
        // Converts each authorization application record. The end-time fields move from the
        // EndTime getters to the shorter etime setters, the status code becomes text, and the
        // other values are copied as returned.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.AuthApplyRecordInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.AuthApplyRecordInfo info = new com.jalnelix.sdk.model.AuthApplyRecordInfo();
            com.jalnelix.sdk.modelv2.AuthApplyRecordInfo item = data.get(i);
            info.setApp_auth_etime(item.getAppAuthEndTime());
            /** 申请身份，1-业主，2-家庭成员，3-住客，4-租客 */
            info.setApply_identity(item.getApplyIdentity());
            info.setApply_person(item.getApplyPerson());
            info.setApply_time(item.getApplyTime());
            info.setCity_name(item.getCityName());
            info.setDep_name(item.getDepName());
            info.setId_card_auth_etime(item.getIdCardAuthEndTime());
            info.setMobile_no(item.getMobileNo());
            info.setReview_reason(item.getReviewReason());
            info.setRoom_card_auth_etime(item.getRoomCardAuthEndTime());
            info.setRoom_full_name(item.getRoomFullName());
            /** 自助认证状态，SUBMIT表示可提交，MODIFY表示可修改，CANCEL表示可取消，NONE表示不可操作， */
            info.setSelf_help_status(item.getSelfHelpStatus());
            /** 申请状态码，0-已提交申请，1-审核通过，-1-审核不通过 */
            info.setStatus_code(String.valueOf(item.getStatusCode()));
            info.setStatus_info(item.getStatusInfo());
            info.setVerification_code(item.getVerificationCode());
            list.add(info);
        }
        return list;
    }

    /**
     * 获取通呼记录列表
     */
    static List<com.jalnelix.sdk.model.AnswerRecordInfo> mapperAnswerRecordList(List<com.jalnelix.sdk.modelv2.AnswerRecordInfo> data) {
        // Converts each v2 answer record. Build name and room number are renamed to building name
        // and room number, and every other call field keeps its name and value.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.AnswerRecordInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.AnswerRecordInfo info = new com.jalnelix.sdk.model.AnswerRecordInfo();
            com.jalnelix.sdk.modelv2.AnswerRecordInfo item = data.get(i);
            info.setAnswerTime(item.getAnswerTime());
            info.setAnswerType(item.getAnswerType());
            info.setBuildingName(item.getBuildName());
            /** 主被叫，ANSWER表示主叫，CALL被叫 */
            info.setCallerType(item.getCallerType());
            info.setCallMobile(item.getCallMobile());
            info.setCallTime(item.getCallTime());
            info.setCallType(item.getCallType());
            info.setDepName(item.getDepName());
            info.setDoorGuid(item.getDoorGuid());
            info.setDoorName(item.getDoorName());
            info.setMobileNo(item.getMobileNo());
            info.setRoomId(item.getRoomId());
            info.setRoomNumber(item.getRoomNo());
            info.setTransactionId(item.getTransactionId());
            info.setUnitName(item.getUnitName());
            info.setUserName(item.getUserName());
            list.add(info);
        }
        return list;
    }

    /**
     * 获取人脸照片信息
     */
    static UserFaceInfo mapper(com.jalnelix.sdk.modelv2.UserFaceInfo data) {
        // Copies the face profile fields into a new model object. The v2 faceapp settings value is
        // stored through setFaceppSettings, and the paid status passes through without conversion.
        UserFaceInfo info = new UserFaceInfo();
        info.setFaceImgUrl(data.getFaceImgUrl());
        info.setFaceppSettings(data.getFaceappSettings());
        info.setHelpUrl(data.getHelpUrl());
        info.setMobileNo(data.getMobileNo());
        info.setNationCode(data.getNationCode());
        info.setUserName(data.getUserName());
        info.setUserPaidStatus(data.getUserPaidStatus());
        return info;
    }

    /**
     * 获取人脸支持开锁的房屋
     */
    static List<com.jalnelix.sdk.model.FaceSupportRoomInfo> mapperFaceRoomList(List<com.jalnelix.sdk.modelv2.FaceSupportRoomInfo> data) {
        // Converts each room that supports face unlock. The two validity ranges come from
        // differently named v2 fields: the app auth range from appAuthFromTo and the face range
        // from facePaidFromTo. The flags and counts become text.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.FaceSupportRoomInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.FaceSupportRoomInfo info = new com.jalnelix.sdk.model.FaceSupportRoomInfo();
            com.jalnelix.sdk.modelv2.FaceSupportRoomInfo item = data.get(i);
            info.setAppAuthValidity(item.getAppAuthFromTo());
            info.setAuthType(String.valueOf(item.getAuthType()));
            info.setBuildingId(item.getBuildId());
            info.setButtonAction(item.getButtonAction());
            info.setDepId(item.getDepId());
            info.setDepName(item.getDepName());
            /** 是否已经购买人脸开门，1-开启，0-未开启 */
            info.setFaceAuth(String.valueOf(item.getFaceAuth()));
            info.setFaceAuthValidity(item.getFacePaidFromTo());
            /** 免费使用时长，单位是天，没有免费使用期为0 */
            info.setFreeDays(String.valueOf(item.getFreeDays()));
            /** 是否是付费房屋，1-是，0-不是 */
            info.setIsFacePay(String.valueOf(item.getIsFacePay()));
            info.setLocation(item.getLocation());
            /** 每月费用 */
            info.setPricePerMonth(item.getPricePerMonth());
            info.setRoomId(item.getRoomId());
            // Status becomes text like the other flags. The monthly price above, by contrast, is
            // stored as returned, without String.valueOf.
            info.setStatus(String.valueOf(item.getStatus()));
            info.setUnitId(item.getUnitId());
            list.add(info);
        }
        return list;
    }


    /**
     * 查询小区楼栋单元列表
     */
    static List<com.jalnelix.sdk.model.UnitInfo> mapperUnitList(List<com.jalnelix.sdk.modelv2.UnitInfo> data) {
        // Copies the community name, the building name and the unit id, name and number for each
        // unit. A null list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.UnitInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            com.jalnelix.sdk.model.UnitInfo info = new com.jalnelix.sdk.model.UnitInfo();
            com.jalnelix.sdk.modelv2.UnitInfo item = data.get(i);
            info.setDepName(item.getDepName());
            info.setBuildingName(item.getBuildName());
            info.setUnitId(item.getUnitId());
            info.setUnitName(item.getUnitName());
            info.setUnitNo(item.getUnitNo());
            list.add(info);
        }
        return list;
    }

    /**
     * 查询用户已绑定的业主、住客或者业主、住客申请的房屋列表
     */
    static List<com.jalnelix.sdk.model.Room> mapperUserRoomList(List<com.jalnelix.sdk.modelv2.UserRoom> data) {
        // Converts the user's rooms through the UserRoom overload of mapper, chosen by the
        // element's declared type. A null list gives an empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.Room> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(mapper(data.get(i)));
        }
        return list;
    }

    /**
     * Builds a model Room from a user room. Unlike the modelv2 Room overload, it also fills the
     * auth time and the dep type. It does not set building_no or unit_no, so those stay at the
     * model's defaults.
     */
    static com.jalnelix.sdk.model.Room mapper(com.jalnelix.sdk.modelv2.UserRoom data) {
        com.jalnelix.sdk.model.Room room = new com.jalnelix.sdk.model.Room();
        room.setAutu_type(String.valueOf(data.getAuthType()));
        room.setAuth_type(String.valueOf(data.getAuthType()));
        room.setBuilding_id(data.getBuildId());
        room.setBuilding_name(data.getBuildName());
        room.setDep_id(data.getDepId());
        room.setDep_name(data.getDepName());
        // The full room name joins the building name, unit name and room number with no separator;
        // for example, B3, U2 and 501 give B3U2501. String concatenation writes a null part as the
        // word null.
        room.setRoom_full_name(data.getBuildName() + data.getUnitName() + data.getRoomNo());
        room.setRoom_number(data.getRoomNo());
        room.setRoom_number_id(data.getRoomId());
        room.setUnit_id(data.getUnitId());
        room.setUnit_name(data.getUnitName());
        room.setAuthTime(data.getAuthFromTo());
        room.setDep_type(String.valueOf(data.getSqType()));
        return room;
    }

    /**
     * 查询用户已绑定认证房屋列表
     */
    static List<com.jalnelix.sdk.model.Room> mapperOwnerRoomList(List<com.jalnelix.sdk.modelv2.OwnerRoom> data) {
        // Converts each bound room through the OwnerRoom overload of mapper. A null list gives an
        // empty list.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.Room> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(mapper(data.get(i)));
        }
        return list;
    }

    /**
     * Mirrors the UserRoom overload, except that no auth time is set for owner rooms.
     */
    static com.jalnelix.sdk.model.Room mapper(com.jalnelix.sdk.modelv2.OwnerRoom data) {
        com.jalnelix.sdk.model.Room room = new com.jalnelix.sdk.model.Room();
        room.setAutu_type(String.valueOf(data.getAuthType()));
        room.setAuth_type(String.valueOf(data.getAuthType()));
        room.setBuilding_id(data.getBuildId());
        room.setBuilding_name(data.getBuildName());
        room.setDep_id(data.getDepId());
        room.setDep_name(data.getDepName());
        /** 房源类型,1=普通住宅，2=别墅 */
        room.setDep_type(String.valueOf(data.getSqType()));
        // Uses the same join with no separator as for user rooms: building, unit and room number
        // run together, and a null part appears as the word null.
        room.setRoom_full_name(data.getBuildName() + data.getUnitName() + data.getRoomNo());
        room.setRoom_number(data.getRoomNo());
        room.setRoom_number_id(data.getRoomId());
        room.setUnit_id(data.getUnitId());
        room.setUnit_name(data.getUnitName());
        return room;
    }

    /**
     * 判断小区是否支持业主认证、住客认证和家庭认证
     */
    static SelfAuthRoomCheckInfo mapper(AuthRoomCheckInfo data) {
        // Turns each of the four permission and type values into text with String.valueOf, giving
        // strings such as 0 or 1, following the codes noted beside each setter.
        SelfAuthRoomCheckInfo info = new SelfAuthRoomCheckInfo();
        /** 是否支持家庭成员认证，0-不支持，1-支持 */
        info.setAllowFamilyAuthOnly(String.valueOf(data.getAllowFamilyAuthOnly()));
        /** 是否支持境外认证，0-不支持，1-支持 */
        info.setAllowOtherAuth(String.valueOf(data.getAllowOtherAuth()));
        /** 是否支持业主认证，0-不支持，1-支持 */
        info.setAllowOwnerAuth(String.valueOf(data.getAllowOwnerAuth()));
        /** 房源类型，1-普通住宅，2-别墅 */
        info.setDepartmentType(String.valueOf(data.getDepartmentType()));
        return info;
    }

    /**
     * 查询境外认证数据列表
     */
    static List<com.jalnelix.sdk.model.OtherAuthInfo> mapperOtherAuthList(List<com.jalnelix.sdk.modelv2.OtherAuthInfo> data) {
        // Converts each record through the OtherAuthInfo overload of mapper. A null list gives an
        // empty list, and a null element throws NullPointerException.
        int length = sizeOf(data);
        List<com.jalnelix.sdk.model.OtherAuthInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(mapper(data.get(i)));
        }
        return list;
    }

    /**
     * Builds a model OtherAuthInfo and a new nested HouseInfo, whose public fields are assigned
     * directly. A null source house info throws NullPointerException when its first getter is
     * called.
     */
    static com.jalnelix.sdk.model.OtherAuthInfo mapper(com.jalnelix.sdk.modelv2.OtherAuthInfo data) {
        com.jalnelix.sdk.model.OtherAuthInfo info = new com.jalnelix.sdk.model.OtherAuthInfo();
        info.setAppAuthValidity(data.getAppAuthFromTo());
        info.setAuthType(String.valueOf(data.getAuthType()));
        info.setCreatedAt(data.getCreatedAt());
        com.jalnelix.sdk.modelv2.OtherAuthInfo.HouseInfo item = data.getHouseInfo();
        com.jalnelix.sdk.model.OtherAuthInfo.HouseInfo houseInfo = new com.jalnelix.sdk.model.OtherAuthInfo.HouseInfo();
        houseInfo.buildingName = item.getBuildName();
        houseInfo.depName = item.getDepName();
        houseInfo.roomNumber = item.getRoomNo();
        houseInfo.roomNumberId = item.getRoomId();
        houseInfo.unitName = item.getUnitName();
        info.setHouseInfo(houseInfo);
        info.setMobileNo(data.getMobileNo());
        info.setNationCode(data.getNationCode());
        info.setRecordId(data.getRecordId());
        info.setRecordType(data.getRecordType());
        // Status and auth type become text. Mobile number, nation code, record id, record type and
        // user name pass through as returned.
        info.setStatus(String.valueOf(data.getStatus()));
        info.setUserName(data.getUserName());
        return info;
    }


    /**
     * 查询自助认证申请列表
     */
    static List<SelfAuthApplicationRecordInfo> mapperSelfAuthApplicationList(List<com.jalnelix.sdk.modelv2.SelfAuthInfo> data) {
        // Converts each self-auth application through the SelfAuthInfo overload of mapper. A null
        // list gives an empty list.
        int length = sizeOf(data);
        List<SelfAuthApplicationRecordInfo> list = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            list.add(mapper(data.get(i)));
        }
        return list;
    }

    /**
     * Builds the application record with two new nested objects, one for the house and one for the
     * ID card, each filled by assigning its public fields. Both nested sources must be present: a
     * null house info or ID card info throws NullPointerException.
     */
    static SelfAuthApplicationRecordInfo mapper(com.jalnelix.sdk.modelv2.SelfAuthInfo data) {
        SelfAuthApplicationRecordInfo info = new SelfAuthApplicationRecordInfo();
        /** 申请类型，1=业主，2=家庭成员，3=租客（住客),4=境外用户 */
        info.setAuthType(String.valueOf(data.getAuthType()));
        info.setCreatedAt(data.getCreatedAt());
        com.jalnelix.sdk.modelv2.SelfAuthInfo.HouseInfoBean item = data.getHouseInfo();
        SelfAuthApplicationRecordInfo.HouseInfo houseInfo = new SelfAuthApplicationRecordInfo.HouseInfo();
        houseInfo.buildingName = item.getBuildName();
        houseInfo.cityName = item.getCityName();
        houseInfo.depName = item.getDepName();
        /** 房源类型,1=普通住宅，2=别墅 */
        houseInfo.depType = String.valueOf(item.getSqType());
        houseInfo.managerTel = item.getManagerTel();
        houseInfo.roomNumber = item.getRoomNo();
        houseInfo.roomNumberId = item.getRoomId();
        houseInfo.unitName = item.getUnitName();
        info.setHouseInfo(houseInfo);

        // The v2 usaId value becomes the record id of the model record.
        info.setRecordId(data.getUsaId());
        info.setReview(data.getReview());
        info.setStatus(String.valueOf(data.getStatus()));
        com.jalnelix.sdk.modelv2.SelfAuthInfo.IdCardInfoBean idCardInfoBean = data.getIdCardInfo();
        SelfAuthApplicationRecordInfo.IDCardInfo cardInfo = new SelfAuthApplicationRecordInfo.IDCardInfo();
        cardInfo.birthday = idCardInfoBean.getBirthday();
        cardInfo.cardNo = idCardInfoBean.getCardNo();
        /** 身份证性别，0=男，1=女 */
        cardInfo.gender = idCardInfoBean.getGender();
        cardInfo.nation = idCardInfoBean.getNation();
        cardInfo.validity = idCardInfoBean.getValidity();
        info.setIdCardInfo(cardInfo);
        info.setUserName(data.getUserName());
        return info;
    }

    /**
     * 查询境外认证或者家庭成员认证详情
     */
    static OtherAuthDetail mapper(OtherAuthBindDetail data) {
        // Fills the shared OtherAuthDetail from a bound-record detail. The manager number and
        // review have no source here and are set to null. The overload for an application detail
        // does the reverse: it fills those two and leaves the access-time fields null.
        OtherAuthDetail detail = new OtherAuthDetail();
        /** 认证访问时间起始，格式yyyy-MM-dd HH:mm:ss */
        detail.setAppAuthTimeFrom(data.getAppAuthFrom());
        /** 认证访问时间截止，格式yyyy-MM-dd HH:mm:ss */
        detail.setAppAuthTimeTo(data.getAppAuthTo());
        /** 认证访问权限，true-权限期间内，false-权限不在期限内 */
        detail.setAppAuthTimeValid(String.valueOf(data.getAppAuthTimeValid()));
        /** 认证类型，3=住客认证，4=境外认证 */
        detail.setAuthType(String.valueOf(data.getAuthType()));
        detail.setBirthday(data.getBirthday());
        detail.setBuildingName(data.getBuildName());
        // The v2 true name is stored as the card name. The same rename is used in the application
        // overload below.
        detail.setCardName(data.getTrueName());
        detail.setCardNo(data.getCardNo());
        detail.setCityName(data.getCityName());
        /** 认证成功时间，精确到秒 */
        detail.setCreateTime(data.getCreateTime());
        detail.setDepName(data.getDepName());
        /** 认证小区特殊标记，1=普通住宅，2=别墅 */
        detail.setDepType(String.valueOf(data.getSqType()));
        /** 身份证件是中国籍则有值，性别，0=男，1=女 */
        detail.setGender(data.getGender());
        detail.setManagerNumber(null);
        detail.setMobileNo(data.getMobileNo());
        /** 身份证件是中国籍则有值，民族 */
        detail.setNation(data.getNation());
        detail.setNationCode(data.getNationCode());
        detail.setRecordId(data.getRecordId());
        detail.setReview(null);
        detail.setRoomNumber(data.getRoomNo());
        detail.setRoomNumberId(data.getRoomId());
        /** 认证记录状态， -1=未认证，0=已提交待审核，1=审核通过，认证成功，2=审核未通过，认证失败 */
        detail.setStatus(String.valueOf(data.getStatus()));
        detail.setUnitName(data.getUnitName());
        detail.setUserName(data.getUserName());
        /** 身份证件是中国籍则有值，过期时间 */
        detail.setValidity(data.getValidity());
        return detail;
    }

    /**
     * Fills the same OtherAuthDetail type from an application detail, so both detail sources come
     * out in one shape. The three access-time fields have no source in the application detail and
     * are set to null, while the manager number and review come from the data.
     */
    static OtherAuthDetail mapper(OtherAuthApplicationDetail data) {
        OtherAuthDetail detail = new OtherAuthDetail();
        /** 认证访问时间起始，格式yyyy-MM-dd HH:mm:ss */
        detail.setAppAuthTimeFrom(null);
        /** 认证访问时间截止，格式yyyy-MM-dd HH:mm:ss */
        detail.setAppAuthTimeTo(null);
        /** 认证访问权限，true-权限期间内，false-权限不在期限内 */
        detail.setAppAuthTimeValid(null);
        /** 申请类型，2=家庭用户, 4=境外用户, 3=住户用户, 5=住户续租, 6=住户换租 */
        detail.setAuthType(String.valueOf(data.getAuthType()));
        detail.setBirthday(data.getBirthday());
        detail.setBuildingName(data.getBuildName());
        detail.setCardName(data.getTrueName());
        detail.setCardNo(data.getCardNo());
        detail.setCityName(data.getCityName());
        /** 申请成功时间，精确到秒 */
        detail.setCreateTime(data.getCreateTime());
        detail.setDepName(data.getDepName());
        /** 认证小区特殊标记，1=普通住宅，2=别墅 */
        detail.setDepType(String.valueOf(data.getSqType()));
        /** 身份证件是中国籍则有值，性别，0=男，1=女 */
        detail.setGender(data.getGender());
        detail.setManagerNumber(data.getManageNumber());
        detail.setMobileNo(data.getMobileNo());
        /** 身份证件是中国籍则有值，民族 */
        detail.setNation(data.getNation());
        detail.setNationCode(data.getNationCode());
        detail.setRecordId(data.getRecordId());
        detail.setReview(data.getReview());
        detail.setRoomNumber(data.getRoomNo());
        detail.setRoomNumberId(data.getRoomId());
        /** 认证记录状态， -1=未认证，0=已提交待审核，1=审核通过，认证成功，2=审核未通过，认证失败 */
        detail.setStatus(String.valueOf(data.getStatus()));
        detail.setUnitName(data.getUnitName());
        detail.setUserName(data.getUserName());
        /** 身份证件是中国籍则有值，过期时间 */
        detail.setValidity(data.getValidity());
        return detail;
    }

    /**
     * Gives a list's size, counting null as zero, so the loop that follows runs no times and the
     * caller returns an empty list. It is used by many of the list mappers and by the disturb
     * mapper. Taking a raw List lets one helper serve every element type.
     */
    static int sizeOf(List list) {
        return list == null ? 0 : list.size();
    }
}
