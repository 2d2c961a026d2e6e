/*
 * Shows the user's gold balance and a shop catalogue fetched by a POST request, grouped into tabs
 * by goods type. onCreate wires the navigation buttons and then calls loadGoodsList, whose
 * callback parses the response body, toggles the splash around the request and, on code 0, passes
 * the goods to bindGoodsList. bindGoodsList sorts the goods and splits them into runs of equal
 * typeName. "VIP会员" runs fill a horizontal list in the header, and each other run becomes one tab
 * whose selection swaps the grid's data. mTabTitleList, filled there, is what updateTabTitle reads
 * to rebuild each tab's text.
 */
package com.norvinor.market.ui.activity

import app.activities.AppSettings
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GoodsEntity
import com.norvinor.market.data.entity.GoodsListEntity
import com.norvinor.market.databinding.ActivityGoodslistBinding
import com.norvinor.market.ui.adapter.GoodsListAdapter
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity

import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.request.base.Request


import density.DensityUtils

import net2.HttpRequestFactory

import app.callback2.ErrorToastCallback

import model.HttpResponse

import okhttp3.Response

import org.json.JSONException

import java.io.IOException

class GoodsListActivity: BaseBindingActivity<ActivityGoodslistBinding>() {

    private lateinit var mTabTitleList: MutableList<String>
    /**
     * Set just before a request is sent and cleared only in onFinish, so at most one load runs at
     * a time.
     */
    private var loading = false
    private var gold = 0L
    private var adapter: GoodsListAdapter? = null


    private var goodsListEntity:GoodsListEntity = GoodsListEntity()


