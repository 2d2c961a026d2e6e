/*
 * Puts the raw explanation text into the bottom view first. It then passes that same view and text
 * to the fragment's parseUbb, which runs inside this suspending function.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding

internal suspend fun fillBottomExplainText(
    fragment: AppDetailTabInfoFragment,
    binding: FragmentAppDetailTabInfoBinding,
    explain: String
) {
        binding.bottomExplainView.text = explain
        fragment.parseUbb(binding.bottomExplainView, explain)
}
