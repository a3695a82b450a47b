package com.nordaro.doordusdk.xpush.config;

//请求注销的状态，
public enum RequstLogoutStatus {
    /**
     * Starts as none; only these three states exist.
     */
    none,//默认状态
    requesting,//请求中
    success//注销api请求成功
}
