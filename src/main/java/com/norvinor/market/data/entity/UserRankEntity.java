/*
 * One user's ranking entry. parseEntity fills it from the text of a JSON object and the getters
 * read it back, while the setters let callers build or adjust an entry by hand.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRankEntity extends BaseEntity {

	private long UserId;
	private String NickName;

	private long Gold;

	private String Avatar;

	private int FansCount;
	/**
	 * Holds the value decoded from the Gender text in parseEntity, and stays false when that text
	 * is absent or unrecognised on a fresh entity.
	 */
	private boolean Gender;
	private long Exp;

	public String getAvatar() {
		return Avatar;
	}

	public long getExp() {
		return Exp;
	}

	public int getFansCount() {
		return FansCount;
	}

	public long getGold() {
		return Gold;
	}

	public String getNickName() {
		return NickName;
	}

	public long getUserId() {
		return UserId;
	}

	public boolean isGender() {
		return Gender;
	}

	/**
	 * Copies each known key only when it is present and not JSON null, so a missing key keeps the
	 * field's current value, which is zero, false or null on a fresh entity. A numeric key holding
	 * non-numeric text makes getLong or getInt throw JSONException.
	 */
	@Override
	public void parseEntity(String jsonEntity) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonEntity);
		if (!jsonObject.isNull("UserId")) {
			UserId = jsonObject.getLong("UserId");
		}
		if (!jsonObject.isNull("NickName")) {
			NickName = jsonObject.getString("NickName");
		}
		if (!jsonObject.isNull("Gender")) {
			String temp = jsonObject.getString("Gender");
			// Only the two exact literals change Gender: "男" sets true and "女" sets false. Empty
			// text and any other value leave the field as it was.
			if(!StringUtil.isNullOrEmpty(temp)) {
				if(temp.equals("男")) {
					Gender=true;
				}
				if(temp.equals("女")) {
					Gender=false;
				}
			}

		}
		if (!jsonObject.isNull("Avatar")) {
			Avatar = jsonObject.getString("Avatar");
		}
		if (!jsonObject.isNull("Exp")) {
			Exp = jsonObject.getLong("Exp");
		}
		if (!jsonObject.isNull("Gold")) {
			Gold = jsonObject.getLong("Gold");
		}
		if (!jsonObject.isNull("FansCount")) {
			FansCount = jsonObject.getInt("FansCount");
		}
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public void setExp(long exp) {
		Exp = exp;
	}

	public void setFansCount(int fansCount) {
		FansCount = fansCount;
	}

	public void setGender(boolean gender) {
		Gender = gender;
	}

	public void setGold(long gold) {
		Gold = gold;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public void setUserId(long userId) {
		UserId = userId;
	}

}
