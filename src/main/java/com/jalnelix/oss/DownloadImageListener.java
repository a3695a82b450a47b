/*
 * Callbacks that receive a DownloadResult when an image download succeeds or fails.
 */
package com.jalnelix.oss;

public interface DownloadImageListener {
    void onCompleted(DownloadResult result);
    void onError(DownloadResult result);
}
