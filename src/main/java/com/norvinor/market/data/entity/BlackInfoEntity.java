/*
 * Describes one mute record parsed from a single JSON object. The constructor sets empty strings,
 * zeros and false, and parseEntity overwrites only the fields whose keys hold non-null values, so
 * absent keys keep those defaults.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackInfoEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	// 头像
	private String mAvatar;
	// 玩家昵称
	private String mNickname;
	// 玩家ID
	private long mUserId;
	// 禁言记录ID
	private long blackInfoId;
	// 禁言天数
	private int Sentence;
	// 违规理由
	private String mExplain;
	// 解禁日期
	private String ReleaseDate;
	/**
	 * Set from the Result key and false unless the JSON gives it.
	 */
	private boolean Result;

	/**
	 * blackInfoId is not set here and keeps the long default of 0.
	 */
	public BlackInfoEntity() {
		mAvatar = "";
		mNickname = "";
		mUserId = 0;
		Sentence = 0;
		mExplain = "";
		ReleaseDate = "";
		Result = false;
	}

	public String getAvatar() {
		return mAvatar;
	}

	public long getBlackInfoId() {
		return blackInfoId;
	}

	public String getExplain() {
		return mExplain;
	}

	public String getNickname() {
		return mNickname;
	}

	public String getReleaseDate() {
		return ReleaseDate;
	}

	public int getSentence() {
		return Sentence;
	}

	public long getmUserId() {
		return mUserId;
	}

	public boolean isResult() {
		return Result;
	}

	@Override
	public void parseEntity(String jsonStr) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonStr);
		if (!jsonObject.isNull("BlackId")) {
			this.blackInfoId = jsonObject.getLong("BlackId");
		}
		if (!jsonObject.isNull("Avatar")) {
			this.mAvatar = jsonObject.getString("Avatar");
		}
		if (!jsonObject.isNull("NickName")) {
			this.mNickname = jsonObject.getString("NickName");
		}
		if (!jsonObject.isNull("Sentence")) {
			this.Sentence = jsonObject.getInt("Sentence");
		}
		if (!jsonObject.isNull("UserId")) {
			this.mUserId = jsonObject.getLong("UserId");
		}
		if (!jsonObject.isNull("Explain")) {
			this.mExplain = jsonObject.getString("Explain");
		}
		if (!jsonObject.isNull("ReleaseDate")) {
			this.ReleaseDate = jsonObject.getString("ReleaseDate");
		}
		if (!jsonObject.isNull("Result")) {
			this.Result = jsonObject.getBoolean("Result");
		}
	}

	public void setAvatar(String mAvatar) {
		this.mAvatar = mAvatar;
	}

	public void setBlackInfoId(long blackInfoId) {
		this.blackInfoId = blackInfoId;
	}

	public void setExplain(String mExplain) {
		this.mExplain = mExplain;
	}

	public void setNickname(String mNickname) {
		this.mNickname = mNickname;
	}

	public void setReleaseDate(String releaseDate) {
		ReleaseDate = releaseDate;
	}

	public void setResult(boolean result) {
		Result = result;
	}

	public void setSentence(int sentence) {
		Sentence = sentence;
	}

	public void setmUserId(long mUserId) {
		this.mUserId = mUserId;
	}
}
