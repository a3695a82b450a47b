/*
 * Holds six folder-name strings, each preset with a default that ends in a slash, with a getter
 * and setter for each.
 */
package com.jalnelix.sdk.modelv2;

public class RemoteDirector {
    /**
     * The fields are public as well as having setters, so code can change a value directly; either
     * way the new value is stored as given, with no check that it still ends in a slash.
     */
    public String apkPackages = "apk_packages/";
    public String contactManagement = "contact_management/";
    public String headPortrait = "head_portrait/";
    public String idCards = "id_cards/";
    public String visitorImages = "visitor_images/";
    public String faceImages = "face_images/";

    /**
     * Getters return the current field value, so they reflect any direct field write.
     */
    public String getApkPackages() {
        return apkPackages;
    }

    public String getContactManagement() {
        return contactManagement;
    }

    public String getFaceImages() {
        return faceImages;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIdCards() {
        return idCards;
    }

    public String getVisitorImages() {
        return visitorImages;
    }

    public void setApkPackages(String apkPackages) {
        this.apkPackages = apkPackages;
    }

    public void setContactManagement(String contactManagement) {
        this.contactManagement = contactManagement;
    }

    public void setFaceImages(String faceImages) {
        this.faceImages = faceImages;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIdCards(String idCards) {
        this.idCards = idCards;
    }

    public void setVisitorImages(String visitorImages) {
        this.visitorImages = visitorImages;
    }
}
