/*
 * Imports one emulator game file and pairs it with the platform's game data. readyToReadNSGameInfo
 * finds the NS emulator and shows a consent dialog. Agreeing hands off to the emulator, directly
 * when a local emulator entity exists and otherwise after checkEmulator; the emulator answers
 * under request code 49, and startImportIfReady resumes that request once the emulator dialog
 * closes. requestGameData and the decline button both post an ImportFileAndAppModel to the view
 * model's importFileLiveData and close the loading dialog. The view model carries the file and
 * model between the dialog and startImportIfReady, so they must be set before it runs.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.kotlin.getPackageVersion
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.ui.NormalDialog
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.android.NormalUtil
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.request.PostRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.ApiEndpoints

/**
 * 模拟器游戏导入 - 单个游戏导入场景
 *
 * 导入结果通过 [ImportEmulatorGameViewModel] 回传。
 */
class ImportEmulatorGameBySingleFragment : ImportEmulatorGameBaseFragment() {

    companion object {
        /**
         * Keeps classType in the fragment arguments under "arg.class_type", so the value survives
         * the fragment being recreated.
         */
        fun newInstance(classType: Int) = ImportEmulatorGameBySingleFragment().apply {
            arguments = Bundle().apply {
                putInt("arg.class_type", classType)
            }
        }

        /**
         * Runs when the emulator dialog closes. With the emulator, file and model all set and the
         * emulator installed, the emulator is asked to read the game's information; its answer
         * comes back under request code 49.
         */
        fun startImportIfReady(fragment: ImportEmulatorGameBySingleFragment) {
            // Each guard returns silently, so a missing view model, emulator, file or app model
            // ends the flow with no toast and leaves any loading dialog open.
            val viewModel = fragment.viewModel ?: return
            val emulatorEntity = viewModel.emulatorEntity ?: return
            val file = viewModel.selectedFile ?: return
            if (viewModel.appModel == null) return
            // The emulator counts as installed when the first value from getPackageVersion is
            // above 0.
            if (emulatorEntity.packageName.getPackageVersion().first > 0) {
                // Clearing the emulator first means a second call does nothing until
                // emulatorEntity is set again.
                viewModel.emulatorEntity = null
                EmulatorUtil.getInstance()
                    .startGetInfoForFragment(fragment, 49, emulatorEntity.packageName, file.absolutePath)
            } else {
                NormalUtil.showToast(fragment.context, "模拟器未安装")
                LoadingDialog.dismiss(fragment.context)
            }
        }
    }

    /** 检查模拟器，关联结束后执行 nextDoing */
    suspend fun checkEmulator(classType: Int, nextDoing: suspend CoroutineScope.() -> Unit) =
        checkEmulatorBody(this, classType, nextDoing)

    /**
     * This path is used only when a local emulator entity exists; the action receives the
     * fragment, the chosen file, the model and that entity.
     */
    private fun jumpToEmulatorAfterAgreeing(file: File, appModel: AppModel?, localEmulatorEntity: EmulatorEntity) =
        NsGameImportAction(this, file, appModel, localEmulatorEntity).invoke()

    /**
     * A missing NS emulator shows a toast and closes the loading dialog; otherwise the user is
     * asked to let the emulator read the game's information.
     */
    internal suspend fun readyToReadNSGameInfo(file: File, appModel: AppModel) {
        // A fragment without a context stops here and leaves the loading dialog open.
        val context = context ?: return
        val type = EmulatorUtil.EmuType.NS.emuType
        val emulatorEntity = EmulatorUtil.getInstance().findEmulatorByType(type)
        if (emulatorEntity == null) {
            EventManager.getInstance().sendToastEvent("获取模拟器出错")
            LoadingDialog.dismiss(context)
            return
        }
        // This may be null, and that choice decides which confirm button the dialog offers.
        val localEmulatorEntity = EmulatorUtil.getInstance().getLocalEmulatorEntity(type)
        // The dialog is built on the main dispatcher because the caller's coroutine may be running
        // elsewhere.
        withContext(Dispatchers.Main) {
            showReadNSGameInfoDialog(context, emulatorEntity, localEmulatorEntity, file, appModel, type)
        }
    }

