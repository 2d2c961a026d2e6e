/*
 * Glide target for a just-uploaded cover: once the file has loaded it shows the drawable in the
 * activity's cover view, then deletes that file. Clearing does nothing.
 */
package com.norvinor.market.ui.activity

import android.graphics.drawable.Drawable

import java.io.File

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverImageTarget(private val activity: EditMySubjectActivity, private val file: File) :

    CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        activity.coverView.setImageDrawable(resource)
        file.delete()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
