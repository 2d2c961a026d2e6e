/*
 * Compresses one local image and uploads it as a POST form field, then reports the outcome through
 * a StatusHandler message. run compresses synchronously on whatever thread runs the task and then
 * starts the request; the result arrives later in the request callback. On success the message has
 * what 0 and obj "link|localPath". On failure it has what 1 and obj set to an error text, a '|'
 * and the local path.
 */
package app.upload

import android.content.Context
import com.norvinor.market.data.entity.UploadEntity
import app.storage.AppFileUtils
import com.alibaba.fastjson.JSON
import java.io.File
import java.util.Locale
import app.callback2.ErrorToastCallback
import model.HttpResponse
import net2.HttpRequestFactory
import settings.SettingsKeys
import top.zibin.luban.Luban

/**
 * App图片类型上传
 * 压缩->上传
 */
class ImageUploadTask(
    private val context: Context,
    private val handler: StatusHandler,
    private val localPath: String
) : Runnable {
    override fun run() {
        compressAndUpload()
    }

    /**
     * 压缩图片
     */
    private fun compressAndUpload() {
        // Paths the filter rejects, such as GIFs, are not compressed; only the first returned file
        // is used.
        val list = Luban.with(context)
            .load(localPath)
            .ignoreBy(200)
            .setTargetDir(AppFileUtils.getExternalStoragePath())
            .filter { path -> isNotGif(path) }
            .get()
        // An empty result or a file that does not exist counts as compression failure, e.g. obj
        // "压缩失败|/sdcard/a.jpg".
        if (list.isNotEmpty()&&list[0].exists()){
            uploadFile(list[0])
        }else{
            val msg = handler.obtainMessage()
            //表示图片上传失败
            msg.what = 1
            //本地路径为错误信息
            msg.obj = "压缩失败|$localPath"
            handler.sendMessage(msg)
        }
    }

    /**
     * 判断是否是gif图片，gif图片不做压缩处理
     */
    private fun isNotGif(path: String): Boolean {
        // Lowercasing combined with the ignore-case match treats "A.GIF" as a GIF; an empty path
        // is also kept out of compression.
        return path.isNotEmpty()
                && !path.lowercase(Locale.CHINESE).endsWith(".gif", true)
    }

    /**
     * 上传图片
     */
    private fun uploadFile(file: File) {
        val request = HttpRequestFactory.createPostRequest(SettingsKeys.authority, context)
            .E("Act", "UploadImage")
            .J("pic0",file)
            .C("CommentType", 3)
        request.d(object : ErrorToastCallback<UploadEntity>(context){

            override fun onError(response: HttpResponse<UploadEntity>?) {
                super.onError(response)
                val msg = handler.obtainMessage()
                //表示图片上传失败
                msg.what = 1
                val errorMessage = response?.body()?.message ?: "失败"
                //本地路径为错误信息
                msg.obj = "msg:$errorMessage|$localPath"
                handler.sendMessage(msg)
            }

            override fun onSuccess(response: HttpResponse<UploadEntity>) {
                val result = response.body()
                if (result?.code == 0) {
                    // fileLink may hold several '|'-separated links; empty pieces are dropped and
                    // only the first remaining link is reported, e.g. "|u1|u2" yields u1.
                    val fileLinkArr = result.fileLink.split("|").filter {
                        it.isNotEmpty()
                    }
                    if (fileLinkArr.isNotEmpty()){
                        //如果请求已成功则把链接发送给handler
                        val msg = handler.obtainMessage()
                        msg.what = 0
                        msg.obj = fileLinkArr[0] + "|" + localPath
                        handler.sendMessage(msg)
                        return
                    }
                }
                // A non-zero code, a null body or no usable link all fall through to onError,
                // which also runs the base callback's error handling.
                onError(response)
            }

            override fun convertResponse(response: okhttp3.Response): UploadEntity? {
                return JSON.parseObject(response.body()?.string(), UploadEntity::class.java)
            }
        })

    }
}
