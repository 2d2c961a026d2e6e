/*
 * Registers a click listener on textView that forwards to onTextClick, whose body is empty, so a
 * tap has no visible effect.
 */
package com.norvinor.market.test

import android.os.Bundle
import android.view.View
import com.norvinor.market.databinding.ActivityTestTxtBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity

internal class TestTxtActivity : BaseBindingActivity<ActivityTestTxtBinding>() {
    private var position = 1

    private fun onTextClick(v: View?) {
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; if mBinding is still null at this point, the !! throws.
        mBinding!!.textView.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View?) {
                onTextClick(v)
            }
        })
    }
}
