/*
 * Bundles a user's name, phone number with its area code, the stored face image path, face
 * settings for the app side (a FaceSettings from the model package), a help URL and a paid-status
 * string. Every field is plain, with a getter and setter and no checks.
 */
package com.jalnelix.sdk.modelv2;

import com.jalnelix.sdk.model.FaceSettings;
import com.google.gson.annotations.SerializedName;

public class UserFaceInfo {
    private String userName;                   //用户名
    private String nationCode;                 //用户电话号码对应的区号
    private String mobileNo;                   //用户电话号码
    /**
     * The JSON key is the lower-case "faceimgUrl", while the field and its accessors use
     * faceImgUrl, so this annotation is what lets Gson fill the field; without it the field stays
     * null.
     */
    @SerializedName("faceimgUrl")
    private String faceImgUrl;                 //存入服务器中人脸的图片路径
    /**
     * faceappSettings has no annotation, so its JSON key must match the field name exactly.
     */
    private FaceSettings faceappSettings;      //App端相关人脸配置
    private String helpUrl;
    /**
     * userPaidStatus is kept as a String, not a boolean or number, so callers compare its text.
     */
    private String userPaidStatus;

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public FaceSettings getFaceappSettings() {
        return faceappSettings;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPaidStatus() {
        return userPaidStatus;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public void setFaceappSettings(FaceSettings faceappSettings) {
        this.faceappSettings = faceappSettings;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPaidStatus(String userPaidStatus) {
        this.userPaidStatus = userPaidStatus;
    }
}
