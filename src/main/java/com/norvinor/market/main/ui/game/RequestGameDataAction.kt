/*
 * Looks up platform game data for a title ID with a POST request, turns the response into an
 * optional error toast and an optional AppModel, and posts the file with that model to the
 * fragment's view model import LiveData. It must run in a coroutine and dismisses the fragment's
 * LoadingDialog at the end.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.event.EventManager
import java.io.File
import api.ApiEndpoints

/**
 * 请求已有的游戏信息，可能有，可能没有，所以都做下兼容
 */
internal class RequestGameDataAction(
    private val titleId: String,
    private val fragment: EmuGameImportSingleFragment,
    private val file: File,
    private val appModel: AppModel?
) {

    suspend fun run() {
        // The local appModel shadows the constructor field; this.appModel further down refers to
        // the field.
        val err: String?
        val appModel: AppModel?

        val post = RequestParamsUtils.requestPost(ApiEndpoints.BASE_URL, "getEmuGamebyPackageName")
            .params("PackageName", titleId)
        val beanResponse = RequestParamsUtils.requestEntity(post, AppModel::class.java)
        // Code 0 counts as success only when a body came back; code 1 and any other code use the
        // server message if present, else a fixed text. Example: code 1 with a null message toasts
        // 平台暂未收入该游戏 and leaves the model null.
        when {
            beanResponse == null -> {
                err = "平台检测游戏文件时，响应出错"
                appModel = null
            }
            beanResponse.code == 1 -> {
                err = beanResponse.message
                    ?: "平台暂未收入该游戏"
                appModel = null
            }
            beanResponse.code == 0 -> {
                appModel = beanResponse.body
                err = if (appModel == null) {
                    "平台的游戏数据加载失败"
                } else {
                    null
                }
            }
            else -> {
                err = beanResponse.message
                    ?: "加载游戏数据失败"
                appModel = null
            }
        }
        // A blank server message is not toasted, but the model stays null in that branch.
        if (!err.isNullOrBlank()) {
            EventManager.getInstance().sendToastEvent(err)
        }
        when {
            // With no fetched model, the file is posted with the appModel this action was built
            // with, possibly null, and without the third flag; a fetched model is posted with
            // true.
            appModel == null -> {
                this.fragment.mViewModel
                    .importFileLiveData
                    ?.postValue(
                        ImportEmulatorGameViewModel.ImportFileAndAppModel(
                            this.file,
                            this.appModel
                        )
                    )
            }
            else -> {
                appModel.setPlatformDefault(2)
                this.fragment.mViewModel
                    .importFileLiveData
                    ?.postValue(
                        ImportEmulatorGameViewModel.ImportFileAndAppModel(
                            this.file,
                            appModel,
                            true
                        )
                    )
            }
        }
        // Runs after the post in both branches, so the loading dialog closes whether or not data
        // was found, including when importFileLiveData is null.
        LoadingDialog.dismiss(this.fragment.context)
    }
}
