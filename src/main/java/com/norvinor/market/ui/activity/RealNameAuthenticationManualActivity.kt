/*
 * Collects a name, an ID number and one ID photo for manual real-name review, then submits them
 * after a login check. Text watchers copy the inputs into view-model LiveData, and the picker
 * callback writes the chosen photo into photoLiveData. Observers on the name flag, the ID result
 * and the photo all rerun updateConfirmButton, which enables the confirm button only when every
 * check passes. On submit, checkLogin runs first, then submitData with loading, success and
 * failure callbacks. A successful submit sets RESULT_OK and closes the page.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityRealNameAuthenticationManualBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.viewmodel.RealNameAuthenticationManualViewModel
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.selector.GlideEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

import app.activities.AppSettings

import ui.titlebar.TitleBarHelper

import app.device.BuildInfo

/**
 * 人工实名页
 *
 */
class RealNameAuthenticationManualActivity : BaseActivity<RealNameAuthenticationManualViewModel, ActivityRealNameAuthenticationManualBinding>() {

    companion object {

        /**
         * 进入页面
         */
        fun startActivity(context: AppCompatActivity, requestCode: Int) {
            val intent = Intent(context, RealNameAuthenticationManualActivity::class.java)
            // Started for a result so the caller gets the RESULT_OK set after a successful
            // submission, matched by requestCode.
            context.startActivityForResult(intent, requestCode)
        }

    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        // This page shows no list, so no adapter is supplied.
        return null
    }

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout {
        // showLoading and showSuccess are called on this layout to cover the submission request.
        return mBinding.swipeRefreshPagerLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).apply {
            updateTitle("人工审核", false)
            setRightView2Icon(R.drawable.ic_game_detail_online_service)
            setRightView2ClickListener(this@RealNameAuthenticationManualActivity::openCustomerService)
        }
        mBinding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The name is stored untrimmed, and a null Editable becomes an empty string.
                mViewModel.nameLiveData.value = s?.toString() ?: ""
            }
        })
        mBinding.idNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Unlike the name, the ID number is trimmed before it is stored.
                mViewModel.idNumberLiveData.value = s?.toString()?.trim() ?: ""
            }
        })
        // All three observers recompute the button, so its state follows whichever value changes
        // last.
        mViewModel.mIsNameVerified.observe(this) {
            updateConfirmButton()
        }
        mViewModel.mIDNumberVerifiedResult.observe(this) {
            updateConfirmButton()
        }
        mViewModel.photoLiveData.observe(this) {
            updateConfirmButton()
            // A null photo clears the preview, for example after the picker returns an empty list.
            if (it == null) {
                mBinding.photoView.setImageDrawable(null)
            } else {
                AppLogger.info("localMedia.realPath=${it.realPath}")
                mBinding.photoView.loadCover(it.realPath)
            }
        }

        NormalUtil.onViewInitialized()
    }

    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.photoView.setOnClickListener(this::openPhotoPicker)
    }

    /**
     * 打开相册选择
     */
    private fun openPhotoPicker(view: View) {
        // The view tag blocks reentry. It is set before the picker opens and cleared in both
        // onResult and onCancel, so a second tap while the picker is open returns here.
        if (view.tag != null) {
            return
        }
        view.tag = true
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .apply {
                    // The current photo is passed in as preselected data, so reopening the picker
                    // shows it as chosen.
                    mViewModel.photoLiveData.value?.let {
                        selectionData(arrayListOf(it))
                    }
                }
                .isCamera(true)
                .isCompress(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        mBinding.photoView.tag = null
                        // A null or empty result clears the photo, which makes the observer
                        // disable the confirm button.
                        if (result == null || result.size < 1) {
                            mViewModel.photoLiveData.value = null
                        } else {
                            mViewModel.photoLiveData.value = result[0]
                        }
                    }

                    override fun onCancel() {
                        mBinding.photoView.tag = null
                    }
                })
    }

    /**
     * 刷新确认按钮的点击事件
     */
    private fun updateConfirmButton() {
        // Checks run in order: name, then ID, then photo. The first one that fails picks the
        // listener and returns. A flag that was never set counts as not verified.
        if (!(mViewModel.mIsNameVerified.value ?: false)) {
            mBinding.pbConfirm.isEnabled = false
            mBinding.pbConfirm.setOnClickListener(this::showNameRequired)
            return
        }
        // Only the exact string "1" passes. A null value becomes "" and fails.
        if ((mViewModel.mIDNumberVerifiedResult.value ?: "") != "1") {
            mBinding.pbConfirm.isEnabled = false
            mBinding.pbConfirm.setOnClickListener(this::showIdNumberRequired)
            return
        }
        val localMedia = mViewModel.photoLiveData.value
        // A photo whose path is null or blank counts as missing.
        if (localMedia == null || localMedia.realPath.isNullOrBlank()) {
            mBinding.pbConfirm.isEnabled = false
            mBinding.pbConfirm.setOnClickListener(this::showPhotoRequired)
        } else {
            mBinding.pbConfirm.isEnabled = true
            // The lambda captures the current photo. If the photo changes later, this method runs
            // again and replaces the listener.
            mBinding.pbConfirm.setOnClickListener {
                verifyAndSubmit(localMedia, it)
            }
        }
    }

    private fun showNameRequired(view: View) {
        EventManager.getInstance().sendToastEvent("请输入您的姓名")
    }

    private fun showIdNumberRequired(view: View) {
        EventManager.getInstance().sendToastEvent("请输入您的身份证件号码")
    }

    private fun showPhotoRequired(view: View) {
        EventManager.getInstance().sendToastEvent("请上传您的身份证件照片")
    }

    /**
     * 检查登录后提交
     */
    private fun verifyAndSubmit(localMedia: LocalMedia, view: View) {
        // The user must be logged in first. Any result other than RESULT_OK closes the page
        // without submitting.
        LoginUtil.checkLogin(this, afterLoginBlock = { resultCode ->
            if (resultCode != RESULT_OK) {
                finish()
                return@checkLogin
            }
            val name = mViewModel.nameLiveData.value ?: ""
            val idNumber = mViewModel.idNumberLiveData.value ?: ""
            val photoFile = localMedia.realPath
            mViewModel.submitData(name, idNumber, photoFile,
                    {
                        // The first callback starts the loading state. Both the success and
                        // failure callbacks end it with showSuccess.
                        mBinding.swipeRefreshPagerLayout.showLoading()
                    }, { _, _, _ ->
                EventManager.getInstance().sendToastEvent("您的实名信息已提交，等待人工审核")
                // The result is set before onBackPressed so it reaches the caller when the page
                // closes.
                setResult(RESULT_OK)
                mBinding.swipeRefreshPagerLayout.showSuccess()
                onBackPressed()
            }, {
                // On failure the page stays open with the inputs intact, so the user can tap
                // confirm again.
                EventManager.getInstance().sendToastEvent(it.errorMessage())
                mBinding.swipeRefreshPagerLayout.showSuccess()
            })
        })
    }

    /**
     * 打开在线客服
     */
    private fun openCustomerService(view: View) {
        // Opens the web page screen with title and URL extras. The URL's query carries the user
        // key and the device model.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("extra_title", "在线客服")
        intent.putExtra("extra_url", "gameHomeUrlService/KeFu.aspx?UserId=${AppSettings.getUserKey()}&Phone=${BuildInfo.getInstance().model}&AppVersion=2.4.2.3")
        startActivity(intent)
    }

}
