/*
 * Holds the result of checking a room for self-service authorization: three permission flags for
 * family, other people and the owner, plus the room type. All four are Strings with plain setters
 * and getters, and nothing here combines the flags into a decision.
 */
package com.jalnelix.sdk.model;

/**
 * 自助授权房间校验
 */
public class SelfAuthRoomCheckInfo {

    /**
     * allowFamilyAuthOnly : 允许家人授权标识
     * allowOtherAuth : 允许其他人授权标识
     * allowOwnerAuth : 允许户主授权标识
     * departmentType : 房间类型
     */

    private String allowFamilyAuthOnly;
    private String allowOtherAuth;
    private String allowOwnerAuth;
    private String departmentType;

    public void setAllowFamilyAuthOnly(String allowFamilyAuthOnly) {
        this.allowFamilyAuthOnly = allowFamilyAuthOnly;
    }

    public void setAllowOtherAuth(String allowOtherAuth) {
        this.allowOtherAuth = allowOtherAuth;
    }

    public void setAllowOwnerAuth(String allowOwnerAuth) {
        this.allowOwnerAuth = allowOwnerAuth;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    /**
     * 1=可以，0=不可以
     */
    public String getAllowFamilyAuthOnly() {
        return allowFamilyAuthOnly;
    }

    /**
     * The other two flags are also Strings, so compare them with equals rather than parsing them;
     * null means the value was never set.
     */
    public String getAllowOtherAuth() {
        return allowOtherAuth;
    }

    public String getAllowOwnerAuth() {
        return allowOwnerAuth;
    }

    public String getDepartmentType() {
        return departmentType;
    }

}
