/*
 * Shows a balance count and a recharge entry for a module as one group row. convertGroup prints
 * the module's money value, or "0" when it is missing, and wires two views to the same gate. With
 * no user id or no user entity, a tap opens login. With a user but no credential, it shows the
 * bind prompt. Only past both checks does it open the recharge page. The checks run when the view
 * is tapped, so they follow the login state at the moment of the click, not at binding.
 */
package com.norvinor.market.main.ui.module.adapter.provider

import android.content.Intent
import com.norvinor.core.base.adapter.BaseMixAdapter
import com.norvinor.core.databinding.AbcEmptyLayoutBinding
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.ui.recharge.RechargeInfoActivity
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.ItemDiyViewLoveIconNewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.ui.activity.LoginActivity
import app.activities.AppSettings

class RechargeLoveIconProvider : BaseMixAdapter.MixItemProvider<ModuleStyleEntity, ItemDiyViewLoveIconNewBinding, AbcEmptyLayoutBinding>() {

    override fun toMixItems(multiItemEntity: ModuleStyleEntity): MutableList<BaseMixAdapter.MixItemEntity> {
        // One group row carries the module, and no child rows are made.
        val list = mutableListOf<BaseMixAdapter.MixItemEntity>()
        list.add(
            BaseMixAdapter.MixItemEntity(
                multiItemEntity.hashCode(),
                multiItemEntity.style,
                multiItemEntity,
                true,
                false,
                true,
                false
            )
        )
        return list
    }

    override fun convertGroup(
        binding: ItemDiyViewLoveIconNewBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {
        val item = mixItemEntity?.value as? ModuleStyleEntity
        // Any non-null money is shown through toString, so its format comes from its type.
        binding.countView.text = if (item?.money != null) {
            item.money.toString()
        } else {
            "0"
        }
        binding.rechargeView.setOnClickListener {
            val context = it.context
            val userEntity = AppApplication.getInstance().userEntity
            // Either missing piece counts as logged out, and the early return stops the later
            // steps from running.
            if (AppSettings.isUserIdEmpty() || userEntity == null) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }

            // userEntity is non-null past the first check, so showBindPrompt always gets a user.
            if (AppSettings.isUserCredentialEmpty()) {
                NormalUtil.showBindPrompt(context, userEntity)
                return@setOnClickListener
            }
            context.startActivity(Intent(context, RechargeInfoActivity::class.java))
        }
        // This runs the same three-step gate as rechargeView, so tapping the count or the button
        // behaves alike. A change to one must be copied to the other.
        binding.countParentView.setOnClickListener {
            val context = it.context
            val userEntity = AppApplication.getInstance().userEntity
            if (AppSettings.isUserIdEmpty() || userEntity == null) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }

            if (AppSettings.isUserCredentialEmpty()) {
                NormalUtil.showBindPrompt(context, userEntity)
                return@setOnClickListener
            }
            context.startActivity(Intent(context, RechargeInfoActivity::class.java))
        }
    }

    /**
     * No child rows exist for this provider, so nothing is bound here.
     */
    override fun convertChild(
        binding: AbcEmptyLayoutBinding,
        mixItemEntity: BaseMixAdapter.MixItemEntity?
    ) {

    }

}
