/*
 * Shows the emulator_game_state string with every "[name]" replaced by the app_name resource in
 * square brackets. The result is written into the bound text view when the view is set up.
 */
package com.norvinor.market.main.ui.game

import android.os.Bundle
import android.view.View
import com.norvinor.core.base.BaseBindingBehaviorFragment
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameFragmentEmulatorGameDownloadStateBinding

class EmulatorGameDownloadStateFragment : BaseBindingBehaviorFragment<GameFragmentEmulatorGameDownloadStateBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without a binding the text is left unset.
        val binding = binding ?: return
        val str = resources.getString(R.string.emulator_game_state)
            .replace("[name]", "[${resources.getString(com.qq.e.R.string.app_name)}]")
        binding.textView.text = str
    }

    companion object
}
