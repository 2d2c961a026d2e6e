package app.gamelist

import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.market.databinding.ModuleItemTitleViewBinding
import com.norvinor.market.main.entity.ModuleStyleEntity
import com.norvinor.market.util.JumpTypeUtil

/**
 * The title row of a home module: its title, and its "more" button (the module's button) when
 * showMore is set and the button has text. A text ending in ">" shows the arrow instead of the ">".
 */
object ModuleTitleBinder {

    fun bind(binding: ModuleItemTitleViewBinding, entity: ModuleStyleEntity?, showMore: Boolean) {
        binding.titleView.text = entity?.title
        binding.refreshIconView.setGone()
        val button = entity?.button
        var text = button?.text
        if (text != null && text.endsWith(">")) {
            text = text.substring(0, text.length - 1)
            binding.moreView.setVisible()
        } else {
            binding.moreView.setGone()
        }
        if (!showMore || entity == null || button == null || text.isNullOrEmpty()) {
            binding.moreLayout.setGone()
            return
        }
        binding.moreLayout.setVisible()
        binding.moreTextView.text = text
        binding.moreLayout.setOnClickListener {
            JumpTypeUtil.jumpByType(it.context, button.jumpType, button.action, button.paramJsonObject, entity.title)
        }
    }
}
