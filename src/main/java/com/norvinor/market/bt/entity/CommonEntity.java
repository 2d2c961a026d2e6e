/*
 * Result holder with two independent fields, a UserEntity in data and a filelink string; both
 * start null and have plain accessors.
 */
package com.norvinor.market.bt.entity;

import com.norvinor.market.util.network.http.BaseEntity;

/**
 * 常用的结果：登录类接口带回 Data，上传图片带回文件链接
 */
public class CommonEntity extends BaseEntity {

    private UserEntity data;

    private String filelink;

    public UserEntity getData() {
        return data;
    }

    public void setData(UserEntity data) {
        this.data = data;
    }

    public String getFilelink() {
        return filelink;
    }

    public void setFilelink(String filelink) {
        this.filelink = filelink;
    }

}
