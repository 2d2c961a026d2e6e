/*
 * Holds the shop's item list, parsed in place by parseResult; the result code and message come
 * from BaseJsonEntity, and the items come from the JSON key "Data".
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 金币商城的商品列表
 */
public class GoodsListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<GoodsEntity> apps = new ArrayList<>();

    public List<GoodsEntity> getApps() {
        return apps;
    }

    public void setApps(List<GoodsEntity> apps) {
        this.apps = apps;
    }


    /**
     * 用列表接口返回的 JSON 填充本对象（结果码和商品）
     */
    public void parseResult(String json) {
        // Fills this instance, including its inherited result fields, from the whole response
        // string; each array element becomes a GoodsEntity.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
