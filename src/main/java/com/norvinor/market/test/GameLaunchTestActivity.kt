/*
 * Test screen that pads the shared test layout's RecyclerView at the top and gives it a vertical
 * linear layout manager.
 */
package com.norvinor.market.test

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvinor.market.databinding.TestActivityMainBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity

class GameLaunchTestActivity : BaseBindingActivity<TestActivityMainBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Top padding of statusBarHeight1 pushes the first rows down, while the other three sides
        // stay at zero.
        mBinding.recyclerView.setPadding(0, statusBarHeight1, 0, 0)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            this@GameLaunchTestActivity,
            RecyclerView.VERTICAL,
            false
        )
    }
}
