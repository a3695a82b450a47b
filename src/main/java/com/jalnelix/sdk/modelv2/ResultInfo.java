/*
 * Generic result carrier holding a state code, an untyped body, an error message and an id.
 */
package com.jalnelix.sdk.modelv2;

public class ResultInfo {
    public int stateCode = 0;
    public Object body = null;
    public String erroMsg = "";
    public int id; // 请求id

    public ResultInfo() {
    }

    public ResultInfo(int id) {
        this.id = id;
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
     * The cast is unchecked: T is chosen by the caller, and a mismatch surfaces as a
     * ClassCastException at the caller's assignment.
     */
    public <T> T getBody() {
        return (T) body;
    }
}
