/*
 * Addresses one stored object by key, bucket and endpoint, with an extra ossProcess string.
 */
package com.jalnelix.sdk.model2;

public class OssObject {

    public String objectKey;
    public String bucket;
    public String endpoint;
    public String ossProcess;

    public OssObject() {
    }


    /**
     * Fills only objectKey and bucket; endpoint and ossProcess stay null.
     */
    public OssObject(String path, String bucketName) {
        this.objectKey = path;
        this.bucket = bucketName;
    }
}
