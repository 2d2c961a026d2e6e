/*
 * Carries one account-for-sale trade: its audit and payment states, buyer offers, and other trades
 * of the same game, with get...Str methods for display. Money fields are fen and go through
 * FormatUtils. Time fields go through DateUtils, and getTimeStr uses ArbiterDate rather than
 * postDate. getStateStr checks payStatus first and falls back to auditStatus. last is transient,
 * so Java serialization drops it.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.bt.util.DateUtils;
import com.norvinor.market.bt.util.FormatUtils;
import com.norvinor.market.util.network.http.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号交易（出售的小号）：列表项和详情共用。金额单位为分，时间为 "yyyy/MM/dd HH:mm:ss"。
 * auditStatus: 1 待审核，2 出售中，3 审核被驳回，4 已下架；payStatus: 0 未支付，1 已售出，2/3 已下单待支付。
 */
public class TradeEntity extends BaseEntity {

    /** 交易id */
    private int id;

    /** 小号id */
    private long accountId;

    /** 发布者id */
    private long userId;

    /** 下单的买家id */
    private long buyer;

    private long appId;

    private int gameId;

    private String gameName;

    private String icon;

    private String title;

    private String category;

    private long fileSize;

    private String serverName;

    private String accountName;

    /** 售价（分） */
    private int money;

    /** 小号累计充值（分） */
    private int accountTotalPay;

    /**
     * Checked before auditStatus in getStateStr; only the value 1 overrides the audit label.
     */
    private int payStatus;

    /**
     * Values 1 to 4 get labels; any other value gives an empty state string.
     */
    private int auditStatus;

    /** 说明，驳回时为驳回原因 */
    private String explain;

    /** 截图，"|" 分隔 */
    private String imgs;

    /** 二级密码，买家购买后可见 */
    private String twoPassword;

    private String vContent;

    /** 是否已关注 */
    private boolean followBoolean;

    private String postDate;

    private String buyTime;

    private String finishTime;

    /** 审核通过（上架）时间 */
    public String ArbiterDate;

    /**
     * Starts empty; each OfferEntity is one buyer's bid, kept in fen.
     */
    private List<OfferEntity> offerList = new ArrayList<>();

    /** 同游戏的其他交易 */
    private List<TradeEntity> list = new ArrayList<>();

    /** 是否列表中最后一项（只在客户端设置） */
    private transient boolean last;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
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

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getTwoPassword() {
        return twoPassword;
    }

    public void setTwoPassword(String twoPassword) {
        this.twoPassword = twoPassword;
    }

    public String getVContent() {
        return vContent;
    }

    public void setVContent(String vContent) {
        this.vContent = vContent;
    }

    /**
     * Getter named getLast rather than isLast. Because last is transient, it reads false after
     * Java deserialization.
     */
    public boolean getLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Boolean getter spelled get..., matching the field name followBoolean.
     */
    public boolean getFollowBoolean() {
        return followBoolean;
    }

    public void setFollowBoolean(boolean followBoolean) {
        this.followBoolean = followBoolean;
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

    public String getArbiterDate() {
        return ArbiterDate;
    }

    public void setArbiterDate(String ArbiterDate) {
        this.ArbiterDate = ArbiterDate;
    }

    public List<OfferEntity> getOfferList() {
        return offerList;
    }

    /**
     * Replaces the reference; a null here is returned as is by getOfferList.
     */
    public void setOfferList(List<OfferEntity> offerList) {
        this.offerList = offerList;
    }

    public List<TradeEntity> getList() {
        return list;
    }

    public void setList(List<TradeEntity> list) {
        this.list = list;
    }

    /**
     * Formats money (in fen) through FormatUtils; the two methods below read accountTotalPay.
     */
    public String getMoneyStr() {
        return FormatUtils.formatFenAsYuan(money);
    }

    /** 原价（累计充值）取整元，带 "￥" */
    public String getOriginalPayStr() {
        // Whole-yuan form of accountTotalPay with a fixed ￥ prefix.
        return "￥" + FormatUtils.formatFenAsWholeYuan(accountTotalPay);
    }

    public String getTotalPayStr() {
        // Same total as getOriginalPayStr, through the non-whole formatter, wrapped in 累计充值 and 元.
        return "累计充值" + FormatUtils.formatFenAsYuan(accountTotalPay) + "元";
    }

    public String getStateStr() {
        // A sold trade reads 已售出 whatever its audit state, e.g. payStatus 1 with auditStatus 4.
        // payStatus 2 or 3 does not change the label.
        if (payStatus == 1) {
            return "已售出";
        }
        switch (auditStatus) {
            case 1:
                return "待审核";
            case 2:
                return "出售中";
            case 3:
                return "审核被驳回";
            case 4:
                return "已下架";
            default:
                // Unknown audit values, including 0 on an object whose auditStatus was never set,
                // give an empty string.
                return "";
        }
    }

    /** 上架时间，精确到分钟 */
    public String getTimeStr() {
        // Uses ArbiterDate, the public field, not postDate.
        return DateUtils.formatDateMinute(ArbiterDate);
    }

    /** 发布时间，"yyyy.MM.dd" */
    public String getPostDateStr() {
        // Same postDate as the raw field, through DateUtils.formatDateDots instead of the minute
        // formatter.
        return DateUtils.formatDateDots(postDate);
    }

    /** 下单时间，精确到分钟 */
    public String getBuyTimeStr() {
        // Uses buyTime; finishTime below goes through the same minute formatter.
        return DateUtils.formatDateMinute(buyTime);
    }

    /** 成交时间，精确到分钟 */
    public String getFinishTimeStr() {
        return DateUtils.formatDateMinute(finishTime);
    }

    /**
     * 买家对交易的出价
     */
    public static class OfferEntity implements Serializable {
        /**
         * Bean for one bid with no logic; userId is long, matching TradeEntity.userId.
         */
        private int id;
        private long userId;
        private String nickName;
        private String avatar;
        /** 出价（分） */
        private int offerMoney;
        /**
         * Raw date text; OfferEntity has no formatting getters.
         */
        private String postDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getOfferMoney() {
            return offerMoney;
        }

        public void setOfferMoney(int offerMoney) {
            this.offerMoney = offerMoney;
        }

        public String getPostDate() {
            return postDate;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }
    }
}
