/*
 * One titled group of medals, used as an element of UserMedalListEntity's Data list. The list
 * starts empty, and setList replaces it with the caller's list.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMedalParentEntity implements Serializable {

	private String Title;
	private List<MedalEntity> list = new ArrayList<>();

	public List<MedalEntity> getList() {
		return list;
	}

	public String getTitle() {
		return Title;
	}

	public void setList(List<MedalEntity> list) {
		this.list = list;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
