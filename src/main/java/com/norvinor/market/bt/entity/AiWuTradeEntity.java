/*
 * Holds one trade on top of the network BaseEntity; the get...Str methods turn raw fields into
 * display text. Amounts held in fen go through FormatUtils, and postDate goes through DateUtils.
 * payStatus selects one of three labels. gameDetail and list both start as empty lists.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.bt.util.DateUtils;
import com.norvinor.market.bt.util.FormatUtils;
import com.norvinor.market.util.network.http.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 爱吾角色交易：列表项和详情共用。金额单位为分，时间为 "yyyy/MM/dd HH:mm:ss"。
 * payStatus: 0 出售中，1 已出售，2/3 已下单待支付。
 */
public class AiWuTradeEntity extends BaseEntity {

    private int id;

    private long accountId;

    private long buyer;

    private long appId;

    private int gameId;

    private String gameName;

    private String icon;

    private String title;

    private String category;

    /**
     * Long value with no unit fixed or formatted in this class.
     */
    private long fileSize;

    private String accountName;

    /** 售价（分） */
    private int money;

    /** 角色累计充值（分） */
    private int accountTotalPay;

    /**
     * Read only by getStateStr, where values other than 1, 2 and 3 show as on sale.
     */
    private int payStatus;

    private String explain;

    /** 截图，"|" 分隔 */
    private String imgs;

    /**
     * Formatted by getTimeStr; buyTime and finishTime have no formatter in this class.
     */
    private String postDate;

    private String buyTime;

    private String finishTime;

    /** 角色信息 */
    private List<RoleInfoEntity> gameDetail = new ArrayList<>();

    /** 同游戏的其他交易 */
    private List<AiWuTradeEntity> list = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getBuyer() {
        return buyer;
    }

    public void setBuyer(long buyer) {
        this.buyer = buyer;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getAccountTotalPay() {
        return accountTotalPay;
    }

    public void setAccountTotalPay(int accountTotalPay) {
        this.accountTotalPay = accountTotalPay;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public List<RoleInfoEntity> getGameDetail() {
        return gameDetail;
    }

    /**
     * Replaces the list reference; passing null makes getGameDetail return null.
     */
    public void setGameDetail(List<RoleInfoEntity> gameDetail) {
        this.gameDetail = gameDetail;
    }

    public List<AiWuTradeEntity> getList() {
        return list;
    }

    /**
     * Replaces the reference, so a null here is returned as is by getList.
     */
    public void setList(List<AiWuTradeEntity> list) {
        this.list = list;
    }

    /**
     * Formats money (in fen) through FormatUtils; the two methods below read accountTotalPay
     * instead.
     */
    public String getMoneyStr() {
        return FormatUtils.formatFenAsYuan(money);
    }

    /** 原价（累计充值）取整元，带 "￥" */
    public String getOriginalPayStr() {
        // Same total as getTotalPayStr, but through the whole-yuan formatter.
        return "￥" + FormatUtils.formatFenAsWholeYuan(accountTotalPay);
    }

    public String getTotalPayStr() {
        // Only the middle part comes from FormatUtils; the prefix 累计充值 and suffix 元 are fixed.
        return "累计充值" + FormatUtils.formatFenAsYuan(accountTotalPay) + "元";
    }

    public String getStateStr() {
        // Example: payStatus 3 gives 已下单; 0 and any unlisted value, such as -1 or 5, give 出售中.
        switch (payStatus) {
            case 1:
                return "已出售";
            case 2:
            case 3:
                return "已下单";
            default:
                return "出售中";
        }
    }

    /** 发布时间，精确到分钟 */
    public String getTimeStr() {
        // Reads postDate, not buyTime or finishTime.
        return DateUtils.formatDateMinute(postDate);
    }

    /**
     * 交易角色的信息，index 为 1 的一项显示表头
     */
    public static class RoleInfoEntity implements Serializable {
        /**
         * All four role fields are plain values; roleLevel is text, so the level is shown as
         * stored.
         */
        private String roleName;
        private String roleLevel;
        private String serverName;
        private int index;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleLevel() {
            return roleLevel;
        }

        public void setRoleLevel(String roleLevel) {
            this.roleLevel = roleLevel;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Each label getter concatenates a fixed prefix; a null field prints as "null", e.g.
         * 角色名：null.
         */
        public String getRoleNameStr() {
            return "角色名：" + roleName;
        }

        public String getRoleLevelStr() {
            return "等级：" + roleLevel;
        }

        /**
         * Uses serverName with the 区服： prefix; no id is involved.
         */
        public String getServerStr() {
            return "区服：" + serverName;
        }
    }
}
