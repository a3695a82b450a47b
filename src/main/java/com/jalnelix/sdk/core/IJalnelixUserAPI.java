package com.jalnelix.sdk.core;

/**
 * @ClassName: IJalnelixUserAPI
 * @Description: 用户信息接口
 */
public interface IJalnelixUserAPI {

    /**
     * 用户 ID
     *
     * @return
     */
    String getUserId();

    /**
     * 签名密钥
     *
     * @return
     */
    String getSignKey();


    /**
     * 用户 token ， 用于业务接口认证
     */
    String getToken();

    /**
     * 获取open-id
     *
     * @return
     */
    String getOpenId();
}
