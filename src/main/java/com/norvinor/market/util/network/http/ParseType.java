/*
 * Pairs each parse kind with a numeric entity type and the key name it is read under; the numbers
 * are not unique, as 9 backs both ReplyData and ReplayData and 16 backs topicInfo and TopicInfo,
 * so a lookup by number alone can match two constants.
 */
package com.norvinor.market.util.network.http;

/**
 * 解析类型枚举
 * 
 */
public enum ParseType
{
	/**
	 * Two constants, this one and the -11 one, have an empty key name.
	 */
	PARSE_NORMAL_STRING_DATA_TYPE(-10, ""),
	PARSE_COMPANY_GAME_INFO_TYPE_14(-14, "CpGame"),
	PARSE_COMPANY_INFO_TYPE(-13, "CpInfo"),
	PARSE_GOLD_ONLINE_GAME_INFO_TYPE_12(-12, "GoldOlGame"),
	PARSE_COMPANY_GAME_INFO_TYPE_11(-11, ""),
	PARSE_AD_DATA_TYPE(0, "AdData"),
	PARSE_RECOMMEND_GAME_INFO_TYPE(1, "recommendGame"),
	PARSE_NEW_GAME_TYPE(2, "newGame"),
	PARSE_GOLD_ONLINE_GAME_INFO_TYPE_3(3, "goldOlGame"),
	PARSE_LARGE_GAME_INFO_TYPE(4, "bigGame"),
	PARSE_SPEED_GAME_INFO_TYPE(5, "speedGame"),
	PARSE_USER_INFO_TYPE(6, "UserInfo"),
	PARSE_COMMENT_INFO_TYPE(7, "Comment"),
	PARSE_GAME_INFO_TYPE(8, "appInfo"), 
	PARSE_DEMAND_GAME_INFO_TYPE(9, "ReplyData"), 
	PARSE_DEMAND_GAME_INFO_TYPE_1(9, "ReplayData"),
	PARSE_NOTIFICATION_INFO_TYPE(10, "Notice"), 
	PARSE_ARTICLE_INFO_TYPE(15, "articleInfo"),
	PARSE_TOPIC_INFO_TYPE(16, "topicInfo"),
	PARSE_TOPIC_INFO_TYPE_2(16, "TopicInfo"),
	PARSE_EMU_GAME_INFO_TYPE(20, "emuInfo");

	private int mEntityType;
	private String mKeyName;

	private ParseType(int type, String keyName)
	{
		mEntityType = type;
		mKeyName = keyName;
	}

	public int getEntityType()
	{
		return mEntityType;
	}

	public String getKeyName()
	{
		return mKeyName;
	}
}
