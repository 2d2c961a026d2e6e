/*
 * Parcelable user summary made of five strings: id, nickname, avatar, medal and medal name.
 * fastjson binds them from the capitalised JSON keys named in the annotations. writeToParcel
 * writes the five strings in a fixed order, the protected Parcel constructor reads them back in
 * that order, and CREATOR connects the two for the platform. UserForbiddenInfoEntity calls super
 * in both directions and appends its own fields after these, so reordering here changes its layout
 * too.
 */
package com.norvinor.market.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.NotNull;

public class UserInfoEntity implements Parcelable {

    /**
     * The id is held as a String here, while UserInfoDataEntity and the follow and topic entities
     * store user ids as long.
     */
    @JSONField(name = "UserId")
    private String userId;

    @JSONField(name = "NickName")
    private String nickName;

    @JSONField(name = "Avatar")
    private String avatar;

    @JSONField(name = "Medal")
    private String medal;

    @JSONField(name = "MedalName")
    private String medalName;

    public UserInfoEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMedal() {
        return medal;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", medal='" + medal + '\'' +
                ", medalName='" + medalName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userId, nickName, avatar, medal, medalName must match the reads in the Parcel
        // constructor. Parcel.writeString accepts null, and readString gives null back for it.
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.medal);
        dest.writeString(this.medalName);
    }

    /**
     * The constructor is protected so that subclasses can chain to it with super(in) and then read
     * their own appended fields.
     */
    protected UserInfoEntity(Parcel in) {
        this.userId = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.medal = in.readString();
        this.medalName = in.readString();
    }

    /**
     * The platform looks up this static field to rebuild instances from a parcel. newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
