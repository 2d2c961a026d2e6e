/*
 * Holds the home screen's tab entries, each tying a numeric code, a display name, a view id, an
 * icon and a pager position to a flag for whether the tab may be configured. The companion
 * provides the default tab set and four lookups by code, view id, name or pager index. Each lookup
 * scans the entries in declaration order and returns the first one whose field matches. Because
 * every entry's menuCode equals its pagerIndex, fromMenuCode and fromPagerIndex resolve any number
 * to the same entry.
 */
package com.norvinor.market.data

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.norvinor.gamebox.R

/**
 * 首页Tab菜单枚举类
 * @param menuCode 菜单Id
 * @param menuName 菜单名称
 * @param menuId 菜单对应的View Id
 * @param menuIconId 菜单对应的图标资源Id
 * @param pagerIndex 属于ViewPage的位置下标
 * @param isConfigEnable 是否支持配置，true支持配置，false不支持
 */
enum class HomeTabMenuEnum(
    val menuCode:Int,
    val menuName:String,
    @IdRes val menuId:Int,
    @DrawableRes val menuIconId:Int,
    val pagerIndex:Int,
    val isConfigEnable: Boolean
){
    /**
     * 首页Tab菜单
     */
    MAIN(0,"首页", R.id.menu_main, R.drawable.ic_menu_home_tab_main,0,true),

    /**
     * 移植Tab菜单
     */
    EMULATOR(1, "移植", R.id.menu_emulator, R.drawable.ic_menu_home_tab_emulator,1,true),

    /**
     * 福利Tab菜单
     */
    WELFARE(2, "福利", R.id.menu_welfare, R.drawable.ic_menu_home_tab_welfare,2,true),

    /**
     * 论坛Tab菜单
     */
    FORUM(3, "论坛", R.id.menu_forum, R.drawable.ic_menu_home_tab_forum,3,true),

    /**
     * 我的Tab菜单
     */
    MINE(4, "我的", R.id.menu_mine, R.drawable.ic_menu_home_tab_mine,4,false),

    /**
     * 游戏库Tab菜单
     */
    GAME(5, "游戏库", R.id.menu_game, R.drawable.ic_menu_home_tab_game,5,true),

    /**
     * 单机Tab菜单
     */
    SINGLE(6, "单机", R.id.menu_single, R.drawable.ic_menu_home_tab_single,6,true),

    /**
     * 排行Tab菜单
     */
    RANK(7, "排行榜", R.id.menu_rank, R.drawable.ic_menu_home_tab_rank,7,true),
    ;

    companion object{

        /**
         * 获取默认Tab菜单数组
         */
        fun getDefaultTabs(): Array<HomeTabMenuEnum?> {
            // Holds the first five declared entries, so GAME, SINGLE and RANK are left out by
            // default; the element type is nullable although none of these values is null.
            return arrayOf(MAIN, EMULATOR, WELFARE, FORUM, MINE)
        }

        /**
         * 根据menuCode获取TabMenuEnum,
         * 若找不到匹配的Tab菜单，则默认返回 MINE "我的"
         */
        fun fromMenuCode(menuCode: Int): HomeTabMenuEnum {
            // values() builds a fresh array on each call, so every lookup scans all eight entries
            // until a match.
            HomeTabMenuEnum.values().forEach {
                if (it.menuCode == menuCode) {
                    return it
                }
            }
            // A miss, such as code 9, returns the same MINE as a real match on code 4, so callers
            // cannot tell the two apart from the result.
            return MINE
        }

        /**
         * 根据menuId获取TabMenuEnum,
         * 若找不到匹配的Tab菜单，则默认返回 MINE "我的"
         */
        fun fromMenuId(menuId: Int): HomeTabMenuEnum {
            HomeTabMenuEnum.values().forEach {
                if (it.menuId == menuId) {
                    return it
                }
            }
            return MINE
        }

        /**
         * 根据menuName获取TabMenuEnum,
         * 若找不到匹配的Tab菜单，则默认返回 MINE "我的"
         */
        fun fromMenuName(menuName: String): HomeTabMenuEnum {
            HomeTabMenuEnum.values().forEach {
                if (it.menuName == menuName) {
                    return it
                }
            }
            return MINE
        }

        /**
         * 根据pagerIndex获取TabMenuEnum,
         * 若找不到匹配的Tab菜单，则默认返回 MINE "我的"
         */
        fun fromPagerIndex(pagerIndex: Int): HomeTabMenuEnum {
            HomeTabMenuEnum.values().forEach {
                if (it.pagerIndex == pagerIndex) {
                    return it
                }
            }
            return MINE
        }
    }
}
