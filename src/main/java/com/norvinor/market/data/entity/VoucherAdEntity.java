/*
 * Voucher advertisement record with plain getters and setters; only getEndDate derives its value
 * instead of returning the stored field.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.DateUtils;

/**
 * 礼券广告实体类
 */
public class VoucherAdEntity {

	private long AppId;
	private String Code;
	private String EndDate;
	private long GameId;
	private String GameName;
	private String Icon;
	private long Id;
	private double MinPay;
	private double Money;

	public long getAppId() {
		return AppId;
	}

	public String getCode() {
		return Code;
	}

	/**
	 * Runs EndDate through DateUtils.normalizeDateTime, splits the result on single spaces and
	 * returns the first piece, which keeps the date and drops any time part. For normalized text
	 * "D T" it returns "D", and text with no space is returned whole.
	 */
	public String getEndDate() {

		String endDate = DateUtils.normalizeDateTime(EndDate);
		String[] dates = endDate.split(" ");
		return dates[0];
	}

	public long getGameId() {
		return GameId;
	}

	public String getGameName() {
		return GameName;
	}

	public String getIcon() {
		return Icon;
	}

	public long getId() {
		return Id;
	}

	public double getMinPay() {
		return MinPay;
	}

	public double getMoney() {
		return Money;
	}

	public void setAppId(long appId) {
		AppId = appId;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public void setGameId(long gameId) {
		GameId = gameId;
	}

	public void setGameName(String gameName) {
		GameName = gameName;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public void setId(long id) {
		Id = id;
	}

	public void setMinPay(double minPay) {
		MinPay = minPay;
	}

	public void setMoney(double money) {
		Money = money;
	}

}
