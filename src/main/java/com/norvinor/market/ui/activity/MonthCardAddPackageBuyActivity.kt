/*
 * Lists add-on packages for the monthly card and starts payment for one after the user confirms.
 * onCreate sets up the list and its loading state, fetches the game account name when needed, and
 * requests the card list. The list response fills the adapter and installs the row click handling.
 * The stored account name appears in the purchase confirmation, and confirming turns the chosen
 * package into a price entity that is handed to the cashier dialog.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.BaseCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.MonthlyCardAddPackageEntity
import com.norvinor.market.bt.entity.MonthlyCardListEntity
import com.norvinor.market.data.entity.MonthCardPayPriceEntity
import com.norvinor.market.databinding.ActivityMonthlyCardAddPackageBuyBinding
import com.norvinor.market.main.ui.user.MonthCardAddPackagePayRecordListFragment
import com.norvinor.market.main.ui.user.MonthCardCashierDialog
import com.norvinor.market.ui.adapter.MonthCardAddPackageAdapter
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import net2.HttpRequestFactory
import model.HttpResponse
import api.ApiUrls
import ui.titlebar.TitleBarHelper
import okhttp3.Response

class MonthCardAddPackageBuyActivity : BaseBindingActivity<ActivityMonthlyCardAddPackageBuyBinding>() {

    /**
     * Created in initView, which onCreate runs before any request is sent, so the callbacks can
     * use it.
     */
    private lateinit var adapter: MonthCardAddPackageAdapter
    private var emptyView: View? = null
    /**
     * Holds the last card list shown; showCardList sets it.
     */
    private var monthlyCardList: MonthlyCardListEntity? = null

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MonthCardAddPackageBuyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("加量包", false)
        initView()
        // Fetch the game account name when it is not known yet
        if (LoginUtil.isNotLoggedIn().not() && AppSettings.getBtUserName().isNullOrEmpty()) {
            requestSdkAccount()
        }
        loadCardList()
    }

    private fun requestSdkAccount() {
        HttpRequestFactory.createPostRequest(ApiUrls.SDK_ACCOUNT_URL, mBaseActivity)
            .E("Act", "getSdkAccount")
            .E("sdkUserToken", AppSettings.getUserCredential())
            .d(object : BaseCallback<BaseEntity>() {
                override fun onSuccess(response: HttpResponse<BaseEntity>) {
                    // The body is assumed present. With code 0, the message field carries the
                    // account name and is stored; with any other code, it is shown as an error
                    // toast.
                    response.body()!!.let { res ->
                        if (res.code == 0) {
                            AppSettings.setBtUserName(res.message)
                        } else {
                            NormalUtil.showToast(mBaseActivity, res.message)
                        }
                    }
                }

                // Builds the BaseEntity itself from the raw response text, which supplies the code
                // and message that onSuccess reads.
                override fun convertResponse(response: Response): BaseEntity? {
                    return BaseEntity().apply {
                        this.parseResult(response.body()!!.string())
                    }
                }
            })
    }

    private fun loadCardList() {
        HttpRequestFactory.createPostRequest("https://sdk.example/VIP/VipCard.aspx", mBaseActivity)
            .E("UserId", AppSettings.getUserCredential())
            .d(object : BaseBodyCallback<MonthlyCardListEntity>() {
                // Ends the loading indicator that initView showed once the request completes.
                override fun onAfterFinish() {
                    mBinding.swipeRefreshPagerLayout.finishLoading()
                }

                // Shows the generic failure toast and the network-error state without inspecting
                // code or message.
                override fun onResult(
                    code: Int,
                    message: String?,
                    bodyEntity: BaseBodyEntity<MonthlyCardListEntity>?
                ) {
                    NormalUtil.showToast(mBaseActivity, "请求数据失败")
                    mBinding.swipeRefreshPagerLayout.showNetError()
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<MonthlyCardListEntity>) {
                    showCardList(bodyEntity.body!!)
                }

                // Ignores the data argument and maps the whole top-level object, so
                // MonthlyCardListEntity's fields are read from the outermost JSON level.
                override fun parseData(
                    data: JSON?,
                    parseObject: JSONObject
                ): MonthlyCardListEntity? {
                    return parseObject.toJSONString()
                        ?.let { JsonUtils.fromJson(it, MonthlyCardListEntity::class.java) }
                }

            })
    }

    private fun showCashierDialog(data: MonthCardPayPriceEntity) {
        MonthCardCashierDialog.show(mBaseActivity, data)
    }

    private fun initView() {
        adapter = MonthCardAddPackageAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBaseActivity)
        adapter.bindToRecyclerView(mBinding.recyclerView)
        // Lets the header and the empty view appear together when there are no items.
        adapter.setHeaderAndEmpty(true)
        mBinding.swipeRefreshPagerLayout.showLoading()
    }

    /**
     * Copies only id, money and title from the package; the order type is fixed to 6 on this
     * purchase path.
     */
    internal fun startPayment(data: MonthlyCardAddPackageEntity) {
        val entity = MonthCardPayPriceEntity().apply {
            this.id = data.id
            this.money = data.money
            this.title = data.title
            this.orderTypeId = 6
        }
        showCashierDialog(entity)
    }

    private fun showCardList(data: MonthlyCardListEntity) {
        // Rebuilt on each list result and sized to half the screen height, for example 960 px on a
        // screen 1920 px tall.
        emptyView = EmptyView(mBaseActivity).also { emptyView ->
            emptyView.setText("暂无加量包")
            emptyView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight() / 2
            )
            adapter.emptyView = emptyView
        }
        AppLogger.info("initView data=${JsonUtils.toJson(data)}")
        // Only addedData is displayed, while the whole entity is kept in monthlyCardList.
        adapter.setNewData(data.addedData)
        monthlyCardList = data
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.buyRecordView) {
                MonthCardAddPackagePayRecordListFragment.start(mBaseActivity)
            }
            if (view.id == R.id.buyView) {
                // When requireLogin returns true, the click ends here, so the confirmation and
                // payment are reached only when it returns false.
                if (LoginUtil.requireLogin(this@MonthCardAddPackageBuyActivity, true)) {
                    return@setOnItemChildClickListener
                }
                // The dialog names the stored account so the user can check which game account is
                // charged; the name can still be empty if requestSdkAccount has not finished or
                // did not succeed.
                NormalUtil.showConfirmDialog(this@MonthCardAddPackageBuyActivity,
                    "购买加量包提醒",
                    "当前游戏账号为：${AppSettings.getBtUserName()},确定为该账号购买加量包吗？",
                    "确定购买",
                    {
                        // The tapped row's item is cast to the package type and passed on to build
                        // the payment entity.
                        startPayment(adapter.data[position] as MonthlyCardAddPackageEntity)
                    }, "取消购买", null)
            }
        }
    }

}
