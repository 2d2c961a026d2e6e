/*
 * Response bean for a user's medal wall, with code and message from BaseJsonEntity, the medal list
 * under the JSON key "Data", and profile fields beside it.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户的勋章墙：全部勋章 list，已佩戴勋章的id（"," 分隔）medals
 */
public class MyMedalDetailListEntity extends BaseJsonEntity {

    private String avatar;

    private String nickName;

    /**
     * Comma-separated ids kept as raw text, so "3,8" means two worn medals; splitting it and
     * matching it against list is left to callers.
     */
    private String medals;

    /**
     * Starts empty, so a response without Data still gives an iterable list.
     */
    @JSONField(name = "Data")
    private List<MedalEntity> list = new ArrayList<>();

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMedals() {
        return medals;
    }

    public void setMedals(String medals) {
        this.medals = medals;
    }

    public List<MedalEntity> getList() {
        return list;
    }

    public void setList(List<MedalEntity> list) {
        this.list = list;
    }

}
