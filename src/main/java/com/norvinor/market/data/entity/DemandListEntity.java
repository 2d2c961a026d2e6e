/*
 * Page of game demands plus the remaining demand quota and an explanation text; parseResult fills
 * this instance in place from a JSON string.
 */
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

    /**
     * Holds the "Data" array; it starts empty, so a response without that key gives an empty page.
     */
    @JSONField(name = "Data")
    private List<DemandGameEntity> mDemandGame = new ArrayList<>();

    /** 今天还可点播的次数，不大于 0 时 message 说明原因 */
    private int surplus;

    /** 点播说明 */
    private String subjectExplain;

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public String getSubjectExplain() {
        return subjectExplain;
    }

    public void setSubjectExplain(String subjectExplain) {
        this.subjectExplain = subjectExplain;
    }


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
        // Parses into this object itself, so keys the JSON omits keep their current values, such
        // as the list when "Data" is absent.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
