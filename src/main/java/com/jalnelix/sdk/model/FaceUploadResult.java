/*
 * Holds the pricing and trial details returned after a face upload as five independent strings
 * with plain getters and setters.
 */
package com.jalnelix.sdk.model;

public class FaceUploadResult {
    /**
     * freeDays and presentDays are separate fields. No code derives one from the other.
     */
    private String freeDays;//到期时间
    private String pricePerMonth;//每月价格
    private String isFacePay;//是否支持付费
    /**
     * hasTrial is text, and no helper turns it into a boolean. Callers must decide which strings
     * mean yes.
     */
    private String hasTrial;//是否被试用
    private String presentDays; //赠送天数

    public String getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    public String getIsFacePay() {
        return isFacePay;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
    }

    public String getHasTrial() {
        return hasTrial;
    }

    public void setHasTrial(String hasTrial) {
        this.hasTrial = hasTrial;
    }

    public String getPresentDays() {
        return presentDays;
    }

    public void setPresentDays(String presentDays) {
        this.presentDays = presentDays;
    }
}
