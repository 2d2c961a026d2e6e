/*
 * Shows a dialog that checks an emulator against the installed copy and then either finishes at
 * once or walks the user through install, update or save-state prompts before starting a download.
 * The factory packs the models and flags into arguments, and onCreate reads them back. initViews
 * builds the view model and waits for its fetch; a successful fetch drives fillData, which either
 * completes, shows a prompt, or calls fillView. fillView hooks the progress bars to the download
 * helper and auto-starts the download. onResume re-checks installed versions, so the dialog closes
 * itself once a matching build is present.
 */
package com.norvinor.market.main.ui.emulator

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.core.kotlin.getStringSafe
import com.norvinor.core.kotlin.isOsVersionBelow
import com.norvinor.core.widget.ProgressBar
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.AppDataBase
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.ui.widget.AlertDialogFragment
import com.norvinor.market.util.EmulatorSelector
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.work.helper.DownloadHandleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activities.AppSettings
import kotlin.math.roundToInt

class EmulatorManagerDialogFragment() : GravityCenterDialogFragment() {

    companion object Factory{
        /**
         * Builds the dialog with its arguments; the newest model is only stored when non-null, so
         * onCreate reads null back for it when it was not given.
         */
        fun createInstance(emulatorModel: AppModel,
                           newestEmulatorModel: AppModel?,
                                  isFromGameDownload: Boolean,
                                  isIgnoreEmulatorUpdate: Boolean): EmulatorManagerDialogFragment {
            val fragment = EmulatorManagerDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_EMULATOR, emulatorModel)
            if (newestEmulatorModel != null) {
                bundle.putSerializable(KEY_EMULATOR_NEWEST, newestEmulatorModel)
            }
            bundle.putBoolean(KEY_FROM_GAME_DOWNLOAD, isFromGameDownload)
            bundle.putBoolean(KEY_IS_IGNORE_EMULATOR_UPDATE, isIgnoreEmulatorUpdate)
            fragment.arguments = bundle
            return fragment
        }

       const val KEY_EMULATOR = "param.key.emulator"

        const val KEY_EMULATOR_NEWEST = "param.key.emulator.newest"

        const val KEY_FROM_GAME_DOWNLOAD = "param.key.from_type"

