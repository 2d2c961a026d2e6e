/*
 * Holds one emulator install package as a plain bean that fastjson fills from server JSON and that
 * Java serialization can write out. Two fields are read from JSON keys that differ from their
 * names, through @JSONField, and the rest use bean names. getMap turns emuType into the jump
 * parameters for that emulator's game list. toString prints only the identifying and version
 * fields.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

/**
 * 模拟器的一个版本（一个安装包）：同一类型 emuType 下可有多个包，isDefault 的为推荐的那个。
 * isSelect、isDefaultEmulator 是本地选择弹窗用的标记，不来自服务器。
 */
public class EmulatorEntity implements Serializable {

    /**
     * Server id of this package, left out of toString.
     */
    private long id;

    /** 模拟器类型，即游戏的 classType */
    private int emuType;

    private String emuName;

    private String title;

    private String packageName;

    /**
     * Numeric version of the package; versionName holds only its display form.
     */
    private int versionCode;

    private String versionName;

    /**
     * Download address of the package, used together with fileSize and md5 below.
     */
    private String fileLink;

    /**
     * A long, so sizes beyond the int range still fit.
     */
    private long fileSize;

    /**
     * Read from the JSON key "MD5", not "md5", and kept as the checksum text sent by the server.
     */
    @JSONField(name = "MD5")
    private String md5;

    private String explain;

    /**
     * Kept as the raw text sent by the server; no date parsing happens in this class.
     */
    private String updateTime;

    /** 存档版本 */
    @JSONField(name = "SaveVersion")
    private int archiveVersionCode;

    /** 可启动这一类型游戏的全部模拟器包名 */
    private String allPackage;

    /** 这一类型的 .zip 游戏包下载或导入后要先解压 */
    private boolean isUnZip;

    private boolean isDefault;

    private boolean isSelect;

    private boolean isDefaultEmulator;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEmuType() {
        return emuType;
    }

    public void setEmuType(int emuType) {
        this.emuType = emuType;
    }

    public String getEmuName() {
        return emuName;
    }

    public void setEmuName(String emuName) {
        this.emuName = emuName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getArchiveVersionCode() {
        return archiveVersionCode;
    }

    public void setArchiveVersionCode(int archiveVersionCode) {
        this.archiveVersionCode = archiveVersionCode;
    }

    /** Jump parameters of this emulator's game list (ClassType sent as a string, as the detail page does). */
    public java.util.Map<String, Object> getMap() {
        // A new map is built on every call, so callers may change it without touching this entity;
        // for emuType 5 it holds ClassType -> "5".
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put("ClassType", String.valueOf(emuType));
        return map;
    }

    public String getAllPackage() {
        return allPackage;
    }

    public void setAllPackage(String allPackage) {
        this.allPackage = allPackage;
    }

    public boolean isUnZip() {
        return isUnZip;
    }

    public void setUnZip(boolean isUnZip) {
        this.isUnZip = isUnZip;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isDefaultEmulator() {
        return isDefaultEmulator;
    }

    public void setDefaultEmulator(boolean isDefaultEmulator) {
        this.isDefaultEmulator = isDefaultEmulator;
    }


    @Override
    public String toString() {
        // Prints type, names, package, both version fields and isDefault; id, links, size, md5 and
        // the two local selection flags are left out.
        return "EmulatorEntity(emuType=" + emuType + ", emuName=" + emuName + ", title=" + title
                + ", packageName=" + packageName + ", versionCode=" + versionCode
                + ", versionName=" + versionName + ", isDefault=" + isDefault + ")";
    }
}
