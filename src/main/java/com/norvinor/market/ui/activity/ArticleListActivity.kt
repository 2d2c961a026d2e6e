/*
 * Shows articles in one tab per article type, with the types loaded from the server and a sort
 * choice for the current tab. initParams reads the intent extras, then initView sets up the title
 * bar, the retry tip and the sort popup, and starts loadArticleTypes. When the type request
 * succeeds, the type list is cached in AppSettings as JSON and setupViewPager builds one
 * ArticleListFragment per type, after a leading tab with id 0. The sort label in tvSort follows
 * the current tab: selecting a tab reads that fragment's sort key and converts it to a label, and
 * choosing from the popup converts the label back to a key for the current fragment only.
 */
package com.norvinor.market.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.base.adapter.BaseFragmentPagerAdapter2
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.kotlin.setupWithViewPager
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.ArticleTypeListEntity
import com.norvinor.market.data.entity.ArticleTypeListEntity.ArticleType
import com.norvinor.market.databinding.ActivityArticleListBinding
import com.norvinor.market.ext.getDimension
import com.norvinor.market.ext.setGone
import com.norvinor.market.main.ui.search.SearchClassType
import com.norvinor.market.ui.fragment.ArticleListFragment
import com.norvinor.market.ui.widget.CommentSortPopup
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import config.ApiConfig
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import model.HttpResponse
import okhttp3.Response
import ui.titlebar.TitleBarHelper
import java.io.IOException

class ArticleListActivity : BaseActivity<BaseViewModel, ActivityArticleListBinding>() {

    private val sortPopup by lazy { CommentSortPopup(this) }
    private val titleBarHelper by lazy { TitleBarHelper(this) }
    /**
     * Default title, kept when the intent has no "title" extra.
     */
    private var title = "游戏资讯"
    /**
     * Passed on to every ArticleListFragment that the pager creates.
     */
    var isFromChat = false

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? = null

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // Reset before reading extras so a missing IS_FROM_CHAT extra leaves it false.
        isFromChat = false
        intent?.let {
            isFromChat = it.getBooleanExtra("IS_FROM_CHAT", isFromChat)
            title = it.getStringExtra("title") ?: title
        }
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBarHelper.updateTitle(title, false)
        titleBarHelper.setRightView1Icon(R.drawable.ic_search)
        titleBarHelper.setRightView1IconSize(getDimension(R.dimen.dp_14))
        titleBarHelper.setRightView1ClickListener { openSearch(it) }

        // Tapping the tip reruns the whole type request, which is the only retry path after a
        // failure.
        mBinding.swipeRefreshPagerLayout.setOnPageTipClickListener {
            loadArticleTypes()
        }

        mBinding.layoutSort.setOnClickListener { onSortClick(it) }

        sortPopup.setListener { view, sort -> onSortSelected(view, sort) }

