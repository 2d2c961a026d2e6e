/*
 * Builds module rows for a list whose items each carry an optional moduleViewTypeEnum.
 * getDefItemViewType turns that enum into its ordinal. onCreateDefViewHolder inflates the layout
 * registered for that ordinal and picks a holder class, with per-type flags. convert then hands
 * each item to the holder's bindItem. Every holder is built with the adapter itself, so it can
 * read the state kept here: the context, actionType, selectedIds, lockedTagNames and
 * clickListener. Items with no type go to a blank holder under the sentinel type -255.
 */
package com.norvinor.market.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.data.ModuleViewTypeEnum.*
import com.norvinor.market.main.holder.ModuleAdvertNewStyle27ViewHolder
import com.norvinor.market.main.holder.ModuleAdvertNewStyle29ViewHolder
import com.norvinor.market.main.holder.ModuleAdvertNewStyle33ViewHolder
import com.norvinor.market.main.holder.ModuleAdvertViewHolder
import com.norvinor.market.main.holder.ModuleBlankViewHolder
import com.norvinor.market.main.holder.ModuleColorfulGameViewHolder
import com.norvinor.market.main.holder.ModuleCommentViewHolder
import com.norvinor.market.main.holder.ModuleCompanyRollViewHolder
import com.norvinor.market.main.holder.ModuleEmuGameVerticalScrollViewHolder
import com.norvinor.market.main.holder.ModuleRecentlyPlayGameViewHolder
import com.norvinor.market.main.holder.ModuleReviewGameViewHolder
import com.norvinor.market.main.holder.ModuleScrollSmallCoverGameViewHolder
import com.norvinor.market.main.holder.ModuleSharingFollowedUserViewHolder
import com.norvinor.market.main.holder.ModuleSharingGridStyle38ViewHolder
import com.norvinor.market.main.holder.ModuleSharingRollStyle37ViewHolder
import com.norvinor.market.main.holder.ModuleSharingStandardViewHolder
import com.norvinor.market.main.holder.ModuleSmallCoverGameViewHolder
import com.norvinor.market.main.holder.ModuleStandardGameViewHolder
import com.norvinor.market.main.holder.ModuleStandardScrollGameViewHolder
import com.norvinor.market.main.holder.ModuleThematicRollViewHolder
import com.norvinor.market.main.holder.ModuleThematicViewHolder
import com.norvinor.market.main.holder.ModuleViewHolder
import com.norvinor.market.main.holder.ModuleWeeklyGameRecommendViewHolder
import com.norvinor.market.main.holder.ModuleWelfareGiftStyle35ViewHolder
import com.norvinor.market.main.holder.ModuleWelfareTradeStyle36ViewHolder
import com.norvinor.market.main.model.ModuleItemModel
import com.chad.library.adapter.base.BaseQuickAdapter

class ModuleStyleListItemAdapter : BaseQuickAdapter<ModuleItemModel, ModuleViewHolder> {

    /**
     * The cast fails with ClassCastException for any context that is not an AppCompatActivity, so
     * this constructor must be called with an activity. actionType is fixed at 0.
     */
    constructor(context: Context) : super(ArrayList()) {
        this.mContext = context as AppCompatActivity
        actionType = 0
    }

    /**
     * fragment.activity is null while the fragment is detached, so mContext, and therefore
     * getContext(), can be null when the adapter is built that way.
     */
    constructor(fragment: Fragment,actionType:Int) : super(ArrayList()) {
        this.mContext = fragment.activity
        this.actionType = actionType
    }

