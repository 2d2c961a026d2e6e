/*
 * Maps a holder's adapter position to its index in the adapter's data list by subtracting the
 * header row count.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.getDataPosition(holder: BaseViewHolder): Int {
    return holder.adapterPosition - this.headerLayoutCount
}
