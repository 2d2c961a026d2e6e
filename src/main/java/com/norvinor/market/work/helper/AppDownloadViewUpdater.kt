/*
 * Renders a download button, a ProgressBar, for an AppModel by giving each display state its own
 * bind method, and each method hands off to one DownloadProgressBarHelper styling call. The button
 * labels are loaded once, when the object is built, from the string array chosen by
 * displayArrayRes. Every bind method except bindFileLinkState first enables the view and then
 * styles it. Optional click and changed listeners are passed through to the helper calls that take
 * them. shouldShowDownloadState derives a flag from the same array resource, and several states
 * pass that flag on.
 */
package com.norvinor.market.work.helper

import androidx.annotation.ArrayRes
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.AppApplication
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel

/**
 * The class is open, so subclasses can override single states and call the protected
 * shouldShowDownloadState. Both listeners default to null, and in that case null is passed on to
 * the helper.
 */
open class AppDownloadViewUpdater(
    @ArrayRes private val displayArrayRes: Int = R.array.default_download_display_array,
    private val downloadClickListener: DownloadHandleHelper.DownloadClickListener? = null,
    private val downloadChangedListener: DownloadHandleHelper.DownloadChangedListener? = null
): DownloadViewUpdater<AppModel, ProgressBar> {
    /**
     * This is read once, at construction, through the application singleton, so AppApplication
     * must already be set up before any instance is created. The array is then shared by every
     * bind call made on this object.
     */
    private val displayNames = AppApplication.getInstance().resources.getStringArray(displayArrayRes)

    override fun bindWaitingState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        // Each state enables the view before styling it, so a button that was disabled for an
        // earlier state cannot stay disabled.
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonUnzipWaitStyle(targetView, downloadBean, displayNames)
    }

    override fun bindInstallState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonUnzippingStyle(targetView, downloadBean, displayNames)
    }

    override fun bindDefaultState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        // The default state is the only one that passes downloadClickListener into the update
        // style, so taps on it depend on that listener.
        DownloadProgressBarHelper.setButtonUpdateStyle(targetView, item, shouldShowDownloadState(), displayNames, downloadClickListener)
    }

    override fun bindChangedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonChangedStyle(targetView, displayNames, downloadChangedListener, downloadBean)
    }

    override fun bindFileLinkState(
        item: AppModel,
        fileLink: String?,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        // With the default array, or a null or blank fileLink, the label falls back to
        // displayNames[3], so the array needs at least four entries. Example: fileLink "Get it"
        // with a custom array shows "Get it", while the same link with the default array shows
        // displayNames[3]. Unlike the other states, this method does not touch isEnabled.
        val buttonText = if (displayArrayRes == R.array.default_download_display_array || fileLink.isNullOrBlank()) {
            displayNames[3]
        } else {
            fileLink
        }
        DownloadProgressBarHelper.setButtonTextStyle(targetView, buttonText, fileLink, item, shouldShowDownloadState(), downloadClickListener)
    }

    override fun bindInstalledState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonResumeStyle(targetView, item, oldVersionAppModel, downloadBean, shouldShowDownloadState(), displayNames)
    }

    override fun bindPausedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonRealNameStyle(targetView, item, oldVersionAppModel, shouldShowDownloadState(), displayNames, downloadClickListener)
    }

    override fun bindFailedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonDownloadWaitStyle(targetView, downloadBean, displayNames)
    }

    override fun bindDownloadingState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonDownloadingStyle(targetView, downloadBean, displayArrayRes, displayNames)
    }

    override fun bindCompletedState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonOpenStyle(targetView, downloadBean, displayNames, item)
    }

    override fun bindPlayState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonPlayStyle(targetView, item, displayNames)
    }

    override fun bindErrorState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonSigningStyle(targetView, downloadBean, displayNames)
    }

    /**
     * The result depends only on displayArrayRes, so it is the same for every call on one
     * instance. The Default, FileLink, Installed and Paused states pass it to their helpers.
     */
    protected fun shouldShowDownloadState(): Boolean {
        val downloadHelper = DownloadHandleHelper
        return downloadHelper.isEmulatorConfirmDisplay(displayArrayRes)
    }

    override fun bindUpdateState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonLaunchNativeStyle(targetView, item, oldVersionAppModel, displayArrayRes, displayNames)
    }

    override fun bindOpenState(
        item: AppModel,
        oldVersionAppModel: AppModel?,
        downloadBean: DownloadWithAppAndVersion?,
        targetView: ProgressBar
    ) {
        targetView.isEnabled = true
        DownloadProgressBarHelper.setButtonSubscribeStyleWithListener(targetView, item, downloadClickListener)
    }
}
