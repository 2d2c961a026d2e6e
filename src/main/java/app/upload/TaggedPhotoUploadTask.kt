/*
 * Uploads a list of local photos one at a time and reports each outcome as a Message to
 * UploadResultHandler. uploadFrom drives the sequence: it reuses a stored result, or hands the
 * photo to compressAndUpload, which compresses it with Luban and passes it to uploadFile for
 * posting. Every branch ends by calling uploadFrom with the next index, so a photo starts only
 * after the previous one has an outcome. Each message carries the index in what and the original
 * path under "path"; obj holds the remote file id, or a string starting with "msg:" on failure.
 */
package app.upload

import android.content.Context
import app.callback2.ErrorToastCallback
import com.norvinor.market.data.entity.UploadEntity
import app.storage.AppFileUtils
import com.alibaba.fastjson.JSON
import com.lzy.okgo.request.PostRequest
import java.io.File
import java.io.IOException
import java.util.Locale
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import settings.SettingsKeys
import top.zibin.luban.Luban

/**
 * 图片上传子线程
 */
internal open class TaggedPhotoUploadTask : Runnable {
    private val appContext: Context
    private var fileTag: String? = null
    /**
     * Null when built with a fileTag; the comment-upload branch in uploadFile then treats it as
     * false and sends CommentType 2.
     */
    private var isGameCommentType: Boolean? = null
    private val uploadHandler: UploadResultHandler
    private val localPhotoList: List<String>
    /**
     * The caller's map, keyed by original path; it is read to skip photos that already have an id
     * and written on each successful upload.
     */
    private val uploadPhotoMap: MutableMap<String, String?>

    constructor(
        context: Context,
        isGameCommentType: Boolean,
        uploadHandler: UploadResultHandler,
        localPhotoList: List<String>,
        uploadPhotoMap: MutableMap<String, String?>
    ) {
        this.appContext = context
        // fileTag stays null here, which makes uploadFile send an UploadImage request.
        this.isGameCommentType = isGameCommentType
        this.uploadHandler = uploadHandler
        this.localPhotoList = localPhotoList
        this.uploadPhotoMap = uploadPhotoMap
    }

    constructor(
        context: Context,
        fileTag: String,
        uploadHandler: UploadResultHandler,
        localPhotoList: List<String>,
        uploadPhotoMap: MutableMap<String, String?>
    ) {
        this.appContext = context
        this.fileTag = fileTag
        this.uploadHandler = uploadHandler
        this.localPhotoList = localPhotoList
        this.uploadPhotoMap = uploadPhotoMap
    }

    /**
     * Photos go strictly one after another, each on a worker thread (callers post this to a
     * main-thread handler): the next index starts only when the previous one reports a result,
     * including from the request callback.
     */
    override fun run() {
        // Starts on a new thread because Luban's get() compresses synchronously; uploads that
        // follow a request callback start yet another thread.
        Thread { uploadFrom(0) }.start()
    }

    /**
     * 压缩并上传
     *
     * @param position 待上传图片的索引值
     */
    private fun compressAndUpload(position: Int) {
        val originPath = localPhotoList.get(position)
        // The filter rejects GIFs and empty paths, for example a.GIF; if no existing file comes
        // back, the else branch reports a compression error instead of uploading.
        val subThreadCompressedFile = Luban.with(appContext)
            .load(originPath)
            .ignoreBy(200)
            .setTargetDir(AppFileUtils.getExternalStoragePath())
            .filter { path -> isNotGif(path) }
            .get()
        if (!subThreadCompressedFile.isEmpty() && subThreadCompressedFile.get(0).exists()) {
            uploadFile(position, subThreadCompressedFile.get(0))
        } else {
            val m = uploadHandler.obtainMessage()
            m.what = position
            m.data.putString("path", localPhotoList.get(position))
            m.obj = "msg:压缩图片出错"
            uploadHandler.sendMessage(m)
            // Moves on after the failure, still on the same worker thread.
            uploadFrom(position + 1)
        }
    }

