/*
 * Shows a purchase screen for a card subscription, with three tiers in a list header and add-on
 * packages as list items. onCreate sets the title and prepares the list and loading state. If the
 * user is logged in but no game account name is stored, it fetches one, then requests the card
 * data. On success, showMonthCardList inflates the header, fills the adapter and binds the tiers.
 * Tier clicks update selectedCardEntity and selectedTitle, which openMonthCardCashier later reads.
 * Each buy button passes a login check and a confirm dialog before a MonthCardPayPriceEntity goes
 * to the cashier dialog.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.AppSettings
import app.callback2.BaseBodyCallback
import app.callback2.BaseCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.MonthlyCardAddPackageEntity
import com.norvinor.market.bt.entity.MonthlyCardEntity
import com.norvinor.market.bt.entity.MonthlyCardListEntity
import com.norvinor.market.bt.ui.voucher.MonthlyCardSupportGameActivity
import com.norvinor.market.data.entity.MonthCardPayPriceEntity
import com.norvinor.market.databinding.ActivityMonthlyCardNewBinding
import com.norvinor.market.databinding.HeadMonthlyCardBinding
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.main.ui.user.MonthCardAddPackagePayRecordListFragment
import com.norvinor.market.main.ui.user.MonthCardCashierDialog
import com.norvinor.market.ui.adapter.MonthCardAddPackageAdapter
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import api.ApiUrls
import ui.titlebar.TitleBarHelper

/**
 * 月卡与加量包购买页面
 */
class MonthCardNewActivity : BaseBindingActivity<ActivityMonthlyCardNewBinding>() {

    /**
     * Inflated anew in showMonthCardList, so bindHeadView can only run after that inflation.
     */
    private lateinit var headerView: View
    private lateinit var emptyView: View
    /**
     * Assigned in showMonthCardList before the header's buy button gets its listener;
     * openMonthCardCashier reads its voucherMoney.
     */
    private lateinit var monthlyCardListEntity: MonthlyCardListEntity
    lateinit var adapter: MonthCardAddPackageAdapter
    /**
     * Set to the third tier by bindHeadView before any tier listener can fire, so
     * openMonthCardCashier always finds it initialized once the header is bound.
     */
    private lateinit var selectedCardEntity: MonthlyCardEntity
    /**
     * Kept in step with selectedCardEntity: every place that changes one also changes the other.
     */
    private var selectedTitle: String=""

