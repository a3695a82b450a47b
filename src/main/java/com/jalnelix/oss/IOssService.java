/*
 * Contract for moving files to and from object storage: single and batch uploads report through
 * RspCallBack, while image downloads come in listener forms, one of them sized, and a form that
 * returns the Bitmap directly.
 */
package com.jalnelix.oss;

import android.graphics.Bitmap;

import com.jalnelix.oss.callback.RspCallBack;

import java.util.List;

public interface IOssService {
    /**
     * @param objectName 保存到私有云的路径
     */
    void uploadFile(String localPath, String objectName, RspCallBack callBack);

    /**
     * 批量上传文件
     */
    void uploadMutilFile(List<String> localPaths, List<String> objectNames, RspCallBack callBack);

    /**
     * 下载图片
     */
    void downloadImg(String objectName, int width, int height, DownloadImageListener listener);

    void downloadImg(String objectName, DownloadImageListener listener);

    Bitmap downloadImg(String objectName);
}
