package com.norvinor.market.main.ui.game

import androidx.lifecycle.viewModelScope
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.EmulatorEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.GameFileScanner
import com.norvinor.market.util.io.FileUtils
import com.norvinor.market.work.helper.DownloadLinkParser
import com.norvinor.market.work.util.DownloadPathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EmulatorGameBatchImportViewModel : BaseViewModel() {

    /**
     * 添加导入条目
     */
    fun addImportData(importFileAndAppModel: ImportFileAndAppModel) {
        // The set is changed in place and the same instance is posted again; if no set has been
        // posted yet, nothing is added and null is posted.
        selectedIndices.value?.add(importFileAndAppModel.index)
        selectedIndices.postValue(selectedIndices.value)
    }

    /**
     * 扫描列表
     */
    fun loadFileList(isRecursion: Boolean=false,path: String,classType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.info("EmulatorGameBatchImportViewModel loadFileList isRecursion="+isRecursion)
            val files= GameFileScanner.instance.listGameFiles(path,classType,null,isRecursion);
            if (files == null) {
                // A null scan result is posted as an empty list, so observers always get a list.
                fileList.postValue(ArrayList())
            }else{
                fileList.postValue(files)
            }
        }
    }

    /**
     * 删除导入源文件或者目录
     */
    private fun deleteImportFile(importFileAndAppModel: ImportFileAndAppModel) {
        importFileAndAppModel.file?.let {
            var deleteSuc = false;
            if (it.isDirectory) {
                deleteSuc = it.deleteRecursively()
            } else {
                deleteSuc = it.delete()
            }
            AppLogger.info("deletePath=" + it.absolutePath + "\n" + "deleteSuc=" + deleteSuc)

        }
    }


    /**
     * 导入数据
     */
    suspend fun importData(
        importFileAndAppModel: ImportFileAndAppModel,
        emulator: EmulatorEntity,
        index: Int,
        isDeleteFile:Boolean

    ) {
        withContext(Dispatchers.IO) {
            val appModel = importFileAndAppModel.appModel ?: run {
                importFileAndAppModel.errorMessage = "导入信息丢失"
                val idSet = failedIndices.value ?: mutableSetOf<Int>()
                idSet.add(index)
                failedIndices.postValue(idSet)
                return@withContext
            }
            val file = importFileAndAppModel.file ?: run {
                importFileAndAppModel.errorMessage = "导入文件丢失"
                val idSet = failedIndices.value ?: mutableSetOf<Int>()
                idSet.add(index)
                failedIndices.postValue(idSet)
                return@withContext
            }
            // isPlatform is nullable; null is treated as not-platform.
            val downloadUrl = if (importFileAndAppModel.isPlatform==true) {
                val parser = DownloadLinkParser(appModel.fileLink,appModel.outsideLink)
                try {
                    // Uses the first parsed link, or the local path when there is none. An empty
                    // list or a parser exception also falls back to the local path.
                    parser.getUrls()?.get(0)?:file.absolutePath
                }catch (e:java.lang.Exception){
                    file.absolutePath
                }
            } else file.absolutePath

            val downloadDir = DownloadPathUtils.getDownloadDirectoryForEmulatorGame(emulator.emuType, appModel.packageName, file)
            setLastUpdateTime(0)
            setTotalCount(FileUtils.getFileSize(file))
            if (!file.isDirectory) {
                val path = file.absolutePath
                if (emulator.isUnZip && path.endsWith(".zip", true)) {
                    val result = unzipFile(path, downloadDir)
                    // unzipFile reports success as "path:<dir>". Any other text is an error
                    // message, and an empty one gets the generic message.
                    if (result.startsWith("path:")) {
                        finishImport(appModel, importFileAndAppModel.isPlatform==true, path, result.replace("path:", ""), file.nameWithoutExtension)
                    } else {
                        importFileAndAppModel.errorMessage = if (result.isEmpty()) "导入解压失败" else result
                        val idSet = failedIndices.value ?: mutableSetOf<Int>()
                        idSet.add(index)
                        failedIndices.postValue(idSet)
                        return@withContext
                    }
                } else {
                    var fileName = file.name
                    if (fileName.endsWith(".zip", true)) {
                        fileName = DownloadPathUtils.getDownloadFileNameForEmulator(emulator.emuType,downloadUrl,appModel.packageName,file)
                    }
                    // fileName needs a dot here; for example "game.gba" gives "game".
                    val apkName = fileName.substring(0, fileName.lastIndexOf("."))
                    val toPath = "$downloadDir/$fileName"
                    val msg = importFileToStorage(path, toPath)
                    // A blank message means the copy succeeded.
                    if (msg.isNotBlank()) {
                        importFileAndAppModel.errorMessage = msg
                        val idSet = failedIndices.value ?: mutableSetOf<Int>()
                        idSet.add(index)
                        failedIndices.postValue(idSet)
                        return@withContext
                    } else {
                        finishImport(appModel, importFileAndAppModel.isPlatform==true, path, toPath, apkName)
                    }
                }

            } else {
                val path = file.absolutePath
                val msg = importDirectory(path, downloadDir)
                if (msg.isNotBlank()) {
                    importFileAndAppModel.errorMessage = "导入文件丢失"
                    val idSet = failedIndices.value ?: mutableSetOf<Int>()
                    idSet.add(index)
                    failedIndices.postValue(idSet)
                    return@withContext
                } else {
                    // Picks the largest direct child of the source folder, keeping the first on
                    // ties. If the folder is empty or all sizes are 0, fileName stays "" and both
                    // paths point at the folders.
                    var maxFile: File? = null;
                    var length = 0L
                    file.listFiles()?.forEach {
                        if (it.length() > length) {
                            length = it.length()
                            maxFile = it
                        }
                    }
                    // The leading "/" lets the same suffix go onto both the source and the target
                    // directory.
                    val fileName = if (maxFile == null) "" else "/" + maxFile?.name
                    finishImport(
                        appModel,
                        importFileAndAppModel.isPlatform==true,
                        file.absolutePath +fileName,
                        downloadDir+fileName,
                        file.nameWithoutExtension
                     )
                }
            }

            // Every failure path returns before this point, so the source is only deleted after a
            // successful import.
            if (isDeleteFile){
                deleteImportFile(importFileAndAppModel)
            }
            progress.postValue(100f)
            //记录已经导入的条目
            val idSet = selectedIndices.value ?: mutableSetOf<Int>()
            idSet.add(index)
            selectedIndices.postValue(idSet)
        }

    }

    /**
     * 获取游戏视频
     */
      suspend fun getGameVideoFromPath( appModel: AppModel, path: String, fileName: String): String = withContext(Dispatchers.IO) {
        val gameId=appModel.appId
        val videoName="import_"+gameId +"_video_tmg"
        val fromPath =getStoredName(videoName)
        val file = File(path+"/media/"+ fileName)
        var coverFileName=""
        if (!file.exists()) {
            return@withContext ""
        }
        file.listFiles()?.let{
          it.forEach {
              val nameWithoutExtension = it.nameWithoutExtension
              // Only an exact, case-sensitive "video" base name matches, and the last match in the
              // listing wins.
              if(nameWithoutExtension.isNotEmpty() && nameWithoutExtension.equals("video",false)){
                  coverFileName=it.name
              }
          }
        }
        AppLogger.info("coverFileName ="+coverFileName)
        if(coverFileName.isEmpty()){
            return@withContext ""
        }
        val coverFile=File(path+"/media/"+fileName+"/"+coverFileName)
        // split[1] is the text after the first dot; for example "video.mp4" gives "mp4".
        val split=coverFileName.split(".")
        AppLogger.info("mimeType="+split[1])
        if (!coverFile.exists()) {
            return@withContext ""
        }

        val coverPath = coverFile.absolutePath
        // The copy target is the stored name plus the extension, and the returned URI is built
        // from that same name.
        val targetFileName = "$fromPath.${split[1]}"
        importFileToStorage(coverPath, targetFileName)
        "file://$fromPath.${split[1]}"
    }
}
