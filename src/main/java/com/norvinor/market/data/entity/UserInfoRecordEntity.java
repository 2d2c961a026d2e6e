/*
 * One entry in a user's activity feed, holding the record type, jump target, title, content, date,
 * app metadata and two packed strings. Attaches holds '|'-separated tags and is split into
 * mTagList on the first getTagList call. FileInfo packs ClassType, FileLink, FileSize and MD5 and
 * is split on the first call to any of those four getters. The split happens only once per
 * instance, so setters for those four fields that run before the first getter are overwritten by
 * values from FileInfo.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户动态实体
 */
public class UserInfoRecordEntity extends BaseEntity {

    /**
     * 动态类型
     */
    private int RecordType;

    /**
     * 模块动态id
     */
    private long JumpId;

    /**
     * 动态At组,对此动态进行on加动态作提示
     */
    private String Attaches;

    /**
     * 动态标题,（话题内容）
     */
    private String Title;

    /**
     * 动态内容
     */
    private String vContent;

    /**
     * 发布日期
     */
    private String PostDate;

    /**
     * 跳转模块
     */
    private int JumpType;

    /**
     * 文件跳转链接
     */
    private String FileLink;

    /**
     * 文件大小
     */
    private long FileSize;

    /**
     * 文件MD5
     */
    private String MD5;

    /**
     * 文件类型
     */
    private int ClassType;

    /**
     * 文件包名
     */
    private String PackageName;

    /**
     * 模拟器专辑版本名
     */
    private String VersionName;

    /**
     * 模拟器专辑版本号
     */
    private long VersionCode;

    /**
     * 最小兼容android版本号
     */
    private int MinSdkVersion;

    /**
     * 最大兼容android版本号
     */
    private int MaxSdkVersion;

    /**
     * 动态图标
     */
    private String Icon;

    /**
     * 模块动态id
     */
    private long Id;

    /**
     * 动态行为
     */
    private String RecordAct;

    /**
     * 文件信息
     */
    private String FileInfo;       //组成：{ClassType}|{FileLink}|{FileSize}|{MD5}


    /**
     * 动态标签（动态内容包含话题标签），解析方法
     */
    private List<String> mTagList = null; //用于动态标签栏拆分

    /**
     * Set on the first split attempt even when FileInfo is empty, so spiltFileInfoData runs at
     * most once per instance.
     */
    private boolean isSpiltFileInfo = false; // 判断是否已拆分


    /**
     * Null or empty Attaches leaves mTagList untouched, and a lone "|" sets it to null. One
     * leading '|' is stripped and written back into Attaches itself, so "|a|b" becomes "a|b" and
     * yields [a, b]. split drops trailing empty strings, so "a|" yields [a].
     */
    private void parseTagList() {
        if (StringUtil.isNullOrEmpty(Attaches))
            return;

        if (Attaches.equals("|")) {
            mTagList = null;
            return;
        }

        if (Attaches.startsWith("|"))
            Attaches = Attaches.substring(1);

        String[] array = Attaches.split("\\|");
        // Reached when every piece is empty. For example, "||" loses its leading bar, leaving "|",
        // which splits into zero elements.
        if (array.length == 0) {
            mTagList = null;
            return;
        }

        // Arrays.asList returns a fixed-size list backed by the array, so calling add or remove on
        // the result throws UnsupportedOperationException.
        mTagList = Arrays.asList(array);
    }

    /**
     * The limit of -1 keeps empty segments, so each value stays at a fixed index. For example,
     * "3||0|" gives ClassType 3, FileLink "", FileSize 0 and MD5 "". Fewer than four segments
     * throws ArrayIndexOutOfBoundsException, and a non-numeric first or third segment throws
     * NumberFormatException.
     */
    private void spiltFileInfoData() {

        // The flag is set before parsing, so a parse that throws is not retried. Later getters
        // return whatever had been assigned up to that point.
        isSpiltFileInfo = true;

        if (StringUtil.isNullOrEmpty(FileInfo)) {
            return;
        }

        String[] array = FileInfo.split("\\|", -1);
        // An empty first or third segment leaves ClassType or FileSize at its current value
        // instead of resetting it to 0.
        if (!StringUtil.isNullOrEmpty(array[0])) {
            ClassType = Integer.parseInt(array[0]);
        }
        FileLink = array[1];
        if (!StringUtil.isNullOrEmpty(array[2])) {
            FileSize = Long.parseLong(array[2]);
        }
        MD5 = array[3];
    }

    public String getAttaches() {
        return Attaches;
    }

    /**
     * Each of the four file getters first triggers the one-time FileInfo split, so the returned
     * value reflects FileInfo and not only the raw field.
     */
    public int getClassType() {
        if (!isSpiltFileInfo) {
            spiltFileInfoData();
        }
        return ClassType;
    }

    public String getFileLink() {
        if (!isSpiltFileInfo) {
            spiltFileInfoData();
        }
        return FileLink;
    }

    public long getFileSize() {
        if (!isSpiltFileInfo) {
            spiltFileInfoData();
        }
        return FileSize;
    }

    public String getIcon() {
        return Icon;
    }

    public long getId() {
        return Id;
    }

    public long getJumpId() {
        return JumpId;
    }

    public int getJumpType() {
        return JumpType;
    }

    public String getMD5() {
        if (!isSpiltFileInfo) {
            spiltFileInfoData();
        }
        return MD5;
    }

    public int getMaxSdkVersion() {
        return MaxSdkVersion;
    }

    public int getMinSdkVersion() {
        return MinSdkVersion;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPostDate() {
        return PostDate;
    }

    public String getRecordAct() {
        return RecordAct;
    }

    public int getRecordType() {
        return RecordType;
    }

    /**
     * When Attaches is empty or "|", mTagList stays null, so parseTagList runs again on every
     * call. In that case a new empty ArrayList is returned, and changes to it are not kept.
     */
    public List<String> getTagList() {
        if (mTagList == null)
            parseTagList();
        return mTagList == null ? new ArrayList<>() : mTagList;
    }

    /**
     * Returns "" for a null or empty Title and removes only '\n' characters, leaving '\r'. For
     * example, "a\nb" becomes "ab".
     */
    public String getTitle() {
        if (StringUtil.isNullOrEmpty(Title)) {
            return "";
        }
        return Title.replace("\n", "");
    }

    public String getVContent() {
        return vContent;
    }

    public long getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    /**
     * getVContent and getvContent both return the same field. Likewise, setVContent and
     * setvContent both assign it.
     */
    public String getvContent() {
        return vContent;
    }

    public void setAttaches(String attaches) {
        Attaches = attaches;
    }

    public void setClassType(int classType) {
        ClassType = classType;
    }

    /**
     * Writes the field directly. If FileInfo hasn't been split yet, the next file getter splits it
     * and replaces this value.
     */
    public void setFileLink(String fileLink) {
        FileLink = fileLink;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setJumpId(long jumpId) {
        JumpId = jumpId;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setMaxSdkVersion(int maxSdkVersion) {
        MaxSdkVersion = maxSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        MinSdkVersion = minSdkVersion;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public void setRecordAct(String recordAct) {
        RecordAct = recordAct;
    }

    public void setRecordType(int recordType) {
        RecordType = recordType;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setVContent(String vContent) {
        this.vContent = vContent;
    }

    public void setVersionCode(long versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public void setvContent(String vContent) {
        this.vContent = vContent;
    }
}
