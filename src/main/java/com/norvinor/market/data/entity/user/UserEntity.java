/*
 * Forum user profile that fastjson fills from JSON. Each @JSONField maps a capitalized JSON key
 * onto a camel-case field, covering account, profile, level and experience, medal, real-name,
 * money and VIP data. Apart from the accessors, getRegTimeDate turns the registration text into a
 * Date and toString writes out every field.
 */
package com.norvinor.market.data.entity.user;

import android.text.TextUtils;

import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.market.data.entity.ModeratorEntity;
import com.norvinor.market.data.entity.VipConfigEntity;
import com.alibaba.fastjson.annotation.JSONField;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 论坛用户信息
 *
 */
public class UserEntity extends BaseJsonEntity {

	private static final long serialVersionUID = 1L;

	@JSONField(name = "UserId")
	private String userId; // 用户ID
	@JSONField(name = "UserName")
	private String userName; // 用户名

	@JSONField(name = "PhoneNumber")
	private String phoneNumber; // 手机号

	@JSONField(name = "Avatar")
	private String avatar; // 头像
	@JSONField(name = "NickName")
	private String nickName; // 暱稱

	@JSONField(name = "Level")
	private int level=1; // 等级

	@JSONField(name = "Gender")
	private String gender; // 性别
	@JSONField(name = "Gold")
	private long gold; // 金币

	@JSONField(name = "Exp")
	private long exp; // EXP 經驗值
	/**
	 * needExp is kept exactly as received; nothing here derives it from exp or level.
	 */
	@JSONField(name = "NeedExp")
	private long needExp; // 下一级所需经验值

	@JSONField(name = "City")
	private String city; // 城市
	/**
	 * These two JSON keys keep the lower-case "is" prefix, unlike the capitalized keys around
	 * them.
	 */
	@JSONField(name = "isBindQQ")
	private boolean isBindQQ; // 是否绑定QQ
	@JSONField(name = "isBindWX")
	private boolean isBindWX; // 是否绑定微信
	@JSONField(name = "Birthday")
	private String birthday; // 生日
	@JSONField(name = "UserGroup")
	private String userGroup; // 用户组
	@JSONField(name = "RegTime")
	private String regTime; // 注册时间

