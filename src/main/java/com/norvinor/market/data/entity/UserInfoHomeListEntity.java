/*
 * Response for a user's home page. It carries status Code and Message, Page and PageSize, the
 * user's profile, a list of visitors and the user's activity records. getRecordData is the only
 * accessor that changes what it returns: it filters the records by RecordType.
 */
package com.norvinor.market.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息返回实体类
 */
public class UserInfoHomeListEntity implements Serializable {

    /**
     * 动态记录
     */
    private List<UserInfoRecordEntity> RecordData;

    /**
     * Visitor rows reuse UserInfoDataEntity, whose UserId can also be filled from a "VisiterId"
     * key.
     */
    private List<UserInfoDataEntity> VisitData;


    /**
     * 当前页数
     */
    private int Page;

    /**
     * 每页数目
     */
    private int PageSize;

    /**
     * 状态码
     */
    private int Code;

    /**
     * 消息
     */
    private String Message;

    /**
     * 用户信息
     */
    private UserInfoDataEntity UserData;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    /**
     * Builds a new list each call that keeps only records with RecordType from 0 to 9 inclusive.
     * For example, types 3, 10 and -1 give just the record with type 3. The stored RecordData is
     * left unchanged, so editing the result doesn't affect it. A null RecordData throws
     * NullPointerException.
     */
    public List<UserInfoRecordEntity> getRecordData() {
        List<UserInfoRecordEntity> recordList = new ArrayList<>();
        for (UserInfoRecordEntity userInfoRecordEntity : RecordData) {
            if (userInfoRecordEntity.getRecordType() >= 0 && userInfoRecordEntity.getRecordType() <= 9) {
                recordList.add(userInfoRecordEntity);
            }
        }
        return recordList;
    }

    public UserInfoDataEntity getUserData() {
        return UserData;
    }

    public List<UserInfoDataEntity> getVisitData() {
        return VisitData;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRecordData(List<UserInfoRecordEntity> recordData) {
        RecordData = recordData;
    }

    public void setUserData(UserInfoDataEntity userData) {
        UserData = userData;
    }

    public void setVisitData(List<UserInfoDataEntity> visitData) {
        VisitData = visitData;
    }
}
