/*
 * Holds one page of subjects read from Data, plus a local flag recording whether the whole list
 * has been fetched.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseJsonEntity;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubjectListEntity extends BaseJsonEntity {

    private static final long serialVersionUID = 1L;
    @JSONField(name = "Data")
    private List<SubjectEntity> subjectList;
    /**
     * Not annotated, so it is expected to be set by callers through setHasGetAll.
     */
    private boolean mHasGetAll;

    public List<SubjectEntity> getSubjectList() {
        // Returns a fresh empty list when nothing is stored, and that list is not saved: items
        // added to it are lost, and each call returns a different instance.
        return subjectList == null ? new ArrayList<>() : subjectList;
    }

    public boolean isHasGetAll() {
        return mHasGetAll;
    }

    public void setHasGetAll(boolean hasGetAll) {
        mHasGetAll = hasGetAll;
    }

    public void setSubjectList(List<SubjectEntity> subjectList) {
        this.subjectList = subjectList;
    }

    @NotNull
    @Override
    public String toString() {
        return "SubjectListEntity{" +
                "mHasGetAll=" + mHasGetAll +
                ", subjectList=" + subjectList +
                '}';
    }
}
