package com.norvinor.market.main.adapter

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlin.jvm.internal.Ref

/**
 * 模块列表适配器，负责渲染标题区与各种模块样式，按类型分发到不同布局。
 */
class ModuleStyleListAdapter : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>() {

    /**
     * Holds the screen width in pixels once it has been read; 0 means not yet read.
     */
    private var displayMode = 0
    private var itemWidth = 0
    private var childClickMode = 0
    private var selectedIds: List<Long>? = null
    /**
     * item 类型到布局的映射
     */
    private val typeLayoutMap = SparseIntArray()
    /**
     * 锁定的标签名
     */
    private var keyword: String? = null
    private var itemClickListener: ItemClickListener? = null
    private var itemListener: VoucherParentProvider.VoucherReceiveListener? = null

    /**
     * 设置锁定的标签名称。
     */
    fun setLockedTagName(lockedTagName: String?) {
        this.keyword = lockedTagName
    }

    fun setDisplayCount(count: Int) {
        this.childClickMode = count
    }

    /**
     * 设置选中的 id 列表。
     */
    fun setSelectedIds(ids: List<Long>?) {
        this.selectedIds = ids
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * 设置代金券领取监听器。
     */
    fun setReceiveListener(onReceiveListener: VoucherParentProvider.VoucherReceiveListener) {
        itemListener = onReceiveListener
    }

    /**
     * 绑定标题区，无标题布局或标题为空时返回 false。
     */
    private fun bindTitleLayout(helper: BaseViewHolder, item: ModuleStyleEntity): Boolean {
        val titleLayout = helper.itemView.findViewById<View>(R.id.titleLayout) ?: return false

        val title = item.title ?: ""
        // An empty title hides the title area and shows the spacer view instead. Every branch sets
        // both visibilities explicitly because holders are reused across items.
        if (TextUtils.isEmpty(title)) {
            titleLayout.visibility = View.GONE
            helper.itemView.findViewById<View>(R.id.titleGoneView)?.setVisible()
            return false
        }

        helper.itemView.findViewById<View>(R.id.titleGoneView)?.visibility = View.GONE
        titleLayout.visibility = View.VISIBLE

        titleLayout.findViewById<TextView>(R.id.titleView)?.apply {
            visibility = View.VISIBLE
            text = title
        }

        // If the layout has no "more" area, the title is still shown, so the method returns true.
        val moreLayout = helper.getView<LinearLayout>(R.id.moreLayout) ?: return true
        val button = item.button
        val text = button?.text
        if (button != null && text != null) {
            var buttonText = text
            moreLayout.visibility = View.VISIBLE
            val rightArrowView = helper.getView<View>(R.id.moreView)
            rightArrowView?.visibility = View.GONE
            // A trailing ">" is a marker, not text: it is stripped and the arrow view is shown
            // instead. For example, "更多>" shows as "更多" with the arrow.
            if (buttonText.endsWith(">")) {
                buttonText = buttonText.substring(0, buttonText.length - 1)
                rightArrowView?.visibility = View.VISIBLE
            }
            helper.getView<TextView>(R.id.moreTextView)?.text = buttonText

            val refreshView = helper.getView<View>(R.id.refreshIconView)
            // This comparison runs after the ">" is stripped, so "换一换>" also gets the refresh icon
            // and the refresh handler.
            if ("换一换" == buttonText) {
                refreshView?.visibility = View.VISIBLE
                moreLayout.setOnClickListener { view ->
                    onRefreshClick(view)
                }
            } else {
                refreshView?.visibility = View.GONE
                moreLayout.setOnClickListener { view ->
                    onButtonClick(this, button, title, view)
                }
            }
        } else {
            moreLayout.visibility = View.GONE
            moreLayout.setOnClickListener(null)
        }

        return true
    }

    /**
     * 渲染余额视图：金额、充值入口与账号名。
     */
    private fun bindBalanceView(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_love_icon_new, null)
        contentView.findViewById<TextView>(R.id.countView).text = item.money.toString()
        contentView.findViewById<View>(R.id.rechargeView).setOnClickListener { view ->
            this.openRechargeOrLogin(this, view)
        }
        contentView.findViewById<View>(R.id.countParentView).setOnClickListener { view ->
            this.openRechargeOrLoginCopy(this, view)
        }
        // Hidden for a null or empty account, so a reused holder does not show an earlier account
        // name.
        if (item.account.isNullOrEmpty()) {
            contentView.findViewById<View>(R.id.userNameParent).visibility = View.GONE
        } else {
            contentView.findViewById<View>(R.id.userNameParent).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.userName).text = item.account
        }
        helper.getView<LinearLayout>(com.umeng.R.id.root).apply {
            // A fresh content view is inflated on every bind, so old children are removed first to
            // keep exactly one inside the root.
            removeAllViews()
            addView(contentView)
        }
    }

    /**
     * “换一换”按钮的点击，不做处理。
     */
    private fun onRefreshClick(view: View) {
    }

    /**
     * Requires list.element to be non-null with at least 2 entries. Otherwise it throws a
     * NullPointerException or an IndexOutOfBoundsException.
     */
    private fun onItemOneClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![1].jumpType, null, null, null)
    }

    fun interface ItemClickListener {
        fun onItemClick(itemAdapter: ModuleStyleListItemAdapter, itemPosition: Int, appModel: AppModel)
    }

    /**
     * Requires list.element to be non-null with at least 3 entries.
     */
    private fun onItemTwoClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![2].jumpType, null, null, null)
    }

    private fun onButtonClick(adapter: ModuleStyleListAdapter, entity: ModuleStyleButtonEntity, title: String, view: View) {
        // 点击标题右侧按钮时的处理逻辑
        adapter.jumpToAction(entity.jumpType, entity.action, entity.paramJsonObject, title)
    }

    /**
     * Requires list.element to be non-null with at least 4 entries.
     */
    private fun onItemThreeClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![3].jumpType, null, null, null)
    }

    /**
     * Requires list.element to be non-null with at least 5 entries.
     */
    private fun onItemFourClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![4].jumpType, null, null, null)
    }

    override fun convert(holder: BaseViewHolder, entity: ModuleStyleEntity?) {
        // A displayMode of 0 means the screen width has not been read yet. It is read once, and
        // itemWidth is a fifth of it; for example, 1080 px wide gives 216 px.
        if (displayMode == 0) {
            displayMode = ScreenUtils.getScreenWidth()
            itemWidth = displayMode / 5
        }
        // The width is set up before this null check, so it is filled in even when the entity is
        // null.
        if (entity == null) {
            return
        }
        val viewType = holder.itemViewType

        val titleBound = bindTitleLayout(holder, entity)
        var preStyle = -1
        try {
            // When the entity is first in the list, index - 1 is -1 and data[-1] throws; the empty
            // catch then leaves preStyle at -1, so the first item never counts as "same style as
            // previous". An entity not found by indexOf gives -2 and ends the same way.
            val index = data.indexOf(entity)
            val previous = data[index - 1]
            preStyle = previous.style
        } catch (ignored: Exception) {
        }

        holder.itemView.findViewById<View>(R.id.titleGoneView)?.let { goneView ->
            val lp = goneView.layoutParams
            if (lp != null) {
                // Gap above the item: 5dp for the first item and for the review-roll variant, 10dp
                // when the view type equals the previous item's style, and 15dp otherwise. The
                // layout params are written back so the new height takes effect.
                if (data.indexOf(entity) == 0 || viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.typeId) {
                    lp.height = getDimensionSize(R.dimen.dp_5)
                } else if (viewType == preStyle) {
                    lp.height = getDimensionSize(R.dimen.dp_10)
                } else {
                    lp.height = getDimensionSize(R.dimen.dp_15)
                }
                goneView.layoutParams = lp
            }
        }

        // View types with no matching branch get only the title and spacing set above.
        if (viewType == ModuleDataTypeEnum.MODULE_TYPE_99.typeId) {
            bindStyle99Item(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER.typeId) {
            bindEmulatorGameHeader(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER_MENU.typeId) {
            bindPlatformMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.typeId) {
            bindBalanceView(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU.typeId) {
            bindWelfareMenu2(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_MENU_FOR_WELFARE_LOCAL.typeId) {
            bindWelfareMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD.typeId) {
            initMonthCard(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER.typeId) {
            renderVoucherList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId) {
            // Both carousel types share one binder.
            bindBannerForLocal(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.typeId) {
            bindBannerForLocal(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_MENU.typeId) {
            initDiyMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GAME_OPEN_CLOTHING_LIST.typeId) {
            initStyle12(holder, entity, viewType)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST.typeId) {
            initRecentlyStyle(holder, entity, viewType)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId) {
            // Standard lists with a cover object use the mixed cover layout. Only the plain list
            // receives titleBound, meaning whether a title was actually shown.
            if (entity.coverJsonObject != null) {
                bindStandardMixCover(holder, entity, viewType)
            } else {
                initStandardList(holder, entity, viewType, titleBound)
            }
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId) {
            bindReviewOrVideoList(holder, entity, viewType)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST.typeId) {
            bindAlbumList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_ROLL_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.typeId) {
            bindGameHorizontalItem(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_COMPANY_GAME_ROLL_LIST.typeId) {
            bindCpHorizontalItem(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST.typeId ||
            viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.typeId) {
            bindReviewRollList(holder, entity, viewType)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_COMMENT_WALL.typeId) {
            initCommentWallList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GAME_ROLL_COLORFUL_LIST.typeId) {
            initRollColorfulList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GAME_RANKING_LIST.typeId) {
            initRankList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_TOPIC_LIST.typeId) {
            bindTopicList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_USER_LIST.typeId) {
            bindUserList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_ARTICLE_LIST.typeId) {
            initArticleList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId) {
            initScrollableMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_RECENT_PLAT_GAME_LIST.typeId) {
            initRecentlyGame(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_27.typeId) {
            bindAdvertNewStyle27(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_29.typeId) {
            bindAdvertNewStyle29(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_30.typeId) {
            initAdvertNewStyle30(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_31.typeId) {
            initAdvertNewStyle31(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_32.typeId) {
            initAdvertNewStyle32(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_33.typeId) {
            initAdvertNewStyle33(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_ONE_LINE.typeId) {
            bindSharingRoll(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_TWO_LINE.typeId) {
            initSharingGrid(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_STANDARD_LIST.typeId) {
            initSharingList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_WELFARE_MENU_34.typeId) {
            bindDiyMenuGrid(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_WELFARE_GIFT_LIST_STYLE_35.typeId) {
            bindGiftList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_WELFARE_TRADE_LIST_STYLE_36.typeId) {
            initTradeList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_STYLE_39.typeId) {
            initAdvertStyle39(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_AUTHOR_LIST.typeId) {
            bindFollowedUserList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_SHARING_LIST.typeId) {
            bindSharingList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_EMU_GAME_VERTICAL_PIC_SCROLL_LIST.typeId) {
            bindEmuGameList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_HOME_COMPANY_SCROLL_LIST.typeId) {
            bindCompanyList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_THREE_LINE.typeId) {
            bindSharingRoll(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_WEEKLY_GAME_RECOMMEND.typeId) {
            bindWeeklyGameSection(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SCROLL_SMALL_COVER_GAME_LIST.typeId) {
            bindHorizontalAppList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_DOUBLE_ROW_SMALL_COVER_GAME_LIST.typeId) {
            bindRecentlyList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_SCROLL_LIST.typeId) {
            initStandardScrollList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST52.typeId) {
            bindMenuPager(holder, entity)
        }

        // Logs only the time when binding ended, on every call.
        val endTime = System.currentTimeMillis()
        AppLogger.debug("check-time", "module style list adapter convert time=$endTime")
    }

    override fun addItemType(type: Int, layoutResId: Int) {
        // A later call with the same type replaces the earlier layout.
        typeLayoutMap.put(type, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
        // A view type never registered through addItemType falls back to the "unsupported" layout
        // instead of failing.
        val layoutId = if (typeLayoutMap.indexOfKey(viewType) >= 0) {
            typeLayoutMap.get(viewType)
        } else {
            R.layout.view_unsupport
        }
        return createBaseViewHolder(parent, layoutId)
    }

}
