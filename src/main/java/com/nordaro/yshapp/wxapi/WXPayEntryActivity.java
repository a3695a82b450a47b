/*
 * Concrete WeChat pay callback activity; it inherits all behavior unchanged.
 */
package com.nordaro.yshapp.wxapi;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {}
