/*
 * A binding-backed screen whose onCreate only defers to its base class. mode starts at 1 and
 * changes only when the Parcel constructor reads one int into it.
 */
package com.norvinor.market.test

import android.os.Bundle
import android.os.Parcel
import com.norvinor.market.databinding.ActivityTestGifBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity

class TestGifActivity() : BaseBindingActivity<ActivityTestGifBinding>() {

    private var mode = 1

    constructor(parcel: Parcel) : this() {
        mode = parcel.readInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