        loadArticleTypes()
    }

    private fun loadArticleTypes() {
        // Hides the tab strip's parent while loading; only setupViewPager shows it again, so after
        // a failure the tabs stay hidden and only the tip remains.
        disableParentClip()
        mBinding.swipeRefreshPagerLayout.showLoading()
        HttpRequestFactory.createPostRequest(ApiConfig.URL, this)
            .E("Act", "getArticleType")
            .d(object : ErrorToastCallback<ArticleTypeListEntity>(this) {
                override fun onSuccess(response: HttpResponse<ArticleTypeListEntity>) {
                    val responseEntity = response.body()
                    // Code 0 means success; any other code is routed to onError, so it shows the
                    // same tip as a network failure.
                    if (responseEntity.code == 0) {
                        val typeList = responseEntity.data
                        // Serialized before setupViewPager prepends its extra entry, so the cache
                        // holds only the server's types.
                        AppSettings.setArticleType(JSON.toJSONString(typeList))
                        mBinding.swipeRefreshPagerLayout.showSuccess()
                        setupViewPager(typeList)
                    } else {
                        onError(response)
                    }
                }

                override fun onError(response: HttpResponse<ArticleTypeListEntity>?) {
                    super.onError(response)
                    mBinding.swipeRefreshPagerLayout.showStatusWithTip(
                        SwipeRefreshPagerLayout.PageStatus.TIP,
                        "暂无资讯"
                    )
                }

                @Throws(IOException::class)
                override fun convertResponse(response: Response): ArticleTypeListEntity? {
                    // Parses the raw body with fastjson straight into the entity that onSuccess
                    // reads.
                    return JSON.parseObject(
                        response.body()?.string(),
                        ArticleTypeListEntity::class.java
                    )
                }
            })
    }

    private fun setupViewPager(typeList: ArrayList<ArticleType>) {
        mBinding.tabLayout.parent?.takeIf { it is View }?.let { (it as View).setVisible() }

        // Inserts a type with id 0 at the front of the caller's list in place, so three server
        // types give four tabs and position 0 loads id 0.
        val firstType = ArticleType()
        firstType.id = 0
        firstType.name = "全部"
        typeList.add(0, firstType)

        // Titles are kept in the same order as typeList, so a position indexes both lists.
        val data = ArrayList<String>()
        for (i in typeList.indices) {
            data.add(typeList[i].name)
        }
        val adapter: BaseFragmentPagerAdapter2 = object : BaseFragmentPagerAdapter2(
            this,
            data.size
        ) {
            override fun createPageFragment(position: Int): Fragment {
                val type = typeList[position]
                return ArticleListFragment.newInstance(type.id, isFromChat)
            }

            override fun getTitleText(position: Int): String {
                return data[position]
            }
        }
        // Sets the limit to the page count so all pages are kept loaded.
        mBinding.viewPager.offscreenPageLimit = data.size
        mBinding.viewPager.adapter = adapter
        // Runs for each tab: the selected tab gets a bold title and updates tvSort from its
        // fragment, and the others get plain text.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager) { tab, pos ->
            var tabName = ""
            // If getTitleText throws, the tab falls back to an empty title.
            try {
                tabName = adapter.getTitleText(pos)
            } catch (ignored: Exception) {
            }
            if (tab.isSelected) {
                val fragment = adapter.getFragment(pos)
                if (fragment is ArticleListFragment) {
                    // For example, a fragment sorted by "Comment" shows the comment-count label,
                    // and null or "New" shows the publish-time label.
                    val currentSort = fragment.getSort()
                    mBinding.tvSort.text = sortKeyToLabel(currentSort)
                }
                val builder = SpannableStringBuilder()
                val colorSpan = StyleSpan(Typeface.BOLD)
                var start = builder.length
                builder.append(tabName)
                builder.setSpan(
                    colorSpan,
                    start,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = builder
            } else {
                tab.text = tabName
            }
        }
    }

    private fun disableParentClip() {
        val parent = mBinding.tabLayout.parent
        if (parent is View) {
            parent.setGone()
        }
    }

    private fun openSearch(view: View) {
        NewSearchActivity.startActivity(
            this,
            SearchClassType.ARTICLE
        )
    }

    private fun onSortClick(view: View) {
        // Passes the current label so the popup can mark the active choice.
        sortPopup.showWithSelection(mBinding.layoutSort, mBinding.tvSort.text.toString())
    }

    private fun onSortSelected(view: View, sort: String) {
        applySort(sort)
    }

    /**
     * Only the visible fragment receives the new key; other tabs keep their own sort, which is why
     * tab selection reads the sort back.
     */
    private fun applySort(sort: String) {
        mBinding.tvSort.text = sort
        val adapter = mBinding.viewPager.adapter
        if (adapter is BaseFragmentPagerAdapter2) {
            val curFragment = adapter.getFragment(mBinding.viewPager.currentItem)
            if (curFragment is ArticleListFragment) {
                curFragment.setSort(labelToSortKey(sort))
            }
        }
    }

    /**
     * Any key other than "Hot" or "Comment", including null, maps to the default label, and
     * labelToSortKey maps that label to "New".
     */
    fun sortKeyToLabel(sort: String?): String {
        return when (sort) {
            "Hot" -> "点击数量"
            "Comment" -> "评论数量"
            else -> "发表时间"
        }
    }

    private fun labelToSortKey(sort: String): String {
        return when (sort) {
            "点击数量" -> "Hot"
            "评论数量" -> "Comment"
            else -> "New"
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, title: String?) {
            val intent = Intent(context, ArticleListActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(
            context: Activity,
            requestCode: Int,
            title: String?,
            isFromChat: Boolean
        ) {
            val intent = Intent(context, ArticleListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("IS_FROM_CHAT", isFromChat)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
