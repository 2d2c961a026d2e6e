/*
 * Shows a recharge screen that reads the user name and balance from the launching intent, writes
 * them into the view model's two observable texts, and adds a title action that opens the record
 * screen. initData relies on initParam having already filled the two fields it formats. A shadow
 * is drawn on the bottom action area. A keyboard listener pads the content and scrolls it to the
 * bottom while the keyboard is open.
 */
package com.norvinor.market.bt.ui.recharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvinor.core.graphics.ShadowDrawable
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.ui.moneyrecord.EldaRiaRecordActivity
import com.norvinor.market.databinding.ActivityRechargeInfoBinding
import com.norvinor.market.util.SoftKeyboardDetector
import com.umeng.socialize.utils.DeviceConfigInternal
import ui.titlebar.TitleBarHelper

/**
 * Recharge page showing the user name and balance.
 */
class RechargeInfoActivity : BTBaseActivity<ActivityRechargeInfoBinding, RechargeInfoViewModel>() {
    /**
     * Both fields are filled from the intent extras in initParam and keep these defaults until
     * then.
     */
    private var userName = ""
    private var userMoney = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_recharge_info
    }

    override fun initVariableId(): Int {
        return 17
    }

    override fun initParam() {
        super.initParam()
        // A missing extra gives the text "null" here, because toString on a null String? returns
        // that word.
        userName = (intent.getStringExtra("userName") as String?).toString()
        // A missing balance extra falls back to 0.
        userMoney = intent.getIntExtra("userMoney", 0)
    }

    override fun initData() {
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.updateTitle(
            "充值爱心", true
        )
        titleBarHelper.setRightView1Text("爱心明细")
        titleBarHelper.setRightView1ClickListener {
            startActivity(
                Intent(
                    mContext,
                    EldaRiaRecordActivity::class.java
                )
            )
        }
        titleBarHelper.build()
        // Both texts are written with a label prefix, so a userMoney of 250 gives a balance text
        // ending in :250.
        viewModel?.bonusTextObservable?.set("用户名:${userName}")
        viewModel?.giveTextObservable?.set("余额:${userMoney}")

        val shadowBuilder = ShadowDrawable.ShadowDrawableBuilder(this)
            .setShapeColor(getColorCompat(R.color.color_surface))
            .setShadowColorWithAlpha(getColorCompat(R.color.black_3), 0.1f)
            .setShadowRadius(resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowDiffY(-resources.getDimensionPixelSize(R.dimen.dp_5).toFloat())
            .setShadowSides(1)
        shadowBuilder.applyTo(binding.bottomActionLayout)

        // apply keyboard visibility listener to provide show/hide callbacks
        mSoftKeyboardHelper.setKeyboardListener(binding.root, object : SoftKeyboardDetector.KeyboardListener {
            override fun onKeyboardHidden(softKeyboardHeight: Int) {
                // While the keyboard is hidden, the bottom padding is cleared.
                binding.contentLayout.setPadding(0, 0, 0, 0)
            }

            override fun onKeyboardShown(softKeyboardHeight: Int) {
                // The bottom padding is the dp_70 size plus the keyboard height passed through
                // pxToDpInt, so the content can scroll clear of the keyboard.
                binding.contentLayout.setPadding(
                    0,
                    0,
                    0,
                    getDimensionSize(R.dimen.dp_70) + ScreenUtils.pxToDpInt(softKeyboardHeight)
                )
                // Posted so that the scroll runs after the new padding has been laid out.
                binding.scrollView.post { scrollToBottom() }
            }
        })
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Created on first use in initData, with the context taken from DeviceConfigInternal.
     */
    private val mSoftKeyboardHelper : SoftKeyboardDetector by lazy {
        SoftKeyboardDetector(DeviceConfigInternal.context)
    }

}
