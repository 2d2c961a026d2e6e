/*
 * Uploads a list of local photos one at a time, compressing each one and posting it as a form
 * field, and reports each result through an UploadResultHandler. Progress is driven by
 * uploadFromIndex. It moves to the next index after each cached skip, compression failure or
 * request callback, so the photos are handled in order. uploadPhotoMap maps local paths to remote
 * links and is shared with the caller; paths already in it are reported without a new upload. Each
 * photo produces one message whose what is its index and whose obj is either a link or "msg:"
 * followed by an error. After the last index, what -10 signals that the run is complete.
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
 * Web图片上传，以表单形式上传
 * 压缩->上传
 */
open class PhotoUploadTask(
    private val context: Context,
    private var appId: Long,
    private val uploadHandler: UploadResultHandler,
    private val localPhotoList: List<String>,
    private val uploadPhotoMap: MutableMap<String,String>
): Runnable {

    override fun run() {
        uploadFromIndex(0)
    }

    /**
     * 压缩图片
     */
    private fun compressPhoto(indexOfLocalList: Int) {
        val list = Luban.with(context)
        .load(localPhotoList[indexOfLocalList])
        .ignoreBy(200)
        .setTargetDir(AppFileUtils.getExternalStoragePath())
        .filter { path ->
            isNotGif(path)
        }
        .get()
        if (list.isNotEmpty()&&list[0].exists()){
            uploadFile(indexOfLocalList,list[0])
        }else{
            // A compression failure is reported for this index, and the sequence moves on instead
            // of stopping.
            uploadHandler.obtainMessage().apply {
                this.what  = indexOfLocalList
                this.obj = "msg:压缩图片出错"
                uploadHandler.sendMessage(this)
            }
            uploadFromIndex(indexOfLocalList + 1)
        }
    }

    /**
     * 判断是否是gif图片，gif图片不做压缩处理
     */
    private fun isNotGif(path: String): Boolean {
        return path.isNotEmpty()
                && !path.lowercase(Locale.CHINESE).endsWith(".gif", true)
    }

    /**
     * 上传图片
     */
    private fun uploadFile(index: Int, file: File) {
        val request = HttpRequestFactory.createPostRequest(SettingsKeys.authority, context)
            .E("Act", "UploadFile")
            .E("FileTag", "SaveShare")
            .D("AppId", appId)
            .let {
                // The field name carries the index, e.g. pic2 for the third photo in the list.
                it.J("pic$index",file)
                it
            }
        request.d(object : ErrorToastCallback<UploadEntity>(context){
            override fun onError(response: HttpResponse<UploadEntity>?) {
                super.onError(response)
                uploadHandler.obtainMessage().apply {
                    this.what  = index
                    this.obj = "msg:${response?.body()?.message ?: "失败"}"
                    uploadHandler.sendMessage(this)
                }
                uploadFromIndex(index + 1)
            }

            override fun onSuccess(response: HttpResponse<UploadEntity>) {
                val result = response.body()
                if (result?.code == 0) {
                    val fileLinkArr = result.fileLink.split("|").filter {
                        it.isNotEmpty()
                    }
                    if (fileLinkArr.isNotEmpty()){
                        //如果请求已成功则把链接发送给handler
                        val msg = uploadHandler.obtainMessage()
                        msg.what = index
                        msg.obj = fileLinkArr[0]
                        uploadHandler.sendMessage(msg)
                        // Storing the link lets a later run that shares this map skip the photo.
                        uploadPhotoMap[localPhotoList[index]] = fileLinkArr[0]
                        uploadFromIndex(index + 1)
                        return
                    }
                }
                onError(response)
            }

            override fun convertResponse(response: okhttp3.Response): UploadEntity? {
                return JSON.parseObject(response.body()?.string(), UploadEntity::class.java)
            }
        })

    }

    /**
     * 指定索引上传图片
     * @param indexOfLocalList 索引
     */
    private fun uploadFromIndex(indexOfLocalList: Int){
        // A negative index restarts at 0. An index past the end, including 0 on an empty list,
        // sends -10 so the handler can call onComplete.
        if (indexOfLocalList < 0) {
            uploadFromIndex(0)
            return
        }
        if (indexOfLocalList > localPhotoList.size - 1){
            uploadHandler.sendEmptyMessage(-10)
            return
        }

        val localPhoto = localPhotoList[indexOfLocalList]
        val webPhoto = uploadPhotoMap[localPhoto]
        // A missing or empty cached link counts as not yet uploaded, so the photo goes through
        // compression and upload.
        if (webPhoto?.isNotEmpty() == true){
            uploadHandler.obtainMessage().apply {
                this.what  = indexOfLocalList
                this.obj = webPhoto
                uploadHandler.sendMessage(this)
            }
            uploadFromIndex(indexOfLocalList + 1)
        }else{
            compressPhoto(indexOfLocalList)
        }

    }
}