    /**
     * 根据游戏的 titleId 向平台查询已收录的游戏数据，并把结果交给 ViewModel
     * @param titleId 游戏的 titleId
     * @param file 用户选中导入的游戏文件
     * @param appModel 查询失败时回传的游戏数据
     */
    internal suspend fun requestGameData(titleId: String, file: File, appModel: AppModel?) {
        // The titleId is sent as the "PackageName" parameter; the cast only fixes the generic
        // response type.
        val httpPostRequest: PostRequest<BaseBodyEntity<AppModel>> =
            RequestParamsUtils
                .requestPost(ApiEndpoints.BASE_URL, "getEmuGamebyPackageName")
                .params("PackageName", titleId) as PostRequest<BaseBodyEntity<AppModel>>

        val responseEntity: BaseBodyEntity<AppModel>? =
            RequestParamsUtils.requestEntity(
                httpPostRequest,
                AppModel::class.java
            )

        // 需要提示给用户的错误信息
        var errorMessage: String? = null

        // Only code 0 with a body yields a model. For example, code 1 with no message toasts
        // "平台暂未收入该游戏", and code 2 with no message toasts "加载游戏数据失败".
        val targetAppModel: AppModel? = when {
            responseEntity == null -> {
                errorMessage = "平台检测游戏文件时，响应出错"
                null
            }
            // 平台未收录该游戏
            responseEntity.code == 1 -> {
                errorMessage = responseEntity.message ?: "平台暂未收入该游戏"
                null
            }

            responseEntity.code == 0 -> {
                responseEntity.body ?: run {
                    errorMessage = "平台的游戏数据加载失败"
                    null
                }
            }

            else -> {
                errorMessage = responseEntity.message ?: "加载游戏数据失败"
                null
            }
        }

        // A blank server message is not toasted, but the failure still falls through to posting
        // the original model.
        if (!errorMessage.isNullOrBlank()) {
            EventManager.getInstance().sendToastEvent(errorMessage)
        }

        // On any failure the caller's appModel, which may be null, is posted with the file.
        if (targetAppModel == null) {
            viewModel?.importFileLiveData?.postValue(
                ImportEmulatorGameViewModel.ImportFileAndAppModel(
                    file,
                    appModel
                )
            )
        } else {
            // The third ImportFileAndAppModel argument is true only here, where the platform data was
            // found.
            targetAppModel.platformDefault = 2
            viewModel?.importFileLiveData?.postValue(
                ImportEmulatorGameViewModel.ImportFileAndAppModel(
                    file,
                    targetAppModel,
                    true
                )
            )
        }
        // This runs on every path after the post, so the loading dialog closes whether or not data
        // was found.
        LoadingDialog.dismiss(context)
    }

    /**
     * 弹出授权模拟器读取 NS 游戏信息的提示框
     * @return 弹出的对话框
     */
    private fun showReadNSGameInfoDialog(
        context: Context,
        emulatorEntity: EmulatorEntity,
        localEmulatorEntity: EmulatorEntity?,
        file: File,
        appModel: AppModel?,
        classType: Int
    ): BasePopupView? {
        // The message names the emulator, and localEmulatorEntity decides whether the confirm
        // button jumps straight away or installs first.
        return NormalDialog.show(context, { }) {
            setMessage("即将前往${emulatorEntity.emuName}，并授予其读取游戏信息。授予后，会将您导入的游戏与平台上已存在的游戏进行信息绑定，是否同意？")
            if (localEmulatorEntity != null) {
                // 模拟器已安装，直接跳转
                setEnsureButton("同意跳转") {
                    jumpToEmulatorAfterAgreeing(
                        file,
                        appModel,
                        localEmulatorEntity
                    )
                }
            } else {
                // 模拟器未安装，先安装再跳转
                setEnsureButton("安装并跳转") {
                    this@show.lifecycleScope.launch {
                        // The file and model go into the view model before checkEmulator, because
                        // startImportIfReady reads them back from there.
                        viewModel?.selectedFile = file
                        viewModel?.appModel = appModel
                        checkEmulator(classType) {
                            // The same request code 49 as startImportIfReady is used, so both
                            // paths return through one result.
                            EmulatorUtil.getInstance()
                                .startGetInfoForFragment(
                                    this@ImportEmulatorGameBySingleFragment,
                                    49,
                                    emulatorEntity.packageName,
                                    file.absolutePath
                                )
                        }
                    }
                }
            }

            // 不同意时按原游戏数据导入
            setCancelButton("不同意") {
                // Declining imports the file with the model that was passed in, skipping platform
                // matching, just like the failure path of requestGameData.
                viewModel?.importFileLiveData?.postValue(
                    ImportEmulatorGameViewModel.ImportFileAndAppModel(
                        file,
                        appModel
                    )
                )
                LoadingDialog.dismiss(context)
            }
        }
    }

}
