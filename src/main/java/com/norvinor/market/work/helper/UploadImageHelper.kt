/*
 * Uploads a list of image paths one at a time. Remote "http" paths and missing files pass through
 * unchanged. Images ending in ".gif" are uploaded as they are, and all others are compressed with
 * Luban first. Each path yields one UploadImageResult, kept in input order, and the whole list
 * goes to a completion callback on the main dispatcher. Progress text is posted on the main
 * dispatcher before each local path is handled, while compression and the network request run on
 * the IO dispatcher.
 */
package com.norvinor.market.work.helper

import api.ApiUrls
import com.norvinor.core.http.RequestParamsUtils
import com.norvinor.market.AppApplication
import com.norvinor.market.data.entity.UploadEntity
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class UploadImageHelper {
    /**
     * On failure, uploadedPath is empty and errorMessage holds readable text. On success or
     * pass-through, errorMessage is null.
     */
    data class UploadImageResult(
        val sourcePath: String,
        val uploadedPath: String,
        val errorMessage: String?
    )

    companion object {

        /**
         * 压缩图片
         *
         * @param file 图片
         * @return 返回压缩后的图片，Nullable
         */
        private suspend fun compressImage(file: File?): File? = withContext(Dispatchers.IO) {
            // Only the first file Luban returns is kept. A null result from get() or an
            // IOException leaves this null, which the caller reports as a compression failure.
            var compressFile: File? = null
            file?.let {
                try {
                    Luban.with(AppApplication.getInstance())
                        .load(it)
                        .get()?.let { files ->
                            compressFile = files[0]
                        }
                } catch (e: IOException) {
                    compressFile = null
                }
            }
            return@withContext compressFile
        }

        /**
         * 上传图片文件道服务器
         *
         * @param uploadType 上传类型
         * @param index 图片序号
         * @param path 图片原路径
         * @param file 上传文件
         * @return 上传结果，成功时包含上传后的路径，失败时包含错误信息
         */
        private suspend fun uploadImage(
            uploadType: Int,
            index: Int,
            path: String,
            file: File
        ): UploadImageResult = withContext(Dispatchers.IO) {
            // The file is sent under a field name built from the zero-based index, so index 2
            // becomes "pic2". The upload type goes with it as CommentType.
            val request = RequestParamsUtils.requestPost(ApiUrls.UPLOAD_URL, "UploadImage")
                .params("CommentType", uploadType)
                .params("pic$index", file)
            val uploadEntity = RequestParamsUtils.requestEntity(request, UploadEntity::class.java)
            return@withContext if (uploadEntity == null) {
                UploadImageResult(
                    path,
                    "",
                    "第${index + 1}张图片“${file.name}”上传失败"
                )
            } else {
                // A code of 0 counts as success, but a missing or empty fileLink still turns it
                // into a failure. Messages use index + 1, so index 0 reads as image 1.
                if (0 == uploadEntity.code) {
                    val fileLink = uploadEntity.body?.fileLink
                    if (fileLink.isNullOrEmpty()) {
                        UploadImageResult(
                            path,
                            "",
                            "第${index + 1}张图片“${file.name}”上传失败"
                        )
                    } else {
                        UploadImageResult(
                            path,
                            fileLink,
                            null
                        )
                    }
                } else {
                    // The server message is appended after a full-width comma only when it is
                    // non-empty.
                    UploadImageResult(
                        path,
                        "",
                        "第${index + 1}张图片“${file.name}”上传失败${if (uploadEntity.message.isNullOrEmpty()) "" else "，${uploadEntity.message}"}"
                    )
                }
            }
        }

        /**
         * 上传图片
         *
         * @param uploadType 上传类型
         * @param imageList 要上传的图片列表
         * @param updateMessage 更新做什么操作回调函数
         * @param nextDoing 全部图片上传结束时接下来做什么，图片列表为空时传入null
         */
        suspend fun uploadImage(
            uploadType: Int,
            imageList: List<String>?,
            updateMessage: (message: String) -> Unit,
            nextDoing: (uploadFileNameList: List<UploadImageResult>?) -> Unit
        ) {
            // A null or empty list gives the callback null rather than an empty list, and no
            // progress message is posted.
            if (imageList.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    nextDoing(null)
                }
                return
            }

            //图片路径结果集合
            val uploadImageResultList: MutableList<UploadImageResult> = mutableListOf()
            val len: Int = imageList.size

            imageList.forEachIndexed { i: Int, uploadPicture: String ->
                var uploadImageResult: UploadImageResult? = null
                // The prefix check ignores case and also matches "https". Such paths are echoed
                // back as both source and uploaded path, with no progress message.
                if (uploadPicture.startsWith("http", true)) {
                    //网络图片，无需再上传
                    uploadImageResult =
                        UploadImageResult(
                            uploadPicture,
                            uploadPicture,
                            null
                        )
                } else {
                    withContext(Dispatchers.Main) {
                        updateMessage("正在处理第(${i + 1}/${len})张图片")
                    }

                    //需要执行图片上传操作
                    val pictureFile: File? = try {
                        File(uploadPicture)
                    } catch (e: Exception) {
                        null
                    }
                    // A File that cannot be built or does not exist is returned as if already
                    // uploaded, with no error. By errorMessage alone, callers cannot tell it apart
                    // from a remote URL.
                    if (pictureFile == null || !pictureFile.exists()) {
                        //图片文件不存在，直接返回图片路径，无需执行后续操作
                        uploadImageResult =
                            UploadImageResult(
                                uploadPicture,
                                uploadPicture,
                                null
                            )
                    } else {
                        // The upload message is posted before the extension test, so GIF and
                        // non-GIF images show the same text.
                        withContext(Dispatchers.Main) {
                            updateMessage("正在上传第(${i + 1}/${len})张图片")
                        }

                        //图片文件存在，先压缩图片，再上传
                        if (pictureFile.absolutePath.lowercase(Locale.getDefault()).endsWith(".gif")) {
                            //Gif图不压缩
                            uploadImageResult = uploadImage(
                                uploadType,
                                i,
                                uploadPicture,
                                pictureFile
                            )
                        } else {
                            // When compression yields null, the original file is not uploaded in
                            // its place; the entry records a compression failure instead.
                            val compressFile = compressImage(pictureFile)
                            uploadImageResult = if (compressFile == null) {
                                UploadImageResult(
                                    uploadPicture,
                                    "",
                                    "第${i + 1}张图片“${pictureFile.name}”压缩失败"
                                )
                            } else {
                                uploadImage(
                                    uploadType,
                                    i,
                                    uploadPicture,
                                    compressFile
                                )
                            }
                        }
                    }
                }
                // Every branch assigns a result, so the list holds exactly one entry per input.
                // Each upload is awaited before the next begins, which keeps input order.
                uploadImageResultList.add(uploadImageResult)
            }

            // Runs once, after all paths are handled, including those that failed.
            withContext(Dispatchers.Main) {
                nextDoing(uploadImageResultList)
            }
        }
    }
}
