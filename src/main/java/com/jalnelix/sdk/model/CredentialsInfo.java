/*
 * Bundles a set of access credentials with a bucket name and endpoint, all as strings behind plain
 * getters and setters.
 */
package com.jalnelix.sdk.model;

/**
 * @ClassName CredentialsInfo
 * @Description 签名凭证
 */
public class CredentialsInfo {

    /**
     * The field names keep their leading capitals, while the accessors use conventional bean names
     * such as getAccessKeyId. Anything that maps by field name sees the capitalized spelling.
     */
    private String SecurityToken;
    private String AccessKeySecret;
    private String AccessKeyId;
    /**
     * Kept as text. Nothing in this class compares it against the current time or parses it.
     */
    private String Expiration;
    private String BucketName;
    private String EndPoint;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String BucketName) {
        this.BucketName = BucketName;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String EndPoint) {
        this.EndPoint = EndPoint;
    }
}