    companion object {
        /**
         * 启动页面实现
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MonthCardNewActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("星乐月卡", false)
        initView()
        //补充游戏账号
        if (!LoginUtil.isNotLoggedIn()) {
            val btUserName = AppSettings.getBtUserName()
            if (btUserName.isNullOrEmpty()) {
                fetchSdkAccount();
            }
        }

        // Runs whether or not the user is logged in; login is checked only when a buy button is
        // pressed.
        loadMonthCardList()
    }


    /**
     * 头部布局
     */
    private fun bindHeadView(voucherMoney: Int, list: List<MonthlyCardEntity>, explain: String) {
        val headBinding = HeadMonthlyCardBinding.bind(headerView);
        headBinding.run {
            // Expects at least three tiers, read by index 0, 1 and 2 for the month, quarter and
            // year slots.
            timeView1.text = "包月${list[0].time}天"
            // Integer division by 100, so a money of 2990 shows as 29.
            moneyView1.text = (list[0].money / 100).toString()
            if (list[0].give > 0) {
                addTimeView1.text = "送${list[0].give}天会员"
            } else
                addTimeView1.visibility = View.GONE
            // Reference price is (time + give) * voucherMoney / 100 in integer math, e.g. time 30,
            // give 5, voucherMoney 100 gives 35*100/100 = "￥35".
            originView1.text = "￥" + (list[0].time + list[0].give) * voucherMoney / 100


            timeView2.text = "包季${list[1].time}天"
            moneyView2.text = (list[1].money / 100).toString()
            if (list[1].give > 0) {
                addTimeView2.text = "送${list[1].give}天会员"
            } else
                addTimeView2.visibility = View.GONE
            originView2.text = "￥" + (list[1].time + list[1].give) * voucherMoney / 100


            timeView3.text = "包年${list[2].time}天"
            moneyView3.text = (list[2].money / 100).toString()
            if (list[2].give > 0) {
                addTimeView3.text = "送${list[2].give}天会员"
            } else
                addTimeView3.visibility = View.GONE
            originView3.text = "￥" + (list[2].time + list[2].give) * voucherMoney / 100

            // The third tier is the default selection; selectedTitle is given its matching value
            // further down.
            selectedCardEntity = list[2]
            // Each tier handler stores its entity and title, then gives the selected drawable to
            // its own view and the plain drawable to the other two, so only one tier looks
            // selected.
            parentView1.setOnClickListener {
                selectedCardEntity = list[0]
                selectedTitle = "包月${list[0].time}天"
                parentView1.setBackgroundResource(R.drawable.bg_for_month_card_package_selected)
                parentView2.setBackgroundResource(R.drawable.bg_for_month_card_package)
                parentView3.setBackgroundResource(R.drawable.bg_for_month_card_package)
            }
            parentView2.setOnClickListener {
                selectedCardEntity = list[1]
                selectedTitle = "包季${list[1].time}天"
                parentView2.setBackgroundResource(R.drawable.bg_for_month_card_package_selected)
                parentView1.setBackgroundResource(R.drawable.bg_for_month_card_package)
                parentView3.setBackgroundResource(R.drawable.bg_for_month_card_package)
            }
            parentView3.setOnClickListener {
                selectedCardEntity = list[2]
                selectedTitle = "包年${list[2].time}天"
                parentView3.setBackgroundResource(R.drawable.bg_for_month_card_package_selected)
                parentView1.setBackgroundResource(R.drawable.bg_for_month_card_package)
                parentView2.setBackgroundResource(R.drawable.bg_for_month_card_package)
            }
            selectedTitle = "包年${list[2].time}天"

            questionView.setOnClickListener {
                showExplainDialog(explain);
            }
            buyView.setOnClickListener {
                // A true result from requireLogin ends the click, so the confirm dialog only
                // appears for a logged-in user.
                if (LoginUtil.requireLogin(this@MonthCardNewActivity, true)) {
                    return@setOnClickListener
                }
                // Only the confirm button's callback opens the cashier; the cancel button has no
                // action.
                NormalUtil.showConfirmDialog(
                    this@MonthCardNewActivity,
                    "购买月卡提醒",
                    "当前游戏账号为：${AppSettings.getBtUserName()},确定为该账号购买月卡吗？",
                    "确定购买",
                    {
                        openMonthCardCashier()
                    },
                    "取消购买",
                    null
                );
            }
        }
    }

    /**
     * 打开月卡收银台
     */
    fun openMonthCardCashier() {
        // Built from the current selection at confirm time. originalMoney is (time + give) *
        // voucherMoney without the /100 the header uses, so the example tier of 35 days at 100
        // gives 3500.
        val entity = MonthCardPayPriceEntity().apply {
            id = selectedCardEntity.id
            money = selectedCardEntity.money
            val totalTime = selectedCardEntity.time + selectedCardEntity.give
            originalMoney = totalTime * monthlyCardListEntity.voucherMoney
            title = "星乐月卡-" + selectedTitle
            // Card orders use order type 4, while add-on packages use 6.
            orderTypeId = 4
        }
        MonthCardCashierDialog.show(mBaseActivity, entity)
    }

    /**
     * 打开加量包收银台
     */
    fun openPackageCashier(data: MonthlyCardAddPackageEntity) {
        // Packages carry no originalMoney, only id, money and title from the tapped item.
        val entity = MonthCardPayPriceEntity().apply {
            id = data.id
            money = data.money
            title = data.title;
            orderTypeId = 6
        }
        MonthCardCashierDialog.show(mBaseActivity, entity)
    }

    /**
     * 加载数据
     */
    private fun showMonthCardList(data: MonthlyCardListEntity) {
        //头部
        val inflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        // Passing a null parent means the header keeps no layout params from the list.
        headerView = inflater.inflate(R.layout.head_monthly_card, null);
        adapter.setHeaderView(headerView)
        // Half the screen height leaves room for the header above the empty message;
        // setHeaderAndEmpty(true) in initView lets both show together.
        emptyView = EmptyView(mBaseActivity).also {
            it.setText("暂无加量包")
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight() / 2
            )
        }
        adapter.setEmptyView(emptyView)

        AppLogger.info("initView data=" + JsonUtils.toJson(data));
        // Packages are set before the header is bound, and monthlyCardListEntity is stored before
        // any buy listener exists.
        adapter.setNewData(data.addedData);
        monthlyCardListEntity = data;
        bindHeadView(data.voucherMoney, data.list, data.explain);
        // Returns the list to the top so the tier header is visible after loading.
        mBinding.recyclerView.scrollTo(0,0);

        //加量包item点击
        adapter.setOnItemChildClickListener { _, view, position ->
            //账单
            if (view.id == R.id.buyRecordView) {
                MonthCardAddPackagePayRecordListFragment.start(mBaseActivity)
            }
            //购买
            if (view.id == R.id.buyView) {
                if (LoginUtil.requireLogin(this@MonthCardNewActivity, true)) {
                    return@setOnItemChildClickListener
                }
                NormalUtil.showConfirmDialog(
                    this,
                    "购买加量包提醒",
                    "当前游戏账号为：${AppSettings.getBtUserName()},确定为该账号购买加量包吗？",
                    "确定购买",
                    {
                        // The item is looked up and cast only when the user confirms, using the
                        // position captured at click time.
                        openPackageCashier((adapter.data[position] as MonthlyCardAddPackageEntity))
                    },
                    "取消购买",
                    null
                );
            }
        }
    }

