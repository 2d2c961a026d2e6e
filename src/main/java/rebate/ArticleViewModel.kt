/*
 * Item view model for one article entry, whose command opens the article detail screen with that
 * article's id.
 */
package rebate

import android.content.Context
import android.os.Bundle
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.data.entity.ArticleEntity
import com.norvinor.market.ui.activity.ArticleDetailActivity

class ArticleViewModel : BaseItemViewModel<ArticleEntity>() {

    fun detailCommand(context: Context): BindingCommand<Void> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                val bundle = Bundle()
                // This throws if no item is bound or its articleId is null, because both are
                // force-unwrapped.
                bundle.putInt("id", item?.articleId!!)
                viewModel?.startActivity(ArticleDetailActivity::class.java, bundle)
            }
        })
    }
}
