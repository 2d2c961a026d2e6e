/*
 * Holds an update check result. It carries the offered app under Data and two mode flags, extends
 * the base code entity, and adds toString for logging.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.http.entity.BaseCodeEntity;
import com.norvinor.market.data.model.AppModel;
import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.NotNull;

public class UpdateEntity extends BaseCodeEntity {

    /**
     * The whole Data object is read as a single AppModel, not as a list.
     */
    @JSONField(name = "Data")
    private AppModel appModel;
    /**
     * The key is read exactly as isDubug, so renaming the string here changes which key is bound.
     */
    @JSONField(name = "isDubug")
    private boolean modeIsDebug;
    /**
     * Bound to the isForce key of the update payload.
     */
    @JSONField(name = "isForce")
    private boolean modeIsForce;

    public AppModel getAppModel() {
        return appModel;
    }

    public boolean getModeIsDebug() {
        return modeIsDebug;
    }

    public boolean getModeIsForce() {
        return modeIsForce;
    }

    public void setAppModel(AppModel appModel) {
        this.appModel = appModel;
    }

    public void setModeIsDebug(boolean modeIsDebug) {
        this.modeIsDebug = modeIsDebug;
    }

    public void setModeIsForce(boolean modeIsForce) {
        this.modeIsForce = modeIsForce;
    }

    @NotNull
    @Override
    public String toString() {
        return "UpdateEntity{" +
                "modeIsDebug=" + modeIsDebug +
                ", modeIsForce=" + modeIsForce +
                ", appModel=" + appModel +
                '}';
    }
}
