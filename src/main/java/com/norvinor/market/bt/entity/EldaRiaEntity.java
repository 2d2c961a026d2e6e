/*
 * Serializable bean for one record, with no logic. accountId and gameId are int here, whereas
 * TradeEntity and RebateEntity hold accountId as long. amount and balance are stored separately
 * and never derived from each other. explain and postDate stay raw text, with no formatting
 * getters.
 */
package com.norvinor.market.bt.entity;

import java.io.Serializable;

/**
 * 爱心币收支记录的一条
 */
public class EldaRiaEntity implements Serializable {

    private int accountId;

    private String accountName;

    private int gameId;

    private String gameName;

    /** 变动数量，支出为负 */
    private int amount;

    /**
     * Stored as given; nothing here checks it against amount.
     */
    private int balance;

    private String explain;

    private String postDate;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

}
