/*
 * Binds a home page made of module rows, where each ModuleStyleEntity is drawn by a layout chosen
 * from its view type. The init block records type-to-layout pairs in typeLayoutMap through the
 * overridden addItemType, and onCreateDefViewHolder inflates from that map, falling back to
 * view_unsupport. convert binds the shared title area first, sizes the spacing view from the row's
 * position and the previous entity's style, then hands the holder to one bind method per type.
 * Most bind methods read one list from the entity, switch between list and empty layout with
 * setEmptyState, fill a nested adapter and call startRefreshIcon. Per-holder refresh
 * subscriptions, a cover-ratio cache and the settings passed in through the public setters are
 * shared by all rows.
 */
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
import androidx.lifecycle.LiveData
import app.activities.AppSettings
import com.norvinor.core.kotlin.isDarkMode
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ui.recharge.RechargeInfoActivity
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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.getScope
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.AppLogger
import com.umeng.R.id as UmengId
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.entity.ChannelItem
import com.norvinor.market.databinding.ItemHomeRecentlyBinding
import com.norvinor.market.databinding.ItemHomeStyle12Binding
import com.norvinor.market.main.data.ModuleViewTypeEnum
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.main.ui.MoreMenuActivity
import com.norvinor.market.main.ui.module.adapter.RankRollAdapter
import com.norvinor.market.main.ui.module.adapter.provider.VoucherParentProvider
import com.norvinor.market.ui.activity.MonthCardAddPackageBuyActivity
import com.norvinor.market.ui.activity.RankListActivity
import com.norvinor.market.ui.adapter.ChannelAdapter
import com.norvinor.market.ui.widget.LeftLinearSnapHelper
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.RankStorage
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.LoginUtil
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import bus.EventBus
import event.HomeRefreshEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import com.norvinor.core.http.glide.GlideUtils
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearSnapHelper
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.dpToPxInt
import com.norvinor.market.data.entity.ChannelListItem
import com.norvinor.market.databinding.ItemCpHorizontalBinding
import com.norvinor.market.databinding.ItemGameHorizontalBinding
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.entity.ModuleStyleButtonEntity
import com.norvinor.market.ui.adapter.ItemMenuPagerAdapter
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadCover
import com.tencent.bugly.crashreport.CrashReport
import kotlin.Pair
import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvinor.core.kotlin.replaceItemDecoration
import com.norvinor.market.databinding.ModuleItemHorizontalScrollViewBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.event.ViewEventEntity
import com.norvinor.market.ui.adapter.SharingDefaultRecommendRoll44Adapter
import com.norvinor.market.ui.widget.vprv.MenuScrollableAdapter
import com.norvinor.market.ui.widget.vprv.PagerSnapHelper
import java.lang.ref.WeakReference
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.norvinor.core.animation.transformer.ScaleInOutTransformer
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.market.databinding.ItemHomeStandardMixCoverBinding
import com.norvinor.market.ui.adapter.ArticleAdapter
import com.norvinor.market.ui.adapter.ModuleItemStyle30Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle31Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle32Adapter
import com.norvinor.market.ui.adapter.ModuleItemStyle39Adapter
import com.norvinor.market.ui.widget.BannerAttacher
import com.norvinor.market.ui.widget.BannerViewPager
import com.norvinor.market.ui.widget.indicator.BaseDotsIndicator
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.core.kotlin.isOsVersionAtLeast
import com.norvinor.market.data.entity.TopicListEntity
import com.norvinor.market.data.entity.user.SearchUserEntity
import com.norvinor.market.databinding.ItemBannerForLocalBinding
import com.norvinor.market.databinding.ItemModuleEmulatorGameHeaderBinding
import com.norvinor.market.databinding.ItemModuleStyle99Binding
import com.norvinor.market.ui.adapter.HomeTopicAdapter
import com.norvinor.market.ui.adapter.SearchResultUiUserListAdapter
import com.alibaba.fastjson.JSONArray
import com.google.android.material.shape.ShapeAppearanceModel
import density.DensityUtils
import app.gamelist.bindCoverHeader
import java.util.LinkedHashMap
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.data.entity.WeeklyGameRecommendEntity
import com.norvinor.market.main.holder.ModuleViewHolder
import com.norvinor.market.main.ui.ModuleGameListContainerFragment
import com.norvinor.market.main.ui.archive.ArchiveListOfMineActivity
import com.norvinor.market.ui.activity.EmuGamePlatformActivity
import com.norvinor.market.ui.activity.WeeklyGameRecommendListActivity
import com.norvinor.market.ui.adapter.ModuleDiyItemVoucherAdapter
import com.norvinor.market.ui.adapter.WelfareMenuAdapter
import com.norvinor.market.ui.fragment.MyEmuGameListFragment
import com.norvinor.market.ui.widget.MaxLineEnableFlexBoxLayoutManager
import com.norvinor.market.ui.widget.customView.CardStyler
import android.text.TextUtils
import kotlin.jvm.internal.Ref

/**
 * description: 通过type定义的列表adapter
 */
