/*
 * Shows each rule string as the text of the binding's root view, one rule per row; a null rule is
 * set as null text.
 */
package com.norvinor.market.main.adapter

import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.market.databinding.CampaignItemFriendsInvitationRuleBinding

class FriendsInvitationRuleAdapter : BaseBindingAdapter<String, CampaignItemFriendsInvitationRuleBinding>() {

    override fun convert(holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<CampaignItemFriendsInvitationRuleBinding>, rule: String?) {
        holder.binding.root.text = rule
    }
}
