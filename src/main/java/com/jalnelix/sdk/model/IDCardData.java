/*
 * Holds the fields read from one side of an identity card. Getters return the stored strings, and
 * every setter returns this, so values can be chained as in new
 * IDCardData().setName(n).setGender(g). toString renders the recognized fields for display or
 * logging.
 */
package com.jalnelix.sdk.model;

/**
 * @ClassName IDCardData
 * @Description 身份证信息
 */
public class IDCardData {
    /**
     * side //来源正/反面
     * issued_by //签发机关
     * valid_date //有效期
     * id_card_number //身份证号
     * race //民族
     * birthday //生日
     * address //地址
     * name //姓名
     * gender //性别
     * imageObjectKey //身份证图片Key
     */
    private String side;
    /**
     * The field names keep their underscores, and the accessors mirror them, for example
     * getId_card_number.
     */
    private String issued_by;
    private String valid_date;
    private String id_card_number;
    private String race;
    private String birthday;
    private String address;
    private String name;
    private String gender;
    private String imageObjectKey;

    /**
     * Lists every field except imageObjectKey, each value wrapped in single quotes. A null field
     * prints literally, so a side of null appears as side='null', and a side of "x" appears as
     * side='x'.
     */
    @Override
    public String toString() {
        return "IDCardData{" +
                "side='" + side + '\'' +
                ", issued_by='" + issued_by + '\'' +
                ", valid_date='" + valid_date + '\'' +
                ", id_card_number='" + id_card_number + '\'' +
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

    public String getId_card_number() {
        return id_card_number;
    }

    public String getImageObjectKey() {
        return imageObjectKey;
    }

    public String getIssued_by() {
        return issued_by;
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

    public String getValid_date() {
        return valid_date;
    }

    /**
     * Returns this instead of void so that calls can be chained. Each setter stores its argument
     * unchanged, null included.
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

    public IDCardData setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
        return this;
    }

    public IDCardData setImageObjectKey(String imageObjectKey) {
        this.imageObjectKey = imageObjectKey;
        return this;
    }

    public IDCardData setIssued_by(String issued_by) {
        this.issued_by = issued_by;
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

    public IDCardData setValid_date(String valid_date) {
        this.valid_date = valid_date;
        return this;
    }
}