    /**
     * A null item or a null moduleViewTypeEnum both map to -255. Otherwise the enum ordinal is the
     * view type, so an item whose enum is the third constant reports 2. An out-of-range position
     * throws from the list lookup.
     */
    override fun getDefItemViewType(position: Int): Int {
        val data = mData[position]
        data ?: return -255
        return data.moduleViewTypeEnum?.ordinal?:-255
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ModuleViewHolder {
        // The layout is inflated before dispatch for every type except -255. The blank holder in the else
        // branch ignores it and builds from mContext instead.
        if (viewType == -255) return ModuleBlankViewHolder(this, mContext)
        // The layout comes from getLayoutId, which turns the ordinal back into the enum's
        // layoutResId.
        val itemView = getItemView(getLayoutId(viewType),parent)
        // Branches are checked in order and the first match wins. Several enum types share a
        // holder class and differ only in the constructor flags.
        return when {
            viewType == MODULE_RECENT_PLAY_TYPE.ordinal -> ModuleRecentlyPlayGameViewHolder(this, itemView)
            // Of the three standard-game types, only this one asks the holder to set its
            // background.
            viewType == MODULE_STANDARD_VIEW_TYPE.ordinal -> ModuleStandardGameViewHolder(this, itemView,isNeedSetBackground = true)
            // Only the WITH_DOWNLOAD variant below passes isNeedDisplayDownloadButton = true. This TRANSPARENT
            // type passes false.
            viewType == MODULE_STANDARD_TRANSPARENT_VIEW_TYPE.ordinal-> ModuleStandardGameViewHolder(this, itemView,isNeedSetBackground = false,isNeedDisplayDownloadButton = false)
            viewType == MODULE_STANDARD_TRANSPARENT_WITH_DOWNLOAD_VIEW_TYPE.ordinal-> ModuleStandardGameViewHolder(this, itemView,isNeedSetBackground = false,isNeedDisplayDownloadButton = true)
            // Reviews and video use the same review holder with its default flags. The next three
            // review types change only isRollEnable, isInList and isDarkButton.
            viewType == MODULE_REVIEWS_VIEW_TYPE.ordinal || viewType == MODULE_VIDEO_VIEW_TYPE.ordinal -> ModuleReviewGameViewHolder(this, itemView)
            viewType == MODULE_TYPE_SPECIAL_GENERAL_GAME_REVIEW_TYPE.ordinal -> ModuleReviewGameViewHolder(this, itemView,isRollEnable = false,isInList = true)
            viewType == MODULE_ROLL_REVIEWS_VIEW_TYPE.ordinal -> ModuleReviewGameViewHolder(this, itemView,isRollEnable = true)
            viewType == MODULE_ROLL_REVIEWS_VIEW_TYPE_VARIANT.ordinal -> ModuleReviewGameViewHolder(this, itemView, isRollEnable = true, isDarkButton = true)
            viewType == MODULE_COVER_VIEW_TYPE.ordinal -> ModuleThematicViewHolder(this, itemView)
            viewType == MODULE_ROLL_COLORFUL_VIEW_TYPE.ordinal -> ModuleColorfulGameViewHolder(this, itemView)
            viewType == MODULE_ROLL_COMMENT_VIEW_TYPE.ordinal -> ModuleCommentViewHolder(this, itemView)
            viewType == MODULE_ROLL_ADVERT_VIEW_TYPE.ordinal -> ModuleAdvertViewHolder(this, itemView)
            viewType == MODULE_ROLL_THEMATIC_VIEW_TYPE.ordinal -> ModuleThematicRollViewHolder(this, itemView)
            viewType == MODULE_ADVERT_NEW_STYLE_27_VIEW_TYPE.ordinal -> ModuleAdvertNewStyle27ViewHolder(this, itemView)
            viewType == MODULE_ADVERT_NEW_STYLE_29_VIEW_TYPE.ordinal -> ModuleAdvertNewStyle29ViewHolder(this, itemView)
            viewType == MODULE_ADVERT_NEW_STYLE_33_VIEW_TYPE.ordinal -> ModuleAdvertNewStyle33ViewHolder(this, itemView)
            viewType == MODULE_SHARING_ROLL_STYLE_37_VIEW_TYPE.ordinal -> ModuleSharingRollStyle37ViewHolder(this, itemView)
            viewType == MODULE_SHARING_GRID_STYLE_38_VIEW_TYPE.ordinal -> ModuleSharingGridStyle38ViewHolder(this, itemView)
            viewType == MODULE_SHARING_STANDARD_LIST_VIEW_TYPE.ordinal -> ModuleSharingStandardViewHolder(this, itemView)
            viewType == MODULE_WELFARE_GIFT_STYLE_35_VIEW_TYPE.ordinal -> ModuleWelfareGiftStyle35ViewHolder(this, itemView)
            // The app variant of the welfare gift type reuses the style-35 holder, with the same
            // arguments as the line above.
            viewType == MODULE_WELFARE_GIFT_STYLE_FOR_APP_VIEW_TYPE.ordinal -> ModuleWelfareGiftStyle35ViewHolder(this, itemView)
            viewType == MODULE_WELFARE_TRADE_STYLE_36_VIEW_TYPE.ordinal -> ModuleWelfareTradeStyle36ViewHolder(this, itemView)
            viewType == MODULE_SHARING_FOLLOWED_USER_VIEW_TYPE.ordinal -> ModuleSharingFollowedUserViewHolder(this, itemView)
            viewType == MODULE_TYPE_EMU_GAME_VERTICAL_SCROLL_TYPE.ordinal -> ModuleEmuGameVerticalScrollViewHolder(this, itemView)
            viewType == MODULE_ROLL_COMPANY_TYPE.ordinal -> ModuleCompanyRollViewHolder(this, itemView)
            viewType == MODULE_TYPE_WEEKLY_GAME_RECOMMEND.ordinal -> ModuleWeeklyGameRecommendViewHolder(this, itemView)
            viewType == MODULE_SCROLL_SMALL_COVER_49_VIEW_TYPE.ordinal -> ModuleScrollSmallCoverGameViewHolder(this, itemView)
            viewType == MODULE_SMALL_COVER_50_VIEW_TYPE.ordinal -> ModuleSmallCoverGameViewHolder(this, itemView)
            viewType == MODULE_STANDARD_SCROLL_51_VIEW_TYPE.ordinal -> ModuleStandardScrollGameViewHolder(this, itemView)
            else -> ModuleBlankViewHolder(this, mContext)

        }
    }

    // 找不到对应的类型时直接把viewType当作布局id
    private fun getLayoutId(viewType: Int): Int = ModuleViewTypeEnum.fromOrdinal(viewType)?.layoutResId?:viewType

    /**
     * Replaced as a whole by each parseLockedTags call. Callers can also change it directly,
     * because the list is public and mutable.
     */
    val lockedTagNames: MutableList<String> = ArrayList()

    /**
     * Returns null when the adapter was built from a detached fragment.
     */
    fun getContext(): Context? {
        return mContext
    }

    var selectedIds:List<Long>? = null
    /**
     * Defaults to 0. It is overwritten by the fragment constructor and stays writable afterwards.
     */
    var actionType = 0
    /**
     * Public to read, but its setter is private to this class.
     */
    var clickListener: ItemClickListener? = null
        private set

    /**
     * Splits on commas and drops empty pieces only, without trimming. So "a,,b" gives [a, b], " a"
     * keeps its space, and "," leaves the list empty. A null or empty input still clears the
     * previous tags.
     */
    fun parseLockedTags(lockedTagName: String?) {
        lockedTagNames.clear()
        if (lockedTagName.isNullOrEmpty()) return
        val tagNames = lockedTagName.split(",").filter { !TextUtils.isEmpty(it) }
        if(tagNames.isEmpty())return
        lockedTagNames.addAll(tagNames)
    }

    /**
     * A single-method callback with no arguments, so it does not tell the listener which item was
     * clicked.
     */
    interface ItemClickListener {
        fun onClick()
    }

    /**
     * Binding is left entirely to the holder, and a null item is passed through unchanged. Null
     * items were already routed to the blank holder by the -255 view type.
     */
    override fun convert(viewHolder: ModuleViewHolder, itemModel: ModuleItemModel?) {
        viewHolder.bindItem(itemModel)
    }
}
