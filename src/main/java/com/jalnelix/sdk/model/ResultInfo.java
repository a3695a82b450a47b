/*
 * Wraps a call outcome with a state code, an error id, an error message that starts empty and an
 * untyped body.
 */
package com.jalnelix.sdk.model;

public class ResultInfo {
    // 状态码
    public int stateCode;
    // 主体对象
    public Object body = null;
    // 接口返回错误提示
    public String erroMsg = "";

    // 错误码
    public int id;

    public ResultInfo() {

    }

    /**
     * The argument sets id, and stateCode stays 0.
     */
    public ResultInfo(int errocode) {
        this.id = errocode;
    }

    @Override
    public String toString() {
        return "ResultInfo{" +
                "stateCode=" + stateCode +
                ", body=" + body +
                ", erroMsg='" + erroMsg + '\'' +
                ", id=" + id +
                '}';
    }

    /**
     * Casts body to whatever type the caller assigns it to, unchecked, so a wrong type fails with
     * ClassCastException only where the result is used.
     */
    public <T> T getBody() {
        return (T) body;
    }
}
