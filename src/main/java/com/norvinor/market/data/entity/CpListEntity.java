/*
 * Page of followed companies; parseResult fills this instance in place from a JSON string and
 * reads the "Data" array into apps.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注的厂商的一页
 */
public class CpListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<CpInfoEntity> apps = new ArrayList<>();

    public List<CpInfoEntity> getApps() {
        return apps;
    }

    public void setApps(List<CpInfoEntity> apps) {
        this.apps = apps;
    }


    /**
     * 用返回的 JSON 填充本对象（结果码、分页和厂商）
     */
    public void parseResult(String json) {
        // Parses into this object itself rather than into a new one, so keys the JSON omits keep
        // their current values.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
