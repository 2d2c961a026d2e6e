/*
 * Holds a list of mute records parsed from a JSON array, one BlackInfoEntity per element, plus a
 * has-got-all flag that parsing does not touch.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BlackListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private List<BlackInfoEntity> blackInfoEntities;
	private boolean mHasGetAll;


	public BlackListEntity() {
		blackInfoEntities = new ArrayList<BlackInfoEntity>();
	}

	public List<BlackInfoEntity> getBlackInfoEntities() {
		return blackInfoEntities;
	}

	public boolean ismHasGetAll() {
		return mHasGetAll;
	}

	@Override
	public void parseEntity(String jsonStr) throws JSONException {
		JSONArray jsonArray = new JSONArray(jsonStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			BlackInfoEntity blackInfoEntity = new BlackInfoEntity();
			blackInfoEntity.parseEntity(jsonArray.getString(i));
			blackInfoEntities.add(blackInfoEntity);
		}
	}

	public void setBlackInfoEntities(List<BlackInfoEntity> blackInfoEntities) {
		this.blackInfoEntities = blackInfoEntities;
	}

	public void setmHasGetAll(boolean mHasGetAll) {
		this.mHasGetAll = mHasGetAll;
	}

}