class ModuleStyleListAdapter
    : BaseMultiItemQuickAdapter<ModuleStyleEntity, BaseViewHolder>(null) {

    // Called only by the child-click handler that bindItemChildClick installs while childClickMode
    // is non-zero, and only for taps on R.id.downloadButton in a row whose view data is an
    // AppModel; itemPosition is the index inside that nested adapter, not inside this one.
    interface ItemClickListener {
        /**
         * 点击事件
         * @param itemAdapter 当前item列表Adapter
         * @param itemPosition 当前点击位置
         * @param appModel 应用数据
         */
        fun onItemClick(
            itemAdapter: ModuleStyleListItemAdapter,
            itemPosition: Int,
            appModel: AppModel,
        )
    }

    // convert fills this with ScreenUtils.getScreenWidth() on its first call and treats 0 as not
    // yet read, so the width is fetched once per adapter instance and kept after that.
    private var displayMode = 0
    private var itemWidth = 0
    /**
     * 已经选中的应用
     */
    private var selectedIds: List<Long>? = null

    /**
     * 点击item列表的交互事件
     */
    private var childClickMode = 0

    /**
     * 点击回调
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * 屏蔽关键字
     */
    var keyword: String? = null

    /**
     * 指示器装饰器
     */
    private var indicatorDecoration: LinePagerFor24IndicatorDecoration? = null

    /**
     * 每个holder当前的首页刷新订阅
     */
    private val refreshSubscriptions = HashMap<BaseViewHolder, Disposable>()

    // Set through setReceiveListener. renderVoucherList passes it on with a non-null assertion, so
    // the listener has to be set before any MODULE_TYPE_LOCAL_WELFARE_VOUCHER row is bound.
    private var itemListener: VoucherReceiveListener? = null

    private val layoutIdMap = SparseIntArray()

    // Maps a cover URL to the loaded bitmap's width and height in pixels. loadImage writes entries
    // on the main dispatcher and bindStyle99Item reads them; the shown code only adds entries, so
    // a cover measured once keeps its ratio for the adapter's lifetime.
    private val coverRatios = mutableMapOf<String, Pair<Int, Int>>()

    /**
     * item 类型到布局的映射
     */
    private val typeLayoutMap = SparseIntArray()

    // typeLayoutMap has to stay declared above this block: Kotlin runs property initializers and
    // init blocks in source order, and these addItemType calls write into that map. A type id that
    // is never registered here is drawn with view_unsupport by onCreateDefViewHolder.
    init {
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_99.typeId,
            R.layout.item_module_style_99
        )

        // The emulator header has its own layout, while the emulator header menu reuses
        // item_home_recently; convert sends them to bindEmulatorGameHeader and bindPlatformMenu.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER.typeId,
            R.layout.item_module_emulator_game_header
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER_MENU.typeId,
            R.layout.item_home_recently
        )

        // Several types share item_diy_view_parent. Their binders inflate a separate view on each
        // bind, clear the parent's root LinearLayout and add that view, so this layout serves only
        // as a container.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_NONSTANDARD.typeId,
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.typeId,
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD.typeId,
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU.typeId,
            R.layout.item_diy_view_parent
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER.typeId,
            R.layout.item_diy_view_parent
        )

        // Both carousel types use item_banner_for_local and both go to bindBannerForLocal, which
        // binds ItemBannerForLocalBinding against this layout.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId,
            R.layout.item_banner_for_local
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL_FOR_LOCAL.typeId,
            R.layout.item_banner_for_local
        )

        // item_home_recently is the most shared layout in this list; the binders for these types
        // reach its recyclerView, emptyLayout, titleLayout and refreshIconView by id or through
        // ItemHomeRecentlyBinding.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MENU.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MENU_FOR_WELFARE_LOCAL.typeId,
            R.layout.item_diy_view_parent
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_SIMPLE_LIST.typeId,
            R.layout.item_home_recently
        )

        // The three standard list types share item_home_standard_mix_cover because convert picks
        // bindStandardMixCover or initStandardList per item, and both bind
        // ItemHomeStandardMixCoverBinding to the same holder.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_LIST.typeId,
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_LIST.typeId,
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COVER_LIST.typeId,
            R.layout.item_home_recently
        )

        // The horizontal game roll and the company roll each have a layout of their own, bound
        // through ItemGameHorizontalBinding and ItemCpHorizontalBinding respectively.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_ROLL_LIST.typeId,
            R.layout.item_game_horizontal
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COMPANY_GAME_ROLL_LIST.typeId,
            R.layout.item_cp_horizontal
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_COMMENT_WALL.typeId,
            R.layout.item_home_recently
        )

        // initStyle12 binds ItemHomeStyle12Binding against this layout, using its date strip and
        // its app strip.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_OPEN_CLOTHING_LIST.typeId,
            R.layout.item_home_style_12
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_ROLL_COLORFUL_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GAME_RANKING_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId,
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_SIMPLE_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId,
            R.layout.item_home_standard_mix_cover
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_TOPIC_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_USER_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_ARTICLE_LIST.typeId,
            R.layout.item_home_recently
        )

        // initScrollableMenu binds ModuleItemHorizontalScrollViewBinding against this layout.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId,
            R.layout.module_item_horizontal_scroll_view
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_RECENT_PLAT_GAME_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_27.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_29.typeId,
            R.layout.item_home_recently
        )

        // Styles 30 to 32 have dedicated layouts: the binders for 30 and 31 read a BannerViewPager
        // with id bvp_content, and the binder for 32 reads a backgroundView image and a
        // recyclerView.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_30.typeId,
            R.layout.item_home_recently_style_30
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_31.typeId,
            R.layout.item_home_recently_style_31
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_32.typeId,
            R.layout.item_home_recently_style_32
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_NEW_STYLE_33.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_ONE_LINE.typeId,
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_TWO_LINE.typeId,
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_STANDARD_LIST.typeId,
            R.layout.item_home_recently
        )
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_MENU_34.typeId,
            R.layout.item_home_recently
        )

        // The gift list and the trade list share one layout; bindGiftList and initTradeList both
        // fill its recyclerView with ModuleStyleListItemAdapter rows.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_GIFT_LIST_STYLE_35.typeId,
            R.layout.item_home_recently_style_35_36
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WELFARE_TRADE_LIST_STYLE_36.typeId,
            R.layout.item_home_recently_style_35_36
        )

        // initAdvertStyle39 reads the backgroundView, markView and recyclerView ids of this
        // layout.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_ADVERT_STYLE_39.typeId,
            R.layout.item_home_recently_style_39
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_EMU_GAME_VERTICAL_PIC_SCROLL_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_AUTHOR_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_FOLLOWED_SHARING_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_HOME_COMPANY_SCROLL_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SHARING_DEFAULT_THREE_LINE.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_WEEKLY_GAME_RECOMMEND.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLL_SMALL_COVER_GAME_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_DOUBLE_ROW_SMALL_COVER_GAME_LIST.typeId,
            R.layout.item_home_recently
        )

        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_SCROLL_LIST.typeId,
            R.layout.item_home_recently
        )

        // bindMenuPager reads menuViewPager, menuParentView and menuIndicator from this layout.
        addItemType(
            ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST52.typeId,
            R.layout.item_home_menu_52
        )
    }
    // Attached to the month card strip in bindWelfareMenu; it opens MonthCardNewActivity from the
    // adapter's context and does not read the clicked view.
    private fun openMonthCardActivity(adapter: ModuleStyleListAdapter, v: View) {
        val mIntent = Intent(adapter.mContext, MonthCardNewActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    // The checks run in a fixed order: an empty user id or a null user entity sends the user to
    // LoginActivity; a logged-in user without a stored credential gets the bind prompt; only then
    // does RechargeInfoActivity open. The login check comes first because showBindPrompt receives
    // the user entity, which is non-null only past that check.
    private fun openRechargeOrLogin(adapter: ModuleStyleListAdapter, v: View) {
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
            com.norvinor.market.bt.util.NormalUtil.showBindPrompt(adapter.mContext, userEntity)
            return
        }
        val mIntent = Intent(adapter.mContext, RechargeInfoActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    // Runs the same three steps as openRechargeOrLogin: login when there is no user id or entity,
    // bind prompt when the credential is empty, otherwise RechargeInfoActivity. bindWelfareMenu
    // attaches it to the add-package image and bindBalanceView to the balance area.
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
            com.norvinor.market.bt.util.NormalUtil.showBindPrompt(adapter.mContext, userEntity)
            return
        }
        val mIntent = Intent(adapter.mContext, RechargeInfoActivity::class.java)
        adapter.mContext.startActivity(mIntent)
    }

    // Builds the welfare menu row from a freshly inflated view on every bind and swaps it into the
    // holder's root. The month card strip appears only when sign is non-empty, the add-package
    // image only when cover is non-empty, and the menu entries are paged four at a time into a
    // ViewPager with a DotsIndicator bound to it.
    private fun bindWelfareMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_home_welfare_menu, null)
        val menuList = item.diyMenu.toMutableList()
        // With no sign the month card is hidden and the menu area's top margin becomes 0; the
        // other branch gives it dp_55, so the menu's offset always follows whether the card is
        // shown.
        if (item.sign.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.monthCardView).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.menuParentView).let {
                // layoutParams can be null, and then the margin stays as inflated; a non-null
                // value has to be MarginLayoutParams for the cast to succeed.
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
            itemView.findViewById<TextView>(R.id.explainView).text = item.explain

            // A surplusDate above 0, say 3, gives a title built from that number of remaining days
            // and the renew label; 0 or below shows item.title with the open label instead.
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

            itemView.findViewById<View>(R.id.monthCardView)
                .setOnClickListener(View.OnClickListener { v ->
                    openMonthCardActivity(
                        this,
                        v
                    )
                })
        }
        if (item.cover.isNullOrEmpty()) {
            itemView.findViewById<View>(R.id.addPackageImageView).visibility =
                View.GONE
        } else {
            itemView.findViewById<View>(R.id.addPackageImageView).visibility =
                View.VISIBLE

            // The image opens the recharge flow through openRechargeOrLoginCopy, so a user who is
            // not logged in lands on LoginActivity first.
            itemView.findViewById<View>(R.id.addPackageImageView)
                .setOnClickListener { v ->
                    openRechargeOrLoginCopy(
                        this,
                        v
                    )
                }

            // In dark mode nightCover is used when it is non-empty and cover otherwise; in light
            // mode cover is always used. All three paths use ic_default_cover as the placeholder.
            if (isDarkMode()) {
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
                        item.nightCover,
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
        // groupIntoRows cuts the menu into pages of four for the pager adapter, so ten entries
        // become pages of 4, 4 and 2, and eight entries become two full pages.
        viewPager.adapter =
            HomeWelfareMenuPagerAdapter(groupIntoRows(menuList))

        val indicator =
            itemView.findViewById<DotsIndicator>(R.id.menuIndicator)
        indicator.setViewPager(viewPager)

        // The root is emptied before adding, so repeated binds of a reused holder keep exactly one
        // inflated welfare view.
        val rootView = helper.getView<LinearLayout>(R.id.root)
        rootView.removeAllViews()
        rootView.addView(itemView)
    }

    private var itemIndex: Int = 0

    private var idList: List<Long>? = null

    /**
     * 自定义菜单
     */
    private fun initDiyMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // toMutableList makes a copy, so sorting and trimming below do not reorder the entity's
        // own diyMenu list.
        val menuList = item.diyMenu.toMutableList()
        val menuSize = menuList.size
        // An empty menu hides both the list and the empty layout, because setEmptyState gets no
        // tip.
        if (menuSize <= 0) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        var tempMenuList = menuList

        // Only editable menus take the order saved under editTypeName; sortBySavedOrder rearranges
        // the list it is given and returns that same instance.
        if (item.isEdit) {
            tempMenuList = sortBySavedOrder(item.editTypeName, tempMenuList)
        }


        val newMenuList = mutableListOf<ChannelItem>()
        // More than ten entries are cut to the first nine plus a synthetic cell whose action is
        // MORE, so the five-column grid never shows more than ten cells. Twelve entries give nine
        // plus the more cell; exactly ten are shown as they are, with no more cell.
        if (tempMenuList.size > 10) {
            newMenuList.addAll(tempMenuList.subList(0, 9))
            newMenuList.add(ChannelItem().apply {
                text = "更多"
                action = "MORE"
            })
        } else {
            newMenuList.addAll(tempMenuList)
        }

        val adapter = ChannelAdapter(
            newMenuList, 5,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_60),
            mContext.resources.getDimensionPixelSize(R.dimen.dp_40),
            mContext.resources.getDimensionPixelSize(R.dimen.sp_12)
        )
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        val recyclerView = binding.contentInclude.recyclerView
        recyclerView.setPadding(0,0,0,0)
        val layoutManager = GridLayoutManager(mContext, 5)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)
        // The MORE cell opens MoreMenuActivity with the whole sorted list, not the trimmed one,
        // and registers for HomeRefreshEvent so this row is rebound when such an event is posted;
        // any other cell jumps by its own jump type, action, param and text.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val channelItem = adapter.data[position] as ChannelItem
                if ("MORE" == channelItem.action) {
                    MoreMenuActivity.startActivity(mContext,
                        tempMenuList,
                        true,
                        false,
                        item.editTypeName
                    )
                    registerRefreshBus(helper)
                } else {
                    jumpToAction(
                        channelItem.jumpType,
                        channelItem.action,
                        channelItem.param,
                        channelItem.text
                    )
                }
            }
        // The long-press entry exists only for editable menus; it opens the same activity with
        // true as the fourth argument instead of false and also registers the refresh
        // subscription.
        if (item.isEdit) {
            adapter.onItemLongClickListener =
                BaseQuickAdapter.OnItemLongClickListener { _, _, _ ->
                    MoreMenuActivity.startActivity(mContext,
                        tempMenuList,
                        true,
                        true,
                        item.editTypeName
                    )
                    registerRefreshBus(helper)
                    true
                }
        }
        // startRefreshIcon acts only when bindTitleLayout left the refresh icon visible for this
        // row.
        startRefreshIcon(helper, item, adapter)
    }

    /**
     * 跳转，参数中的 Title 优先于传入的标题
     */
    private fun jumpToAction(jumpType: Int, action: String?, param: JSONObject?, title: String?) {
        // The Title key wins whenever it is present in param: param holding Title A with title B
        // jumps with A, while a null param or an absent key uses B. A present key whose value is
        // null passes null.
        val jumpTitle = if (param != null && param.containsKey("Title")) param.getString("Title") else title
        JumpTypeUtil.jumpByType(mContext, jumpType, action, param, jumpTitle)
    }

    /**
     * 注册刷新
     */
    private fun registerRefreshBus(helper: BaseViewHolder) {
        // Each call replaces the holder's earlier subscription. Any HomeRefreshEvent re-binds this
        // row, and errors from the bus are swallowed.
        refreshSubscriptions[helper]?.dispose()
        // The Disposable is stored per holder, so both onViewRecycled and the next call for the
        // same holder can dispose it; it is the holder, not the entity, that the event later
        // rebinds.
        refreshSubscriptions[helper] = EventBus.getInstance().subscribe(HomeRefreshEvent::class.java,
            Consumer { t -> onRefreshEvent(helper, t) },
        {
            it
        }
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder shows no row, so its refresh subscription is let go.
        refreshSubscriptions.remove(holder)?.dispose()
    }

    // Rebinds whatever item the holder sits at when the event arrives, using its current
    // adapterPosition; the event's contents are not read, and any exception from the notify is
    // printed and dropped.
    private fun onRefreshEvent(helper: BaseViewHolder, t: HomeRefreshEvent) {
        AppLogger.info("首页刷新了")
        try {
            notifyItemChanged(helper.adapterPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 交易列表
     */
    private fun initTradeList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // No empty check is made here: an empty tradeList gives an empty nested list and
        // setEmptyState is not called for this style.
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val tradeList = item.tradeList
        val modelList: MutableList<ModuleItemModel?> = ArrayList()
        for ((index, entity) in tradeList.withIndex()) {
            // The last flag is recomputed on every bind and is true only for the final entity, so
            // three entries give false, false, true.
            entity.last = index == tradeList.size - 1
            val module = ModuleItemModel().apply {
                viewData = entity
                moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_WELFARE_TRADE_STYLE_36_VIEW_TYPE
            }
            modelList.add(module)
        }

        // The list is made visible directly because this style does not pass through
        // setEmptyState.
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration { }
        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(modelList)
        startRefreshIcon(helper, item, adapter)
    }

    /**
     * 模块我的
     */
    private fun initMonthCard(helper: BaseViewHolder, item: ModuleStyleEntity) {
        AppLogger.info("123123")
        // A new month card view is inflated on each bind and swapped into the holder's root below.
        val monthCardLayout = LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_month_card, null)
        val backgroundLayout =
            monthCardLayout.findViewById<View>(R.id.backgroundLayout)
        // A positive surplusDate picks the owned-card background and shows the content block with
        // the explain hint, the remaining days and a renew button; 0 or less picks the no-card
        // background and hides that block.
        if (item.surplusDate > 0) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_trade_had_month_card)
            backgroundLayout.findViewById<View>(R.id.ll_content).visibility = View.VISIBLE
            monthCardLayout.findViewById<TextView>(R.id.tv_hint).text = item.explain
            monthCardLayout.findViewById<TextView>(R.id.tv_content).text = "您的月卡还剩余" + item.surplusDate + "天喔~"
            monthCardLayout.findViewById<View>(R.id.iv_renew_now).setOnClickListener { v -> onRenewClick(v) }
        } else {
            backgroundLayout.setBackgroundResource(R.drawable.bg_trade_no_month_card)
            backgroundLayout.findViewById<View>(R.id.ll_content).visibility = View.GONE
        }
        // The whole background opens MonthCardNewActivity in either state, so the renew button and
        // the card itself lead to the same screen.
        monthCardLayout.findViewById<View>(R.id.backgroundLayout)
            .setOnClickListener { v -> onMonthCardClick(v) }
        // The root is looked up through the com.umeng R alias and cleared first, so a rebind
        // leaves a single card view.
        val rootLayout = helper.getView<LinearLayout>(UmengId.root)
        rootLayout.removeAllViews()
        rootLayout.addView(monthCardLayout)
    }

    private fun onAddPackageClick(v: View) {
        mContext.startActivity(Intent(mContext, MonthCardAddPackageBuyActivity::class.java))
    }

    private fun onMonthCardClick(v: View) {
        val intent = Intent(mContext, MonthCardNewActivity::class.java)
        mContext.startActivity(intent)
    }

    private fun onRenewClick(v: View) {
        val intent = Intent(mContext, MonthCardNewActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 加载封面
     */
    private fun loadCover(styleEntity: ModuleStyleEntity) {
        // A null cover returns before any work; otherwise loading runs on Dispatchers.IO because
        // loadImage blocks on Glide's future.
        val cover: String = styleEntity.cover ?: return
        getScope().launch(Dispatchers.IO) {
            loadImage(cover, this@ModuleStyleListAdapter, styleEntity)
        }
    }

    /**
     * Reads the cover's real size (blocking, so it runs off the main thread), keeps it in
     * coverRatios and rebinds the item, so bindStyle99Item can size the cover from its ratio. A
     * failed load or an empty image leaves the item as it is.
     */
    private suspend fun loadImage(cover: String, adapter: ModuleStyleListAdapter, styleEntity: ModuleStyleEntity) {
        // submit().get() waits for the whole bitmap to decode; any exception, such as a failed
        // request, turns into null and the method returns quietly.
        val bitmap = try {
            Glide.with(AppApplication.getInstance()).asBitmap().load(GlideUtils.createGlideUrl(cover)).submit().get()
        } catch (e: Exception) {
            null
        }
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0) return
        withContext(Dispatchers.Main) {
            adapter.coverRatios[cover] = Pair(bitmap.width, bitmap.height)
            // The position is looked up again on the main thread because the data list may have
            // changed while the image loaded; if the entity is no longer in it, the ratio is still
            // cached but no row is refreshed.
            val position = adapter.data.indexOf(styleEntity)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }

    /**
     * 初始化第12类型
     */
    private fun initStyle12(helper: BaseViewHolder, styleEntity: ModuleStyleEntity, type: Int) {
        val binding = ItemHomeStyle12Binding.bind(helper.itemView)
        // allDate keeps date labels in the order they first appear in styleEntity.data, and
        // dateMap groups apps under each label; together they feed the date strip and the app
        // strip.
        val allDate = mutableListOf<String>()
        val dateMap = mutableMapOf<String, MutableList<AppModel>>()
        val format: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        // endCalendar is the current moment moved one day ahead and is the reference for the
        // tomorrow label.
        val calendar = Calendar.getInstance(Locale.getDefault())
        val endCalendar = Calendar.getInstance(Locale.getDefault())
        endCalendar.setTimeInMillis(calendar.timeInMillis)
        endCalendar.add(Calendar.DATE, 1)

        for (app in styleEntity.data) {
            // Apps without olGameDate are skipped, and so are dates that fail to parse with the
            // yyyy/MM/dd HH:mm:ss pattern; the ParseException is printed and the loop goes on.
            val olDate = app.olGameDate ?: continue
            try {
                val date = format.parse(olDate)
                if (date != null) {
                    var dateText: String
                    val appCalendar = Calendar.getInstance(Locale.getDefault())
                    appCalendar.time = date
                    val nYear = calendar[Calendar.YEAR]
                    val nDayOfYear = calendar[Calendar.DAY_OF_YEAR]
                    val aYear = appCalendar[Calendar.YEAR]
                    val aDayOfYear = appCalendar[Calendar.DAY_OF_YEAR]
                    // Days are compared by year and day-of-year together, so the last day of one
                    // year and the first of the next never match. A date equal to today gets 今天,
                    // one equal to tomorrow gets 明天, and any other day gets month and day numbers
                    // joined by a hyphen, without zero padding.
                    if (nYear == aYear && nDayOfYear == aDayOfYear) {
                        dateText = "今天"
                    } else {
                        val eYear = endCalendar[Calendar.YEAR]
                        val eDayOfYear = endCalendar[Calendar.DAY_OF_YEAR]
                        if (eYear == aYear && eDayOfYear == aDayOfYear) {
                            dateText = "明天"
                        } else {
                            val month = appCalendar[Calendar.MONTH] + 1
                            val day = appCalendar[Calendar.DAY_OF_MONTH]
                            dateText = "$month-$day"
                        }
                    }
                    // A label is added once, and an app already in its label's list is not added
                    // again, compared by equals.
                    if (!allDate.contains(dateText)) {
                        allDate.add(dateText)
                    }
                    var dateList = dateMap[dateText]
                    if (dateList == null) {
                        dateList = mutableListOf()
                        dateMap[dateText] = dateList
                    }
                    if (!dateList.contains(app)) {
                        dateList.add(app)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        val appAdapter = HomeStyle12AppAdapter()
        val dateRecyclerView = binding.dateRecyclerView
        val dateLayoutManager = LinearLayoutManager(
            dateRecyclerView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        dateRecyclerView.layoutManager = dateLayoutManager
        val dateAdapter = HomeStyle12DateAdapter()
        dateAdapter.setNewData(allDate)
        // Tapping a date tab replaces the app strip with the apps grouped under that label.
        dateAdapter.setOnDateSelectListener(object : HomeStyle12DateAdapter.OnDateSelectListener {
            override fun onDateSelected(position: Int) {
                // A tap with no position leaves the current app list unchanged.
                if (position != RecyclerView.NO_POSITION) {
                    appAdapter.setNewData(dateMap[allDate[position]])
                }
            }
        })
        dateRecyclerView.adapter = dateAdapter
        val appRecyclerView = binding.appRecyclerView
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
            appRecyclerView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        appRecyclerView.layoutManager = layoutManager
        appRecyclerView.adapter = appAdapter
        // The first label's apps are shown at first; with no labels at all, allDate[0] throws and
        // the catch sets a null list instead.
        try {
            appAdapter.setNewData(dateMap[allDate[0]])
        } catch (e: Exception) {
            appAdapter.setNewData(null)
        }
    }

    /**
     * 排行榜
     */
    private fun initRankList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val rankData = item.rankData
        // An empty rank list hides the list and shows no tip, since no tip text is passed.
        if (rankData.size <= 0) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        val sinnerLinearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = sinnerLinearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        val adapter = RankRollAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(rankData)
        // Attaching happens only while no fling listener is set, so rebinding a holder whose list
        // already has one does not attach another snap helper.
        if (recyclerView.onFlingListener == null) {
            LeftLinearSnapHelper().attachToRecyclerView(recyclerView)
        }
        // The header starts with the first entry's title; scrolling then replaces it with the
        // first visible entry's title plus the 排行榜 suffix.
        val tipTextView = helper.getView<TextView>(R.id.my_category_tip_text)
        tipTextView.text = rankData[0].title
        (recyclerView.tag as? RecyclerView.OnScrollListener)?.let { recyclerView.removeOnScrollListener(it) }
        // The previous scroll listener is kept in the view's tag and removed just above, so each
        // RecyclerView holds one listener and that listener reads the current item's rankData
        // rather than an earlier item's.
        recyclerView.tag = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition = sinnerLinearLayoutManager.findFirstVisibleItemPosition()
                val data = if (item.rankData.size > firstVisibleItemPosition) item.rankData[firstVisibleItemPosition] else null
                val title = if (data == null) "" else data.title
                val sb = StringBuilder()
                sb.append(title.toString())
                sb.append(" 排行榜")
                tipTextView.text = sb.toString()
            }
        }
        recyclerView.addOnScrollListener(recyclerView.tag as RecyclerView.OnScrollListener)
        // The title row is forced visible, and its more text opens the full ranking through
        // onRankMoreClick.
        val rankTextMore = helper.getView<TextView>(R.id.my_category_more_text)
        helper.getView<RelativeLayout>(R.id.rl_title).visibility = View.VISIBLE
        rankTextMore.setOnClickListener { v -> onRankMoreClick(v) }
    }

    /**
     * 隐藏条目并把尺寸置零
     */
    private fun hideView(itemView: View) {
        itemView.visibility = View.GONE
        // Zeroing width and height along with GONE makes the row take no space; showFullWidth
        // reverses both.
        val layoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = 0
            layoutParams.height = 0
        }
    }

    /**
     * 排行榜更多
     * @param view View
     */
    private fun onRankMoreClick(view: View) {
        // When RankStorage.hasUpdateTime() is false the ranking page is not opened and a toast
        // asks the user to try again later.
        if (!RankStorage.hasUpdateTime()) {
            NormalUtil.showToast(mContext, "数据加载中,请稍后再试...")
            return
        }
        val intent = Intent(mContext, RankListActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 最近玩过
     */
    private fun initRecentlyGame(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // Observing LiveData below needs a lifecycle owner, so a null context ends the bind here.
        val mActivity = mContext as AppCompatActivity? ?: return
        item.title = "最近玩过"
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val itemView = helper.itemView
        // The row starts hidden and becomes visible only once the query emits a non-empty list.
        hideView(itemView)
        // Each emission of this LiveData rebuilds the nested list from scratch.
        val downloadLiveData =
            AppDataBase.getInstance().appDao.getRecentlyPlayed(2)
        (recyclerView.tag as? LiveData<*>)?.removeObservers(mActivity)
        // The LiveData from an earlier bind is kept in the tag; its observers for this activity
        // were removed just above, so a reused holder does not keep feeding an old query into the
        // same views.
        recyclerView.tag = downloadLiveData
        downloadLiveData.observe(mActivity) { data ->
            if (data.isNullOrEmpty()) {
                // A null or empty emission hides the row again, so the row appears and disappears
                // as the recently played list changes.
                hideView(helper.itemView)
                return@observe
            }
            showFullWidth(helper.itemView)
            val appList: MutableList<ModuleItemModel> = ArrayList()
            for (downloadModel in data) {
                val app = ModuleItemModel()
                app.sort = 0
                app.viewData = downloadModel
                app.moduleViewTypeEnum =
                    ModuleViewTypeEnum.MODULE_RECENT_PLAY_TYPE
                appList.add(app)
            }
            setEmptyState(helper, true)
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
            // A new ModuleStyleListItemAdapter is created on every emission and bound to the same
            // RecyclerView.
            val adapter = ModuleStyleListItemAdapter(mContext)
            adapter.bindToRecyclerView(recyclerView)
            adapter.setNewData(appList)
            startRefreshIcon(helper, item, adapter)
        }
    }

    private fun initRollColorfulList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // An empty data list hides the list; the tip is blank, so the empty layout stays hidden
        // too.
        if (item.data.isEmpty()) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, false, "")
            return
        }
        setEmptyState(
            helper,
            hasData = true,
            tip = ""
        )

        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val newAdapter = ModuleStyleListItemAdapter(mContext)
        newAdapter.bindToRecyclerView(recyclerView)
        val listData = mutableListOf<ModuleItemModel>()
        // Each app is wrapped in a ModuleItemModel carrying MODULE_ROLL_COLORFUL_VIEW_TYPE; the
        // nested adapter receives only these wrappers.
        for (data in item.data) {
            val appModel = ModuleItemModel()
            appModel.viewData = data
            appModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COLORFUL_VIEW_TYPE
            listData.add(appModel)
        }
        newAdapter.setNewData(listData)

        startRefreshIcon(helper, item, newAdapter)
    }

    private fun initCommentWallList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // The nested adapter here gets the activity instead of mContext, and a null context ends
        // the bind before any view is touched.
        val context = mContext as AppCompatActivity? ?: return
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.dataCommentWall.size <= 0) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, hasData = false, tip = "")
            return
        }
        setEmptyState(helper, hasData = true, tip = "")

        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        val listData = mutableListOf<ModuleItemModel>()
        for (data in item.dataCommentWall) {
            val appModel = ModuleItemModel()
            appModel.viewData = data
            appModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COMMENT_VIEW_TYPE
            listData.add(appModel)
        }
        val newAdapter = ModuleStyleListItemAdapter(context)
        newAdapter.bindToRecyclerView(recyclerView)

        newAdapter.setNewData(listData)

        startRefreshIcon(helper, item, newAdapter)

        // The LinearSnapHelper is attached only while no fling listener is set, so rebinding a
        // reused holder does not attach a second helper.
        if (recyclerView.onFlingListener == null) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(recyclerView)
        }

    }

    private fun bindCpHorizontalItem(helper: BaseViewHolder, moduleStyleEntity: ModuleStyleEntity?) {
        val binding = ItemCpHorizontalBinding.bind(helper.itemView)
        binding.titleView.text = moduleStyleEntity?.title
        val buttonEntity = moduleStyleEntity?.button
        var buttonText = buttonEntity?.text
        // One trailing > is dropped from the button text, so 更多> shows as 更多; any other text
        // passes unchanged.
        if (buttonText != null && buttonText.endsWith(">")) {
            buttonText = buttonText.substring(0, buttonText.length - 1)
        }
        // The more view is shown on every bind, even with no button; a click with a null button
        // entity does nothing in onMoreClick.
        binding.moreView.setVisible()
        binding.moreView.text = buttonText
        binding.moreView.setOnClickListener {
            onMoreClick(buttonEntity, moduleStyleEntity, it)
        }
        binding.coverImageView.loadCover(moduleStyleEntity?.cover, false)
        binding.companyIconView.loadAppIcon(moduleStyleEntity?.logo)
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val appAdapter = HomeStyleSimpleAppAdapter(
            recyclerView.getDimensionSize(R.dimen.dp_90),
            R.color.color_on_primary
        )
        appAdapter.bindToRecyclerView(recyclerView)
        appAdapter.setNewData(moduleStyleEntity?.data)
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 列表横向滚动时渐隐封面
                val coverWidth = binding.coverImageView.width
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Alpha falls from 1 to 0 as the list scrolls across the cover's width: with a 300
                // px cover, an offset of 150 px gives 0.5 and 300 px or more gives 0. Before the
                // cover is measured its width is 0 and alpha stays 1.
                binding.coverImageView.alpha =
                    if (coverWidth > 0) (1f - offset.toFloat() / coverWidth).coerceIn(0f, 1f) else 1f
            }
        }
        // The previous listener lives in the tag and is removed first, so a reused holder carries
        // only the listener that points at the current binding.
        val tagScrollListener = recyclerView.tag
        if (tagScrollListener is RecyclerView.OnScrollListener) {
            recyclerView.removeOnScrollListener(tagScrollListener)
        }

        recyclerView.tag = scrollListener
        recyclerView.addOnScrollListener(scrollListener)
    }

    companion object {
        /**
         * Opens the button's target with the module title as the heading; a null button makes the
         * click a no-op.
         */
        private fun onMoreClick(entity: ModuleStyleButtonEntity?, module: ModuleStyleEntity?, view: View) {
            if (entity == null) return
            JumpTypeUtil.jumpByType(view.context, entity.jumpType, entity.action, entity.paramJsonObject, module?.title)
        }

        /**
         * The same jump as onMoreClick, for a caller that has already checked the button is
         * non-null.
         */
        private fun onGameMoreClick(entity: ModuleStyleButtonEntity, module: ModuleStyleEntity?, view: View) {
            JumpTypeUtil.jumpByType(view.context, entity.jumpType, entity.action, entity.paramJsonObject, module?.title)
        }
    }

    // Reverses hideView: visible again, full width and height fitted to content. Null layout
    // params leave only the visibility change.
    private fun showFullWidth(itemView: View) {
        itemView.visibility = View.VISIBLE
        val scrollLp = itemView.layoutParams
        scrollLp?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun bindGameHorizontalItem(helper: BaseViewHolder, moduleStyleEntity: ModuleStyleEntity?) {
        val binding = ItemGameHorizontalBinding.bind(helper.itemView)
        val buttonEntity = moduleStyleEntity?.button
        // The more area is hidden when there is no button or its text is null or empty; otherwise
        // the text is shown as given, without the trailing > handling used in bindCpHorizontalItem
        // and bindTitleLayout.
        if (buttonEntity == null || buttonEntity.text.isNullOrEmpty()) {
            binding.moreLayout.setGone()
        } else {
            binding.moreLayout.setVisible()
            binding.moreTextView.text = buttonEntity.text
            binding.moreView.setVisible()
            binding.moreLayout.setOnClickListener {
                onGameMoreClick(buttonEntity, moduleStyleEntity, it)
            }
        }
        binding.coverImageView.loadCover(moduleStyleEntity?.cover)
        val recyclerView = binding.recyclerView
        recyclerView.setHorizontalLayout()
        recyclerView.isNestedScrollingEnabled = false
        val appAdapter = HomeStyleSimpleAppAdapter(
            recyclerView.getDimensionSize(R.dimen.dp_90),
            R.color.color_on_primary
        )
        appAdapter.bindToRecyclerView(recyclerView)
        appAdapter.setNewData(moduleStyleEntity?.data)
    }

    // Toggles only the list and the empty layout, never the row itself, so the title stays. With
    // data the empty layout hides and the list shows; without data the list hides and the empty
    // layout shows only when tip is non-empty, carrying tip as its text. The default tip is empty,
    // so two-argument calls hide both views.
    private fun setEmptyState(holder: BaseViewHolder, hasData: Boolean, tip: String? = "") {
        var emptyLayout: View? = null
        var recyclerView: View? = null
        // Each lookup is wrapped on its own, so a failure for one id leaves that variable null
        // while the other view is still handled.
        try {
            emptyLayout = holder.getView<View>(R.id.emptyLayout)
        } catch (e: Exception) {
        }
        try {
            recyclerView = holder.getView<View>(R.id.recyclerView)
        } catch (e: Exception) {
        }
        if (hasData) {
            emptyLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.GONE
            if (tip.isNullOrEmpty()) {
                emptyLayout?.visibility = View.GONE
            } else {
                emptyLayout?.visibility = View.VISIBLE
                val emptyTextView =
                    holder.getView<TextView?>(R.id.emptyTextView)
                emptyTextView?.text = tip
            }
        }
    }

    // The icon spins and a request is sent only when the layout has a refreshIconView that
    // bindTitleLayout made visible, which happens when the button text is 换一换. adapter is typed
    // Any because callers pass several adapter types; it goes to JumpTypeUtil.sendJumpRequest
    // together with the button's action, params and the icon view.
    private fun startRefreshIcon(helper: BaseViewHolder, item: ModuleStyleEntity, adapter: Any) {
        val refreshIconView =
            helper.getView<View?>(R.id.refreshIconView)
        if (refreshIconView != null && refreshIconView.visibility == View.VISIBLE) {
            refreshIconView.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.loading_anim
                )
            )
            val button = item.button
            if (button == null) return
            JumpTypeUtil.sendJumpRequest(
                mContext, button.action, button.paramJsonObject, refreshIconView, adapter
            )
        }
    }

    private fun bindMenuPager(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // The copied menu is arranged by the saved home menu order in reorderMenuItems before any
        // paging.
        val menuList = reorderMenuItems(item.diyMenu.toMutableList())

        // Editable menus get a trailing 编辑 cell whose action is MORE and whose icon is the
        // entity's moreIcon.
        if (item.isEdit) {
            // 显示编辑按钮
            val channelItem = ChannelItem()
            channelItem.text = "编辑"
            channelItem.action = "MORE"
            channelItem.icon = item.moreIcon
            menuList.add(channelItem)
        }
        val viewPager = helper.getView<ViewPager>(R.id.menuViewPager)
        val menuParentView = helper.getView<LinearLayout>(R.id.menuParentView)
        val pageMenuCount = item.moreMaxCount
        val firstPageMenuCount = item.moreFirstCount
        // The height comes from moreFirstCount, not from the items actually on the first page.
        // Each row of five takes 72 dp plus 15 dp between rows: 12 gives 3 rows, so 3×72 + 2×15 =
        // 246 dp; 5 or fewer gives 72 dp.
        val menuHeight = if (firstPageMenuCount > 5) {
            val rowCount = if (firstPageMenuCount % 5 > 0) firstPageMenuCount / 5 + 1 else firstPageMenuCount / 5
            rowCount * 72 + (rowCount - 1) * 15
        } else {
            72
        }

        // Only the height changes: the params stay of the kind the menu area's parent lays out.
        val parentParams = menuParentView.layoutParams.apply { height = menuHeight.dpToPxInt() }
        menuParentView.layoutParams = parentParams

        // The first page holds moreFirstCount entries and each later page moreMaxCount;
        // splitMenuPages works out how many pages that makes.
        var adapterArrayList = splitMenuPages(menuList, firstPageMenuCount, pageMenuCount)

        val menuPageAdapter = ItemMenuPagerAdapter(adapterArrayList, menuList, item.isEdit)
        // Called on every bind; registerRefreshBus disposes the holder's earlier subscription, so
        // one stays active per holder.
        registerRefreshBus(helper)
        viewPager.adapter = menuPageAdapter
        val indicator = helper.getView<DotsIndicator>(R.id.menuIndicator)
        indicator.setViewPager(viewPager)
        val menuListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // 按当前页的菜单数量调整菜单区域高度
                val menuCount = adapterArrayList[position].list.size
                // Same formula as the initial height but from the selected page's real count: 7
                // entries give 2 rows and 159 dp, and any page of 5 or fewer, an empty one
                // included, gives 72 dp.
                val rowCount = if (menuCount % 5 > 0) menuCount / 5 + 1 else menuCount / 5
                val pageHeight = if (rowCount > 1) rowCount * 72 + (rowCount - 1) * 15 else 72
                menuParentView.layoutParams =
                    menuParentView.layoutParams.apply { height = pageHeight.dpToPxInt() }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        // setOnPageChangeListener sets the pager's single legacy listener, so a rebind replaces it
        // instead of adding another.
        viewPager.setOnPageChangeListener(menuListener)

        startRefreshIcon(helper, item, menuPageAdapter)
    }

    private fun bindReviewRollList(helper: BaseViewHolder, item: ModuleStyleEntity, moduleType: Int) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)

        if (item.data.isEmpty()) {
            // 当前集合为null或者没有数据
            setEmptyState(helper, hasData = false, tip = "")
            return
        }
        setEmptyState(helper, hasData = true, tip = "")
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        val newAdapter = ModuleStyleListItemAdapter(mContext)
        newAdapter.bindToRecyclerView(recyclerView)
        if (recyclerView.onFlingListener == null) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(recyclerView)
        }

        val listData = mutableListOf<ModuleItemModel>()
        for (data in item.data) {
            // For the simulation roll type each app's platformDefault is set to 2 before wrapping;
            // the entity object itself is changed.
            if (moduleType == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_ROLL_LIST.typeId) {
                data.platformDefault = 2
            }
            val appModel = ModuleItemModel()
            appModel.viewData = data
            // Only the REVIEW_ROLL_LIST_VARIANT type gets the variant view type; every other
            // moduleType gets MODULE_ROLL_REVIEWS_VIEW_TYPE.
            appModel.moduleViewTypeEnum = if (moduleType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_REVIEW_ROLL_LIST_VARIANT.typeId) {
                ModuleViewTypeEnum.MODULE_ROLL_REVIEWS_VIEW_TYPE_VARIANT
            } else {
                ModuleViewTypeEnum.MODULE_ROLL_REVIEWS_VIEW_TYPE
            }
            listData.add(appModel)
        }
        newAdapter.setNewData(listData)
        startRefreshIcon(helper, item, newAdapter)
    }

    // Applies the order saved under editTypeName to list in place and returns the same list.
    // Entries with a saved index are sorted by it, entries without one are put back near the
    // front, and then every entry's final position is saved, so the next call finds all of them
    // indexed. With nothing saved for editTypeName the list comes back untouched.
    private fun sortBySavedOrder(editTypeName: String, list: MutableList<ChannelItem>): MutableList<ChannelItem> {
        try {
            if (AppSettings.isEditMenuIndexEmpty(editTypeName)) return list
            val nonSavedMenuList = mutableListOf<ChannelItem>()
            val savedOrder = SparseIntArray()
            list.forEach {
                val index = AppSettings.getEditMenuIndex(editTypeName, it.text)
                if (index < 0) {
                    nonSavedMenuList.add(it)
                } else {
                    // The saved index is stored under the item's hashCode so the comparator below
                    // can look it up.
                    savedOrder.put(it.hashCode(), index)
                }
            }
            nonSavedMenuList.forEach { list.remove(it) }

            if (list.size > 1) {
                // The sort is stable, so entries with equal indexes keep their current order.
                // Saved indexes A=2, B=0, D=1 sort to B, D, A.
                list.sortWith(compareBy { savedOrder.get(it.hashCode()) })
            }
            AppLogger.info(" size = " + nonSavedMenuList.size + "  nonSavedMenuList=" + JsonUtils.toJson(nonSavedMenuList))
            AppLogger.info("list size = " + list.size + "  list=" + JsonUtils.toJson(list))
            // Items with no saved index are put back at position 4 (or the end of a shorter list),
            // each one ahead of the one inserted before it, so they end up there in reverse of
            // their original order.
            nonSavedMenuList.forEach { list.add(minOf(4, list.size), it) }

            // Rewrites the index of every entry from its final place, 0 upward. With only three
            // saved entries B, D, A, unsaved C and then E go to positions 3 and 4, giving B, D, A,
            // C, E in their earlier order, and those five positions are what gets saved.
            list.forEachIndexed { index, item ->
                AppSettings.setEditMenuIndex(
                    editTypeName, item.text, index
                )
            }
        } catch (e: Exception) {
            // A failure is reported to CrashReport and the list is still returned; because it is
            // changed in place, it comes back in whatever state it had reached.
            CrashReport.postCatchedException(Throwable("homeMenu 报错$e"))
        }
        return list
    }

    /**
     * 菜单列表拆分页面
     */
    private fun splitMenuPages(mutableData: MutableList<ChannelItem>, firstPageMenuCount: Int, pageMenuCount: Int): MutableList<ChannelListItem> {
        var tempData = mutableData
        val pageList = mutableListOf<ChannelListItem>()
        // One page when everything fits on the first, otherwise the first page plus the rest
        // divided by pageMenuCount, rounded up. 23 entries with 10 on the first page and 8 per
        // page leave 13, which is 1 full page and 5 over, so 1 + 2 = 3 pages holding 10, 8 and 5.
        val pageNum = if (mutableData.size <= firstPageMenuCount) {
            1
        } else {
            if ((mutableData.size - firstPageMenuCount) % pageMenuCount > 0) {
                (mutableData.size - firstPageMenuCount) / pageMenuCount + 2
            } else {
                (mutableData.size - firstPageMenuCount) / pageMenuCount + 1
            }
        }

        var menuSize: Int
        for (i in 0 until pageNum) {
            val menuItem = ChannelListItem()
            menuSize = if (i == 0) {
                // Each page takes its full size or whatever remains, so only the last page can be
                // short.
                if (tempData.size >= firstPageMenuCount)
                    firstPageMenuCount
                else
                    tempData.size
            } else {
                if (tempData.size >= pageMenuCount)
                    pageMenuCount
                else
                    tempData.size
            }
            // addAll copies the entries into the page's own list, while tempData becomes a subList
            // view over the remaining part of mutableData.
            menuItem.list.addAll(tempData.subList(0, menuSize))
            tempData = tempData.subList(menuSize, tempData.size)
            pageList.add(menuItem)
        }
        return pageList
    }

    // Cuts the list into consecutive groups of four, copying entries into each group's list: 10
    // entries give 4, 4 and 2, 8 give two full groups, and an empty list gives no groups.
    private fun groupIntoRows(list: MutableList<ChannelItem>): MutableList<ChannelListItem> {
        val menuSize = 4
        var tempData = list
        val menusList = mutableListOf<ChannelListItem>()
        val pageNum = if (tempData.size % menuSize > 0) {
            tempData.size / menuSize + 1
        } else {
            tempData.size / menuSize
        }
        var menuMySize: Int
        for (i in 0 until pageNum) {
            val menuItem = ChannelListItem()
            menuMySize = if (tempData.size >= menuSize) {
                menuSize
            } else {
                tempData.size
            }
            menuItem.list.addAll(tempData.subList(0, menuMySize))
            tempData = tempData.subList(menuMySize, tempData.size)
            menusList.add(menuItem)
        }
        return menusList
    }

    // Shows every item of data in one horizontal strip of MODULE_SCROLL_SMALL_COVER_49_VIEW_TYPE
    // rows; an empty list hides the strip without a tip.
    private fun bindHorizontalAppList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = ArrayList()
        for (data in dataList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_SCROLL_SMALL_COVER_49_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        startRefreshIcon(helper, item, horizontalAdapter)
    }

    // 菜单名称转换
    private fun translateMenuName(name: String) = when (name) {
        "回收小号" -> "Recycler "
        "礼包中心" -> "GiftCenter"
        "自助返利" -> "Rebate"
        "账号交易" -> "Account"
        "代金券" -> "Voucher"
        else -> {
            ""
        }
    }

    /**
     * 初始化滚动菜单
     */
    private fun initScrollableMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        var menuList = item.diyMenu.toMutableList()
        val binding = ModuleItemHorizontalScrollViewBinding.bind(helper.itemView)
        // The saved home menu order applies here too; afterwards a 编辑 cell with action MORE is
        // always appended, whether or not the entity is editable.
        menuList = reorderMenuItems(menuList)
        val displayList = mutableListOf<ChannelItem>().apply {
            addAll(menuList)
            add(ChannelItem().apply {
                text = "编辑"
                action = "MORE"
            })
        }

        // MenuScrollableAdapter gets 5 as its second argument and reports the pageSize used below
        // by the snap helper and the indicator.
        val adapter = MenuScrollableAdapter(displayList, 5)

        // 获取适配后的每页大小
        val pageSize = adapter.pageSize

        // 初始化或更新分页指示器
        if (indicatorDecoration == null || indicatorDecoration?.pageSize != pageSize) {
            // indicatorDecoration is one field for the whole adapter, so every row of this type
            // shares it; it is rebuilt only when pageSize differs from the one it was built with.
            indicatorDecoration = LinePagerFor24IndicatorDecoration(pageSize)
        }

        // 配置RecyclerView
        binding.recyclerView.apply {
            // A non-null layoutParams has to be MarginLayoutParams for the cast; the top margin is
            // set to dp_10 on every bind.
            val layoutParams = getLayoutParams()
            if (null != layoutParams) {
                layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = getDimensionSize(R.dimen.dp_10)
                setLayoutParams(layoutParams)
            }
            // 清除旧的滚动监听
            clearOnScrollListeners()
            // With clearOnScrollListeners just above, this empties every scroll and fling callback
            // from earlier binds, so after attaching only the new PagerSnapHelper's callbacks
            // remain.
            onFlingListener = null

            // 使用PagerSnapHelper实现分页滚动
            PagerSnapHelper(pageSize).attachToRecyclerView(this)

            // 设置适配器和布局管理器
            layoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter

            // 应用指示器装饰
            replaceItemDecoration(indicatorDecoration!!)

            // The position indexes displayList, so the appended edit cell maps to MORE;
            // MoreMenuActivity then receives menuList, which does not contain that cell.
            adapter.setOnItemClickListener { adapter, view, position ->
                val clickItem = displayList[position]
                if ("MORE" == clickItem.action) {
                    MoreMenuActivity.startActivity(mContext, menuList, true, true)
                    registerRefreshBus(helper)
                } else {
                    jumpToAction(
                        clickItem.jumpType,
                        clickItem.action, clickItem.param, clickItem.text
                    )
                }

            }
            // A long press on any cell, the edit cell included, opens the same editing screen and
            // registers the refresh subscription.
            adapter.setOnItemLongClickListener { adapter, view, position ->
                MoreMenuActivity.startActivity(mContext, menuList, true, true)
                registerRefreshBus(helper)
                true
            }

            // 设置不可嵌套滚动
            isNestedScrollingEnabled = false

            // 发送视图事件
            post {
                // Sent from a posted runnable, so it runs after the current bind returns; the
                // RecyclerView travels in a WeakReference, which does not keep the view from being
                // collected.
                EventManager.getInstance().sendViewEvent(
                    ViewEventEntity(
                        ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST.typeId,
                        WeakReference(this)
                    )
                )
            }
        }
        startRefreshIcon(helper, item, adapter)
    }


    /**
     * Rearranges the list in place and returns the same instance; it only changes anything when
     * stored menu indexes exist. The first two entries always keep their places, and stored
     * indexes decide the order of the rest. Any exception is reported and the list is
     * returned as it stood. Because the list is cleared only after the new order is fully built, a
     * failure inside the loops leaves the original order.
     */
    private fun reorderMenuItems(list: MutableList<ChannelItem>): MutableList<ChannelItem> {
        try {
            val itemList = ArrayList<ChannelItem>()
            // Nothing changes while no home menu index has been saved.
            if (!AppSettings.isHomeMenuActionIndexEmpty()) {
                AppLogger.info("重新组装数据")

                // 未排列的集合
                val disRankingList: MutableList<ChannelItem> = ArrayList<ChannelItem>()
                // Entries whose saved index is -1 are collected first; whether there are any
                // decides which branch runs below.
                for (channelItem in list) {
                    val index: Int = AppSettings.getHomeMenuActionIndex(channelItem.text)
                    if (index == -1) {
                        disRankingList.add(channelItem)
                    }
                }

                // 保存加入未排列的操作
                if (disRankingList.size == 0) {
                    // Example: A, B, C, D, E with stored indexes D=2, E=3, C=4. The loop collects
                    // D, E, C, and the two prepends then give A, B, D, E, C. An item whose stored
                    // index falls outside 0..size-1 is dropped here.
                    for (i in 0..<list.size) {
                        for (channelItem in list) {
                            val index: Int = AppSettings.getHomeMenuActionIndex(channelItem.text)
                            // The first two entries are excluded by identity, not equality,
                            // because both are put back in front right after this loop.
                            if (index == i && channelItem !== list[0] && channelItem !== list[1]) {
                                itemList.add(channelItem)
                            }
                        }
                    }
                    list.get(1)?.let { itemList.add(0, it) }
                    list.get(0)?.let { itemList.add(0, it) }
                    list.clear()
                    list.addAll(itemList)
                } else {
                    var index: Int
                    for (i in 0..<list.size) {
                        for (channelItem in list) {
                            index = AppSettings.getHomeMenuActionIndex(channelItem.text)
                            if (index == i && channelItem !== list[0] && channelItem !== list[1]) {
                                itemList.add(channelItem)
                            }
                        }
                    }
                    list.get(1)?.let { itemList.add(0, it) }
                    list.get(0)?.let { itemList.add(0, it) }

                    // Each unranked entry is inserted at index 4, ahead of the one inserted before
                    // it. Saved A=0, B=1, C=2, D=3, E=4 with unranked X then Y give A, B, C, D, E,
                    // then A, B, C, D, X, E, then A, B, C, D, Y, X, E.
                    for (channelItem in disRankingList) {
                        itemList.add(4, channelItem)
                    }

                    list.clear()
                    list.addAll(itemList)

                    // The merged order is saved back from 0, so on the next call every entry has
                    // an index and the first branch runs.
                    index = 0
                    for (channelItem in list) {
                        AppSettings.setHomeMenuActionIndex(
                            channelItem.text,
                            index++
                        )
                    }
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(Throwable("homeMenu 报错$e"))
        }

        return list
    }

    /**
     * 设置点击Item列表事件交互
     * @param adapter 当前Adapter
     */
    private fun bindItemChildClick(adapter: ModuleStyleListItemAdapter) {
        // 解析锁定关键字
        adapter.parseLockedTags(keyword)
        // keyword, childClickMode and selectedIds are copied into the nested adapter at bind time,
        // so changing them through the setters takes effect on the next bind.
        adapter.actionType = childClickMode

        adapter.selectedIds = selectedIds
        // A non-zero mode reports download-button taps to itemClickListener, with the position
        // bounds-checked against the nested adapter's data; zero installs an empty child listener,
        // so child taps do nothing.
        if (childClickMode != 0) {
            // 设置点击事件，不要回调基类（禁止跳转详情）
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                if (adapter.data.isNotEmpty() &&
                    i >= 0 && i <= (adapter.data.size - 1)
                ) {
                    // Rows whose view data is null, or not an AppModel, are ignored.
                    val viewData = (adapter.data[i] as ModuleItemModel).viewData
                        ?: return@setOnItemChildClickListener
                    if (viewData is AppModel) {
                        if (view.id == R.id.downloadButton) {
                            // 点击下载按钮，回调监听
                            if (itemClickListener != null) {
                                itemClickListener!!.onItemClick(adapter, i, viewData)
                            }
                        }
                    }
                }
            }
        } else {
            // 设置点击事件，不要回调基类（禁止跳转详情）
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            }
        }
    }

    /**
     * 分享推荐滚动列表
     * @param holder holder
     * @param styleEntity item数据
     */
    private fun bindSharingRoll(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        // A layout without recyclerView ends the bind. The rolls fill a horizontal grid of three
        // rows inside a rounded surface background, with dp_15 side margins and dp_10 top and
        // bottom margins; no refresh icon is started for this style.
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val rolls = styleEntity.dataSharing
        if (rolls.isEmpty()) {
            setEmptyState(holder, false)
            return
        }

        setEmptyState(holder, true)
        val adapter = SharingDefaultRecommendRoll44Adapter(rolls)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }
        recyclerView.setLayoutManager(
            GridLayoutManager(
                mContext,
                3,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        recyclerView.setAdapter(adapter)
    }


    // Lays data out four per row in a vertical grid with dp_10 horizontal padding; every item is
    // shown, and an empty list hides the grid with no tip.
    private fun bindAdvertNewStyle27(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        val paddingHorizontal = mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        recyclerView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        setEmptyState(helper, true)

        val context = mContext
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in dataList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_27_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        startRefreshIcon(helper, item, horizontalAdapter)
    }

    /**
     * 分享列表
     * @param holder holder
     * @param styleEntity item数据
     */
    private fun bindSharingList(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val sharingEntities = styleEntity.dataSharing
        // With no followed sharing entries the empty layout shows this tip, whereas
        // bindSharingRoll, initSharingList and initSharingGrid pass no tip and hide it.
        if (sharingEntities.isEmpty()) {
            setEmptyState(holder, false, "您还没有关注过的资源")
            return
        }

        setEmptyState(holder, true)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in sharingEntities) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_STANDARD_LIST_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        startRefreshIcon(holder, styleEntity, horizontalAdapter)
    }


    // Shows up to eight items in a four-column grid on the bg_home_style_29 background, spaced in
    // multiples of dp_5.
    private fun bindAdvertNewStyle29(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView =
            helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        recyclerView.setBackgroundResource(R.drawable.bg_home_style_29)
        val paddingSize = mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
        
        // Padding in dp_5 units: two on each side, one on top and three at the bottom.
        recyclerView.setPadding(paddingSize*2, paddingSize, paddingSize*2, paddingSize*3)

        // The cast needs the recyclerView's parent to be a ConstraintLayout; both side margins are
        // three dp_5 units.
        val layoutParam = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.marginStart = paddingSize * 3
        layoutParam.marginEnd = paddingSize * 3
        recyclerView.layoutParams = layoutParam

        setEmptyState(helper, true)

        val context = mContext
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        var i = 0
        for (data in dataList) {
            // Only indexes 0 to 7 are wrapped, two rows of four, so eleven items show the first
            // eight.
            if (i <= 7) {
                val model = ModuleItemModel()
                model.viewData = data
                model.moduleViewTypeEnum =
                    ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_29_VIEW_TYPE
                moduleAppItemList.add(model)
            }
            i++
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        startRefreshIcon(helper, item, horizontalAdapter)
    }

    /**
     * 关注博主列表
     * @param holder holder
     * @param styleEntity item数据
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindFollowedUserList(
        holder: BaseViewHolder,
        styleEntity: ModuleStyleEntity,
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView) ?: return
        val userList = styleEntity.dataSharingFollowedUser
        // With no followed users the empty layout shows this tip; otherwise users are listed
        // vertically inside a rounded surface background with the same margins as bindSharingList.
        if (userList.isEmpty()) {
            setEmptyState(holder, false, "您还没有关注过UP主")
            return
        }

        setEmptyState(holder, true)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        val paddingHorizontal = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val paddingVertical = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams =
            recyclerView.layoutParams
        if (null != layoutParams) {
            layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = paddingVertical
            layoutParams.bottomMargin = paddingVertical
            layoutParams.marginStart = paddingHorizontal
            layoutParams.marginEnd = paddingHorizontal
            recyclerView.setLayoutParams(layoutParams)
        }

        val context = mContext
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        val horizontalAdapter = ModuleStyleListItemAdapter(context)
        horizontalAdapter.bindToRecyclerView(recyclerView)

        val moduleAppItemList: MutableList<ModuleItemModel> = mutableListOf()
        for (data in userList) {
            val model = ModuleItemModel()
            model.viewData = data
            model.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_FOLLOWED_USER_VIEW_TYPE
            moduleAppItemList.add(model)
        }
        // 设置适配器数据
        horizontalAdapter.setNewData(moduleAppItemList)
        startRefreshIcon(holder, styleEntity, horizontalAdapter)
    }

    /**
     * 广告样式30
     */
    private fun initAdvertNewStyle30(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val viewPager = helper.getView<BannerViewPager>(R.id.bvp_content)

        val list = item.data
        if (list.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        // The list is capped at four, so this builds at most one page. When fewer than four
        // items arrive, they form one partial page.
        val dataList = if (list.size > 4) list.subList(0, 4) else list
        setEmptyState(helper, true)
        val pageData = mutableListOf<List<AppModel>>()
        val size = if (dataList.size < 4) 1 else dataList.size / 4
        for (pageIndex in 0 until size) {
            val appList = mutableListOf<AppModel>()
            appList.add(dataList[pageIndex * 4 + 0])
            dataList.getOrNull(pageIndex * 4 + 1)?.let { appList.add(it) }
            dataList.getOrNull(pageIndex * 4 + 2)?.let { appList.add(it) }
            dataList.getOrNull(pageIndex * 4 + 3)?.let { appList.add(it) }
            pageData.add(appList)
        }
        val adapter = ModuleItemStyle30Adapter(mContext, pageData)
        viewPager.setAdapter(adapter)
        viewPager.setCount(pageData.size)
        viewPager.setAutoPlaying(false)
        viewPager.setAutoPlayDuration(3000)
        viewPager.setOffscreenPageLimit(pageData.size)
        viewPager.setPageTransformer(true, ScaleInOutTransformer())
        viewPager.addOnPageChangeListener(AdvertStyle31PageListener(viewPager, pageData))
        viewPager.setCurrentItem(0)

        val indicator: BaseDotsIndicator = helper.getView<DotsIndicator>(R.id.indicator)
        indicator.setViewPager(viewPager)

        // 设置滑动速度
        val scroller = BannerAttacher(mContext)
        scroller.setScrollDuration(1500)
        scroller.injectScroller(viewPager)
    }

    /**
     * 资源分享列表
     */
    private fun initSharingList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView?>(R.id.recyclerView)
            ?: return
        val data = item.dataSharing
        if (data.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        listView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        listView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // A null layoutParams skips the margins; otherwise start, end and bottom margins become
        // dp_15 and the top margin is left as it was.
        val dp15 = listView.resources.getDimensionPixelSize(R.dimen.dp_15)
        (listView.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            marginStart = dp15
            marginEnd = dp15
            bottomMargin = dp15
            listView.layoutParams = this
        }
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)

        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_STANDARD_LIST_VIEW_TYPE
            dataList.add(moduleItemModel)
        }
        adapter.setNewData(dataList)
        startRefreshIcon(helper, item, adapter)
    }

    /**
     * 广告样式31
     */
    private fun initAdvertNewStyle31(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val viewPager = helper.getView<BannerViewPager>(R.id.bvp_content)

        val list = item.data
        if (list.isEmpty()) {
            // Only the pager is hidden here, not the whole row or the setEmptyState content.
            viewPager.visibility = View.GONE
            return
        }
        viewPager.visibility = View.VISIBLE
        val pageData = mutableListOf<List<AppModel>>()
        val dataList = if (list.size > 12) list.subList(0, 12) else list
        // Integer division keeps only full pages of four and drops the remainder. After the cap at
        // 12, ten items give two pages and the last two items are never shown. Fewer than four
        // items make one partial page.
        val size = if (dataList.size < 4) 1 else dataList.size / 4
        for (pageIndex in 0 until size) {
            val appList = mutableListOf<AppModel>()
            appList.add(dataList[pageIndex * 4 + 0])
            dataList.getOrNull(pageIndex * 4 + 1)?.let { appList.add(it) }
            dataList.getOrNull(pageIndex * 4 + 2)?.let { appList.add(it) }
            dataList.getOrNull(pageIndex * 4 + 3)?.let { appList.add(it) }
            pageData.add(appList)
        }

        //如果添加无线循环，那么这里需要添加头尾
        val first = mutableListOf<AppModel>()
        // Copies of the first and last real pages are added at the ends for looping: pages P0, P1,
        // P2 become P2, P0, P1, P2, P0. pageData[size - 2] is read after the first copy is
        // appended, so it is still the last real page; with a single page the result is three
        // copies of it.
        first.addAll(pageData[0])
        pageData.add(first)
        val last = mutableListOf<AppModel>()
        last.addAll(pageData[pageData.size - 2])
        pageData.add(0, last)

        val adapter = ModuleItemStyle31Adapter(mContext, pageData)
        viewPager.setAdapter(adapter)
        viewPager.setCount(pageData.size)
        viewPager.setAutoPlaying(true)
        viewPager.setAutoPlayDuration(3000)
        viewPager.setOffscreenPageLimit(pageData.size)
        (viewPager.tag as? ViewPager.OnPageChangeListener)?.let { viewPager.removeOnPageChangeListener(it) }
        // The listener from the previous bind was kept in the tag and removed above, so each pager
        // carries one AdvertStyle31PageListener, holding the current pageData.
        viewPager.tag = AdvertStyle31PageListener(viewPager, pageData)
        viewPager.addOnPageChangeListener(viewPager.tag as ViewPager.OnPageChangeListener)

        // 设置滑动速度
        val scroller = BannerAttacher(mContext)
        scroller.setScrollDuration(1000)
        scroller.injectScroller(viewPager)
    }

    /**
     * 资源分享列表
     */
    private fun initSharingGrid(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView?>(R.id.recyclerView)
            ?: return
        val data = item.dataSharing
        if (data.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        // Two columns, vertical; unlike the other sharing styles no background or margin is set
        // here.
        listView.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)

        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_SHARING_GRID_STYLE_38_VIEW_TYPE
            dataList.add(moduleItemModel)
        }
        adapter.setNewData(dataList)
        startRefreshIcon(helper, item, adapter)
    }


    /**
     * 广告样式32
     */
    private fun initAdvertNewStyle32(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.data
        // An empty list hides the whole item view; the next non-empty bind makes it visible again,
        // which matters because holders are reused.
        if (list.isEmpty()) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        // backgroundView is optional in the layout; when present it gets bg_module_32 with dp_10
        // rounded corners.
        helper.getView<ImageView?>(R.id.backgroundView)?.apply {
            GlideImageLoader.loadResourceRectImage(
                mContext, R.drawable.bg_module_32, this,
                R.color.transparent, mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }
        helper.getView<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // This list takes the raw AppModel items rather than ModuleItemModel wrappers, and no
            // refresh icon is started for it.
            val adapter = ModuleItemStyle32Adapter()
            adapter.bindToRecyclerView(this)
            adapter.setNewData(list)
        }
    }

    /**
     * 最近更新样式
     */
    private fun initRecentlyStyle(helper: BaseViewHolder, item: ModuleStyleEntity, style: Int) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        binding.contentInclude.recyclerView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                // Both side margins are dp_15: marginEnd copies marginStart after marginStart is
                // set.
                marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                marginEnd = marginStart
                setLayoutParams(this)
            }
            val hPadding = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            val vPadding = context.resources.getDimensionPixelSize(R.dimen.dp_10)
            setPadding(hPadding, vPadding, hPadding, vPadding)
            isNestedScrollingEnabled = false

            setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
            layoutManager = GridLayoutManager(context, 4)

            val appAdapter = HomeStyleSimpleAppAdapter()
            val dataList = item.data
            // At most eight apps, two rows of the four-column grid: nine or more show the first
            // eight through a subList view.
            if (dataList.size < 8) {
                appAdapter.setNewData(dataList)
            } else {
                appAdapter.setNewData(dataList.subList(0, 8))
            }
            adapter = appAdapter
        }
    }


    /**
     * 广告样式33
     */
    private fun initAdvertNewStyle33(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)

        val data = item.data
        if (data.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        listView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        listView.isNestedScrollingEnabled = false

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)
        val dataList = mutableListOf<ModuleItemModel>()
        for (sharingEntity in data) {
            val moduleItemModel = ModuleItemModel()
            moduleItemModel.viewData = sharingEntity
            moduleItemModel.moduleViewTypeEnum =
                ModuleViewTypeEnum.MODULE_ADVERT_NEW_STYLE_33_VIEW_TYPE
            dataList.add(moduleItemModel)
        }

        adapter.setNewData(dataList)
        startRefreshIcon(helper, item, adapter)
    }

    /**
     * 游戏标准列表、模拟游戏、迷你游戏
     */
    private fun initStandardList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
        isTitleVisible: Boolean
    ) {
        val binding = ItemHomeStandardMixCoverBinding.bind(helper.itemView)
        // This path hides the spacing view and the cover header that bindStandardMixCover would
        // fill, since both binders share one layout.
        val topGoneView = helper.itemView.findViewById<View>(R.id.titleGoneView)
        if (topGoneView != null) topGoneView.setGone()
        binding.coverLayout.root.setGone()

        val viewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_VIEW_TYPE

        val listData = mutableListOf<ModuleItemModel>()
        // Mini-game lists read miniGameDataList; the other types read data, and for the simulation
        // type each entity's platformDefault is set to 2 first.
        if (style == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId) {
            for (game in item.miniGameDataList) {
                val itemModel = ModuleItemModel()
                itemModel.sort = 0
                itemModel.viewData = game
                itemModel.moduleViewTypeEnum = viewTypeEnum
                listData.add(itemModel)
            }
        } else {
            for (game in item.data) {
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId) {
                    game.platformDefault = 2
                }
                val itemModel = ModuleItemModel()
                itemModel.sort = 0
                itemModel.viewData = game
                itemModel.moduleViewTypeEnum = viewTypeEnum
                listData.add(itemModel)
            }
        }
        // There is no empty check on this path: the list is shown even when listData is empty.
        setEmptyState(helper, true)

        binding.contentInclude.recyclerView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
                // When convert found no title to bind, the list gets a dp_15 top margin in place
                // of the title row; with a title it sits at 0.
                topMargin = if (!isTitleVisible) {
                    binding.contentInclude.recyclerView.getDimensionSize(R.dimen.dp_15)
                } else {
                    0
                }
                setLayoutParams(this)
            }

            layoutManager = LinearLayoutManager(mContext)
            isNestedScrollingEnabled = false

            val adapter = ModuleStyleListItemAdapter(mContext)
            adapter.bindToRecyclerView(this)
            // Called before setNewData, so the nested adapter already holds the keyword, mode and
            // selected ids when it receives rows.
            this@ModuleStyleListAdapter.bindItemChildClick(adapter)
            adapter.setNewData(listData)
            startRefreshIcon(helper, item, adapter)
        }
    }

    /**
     * 广告样式39
     */
    private fun initAdvertStyle39(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.data
        if (list.isEmpty()) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        var maxLengthCover: String? = null
        // The background comes from the first game whose appCover is non-empty; once one is found
        // later covers are ignored, and with none maxLengthCover stays null.
        for (game in list) {
            if (maxLengthCover.isNullOrEmpty()) {
                val cover = game.appCover
                if (!cover.isNullOrEmpty()) {
                    maxLengthCover = game.appCover
                }
            }
        }
        val backgroundView = helper.getView<ImageView?>(R.id.backgroundView)?.apply {
            GlideImageLoader.loadRectImage(
                mContext,
                maxLengthCover,
                this,
                R.drawable.ic_default_cover,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10)
            )
        }

        // markView gets a dp_10 rounded overlay filled with black_alpha_30, built in code on each
        // bind.
        helper.getView<View?>(R.id.markView)?.apply {
            val drawable = GradientDrawable()
            drawable.cornerRadius = mContext.resources.getDimension(R.dimen.dp_10)
            drawable.setColor(ContextCompat.getColor(mContext, R.color.black_alpha_30))
            background = drawable
        }

        helper.getView<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // The adapter receives backgroundView, which is null when the layout has no such view.
            val adapter = ModuleItemStyle39Adapter(backgroundView)
            adapter.bindToRecyclerView(this)
            adapter.setNewData(list)
        }
    }

    /**
     * 标准卡片横向滚动
     */
    private fun initStandardScrollList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)

        // Background, padding and margins are applied before the empty check, so they are in place
        // even when the list is hidden.
        val dp15 = getDimensionSize(R.dimen.dp_15)
        val dp10 = getDimensionSize(R.dimen.dp_10)
        listView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        listView.setPadding(0, dp10, 0, dp10)

        (listView.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            marginStart = dp15
            marginEnd = dp15
            listView.layoutParams = this
        }

        val data = item.data
        if (data.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        // Fewer than nine items use setHorizontalLayout with its default spans; nine or more ask
        // for three spans.
        if (data.size < 9) {
            listView.setHorizontalLayout()
        } else {
            listView.setHorizontalLayout(spanCount = 3)
        }

        val listData = mutableListOf<ModuleItemModel>()
        for (game in data) {
            val itemModel = ModuleItemModel()
            itemModel.viewData = game
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_STANDARD_SCROLL_51_VIEW_TYPE
            listData.add(itemModel)
        }

        val adapter = ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(listView)
        startRefreshIcon(helper, item, adapter)
        adapter.setNewData(listData)
    }

    /**
     * 文章列表
     */
    private fun initArticleList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val listView = helper.getView<RecyclerView>(R.id.recyclerView)
        val data = item.dataArticle
        if (data.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        listView.setVerticalLayout()
        listView.isNestedScrollingEnabled = false
        // ArticleListOffsetFunction supplies the item spacing, and the nested adapter is an
        // ArticleAdapter fed dataArticle directly rather than ModuleItemModel wrappers.
        listView.setupOffsetDecoration(ArticleListOffsetFunction)

        val adapter = ArticleAdapter()
        adapter.bindToRecyclerView(listView)
        adapter.setNewData(data)
        startRefreshIcon(helper, item, adapter)
    }

    private fun bindStandardMixCover(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
    ) {
        val binding = ItemHomeStandardMixCoverBinding.bind(helper.itemView)
        val coverJson = item.coverJsonObject
        // Only a JSONArray cover yields an app, taken from its first element. Any other shape
        // passes null to bindCoverHeader.
        val coverArray = coverJson as? JSONArray
        val coverApp =
            coverArray
                ?.takeIf { it.isNotEmpty() }
                ?.getJSONObject(0)
                ?.let { JsonUtils.fromJson(it.toJSONString(), AppModel::class.java) }
        binding.coverLayout.bindCoverHeader(coverApp)

        val dataList = item.data
        val list = mutableListOf<ModuleItemModel>()
        val viewType = ModuleViewTypeEnum.MODULE_STANDARD_TRANSPARENT_VIEW_TYPE
        if (style == ModuleDataTypeEnum.MODULE_TYPE_MINI_GAME_STANDARD_LIST.typeId) {
            item.miniGameDataList.forEach {
                list.add(ModuleItemModel().apply {
                    sort = 0
                    viewData = it
                    moduleViewTypeEnum = viewType
                })
            }
        }else {
            dataList.forEach {
                // For the simulation type platformDefault is set to 2 on the entity itself, on
                // every bind.
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_STANDARD_LIST.typeId) {
                    it.platformDefault = 2
                }
                list.add(ModuleItemModel().apply {
                    sort = 0
                    viewData = it
                    moduleViewTypeEnum = viewType
                })
            }
        }
        // Shown even with no rows, because this path has no empty check.
        setEmptyState(helper, true)
        val innerRecyclerView = binding.contentInclude.recyclerView
        val contentPaddingHorizontal =
            innerRecyclerView.resources.getDimensionPixelSize(R.dimen.dp_15)
        val contentPadding = innerRecyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        // The list gets a background rounded at the bottom corners only, dp_15 side margins and
        // dp_10 vertical padding.
        innerRecyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_bottom_10)
        innerRecyclerView.layoutParams?.let {
            val params = it as ViewGroup.MarginLayoutParams
            params.marginStart = contentPaddingHorizontal
            params.marginEnd = contentPaddingHorizontal
            innerRecyclerView.layoutParams = it
        }
        innerRecyclerView.setPadding(0, contentPadding, 0, contentPadding)
        innerRecyclerView.layoutManager = LinearLayoutManager(mContext)
        innerRecyclerView.isNestedScrollingEnabled = false
        val adapter =
            ModuleStyleListItemAdapter(mContext).also {
                it.bindToRecyclerView(innerRecyclerView)
            }
        bindItemChildClick(adapter)
        adapter.setNewData(list)
        startRefreshIcon(helper, item, adapter)
    }

    private fun bindBannerForLocal(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        AppLogger.info("initBannerForLocal")

        // The filter also writes platformDefault: entries with jumpType 35 are kept only when
        // isOsVersionAtLeast(21) and are otherwise left unchanged; every other entry is kept, with
        // platformDefault 2 for jumpType 30 and 1 for the rest.
        val dataList =
            item.data
                .filter {
                    // 跳转类型35仅在系统版本不低于21时展示
                    if (it.jumpType == 35) {
                        if (isOsVersionAtLeast(21)) {
                            true
                        } else {
                            false
                        }
                    } else {
                        if (it.jumpType == 30) {
                            it.platformDefault = 2
                        } else {
                            it.platformDefault = 1
                        }
                        true
                    }
                }
        val binding = ItemBannerForLocalBinding.bind(helper.itemView)
        val mBannerView = binding.bannerViewPager
        mBannerView.setPageStyle(0)
        mBannerView.setRevealWidth(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_15),
        )
        mBannerView.setRoundCorner(DensityUtils.dp2px(0f))

        // 创建Adapter并设置到Banner
        val initBannerAdapter = BannerAdapter()
        // A new BannerAdapter is set on each bind, before create receives the filtered list.
        mBannerView.setAdapter(initBannerAdapter)

        mBannerView.setIndicatorStyle(4)
        mBannerView.setIndicatorSliderRadius(DensityUtils.dp2px(4f))
        mBannerView.setIndicatorGravity(4)
        mBannerView.setIndicatorGap(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_4),
        )
        mBannerView.setIndicatorSliderColor(
            mBannerView.resources.getColor(com.beizi.ad.R.color.white),
            mBannerView.resources.getColor(com.beizi.ad.R.color.white),
        )
        mBannerView.setIndicatorSliderWidth(
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_4),
            mBannerView.resources.getDimensionPixelOffset(R.dimen.dp_10),
        )
        mBannerView.create(dataList)
        mBannerView.startLoop()
    }

    private fun bindStyle99Item(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val binding = ItemModuleStyle99Binding.bind(helper.itemView)
        val layoutParams = binding.coverImageView.layoutParams
        if (layoutParams != null) {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // With a cached ratio, height 0 plus dimensionRatio lets ConstraintLayout derive the
            // height from the width; a 1080 by 540 cover gives 1080:540. Without one, the image
            // wraps its content and loadCover fetches the real size, after which loadImage rebinds
            // the row.
            val dimension = coverRatios[item.cover]
            if (dimension != null) {
                layoutParams.height = 0
                constraintLayoutParams.dimensionRatio = "${dimension.first}:${dimension.second}"

            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                constraintLayoutParams.dimensionRatio = ""
                loadCover(item)

            }
            binding.coverImageView.layoutParams = layoutParams
        }

        binding.coverImageView.loadCover(item.cover, false)
        val militer10 = binding.getDimensionFloat(R.dimen.dp_10)
        val title = item.title
        val titleCorner: Float
        // Top corners are always dp_10; bottom corners are dp_10 when the title is blank and
        // hidden, and 0 when the title is shown.
        if (title.isNullOrBlank()) {
            binding.titleView.setGone()
            titleCorner = militer10
        } else {
            binding.titleView.setVisible()
            binding.titleView.text = title
            titleCorner = 0f
        }
        binding.coverImageView.shapeAppearanceModel =
            ShapeAppearanceModel
                .builder()
                .setTopLeftCornerSize(militer10)
                .setTopRightCornerSize(militer10)
                .setBottomLeftCornerSize(titleCorner)
                .setBottomRightCornerSize(titleCorner)
                .build()
        binding.root.setOnClickListener {
            onModuleItemClick(this, item, it)
        }
    }

    private fun bindReviewOrVideoList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
        style: Int,
    ) {
        // titleGoneView is hidden for these lists, after convert has already sized it.
        helper.itemView.findViewById<View>(R.id.titleGoneView)?.setGone()
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        val list = mutableListOf<ModuleItemModel>()
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        } else {
            dataList.forEach {
                if (style == ModuleDataTypeEnum.MODULE_TYPE_SIMULATION_GAME_REVIEW_LIST.typeId) {
                    it.platformDefault = 2
                }
                list.add(
                    ModuleItemModel().apply {
                        sort = 0
                        // Only the general video type uses MODULE_VIDEO_VIEW_TYPE; the general and
                        // simulation list types routed here use MODULE_REVIEWS_VIEW_TYPE.
                        moduleViewTypeEnum =
                            if (style != ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_VIDEO_LIST.typeId) {
                                ModuleViewTypeEnum.MODULE_REVIEWS_VIEW_TYPE
                            } else {
                                ModuleViewTypeEnum.MODULE_VIDEO_VIEW_TYPE
                            }
                        viewData = it
                    },
                )
            }
        }
        setEmptyState(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        val adapter =
            ModuleStyleListItemAdapter(mContext).also {
                it.bindToRecyclerView(recyclerView)
            }
        bindItemChildClick(adapter)
        adapter.setNewData(list)
        startRefreshIcon(helper, item, adapter)
    }

    private fun onModuleItemClick(
        adapter: ModuleStyleListAdapter,
        item: ModuleStyleEntity,
        view: View,
    ) {
        // Uses the entity's own jump fields, with its title as the fallback heading in
        // jumpToAction.
        val jumpType = item.jumpType
        adapter.jumpToAction(jumpType, item.action, item.paramJsonObject, item.title)
    }

    private fun bindCompanyList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.dataCompany
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        recyclerView.setVerticalLayout()
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_ROLL_COMPANY_TYPE
                },
            )
        }
        val adapter =
            ModuleStyleListItemAdapter(mContext).apply {
                bindToRecyclerView(recyclerView)
            }
        startRefreshIcon(helper, item, adapter)
        adapter.setNewData(list)
        // The fling-listener check keeps a rebind from attaching another snap helper to the same
        // list.
        if (recyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    private fun bindAlbumList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.dataAlbum
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        when {
            // Fewer than 4 albums, for example 3, use the default setVerticalLayout(). Four or
            // more use setVerticalLayout(2).
            dataList.size < 4 -> {
                recyclerView.setVerticalLayout()
            }

            else -> {
                recyclerView.setVerticalLayout(2)
            }
        }
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_COVER_VIEW_TYPE
                },
            )
        }
        val adapter = ModuleStyleListItemAdapter(mContext).apply { bindToRecyclerView(recyclerView) }
        startRefreshIcon(helper, item, adapter)
        adapter.setNewData(list)
    }

    private fun initDoubleRowSmallCoverAppModelType(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        // Views left in the list from an earlier bind are removed before it is set up again.
        binding.contentInclude.recyclerView.removeAllViewsInLayout()
        binding.contentInclude.recyclerView.apply {
            layoutParams?.let {
                val paramValue = this.context.resources.getDimensionPixelSize(R.dimen.dp_15)
                val params = it as ViewGroup.MarginLayoutParams
                params.marginStart = paramValue
                params.marginEnd = paramValue
                layoutParams = it
            }
            layoutManager = GridLayoutManager(context, 3)
            isNestedScrollingEnabled = false
            // Items are spaced dp_10 apart along the main axis.
            this.setupOffsetDecoration {
                setMainAxisSpaceRes(R.dimen.dp_10)
            }
        }
        // Styling runs before the empty check, so the margins and grid stay in place even when the
        // list is hidden.
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        val newModels =
            if (dataList.size > 6) {
                dataList.subList(0, 6)
            } else {
                dataList
            }
        val list = mutableListOf<ModuleItemModel>()
        newModels.forEach {
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_SMALL_COVER_50_VIEW_TYPE
                },
            )
        }
        val adapter = ModuleStyleListItemAdapter(mContext).apply {
            bindToRecyclerView(binding.contentInclude.recyclerView)
        }
        startRefreshIcon(helper, item, adapter)
        adapter.setNewData(list)
    }

    private fun bindTopicList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.dataTopic.size <= 0) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        val adapter: BaseQuickAdapter<TopicListEntity.TopicEntity, BaseViewHolder> = HomeTopicAdapter()
        // The topic adapter takes dataTopic directly, and its data is set before it is bound to
        // the RecyclerView.
        adapter.setNewData(item.dataTopic)
        adapter.bindToRecyclerView(recyclerView)
        startRefreshIcon(helper, item, adapter)
    }

    private fun bindEmuGameList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val dataList = item.data
        if (dataList.isEmpty()) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        val adapter = ModuleStyleListItemAdapter(mContext).apply { bindToRecyclerView(recyclerView) }
        val list = mutableListOf<ModuleItemModel>()
        dataList.forEach {
            // Every emulator entry gets platformDefault 2, written on the entity itself.
            it.platformDefault = 2
            list.add(
                ModuleItemModel().apply {
                    viewData = it
                    moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_TYPE_EMU_GAME_VERTICAL_SCROLL_TYPE
                },
            )
        }
        adapter.setNewData(list)
        startRefreshIcon(helper, item, adapter)
    }

    private fun bindUserList(
        helper: BaseViewHolder,
        item: ModuleStyleEntity,
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        if (item.dataUser.size <= 0) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.isNestedScrollingEnabled = false
        // The user adapter receives dataUser in its constructor, so no setNewData call follows.
        val adapter: BaseQuickAdapter<SearchUserEntity, BaseViewHolder> =
            SearchResultUiUserListAdapter(mContext, item.dataUser)
        adapter.bindToRecyclerView(recyclerView)
        startRefreshIcon(helper, item, adapter)
    }

    // Wires three header entries: my games and archives check login first, while the cheat game
    // list opens without a check. No item data is read.
    private fun bindEmulatorGameHeader(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val binding = ItemModuleEmulatorGameHeaderBinding.bind(helper.itemView)
        val context = binding.root.context
        binding.gameOfMineView.setOnClickListener { view -> openMyEmuGames(context, view) }
        binding.cheatGameListView.setOnClickListener { view -> openGameListContainer(context, view) }
        binding.archiveManagerView.setOnClickListener { view -> openArchiveList(context, view) }
    }

    // Inflates a new voucher view on each bind, fills a horizontal list with voucherList and the
    // explain hint, and swaps the view into the root. itemListener must already be set through
    // setReceiveListener because it is passed with a non-null assertion.
    private fun renderVoucherList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_diy_view_voucher_parent, null)
        val rv = view.findViewById<RecyclerView>(R.id.rv_voucher)

        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val voucherAdapter: ModuleDiyItemVoucherAdapter = ModuleDiyItemVoucherAdapter()
        voucherAdapter.bindToRecyclerView(rv)
        voucherAdapter.setNewData(item.voucherList)
        voucherAdapter.setListener(itemListener!!)
        val tvHint = view.findViewById<TextView>(R.id.tv_hint)
        tvHint.text = item.explain
        val root = helper.getView<LinearLayout>(R.id.root)
        root.removeAllViews()
        root.addView(view)
    }

    private fun openMyEmuGames(context: Context, v: View) {
        // A user who is not logged in only gets the login screen; otherwise ContainerActivity
        // starts with the fragment extra set to MyEmuGameListFragment's canonical name.
        if (LoginUtil.isNotLoggedIn()) {
            LoginUtil.startLoginActivity(context)
            return
        }
        ActivityMessenger.startActivity(
            context,
            ContainerActivity::class.java,
            "fragment" to MyEmuGameListFragment::class.java.canonicalName
        )
    }



    private fun bindWeeklyGameSection(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val binding = ItemHomeRecentlyBinding.bind(helper.itemView)
        val adapter = ModuleStyleListItemAdapter(mContext)
        val moduleItemModels = ArrayList<ModuleItemModel>()

        // bindTitleLayout runs again here after convert's call, and setEmptyState then shows the
        // list whatever the data size.
        bindTitleLayout(helper, item)
        setEmptyState(helper, true)
        val list = item.weeklyGameData
        // The more area opens the weekly list for the platform of the first entry.
        binding.titleLayout.moreLayout.setOnClickListener { v: View ->
            openWeeklyGameList(
                list,
                v
            )
        }

        //竖排
        val recyclerView = binding.contentInclude.recyclerView
        val gap10 = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_10)
        val layoutParams = recyclerView.layoutParams
        // The top margin depends on title visibility as bindTitleLayout left it. It is
        // dp_10 only when the title is gone. The other margins and the padding are reset, because
        // a recycled view may carry values from another module style.
        if (layoutParams != null) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            if (binding.titleLayout.root.visibility == View.GONE) {
                params.topMargin = gap10
            } else {
                params.topMargin = 0
            }
            params.bottomMargin = 0
            params.marginStart = 0
            params.marginEnd = 0
            recyclerView.layoutParams = layoutParams
        }
        recyclerView.setPadding(0, 0, 0, 0)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)

        // Each entry is wrapped with MODULE_TYPE_WEEKLY_GAME_RECOMMEND as its view type.
        for (weeklyGameRecommendEntity in list) {
            val itemModel = ModuleItemModel()
            itemModel.viewData = weeklyGameRecommendEntity
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_TYPE_WEEKLY_GAME_RECOMMEND
            moduleItemModels.add(itemModel)
        }

        adapter.setNewData(moduleItemModels)
        startRefreshIcon(helper, item, adapter)
    }


    private fun openGameListContainer(
        context: Context,
        v: View
    ) {
        // Opens the cheat list through ModuleGameListContainerFragment's Launcher with true as the
        // second argument; the view is not read.
        ModuleGameListContainerFragment.Launcher.startCheatList(
            context,
            true
        )
    }


    private fun openWeeklyGameList(list: List<*>, v: View) {
        WeeklyGameRecommendListActivity.startActivity(mContext, (list[0] as WeeklyGameRecommendEntity).platform)
    }

    private fun openArchiveList(context: Context, v: View) {
        // The archive list needs a logged-in user; otherwise only the login screen opens.
        if (LoginUtil.isNotLoggedIn()) {
            LoginUtil.startLoginActivity(context)
            return
        }
        ArchiveListOfMineActivity.startActivity(context)
    }


    private fun bindGiftList(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val gifts = item.giftList
        val moduleItemModels = ArrayList<ModuleItemModel>()
        var index = 0
        for (gift in gifts) {
            // isLast is recomputed on each bind and is true for the final gift only, so three
            // gifts give false, false, true. No empty check is made.
            gift.isLast = index == gifts.size - 1
            val itemModel = ModuleItemModel()
            itemModel.viewData = gift
            itemModel.moduleViewTypeEnum = ModuleViewTypeEnum.MODULE_WELFARE_GIFT_STYLE_35_VIEW_TYPE
            moduleItemModels.add(itemModel)
            index++
        }

        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setupOffsetDecoration { }
        val adapter: BaseQuickAdapter<ModuleItemModel, ModuleViewHolder> =
            ModuleStyleListItemAdapter(mContext)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(moduleItemModels)
        startRefreshIcon(helper, item, adapter)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindPlatformMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val list = item.diyMenu
        // An empty menu hides the list; otherwise the title row is forced visible with the fixed
        // heading 移植平台, overriding what bindTitleLayout set in convert.
        if (list.size <= 0) {
            setEmptyState(helper, false)
            return
        }
        setEmptyState(helper, true)

        //标题
        val titleLayoutView = helper.itemView.findViewById<View>(R.id.titleLayout)
        val titleGoneView = helper.itemView.findViewById<View>(R.id.titleGoneView)
        titleGoneView?.visibility = View.GONE
        titleLayoutView.visibility = View.VISIBLE
        val titleView = titleLayoutView.findViewById<TextView>(R.id.titleView)
        if (titleView != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = "移植平台"
        }
        val moreView = helper.getView<LinearLayout>(R.id.moreLayout)
        // Without a moreLayout the method returns before the platform list is set up.
        if (moreView != null) {
            moreView.visibility = View.VISIBLE
            moreView.setOnClickListener { v: View -> openEmuPlatformList(v) }
            val moreTextView = helper.getView<View>(R.id.moreView)
            moreTextView?.visibility = View.VISIBLE
            val moreLayout = helper.getView<TextView>(R.id.moreTextView)
            moreLayout?.text = "更多"
        } else {
            return
        }

        //内容
        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
        val layoutManager = MaxLineEnableFlexBoxLayoutManager(mContext, 0, 1)
        // The flexbox layout manager wraps items onto at most three lines.
        layoutManager.maxLine = 3
        recyclerView.layoutManager = layoutManager
        val dp15 = DensityUtils.dp2px(15.toFloat())
        val dp5 = DensityUtils.dp2px(5.toFloat())
        // The cast needs a ConstraintLayout parent; the margins are changed on the existing params
        // object without assigning it back.
        val layoutParams: ConstraintLayout.LayoutParams =
            recyclerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = dp15
        layoutParams.rightMargin = dp15
        recyclerView.setPadding(dp15, dp15, 0, dp5)
        recyclerView.setBackgroundResource(R.drawable.shape_solid_color_surface_corner_10)
        recyclerView.isNestedScrollingEnabled = false
        val platformAdapter = EmuGameHeadPlatformAdapter(list)
        val parentScrollView = recyclerView.parent as? View
        if (parentScrollView != null) {
            // 触摸事件交给父布局处理
            recyclerView.setOnTouchListener { v: View?, event: MotionEvent? ->
                parentScrollView.onTouchEvent(event)
                // Returning true marks every touch as handled by this listener, so the
                // RecyclerView's own touch handling does not run and the event only reaches the
                // parent's onTouchEvent.
                true
            }
        }
        platformAdapter.bindToRecyclerView(recyclerView)
        platformAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val target = platformAdapter.data[position]
            jumpToAction(target.jumpType, target.action, target.param, target.text)
        }
    }

    private fun bindDiyMenuGrid(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        val list = item.diyMenu
        if (list.size <= 0) {
            recyclerView.visibility = View.GONE
            return
        }
        val gap = mContext.resources.getDimensionPixelSize(R.dimen.dp_15)
        recyclerView.setPadding(gap, 0, gap, 0)
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.isNestedScrollingEnabled = false
        val data: MutableList<ChannelItem?> = ArrayList()
        // 超过8个时只显示前7个，最后一格为“更多”入口
        if (list.size > 8) {
            data.addAll(list.subList(0, 7))
            val menuItem = ChannelItem()
            menuItem.text = "更多"
            menuItem.action = "MORE"
            data.add(menuItem)
        } else {
            data.addAll(list)
        }
        // Four columns: with nine entries the grid holds the first seven plus 更多, and with exactly
        // eight all eight are shown.
        val menuAdapter = WelfareMenuAdapter(
            data, 4,
            mContext.resources.getDimensionPixelSize(R.dimen.dp_55),
            mContext.resources.getDimensionPixelSize(R.dimen.dp_44),
            mContext.resources.getDimensionPixelSize(R.dimen.sp_12)
        )
        menuAdapter.bindToRecyclerView(recyclerView)
        menuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val target = menuAdapter.data[position]
            // The MORE cell opens MoreMenuActivity with the full list and false as the third
            // argument; other cells jump by their own fields.
            if ("MORE" == target!!.action) {
                MoreMenuActivity.startActivity(mContext, list, false)
            } else {
                jumpToAction(target.jumpType, target.action, target.param, target.text)
            }
        }
    }

    private fun openEmuPlatformList(v: View) {
        EmuGamePlatformActivity.startActivity(mContext)
    }

    // Fills five fixed tiles from diyMenu indexes 0 to 4, so the list has to hold at least five
    // entries. Only tiles one and two get a hint from translateMenuName, and every tile jumps with
    // its jump type alone, passing null action, param and title. The inflated view replaces
    // whatever the root held.
    private fun bindFiveTileWelfareMenu(helper: BaseViewHolder, item: ModuleStyleEntity) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_diy_view_welfare_menu, null)

        val list = item.diyMenu

        //图标一
        view.findViewById<TextView>(R.id.nameView1).text = list[0].text
        view.findViewById<TextView>(R.id.hintView1).text = translateMenuName(list[0].text)
        GlideImageLoader.loadImageNoSize(
            mContext, list[0].icon, view.findViewById(
                R.id.iconView1
            ),
            R.drawable.ic_default_cover
        )
        val shadowColor = Color.parseColor("#1A000000")
        val radius = 10f
        // Each tile gets a white card from CardStyler with a 10 dp corner, shadowColor, and a 10
        // dp shadow radius.
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout1),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView1)
            .setOnClickListener {
                jumpToAction(list[0].jumpType, null, null, null)
            }

        //图标二
        view.findViewById<TextView>(R.id.nameView2).text = list[1].text
        view.findViewById<TextView>(R.id.hintView2).text = translateMenuName(list[1].text)
        GlideImageLoader.loadImageNoSize(
            mContext, list[1].icon, view.findViewById(
                R.id.iconView2
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout2),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView2)
            .setOnClickListener {
                jumpToAction(list[1].jumpType, null, null, null)
            }

        //图标三
        view.findViewById<TextView>(R.id.nameView3).text = list[2].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[2].icon, view.findViewById(
                R.id.iconView3
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout3),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView3)
            .setOnClickListener {
                jumpToAction(list[2].jumpType, null, null, null)
            }

        //图标四
        view.findViewById<TextView>(R.id.nameView4).text = list[3].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[3].icon, view.findViewById(
                R.id.iconView4
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout4),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView4)
            .setOnClickListener {
                jumpToAction(list[3].jumpType, null, null, null)
            }

        //图标五
        view.findViewById<TextView>(R.id.nameView5).text = list[4].text
        GlideImageLoader.loadImageNoSize(
            mContext, list[4].icon, view.findViewById(
                R.id.iconView5
            ),
            R.drawable.ic_default_cover
        )
        CardStyler.setShadowDrawable(
            view.findViewById(R.id.shadowLayout5),
            Color.WHITE,
            ScreenUtils.dpToPx(radius),
            shadowColor,
            ScreenUtils.dpToPx(radius), 0, 0
        )
        view.findViewById<View>(R.id.rootView5)
            .setOnClickListener {
                jumpToAction(list[4].jumpType, null, null, null)
            }
        val root = helper.getView<LinearLayout>(R.id.root)
        root.removeAllViews()
        root.addView(view)
    }

    /**
     * 设置锁定的标签名称。
     */
    fun setLockedTagName(lockedTagName: String?) {
        // keyword is read in bindItemChildClick, so it applies to nested lists bound after this
        // call.
        this.keyword = lockedTagName
    }

    fun setDisplayCount(count: Int) {
        // The count is stored as childClickMode; a non-zero value turns on the download-button
        // callback in bindItemChildClick.
        this.childClickMode = count
    }

    /**
     * 设置选中的 id 列表。
     */
    fun setSelectedIds(ids: List<Long>?) {
        // Handed to each nested standard, video or mix-cover adapter on its next bind.
        this.selectedIds = ids
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        // Receives download-button taps only while childClickMode is non-zero.
        itemClickListener = listener
    }

    /**
     * 设置代金券领取监听器。
     */
    fun setReceiveListener(onReceiveListener: VoucherParentProvider.VoucherReceiveListener) {
        // Has to be called before any voucher row binds.
        itemListener = onReceiveListener
    }

    /**
     * 绑定标题区，无标题布局或标题为空时返回 false。
     */
    private fun bindTitleLayout(helper: BaseViewHolder, item: ModuleStyleEntity): Boolean {
        // titleGoneView is shown while the title is empty and hidden otherwise. Once a title is
        // bound the result is true even when moreLayout is absent; convert passes it on to
        // initStandardList.
        val titleLayout = helper.itemView.findViewById<View>(R.id.titleLayout) ?: return false

        val title = item.title ?: ""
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

        val moreLayout = helper.getView<LinearLayout>(R.id.moreLayout) ?: return true
        val button = item.button
        val text = button?.text
        // A button with text shows the more area: one trailing > is stripped and turns the arrow
        // on, so 更多> shows 更多 with the arrow, while text without > hides it.
        if (button != null && text != null) {
            var buttonText = text
            moreLayout.visibility = View.VISIBLE
            val rightArrowView = helper.getView<View>(R.id.moreView)
            rightArrowView?.visibility = View.GONE
            if (buttonText.endsWith(">")) {
                buttonText = buttonText.substring(0, buttonText.length - 1)
                rightArrowView?.visibility = View.VISIBLE
            }
            helper.getView<TextView>(R.id.moreTextView)?.text = buttonText

            val refreshView = helper.getView<View>(R.id.refreshIconView)
            // The refresh icon is shown only for the text 换一换 after stripping, and
            // startRefreshIcon later checks exactly this visibility. Other text makes the area
            // jump through the button's fields with the title.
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
            // Without a button or text the area is hidden and its listener cleared, so a reused
            // holder keeps no click target from an earlier item.
            moreLayout.visibility = View.GONE
            moreLayout.setOnClickListener(null)
        }

        return true
    }

    /**
     * 渲染余额视图：金额、充值入口与账号名。
     */
    private fun bindBalanceView(helper: BaseViewHolder, item: ModuleStyleEntity) {
        // The balance is shown with toString(); the recharge button and the balance area both run
        // the login, bind-prompt, recharge sequence, and the account line is hidden when account
        // is null or empty.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.item_diy_view_love_icon_new, null)
        contentView.findViewById<TextView>(R.id.countView).text = item.money.toString()
        contentView.findViewById<View>(R.id.rechargeView).setOnClickListener { view ->
            this.openRechargeOrLogin(this, view)
        }
        contentView.findViewById<View>(R.id.countParentView).setOnClickListener { view ->
            this.openRechargeOrLoginCopy(this, view)
        }
        if (item.account.isNullOrEmpty()) {
            contentView.findViewById<View>(R.id.userNameParent).visibility = View.GONE
        } else {
            contentView.findViewById<View>(R.id.userNameParent).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.userName).text = item.account
        }
        helper.getView<LinearLayout>(com.umeng.R.id.root).apply {
            removeAllViews()
            addView(contentView)
        }
    }

    /**
     * “换一换”按钮的点击，不做处理。
     */
    private fun onRefreshClick(view: View) {
    }

    private fun onItemOneClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![1].jumpType, null, null, null)
    }

    private fun onItemTwoClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![2].jumpType, null, null, null)
    }

    // Jumps with the button's type, action and params, using the module title as the fallback
    // heading.
    private fun onButtonClick(adapter: ModuleStyleListAdapter, entity: ModuleStyleButtonEntity, title: String, view: View) {
        // 点击标题右侧按钮时的处理逻辑
        adapter.jumpToAction(entity.jumpType, entity.action, entity.paramJsonObject, title)
    }

    private fun onItemThreeClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![3].jumpType, null, null, null)
    }

    private fun onItemFourClick(adapter: ModuleStyleListAdapter, list: Ref.ObjectRef<List<ChannelItem>>, view: View) {
        adapter.jumpToAction(list.element!![4].jumpType, null, null, null)
    }

    override fun convert(holder: BaseViewHolder, entity: ModuleStyleEntity?) {
        // The screen width is read once, on the first call, and itemWidth keeps one fifth of it.
        if (displayMode == 0) {
            displayMode = ScreenUtils.getScreenWidth()
            itemWidth = displayMode / 5
        }
        if (entity == null) {
            return
        }
        // The holder's view type, not entity.style, selects the binder below.
        val viewType = holder.itemViewType

        // Title binding runs before any binder, so binders see the title area and refresh icon
        // already set for this item; its result tells initStandardList whether a title is shown.
        val titleBound = bindTitleLayout(holder, entity)
        var preStyle = -1
        try {
            // indexOf matches by equals, so with equal entities the first match is used. For the
            // first row data[-1] throws, and for an entity not in the list data[-2] throws; both
            // leave preStyle at -1.
            val index = data.indexOf(entity)
            val previous = data[index - 1]
            preStyle = previous.style
        } catch (ignored: Exception) {
        }

        holder.itemView.findViewById<View>(R.id.titleGoneView)?.let { goneView ->
            val lp = goneView.layoutParams
            if (lp != null) {
                // The first row and the REVIEW_ROLL_LIST_VARIANT type get dp_5, a row whose view
                // type equals the previous entity's style gets dp_10, and any other row gets
                // dp_15.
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

        // One binder per view type; a registered type with no branch here, such as
        // MODULE_TYPE_NONSTANDARD, gets only the title and spacing work above.
        if (viewType == ModuleDataTypeEnum.MODULE_TYPE_99.typeId) {
            bindStyle99Item(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER.typeId) {
            bindEmulatorGameHeader(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_EMULATOR_GAME_HEADER_MENU.typeId) {
            bindPlatformMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_BALANCE.typeId) {
            bindBalanceView(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MENU.typeId) {
            bindFiveTileWelfareMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_MENU_FOR_WELFARE_LOCAL.typeId) {
            bindWelfareMenu(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_MONTH_CARD.typeId) {
            initMonthCard(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_LOCAL_WELFARE_VOUCHER.typeId) {
            renderVoucherList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_CAROUSEL.typeId) {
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
            // A non-null coverJsonObject selects the cover-header binding; otherwise the plain
            // standard list is bound and told whether a title was bound.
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
            initDoubleRowSmallCoverAppModelType(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_GENERAL_GAME_STANDARD_SCROLL_LIST.typeId) {
            initStandardScrollList(holder, entity)
        } else if (viewType == ModuleDataTypeEnum.MODULE_TYPE_SCROLLABLE_MENU_LIST52.typeId) {
            bindMenuPager(holder, entity)
        }

        val endTime = System.currentTimeMillis()
        AppLogger.debug("check-time", "module style list adapter convert time=$endTime")
    }

    override fun addItemType(type: Int, layoutResId: Int) {
        // Records the pair only in typeLayoutMap and does not call the superclass, so
        // onCreateDefViewHolder is where these layouts are looked up.
        typeLayoutMap.put(type, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
        // An unregistered view type inflates view_unsupport instead of failing.
        val layoutId = if (typeLayoutMap.indexOfKey(viewType) >= 0) {
            typeLayoutMap.get(viewType)
        } else {
            R.layout.view_unsupport
        }
        return createBaseViewHolder(parent, layoutId)
    }
}
