/*
 * Shows one album's detail screen on a handheld device. The album id from the launching intent
 * goes to the view model, whose first-page data fills the header views and builds a two-page pager
 * of game and comment fragments. Focus and key handlers pass D-pad and shoulder-button input
 * between the tab strip, the right info panel and the current page's fragment. Follow state starts
 * from the view model's stored answer and is switched through it after a login check, while
 * follower counts arrive on a separate live data.
 */
package com.norvinor.market.handheld.ui.album

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.intentExtraWithDefault
import com.norvinor.core.kotlin.setOnSingleClick
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.kotlin.toast
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.HandheldActivityAlbumDetailBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.BaseHandheldFragment
import com.norvinor.market.handheld.extension.getCurrentFragment
import com.norvinor.market.handheld.ui.dialog.ImageViewerDialog
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.main.entity.ThematicEntity
import com.norvinor.market.main.ui.thematic.ThematicDetailViewModel
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter

class AlbumDetailActivity : BaseHandheldActivity<ThematicDetailViewModel, HandheldActivityAlbumDetailBinding>() {

    /**
     * Falls back to -1 when the extra is absent, and initParams treats -1 as invalid.
     */
    private val extraAlbumId: Long by intentExtraWithDefault(EXTRA_ALBUM_ID, -1L)

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshLayout
    }

    /**
     * Null means no quick adapter is handed to the base class; page content comes from the pager's
     * fragments instead.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Each emission rebinds the header and rebuilds the pager; the same value also backs
        // detailEntity for the click handlers.
        mViewModel.firstPageLiveData.observe(this) { detailEntity ->
            bindDetail(detailEntity)
        }
    }

    override fun initEventObserver() {
        super.initEventObserver()
        mViewModel.followCountLiveData.observe(this) { followerCount ->
            mBinding.followCountTv.text = StringUtil.formatCount(followerCount)
        }
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // A missing id shows a toast, finishes, and returns false without calling super, so the
        // view model never receives an id.
        if (extraAlbumId == -1L) {
            NormalUtil.showToast(this, R.string.param_error)
            finish()
            return false
        }
        mViewModel.setAppId(extraAlbumId)
        return super.initParams(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.swipeRefreshLayout.focusInterceptHelper?.setInterceptAll(true)
        mBinding.swipeRefreshLayout.setOnPageErrorClickListener {
            mViewModel.loadDetailData()
        }

        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // createFragment builds the comment fragment for every non-zero position, so
                // position 1 is the comment page. Only that page publishes movable menus, applying
                // both the action-carrying pair and the plain pairs; any other page resets them.
                if (position == 1) {
                    getCurrentFragment()?.let { fragment ->
                        fragment.getMenuPairsWithAction()?.let { pair ->
                            updateMovableMenusWithDefault(*pair.first, onInit = pair.second)
                        }
                        fragment.getMenuPairs()?.let { pairs ->
                            updateMovableMenusWithDefault(*pairs)
                        }
                    }
                } else {
                    resetMovableMenus()
                }
            }
        })

        // Leaving the panel to the left first sends focus into the current fragment's default
        // view; the handler returns false only for FOCUS_UP.
        mBinding.rightInfoLayout.focusInterceptHelper?.setFocusInterceptor { _, direction ->
            if (direction == View.FOCUS_LEFT) {
                refreshCurrentFragment()
            }
            direction != View.FOCUS_UP
        }
        // The button is set from the view model's stored follow state before the detail request is
        // made.
        updateFollowButton(mViewModel.isFollowed(extraAlbumId))
        mViewModel.loadDetailData()
    }

    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.coverIv.setOnClickListener {
            // detailEntity stays null until the first page arrives, so taps before then do
            // nothing.
            detailEntity?.thematicCover?.let { bannerUrl ->
                ImageViewerDialog.showSingle(this, bannerUrl, errorImg = R.drawable.ic_default_cover)
            }
        }
        mBinding.authorLayout.setOnClickListener {
            detailEntity?.authorUserId?.let { authorUserId ->
                UserInfoActivity.startActivity(this, authorUserId.toLong())
            }
        }
        mBinding.followAlbumBtn.setOnSingleClick { toggleFollow() }
    }

    override fun onWindowInsetsChanged(
            leftInset: Int,
            topInset: Int,
            rightInset: Int,
            bottomInset: Int,
            bottomInsetOffset: Int
    ) {
        // Only the top inset is applied; the existing left, right and bottom padding are kept as
        // they are.
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            topInset,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom
        )
    }

    override fun getPaddedViews(): Array<View> {
        return arrayOf(mBinding.tabFloatLayout, mBinding.contentLayout)
    }

    override fun getCurrentFragment(): BaseHandheldFragment<*, *>? {
        val fragment = mBinding.viewPager.getCurrentFragment(
            supportFragmentManager
        )
        // The safe cast yields null for fragments of any other type, so callers skip them.
        return fragment as? BaseHandheldFragment<*, *>
    }

    /**
     * Reads the live data's current value each time instead of holding its own copy.
     */
    private val detailEntity: ThematicEntity?
        get() = mViewModel.firstPageLiveData.value

    private fun refreshCurrentFragment() {
        getCurrentFragment()?.requestDefaultFocus()
    }

    private fun setupPagerTabs(gameCount: Int, commentCount: Int) {
        // Index 0 pairs with the game fragment and game count, and index 1 with the comment
        // fragment and reply count.
        val tabNames = arrayOf("游戏", "评论")
        // When the pager itself takes focus, it hands focus straight on to the current fragment's
        // default view.
        mBinding.viewPager.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val fragment = mBinding.viewPager.getCurrentFragment(
                    supportFragmentManager
                )
                if (fragment != null && fragment is BaseHandheldFragment<*,*>) {
                    fragment.requestDefaultFocus()
                }
            }
        }
        // A limit of 2 keeps both pages alive. Swiping is disabled, so pages change only through
        // the tab layout.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.isUserInputEnabled = false
        // Runs on every firstPageLiveData emission, so each refresh installs a fresh adapter with
        // new fragments.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@AlbumDetailActivity) {
            override fun getItemCount(): Int = tabNames.size

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    AlbumDetailGameFragment.newInstance()
                } else {
                    AlbumDetailCommentFragment.create()
                }
            }
        }

        // For example, gameCount 12 and commentCount 3 give [("游戏", 12), ("评论", 3)].
        val tabs = tabNames.mapIndexed { index, name ->
            name to if (index == 0) gameCount else commentCount
        }

        mBinding.tabLayout.setTabs(tabs, viewPager2 = mBinding.viewPager)
    }

    private fun bindDetail(detailEntity: ThematicEntity) {
        mBinding.titleTv.text = detailEntity.thematicTitle
        mBinding.coverIv.loadCover(detailEntity.thematicCover, false)
        mBinding.avatarIv.loadAvatar(detailEntity.authorAvatar)
        mBinding.nicknameTv.text = detailEntity.authorName
        mBinding.descTv.text = detailEntity.thematicContent
        // Hidden when the content is null or blank.
        mBinding.descTv.setVisibility(!detailEntity.thematicContent.isNullOrBlank())
        mBinding.followCountTv.text = StringUtil.formatCount(detailEntity.followerCount)
        mBinding.commentCountTv.text = StringUtil.formatCount(detailEntity.subjectReplySum)
        mBinding.postDateTv.text = DateUtils.normalizeDate(detailEntity.postdate)
        setupPagerTabs(detailEntity.appCount, detailEntity.subjectReplySum)

        // Tab focus is requested after binding, so focus starts on the tab strip once the data is
        // loaded.
        mBinding.tabLayout.requestFocus()
    }

    private fun toggleFollow() {
        // A true result means the user must log in, and the toggle is abandoned.
        if (LoginUtil.requireLogin(this, true)) {
            return
        }
        mViewModel.switchFollow(
            thematicId = extraAlbumId,
            isFollow = !mBinding.followAlbumBtn.isSelected,
            onSuccess = { updateFollowButton(it) }
        ) { error ->
            error.errorMessage().toast()
        }
    }

    private fun updateFollowButton(isFollowed: Boolean) {
        mBinding.followAlbumBtn.isSelected = isFollowed
        mBinding.followAlbumBtn.setText(if (isFollowed) R.string.followed else R.string.follow)
    }

    fun focusActionLayout() {
        val view = FocusFinder.getInstance()
            .findNextFocus(mBinding.rightInfoLayout, null, View.FOCUS_RIGHT) ?: mBinding.coverIv
        view.requestFocus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key code is normalized first so that alternate controller codes reach the same
        // branches.
        val mappedKeyCode = KeyCodeMapper.normalizeKeyCode(keyCode)
        when (mappedKeyCode) {
            // L1 passes true and R1 passes false to selectAdjacentTab, which moves to the tab on
            // one side or the other.
            KeyEvent.KEYCODE_BUTTON_L1 -> {
                mBinding.tabLayout.selectAdjacentTab(true)
                return true
            }
            KeyEvent.KEYCODE_BUTTON_R1 -> {
                mBinding.tabLayout.selectAdjacentTab(false)
                return true
            }
            KeyEvent. KEYCODE_DPAD_DOWN -> {
                // 向下方向键：如果TabLayout有焦点，跳转到下一个View
                if (mBinding.tabLayout.isFocused) {
                    refreshCurrentFragment()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    
    fun focusTab(): Boolean {
        return  mBinding.tabLayout.requestFocus()
    }

    companion object {
        private const val EXTRA_ALBUM_ID = "extra_album_Id"

        fun startActivity(context: Context, albumId: Long) {
            context.startActivity(
                Intent(context, AlbumDetailActivity::class.java)
                    .putExtra(EXTRA_ALBUM_ID, albumId).apply {
                        // An Application context has no task of its own, so starting an activity
                        // from it needs FLAG_ACTIVITY_NEW_TASK.
                        if (context is Application) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
            )
        }

    }
}
