package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 金币收支记录的一页；mHasGetAll 为本地标记，表示已加载完全部
 */
public class GoldRecordList extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<GoldRecordEntity> moneyList = new ArrayList<>();

    private boolean mHasGetAll;

    public List<GoldRecordEntity> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<GoldRecordEntity> moneyList) {
        this.moneyList = moneyList;
    }


    public boolean getmHasGetAll() {
        return mHasGetAll;
    }

    public void setmHasGetAll(boolean hasGetAll) {
        mHasGetAll = hasGetAll;
    }

    /**
     * 用返回的 JSON 填充本对象（结果码、分页和记录）
     */
    public void parseResult(String json) {
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
