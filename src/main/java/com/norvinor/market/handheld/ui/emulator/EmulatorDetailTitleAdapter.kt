/*
 * Renders one header row with the emulator's platform icon, title and game count, plus a reset
 * button that is shown only when isEmuInstalled returns true for its package. Tapping reset opens
 * a confirm dialog. Only the confirm action calls EmulatorUtil to reset that emulator's settings,
 * using its emuType and package name. Cancel passes no callback.
 */
package com.norvinor.market.handheld.ui.emulator

import android.view.View
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.norvinor.core.base.BaseBindingViewHolderAdapter.BaseBindingViewHolder
import com.norvinor.core.kotlin.formatResourceString
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.getPlatformIcon
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.setInvisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.databinding.HandheldItemEmulatorDetailHeaderBinding
import com.norvinor.market.handheld.base.adapter.BaseBindingDelegateAdapter
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.alibaba.android.vlayout.LayoutHelper

class EmulatorDetailTitleAdapter(
    private val emulator: EmulatorFullEntity,
    private val isEmuInstalled: (String) -> Boolean
) : BaseBindingDelegateAdapter<HandheldItemEmulatorDetailHeaderBinding>(), View.OnClickListener {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            // Divider height is the handheld 10dp dimension.
            setDividerHeight(getDimensionSize(R.dimen.dp_10_handheld))
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<HandheldItemEmulatorDetailHeaderBinding>,
        position: Int
    ) {
        val binding = holder.binding
        binding.apply {
            // Falls back to the default app icon when no platform icon is found for emuType.
            iconIv.setImageDrawable(
                getPlatformIcon(emulator.emuType, iconIv.context, getColorCompat(R.color.color_hint_handheld))
                    ?: getDrawableFor(R.drawable.ic_default_for_app_icon)
            )
            nameTv.text = emulator.title
            gameCountTv.text = formatResourceString(R.string.emu_detail_game_count, emulator.gameCount)
            // The install check runs on every bind, so a later rebind updates the button's
            // visibility.
            if (isEmuInstalled(emulator.packageName)) {
                resetTv.setVisible()
            } else {
                resetTv.setInvisible()
            }

            // The listener is attached in both branches, and the adapter itself handles the click.
            resetTv.setOnClickListener(this@EmulatorDetailTitleAdapter)
        }
    }

    override fun onClick(v: View) {
        NormalUtil.showConfirmDialog(
            v.context,
            getStringSafe(R.string.emu_reset_settings),
            getStringSafe(R.string.emu_rest_settings_msg),
            getStringSafe(R.string.text_confirm),
            {
                // Runs only after the user confirms; the last two arguments are passed as null.
                EmulatorUtil.getInstance().resetEmulatorSettings(v.context, emulator.emuType, emulator.packageName, null, null)
            }, getStringSafe(R.string.cancel),
            null
        )
    }
}