    /**
     * 上传压缩后的文件
     *
     * @param position           文件对应的索引值
     * @param subThreadCompressed 压缩后的文件
     */
    private fun uploadFile(position: Int, subThreadCompressed: File?) {
        val request: PostRequest<UploadEntity>
        // EmuUp 标签上传到单独的服务器地址
        if (fileTag == "EmuUp") {
            request = HttpRequestFactory.createPostRequest(
                "https://upload.example/MarketHandle.aspx",
                appContext
            ) as PostRequest<UploadEntity>
        } else {
            request = HttpRequestFactory.createPostRequest(
                SettingsKeys.authority,
                appContext
            ) as PostRequest<UploadEntity>
        }

        if (fileTag.isNullOrEmpty()) {
            // HTTP POST method
            // 未指定 FileTag 时按评论图片上传
            request.params("Act", "UploadImage")
            // CommentType参数，1表示该图片所属评论为应用、游戏
            if (isGameCommentType == true) {
                request.params("CommentType", 1)
            } else {
                request.params("CommentType", 2)
            }
        } else {
            // 板块上传
            request.params("Act", "UploadFile").params("FileTag", fileTag)
        }
        // The part name includes the index, so position 2 sends the file as pic2.
        request.params("pic$position", subThreadCompressed)
        request.execute(object : ErrorToastCallback<UploadEntity>(appContext) {
                override fun onError(response: HttpResponse<UploadEntity?>?) {
                    super.onError(response)
                    val m = uploadHandler.obtainMessage()
                    m.what = position
                    m.data.putString("path", localPhotoList.get(position))
                    val msg = "msg:" + (response?.body()?.message ?: "失败")
                    m.obj = msg
                    uploadHandler.sendMessage(m)
                    // The next compression runs on a fresh thread so it does not block the thread
                    // delivering this callback.
                    Thread { uploadFrom(position + 1) }.start()
                }

                override fun onSuccess(response: HttpResponse<UploadEntity?>) {
                    val json: UploadEntity? = response.body()
                    if (json != null) {
                        if (json.code == 0) {
                            // fileLink may hold several ids separated by |; empty pieces are
                            // dropped and only the first id is used, so "|abc||def" yields abc.
                            val result = json.fileLink.split("|")
                            val fileId = ArrayList<String>()
                            for (s in result) {
                                if (s.length > 0) {
                                    fileId.add(s)
                                }
                            }
                            if (!fileId.isEmpty()) {
                                val m = uploadHandler.obtainMessage()
                                m.what = position
                                m.data.putString("path", localPhotoList.get(position))
                                m.obj = fileId.get(0)
                                uploadHandler.sendMessage(m)
                                //存储
                                uploadPhotoMap.put(
                                    localPhotoList.get(position),
                                    fileId.get(0)
                                )
                                Thread { uploadFrom(position + 1) }.start()
                                return
                            }
                        }
                    }
                    // A missing body, a non-zero code or an empty id list all end here and are
                    // reported as an error carrying the server message or 失败.
                    onError(response)
                }

                @Throws(IOException::class)
                override fun convertResponse(response: Response): UploadEntity? {
                    // A missing body yields null, which onSuccess treats as a failure.
                    val responseBody = response.body()
                    if (responseBody != null) {
                        return JSON.parseObject(
                            responseBody.string(),
                            UploadEntity::class.java
                        )
                    }
                    return null
                }
            })
    }

    private fun uploadFrom(position: Int) {
        // A negative index restarts from 0; an index past the end, including 0 for an empty list,
        // sends the empty message -10 once and ends the chain.
        if (position < 0) {
            uploadFrom(0)
            return
        } else if (position > localPhotoList.size - 1) {
            uploadHandler.sendEmptyMessage(-10)
            return
        }

        // 取出原始图片,先检查是否存在对应的上传结果文件 {最终文件是否已经存在,包括游戏上传和表情上传}
        val localPhotoPath = localPhotoList.get(position)
        val result = uploadPhotoMap.get(localPhotoPath)
        // A non-empty stored id counts as already uploaded and is reported without compressing or
        // sending again; a null or empty value goes through the normal upload.
        val findRemoteUrlFromSp = !result.isNullOrEmpty()
        if (findRemoteUrlFromSp) {
            val m = uploadHandler.obtainMessage()
            m.what = position
            m.data.putString("path", localPhotoList.get(position))
            m.obj = result

            uploadHandler.sendMessage(m)
            uploadFrom(position + 1)
        } else {
            // 子线程压缩 剔除gif压缩
            compressAndUpload(position)
        }
    }

    companion object {
        private fun isNotGif(path: String): Boolean {
            // Empty paths count as rejected here too; the suffix check ignores case, so photo.GIF
            // returns false.
            return path.length > 0 && !path.lowercase(Locale.CHINESE).endsWith(".gif", ignoreCase = true)
        }
    }
}
