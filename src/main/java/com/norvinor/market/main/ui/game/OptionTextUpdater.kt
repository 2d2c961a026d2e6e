/*
 * A function object called with a platform type: it shows that type's alias in the option view, or
 * a hint in the hint color when the type has no alias.
 */
package com.norvinor.market.main.ui.game

import android.widget.TextView
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentEmuGameImportSingleBinding
import com.norvinor.market.util.EmulatorUtil

/**
 * 选项文本更新器
 */
internal class OptionTextUpdater(
    private val binding: FragmentEmuGameImportSingleBinding,
    private val viewModel: ImportEmulatorGameViewModel,
    private val fragment: EmuGameImportSingleFragment
) : (Int) -> Unit {

    override fun invoke(platform: Int) {
        val name = EmulatorUtil.EmuType.getAliasByType(platform)
        val optionView: TextView = binding.optionView
        if (name.isNullOrEmpty()) {
            // An unknown nonzero platform is reset to 0 in the view model; when it is already 0,
            // no write is made.
            if (platform != 0) {
                viewModel.platformIdLiveData.value = 0
            }
            optionView.text = "请下拉选择模拟器平台"
            optionView.setTextColor(fragment.getColorCompat(R.color.color_hint))
        } else {
            optionView.text = name
            optionView.setTextColor(fragment.getColorCompat(R.color.color_on_surface))
        }
    }
}
