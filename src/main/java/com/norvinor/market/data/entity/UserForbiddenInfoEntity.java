/*
 * Extends the parcelable user summary with two strings, an expire date and a locked type id, which
 * fastjson binds from the JSON keys "ExpireDate" and "TypeId". The parent's five strings are
 * written to the parcel first and these two are appended after them. The Parcel constructor reads
 * the same seven strings back in the same order, so any new field has to be added to both places
 * at the same position.
 */
package com.norvinor.market.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.NotNull;

public class UserForbiddenInfoEntity extends UserInfoEntity {

    @JSONField(name = "ExpireDate")
    private String expireDate;

    @JSONField(name = "TypeId")
    private String lockedTypeId;

    public UserForbiddenInfoEntity() {
    }

    /**
     * Returns the CREATOR field declared below, which builds this subclass rather than the parent
     * type.
     */
    public static Creator<UserForbiddenInfoEntity> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getLockedTypeId() {
        return lockedTypeId;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setLockedTypeId(String lockedTypeId) {
        this.lockedTypeId = lockedTypeId;
    }

    @NotNull
    @Override
    public String toString() {
        return "UserForbiddenInfoEntity{" +
                "expireDate='" + expireDate + '\'' +
                "lockedTypeId='" + lockedTypeId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, because the Parcel constructor calls super(in)
        // before it reads expireDate and lockedTypeId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.expireDate);
        dest.writeString(this.lockedTypeId);
    }

    protected UserForbiddenInfoEntity(Parcel in) {
        super(in);
        this.expireDate = in.readString();
        this.lockedTypeId = in.readString();
    }

    /**
     * This field hides the parent's CREATOR, so unparcelling through this class rebuilds a
     * UserForbiddenInfoEntity with both extra strings and not a plain UserInfoEntity.
     */
    public static final Creator<UserForbiddenInfoEntity> CREATOR = new Creator<UserForbiddenInfoEntity>() {
        @Override
        public UserForbiddenInfoEntity createFromParcel(Parcel source) {
            return new UserForbiddenInfoEntity(source);
        }

        @Override
        public UserForbiddenInfoEntity[] newArray(int size) {
            return new UserForbiddenInfoEntity[size];
        }
    };

}
