package com.norvinor.market.main.ui.game

import com.norvinor.market.databinding.FragmentAppDetailTabInfoBinding

internal suspend fun AppDetailTabInfoFragment.fillTopExplainText(
    binding: FragmentAppDetailTabInfoBinding,
    explain: String,
) {
    // The raw string is shown first, then the same string is passed to parseUbb for this
    // view.
    binding.topExplainView.text = explain
    parseUbb(binding.topExplainView, explain)
}