    /**
     * 获取游戏后台账号
     */
    private fun fetchSdkAccount() {
        // Posts the getSdkAccount action with the stored user credential as the token.
        val request = HttpRequestFactory.createPostRequest(ApiUrls.MAIN_URL, mBaseActivity)
            .E("Act", "getSdkAccount")
            .E("sdkUserToken", AppSettings.getUserCredential())
        object : BaseCallback<BaseEntity>() {
            @Throws(Throwable::class)
            override fun convertResponse(response: Response): BaseEntity {
                val entity = BaseEntity()
                // Reads the whole body as text and lets BaseEntity parse the code and message out
                // of it.
                entity.parseResult(response.body()!!.string())
                return entity
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val entity = response.body()
                // Code 0 means the message carries the account name, which is stored; any other
                // code shows the message as a toast.
                if (entity!!.code == 0)
                    AppSettings.setBtUserName(entity.message);
                else
                    NormalUtil.showToast(mBaseActivity, entity.message)
            }
        }.let {
            request.d(it)
        }
    }

    /**
     * 获取月卡信息
     */
    private fun loadMonthCardList() {
        // The user credential is sent as UserId.
        val request = HttpRequestFactory.createPostRequest(
            "https://sdkmarket.example/VIP/VipCard.aspx",
            mBaseActivity
        ).E("UserId", AppSettings.getUserCredential())
        object : BaseBodyCallback<MonthlyCardListEntity>() {
            override fun onResult(
                code: Int,
                message: String?,
                bodyEntity: BaseBodyEntity<MonthlyCardListEntity>?
            ) {
                // Whatever code arrives here, the same failure toast and network-error state are
                // shown.
                NormalUtil.showToast(mBaseActivity, "请求数据失败")
                mBinding.swipeRefreshPagerLayout.showNetError()
            }

            override fun onSuccess(bodyEntity: BaseBodyEntity<MonthlyCardListEntity>) {
                // The body is asserted non-null before the screen is built from it.
                showMonthCardList(bodyEntity.body!!)
            }

            override fun onFinish() {
                // Ends the refresh or loading indicator started in initView.
                mBinding.swipeRefreshPagerLayout.finishRefresh()
            }

            override fun parseData(
                data: JSON?,
                parseObject: JSONObject
            ): MonthlyCardListEntity? {
                // The parsed object is turned back into a JSON string and deserialized again
                // through JsonUtils into the list entity.
                return parseObject.toJSONString()?.let {
                    JsonUtils.fromJson(
                        it,
                        MonthlyCardListEntity::class.java
                    )
                }
            }
        }.let {
            request.d(it)
        }
    }


