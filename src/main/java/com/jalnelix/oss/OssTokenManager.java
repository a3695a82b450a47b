/*
 * Keeps the most recently saved OSS token as process-wide state and derives storage settings from
 * it. Callers save a token with saveOssToken, then read bucket, endpoint, catalog and folder
 * paths, each falling back to a fixed default when the token or the needed field is absent.
 * isOssTokenValid requires complete credentials that expire more than five minutes from now, and
 * clearOssToken drops the token.
 */
package com.jalnelix.oss;

import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.TokenManager;
import com.jalnelix.sdk.modelv2.OssTokenData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class OssTokenManager {
    private static final String DEF_OSS_ENDPOINT = "oss-cn-shenzhen.aliyuncs.com";
    private static final String DEF_OSS_BUCKET = "doordustorage";

    private OssTokenData mOssTokenData;

    private static volatile OssTokenManager sOssTokenManager;

    private OssTokenManager(){}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and
     * volatile lets other threads see the fully built object.
     */
    public static OssTokenManager getInstance() {
        if (sOssTokenManager == null) {
            synchronized (TokenManager.class) {
                if (sOssTokenManager == null) {
                    sOssTokenManager = new OssTokenManager();
                }
            }
        }
        return sOssTokenManager;
    }

    /**
     * Replaces the whole token at once; passing null has the same effect as clearOssToken.
     */
    public  synchronized void saveOssToken(OssTokenData ossToken){
        mOssTokenData = ossToken;
    }

    /**
     * The folder getters build their default paths on top of this value, so with no token the face
     * folder becomes "appsdk/face_images/".
     */
    public String getOssCatalogApp(){
        if((mOssTokenData != null) && (mOssTokenData.getOssCatalog() != null)) {
            return mOssTokenData.getOssCatalog();
        }

        return "appsdk";
    }

    public String getFaceFolder(){
        if ((mOssTokenData != null) && (mOssTokenData.getRemoteDirectory()!=null)
            && (mOssTokenData.getRemoteDirectory().getFaceImages() != null)) {
            // A token-supplied folder is normalised to end with a slash, e.g. "faces" becomes
            // "faces/"; the contact and ID card getters below follow the same pattern.
            return getFilePath(mOssTokenData.getRemoteDirectory().getFaceImages());
        }

        return getOssCatalogApp()+"/"+"face_images"+"/";
    }

    public String getContactManagementFolder(){
        if ((mOssTokenData != null) && (mOssTokenData.getRemoteDirectory()!=null)
                && (mOssTokenData.getRemoteDirectory().getContactManagement() != null)) {
            return getFilePath(mOssTokenData.getRemoteDirectory().getContactManagement());
        }

        return getOssCatalogApp()+"/"+"contact_management"+"/";
    }

    public String getIdCardsFolder(){
        if ((mOssTokenData != null) && (mOssTokenData.getRemoteDirectory()!=null)
            && (mOssTokenData.getRemoteDirectory().getIdCards() != null)) {
            return getFilePath(mOssTokenData.getRemoteDirectory().getIdCards());
        }

        return getOssCatalogApp()+"/"+"id_cards"+"/";
    }

    /**
     * Appends a slash only when missing, so "a/b" and "a/b/" both give "a/b/"; filePath must be
     * non-null, and the callers above check for null first.
     */
    public  String getFilePath(String filePath){
        if(!filePath.endsWith("/")){
            filePath = filePath+"/";
        }

        return filePath;
    }

    public String getBucketName(){
        if ((mOssTokenData == null)) {
            return DEF_OSS_BUCKET;
        }

        // Like getEndpoint, this checks getCredentials() for null before dereferencing
        // it.
        if (mOssTokenData.getCredentials() == null) {
            return DEF_OSS_BUCKET;
        }
        // An empty bucket name also falls back to the default, whereas getEndpoint returns an
        // empty endpoint as given.
        String name = mOssTokenData.getCredentials().bucketName;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        return DEF_OSS_BUCKET;
    }

    public String getEndpoint(){
        if ((mOssTokenData != null) && (mOssTokenData.getCredentials() != null)
                && (mOssTokenData.getCredentials().getEndPoint() != null)) {
            return mOssTokenData.getCredentials().getEndPoint();
        }
        return DEF_OSS_ENDPOINT;
    }

    public boolean isOssTokenValid(){
        if (mOssTokenData == null){
            DLog.d("isOssTokenValid mOssTokenData == null");
            return false;
        }

        if (mOssTokenData.getCredentials() == null) {
            return false;
        }
        String accesskeysecret = mOssTokenData.getCredentials().getAccessKeySecret();
        String accesskeyid = mOssTokenData.getCredentials().getAccessKeyId();
        String expiration = mOssTokenData.getCredentials().getExpiration();
        if(TextUtils.isEmpty(accesskeysecret)
            || TextUtils.isEmpty(accesskeyid)
            || TextUtils.isEmpty(expiration)){
            return false;
        }

        Calendar tokenCalendar = Calendar.getInstance();
        // Expiration must match this layout and is read as GMT; text that fails to parse makes the
        // token invalid.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date tokenDate = new Date();
        try {
            tokenDate = sdf.parse(expiration);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        tokenCalendar.setTime(tokenDate);

        Calendar currentCalendar = Calendar.getInstance();
        int currentMinute = currentCalendar.get(Calendar.MINUTE) ;
        //提前5分钟
        currentCalendar.set(Calendar.MINUTE,currentMinute+5) ;
        // True only if expiry is strictly later than now plus five minutes, so a token with five
        // minutes or less left counts as invalid.
        boolean result = tokenCalendar.after(currentCalendar);
        DLog.d("isOssTokenValid "+result);
        return result;
    }

    /**
     * After this, isOssTokenValid returns false and the getters return their defaults until a new
     * token is saved.
     */
    public void clearOssToken(){
        mOssTokenData = null;
    }

    public OssTokenData getOssTokenData(){
        return mOssTokenData;
    }
}
