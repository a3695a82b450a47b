/*
 * Uploads local files to object storage and downloads images from it through the OSS Android
 * client, which is built once in the constructor and pulls temporary credentials from
 * OssTokenManager whenever the client asks for them. Downloads either block and decode the body
 * into a Bitmap, or run asynchronously and hand a DownloadResult to the listener directly from the
 * client's completion callback. Upload outcomes are wrapped in a ResultInfo and posted to a
 * main-looper Handler, which then calls RspCallBack on the UI thread. Multi-file uploads run one
 * file at a time: each success starts the next put, and the position is kept in the shared
 * upLoadIndex field.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalnelix.log.DLog;
import com.jalnelix.oss.DownloadImageListener;
import com.jalnelix.oss.DownloadResult;
import com.jalnelix.oss.OssTokenManager;
import com.jalnelix.oss.callback.RspCallBack;
import com.jalnelix.sdk.model2.OssObject;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.ResultInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 使用oss的 sdk 上传和下载文件
 */

class OssService {


    /**
     * Bound to the main looper, so RspCallBack methods run on the UI thread no matter which thread
     * the OSS callback used. Each message carries an Object[] of {callback, ResultInfo}. Code 100
     * goes to onSucc; 1011 goes to onFailure after stateCode is set to 1011. Arrays shorter than
     * two elements are dropped silently.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Object[] params = (Object[]) msg.obj;
                    if (null != params && params.length > 1) {
                        ((RspCallBack) params[0]).onSucc((ResultInfo) params[1]);
                    }
                    break;
                case 1011:
                    params = (Object[]) msg.obj;
                    if (null != params && params.length > 1) {
                        ResultInfo info = (ResultInfo) params[1];
                        info.stateCode = 1011;
                        ((RspCallBack) params[0]).onFailure(info);
                    }
                    break;
            }
        }
    };


    /**
     * One client shared by every request in this class; it is assigned only in the constructor.
     */
    private OSS mOss;

    OssService(Context context) {

        // The client calls this provider when it needs a federation token. It delegates to
        // getSTSStoken, so it returns whatever OssTokenManager holds at that moment, or null when
        // nothing is stored.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                return getSTSStoken();
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        //Access by Http DNS
        conf.setHttpDnsEnable(true);

        // The endpoint is read from OssTokenManager only here, at construction. The bucket, by
        // contrast, comes from each OssObject on every request.
        mOss = new OSSClient(context, OssTokenManager.getInstance().getEndpoint(), credentialProvider, conf);

    }

