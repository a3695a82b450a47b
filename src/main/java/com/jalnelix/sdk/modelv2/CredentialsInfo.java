package com.jalnelix.sdk.modelv2;

/**
 * OSS 签名凭证 of OssTokenData. Field names are the JSON keys (camel case, unlike the
 * capitalised keys of model.CredentialsInfo).
 */
public class CredentialsInfo {

    /**
     * Each name must match its JSON key exactly; note endPoint with a capital P.
     */
    private String securityToken;
    private String accessKeySecret;
    private String accessKeyId;
    /**
     * UTC ISO-8601 text; OssTokenManager parses it.
     */
    private String expiration;
    /**
     * Public: OssTokenManager reads the field directly.
     */
    public String bucketName;
    private String endPoint;

    public String getSecurityToken() {
        return securityToken;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    /**
     * Returned as received; parsing it and handling the zone are left to OssTokenManager.
     */
    public String getExpiration() {
        return expiration;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
