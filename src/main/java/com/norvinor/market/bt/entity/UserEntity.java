/*
 * Holds what a third-party or SMS login returns about the user, as plain fields with getters and
 * setters that check nothing. Serializable, so it can be put in an intent or Bundle. Fields never
 * set stay null, 0 or false.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 第三方/短信登录后的用户信息
 */
public class UserEntity implements Serializable {

    private long userId;

    private String token;

    private String tokenTemp;

    /** 短信注册时生成的默认密码 */
    private String password;

    /**
     * The accessors are getIsRealName and setIsRealName, not isRealName(), so Java callers and
     * anything matching on accessor names must use those names.
     */
    private boolean isRealName;

    private String phoneNumber;

    private String accounts;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenTemp() {
        return tokenTemp;
    }

    public void setTokenTemp(String tokenTemp) {
        this.tokenTemp = tokenTemp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(boolean isRealName) {
        this.isRealName = isRealName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

}