    /**
     * 异步执行获取数据
     *
     * @param ossObject 要获取的文件 以及 其他信息
     * @param completed 回调函数
     */
    private OSSAsyncTask asyncGetImage(final OssObject ossObject, OSSCompletedCallback<GetObjectRequest, GetObjectResult> completed) {
        // check
        if (ossObject == null) {
            // A null object only logs and returns null; completed is never invoked. The public
            // downloadImg overloads check for null before calling, so this branch is not reached
            // from them.
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        Log.d("GetImage", "Start");
        GetObjectRequest getObject = generateObjectRequest(ossObject);
        // 异步获取
        return mOss.asyncGetObject(getObject, completed);
    }


    /**
     * Targets bucket and objectKey from the OssObject. An x-oss-process instruction parsed from
     * the object name is attached only when one was present.
     */
    private GetObjectRequest generateObjectRequest(final OssObject ossObject) {
        GetObjectRequest getObject = new GetObjectRequest(ossObject.bucket, ossObject.objectKey);
        if (null != ossObject.ossProcess) {
            getObject.setxOssProcess(ossObject.ossProcess);
        }
        return getObject;
    }

    private OSSAsyncTask asyncGetImage(final OssObject ossObject, int width, int height, OSSCompletedCallback<GetObjectRequest, GetObjectResult> completed) {
        // check
        if (ossObject == null) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        Log.d("GetImage", "Start");
        GetObjectRequest getObject = generateObjectRequest(ossObject);
        // Replaces any process instruction taken from the object name. For example, width 200 and
        // height 100 give "image/resize,m_lfit,w_200,h_100", which is sent as the request's
        // x-oss-process.
        String url = "image/resize,m_lfit,w_" + width + ",h_" + height;
        Log.d("GetImage", "oss image : " + url);
        getObject.setxOssProcess(url);
        // 异步获取
        return mOss.asyncGetObject(getObject, completed);
    }

    /**
     * Blocks the calling thread until the get completes. Client-side and service-side exceptions
     * are both printed and turned into a null result, so the caller cannot tell them apart. This
     * method does not check ossObject for null.
     */
    private GetObjectResult getImage(final OssObject ossObject) {

        GetObjectRequest getObject = generateObjectRequest(ossObject);
        GetObjectResult getResult;
        try {
            getResult = mOss.getObject(getObject);
        } catch (ClientException e) {
            e.printStackTrace();
            getResult = null;
        } catch (ServiceException e) {
            e.printStackTrace();
            getResult = null;
        }
        return getResult;
    }

    /**
     * 异步上传文件
     *
     * @param ossObject           上传的文件 以及 其他信息
     * @param localFile           本地文件路径
     * @param completed           回调函数绑定
     * @param progressListener    进度监听处理
     */
    private OSSAsyncTask asyncPutImage(OssObject ossObject, String localFile,
                                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed, OSSProgressCallback<PutObjectRequest> progressListener) {
        // check
        if (ossObject == null) {
            // With a null object, null is returned and completed is never called, so an uploadFile
            // caller receives neither onSucc nor onFailure.
            Log.w("AsyncPutImage", "ObjectNull");
            return null;
        }

        // Reports a failure through the completion callback and returns null when the file is
        // missing.
        if (!new File(localFile).exists()) {
            // The failure carries a ClientException whose message includes the path, and the
            // request argument is null. The callbacks in this class do not read the request.
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            if (null != completed) {
                completed.onFailure(null, new ClientException("FileNotExist: " + localFile), null);
            }
            return null;
        }

        // The put reads straight from the local path. progressListener is optional; both callers
        // in this class pass null.
        PutObjectRequest put = new PutObjectRequest(ossObject.bucket, ossObject.objectKey, localFile);
        // 绑定进度监听
        if (null != progressListener) {
            put.setProgressCallback(progressListener);
        }
        // 异步调用

        return mOss.asyncPutObject(put, completed);
    }

    /**
     * 同步下载图片
     *
     */
    public Bitmap downloadImg(OssObject ossObject) {

        // Any request failure gives null here. Otherwise the whole body is buffered in memory
        // before decoding.
        GetObjectResult result = getImage(ossObject);
        if (result == null) {
            return null;
        }

        InputStream inputStream = result.getObjectContent();
        long length = result.getContentLength();

        //解析文件流
        Bitmap bt = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        int sum = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
                sum += len;
            }
            // Decoding happens only if the bytes read equal the reported content length. For
            // example, a 5000-byte body with length 5000 decodes, but a stream that ends after
            // 4096 bytes leaves bt null. BitmapFactory also returns null for bytes it cannot
            // decode.
            if (length == sum) {
                byte[] data = baos.toByteArray();
                bt = BitmapFactory.decodeByteArray(data, 0, sum);
            }
        } catch (IOException e) {
            // A read error likewise leaves bt null; the exception is only printed.
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bt;
    }

