/*
 * Maps string object names onto OssService calls for IOssService. Each method parses the name into
 * an OssObject holding bucket, endpoint, key and an optional processing instruction, then forwards
 * it to the single OssService owned by a process-wide singleton. init must run before getInstance,
 * which otherwise throws. reset drops the singleton, so the next init builds a new service and OSS
 * client.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnelix.log.DLog;
import com.jalnelix.oss.DownloadImageListener;
import com.jalnelix.oss.IOssService;
import com.jalnelix.oss.OssTokenManager;
import com.jalnelix.oss.callback.RspCallBack;
import com.jalnelix.sdk.model2.OssObject;

import java.util.ArrayList;
import java.util.List;

class OssServiceInstance implements IOssService {

    private static OssServiceInstance instance;

    private OssService mOssService;

    private OssServiceInstance(Context context) {
        mOssService = new OssService(context);
    }

    public static OssServiceInstance getInstance() {
        if (instance == null) {
            throw new RuntimeException(" OssServiceInstance is not initialization!");
        }
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls create one instance. Later calls keep the existing
     * instance and ignore the context they pass.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new OssServiceInstance(context);
        }
    }

    /**
     * After this, getInstance throws until init runs again.
     */
    public static void reset() {
        instance = null;
        DLog.e("oss token clear.");
    }


    /**
     * 上传文件
     *
     * @param objName
     * @param localFile
     * @param callback
     */
    @Override
    public void uploadFile(String objName, String localFile, RspCallBack callback){
        OssObject ossObject = parseObjectName(objName);
        mOssService.uploadFile(ossObject, localFile, callback);
    }


    /**
     * 上传多个文件
     *
     * @param objNames
     * @param localFiles
     * @param callback
     */
    @Override
    public void uploadMutilFile(List<String> objNames, List<String> localFiles, RspCallBack callback){
        // Names are parsed in order, so the i-th object pairs with the i-th entry of localFiles in
        // OssService.
        List<OssObject> ossObjs = new ArrayList<>(objNames.size());
        for(int i=0; i<objNames.size(); i++){
            ossObjs.add(parseObjectName(objNames.get(i)));
        }
        mOssService.uploadMutilFile(ossObjs, localFiles, callback);
    }


    /**
     * 下载文件
     *
     * @param objName
     * @return
     */
    @Override
    public Bitmap downloadImg(String objName){
        OssObject ossObject = parseObjectName(objName);
        return mOssService.downloadImg(ossObject);
    }

    /**
     * 异步下载文件
     *
     * @param objName
     * @param listener
     */
    @Override
    public void downloadImg(String objName, DownloadImageListener listener){
        OssObject ossObject = parseObjectName(objName);
        mOssService.downloadImg(ossObject, listener);
    }

    @Override
    public void downloadImg(String objName, int width, int height, DownloadImageListener downloadImageListener){
        OssObject ossObject = parseObjectName(objName);
        mOssService.downloadImg(ossObject, width, height, downloadImageListener);
    }



    /**
     * For http(s) URLs, the bucket is the first host label and the endpoint is the rest. For
     * example, host "bkt.region.host" with path "/dir/a.jpg" gives bucket "bkt", endpoint
     * "region.host" and key "dir/a.jpg", plus any x-oss-process query value. That case returns
     * early. Every other case, including a null name, ends with bucket and endpoint taken from
     * OssTokenManager.
     */
    private static OssObject parseObjectName(String objName){
        OssObject object = new OssObject();

        if(objName == null){
        } else if(objName.startsWith("http://") || objName.startsWith("https://")){
            Uri uri = Uri.parse(objName);
            String domain = uri.getHost();
            String objectKey = uri.getPath();
            String process = null;
            if(!TextUtils.isEmpty(domain)) {
                int idx = domain.indexOf(".");
                // idx > 0 rejects hosts with no dot and hosts that start with a dot; those fall
                // back to the token manager's bucket.
                if (idx > 0) {
                    String bucket = domain.substring(0, idx);
                    String endpoint = domain.substring(idx + 1);
                    if (!TextUtils.isEmpty(bucket)) {
                        try {
                            if (!TextUtils.isEmpty(objectKey)) objectKey = cleanFirstChar(objectKey, '/');
                            process = uri.getQueryParameter("x-oss-process");
                            if (!TextUtils.isEmpty(endpoint)) endpoint = cleanFirstChar(endpoint, '.');

                            object.bucket = bucket;
                            object.endpoint = endpoint;
                            object.objectKey = objectKey;
                            object.ossProcess = process;
                            return object;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            //http 协议但是域名解析不正确
            if(!TextUtils.isEmpty(objectKey)) objectKey = cleanFirstChar(objectKey, '/');
            object.objectKey = objectKey;
        }else{
            try {
                Uri uri = Uri.parse(objName);
                String path = uri.getPath();
                // For a plain name with an empty parsed path, the whole string is used with its
                // leading slashes removed. Otherwise the path is the key and the query supplies
                // x-oss-process. For example, "dir/a.jpg?x-oss-process=p" gives key "dir/a.jpg"
                // and process "p".
                if (TextUtils.isEmpty(path)) {
                    String objectKey = cleanFirstChar(objName, '/');
                    object.objectKey = objectKey;
                }else{
                    object.ossProcess = uri.getQueryParameter("x-oss-process");
                    String objectKey = cleanFirstChar(path, '/');
                    object.objectKey = objectKey;
                }

            }catch(Exception e){
                String objectKey = cleanFirstChar(objName, '/');
                object.objectKey = objectKey;
            }
        }
        object.bucket = OssTokenManager.getInstance().getBucketName();
        object.endpoint = OssTokenManager.getInstance().getEndpoint();

        return object;
    }

    /**
     * idx is pre-incremented, so it stops at the first character that differs from replaceChar.
     * For example, "//a/b" stops at idx 2 and returns "a/b". A string made only of replaceChar,
     * such as "///", ends with idx equal to its length and comes back unchanged. Null and empty
     * input is returned as given.
     */
    private static String cleanFirstChar(String inStr, char replaceChar){
        if(inStr != null && !inStr.isEmpty()) {
            int idx = -1;
            // 跳过开头所有的 replaceChar
            while (inStr.length() > ++idx && inStr.charAt(idx) == replaceChar) ;

            if (idx > -1 && idx < inStr.length()) {
                inStr = inStr.substring(idx);
            }
        }
        return inStr;
    }

}
