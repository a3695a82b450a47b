/*
 * Holds the outcome of one password request: the password and its id, apply and expiry times, and
 * a status with a message, all as strings. Unlike PasswordOpenDetailData, it has no per-door list
 * but adds passwordId, status and message.
 */
package com.jalnelix.sdk.model;

public class PasswordOpenInfo {
    private String applyTime;
    private String expiredAt;
    private String message;
    private String password;
    private String passwordId;
    /**
     * Stays a string, and no code here maps it to success or failure.
     */
    private String status;

    public String getApplyTime() {
        return applyTime;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordId() {
        return passwordId;
    }

    public String getStatus() {
        return status;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordId(String passwordId) {
        this.passwordId = passwordId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