    fun initView() {
        // Read once, since initView is called only from onCreate.
        gold = AppSettings.getUserGold(AppSettings.getUserId())
        findViewById<TextView>(R.id.tv_gold_count).setText(gold.toString())
        findViewById<TextView>(R.id.tv_check_gold).setOnClickListener {
            val intent = Intent(activity, GoldRecordActivity::class.java)
            activity.startActivity(intent)
        }
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btn_orderList).setOnClickListener {
            val intent = Intent(activity, OrderListActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initSplash()
        initView()
        loadGoodsList()
    }

    private fun loadGoodsList() {
        // A second call while a request is in flight is dropped rather than queued.
        if (loading) {
            return
        }
        loading = true
        val request = HttpRequestFactory.createPostRequest(
            "gameHomeUrlStore/GoodsListData.aspx", activity
        )
        request.execute(object : ErrorToastCallback<GoodsListEntity>(activity) {
            @Throws(IOException::class, JSONException::class)
            override fun convertResponse(response: Response): GoodsListEntity {
                // A fresh entity for each response keeps no data from an earlier load; a null or
                // empty body returns it unparsed, in its default state.
                this@GoodsListActivity.goodsListEntity = GoodsListEntity()
                val string = response.body()?.string()
                if (!StringUtil.isNullOrEmpty(string)) {
                    this@GoodsListActivity.goodsListEntity.parseResult(string)
                }
                return this@GoodsListActivity.goodsListEntity
            }

            override fun onError(response: HttpResponse<GoodsListEntity>?) {
                super.onError(response)
                // The splash flag is passed true when the request starts and false on error or
                // success.
                HiddenSplash(false)
            }

            override fun onFinish() {
                super.onFinish()
                loading = false
            }

            override fun onStart(request: Request<GoodsListEntity, out Request<*, *>>?) {
                super.onStart(request)
                HiddenSplash(true)
            }

            override fun onSuccess(response: HttpResponse<GoodsListEntity>) {
                HiddenSplash(false)
                val body = response.body()
                if (body != null) {
                    // Only code 0 binds goods; any other code, like a null body, shows the
                    // response message, or "数据为空" when that is null.
                    if (body.code == 0) {
                        bindGoodsList(body.apps)
                    } else {
                        NormalUtil.showToast(activity, response.message() ?: "数据为空")
                    }
                } else {
                    NormalUtil.showToast(activity, response.message() ?: "数据为空")
                }
            }
        })
    }


    private fun bindGoodsList(goodList: List<GoodsEntity>) {
        // Sort by type so that goods of the same type are adjacent
        val list = goodList.sortedWith(GoodsTypeIdComparator())
        if (list.isEmpty()) {
            NormalUtil.showToast(activity, "数据为空")
            return
        }
        // Collects each index where typeName differs from the previous item: for types A,A,B,C,C
        // it holds [2,3].
        val position: MutableList<Int> = ArrayList()
        var str = list[0].typeName
        var i = 0
        for (goodsEntity in list) {
            // Runs follow typeName, not typeId, so this grouping depends on the typeId sort having
            // put equal names next to each other.
            if (str != goodsEntity.typeName) {
                position.add(i)
                str = goodsEntity.typeName
            }
            i++
        }
        var i2 = 0
        // "VIP会员" goods go to the horizontal header list, every other type gets its own tab
        val vipGoodsList: MutableList<GoodsEntity> = ArrayList()
        val arrayList: MutableList<MutableList<GoodsEntity>> = ArrayList()
        // Each boundary closes the run [i2, integer): with [2,3] that gives [0,2) for A and [2,3)
        // for B.
        for (integer in position) {
            val subList: List<GoodsEntity> = list.subList(i2, integer)
            val arrayList2: MutableList<GoodsEntity> = ArrayList()
            if (subList[0].typeName == "VIP会员") {
                vipGoodsList.addAll(subList)
            } else {
                arrayList2.addAll(subList)
                arrayList.add(arrayList2)
            }
            i2 = integer
        }
        // The last run ends at the list's end rather than at a boundary, so it is handled here;
        // the earlier empty check means it holds at least one item.
        val subList2: List<GoodsEntity> = list.subList(i2, list.size)
        val arrayList3: MutableList<GoodsEntity> = ArrayList()
        if (subList2[0].typeName == "VIP会员") {
            vipGoodsList.addAll(subList2)
        } else {
            arrayList3.addAll(subList2)
            arrayList.add(arrayList3)
        }
        // Titles are added in the same order as arrayList, so tab n always shows arrayList[n].
        this.mTabTitleList = ArrayList()
        for (l in arrayList) {
            this.mTabTitleList.add(l[0].typeName)
        }
        val inflate: View = getLayoutInflater().inflate(R.layout.header_goods_list, null as ViewGroup?)
        val vipGoodsView = inflate.findViewById<View>(R.id.vipGoodsView) as RecyclerView
        val tabLayout = inflate.findViewById<View>(R.id.tabLayout) as TabLayout
        // The header is freshly inflated, so this only clears tabs the layout itself might
        // contain.
        tabLayout.removeAllTabs()
        for (s in this.mTabTitleList) {
            val newTab = tabLayout.newTab()
            newTab.text = s
            tabLayout.addTab(newTab)
        }
        // Tab 0 is selected before the listener is added, so no callback fires for it; the adapter
        // below is seeded with arrayList[0] instead.
        val tabAt: TabLayout.Tab? = tabLayout.getTabAt(0)
        tabAt?.select()
        // Styles every tab once so that the selected one starts bold.
        if (tabLayout.tabCount > 0) {
            val tabCount: Int = tabLayout.tabCount
            for (n in 0..tabCount - 1) {
                updateTabTitle(tabLayout.getTabAt(n))
            }
        }
        // Orientation 0 lays the VIP goods out horizontally.
        vipGoodsView.setLayoutManager(LinearLayoutManager(activity, 0, false))
        GoodsListAdapter(vipGoodsList, ScreenUtils.dpToPx(130f)).bindToRecyclerView(vipGoodsView)
        val recyclerView = mBinding.recyclerview
        recyclerView.layoutManager=
            object : GridLayoutManager(activity, 2){
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }

        recyclerView.addItemDecoration(
            SuperOffsetDecoration.Builder().setCrossAxisSpaceRes(
                R.dimen.dp_10
            ).build()
        )

        val padding: Int = DensityUtils.dp2px(15F)
        // No top padding, so the header sits flush with the top of the list.
        recyclerView.setPadding(padding, 0, padding, padding)
        // With no non-VIP group the list starts empty. The first tab's goods are set here
        // directly, because tab 0 was selected before the listener existed.
        adapter = GoodsListAdapter(arrayList.getOrElse(0) { ArrayList() }, 0)
        // The VIP list and tabs live in the header, so they scroll together with the grid.
        adapter!!.setHeaderView(inflate)
        adapter!!.bindToRecyclerView(recyclerView)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
                // The tab position indexes arrayList directly, relying on the order fixed when the
                // titles were built.
                adapter!!.setNewData(arrayList[tab!!.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTitle(tab)
            }

            // Reselecting a tab applies its title style and data again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }
        })
    }

    private fun updateTabTitle(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        // Stays empty when the position has no entry in mTabTitleList.
        var str2: CharSequence = ""
        try {
            str2 = mTabTitleList[tab.getPosition()]
        } catch (e2: Exception) {
            // no title for this position: keep the empty text
        }
        // Unselected tabs get the plain string, which removes any bold from an earlier selection.
        if (tab.isSelected) {
            val spannableStringBuilder = SpannableStringBuilder(str2)
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableStringBuilder.length,
                33
            )
            str2 = spannableStringBuilder
        }
        tab.text = str2
    }

}
