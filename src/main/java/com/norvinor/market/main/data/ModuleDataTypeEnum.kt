/*
 * Catalogues the page module types, each with an integer typeId plus a Chinese name and
 * description. Only typeId is stored as a property, while typeName and typeDescription are plain
 * constructor parameters, so the constants keep neither at run time and those strings serve only
 * as documentation in the source. Each typeId is distinct, and ids are not contiguous: 28, 45 to
 * 47 and 53 to 98 have no constant. Most negative ids belong to entries named or described as
 * local variants.
 */
package com.norvinor.market.main.data

/**
 * 类描述：模块数据类型
 */
enum class ModuleDataTypeEnum(
        /**
         * 数据样式
         */
        val typeId: Int,

        /**
         * 数据名称
         */
        typeName: String,

        /**
         * 数据描述
         */
        typeDescription: String
) {

    /**
     * Id 0 covers modules that do not follow the standard module layout.
     */
    MODULE_TYPE_NONSTANDARD(0, "非标准化模块", "非标准化模块"),

    /**
     * Auto-scrolling banner images whose description says they can link to several kinds of page.
     */
    MODULE_TYPE_CAROUSEL(1, "滚动广告", "自动滚动的广告图，支持跳转到多种类型页面"),

    /**
     * Shares name and description with carousel 1, so only the negative sign tells the local
     * variant apart.
     */
    MODULE_TYPE_CAROUSEL_FOR_LOCAL(-1, "滚动广告", "自动滚动的广告图，支持跳转到多种类型页面"),

    /**
     * A custom menu that scrolls, where tapping "more" lets the user choose further entries.
     */
    MODULE_TYPE_MENU(2, "自定义菜单", "自定义菜单带滚动功能点击更多后可以选择"),

    /**
     * The welfare-page counterpart of menu type 2, marked by the negated id.
     */
    MODULE_TYPE_MENU_FOR_WELFARE_LOCAL(-2, "福利页面-自定义菜单", "福利页面-自定义菜单"),

    /**
     * Ids 3 to 6 are the general app lists in simple, standard, large-image and video form.
     */
    MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST(3, "简版应用列表", "简版应用列表"),

    MODULE_TYPE_GENERAL_GAME_STANDARD_LIST(4, "标准应用列表", "标准应用列表"),

    MODULE_TYPE_GENERAL_GAME_REVIEW_LIST(5, "大图应用列表", "大图应用列表"),

    MODULE_TYPE_GENERAL_GAME_VIDEO_LIST(6, "视频应用列表", "视频应用列表"),

    /**
     * A topic list; tapping an item opens that topic's detail page.
     */
    MODULE_TYPE_COVER_LIST(7, "专题列表点击后进入专题详情页", "专题列表点击后进入专题详情页"),

    /**
     * Its name says it follows the layout of the scrolling company list, type 9.
     */
    MODULE_TYPE_GENERAL_GAME_ROLL_LIST(8, "滚动游戏列表(参考滚动厂商列表)", "滚动游戏列表(参考滚动厂商列表)"),

    MODULE_TYPE_COMPANY_GAME_ROLL_LIST(9, "滚动厂商游戏", "滚动厂商游戏"),

    /**
     * Same name and description as type 43, so the two differ only by typeId.
     */
    MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST(10, "滚动大图列表", "滚动大图列表(大图上带icon和下载按钮)"),

    MODULE_TYPE_COMMENT_WALL(11, "玩家评论墙", "玩家评论墙"),

    /**
     * A list of game servers that are about to open.
     */
    MODULE_TYPE_GAME_OPEN_CLOTHING_LIST(12, "即将开服列表", "即将开服列表"),

    /**
     * A scrolling list with changing colors.
     */
    MODULE_TYPE_GAME_ROLL_COLORFUL_LIST(13, "滚动跳色列表", "滚动跳色列表"),

    /**
     * An app list that carries submenus.
     */
    MODULE_TYPE_GAME_SECONDARY_MENU_LIST(14, "带子菜单应用列表", "带子菜单应用列表"),

    /**
     * The ranking board on the home page.
     */
    MODULE_TYPE_GAME_RANKING_LIST(15, "首页排行榜", "首页排行榜"),

    /**
     * Ids 16 to 19 repeat the general standard, simple, large-image and large-image scrolling
     * lists (4, 3, 5, 10) for ported games.
     */
    MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST(16, "移植游戏列表", "移植游戏列表"),

    MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST(17, "移植游戏简版列表", "移植游戏简版列表"),

    MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST(18, "移植游戏大图列表", "移植游戏大图列表"),

    MODULE_TYPE_SIMULATION_GAME_ROLL_LIST(19, "移植游戏滚动大图列表", "移植游戏滚动大图列表(大图上带icon和下载按钮)"),

    /**
     * 小游戏列表
     */
    MODULE_TYPE_MINI_GAME_STANDARD_LIST(20, "小游戏列表", "小游戏列表"),

    /**
     * 轻论坛列表
     */
    MODULE_TYPE_TOPIC_LIST(21, "帖子展示", "帖子展示"),

    /**
     * A list of users.
     */
    MODULE_TYPE_USER_LIST(22, "用户列表", "用户列表"),

    /**
     * A list of simple articles.
     */
    MODULE_TYPE_ARTICLE_LIST(23, "简单文章", "简单文章"),

    /**
     * 可滚动菜单列表
     */
    MODULE_TYPE_SCROLLABLE_MENU_LIST(24, "可滚动菜单", "可滚动菜单"),

    /**
     * 最近游戏
     */
    MODULE_TYPE_RECENT_PLAT_GAME_LIST(25, "最近游戏", "最近游戏"),

    /**
     * 首页选项卡
     */
    MODULE_TYPE_TITLE_TAB(26, "首页选项卡", "首页选项卡"),

    /**
     * 首页广告位新版样式
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_27(27, "首页广告位新版样式", "首页广告位新版样式"),

    /**
     * 首页广告位新版样式29
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_29(29, "首页广告位新版样式29", "首页广告位新版样式29"),

    /**
     * 首页广告位新版样式30
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_30(30, "首页广告位新版样式30", "首页广告位新版样式30"),

    /**
     * 首页广告位新版样式31
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_31(31, "首页广告位新版样式31", "首页广告位新版样式31"),

    /**
     * 首页广告位新版样式32
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_32(32, "首页广告位新版样式32", "首页广告位新版样式32"),

    /**
     * 首页广告位新版样式33
     */
    MODULE_TYPE_HOME_ADVERT_NEW_STYLE_33(33, "首页广告位新版样式33", "首页广告位新版样式33"),

    /**
     * 福利页面-菜单模块
     */
    MODULE_TYPE_WELFARE_MENU_34(34, "福利页面-菜单模块34", "福利页面-菜单模块34"),

    /**
     * 福利页面-礼包列表模块样式35
     */
    MODULE_TYPE_WELFARE_GIFT_LIST_STYLE_35(35, "福利页面-礼包列表", "福利页面-礼包列表"),

    /**
     * 福利页面-交易列表模块样式36
     */
    MODULE_TYPE_WELFARE_TRADE_LIST_STYLE_36(36, "福利页面-交易列表", "福利页面-交易列表"),

    /**
     * 资源模块37
     */
    MODULE_TYPE_SHARING_DEFAULT_ONE_LINE(37, "资源模块37", "单行横向滚动的列表"),

    /**
     * 资源模块38
     */
    MODULE_TYPE_SHARING_DEFAULT_TWO_LINE(38, "资源模块38", "网格4宫格"),

    /**
     * 游戏模块
     */
    MODULE_TYPE_HOME_ADVERT_STYLE_39(39, "游戏模块", "39模块"),

    /**
     * Unlike carousel 1 and -1, this id is not a local copy of 39: 39 is a game module, while -39
     * is a local resource standard list.
     */
    MODULE_TYPE_SHARING_DEFAULT_STANDARD_LIST(-39, "本地资源模块-39", "标准列表"),

    /**
     * 移植竖图封面滚动列表
     */
    MODULE_TYPE_HOME_EMU_GAME_VERTICAL_PIC_SCROLL_LIST(40, "移植竖图封面滚动列表", "移植竖图封面滚动列表"),

    /**
     * 关注的用户列表
     */
    MODULE_TYPE_SHARING_FOLLOWED_AUTHOR_LIST(-40, "本地资源关注的用户模块-40", "关注的用户列表"),

    /**
     * 游戏厂商列表
     */
    MODULE_TYPE_HOME_COMPANY_SCROLL_LIST(41, "游戏厂商模块", "多游戏厂商列表"),

    /**
     * 关注的资源列表,本地资源模块
     */
    MODULE_TYPE_SHARING_FOLLOWED_SHARING_LIST(-41, "本地资源关注的用户模块-41", "关注的资源列表"),

    /**
     * 移植游戏头部菜单样式
     */
    MODULE_TYPE_EMULATOR_GAME_HEADER_MENU(42, "移植游戏头部菜单样式", "移植游戏头部菜单样式"),

    /**
     * 滚动大图列表样式
     */
    MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT(43, "滚动大图列表", "滚动大图列表(大图上带icon和下载按钮)"),

    /**
     * 三行横向滚动列表
     */
    MODULE_TYPE_SHARING_DEFAULT_THREE_LINE(44, "资源推荐模块 3行", "3行横向滚动的列表"),

    /**
     * 每周游戏推荐
     */
    MODULE_TYPE_WEEKLY_GAME_RECOMMEND(48, "每周游戏推荐", "每周游戏推荐 斜着图片 2023-07"),

    /**
     * 滚动小封面列表
     */
    MODULE_TYPE_SCROLL_SMALL_COVER_GAME_LIST(49, "滚动小封面列表", "滚动小封面列表  2023-11-25"),

    /**
     * 双行小封面列表
     */
    MODULE_TYPE_DOUBLE_ROW_SMALL_COVER_GAME_LIST(50, "双行小封面列表", "双行小封面列表  2023-11-25"),

    /**
     * 标准多行横向滚动列表
     */
    MODULE_TYPE_GENERAL_GAME_STANDARD_SCROLL_LIST(51, "标准多行横向滚动列表", "多行横向滚动列表  2023-11-24"),

    /**
     * 滚动自定义菜单数量的列表
     */
    MODULE_TYPE_SCROLLABLE_MENU_LIST52(52, "滚动自定义数量菜单", "滚动自定义数量菜单  2024-01-18"),

    /**
     * 移植游戏头部
     */
    MODULE_TYPE_EMULATOR_GAME_HEADER(-55, "移植游戏头部", "移植游戏头部"),

    /**
     * 大图自定义模块
     */
    MODULE_TYPE_99(99, "大图自定义模块", "大图自定义模块"),

    /**
     * 非标准化模块化-爱心
     */
    MODULE_TYPE_LOCAL_WELFARE_BALANCE(-2501, "福利-非标准模块化-爱心", "HomeWelfareFragment页面的四个本地模块"),

    /**
     * 非标准化模块化-菜单
     */
    MODULE_TYPE_LOCAL_WELFARE_MENU(-2502, "福利-非标准模块化-菜单", "HomeWelfareFragment页面的四个本地模块"),

    /**
     * 非标准化模块化-月卡
     */
    MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD(-2503, "福利-非标准模块化-月卡", "HomeWelfareFragment页面的四个本地模块"),

    /**
     * 非标准化模块化-代金券
     */
    MODULE_TYPE_LOCAL_WELFARE_VOUCHER(-2504, "福利-非标准模块化-代金券", "HomeWelfareFragment页面的四个本地模块");

    /**
     * The companion object is empty, so this enum offers no lookup by typeId, unlike
     * DisplayTypeEnum.getType.
     */
    companion object

}
