/*
 * Gives each home-page module type the layout resource it inflates. fromOrdinal turns an integer
 * back into a constant by matching its ordinal, so the order of declaration sets the number of
 * each type. Inserting, removing or reordering a constant shifts the number of every constant
 * after it. Several constants share one layout: the standard game view serves three and the review
 * game view serves five. Code that must tell those constants apart has to use the constant itself,
 * not its layout.
 */
package com.norvinor.market.main.data

import androidx.annotation.LayoutRes
import com.norvinor.gamebox.R

/**
 * 首页模块ViewType枚举
 */
enum class ModuleViewTypeEnum(@LayoutRes val layoutResId: Int) {
    /**
     * First constant, so its ordinal is 0. The next, MODULE_STANDARD_VIEW_TYPE, is 1, and the last
     * of the 30 constants is 29.
     */
    MODULE_RECENT_PLAY_TYPE(R.layout.module_item_horizontal_scroll_recently_view),
    MODULE_STANDARD_VIEW_TYPE(R.layout.module_item_standard_game_view),
    /**
     * Same layout as the constants above and below, so inflating by layoutResId alone cannot tell
     * these three apart.
     */
    MODULE_STANDARD_TRANSPARENT_VIEW_TYPE(R.layout.module_item_standard_game_view),
    MODULE_STANDARD_TRANSPARENT_WITH_DOWNLOAD_VIEW_TYPE(R.layout.module_item_standard_game_view),
    /**
     * This review layout is reused by four more constants further down, including the video type.
     */
    MODULE_REVIEWS_VIEW_TYPE(R.layout.module_item_review_game_view),
    MODULE_VIDEO_VIEW_TYPE(R.layout.module_item_review_game_view),
    MODULE_COVER_VIEW_TYPE(R.layout.module_item_thematic_list),
    MODULE_ROLL_COMPANY_TYPE(R.layout.module_item_company_roll_list),
    MODULE_ROLL_REVIEWS_VIEW_TYPE(R.layout.module_item_review_game_view),
    MODULE_ROLL_REVIEWS_VIEW_TYPE_VARIANT(R.layout.module_item_review_game_view),
    MODULE_ROLL_COLORFUL_VIEW_TYPE(R.layout.item_scroll_color),
    MODULE_ROLL_ADVERT_VIEW_TYPE(R.layout.module_item_advert_list),
    MODULE_ROLL_THEMATIC_VIEW_TYPE(R.layout.module_item_thematic_roll_list),
    MODULE_ROLL_COMMENT_VIEW_TYPE(R.layout.module_item_comment_list),
    MODULE_ADVERT_NEW_STYLE_27_VIEW_TYPE(R.layout.module_item_home_advert_new_style_27),
    MODULE_ADVERT_NEW_STYLE_29_VIEW_TYPE(R.layout.module_item_home_advert_new_style_29),
    MODULE_ADVERT_NEW_STYLE_33_VIEW_TYPE(R.layout.module_item_home_advert_new_style_33),
    MODULE_WELFARE_GIFT_STYLE_35_VIEW_TYPE(R.layout.module_item_welfare_gift_style_35),
    MODULE_WELFARE_GIFT_STYLE_FOR_APP_VIEW_TYPE(R.layout.item_app_detail_gift),
    MODULE_WELFARE_TRADE_STYLE_36_VIEW_TYPE(R.layout.module_item_welfare_trade_style_36),
    MODULE_SHARING_ROLL_STYLE_37_VIEW_TYPE(R.layout.module_sharing_item_roll_style_37),
    MODULE_SHARING_GRID_STYLE_38_VIEW_TYPE(R.layout.module_sharing_item_grid_style_38),
    MODULE_SHARING_STANDARD_LIST_VIEW_TYPE(R.layout.sharing_item_list_for_normal),
    MODULE_SHARING_FOLLOWED_USER_VIEW_TYPE(R.layout.sharing_item_list_of_followed_user),
    MODULE_TYPE_SPECIAL_GENERAL_GAME_REVIEW_TYPE(R.layout.module_item_review_game_view),
    MODULE_TYPE_EMU_GAME_VERTICAL_SCROLL_TYPE(R.layout.module_item_emu_game_vertical_scroll_view),
    MODULE_TYPE_WEEKLY_GAME_RECOMMEND(R.layout.module_item_weekly_game_recommend),
    MODULE_SCROLL_SMALL_COVER_49_VIEW_TYPE(R.layout.module_item_scroll_small_cover_game_49),
    MODULE_SMALL_COVER_50_VIEW_TYPE(R.layout.module_item_small_cover_game_50),
    MODULE_STANDARD_SCROLL_51_VIEW_TYPE(R.layout.module_item_standard_scroll_game),
    /**
     * The semicolon closes the constant list, which Kotlin requires before the companion object.
     */
    ;

    companion object {
        /**
         * 根据ViewType获取对应的枚举值
         */
        fun fromOrdinal(ordinalNum: Int): ModuleViewTypeEnum? {
            // Linear scan over all 30 entries in declaration order. Ordinals are unique, so the
            // first match is the only match.
            for (mvte in entries) {
                if (mvte.ordinal == ordinalNum) {
                    return mvte
                }
            }
            // Reached for any number outside 0 to 29. For example, -1 or 30 gives null, and
            // callers must handle that.
            return null
        }
    }

}
