package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏点播的一页
 */
public class DemandListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<DemandGameEntity> mDemandGame = new ArrayList<>();


    public List<DemandGameEntity> getmDemandGame() {
        return mDemandGame;
    }

    public void setmDemandGame(List<DemandGameEntity> demandGame) {
        mDemandGame = demandGame;
    }

    /**
     * 用返回的 JSON 填充本对象（结果码、分页和点播）
     */
    public void parseResult(String json) {
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
