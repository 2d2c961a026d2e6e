/*
 * Lists the items of the personal-information checklist, each with a group number, title,
 * description and the screen class that shows that information. getValue(infoType) collects the
 * items of one group. The order in which the constants are declared sets the order of rows within
 * a group.
 */
package com.norvinor.market.data.entity;

import com.norvinor.market.ui.activity.BindAccountInfoActivity;
import com.norvinor.market.ui.activity.EditUserInfoActivity;
import com.norvinor.market.ui.activity.GameDemandActivity;
import com.norvinor.market.ui.activity.GiftActivity;
import com.norvinor.market.ui.activity.RealNameAuthenticationForGameActivity;
import com.norvinor.market.ui.activity.UserFollowActivity;
import com.norvinor.market.ui.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息收集清单的一项：infoType 1 为基本信息，2 为社交信息，3 为其他信息。
 * 点击一项打开能查看该信息的页面（fragmentClass 不为空时用它，否则用 activityClass）。
 */
public enum PersonalBaseInfoType {
    /**
     * The three group-1 items come first, followed by the group-2 and group-3 items, and getValue
     * keeps this declaration order.
     */
    USER_INFO(1, "个人资料", "头像、昵称、性别、生日、个性签名", EditUserInfoActivity.class),
    BIND_ACCOUNT(1, "账号绑定", "手机号、QQ、微信", BindAccountInfoActivity.class),
    REAL_NAME(1, "实名认证", "姓名、身份证号", RealNameAuthenticationForGameActivity.class),
    HOME_PAGE(2, "个人主页", "发布的帖子、评论、投稿", UserInfoActivity.class),
    FOLLOW(2, "关注与粉丝", "关注的用户、粉丝", UserFollowActivity.class),
    DEMAND(3, "游戏点播", "点播的游戏及说明", GameDemandActivity.class),
    GIFT(3, "礼包", "领取的礼包及兑换码", GiftActivity.class);

    private final int infoType;
    private final String title;
    private final String description;
    private final Class<?> activityClass;
    private final Class<?> fragmentClass;

    PersonalBaseInfoType(int infoType, String title, String description, Class<?> activityClass) {
        this.infoType = infoType;
        this.title = title;
        this.description = description;
        this.activityClass = activityClass;
        this.fragmentClass = null;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * 某一类的全部项，按声明顺序
     */
    public static List<PersonalBaseInfoType> getValue(int infoType) {
        // Returns a new list on every call; an infoType with no constants, such as 4, gives an
        // empty list rather than null, and 2 gives HOME_PAGE then FOLLOW.
        List<PersonalBaseInfoType> list = new ArrayList<>();
        for (PersonalBaseInfoType type : values()) {
            if (type.infoType == infoType) {
                list.add(type);
            }
        }
        return list;
    }
}
