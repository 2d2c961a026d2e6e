/*
 * Holds one page of notices, parsed in place by parseResult; the list comes from the JSON key
 * "Data", and the code and message come from BaseJsonEntity.
 */
package com.norvinor.market.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.norvinor.core.http.entity.BaseJsonEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知的一页
 */
public class NoticeListEntity extends BaseJsonEntity {

    @JSONField(name = "Data")
    private List<NoticeEntity> notices = new ArrayList<>();

    public List<NoticeEntity> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeEntity> notices) {
        this.notices = notices;
    }


    /**
     * 用返回的 JSON 填充本对象（结果码、分页和通知）
     */
    public void parseResult(String json) {
        // fastjson builds each notice element as a NoticeEntity; fields that have no key in the
        // JSON keep their old values in this instance.
        DefaultJSONParser parser = new DefaultJSONParser(json);
        parser.parseObject(this);
        parser.close();
    }
}
