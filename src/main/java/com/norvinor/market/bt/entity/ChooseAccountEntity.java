/*
 * Serializable bean for one picker row, with no logic. accountTotalPay is a long while
 * minSaleMoney is an int, both in fen. Unset fields keep Java defaults: 0 for numbers and null for
 * strings.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 选择游戏/小号时的一项：选游戏时只有 gameId、gameName，选小号时另有小号信息
 */
public class ChooseAccountEntity implements Serializable {

    private int gameId;

    private String gameName;

    /**
     * Long id; gameId beside it is an int.
     */
    private long accountId;

    private String accountName;

    /** 小号累计充值（分） */
    private long accountTotalPay;

    /** 1 表示已被回收 */
    private int accountRecovery;

    /** 最低出售价（分） */
    private int minSaleMoney;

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

    public long getAccountTotalPay() {
        return accountTotalPay;
    }

    public void setAccountTotalPay(long accountTotalPay) {
        this.accountTotalPay = accountTotalPay;
    }

    public int getAccountRecovery() {
        return accountRecovery;
    }

    /**
     * Takes any int; only 1 has a stated meaning, and nothing here checks the value.
     */
    public void setAccountRecovery(int accountRecovery) {
        this.accountRecovery = accountRecovery;
    }

    public int getMinSaleMoney() {
        return minSaleMoney;
    }

    /**
     * Stored as given; no comparison with accountTotalPay is made here.
     */
    public void setMinSaleMoney(int minSaleMoney) {
        this.minSaleMoney = minSaleMoney;
    }

}
