/*
 * Collects a user name, a password and one photo for an account application, then submits them
 * through the view model. Text edits go into userNameLiveData and passwordLiveData. The screen
 * observes userNameVerified, passwordVerified and photoLiveData, and each change re-runs
 * updateConfirmButton. That method either arms the confirm button to submit or makes it toast what
 * is still missing. The photo comes from PictureSelector, and a tag on the tapped view allows only
 * one open picker. A successful submit returns RESULT_OK and closes the screen.
 */
package com.norvinor.market.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norvinor.core.base.activity.BaseActivity
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityApplicationRegisterAbroadAccountBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.viewmodel.ApplicationRegisterAbroadAccountViewModel
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.selector.GlideEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import ui.titlebar.TitleBarHelper

/**
 * 港澳台账号注册申请: user name, password and one photo, sent for review.
 */
class ApplicationRegisterAbroadAccountActivity :
    BaseActivity<ApplicationRegisterAbroadAccountViewModel, ActivityApplicationRegisterAbroadAccountBinding>() {

    /**
     * There is no list here; submit uses the swipe layout only for its loading and content states.
     */
    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? = null

    override fun getSwipePagerLayout(): SwipeRefreshPagerLayout = mBinding.swipeRefreshPagerLayout

    override fun initView(savedInstanceState: Bundle?) {
        TitleBarHelper(this).updateTitle("港澳台账号注册", false)
        // Each edit stores the full current text, with null text turned into an empty string by
        // AfterTextChanged.
        mBinding.usernameEditText.addTextChangedListener(AfterTextChanged { mViewModel.userNameLiveData.value = it })
        mBinding.passwordEditText.addTextChangedListener(AfterTextChanged { mViewModel.passwordLiveData.value = it })
        // The button state depends on all three inputs, so every change re-runs the whole check.
        mViewModel.userNameVerified.observe(this) { updateConfirmButton() }
        mViewModel.passwordVerified.observe(this) { updateConfirmButton() }
        mViewModel.photoLiveData.observe(this) {
            updateConfirmButton()
            if (it == null) {
                mBinding.ivAddPhoto.setImageDrawable(null)
            } else {
                mBinding.ivAddPhoto.loadCover(it.realPath)
            }
        }
        // LiveData observers do not fire while no value has been set, so this first call sets the
        // button state for the empty form.
        updateConfirmButton()
    }

    override fun initWidgetClick() {
        super.initWidgetClick()
        mBinding.rllPhoto.setOnClickListener(this::openPhotoPicker)
    }

    /**
     * 打开相册选择; the tag blocks a second picker while one is open.
     */
    private fun openPhotoPicker(view: View) {
        // A non-null tag means a picker opened from this view has not reported back yet.
        if (view.tag != null) {
            return
        }
        // Set before opening and cleared in both onResult and onCancel, so a result or a cancel
        // frees the row for another pick.
        view.tag = true
        // A photo already chosen is passed as the preselected item, so the picker opens with it
        // checked.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_WeChat_style)
            .isWeChatStyle(true)
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .apply { mViewModel.photoLiveData.value?.let { selectionData(arrayListOf(it)) } }
            .isCamera(true)
            .isCompress(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    view.tag = null
                    // An empty or null result sets the photo to null, which clears the preview and
                    // disables confirm again.
                    mViewModel.photoLiveData.value = result?.firstOrNull()
                }

                override fun onCancel() {
                    view.tag = null
                }
            })
    }

    /**
     * Checks name, password, then photo; the first one missing disables the button and names it.
     */
    private fun updateConfirmButton() {
        // The checks run in order and the first failing one names the gap, e.g. a verified name
        // with an unverified password gives "请输入密码" even when the photo is missing.
        val missing = when {
            mViewModel.userNameVerified.value != true -> "请输入用户名"
            mViewModel.passwordVerified.value != true -> "请输入密码"
            mViewModel.photoLiveData.value?.realPath.isNullOrBlank() -> "请上传照片"
            else -> null
        }
        mBinding.pbConfirm.isEnabled = missing == null
        mBinding.pbConfirm.clickOnlyEnable = false
        if (missing != null) {
            // With something missing, a tap only toasts the missing item and never submits.
            mBinding.pbConfirm.setOnClickListener { EventManager.getInstance().sendToastEvent(missing) }
        } else {
            mBinding.pbConfirm.setOnClickListener { submit() }
        }
    }

    private fun submit() {
        // The ?: "" defaults cover only nulls; the button reaches submit only after all three
        // checks passed.
        mViewModel.submitRegistration(
            mViewModel.userNameLiveData.value ?: "",
            mViewModel.passwordLiveData.value ?: "",
            mViewModel.photoLiveData.value?.realPath ?: "",
            { mBinding.swipeRefreshPagerLayout.showLoading() },
            { _, _, _ ->
                EventManager.getInstance().sendToastEvent("您的注册申请已提交，等待审核")
                // Ends the loading state before the result is set and the screen closes.
                mBinding.swipeRefreshPagerLayout.showSuccess()
                setResult(RESULT_OK)
                finish()
            },
            {
                // On failure the screen stays open with its inputs kept, so the user can try
                // again.
                EventManager.getInstance().sendToastEvent(it.errorMessage())
                mBinding.swipeRefreshPagerLayout.showSuccess()
            })
    }

    /**
     * A TextWatcher that reports only the text after each change and ignores the other two
     * callbacks.
     */
    private class AfterTextChanged(private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onText(s?.toString() ?: "")
    }
}
