/*
 * Extends BaseJsonEntity with two lists of UserLevelEntity, Task and Group. Their getters return
 * the stored lists, which are null when absent, unlike UserLevelEntity.getLevelList.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseJsonEntity;

import java.util.List;

/**
 * 用户等级经验
 */
public class UserLevelListEntity extends BaseJsonEntity {

    private List<UserLevelEntity> Task;

    private List<UserLevelEntity> Group;

    public List<UserLevelEntity> getGroup() {
        return Group;
    }

    public List<UserLevelEntity> getTask() {
        return Task;
    }

    public void setGroup(List<UserLevelEntity> group) {
        Group = group;
    }

    public void setTask(List<UserLevelEntity> task) {
        Task = task;
    }
}