    public void downloadImg(OssObject ossObject, final DownloadImageListener downloadImageListener) {

        // If either argument is null, only a log line is written and no listener method is called.
        if(ossObject != null && downloadImageListener != null) {
            asyncGetImage(ossObject,
                    new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                        @Override
                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                            // Runs inside the client's completion callback with no Handler hop,
                            // unlike uploads, so the listener is not moved to the main thread
                            // here.
                            InputStream inputStream = result.getObjectContent();
                            long length = result.getContentLength();

                            //解析文件流
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            int sum = 0;
                            try {
                                while ((len = inputStream.read(buffer)) != -1) {
                                    baos.write(buffer, 0, len);
                                    sum += len;
                                }
                                // When the length check fails, onError is called.
                                if (length == sum) {
                                    byte[] data = baos.toByteArray();
                                    Bitmap bt = BitmapFactory.decodeByteArray(data, 0, sum);
                                    // onCompleted with code "00" is sent whenever the lengths
                                    // match. Its bitmap is null when BitmapFactory cannot decode
                                    // the bytes.
                                    downloadImageListener.onCompleted(new DownloadResult("00", "下载成功", bt));
                                } else {
                                    // Every failure path (length mismatch, read error, close error
                                    // and request failure) reports code "1010" with a null bitmap.
                                    downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                            } finally {
                                try {
                                    baos.flush();
                                    baos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                                }
                            }
                        }

                        @Override
                        public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                        }

                    });
        }else{
            DLog.e("Download error!  objName or downloadImageListener is null. ");
        }
    }

    /**
     * 按指定尺寸异步下载图片
     *
     * @param ossObject             要下载的文件
     * @param width                 缩放后的最大宽度
     * @param height                缩放后的最大高度
     * @param downloadImageListener 下载结果回调
     */
    public void downloadImg(OssObject ossObject, int width, int height, final DownloadImageListener downloadImageListener) {

        if(ossObject != null && downloadImageListener != null) {
            // Same buffering, length check and result codes as the two-argument overload. The
            // difference is that asyncGetImage adds the resize instruction built from width and
            // height.
            asyncGetImage(ossObject, width, height,
                    new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                        @Override
                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                            InputStream inputStream = result.getObjectContent();
                            long length = result.getContentLength();

                            //解析文件流
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            int sum = 0;
                            try {
                                while ((len = inputStream.read(buffer)) != -1) {
                                    baos.write(buffer, 0, len);
                                    sum += len;
                                }
                                if (length == sum) {
                                    byte[] data = baos.toByteArray();
                                    Bitmap bt = BitmapFactory.decodeByteArray(data, 0, sum);
                                    downloadImageListener.onCompleted(new DownloadResult("00", "下载成功", bt));
                                } else {
                                    downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                            } finally {
                                try {
                                    baos.flush();
                                    baos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                                }
                            }
                        }

                        @Override
                        public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            downloadImageListener.onError(new DownloadResult("1010", "下载失败", null));
                        }

                    });

        }else{
            DLog.e("Download error!  objName or downloadImageListener is null. ");
        }
    }

    /**
     * 上传单个文件
     */
    public void uploadFile(OssObject ossObject, String localFile, RspCallBack callback) {
        // Success and failure both go through the main-thread handler. A missing local file
        // arrives as onFailure, with the ClientException text as the body.
        asyncPutImage(ossObject, localFile,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        notifySucc(callback, result);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        notifyFail(callback, clientException, serviceException);
                    }

                }, null);
    }


    /**
     * 批量上传时当前上传的文件下标
     */
    private int upLoadIndex;

    /**
     * Resets the shared index to 0 and starts the chain. The count comes from localFiles, so
     * ossObjectList needs at least that many entries. An empty list throws
     * IndexOutOfBoundsException from get(0) before anything is uploaded.
     */
    public void uploadMutilFile(List<OssObject> ossObjectList, List<String> localFiles, RspCallBack callback) {
        upLoadIndex = 0;
        uploadItemFile(ossObjectList, callback, localFiles.size(), localFiles);
    }

    private void uploadItemFile(final List<OssObject> ossObjectList, final RspCallBack callback, final int length, final List<String> localFiles) {
        // 逐个上传，上一个成功后再上传下一个
        asyncPutImage(ossObjectList.get(upLoadIndex), localFiles.get(upLoadIndex),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // With three files, the successes at index 0 and 1 launch files 1 and 2.
                        // The third success makes upLoadIndex 3, equal to length, and the callback
                        // is notified once with only the last PutObjectResult.
                        upLoadIndex++;

                        if (upLoadIndex < length) {
                            uploadItemFile(ossObjectList, callback, length, localFiles);
                        } else {
                            notifySucc(callback, result);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A failure ends the chain. Files already uploaded stay uploaded, later
                        // ones are never attempted, and the failure does not say which index
                        // failed.
                        notifyFail(callback, clientException, serviceException);
                    }

                }, null);
    }

    private void notifySucc(RspCallBack callback, PutObjectResult result) {
        // obtainMessage takes a Message from the pool already targeted at handler, so sendToTarget
        // posts it to the main looper with code 100.
        Message msg = handler.obtainMessage(100);
        ResultInfo info1 = new ResultInfo();
        info1.body = result;
        msg.obj = new Object[]{callback, info1};
        msg.sendToTarget();
    }

    /**
     * Failure 调用回调
     */
    private void notifyFail(RspCallBack callback, ClientException clientException, ServiceException serviceException) {
        // The body is the exception text. The client exception wins when both are present; if
        // neither is present, a fixed unknown-error string is used. stateCode is not set here; the
        // handler sets it to 1011.
        Message msg = handler.obtainMessage(1011);
        ResultInfo info = new ResultInfo();
        Log.e("OssServiceInstance", "notifyFail.");
        if (clientException != null) {
            Log.e("OssServiceInstance", clientException.toString());
            info.body = clientException.toString();
        } else if (serviceException != null) {
            Log.e("OssServiceInstance", serviceException.toString());
            info.body = serviceException.toString();
        } else {
            info.body = "未知错误";
        }
        msg.obj = new Object[]{callback, info};
        msg.sendToTarget();
    }

    /**
     * 获取sts的临时授权登录用户信息
     */
    private synchronized OSSFederationToken getSTSStoken() {

        // Synchronized on this service, so concurrent credential requests read OssTokenManager one
        // at a time. Without stored credentials this returns null. The expiration is passed on as
        // the string held in the token data.
        OssTokenData data =  OssTokenManager.getInstance().getOssTokenData();
        if (data != null && data.getCredentials() != null) {
            String accessKeySecret = data.getCredentials().getAccessKeySecret();
            String accessKeyId = data.getCredentials().getAccessKeyId();
            String token = data.getCredentials().getSecurityToken();
            String expiration = data.getCredentials().getExpiration();
            return new OSSFederationToken(accessKeyId, accessKeySecret, token, expiration);
        }
        return null;
    }


}
