/*
 * Holds one identity card record as plain strings, which Gson fills from JSON or callers fill
 * through chained setters, and which getters read back. Three fields take snake_case JSON keys
 * through @SerializedName, while the rest go by their Java names. Every setter returns the same
 * instance, and toString renders every field except imageObjectKey.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

public class IDCardData {

    private String address;
    private String birthday;
    private String gender;
    /**
     * Gson maps this field to the key id_card_number, so renaming the Java field keeps the JSON
     * key, while editing the annotation changes which key is matched.
     */
    @SerializedName("id_card_number")
    private String idCardNumber;
    /**
     * This is the only field that toString leaves out of its output.
     */
    private String imageObjectKey;
    @SerializedName("issued_by")
    private String issuedBy;
    private String name;
    private String race;
    private String side;
    @SerializedName("valid_date")
    private String validDate;


    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration order, labelled with the
        // JSON key names; a null field prints as side='null'.
        return "IDCardData{" +
                "side='" + side + '\'' +
                ", issued_by='" + issuedBy + '\'' +
                ", valid_date='" + validDate + '\'' +
                ", id_card_number='" + idCardNumber + '\'' +
                ", race='" + race + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }


    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getName() {
        return name;
    }

    public String getRace() {
        return race;
    }

    public String getSide() {
        return side;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * Returns this, like every setter here, so new IDCardData().setName(n).setSide(s) builds a
     * record in one expression.
     */
    public IDCardData setAddress(String address) {
        this.address = address;
        return this;
    }

    public IDCardData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public IDCardData setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public IDCardData setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        return this;
    }

    public IDCardData setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
        return this;
    }

    public IDCardData setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
        return this;
    }

    public IDCardData setName(String name) {
        this.name = name;
        return this;
    }

    public IDCardData setRace(String race) {
        this.race = race;
        return this;
    }

    public IDCardData setSide(String side) {
        this.side = side;
        return this;
    }

    public IDCardData setValidDate(String validDate) {
        this.validDate = validDate;
        return this;
    }
}
