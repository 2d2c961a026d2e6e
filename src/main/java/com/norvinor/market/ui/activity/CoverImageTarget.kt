package com.norvinor.market.ui.activity

import android.graphics.drawable.Drawable

import java.io.File

import target.CustomTarget2
import transition.ImageTransition

/**
 * Shows the uploaded cover, then deletes its local temp file.
 */
class CoverImageTarget(private val activity: EditMySubjectActivity, private val file: File) :

    CustomTarget2<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: ImageTransition<in Drawable>?
    ) {
        activity.coverView.setImageDrawable(resource)
        file.delete()
    }

}