    /**
     * 加粗文字样式
     */
    class BoldSpan : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint) {
            // Fake bold thickens the stroke of the current font, so no bold typeface is needed.
            ds.isFakeBoldText = true;
        }

    }

    /**
     * 显示购买说明弹窗
     */
    private fun showExplainDialog(originExplain: String) {
        // Server line breaks given as <br> become newlines so the text can be split per line.
        val explain = originExplain.replace("<br>", "\n")
        val ss = SpannableStringBuilder()
        // Only text that mentions the support-game link is rebuilt line by line; any other text is
        // shown as received.
        if (explain.contains("查看支持游戏")) {
            for (s in explain.split("\n")) {
                // Lines are split on the full-width colon; a line without one is appended
                // unchanged.
                val ss2 = s.split("：")
                if (ss2.size < 2) {
                    ss.append(s + "\n")
                    continue
                }
                val boldSpan = BoldSpan()
                // The start is captured before appending, so the bold range covers the label and
                // its colon, e.g. "规则：" in "规则：xxx".
                val contentStart = ss.length
                ss.append(ss2[0] + "：")
                ss.setSpan(boldSpan, contentStart, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (ss2[1].contains("查看支持游戏")) {
                    // The text before and after the link phrase is kept, and the phrase itself is
                    // re-appended so it can carry its own span.
                    val ss3 = ss2[1].split("查看支持游戏")

                    ss.append(ss3[0])
                    val start = ss.length
                    ss.append("查看支持游戏")
                    val end = ss.length
                    ss.setSpan(
                        object : ClickableSpan() {
                            // Tapping the phrase opens the list of supported games.
                            override fun onClick(widget: View) {
                                startActivity(
                                    Intent(
                                        mBaseActivity,
                                        MonthlyCardSupportGameActivity::class.java
                                    )
                                );
                            }

                            // Draws the link in the package accent color and without the usual
                            // link underline.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ContextCompat.getColor(
                                    mBaseActivity,
                                    R.color.color_month_card_add_package
                                )
                                ds.isUnderlineText = false
                            }
                        },
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.append(ss3[1] + "\n")
                } else
                    ss.append(ss2[1] + "\n")
            }
            // Every appended line ends with a newline, so the builder is never empty here and only
            // the trailing newline is removed.
            ss.delete(ss.length - 1, ss.length)
        } else ss.append(explain)

        NormalDialog.show(mBaseActivity) {
            setTitle("购买说明")
            setMessage(ss, true)
            setEnsureButton("知道了")
        }
    }

    /**
     * 初始化变量
     */
    private fun initView() {
        // Must run before showMonthCardList, which attaches the header and empty view to this
        // adapter.
        adapter = MonthCardAddPackageAdapter(true);
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBaseActivity);
        adapter.bindToRecyclerView(mBinding.recyclerView);
        adapter.setHeaderAndEmpty(true)
        // The loading state stays until the card request finishes or fails.
        mBinding.swipeRefreshPagerLayout.showLoading()
    }

}
