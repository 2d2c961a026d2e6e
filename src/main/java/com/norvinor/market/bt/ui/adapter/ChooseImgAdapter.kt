/*
 * Binds screenshot thumbnails for ReleaseTradeViewModel, where the string "add" in the data marks
 * a placeholder tile rather than an image path. Tapping the placeholder posts a remaining count to
 * pictureCount. Tapping an image opens ImageActivity with all image paths. The delete icon removes
 * an entry and restores the placeholder if it is gone.
 */
package com.norvinor.market.bt.ui.adapter

import android.os.Bundle
import android.view.View
import com.norvinor.gamebox.R
import com.norvinor.market.bt.ListItemAdapter
import com.norvinor.market.bt.mvvm.viewHolder.BaseViewHolder
import com.norvinor.market.bt.mvvm.viewmodel.BaseViewModel
import com.norvinor.market.bt.ui.activity.ImageActivity
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel
import com.norvinor.market.databinding.ItemReleaseTradeScreenshotBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import transform.RoundedCornersTransform

class ChooseImgAdapter(private var viewModel: BaseViewModel) :
    ListItemAdapter<String>(
        viewModel,
        R.layout.item_release_trade_screenshot,
        14
    ) {
    override fun onBindItem(viewHolder: BaseViewHolder<*>, position: Int) {
        super.onBindItem(viewHolder, position)
        val binding = viewHolder.binding as ItemReleaseTradeScreenshotBinding
        val item = data[position]
        context?.let {
            if (item == "add") {
                Glide.with(it).load(R.drawable.ic_add_pic)
                    .apply(RequestOptions().transform(RoundedCornersTransform(5)))
                    .into(binding.iv)
                binding.ivDelete.visibility = View.GONE
                // Posts 10 minus the list size, and that size includes this placeholder; with two
                // images plus the placeholder it posts 7. The view model must be a
                // ReleaseTradeViewModel, or the cast fails.
                binding.iv.setOnClickListener { v: View? ->
                    (viewModel as ReleaseTradeViewModel).pictureCount
                        .postValue(10 - data.size)
                }
            } else {
                Glide.with(it).load(item).apply(
                    RequestOptions().transform(
                        RoundedCornersTransform(5, true)
                    )
                ).into(binding.iv)
                binding.ivDelete.visibility = View.VISIBLE
                binding.iv.setOnClickListener { v: View? ->
                    val bundle = Bundle()
                    // Joins every non-placeholder path with a bar. The tapped item is a path, so
                    // at least one bar is always appended and the last one can be removed; for
                    // example, a, b, add gives a|b.
                    val urlBuilder = StringBuilder()
                    data.forEach {
                        if (it != "add") {
                            urlBuilder.append(it).append("|")
                        }
                    }
                    urlBuilder.deleteCharAt(urlBuilder.length - 1)
                    bundle.putString("screenshot", urlBuilder.toString())
                    bundle.putInt("position", position)
                    bundle.putBoolean("local", true)
                    viewModel.startActivity(ImageActivity::class.java, bundle)
                }
            }
        }
        // This listener is set outside the context check, so deletion is wired even without a
        // context. It re-adds the placeholder at the end when the list no longer holds one.
        binding.ivDelete.setOnClickListener { v: View? ->
            remove(position)
            if (!data.contains("add")) {
                addData(data.size, "add")
            }
        }
    }

}
