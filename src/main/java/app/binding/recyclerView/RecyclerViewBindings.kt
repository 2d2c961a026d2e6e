package app.binding.recyclerView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.ui.widget.DividerLine as AttrDividerLine

class RecyclerViewBindings {

    companion object {

        /**
         * Both attributes may be null, and a null one leaves the current layout manager or adapter
         * untouched.
         */
        @BindingAdapter(value = ["adapter","layoutManager"])
        @JvmStatic
        fun <T: ListItemAdapter<*>, LM:RecyclerView.LayoutManager>bindAdapterAndLayout(
            recyclerView: RecyclerView,
            adapter: T?,
            layoutManager: LM?
        ){
            layoutManager?.let {
                recyclerView.layoutManager = it
            }
            adapter?.let {
                recyclerView.adapter = it
            }
        }

        @BindingAdapter("lineManager")
        @JvmStatic
        fun bindLineManager(recyclerView: RecyclerView, lineManager: AttrDividerLine?) {
            lineManager?.let {
                // Adds only while no decoration exists, so rebinding does not stack duplicate
                // dividers; any existing decoration also blocks it.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(lineManager)
                }
            }
        }

        @BindingAdapter("nestedScrollingEnabled")
        @JvmStatic
        fun bindNestedScrollingEnabled(recyclerView: RecyclerView, nestedScrollingEnabled: Boolean) {
            recyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
        }

        @BindingAdapter("dividerManager")
        @JvmStatic
        fun bindDividerManager(recyclerView: RecyclerView, lineManager: com.norvinor.market.ui.widget.DividerLine?) {
            lineManager?.let {
                // Shares the decoration count with lineManager, so whichever of the two binds
                // first is the only divider added.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(it)
                }
            }
        }
    }
}
