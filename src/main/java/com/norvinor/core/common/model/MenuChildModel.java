package com.norvinor.core.common.model;

import java.util.Map;

/**
 * One choice of a filter menu: its label and the request parameters it sets.
 */
public class MenuChildModel {
    private String name;
    private Map<String, String> tagKeyValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getTagKeyValue() {
        return tagKeyValue;
    }

    public void setTagKeyValue(Map<String, String> tagKeyValue) {
        this.tagKeyValue = tagKeyValue;
    }
}
