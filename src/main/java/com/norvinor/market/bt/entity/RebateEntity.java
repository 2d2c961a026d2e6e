/*
 * Serializable bean with no logic and no BaseEntity parent; each of its fields has a plain getter
 * and setter. The money values dayPay and applyAmount are strings, as are id, serverId and roleId.
 * accountId is long, and gameId and status are int. postDate and rebateDate are separate fields,
 * and nothing here copies one into the other.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 返利：可申请的一项和申请记录共用，金额为元的文本
 */
public class RebateEntity implements Serializable {

    /**
     * A String, unlike the int id of the trade entities, so compare it with equals.
     */
    private String id;

    private long accountId;

    private String accountName;

    private int gameId;

    private String gameName;

    private String icon;

    private String title;

    /** 充值日期，申请时作为 RebateDate */
    private String postDate;

    /**
     * Kept apart from postDate; no method here derives it.
     */
    private String rebateDate;

    /**
     * Server id is text, not a number.
     */
    private String serverId;

    private String serverName;

    private String roleName;

    private String roleId;

    private String remarks;

    /** 厂商的备注 */
    private String cpRemarks;

    /**
     * Plain string; this class parses no structure out of it.
     */
    private String orders;

    /** 当日充值 */
    private String dayPay;

    /** 申请的返利金额 */
    private String applyAmount;

    /**
     * Stored raw; this class gives its values no labels.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getRebateDate() {
        return rebateDate;
    }

    public void setRebateDate(String rebateDate) {
        this.rebateDate = rebateDate;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCpRemarks() {
        return cpRemarks;
    }

    public void setCpRemarks(String cpRemarks) {
        this.cpRemarks = cpRemarks;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getDayPay() {
        return dayPay;
    }

    public void setDayPay(String dayPay) {
        this.dayPay = dayPay;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
