/*
 * Shows a read-only list of age-suitability entries that is fetched once from the server when the
 * screen opens. initView sets the title, turns off pull-to-refresh, pads and binds the list, shows
 * the loading state and then starts the request. The callback turns the raw JSON into a
 * GameFitAgeListEntity in parseData, and onSuccess switches the layout to either success or empty.
 * onResult shows a generic toast and closes the screen.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import com.norvinor.core.base.BaseViewModel
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameFitAgeListEntity
import com.norvinor.market.databinding.AbcLayoutTitleListWithSwipeBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.adapter.GameFitAgeAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import net2.HttpRequestFactory
import api.ApiEndpoints
import app.callback2.BaseBodyCallback
import ui.titlebar.TitleBarHelper

/**
 * 游戏适用年龄
 */
class GameFitAgeActivity :
    BaseActivity<BaseViewModel, AbcLayoutTitleListWithSwipeBinding>() {

    /**
     * Created on first access, which happens when it is bound to the RecyclerView in initView.
     */
    private val adapter by lazy {
        GameFitAgeAdapter()
    }

    private val titleHelper by lazy {
        TitleBarHelper(this)
    }

    /**
     * No adapter is offered to the base class; the list is filled only by loadGameFitAgeList.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun initView(bundle: Bundle?) {
        titleHelper.setTitle("适用年龄说明")

        // The list is loaded once, so swipe-to-refresh stays off.
        mBinding.swipeRefreshPagerLayout.isEnabled = false

        mBinding.recyclerView.apply {
            setVerticalLayout()
            // With clipping off, items scroll through the 10dp top and bottom padding instead of
            // being cut off at its edge.
            clipToPadding = false
            clipChildren = false
            val padding = getDimensionSize(R.dimen.dp_10)
            setPadding(0, padding, 0, padding)
            // The label is needed because inside apply, a bare adapter would resolve to
            // RecyclerView's own adapter property.
            this@GameFitAgeActivity.adapter.bindToRecyclerView(this)
        }

        // The loading state must be shown before the request starts, because the callback replaces
        // it with either the empty or the success state.
        mBinding.swipeRefreshPagerLayout.showLoading()
        loadGameFitAgeList()
    }

    private fun loadGameFitAgeList() {
        HttpRequestFactory.createPostRequest(ApiEndpoints.getUrl(), this)
            .E("Act", "getGameRatingList")
            .d(object : BaseBodyCallback<GameFitAgeListEntity?>() {

                override fun onSuccess(bodyEntity: BaseBodyEntity<GameFitAgeListEntity?>) {
                    val entity = bodyEntity.body!!
                    when (entity.codeString) {
                        "0" -> {
                            // A null list and a zero-size list both count as empty.
                            if (entity.data == null || entity.data!!.size == 0) {
                                mBinding.swipeRefreshPagerLayout.showEmpty()
                            } else {
                                adapter.setNewData(entity.data)
                                mBinding.swipeRefreshPagerLayout.showSuccess()
                            }
                        }
                        else -> {
                            // Any code other than "0" (for example "1") shows the server's message
                            // as a toast and leaves the page empty.
                            EventManager.getInstance().sendToastEvent(entity.message)
                            mBinding.swipeRefreshPagerLayout.showEmpty()
                        }
                    }
                }

                // Shows a fixed error toast and closes the screen, so the user never sees an empty
                // page.
                override fun onResult(code: Int,message: String?, bodyEntity: BaseBodyEntity<GameFitAgeListEntity?>?) {
                    EventManager.getInstance().sendToastEvent("数据有误，请稍后再试")
                    finish()
                }

                // The data argument is ignored. The whole object is serialised to a string and
                // parsed into the entity; a null string gives null.
                override fun parseData(data: JSON?, parseObject: JSONObject): GameFitAgeListEntity? {
                    return parseObject.toJSONString()?.let {
                        JsonUtils.fromJson(it, GameFitAgeListEntity::class.java)
                    }
                }
            })
    }
}
