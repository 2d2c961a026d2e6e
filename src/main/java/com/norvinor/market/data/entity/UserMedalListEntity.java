/*
 * Holds one user's medal response: a result code and message, the user's avatar and nickname,
 * medals grouped into titled UserMedalParentEntity sections, and a flat MedalEntity list. It is a
 * plain Serializable holder with no logic of its own.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMedalListEntity implements Serializable {

	private String Avatar;
	private int Code;
	private String NickName;
	/**
	 * Both lists start empty, so getData and getUserList return a non-null list until a setter
	 * stores null in their place.
	 */
	private List<UserMedalParentEntity> Data=new ArrayList<UserMedalParentEntity>();

	private List<MedalEntity> Userlist=new ArrayList<MedalEntity>();
	private String Message;

	public String getAvatar() {
		return Avatar;
	}

	public int getCode() {
		return Code;
	}

	public List<UserMedalParentEntity> getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public String getNickName() {
		return NickName;
	}

	public List<MedalEntity> getUserList() {
		return Userlist;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setData(List<UserMedalParentEntity> data) {
		Data = data;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public void setUserList(List<MedalEntity> userList) {
		Userlist = userList;
	}
}
