/*
 * Forwards the ps_status layout attribute to PriceSortTextView.setStatus; bindPriceSortStatus is a
 * plain static alias that calls the same adapter.
 */
package app.binding.priceSort

import androidx.databinding.BindingAdapter
import com.norvinor.market.bt.ui.view.PriceSortTextView

/**
 * PriceSortTextView的DataBinding适配器
 */
class PriceSortBindings {

    companion object {

        @BindingAdapter("ps_status")
        @JvmStatic
        fun setStatus(tv: PriceSortTextView, status: Int){
            tv.setStatus(status)
        }

        @JvmStatic
        fun bindPriceSortStatus(tv: PriceSortTextView, status: Int) = setStatus(tv, status)
    }
}
