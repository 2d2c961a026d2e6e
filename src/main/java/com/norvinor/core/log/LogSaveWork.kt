/*
 * Background worker that appends a log text to a file in the app log directory. The text is handed
 * over through IntentDataStore: toInputData stores it under the current time and passes only that
 * time as the work input, and doWork takes it back by that key. Before writing, the directory is
 * deleted and recreated if it was not created today. A temp.log over 4 KB is renamed to a
 * time-stamped name, so writing continues in a new temp.log.
 */
package com.norvinor.core.log

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.store.IntentDataStore
import com.norvinor.core.kotlin.getCreationTime
import com.norvinor.core.kotlin.deleteRecursively
import com.norvinor.core.kotlin.isToday
import com.norvinor.core.kotlin.renameFileTo
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.DateUtils
import com.norvinor.core.utils.TextFileUtils
import java.io.File

class LogSaveWork(context: Context, params: WorkerParameters)
    : Worker(context, params){


    override fun doWork(): Result {
        // The key is the millisecond timestamp that toInputData used when storing the text.
        val key = inputData.getLong("key", 0)
        val content = IntentDataStore.take(key)
        if (content == null){
            return Result.failure()
        }
        val rootDirectory = AppLogger.getLogDirectory() ?: return Result.failure()
        if (rootDirectory.exists()) {
            val creationTime = rootDirectory.getCreationTime()
            //检测目录创建时间和当前时间是否为同一天，不满足则删除当天之前的所有日志文件
            if (!DateUtils.getCalendar(true, creationTime).isToday()) {
                if (rootDirectory.deleteRecursively()) {
                    rootDirectory.mkdirs()
                }
            }
        }else{
            rootDirectory.mkdirs()
        }
        val file = File(rootDirectory, "temp.log")
        //如果文件超过4kb则重命名文件
        if (file.exists() && file.length() > 4 * 1024){
            file.renameFileTo(DateUtils.format(System.currentTimeMillis())+".log")
        }
        val temp: File  = if (file.exists()) {
            file
        }else{
            file.createNewFile()
            file
        }
        TextFileUtils.writeText(content, temp, true)
        return Result.success()
    }

    companion object{
        fun toInputData(content: String): Data {
            val currentTimeMillis = System.currentTimeMillis()
            IntentDataStore.put(currentTimeMillis, content)
            return Data.Builder().putLong("key", currentTimeMillis).build()
        }
    }
}
