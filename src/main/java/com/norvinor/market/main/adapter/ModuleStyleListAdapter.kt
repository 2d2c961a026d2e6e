package com.norvinor.market.main.adapter

import android.content.Intent
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.activities.AppSettings
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ui.recharge.RechargeInfoActivity
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.data.ModuleDataTypeEnum
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider.VoucherReceiveListener
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.ui.activity.MonthCardNewActivity
import com.norvinor.market.ui.adapter.HomeWelfareMenuPagerAdapter
import com.norvinor.market.ui.widget.LinePagerFor24IndicatorDecoration
import com.norvinor.market.ui.widget.indicator.DotsIndicator
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * description: 通过type定义的列表adapter
 */
class ModuleStyleListAdapter
    : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(null) {

    // Reports a tap inside a nested item adapter, together with the tapped position and its app
    // model.
    interface ItemClickListener {
        fun onItemClick(itemAdapter: ModuleStyleListItemAdapter, itemPosition: Int, appModel: AppModel)
    }

    private var displayMode = 0
    private var itemWidth = 0
    private var selectedIds: List<Long>? = null

    private var childClickMode = 0

    private var itemClickListener: ItemClickListener? = null

    var keyword: String? = null

    private var indicatorDecoration: LinePagerFor24IndicatorDecoration? = null

    private var itemListener: VoucherReceiveListener? = null

    private val layoutIdMap = SparseIntArray()

    private val coverRatios = mutableMapOf<String, Pair<Int, Int>>()

    // Maps each module type id to the layout that is inflated for its rows. Many types share
    // item_home_recently or item_diy_view_parent, so the type id decides how a row is bound, not
    // the layout.
    init {
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_99.getTypeId(),
            R.layout.item_module_style_99
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER.getTypeId(),
            R.layout.item_module_emulator_game_header
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER_MENU.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_NONSTANDARD.getTypeId(),
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.getTypeId(),
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD.getTypeId(),
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU.getTypeId(),
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER.getTypeId(),
            R.layout.item_diy_view_parent
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.getTypeId(),
            R.layout.item_banner_for_local
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.getTypeId(),
            R.layout.item_banner_for_local
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MENU.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MENU_FOR_WELFARE_LOCAL.getTypeId(),
            R.layout.item_diy_view_parent
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.getTypeId(),
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.getTypeId(),
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_ROLL_LIST.getTypeId(),
            R.layout.item_game_horizontal
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COMPANY_GAME_ROLL_LIST.getTypeId(),
            R.layout.item_cp_horizontal
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COMMENT_WALL.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_OPEN_CLOTHING_LIST.getTypeId(),
            R.layout.item_home_style_12
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_ROLL_COLORFUL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_RANKING_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.getTypeId(),
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.getTypeId(),
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_TOPIC_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_USER_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_ARTICLE_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.getTypeId(),
            R.layout.module_item_horizontal_scroll_view
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_RECENT_PLAT_GAME_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_27.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_29.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_30.getTypeId(),
            R.layout.item_home_recently_style_30
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_31.getTypeId(),
            R.layout.item_home_recently_style_31
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_32.getTypeId(),
            R.layout.item_home_recently_style_32
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_33.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_ONE_LINE.getTypeId(),
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_TWO_LINE.getTypeId(),
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_STANDARD_LIST.getTypeId(),
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_MENU_34.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_GIFT_LIST_STYLE_35.getTypeId(),
            R.layout.item_home_recently_style_35_36
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_TRADE_LIST_STYLE_36.getTypeId(),
            R.layout.item_home_recently_style_35_36
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_STYLE_39.getTypeId(),
            R.layout.item_home_recently_style_39
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_EMU_GAME_VERTICAL_PIC_SCROLL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_AUTHOR_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_SHARING_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_COMPANY_SCROLL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_THREE_LINE.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WEEKLY_GAME_RECOMMEND.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLL_SMALL_COVER_GAME_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_DOUBLE_ROW_SMALL_COVER_GAME_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_SCROLL_LIST.getTypeId(),
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST52.getTypeId(),
            R.layout.item_home_menu_52
        )
    }
    // Starts the month card screen with the adapter's context. The view argument is not read.
    private fun openMonthCardActivity(adapter: ModuleStyleListAdapter, v: View) {
        val mIntent = Intent(adapter.mContext, MonthCardNewActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    // Each check returns early, so a single tap opens at most one screen: login, then the bind
    // prompt, then recharge. The login check runs first because the bind prompt needs a non-null
    // user entity.
    private fun openRechargeOrLogin(adapter: ModuleStyleListAdapter, v: View) {
        val userEntity = AppApplication.getInstance().userEntity
        // A user with no stored id or no loaded entity counts as logged out and goes to login.
        if (AppSettings.isUserIdEmpty() || userEntity == null) {
            val mIntent =
                Intent(
                    adapter.mContext,
                    LoginActivity::class.java
                )
            adapter.mContext.startActivity(mIntent)
            return
        }
        // Reached only with a logged-in user. If no credential is stored, the bind prompt is shown
        // instead of the recharge screen.
        if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(adapter.mContext, userEntity)
            return
        }
        val mIntent = Intent(adapter.mContext, RechargeInfoActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    private fun openRechargeOrLoginCopy(adapter: ModuleStyleListAdapter, v: View) {
        val userEntity = AppApplication.getInstance().userEntity
        if (AppSettings.isUserIdEmpty() || userEntity == null) {
            val mIntent =
                Intent(
                    adapter.mContext,
                    LoginActivity::class.java
                )
            adapter.mContext.startActivity(mIntent)
            return
        }
        if (AppSettings.isUserCredentialEmpty()) {
            NormalUtil.showBindPrompt(adapter.mContext, userEntity)
            return
        }
        val mIntent = Intent(adapter.mContext, RechargeInfoActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    // Inflates a fresh menu view on every bind and replaces whatever the holder's root already
    // contains. The month card, the cover image and the menu pager are all set here from the
    // current item.
    private fun bindWelfareMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // With no parent given, the inflated root's own layout attributes are not applied. It gets
        // the default parameters of the root it is added to below.
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_home_welfare_menu, null)
        val menuList = item.diyMenu
        // An empty or null sign hides the month card and clears the menu margins. Otherwise the
        // card is shown and the menu gets a top margin of dp_55. Both branches set the margin
        // explicitly, so neither state depends on the layout defaults.
        if (item.sign.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.monthCardView).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.menuParentView).let {
                // Layout params can be null before the view is attached, and the margin change is
                // then skipped. The cast assumes the parent supplies margin params. Assigning them
                // back makes the view take the new margins on its next layout.
                it.layoutParams?.let { lp ->
                    (lp as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
                    it.layoutParams = lp
                }
            }
        } else {
            itemView.findViewById<View>(R.id.monthCardView).visibility =
                View.VISIBLE
            itemView.findViewById<RelativeLayout>(R.id.menuParentView).let {
                val topMargin = it.resources.getDimensionPixelSize(R.dimen.dp_55)
                it.layoutParams?.let { lp ->
                    (lp as ViewGroup.MarginLayoutParams).setMargins(0, topMargin, 0, 0)
                    it.layoutParams = lp
                }
            }
            // The explain text is set only when a sign is present, so it is left untouched when
            // the card is hidden.
            itemView.findViewById<TextView>(R.id.explainView).text = item.explain

            // A positive count shows the remaining days with a renew label. For example, a value
            // of 3 gives "您的月卡还剩余3天喔~". Zero or a negative value shows the item title with an open
            // label.
            if (item.surplusDate > 0) {
                itemView.findViewById<TextView>(R.id.titleView).text =
                    "您的月卡还剩余" + item.surplusDate + "天喔~"
                itemView.findViewById<TextView>(R.id.operationView).text =
                    "立即续费"
            } else {
                itemView.findViewById<TextView>(R.id.titleView).text = item.title
                itemView.findViewById<TextView>(R.id.operationView).text =
                    "立即开通"
            }

            // Tapping the card opens the month card screen whatever the remaining days are.
            itemView.findViewById<View>(R.id.monthCardView)
                .setOnClickListener(View.OnClickListener { v ->
                    openMonthCardActivity(
                        this,
                        v
                    )
                })
        }
        // With no cover, the image is hidden and gets no click listener, so the recharge flow
        // cannot start from it.
        if (item.cover.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.addPackageImageView).visibility =
                View.GONE
        } else {
            itemView.findViewById<View>(R.id.addPackageImageView).visibility =
                View.VISIBLE

            // Tapping the cover goes through the login and bind checks before it opens recharge.
            itemView.findViewById<View>(R.id.addPackageImageView)
                .setOnClickListener { v ->
                    openRechargeOrLoginCopy(
                        this,
                        v
                    )
                }

            if (isDarkMode) {
                if (item.nightCover.isNullOrEmpty()) {
                    GlideImageLoader.loadImageNoSize(
                        mContext,
                        item.cover,
                        itemView.findViewById<ImageView>(R.id.addPackageImageView),
                        R.drawable.ic_default_cover
                    )
                } else {
                    GlideImageLoader.loadImageNoSize(
                        mContext,
                        item.cover,
                        itemView.findViewById<ImageView>(R.id.addPackageImageView),
                        R.drawable.ic_default_cover
                    )
                }
            } else {
                GlideImageLoader.loadImageNoSize(
                    mContext,
                    item.cover,
                    itemView.findViewById<ImageView>(R.id.addPackageImageView),
                    R.drawable.ic_default_cover
                )
            }
        }
        val viewPager =
            itemView.findViewById<ViewPager>(R.id.menuViewPager)
        // The pager gets a new adapter on every bind, built from this item's menu list.
        viewPager.adapter =
            HomeWelfareMenuPagerAdapter(groupIntoRows(menuList))

        val indicator =
            itemView.findViewById<DotsIndicator>(R.id.menuIndicator)
        indicator.setViewPager(viewPager)

        // Holders are recycled, so the old child is removed first. Without this, each bind would
        // stack another menu view under the root.
        val rootView = helper.getView<LinearLayout>(R.id.root)
        rootView.removeAllViews()
        rootView.addView(itemView)
    }
}
