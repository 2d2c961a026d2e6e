/*
 * Voucher record used by the strategy features. It holds amounts in hundredths, start and end
 * dates, a term in days and two state flags, and builds display strings for the voucher's
 * discount, amount, name and validity period from those fields.
 */
package com.norvinor.market.data.entity;

/**
 * 策略礼券
 */
public class VoucherEntity {

	private String Code;

	private String EndDate;

	private int GameId;

	private String GameName;

	/**
	 * Defaults to -1 until setId is called.
	 */
	private int Id = -1;

	private int MinPay = 0;
	private int Money = 0;

	private String Name;

	private String StartDate;

	private int Term;

	// 标志变量，记录策略自动抢购礼券时的状态
	private boolean isOpen = false;

	// 标志变量，记录礼券是否可用
	private boolean isNoUse = false;

	public String getCode() {
		return Code;
	}

	public String getEndDate() {
		return EndDate;
	}

	public int getGameId() {
		return GameId;
	}

	public String getGameName() {
		return GameName;
	}

	public int getId() {
		return Id;
	}

	public int getMinPay() {
		return MinPay;
	}

	public int getMoney() {
		return Money;
	}

	public String getName() {
		return Name;
	}

	public String getStartDate() {
		return StartDate;
	}

	public int getTerm() {
		return Term;
	}

	public String getVoucherHintString() {

		// Amounts are stored in hundredths, so MinPay 5000 and Money 500 give "满50.00减5.00".
		String minPayString = String.format("%.2f", MinPay / 100.0);
		String moneyString = String.format("%.2f", Money / 100.0);

		return "满" + minPayString + "减" + moneyString;
	}

	public String getVoucherMoneyString() {
		return String.format("%.2f", Money / 100.0);
	}

	public String getVoucherNameString() {
		// A GameId of 0 shows Name alone; any other GameId puts GameName directly in front of
		// Name, with no separator.
		if (GameId == 0) {
			return Name;
		}
		else {
			return GameName + Name;
		}
	}

	/**
	 * StartDate and EndDate must be non-null. Each is cut at its first space so only the date part
	 * appears, and the two are joined by "-". When Term is non-zero and this is not a strategy
	 * voucher, a note with the day count is appended; for example, Term 7 adds "(领取后7天内有效)".
	 */
	public String getVoucherTimeString(boolean isStrategyVoucher) {
		String[] startDates = StartDate.split(" ");
		String[] endDates = EndDate.split(" ");
		String time = startDates[0] + "-" + endDates[0];
		if (!(Term == 0)&&!isStrategyVoucher) {
			time = time + "(领取后" + Term + "天内有效)";
		}

		return time;
	}

	public boolean isNoUse() {
		return isNoUse;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public void setGameId(int gameId) {
		GameId = gameId;
	}

	public void setGameName(String gameName) {
		GameName = gameName;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setMinPay(int minPay) {
		MinPay = minPay;
	}

	public void setMoney(int money) {
		Money = money;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setNoUse(boolean isNoUse) {
		this.isNoUse = isNoUse;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public void setTerm(int term) {
		Term = term;
	}
}
