package com.norvinor.core.common.model;

import java.util.List;

/**
 * A titled group of filter choices; with multiChoice several of them may be selected at once.
 */
public class MenuGroupModel {
    private String title;
    private List<MenuChildModel> menuList;
    private boolean multiChoice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuChildModel> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuChildModel> menuList) {
        this.menuList = menuList;
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }
}
