/*
 * Wraps a voucher list response: a result code, a message, the VoucherEntity items and a Total
 * count. Data has no default, so getData returns null until setData is called.
 */
package com.norvinor.market.data.entity;

import java.util.List;

/**
 * 策略礼券实体类
 */
public class VoucherListEntity {

	private int Code;
	private String Message;
	private List<VoucherEntity> Data;
	private int Total;

	public int getCode() {
		return Code;
	}

	public List<VoucherEntity> getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public int getTotal() {
		return Total;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setData(List<VoucherEntity> data) {
		Data = data;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setTotal(int total) {
		Total = total;
	}
}
