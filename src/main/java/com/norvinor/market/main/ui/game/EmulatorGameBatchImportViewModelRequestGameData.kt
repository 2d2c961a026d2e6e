/*
 * Asks the server for game data by package name with a POST and wraps the outcome in an
 * ImportFileAndAppModel built from the file, an AppModel, a success flag, a message, the value
 * true, isTianmaG and mateDataModel. Only reply code 0 with a non-null body gives success. In that
 * case the server body replaces the caller's appModel. Every other case keeps appModel and carries
 * a message.
 */
package com.norvinor.market.main.ui.game

import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.ImportFileAndAppModel
import com.norvinor.market.main.ui.game.EmulatorGameBatchImportViewModel.MateDataModel
import java.io.File
import api.ApiEndpoints

internal suspend fun EmulatorGameBatchImportViewModel.requestGameData(
    titleId: String,
    file: File,
    appModel: AppModel,
    isTianmaG: Boolean,
    mateDataModel: MateDataModel?
): ImportFileAndAppModel {
    val client = RequestParamsUtils.requestPost(ApiEndpoints.API_URL, "getEmuGamebyPackageName")
        .E("PackageName", titleId)
    // A null reply becomes a failure result instead of an exception.
    val gameResponse = RequestParamsUtils.requestEntity(client, AppModel::class.java)
        ?: return ImportFileAndAppModel(file, appModel, false, "错误信息：平台检测游戏文件时，响应出错，请稍后再试", true, isTianmaG, mateDataModel)

    // Code 1 has its own fixed message. Any code other than 0 or 1 shows the server message, or a
    // default when that is null.
    return when (gameResponse.code) {
        1 -> ImportFileAndAppModel(file, appModel, false, "温馨提示：星河平台暂未收入该游戏", true, isTianmaG, mateDataModel)
        0 -> {
            val body = gameResponse.body ?: return ImportFileAndAppModel(file, appModel, false, "温馨提示：平台的游戏数据加载失败，请稍后再试", true, isTianmaG, mateDataModel)
            // platformDefault is set to 2 on the server body before it goes into the result in
            // place of the caller's appModel.
            body.platformDefault = 2
            ImportFileAndAppModel(file, body, true, "", true, isTianmaG, mateDataModel)
        }
        else -> {
            val errMsg = gameResponse.message ?: "加载游戏数据失败"
            ImportFileAndAppModel(file, appModel, false, "温馨提示：$errMsg", true, isTianmaG, mateDataModel)
        }
    }
}
