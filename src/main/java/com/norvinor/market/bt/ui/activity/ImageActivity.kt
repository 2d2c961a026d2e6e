/*
 * Full-screen image viewer built on BTBaseActivity. It reads the image list and start index from
 * the intent, hands them to the view model's adapter, and keeps the view model's position on the
 * page being shown.
 */
package com.norvinor.market.bt.ui.activity

import android.os.Bundle
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.view.activity.BTBaseActivity
import com.norvinor.market.bt.ui.viewmodel.ImageViewModel
import com.norvinor.market.databinding.ActivityImageBinding

/**
 * 查看大图。extras: "screenshot" holds the images joined by "|", "position" the one shown first.
 */
class ImageActivity : BTBaseActivity<ActivityImageBinding, ImageViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_image

    // BR.imageViewModel
    override fun initVariableId(): Int = 6

    /**
     * Splits on "|" and drops empty pieces, so "a.png||b.png|" gives [a.png, b.png]. A missing
     * extra gives an empty list.
     */
    override fun initData() {
        val urls = intent.getStringExtra("screenshot")
            ?.split("|")
            ?.filter { it.isNotEmpty() }
            ?.toMutableList() ?: mutableListOf()
        viewModel?.apply {
            imageUrls = urls
            // Clamps the start index into the list. With 2 images, 5 becomes 1. With no images the
            // range is 0..0, so the index is 0.
            position = intent.getIntExtra("position", 0).coerceIn(0, (urls.size - 1).coerceAtLeast(0))
            adapter.setData(urls, false)
        }
        binding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // saveImageCommand saves the page on screen.
                viewModel?.position = position
            }
        })
    }

    override fun initViewObservable() {
        // supportFinishAfterTransition lets a shared-element return transition play, if one was
        // set, before the activity closes.
        viewModel?.myFinishEvent?.observe(this) { supportFinishAfterTransition() }
    }
}
