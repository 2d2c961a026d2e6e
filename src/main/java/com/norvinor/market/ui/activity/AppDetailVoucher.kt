/*
 * Displays a voucher list handed over in the launch intent, without any network request.
 * startActivity serializes the list to JSON under APP_VOUCHER, and onCreate parses it back and
 * passes it to showVouchers. That method shows an empty tip for a null list, or otherwise builds a
 * two-column grid and fills its adapter.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.bt.entity.VoucherEntity
import com.norvinor.market.bt.ui.adapter.AppDetailVoucherAdapter
import com.norvinor.market.databinding.ActivityOpenServerBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class AppDetailVoucher : BaseBindingActivity<ActivityOpenServerBinding>() {
    private var adapter: AppDetailVoucherAdapter? = null

    companion object {
        /**
         * The list travels as a JSON string, so VoucherEntity has to round-trip through JsonUtils;
         * a null context throws NullPointerException at the !! dereference.
         */
        fun startActivity(context: Context?, data: List<VoucherEntity>?) {
            val intent = Intent(context, AppDetailVoucher::class.java)
            intent.putExtra("APP_VOUCHER", JsonUtils.toJson(data))
            context!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("代金券", false)
        val vouchers = intent.getStringExtra("APP_VOUCHER").let {
            JsonUtils.fromJsonList(it, VoucherEntity::class.java)
        }
        showVouchers(vouchers)
    }


    private fun showVouchers(data: List<VoucherEntity?>?) {
        // Only null triggers the empty tip; a non-null empty list still builds the grid, with no
        // cells.
        if (data == null) {
            mBinding.swipeRefreshPagerLayout.showEmptyTip("暂无代金券信息")
            return
        }
        mBinding.bgLine.visibility = View.VISIBLE
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = true
            setPadding(
                getDimensionSize(R.dimen.dp_15),
                getDimensionSize(R.dimen.dp_5),
                getDimensionSize(R.dimen.dp_15),
                0
            )
            // Created with null data and filled by setNewData at the end of this block, after the
            // layout manager, padding and spacing are set.
            AppDetailVoucherAdapter(null).also {
                this@AppDetailVoucher.adapter = it
                it.bindToRecyclerView(this)
            }
            setupOffsetDecoration {
                setCrossAxisSpaceRes(R.dimen.dp_10)
            }
            this@AppDetailVoucher.adapter?.setNewData(data)
        }
    }


}
