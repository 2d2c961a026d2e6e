/*
 * Collects a user's feedback about one app, whose id, platform and name arrive as intent extras.
 * initView fills a two-column grid of feedback types from the view model, and a tap stores the
 * chosen index there. The observer on that index toggles the input fields, the bottom menu and a
 * tip dialog. submitFeedback validates the fields, builds one text body, screens it for sensitive
 * words, puts device info in front and sends it through the view model, finishing the page when
 * the callback fires. A bottom menu entry or a key press can open a customer-service web page
 * whose query is built from the extras.
 */
package com.norvinor.market.handheld.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getMaxLength
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.intent.intentExtra
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.utils.ToastUtils
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.HandheldActivityFeedbackBinding
import com.norvinor.market.databinding.HandheldItemCategoryTagBinding
import com.norvinor.market.handheld.base.BaseHandheldActivity
import com.norvinor.market.handheld.base.adapter.BaseHandheldBindingAdapter
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvGridLayoutManager
import com.norvinor.market.handheld.util.KeyCodeMapper
import com.norvinor.market.handheld.util.setSelectedStyle
import com.norvinor.market.ui.activity.WebActivity
import com.norvinor.market.util.android.DeviceInfoUtils
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.android.SensitiveWordChecker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvinor.gamebox.R
import app.activities.AppSettings
import app.device.BuildInfo

/**
 * 反馈页
 */
class FeedbackActivity : BaseHandheldActivity<FeedbackViewModel, HandheldActivityFeedbackBinding>() {

    companion object {

        fun startActivity(context: Context, appModel: AppModel) {
            startActivity(context, appModel.platform, appModel.appId, appModel.appName)
        }

        /**
         * The extra keys must match the names read by the intentExtra delegates below. appName may
         * be null; it only feeds the optional GameName query parameter.
         */
        fun startActivity(context: Context, platform: Int, appId: Long, appName: String?) {
            Intent(context, FeedbackActivity::class.java)
                .apply {
                    putExtra("extra_platform", platform)
                    putExtra("extra_app_id", appId)
                    putExtra("extra_app_name", appName)
                }
                .also { context.startActivity(it) }
        }
    }

    /**
     * All three are nullable. initParams ends the page when id or platform is null, so later code
     * can rely on both.
     */
    private val extraAppId: Long? by intentExtra("extra_app_id")
    private val extraPlatform: Int? by intentExtra("extra_platform")
    private val extraAppName: String? by intentExtra("extra_app_name")

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout? {
        return null
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun getPaddedViews(): Array<View> = arrayOf(mBinding.contentLayout)

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int, fitHorizontal: Int) {
    }