        const val KEY_IS_IGNORE_EMULATOR_UPDATE = "param.key.ignore_update"

    }

    /**
     * Filled from arguments in onCreate; initViews dismisses the dialog when emulatorModel is
     * still null.
     */
    private var emulatorModel: AppModel? = null
    private var newestEmulatorModel: AppModel? = null
    private var isFromGameDownload = false
    private var isIgnoreUpdate = false

    /**
     * Called on every path that ends without a prompt and on the cancel-update buttons; the
     * "continue" buttons lead to fillView and do not call it.
     */
    var completeListener: CompleteListener? = null
    /**
     * Latest snapshot passed to the download listener; the delayed auto-click in fillView reads it
     * to decide whether to click.
     */
    private var downloadData: DownloadWithAppAndVersion? = null

    interface CompleteListener{
        fun onComplete()
    }

    /** Sets [completeListener] from a plain callback. */
    fun setOnCompleteListener(onComplete: () -> Unit) {
        completeListener = object : CompleteListener {
            override fun onComplete() = onComplete()
        }
    }


    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var buttonProgressBar: ProgressBar?=null

    private var viewModel: EmulatorManagerViewModel? = null

    /**
     * Touch-outside dismissal follows the same isCancelable flag as canCancel.
     */
    override fun canDismissOnTouchOutside(): Boolean {
        return isCancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            emulatorModel = it.getSerializable(KEY_EMULATOR) as AppModel?
            newestEmulatorModel = it.getSerializable(KEY_EMULATOR_NEWEST) as AppModel?
            isFromGameDownload = it.getBoolean(KEY_FROM_GAME_DOWNLOAD,false)
            isIgnoreUpdate = it.getBoolean(KEY_IS_IGNORE_EMULATOR_UPDATE,false)
        }
    }

    /**
     * Re-checks installed versions each time the dialog resumes, but only after the view model's
     * fetch has succeeded, so nothing runs before initViews has set up viewModel.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The local viewModel shadows the field; a null field means initViews bailed out, so
            // there is nothing to check.
            val viewModel = viewModel ?: return@launch
            if (viewModel.fetchResult.value != true) return@launch
            // A missing model gives target 0; an installed version of 0 then counts as a match.
            val targetVersionCode = emulatorModel?.versionCode ?: 0L
            val localPackageName = viewModel.savedPackageName
            val targetPackageName = viewModel.packageName
            // The saved package is checked first and the target package second; a match on either
            // one completes and dismisses. Example with target 120: saved package at 125 and
            // isFromGameDownload true closes here, but with it false the code goes on to check the
            // target package.
            var packageInfo = withContext(Dispatchers.IO){
                localPackageName.getPackageVersion()
            }
            //如果版本号一致，则直接返回
            if (packageInfo.first == targetVersionCode) {
                completeListener?.onComplete()
                dismiss()
                return@launch
            }
            //如果是游戏内下载，则小于等于模拟器版本，也返回
            if (isFromGameDownload && packageInfo.first >= targetVersionCode) {
                completeListener?.onComplete()
                dismiss()
                return@launch
            }
            packageInfo = withContext(Dispatchers.IO){
                targetPackageName.getPackageVersion()
            }
            //如果版本号一致，则直接返回
            if (packageInfo.first == targetVersionCode) {
                completeListener?.onComplete()
                dismiss()
                return@launch
            }
            //如果是游戏内下载，则小于等于模拟器版本，也返回
            if (isFromGameDownload && packageInfo.first >= targetVersionCode) {
                completeListener?.onComplete()
                dismiss()
                return@launch
            }
        }
    }

    /**
     * Decides the flow from the fetched values. Equal versions complete at once, and a game
     * download with a newer installed build does too. A game-download update may be skipped by the
     * ignore flags, or else prompts. Every other case goes to the IO block below. A negative
     * appVersionCode never counts as equal or as an update.
     */
    private fun fillData(
        emulatorModel: AppModel,
        targetPackageName: String?,
        targetVersionCode: Long,
        targetArchiveVersionCode: Int,
        localPackageName: String?,
        appVersionCode: Long,
        archiveVersionCode: Int
    ) {
        //如果版本号一致，则直接返回
        if (appVersionCode >= 0 && appVersionCode == targetVersionCode) {
            completeListener?.onComplete()
            dismiss()
            return
        }
        //如果是游戏内下载，则小于等于模拟器版本，也返回
        if (isFromGameDownload && appVersionCode > targetVersionCode) {
            completeListener?.onComplete()
            dismiss()
            return
        }

        //是否更新
        val isUpdate = appVersionCode >= 0 && appVersionCode < targetVersionCode
        // Reads the version stored by the "ignore this version" checkbox in showSaveStateDialog
        // and showUpdateDialog.
        val isIgnoredVersion =
            AppSettings.isIgnoredVersion(emulatorModel.packageName ?: "", targetVersionCode)
        //是否换了包名
        val isPackageNameNotSame = targetPackageName != localPackageName
        //是否改了存档版本
        val isArchiveNotSame = targetArchiveVersionCode > archiveVersionCode
        // Example: installed 100, target 120, archive 2 and target archive 3 with neither ignore
        // flag set shows the save-state prompt; with equal archives it shows the plain update
        // prompt.
        if (isFromGameDownload && isUpdate) {
            if (isIgnoredVersion || isIgnoreUpdate) {
                completeListener?.onComplete()
                dismiss()
                return
            }
            if (isArchiveNotSame) {
                showSaveStateDialog(emulatorModel, appVersionCode)
            } else {
                showUpdateDialog(emulatorModel, appVersionCode, isPackageNameNotSame)
            }
            return
        }
        // The database lookup runs on IO, and each UI step switches back to Main;
        // showDownloadConfirmDialog switches to Main by itself.
        lifecycleScope.launch(Dispatchers.IO) {
            val downloadWithAppAndVersion = AppDataBase.getInstance().appDao.findDownload(
                emulatorModel.appId,
                emulatorModel.platform,
                emulatorModel.versionCode.toLong()
            )
            // Outside game downloads, a save-state prompt is shown only for an update with a
            // changed archive and no download record for this exact version.
            if (!isFromGameDownload && (isUpdate && isArchiveNotSame && downloadWithAppAndVersion == null)) {
                withContext(Dispatchers.Main){
                    showSaveStateDialog(emulatorModel, appVersionCode)
                }
                return@launch
            }
            // The negative-version branch removes a stored download whose file link differs from
            // the model's, then asks for confirmation when no record was found and the class type
            // lacks the emulator flag.
            if (appVersionCode < 0) {
                if (downloadWithAppAndVersion != null && emulatorModel.fileLink != downloadWithAppAndVersion.fileLink) {
                    AppDataBase.getInstance().appDao.deleteDownload(
                        downloadWithAppAndVersion.downloadRowId
                    )
                }
                // This tests the value read before the deletion, so a record that was just deleted
                // skips the confirm dialog and goes straight to fillView.
                if (downloadWithAppAndVersion == null&&!EmulatorSelector.hasEmulatorFlag(emulatorModel.classType)) {
                    showDownloadConfirmDialog(emulatorModel, appVersionCode)
                    return@launch
                }
            }
            withContext(Dispatchers.Main){
                fillView(emulatorModel, appVersionCode)
            }
        }

    }

    /**
     * Reveals the dialog and wires up the download. Without both progress bars the dialog just
     * dismisses, because the listener and the auto-click need them.
     */
    private fun fillView(emulatorModel: AppModel, appVersionCode: Long) {
        val progressBar = progressBar
        if (progressBar == null) {
            dismiss()
            return
        }
        val button = buttonProgressBar
        if (button == null) {
            dismiss()
            return
        }
        //显示dialog
        dimAmount = 0.5f
        setContentVisible(true)
        titleView?.let { textView ->
            textView.text = if (emulatorModel.versionCode > appVersionCode && appVersionCode >= 0) {
                "更新模拟器"
            } else {
                "下载模拟器"
            }
        }
        val emulatorName = emulatorModel.packageName?.let {
            EmulatorUtil.getInstance().getEmulatorTitleByPackage(it)
        } ?: "未知模拟器"
        contentView?.let { textView ->
            textView.text = "正在为您下载模拟器“${emulatorName}”，请等待安装完成"
        }

        // When a newest model exists it is the primary item and the given model goes as the second
        // argument; otherwise the given model is primary and the second is null.
        DownloadHandleHelper.attachDownloadButton(
            this,
            button,
            newestEmulatorModel?:emulatorModel,
            if (newestEmulatorModel==null){
                null
            } else{
                emulatorModel
            },
            0,
            object : DownloadHandleHelper.DownloadChangedListener {
                override fun onDownloadChanged(data: DownloadWithAppAndVersion?) {
                    downloadData = data
                    if (data == null) {
                        progressBar.setProgress(0)
                    } else {
                        // Status 200 fills the bar, and statuses 99 and 100 show a percentage; all
                        // others reset it to 0.
                        when (data.downloadStatus) {
                            200 -> {
                                progressBar.setProgress(100)
                            }

                            99, 100 -> {
                                val completeSize = data.downloadCompleteSize
                                val totalSize = data.downloadTotalSize
                                // A completed size above the total is clamped to 100. Example: 30
                                // of 120 units gives 30 * 100 / 120 = 25.
                                if (totalSize > 0 && completeSize > totalSize) {
                                    progressBar.setProgress(100)
                                } else if (completeSize > 0 && totalSize > 0) {
                                    progressBar.setProgress((completeSize * 100f / totalSize).roundToInt())
                                } else {
                                    progressBar.setProgress(0)
                                }
                            }

                            else -> {
                                progressBar.setProgress(0)
                            }
                        }
                    }
                }
            }
        )
        // Waits 500 ms, then clicks the download button for the user unless the listener's latest
        // status is 99; with no data yet, it clicks.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                delay(500)
            }
            downloadData?.let {
                if (it.downloadStatus == 99){
                    return@launch
                }
            }
            buttonProgressBar?.performClick()
        }
    }


    /**
     * 3DS模拟器CPU提示
     *
     */
    private fun showCpuTipDialog(emulatorModel: AppModel, appVersionCode: Long) {
        val activity = activity?:return
        AlertDialogFragment.Builder(activity)
            .setTitleRes(R.string.reminder)
            .setMessageRes(R.string.emu_3ds_cpu_tip)
            .setCheckContent(getStringSafe(this, R.string.not_prompt_again))
            .setCheckDefault(false)
            .setPositiveButtonRes(R.string.emu_continue_download) { di: DialogInterface?, checkedByTag: Int ->
                di?.dismiss()
                // Continuing goes straight to fillView without calling completeListener.
                if (checkedByTag == 1) AppSettings.markDownload3dsHintShown()
                fillView(
                    emulatorModel,
                    appVersionCode
                )
            }
            .setNegativeButton("取消下载") { di: DialogInterface?, checkedByTag: Int ->
                di?.dismiss()
                if (checkedByTag == 1) AppSettings.markDownload3dsHintShown()
                // Cancelling closes this dialog too, again without calling completeListener.
                this.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(activity.supportFragmentManager)
    }


    /**
     * Warns that the save-state version changed; continuing goes to fillView, while cancelling
     * completes and dismisses.
     */
    private fun showSaveStateDialog(
        emulatorModel: AppModel,
        appVersionCode: Long
    ) {
        val activity = activity?:return
        AlertDialogFragment.Builder(activity)
            .setTitle("温馨提示")
            .setMessageRes(R.string.emu_update_save_state_version_diff_tip)
            .setCheckContent(getStringSafe(this, R.string.emu_ignore_this_version))
            .setCheckDefault(false)
            .setPositiveButtonRes(R.string.emu_continue_update) { di: DialogInterface?, which: Int ->
                di?.dismiss()
                fillView(emulatorModel, appVersionCode)
            }
            .setNegativeButtonRes(R.string.emu_cancel_update) { di: DialogInterface?, which: Int ->
                di?.dismiss()
                // Checkbox state 1 on cancel stores this version as ignored, which fillData reads
                // through isIgnoredVersion on the game-download update path.
                if (which == 1) {
                    AppSettings.setIgnoredVersion(emulatorModel.packageName ?: "", emulatorModel.versionCode)
                }
                completeListener?.onComplete()
                this.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(activity.supportFragmentManager)
    }

    /**
     * Suspends so it can be called from the IO coroutine in fillData; the dialog itself is built
     * on Main.
     */
    private suspend fun showDownloadConfirmDialog(emulatorModel: AppModel, appVersionCode: Long) {
        withContext(Dispatchers.Main) {
            val activity = activity?:return@withContext
            val message = ("必须安装" + emulatorModel.appName
                    + "插件，才能游玩该游戏，是否马上安装插件？")
            AlertDialogFragment.Builder(activity)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("马上安装") { di: DialogInterface?, which: Int ->
                    di?.dismiss()
                    // The order matters: the OS check for 3DS runs before the CPU tip, so devices
                    // below API 26 get the error and never see the tip; PS2 only needs the OS
                    // check.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val is3ds = emulatorModel.classType == EmulatorUtil.EmuType.THREE_DS.emuType
                        val isPs2 = emulatorModel.classType == EmulatorUtil.EmuType.PS2.emuType
                        // API level 26 is the floor named in the 8.0 error messages below.
                        val isBelowOreo = isOsVersionBelow(26)
                        if (is3ds && isBelowOreo) {
                            withContext(Dispatchers.Main){
                                showErrorDialog("3DS模拟器游戏需要安卓系统8.0以上才能运行")
                            }
                            return@launch
                        }
                        if (is3ds && !AppSettings.isDownload3dsHintShown()) {
                            withContext(Dispatchers.Main){
                                showCpuTipDialog(emulatorModel, appVersionCode)
                            }
                            return@launch
                        }
                        if (isPs2 && isBelowOreo) {
                            withContext(Dispatchers.Main){
                                showErrorDialog("PS2模拟器游戏需要安卓系统8.0以上才能运行")
                            }
                            return@launch
                        }
                        withContext(Dispatchers.Main){
                            fillView(emulatorModel, appVersionCode)
                        }
                    }
                }
                .setNegativeButton("不安装") { di: DialogInterface?, which: Int ->
                    di?.dismiss()
                    this@EmulatorManagerDialogFragment.dismiss()
                }
                .setCancelable(false)
                .setOutsideCancelable(false)
                .showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * The error's only button closes both the alert and this dialog, without calling
     * completeListener.
     */
    private fun showErrorDialog(exceptionMessage: String) {
        val activity = activity?:return
        AlertDialogFragment.Builder(context)
            .setMessage(exceptionMessage)
            .setPositiveButton("知道了") { di: DialogInterface?, which: Int ->
                di?.dismiss()
                dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(activity.supportFragmentManager)
    }

    /**
     * Update prompt for game downloads whose archive version is unchanged; both buttons and the
     * checkbox behave as in showSaveStateDialog.
     */
    private fun showUpdateDialog(emulatorModel: AppModel, appVersionCode: Long, isPackageNameNotSame: Boolean) {
        val activity = activity?:return
        // Both branches build the same message.
        val message = if (isPackageNameNotSame) {
            "模拟器“" + emulatorModel.appName + "”" + "发现新版本，是否更新新版本？"
        } else {
            "模拟器“" + emulatorModel.appName + "”" + "发现新版本，是否更新新版本？"
        }
        AlertDialogFragment.Builder(activity)
            .setTitleRes(R.string.reminder)
            .setMessage(message)
            .setCheckContent(getStringSafe(this, R.string.emu_ignore_this_version))
            .setCheckDefault(false)
            .setPositiveButtonRes(R.string.emu_update) { di: DialogInterface?, which: Int ->
                di?.dismiss()
                fillView(emulatorModel, appVersionCode)
            }
            .setNegativeButtonRes(R.string.emu_cancel_update) { di: DialogInterface?, checkedByTag: Int ->
                di?.dismiss()
                if (checkedByTag == 1) {
                    AppSettings.setIgnoredVersion(emulatorModel.packageName ?: "", emulatorModel.versionCode)
                }
                completeListener?.onComplete()
                this@EmulatorManagerDialogFragment.dismiss()
            }
            .setCancelable(false)
            .setOutsideCancelable(false)
            .showDialog(activity.supportFragmentManager)
    }

    /**
     * Cancel behaviour follows isCancelable, matching canDismissOnTouchOutside.
     */
    override fun canCancel(): Boolean {
        return isCancelable
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_emulator_manager

    override fun getHorizontalPadding(): Int = resources.getDimensionPixelSize(R.dimen.dp_15)

    override fun initViews(view: View) {
        // The dialog starts hidden and undimmed; fillView reveals it only when a download or
        // update is really needed.
        dimAmount = 0f
        setContentVisible(false)
        val model = emulatorModel
        if (model == null) {
            NormalUtil.showToast(context, "没有读取到模拟器数据")
            dismiss()
            return
        }
        // The factory hands the model to the view model, and the ViewModelProvider scoped to this
        // fragment keeps that instance across re-creation.
        val factory = EmulatorManagerViewModel.EmulatorManagerViewModelFactory(model)
        val targetViewModel = ViewModelProvider(
            this, factory
        ).get(EmulatorManagerViewModel::class.java)
        viewModel = targetViewModel
        titleView = view.findViewById(R.id.titleView)
        contentView = view.findViewById(R.id.contentView)
        progressBar=view.findViewById(R.id.progressBar)
        buttonProgressBar=view.findViewById(R.id.buttonView)
        // Only a true result runs fillData; a false fetch leaves the dialog hidden, and onResume
        // does nothing either.
        targetViewModel.fetchResult.observe(this) {
            if (it){
                // Arguments are passed by position, in the order fillData declares its parameters.
                fillData(
                    model,
                    targetViewModel.packageName,
                    model.versionCode.toLong(),
                    targetViewModel.appVersionCode,
                    targetViewModel.savedPackageName,
                    targetViewModel.emulatorId,
                    targetViewModel.status)
            }
        }
        // Fetching starts only after the observer is registered, so the result reaches fillData.
        targetViewModel.fetchData()
    }

}
