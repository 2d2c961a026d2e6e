/*
 * Data-binding adapters that apply an adapter, layout manager, divider decoration and
 * nested-scroll flag to a RecyclerView from layout attributes. The adapter and layout manager are
 * bound together, and the layout manager is set before the adapter. A null value for either one
 * leaves the current value on the RecyclerView unchanged. Both divider adapters add their
 * decoration only while the RecyclerView has no decorations, so rebinding does not stack dividers.
 * The extra static methods without attribute annotations simply delegate to these adapters.
 */
package app.binding.recyclerView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.ui.widget.DividerLine as AttrDividerLine

class RecyclerViewBindings {

    companion object {

        /**
         * Both attribute names share one annotation, and BindingAdapter requires all of them by
         * default, so a layout must set both adapter and layoutManager for this adapter to be
         * called.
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

        /** Names some bindings use for bindAdapterAndLayout. */
        @JvmStatic
        fun bindAdapter(recyclerView: RecyclerView, adapter: ListItemAdapter<*>?, layoutManager: RecyclerView.LayoutManager?) =
            bindAdapterAndLayout(recyclerView, adapter, layoutManager)

        @JvmStatic
        fun setAdapter(recyclerView: RecyclerView, adapter: ListItemAdapter<*>?, layoutManager: RecyclerView.LayoutManager?) =
            bindAdapterAndLayout(recyclerView, adapter, layoutManager)

        @JvmStatic
        fun bindAdapterAndLayoutManager(recyclerView: RecyclerView, adapter: ListItemAdapter<*>?, layoutManager: RecyclerView.LayoutManager?) =
            bindAdapterAndLayout(recyclerView, adapter, layoutManager)

        @JvmStatic
        fun bindRvAdapterLm(recyclerView: RecyclerView, adapter: ListItemAdapter<*>?, layoutManager: RecyclerView.LayoutManager?) =
            bindAdapterAndLayout(recyclerView, adapter, layoutManager)

        @BindingAdapter("lineManager")
        @JvmStatic
        fun bindLineManager(recyclerView: RecyclerView, lineManager: AttrDividerLine?) {
            lineManager?.let {
                // This checks the total decoration count, not whether this divider is already
                // present, so any decoration added earlier keeps this one from being added.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(lineManager)
                }
            }
        }

        /** Same as lineManager, under the name one binding uses. */
        @JvmStatic
        fun bindItemDecoration(recyclerView: RecyclerView, lineManager: AttrDividerLine?) = bindLineManager(recyclerView, lineManager)

        @BindingAdapter("nestedScrollingEnabled")
        @JvmStatic
        fun bindNestedScrollingEnabled(recyclerView: RecyclerView, nestedScrollingEnabled: Boolean) {
            recyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
        }

        /**
         * Same rule as lineManager under a different attribute name: a null divider is ignored,
         * and the divider is added only when no decoration exists yet.
         */
        @BindingAdapter("dividerManager")
        @JvmStatic
        fun bindDividerManager(recyclerView: RecyclerView, lineManager: com.norvinor.market.ui.widget.DividerLine?) {
            lineManager?.let {
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(it)
                }
            }
        }
    }
}