    /**
     * Lazy, so initView, the selection observer and the item binding all share one adapter
     * instance.
     */
    private val typeAdapter by lazy {
        TypeAdapter()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Every item is rebound because each cell's selected style comes from
        // mViewModel.isSelected. A null index refreshes the styles without changing any layout.
        mViewModel.getSelectedIndex().observe(this) {
            val adapter = typeAdapter
            adapter.notifyItemRangeChanged(0, typeAdapter.itemCount)
            // getItem gives null for an index outside the list, and then the layouts stay as they
            // were.
            it?.let { index ->
                adapter.getItem(index)?.let { feedback ->
                    mBinding.versionLayout.setVisibility(feedback.hasUpdateContent)
                    mBinding.updateUrlLayout.setVisibility(feedback.hasUpdateContent)
                    mBinding.feedbackContentLayout.setVisibility(feedback.hasContent)
                    mBinding.commitButton.setVisibility(feedback.hasContent)
                    refreshBottomMenus(feedback.hasContactCustomerService)
                    // Types without content hide both the text field and the commit button, so the
                    // dialog is the only response the user gets.
                    if (!feedback.hasContent) {
                        //反馈问题为侵权问题时，弹个提示窗
                        NormalUtil.showTipDialog(this, adapter.getStringSafe(R.string.feedback_tort_msg))
                    }
                }
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?): Boolean {
        // Shows an error toast and finishes before the base setup runs, and returns false to it.
        if (extraAppId == null || extraPlatform == null) {
            ToastUtils.showResource(this, R.string.param_error)
            finish()
            return false
        }
        return super.initParams(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            nestedScrollView.focusInterceptHelper?.setInterceptAll(true)
            rv.run {
                // Nested scrolling is turned off so the grid scrolls with the outer scroll view
                // instead of on its own.
                isNestedScrollingEnabled = false
                layoutManager = TvGridLayoutManager(this@FeedbackActivity, 2)
                setupOffsetDecoration {
                    setMainAxisSpaceRes(R.dimen.dp_10_handheld)
                    setCrossAxisSpaceRes(R.dimen.dp_10_handheld)
                }
                typeAdapter.run {
                    setOnItemClickListener { _, _, position ->
                        mViewModel.setSelectedIndex(position)
                    }
                    // The data is set before the adapter is attached. A click stores the position
                    // in the view model, which triggers the observer in initDataObserver.
                    setNewData(mViewModel.getFeedbackTypes())
                }
                adapter = typeAdapter
                requestFocus()
            }
            feedbackContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    updateWordCount(editable)
                }
            })
            commitButton.setOnClickListener { submitFeedback() }
            // Starts the counter from the field's current text; an empty field shows "0/" plus the
            // max length.
            updateWordCount(feedbackContentEt.text)
        }
    }

    private fun refreshBottomMenus(isShowMoreMenu: Boolean) {
        if (isShowMoreMenu) {
            // Menu id 100 is the same id that handleBottomMenuKey reacts to. The callback attaches
            // this activity as the click listener of that menu view.
            updateMovableMenusWithDefault(
                100 to getStringSafe(R.string.contact_customer_service)
            ) { bar ->
                bar.findMenuView(100)
                    ?.setOnMenuClickListener(this@FeedbackActivity)
            }
        } else {
            resetMovableMenus()
        }
    }

    private fun updateWordCount(text: Editable?) {
        mBinding.feedbackContentWordCountTv.text =
            StringBuilder().apply {
                // Text of 15 characters in a field with max length 500 gives "15/500"; null text
                // counts as 0.
                append(text?.length ?: 0)
                append('/')
                mBinding.feedbackContentEt.getMaxLength().let { append(it) }
            }.toString()
    }

    private fun submitFeedback() {
        val feedback = mViewModel.getSelectedFeedback()
        if (feedback == null) {
            NormalUtil.showToast(this, R.string.feedback_type_unselect_tip)
            return
        }

        val tmpContent = StringBuilder()
        // Version and URL are required only for types with update content. Each failed check shows
        // a toast and returns before anything is sent.
        if (feedback.hasUpdateContent) {
            mBinding.versionNameEt.text?.toString().also {
                if (it.isNullOrBlank()) {
                    NormalUtil.showToast(this, R.string.version_name_empty_tip)
                    return
                }
                tmpContent.append("版本号:$it")
            }
            mBinding.updateUrlEt.text?.toString().also {
                if (it.isNullOrBlank()) {
                    NormalUtil.showToast(this, R.string.update_url_empty_tip)
                    return
                }
                // Android's WEB_URL pattern must match the whole string, not just part of it.
                if (!Patterns.WEB_URL.matcher(it).matches()) {
                    NormalUtil.showToast(this, R.string.url_error_tip)
                    return
                }
                tmpContent.append("\r\n$it")
            }
        }
        //反馈内容
        mBinding.feedbackContentEt.text?.toString().also {
            if (!it.isNullOrBlank()) {
                if (tmpContent.isNotBlank())
                    tmpContent.append("\r\n")
                tmpContent.append(it)
            }
        }
        // Reached when the type has no update content and the text field is blank.
        if (tmpContent.isBlank()) {
            NormalUtil.showToast(this, R.string.feedback_content_empty_tip)
            return
        }
        // Runs before the device info is added, so only the user's own text is scanned.
        if (SensitiveWordChecker.containsSensitiveWord(
                tmpContent.toString(),
                SensitiveWordChecker.MATCH_TYPE_MIN
            )
        ) {
            NormalUtil.showToast(this, R.string.feedback_content_sensitive_word_tip)
            return
        }
        // The device info goes first, on its own line above the assembled content.
        tmpContent.insert(0, DeviceInfoUtils.getDeviceInfo(this) + "\r\n")

        // Repeats the initParams guarantee so the nullable delegates can be unwrapped. The
        // callback shows the returned message, or fallback text when it is null, and then closes
        // the page.
        if (extraAppId != null && extraPlatform != null) {
            mViewModel.feedback(
                extraAppId!!,
                extraPlatform!!,
                feedback.title,
                tmpContent.toString()
            ) {
                NormalUtil.showTextToast(this, it ?: "反馈成功")
                finish()
            }
        }
    }

    override fun handleBottomMenuKey(keyCode: Int) {
        super.handleBottomMenuKey(keyCode)
        when (keyCode) {
            100 -> {
                openCustomerService()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A key is handled only when the selected type allows contact; otherwise it, and any other
        // key, goes to the base class.
        when (KeyCodeMapper.normalizeKeyCode(keyCode)) {
            100 -> {
                if (mViewModel.getSelectedFeedback()?.hasContactCustomerService == true) {
                    openCustomerService()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 联系客服
     */
    private fun openCustomerService() {
        //帮助链接
        val title = getStringSafe(R.string.contact_customer_service)
        // User key, device model and app name are URL-encoded. Id and platform are appended as
        // they are, and GameName is added only when the name is not blank.
        val url = StringBuilder()
        url.append("gameHomeUrlService/KeFu.aspx")
        url.append("?UserId=${Uri.encode(AppSettings.getUserKey().toString())}")
        url.append("&AppId=$extraAppId")
        url.append("&Platform=$extraPlatform")
        url.append("&Phone=${Uri.encode(BuildInfo.getInstance().model)}")
        url.append("&AppVersion=2.4.2.3")
        if (!extraAppName.isNullOrBlank()) {
            url.append("&GameName=${Uri.encode(extraAppName)}")
        }

        WebActivity.startActivity(this, title, url.toString())
    }

    /**
     * 反馈类型
     */
    inner class TypeAdapter :
        BaseHandheldBindingAdapter<FeedbackBean, HandheldItemCategoryTagBinding>() {
        override fun convert(
            holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<HandheldItemCategoryTagBinding>,
            item: FeedbackBean?
        ) {
            // Null items are left unbound.
            item ?: return
            holder.binding.root.run {
                text = item.title
                // The position is read at bind time so the style follows the item's current place
                // in the adapter.
                setSelectedStyle(mViewModel.isSelected(holder.bindingAdapterPosition))
            }
        }
    }
}
