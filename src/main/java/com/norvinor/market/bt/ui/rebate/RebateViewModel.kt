/*
 * Backs the main rebate screen with two independent requests, one filling the rebate list and one
 * the first few articles, plus commands that open the tutorial, question and record screens.
 * hasData is set from the rebate response, but the empty-article branch reads the rebate adapter's
 * count, so its result depends on which request returns first.
 */
package com.norvinor.market.bt.ui.rebate

import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import app.callback.ResultCallback
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.entity.RebateEntity
import com.norvinor.market.bt.entity.RebateListEntity
import com.norvinor.market.bt.mvvm.model.NormalModel
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel
import com.norvinor.market.bt.network.manager.NetWorkManager
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.data.entity.RebateArticleListEntity
import rebate.ArticleViewModel
import rebate.RebateItemViewModel

class RebateViewModel : BaseActivityViewModel() {
    /**
     * Starts false until loadRebates finds rebates. An empty article list keeps it true while
     * rebates are shown.
     */
    val hasData = ObservableField<Boolean>().apply {
        set(false)
    }

    /**
     * Each load uses its own model, typed to its response.
     */
    private val rebateListModel = NormalModel(RebateListEntity::class.java)
    private val articleListModel = NormalModel(RebateArticleListEntity::class.java)

    /**
     * Rebates and articles each get their own adapter, item view model and row layout.
     */
    val rebateListItemAdapter = ListItemAdapter<RebateEntity>(
        this,
        RebateItemViewModel::class.java,
        R.layout.item_rebate,
        11
    )

    val goodListItemAdapter = ListItemAdapter<ArticleEntity>(
        this,
        ArticleViewModel::class.java,
        R.layout.item_rebate_article,
        1
    )

    /**
     * Each command runs its action through the base view model's startActivity, with no parameter
     * passed from the view.
     */
    val gotoCoursePicClickListener = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivity(RebateCoursePicActivity::class.java)
        }
    })

    val gotoQuestionClickListener = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivity(QuestionActivity::class.java)
        }
    })

    val gotoRecordClickListener = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            startActivity(RebateRecordActivity::class.java)
        }
    })

    /**
     * hasData follows whether the response held any rebates. A failed request only closes the
     * dialog, leaving the list and hasData as they were.
     */
    fun loadRebates() {
        rebateListModel.loadData(
            NetWorkManager.getInstance().apiService.getRebateList(),
            object : ResultCallback<RebateListEntity> {
                override fun onError(message: String) {
                    dismissDialog()
                }

                override fun onSuccess(result: RebateListEntity) {
                    // An empty response skips setData, so rows from an earlier load stay in the
                    // adapter even though hasData becomes false.
                    if (result.data.isNotEmpty()) {
                        rebateListItemAdapter.setData(result.data)
                        finishActivity()
                        hasData.set(true)
                    } else {
                        finishActivity()
                        hasData.set(false)
                    }
                }
            }
        )
    }

    /**
     * An empty article list sets hasData from the rebates shown, so it does not hide loaded rebates.
     */
    fun loadArticles() {
        articleListModel.loadData(
            NetWorkManager.getInstance().apiService.getRebateArticleList(),
            object : ResultCallback<RebateArticleListEntity> {
                override fun onError(message: String) {
                    // A failed article request leaves the article rows and hasData as they were.
                    dismissDialog()
                }

                override fun onSuccess(result: RebateArticleListEntity) {
                    // A non-empty article list leaves hasData alone.
                    if (result.data.size > 0) {
                        // Show at most the first three articles
                        goodListItemAdapter.setData(result.data.subList(0, minOf(3, result.data.size)))
                        finishActivity()
                    } else {
                        finishActivity()
                        // If loadRebates has not returned yet, itemCount is 0 and hasData turns
                        // false until a later rebate success sets it true.
                        hasData.set(rebateListItemAdapter.itemCount > 0)
                    }
                }
            }
        )
    }
}
