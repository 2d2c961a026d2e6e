/*
 * Holds a list of AppModel parsed from a JSON array, plus a flag telling whether the full set has
 * been loaded so paging should stop.
 */
package com.norvinor.market.data.entity;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.network.http.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class AppListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private List<AppModel> mApps;
    // 是否已经获取完而不应该继续加载
    private boolean hasGetAll;

    public AppListEntity() {
        mApps = new ArrayList<AppModel>();
        hasGetAll = false;
    }

    public List<AppModel> getApps() {
        return mApps;
    }

    public boolean isHasGetAll() {
        return hasGetAll;
    }

    @Override
    public void parseEntity(String jsonStr) {
        try {
            mApps.clear();
            List<AppModel> appModels = JsonUtils.fromJsonList(jsonStr, AppModel.class);
            if (appModels == null || appModels.size() == 0) {
                return;
            }
            for (AppModel appModel : appModels) {
                appModel.setPlatformDefault(1);
                mApps.add(appModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setApps(List<AppModel> mApps) {
        this.mApps = mApps;
    }

    public void setHasGetAll(boolean hasGetAll) {
        this.hasGetAll = hasGetAll;
    }

}
