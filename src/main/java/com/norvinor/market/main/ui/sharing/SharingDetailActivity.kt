/*
 * Loads one shared resource by id from SharingApi and shows it: header fields, a download button
 * tied to an AppModel built from the entity, and a one-page pager holding
 * SharingDetailTabInfoFragment. loadDetail runs at start, on pull to refresh and after a
 * successful reward, and each success rebinds the header and builds a new info fragment and
 * adapter. Both reward entries forward to the current info fragment; reporting needs the loaded
 * detail, so before the first success it only shows a toast.
 */
package com.norvinor.market.main.ui.sharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.norvinor.core.base.BaseBehaviorFragment
import com.norvinor.core.base.BaseBehaviorFragmentPagerAdapter
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.databinding.SharingActivityDetailBinding
import com.norvinor.market.main.entity.SharingDetailEntity
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.norvinor.market.work.helper.DownloadHandleHelper
import api.SharingApi
import app.callback2.BaseBodyCallback
import net2.HttpRequestFactory

/**
 * One shared resource: its header, download button and an info tab; the bottom actions reward and
 * report it. The id is the resource's id ("UpId" on the server, as in the report request).
 */
class SharingDetailActivity : BaseBindingActivity<SharingActivityDetailBinding>() {

    companion object {
        /**
         * A null context starts nothing.
         */
        fun startActivity(context: Context?, id: Long) {
            context ?: return
            val intent = Intent(context, SharingDetailActivity::class.java)
            intent.putExtra("intent.sharing_id", id)
            context.startActivity(intent)
        }
    }

    /**
     * 0 when the extra is missing; it is still sent as UpId.
     */
    private var sharingId = 0L
    /**
     * Null until the first successful load.
     */
    private var detail: SharingDetailEntity? = null
    /**
     * Replaced on every bindDetail; reward taps do nothing before the first load.
     */
    private var infoFragment: SharingDetailTabInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharingId = intent.getLongExtra("intent.sharing_id", 0L)
        mBinding.swipeRefreshPagerLayout.setOnRefreshListener { loadDetail() }
        mBinding.bottomActionLeftLayout.setOnClickListener { infoFragment?.performRewardClick() }
        mBinding.rewardView.setOnClickListener { infoFragment?.performRewardClick() }
        mBinding.bottomActionRightLayout.setOnClickListener { showReportDialog() }
        // The loading state is shown only for the first load; refresh and reward reloads do not
        // call showLoading.
        mBinding.swipeRefreshPagerLayout.showLoading()
        loadDetail()
    }

    private fun loadDetail() {
        HttpRequestFactory.createPostRequest(SharingApi.URL, this)
            .params("Act", "Detail")
            .params("UpId", sharingId)
            .execute(object : BaseBodyCallback<SharingDetailEntity>() {
                override fun parseData(data: JSON?, parseObject: JSONObject): SharingDetailEntity? {
                    // The data JSON is serialized again and parsed into the entity; missing data
                    // gives a null body.
                    return data?.let { JsonUtils.fromJson(it.toJSONString(), SharingDetailEntity::class.java) }
                }

                override fun onSuccess(bodyEntity: BaseBodyEntity<SharingDetailEntity>) {
                    val body = bodyEntity.body
                    // Any other code, or code 0 without a body, goes to dispatchResult instead of
                    // binding.
                    if (bodyEntity.code == 0 && body != null) {
                        bindDetail(body)
                    } else {
                        dispatchResult(bodyEntity)
                    }
                }

                override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<SharingDetailEntity>?) {
                    if (isFinishing || isDestroyed) return
                    // The empty tip shows the server message, or the default text when the message
                    // is null or empty.
                    mBinding.swipeRefreshPagerLayout.showEmptyTip(if (message.isNullOrEmpty()) "资源不存在或已下架" else message)
                }
            })
    }

    private fun bindDetail(entity: SharingDetailEntity) {
        // A response that arrives while the activity is finishing or destroyed is dropped.
        if (isFinishing || isDestroyed) return
        detail = entity
        mBinding.swipeRefreshPagerLayout.showSuccess()
        GlideImageLoader.loadAppIcon(this, entity.iconPath, mBinding.iconImageView, resources.getDimensionPixelSize(R.dimen.dp_10))
        mBinding.nameView.text = entity.name
        mBinding.uploaderView.text = entity.uploadUserName
        mBinding.versionAndSizeView.text =
            "${entity.versionName ?: ""} | ${FileSizeFormatter.formatSizeWithUnits(entity.fileSize ?: 0L)}"
        val appModel = AppModel()
        // The AppModel filled from the entity is what the download button works with.
        appModel.parseFromSharingEntity(entity)
        DownloadHandleHelper.attachDownloadButton(this, mBinding.downloadButton, appModel)

        val fragment = SharingDetailTabInfoFragment.newInstance(entity)
        fragment.rewardListener = object : SharingDetailTabInfoFragment.RewardDialogListener {
            override fun onRewardSuccess() {
                loadDetail()
            }
        }
        infoFragment = fragment
        // The adapter has one page, and createPage returns the same fragment for any position.
        mBinding.viewPager.adapter = BaseBehaviorFragmentPagerAdapter(supportFragmentManager, 1,
            object : BaseBehaviorFragmentPagerAdapter.PagerCallback {
                override fun createPage(position: Int): BaseBehaviorFragment = fragment
                override fun getPageName(position: Int): String = "详情"
            })
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    private fun showReportDialog() {
        // Before the detail has loaded, the toast is shown and nothing else happens.
        val entity = detail ?: return NormalUtil.showToast(this, "资源信息加载中")
        SharingReportDialogFragment.newInstance(entity).show(supportFragmentManager, "sharing_report")
    }
}