	/**
	 * Parses regTime with the pattern yyyy/MM/dd in the default time zone and returns midnight of
	 * that day. An empty or null regTime, or text that does not start with a date in that shape,
	 * yields the current time instead, and a parse failure is printed first. DateFormat.parse
	 * reads only a leading match, so a time after the date is ignored. The formatter is lenient by
	 * default, so an out-of-range month rolls over instead of failing.
	 */
	public Date getRegTimeDate() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		try {
			if(!TextUtils.isEmpty(regTime)){
				return dateFormat.parse(regTime);
			}
		}
		catch (ParseException e) {
			e.printStackTrace();
		}
		// Because of this fallback, callers cannot tell a missing or bad registration time from
		// one that happens to be now.
		return new Date(System.currentTimeMillis());
	}

	/**
	 * medal and medalName come from two separate keys, Medal and MedalName, and have independent
	 * accessors.
	 */
	@JSONField(name = "Medal")
	private String medal;
	/**
	 * 勋章
	 */
	@JSONField(name = "MedalName")
	private String medalName;

	@JSONField(name = "BBsAdmin")
	private List<ModeratorEntity> moderatorEntityList; // 论坛板块管理数据
	@JSONField(name = "TotalMedal")
	private int totalMedal; // 领取勋章总数

	@JSONField(name = "FullName")
	private String fullName; // 真实姓名
	@JSONField(name = "IdCard")
	private String IdCard;	 // 实名号码
	@JSONField(name = "Money")
	private int money;	// 金额

	private String sdkUserName; // SDK用户名
	private long sdkUserId;		// SDK用户ID
	private String sdkUserToken;	// SDK用户TOKEN

	/**
	 * vipType defaults to 0, and vipExpire and vipConfigEntity default to null, which is what a
	 * response without VIP keys leaves behind.
	 */
	@JSONField(name="VipTypeId")
	private int vipType = 0;		//VIP类型
	@JSONField(name="VipEndTime")
	private String vipExpire = null;	//VIP有效期
	@JSONField(name="VIPConfig")
	private VipConfigEntity vipConfigEntity = null;	//VIP相关配置

	/**
	 * Static accessor for the serialization version constant, which is 1.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public long getGold() {
		return gold;
	}

	public String getIdCard() {
		return IdCard;
	}

	public String getMedalName() {
		return medalName;
	}

	public String getFullName() {
		return fullName;
	}

	public long getExp() {
		return exp;
	}

	public String getGender() {
		return gender;
	}

	public int getLevel() {
		return level;
	}

	public List<ModeratorEntity> getModeratorEntityList() {
		return moderatorEntityList;
	}

	public int getMoney() {
		return money;
	}

	public long getNeedExp() {
		return needExp;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRegTime() {
		return regTime;
	}

	public long getSdkUserId() {
		return sdkUserId;
	}

	public String getSdkUserName() {
		return sdkUserName;
	}

	public String getSdkUserToken() {
		return sdkUserToken;
	}

	public int getTotalMedal() {
		return totalMedal;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isBindQQ() {
		return isBindQQ;
	}

	public boolean isBindWX() {
		return isBindWX;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBindQQ(boolean bindQQ) {
		isBindQQ = bindQQ;
	}

	public void setBindWX(boolean bindWX) {
		isBindWX = bindWX;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public void setIdCard(String idCard) {
		IdCard = idCard;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setModeratorEntityList(List<ModeratorEntity> moderatorEntityList) {
		this.moderatorEntityList = moderatorEntityList;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setNeedExp(long needExp) {
		this.needExp = needExp;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public void setSdkUserId(long sdkUserId) {
		this.sdkUserId = sdkUserId;
	}

	public void setSdkUserName(String sdkUserName) {
		this.sdkUserName = sdkUserName;
	}

	public void setSdkUserToken(String sdkUserToken) {
		this.sdkUserToken = sdkUserToken;
	}

	public void setTotalMedal(int totalMedal) {
		this.totalMedal = totalMedal;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public VipConfigEntity getVipConfigEntity() {
		return vipConfigEntity;
	}

	public void setVipConfigEntity(VipConfigEntity vipConfigEntity) {
		this.vipConfigEntity = vipConfigEntity;
	}

	public String getVipExpire() {
		return vipExpire;
	}

	public void setVipExpire(String vipExpire) {
		this.vipExpire = vipExpire;
	}

	public int getVipType() {
		return vipType;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public String getMedal() {
		return medal;
	}

	public void setMedal(String medal) {
		this.medal = medal;
	}

	public void setMedalName(String medalName) {
		this.medalName = medalName;
	}

	/**
	 * Lists every field, including the phone number, ID number and SDK token, and then appends the
	 * BaseJsonEntity toString. The moderator list and the VIP config are printed through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "UserEntity{" +
				"userId='" + userId + '\'' +
				", userName='" + userName + '\'' +
				", phoneNumber='" + phoneNumber + '\'' +
				", avatar='" + avatar + '\'' +
				", nickName='" + nickName + '\'' +
				", level=" + level +
				", gender='" + gender + '\'' +
				", gold=" + gold +
				", exp=" + exp +
				", needExp=" + needExp +
				", city='" + city + '\'' +
				", isBindQQ=" + isBindQQ +
				", isBindWX=" + isBindWX +
				", birthday='" + birthday + '\'' +
				", userGroup='" + userGroup + '\'' +
				", regTime='" + regTime + '\'' +
				", medal='" + medal + '\'' +
				", medalName='" + medalName + '\'' +
				", moderatorEntityList=" + moderatorEntityList +
				", totalMedal=" + totalMedal +
				", fullName='" + fullName + '\'' +
				", IdCard='" + IdCard + '\'' +
				", money=" + money +
				", sdkUserName='" + sdkUserName + '\'' +
				", sdkUserId=" + sdkUserId +
				", sdkUserToken='" + sdkUserToken + '\'' +
				", vipType=" + vipType +
				", vipExpire='" + vipExpire + '\'' +
				", vipConfigEntity=" + vipConfigEntity +
				"} " + super.toString();
	}
}
