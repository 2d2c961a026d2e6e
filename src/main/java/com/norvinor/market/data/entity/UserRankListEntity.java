/*
 * Parses a JSON array into a list of UserRankEntity, one entry per element, in array order. It
 * also carries a has-got-all flag that parsing never touches and only setHasGetAll changes.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UserRankListEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	private final List<UserRankEntity> userRankEntities = new ArrayList<>();

	private boolean mHasGetAll;

	public List<UserRankEntity> getUserRankList() {
		return userRankEntities;
	}

	public boolean isHasGetAll() {
		return mHasGetAll;
	}

	@Override
	public void parseEntity(String jsonEntity) throws JSONException {
		// Entries are appended to a final list, so a second call adds to the first result instead
		// of replacing it. Input that is not a JSON array throws JSONException before anything is
		// added.
		JSONArray array = new JSONArray(jsonEntity);
		for (int i = 0; i < array.length(); i++) {
			UserRankEntity entity = new UserRankEntity();
			entity.parseEntity(array.getString(i));
			userRankEntities.add(entity);
		}
	}

	public void setHasGetAll(boolean hasGetAll) {
		mHasGetAll = hasGetAll;
	}

}
