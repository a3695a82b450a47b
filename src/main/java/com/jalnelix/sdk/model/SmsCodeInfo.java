/*
 * Carries an image captcha as text, along with its display size and an error message.
 */
package com.jalnelix.sdk.model;

public class SmsCodeInfo {

    /**
     * captcha : Base64串
     * errorMessage : 无错误则为“”
     * height : 验证码图片高度
     * width : 验证码图片宽度
     */

    private String captcha;
    private String errorMessage;
    /**
     * height and width are Strings, so parse them before sizing the image, e.g. "120" becomes 120
     * through Integer.parseInt.
     */
    private String height;
    private String width;

    /**
     * Returns the encoded text, which must be decoded into bytes before it can be shown as an
     * image.
     */
    public String getCaptcha() {
        return captcha;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
