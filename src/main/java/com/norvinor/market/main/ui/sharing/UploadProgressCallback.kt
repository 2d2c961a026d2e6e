/*
 * Passes upload progress to the activity as a float on the UI thread. It drops the value once the
 * activity is finishing or destroyed.
 */
package com.norvinor.market.main.ui.sharing

class UploadProgressCallback(private val activity: SharingUploadActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) = reportProgress(progress)

    private fun reportProgress(progress: Int) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        activity.runOnUiThread {
            showProgress(activity, progress)
        }
    }

    private fun showProgress(activity: SharingUploadActivity, progress: Int) {
        activity.updateUploadProgress(progress.toFloat())
    }
}
