/*
 * Uploads a local file to Baidu Object Storage (BOS) using temporary session credentials from a
 * BCETokenEntity, and keeps two small key-value caches, tokens and paths, keyed by file MD5.
 * uploadFile and uploadFileFromSharing both go through uploadFileInternal, which builds a
 * BosClient, picks a content type, wraps the caller's progress lambda and hands an
 * ObjectMetadataPutRequest to putSuperObjectFromFile. That method does either one putObject or a
 * parallel multipart upload, and success is signalled only by a non-null eTag on the returned
 * PutSuperObjectResponse. The request being uploaded is kept in shared state so cancelUpload can
 * reach it, and the cancel flag is read both during a single put and after the multipart tasks
 * finish.
 */
package com.norvinor.market.util.bce

import app.log.logError
import app.log.logInfo
import app.log.logWarning
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.data.entity.BCETokenEntity
import com.baidubce.BceClientConfiguration
import com.baidubce.BceClientException
import com.baidubce.BceServiceException
import com.baidubce.Protocol
import com.baidubce.auth.DefaultBceSessionCredentials
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.model.AbortMultipartUploadRequest
import com.baidubce.services.bos.model.BosProgressCallback
import com.baidubce.services.bos.model.CompleteMultipartUploadRequest
import com.baidubce.services.bos.model.InitiateMultipartUploadRequest
import com.baidubce.services.bos.model.ObjectMetadata
import com.baidubce.services.bos.model.PartETag
import com.baidubce.services.bos.model.PutObjectRequest
import com.baidubce.services.bos.model.PutSuperObjectRequest
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException

object BCEUtils {

    /**
     * Turns byte progress into a whole percent for the caller's lambda: 2,621,440 of 10,485,760
     * bytes gives 25. toInt truncates, so 99.9 reports 99, and a totalSize of 0 gives NaN
     * (reported as 0) or Infinity (reported as Int.MAX_VALUE).
     */
    class UploadProgressCallback(private val listener: (Int) -> Unit) :
        BosProgressCallback<PutSuperObjectRequest>() {

        override fun onProgress(
            currentSize: Long,
            totalSize: Long,
            request: PutSuperObjectRequest?
        ) {
            super.onProgress(currentSize, totalSize, request)
            val percent = currentSize * 100f / totalSize
            listener(percent.toInt())
        }
    }

    /**
     * 1. 实现BosProgressCallback。
     * 2. 若上传过程中，上传状态置为cancel，则延续调用取消上传任务。
     */
    class CancelAwareProgressCallback(private val uploadRequest: ObjectMetadataPutRequest) :
        BosProgressCallback<PutObjectRequest>() {
        override fun onProgress(currentSize: Long, totalSize: Long, r: PutObjectRequest?) {
            // The cancel flag is checked on every progress tick of the single-request upload.
            // After a cancel the callback reports 0 and the transfer is stopped by throwing out
            // of the request body's read (the SDK's PutObjectRequest has no cancel).
            if (uploadRequest.isSuperObjectUploadCanced.get()) {
                // Reporting 0 first lets the caller's progress drop back to 0% before the thrown
                // exception ends the put.
                uploadRequest.progressCallback.onProgress(0, totalSize, uploadRequest)
                throw BceClientException("upload cancelled")
            }
            // Forwarding through the request's own callback means the single-put path reaches the
            // same UploadProgressCallback, and so the same caller lambda, as the multipart path.
            uploadRequest.progressCallback.onProgress(currentSize, totalSize, uploadRequest)
        }
    }

    /**
     * Maps the exact, case-sensitive BOS error code to a readable description; an unlisted or null
     * code falls back to the exception message, then to a fixed unknown-error text.
     */
    private fun describeError(e: BceServiceException): String {
        return when (e.errorCode) {
            "AccountOverdue" -> "用户欠费"
            "AccessDenied" -> "拒绝访问"
            "BadDigest" -> "错误的Content-MD5字段，与实际上传的数据MD5不符"
            "BucketAlreadyExists" -> "Bucket已经存在"
            "BucketNotEmpty" -> "试图删除一个不为空的bucket"
            "EntityTooLarge" -> "上传的数据大于限制"
            "EntityTooSmall" -> "上传的数据小于限制"
            "ServiceUnavailable" -> "服务不可用"
            "InternalError" -> "所有未定义的其他错误。在有明确对应的其他类型的错误时（包括通用的和服务自定义的）不应该使用。"
            "InvalidArgument" -> "无效参数"
            "InvalidBucketName" -> "BucketName不合法"
            "InvalidObjectName" -> "Object Key过长"
            "InvalidPart" -> "无效的Part，在三步上传的第三步，发现有一些part不存在，或者part eTag不匹配"
            "InvalidPartOrder" -> "上传的Part必须按照PartNumber升序排列进行上传的第三步"
            "InvalidPolicyDocument" -> "Policy格式错误"
            "InvalidURI" -> "URI形式不正确"
            "InvalidHTTPRequest" -> "HTTP body格式错误。例如不符合指定的Encoding等"
            "InvalidHTTPAuthHeader" -> "Authorization头域格式错误"
            "MalformedJSON" -> "JSON格式不合法"
            "InappropriateJSON" -> "请求中的JSON格式正确，但语义上不符合要求。如缺少某个必需项，或者值类型不匹配等。出于兼容性考虑，对于所有无法识别的项应直接忽略，不应该返回这个错误。"
            "MalformedXML" -> "XML格式不合法"
            "InappropriateXML" -> "适用场景同InappropriateJSON"
            "MethodNotAllowed" -> "请求的方法不允许"
            "MissingContentLength" -> "缺少Content-Length字段"
            "NoSuchBucket" -> "不存在该Bucket"
            "NoSuchBucketStaticWebSiteConfig" -> "Bucket 没有开启静态托管。"
            "NoSuchKey" -> "不存在该Object"
            "NoSuchUpload" -> "该uploadId所对应的三步上传不存在"
            "MetadataTooLarge" -> "Meta数据超过限制"
            "NotImplemented" -> "系统未实现"
            "PreconditionFailed" -> "预处理错误"
            "RequestTimeout" -> "请求超时。\t"
            "TooManyBuckets" -> "创建的Bucket数目超过了限制"
            "RequestExpired" -> "请求的时间戳过期。请求超时，XXX要改成x-bce-date的值。如果请求中只有Date，则需要将Date转换为本规范指定的格式。"
            "ObjectUnappendable" -> "对非Appendable的Object做AppendObject操作"
            "MaxMessageLengthExceeded" -> "超出消息长度的限制"
            "InvalidObjectState" -> "归档类型文件状态不合法，归档文件冰冻中或取回中。"
            "InvalidEncryptionAlgorithm" -> "指定的加密算法无效。"
            "NoSuchBucketEncryption" -> "该Bucket未加密"
            "InvalidStaticWebSiteFormat" -> "不允许的index或者404文件名或格式。 比如：文件格式不允许，或者index与404文件同名。"
            "SignatureDoesNotMatch" -> "Authorization头域中附带的签名和服务端验证不一致"
            "InvalidRange" -> "请求的Range不合法"
            "RestoreAlreadyInProgress" -> "您已经成功调用过RestoreObject接口，BOS服务端正在执行解冻操作。请不要重复执行RestoreObject。"
            "RestoreAlready" -> "处于解冻状态，无需重重复调用。"
            "NotArchiveObject" -> "当前object不是归档类型文件。"
            "StaticWebSiteIsDisable" -> "静态网站托管功能被禁止。 如：即BOS不允许此region的bucket 开启静态网站托管功能，或者静态网站托管功能未上线。"
            "OffsetIncorrect" -> "追加Appendable Object时，<OffsetSize>值不等于已上传的Object的大小或者<OffsetSize>值不为0但Object不存在"
            "ReplicationNotEnabled" -> "跨区域同步未开启错误"
            "ReplicationStatusNotEmpty" -> "待删除的Bucket开启了跨区域复制功能。"
            "ReplicationStatusError" -> "跨区域复制源Bucket或目标Bucket已经在另一条跨区域复制规则中被指定。"
            "NoReplicationConfiguration" -> "未配置跨区域复制"
            "SlowDown" -> "请求过于频繁"
            "MissingDateHeader" -> "请求中找不到date和x-bce-date两者之一；如果同时添加了date和x-bce-date，则x-bce-date的优先级高于date，二者的格式请参考：date: Wed, 06 Apr 2016 06:34:40 GMT x-bce-date: 2016-04-06T08:23:49Z"
            else -> e.message ?: "未知错误"
        }
    }

    /**
     * Same as uploadFile except that fromSharing is true, which forces the Android package content
     * type whatever the file extension is.
     */
    suspend fun uploadFileFromSharing(
        file: File,
        fileMD5: String,
        token: BCETokenEntity,
        onProgress: (Int) -> Unit,
        onSuccess: (fileMd5: String, url: String) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        uploadFileInternal(
            file = file,
            fileMD5 = fileMD5,
            token = token,
            fromSharing = true,
            onProgress = onProgress,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Suspends until the transfer ends; the outcome arrives only through onSuccess or onError,
     * both invoked on a Dispatchers.IO thread, because every exception inside the upload is caught
     * and turned into an onError call.
     */
    suspend fun uploadFile(
        file: File,
        fileMD5: String,
        token: BCETokenEntity,
        onProgress: (Int) -> Unit,
        onSuccess: (fileMd5: String, url: String) -> Unit,
        onError: (error: Throwable) -> Unit
    ) = uploadFileInternal(
        file = file,
        fileMD5 = fileMD5,
        token = token,
        fromSharing = false,
        onProgress = onProgress,
        onSuccess = onSuccess,
        onError = onError
    )

    /**
     * Acts on the most recently started request only; before any upload currentRequest is null and
     * nothing happens, and any exception from cancel is printed instead of propagated.
     */
    fun cancelUpload() {
        try {
            currentRequest?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Set by uploadFileInternal before the transfer starts and never cleared, so after an upload
     * ends it still points to that finished request until the next upload replaces it.
     */
    private var currentRequest: PutSuperObjectRequest? = null

    private suspend fun uploadFileInternal(
        file: File,
        fileMD5: String,
        token: BCETokenEntity,
        fromSharing: Boolean,
        onProgress: (Int) -> Unit,
        onSuccess: (fileMd5: String, url: String) -> Unit,
        onError: (error: Throwable) -> Unit
    ) = withContext(Dispatchers.IO) {
        try {
            logWarning("uploadFile->bucket=${token.bucketName}, objectKey=${token.objectKey}")
            // 1. 创建bosClient
            val config = BosClientConfiguration()
            // The token's key pair and session token form temporary credentials; the endpoint also
            // comes from the token, while the protocol is fixed to HTTPS.
            val credentials = DefaultBceSessionCredentials(
                token.accessKeyId,
                token.secretAccessKey,
                token.sessionToken
            )
            config.credentials = credentials
            config.endpoint = token.endPoint
            config.protocol = Protocol.HTTPS
            val bosClient = BosClient(config)
            // 2. 创建putSuperObjectRequest
            val partSize: Long = 5L * (1 shl 20)
            // At most four parts are uploaded at the same time.
            val nThreads = 4
            val putSuperObjectRequest =
                ObjectMetadataPutRequest(token.bucketName, token.objectKey, file, partSize, nThreads)
            val meta = ObjectMetadata()
            // Checks are made in order: "apk" anywhere in the extension or a sharing upload wins,
            // so "app.apk" gets the package type, "bundle.zip" the zip type, "lib.jar" the Java
            // archive type, and anything else generic binary.
            meta.contentType = if (fromSharing || file.extension.contains("apk", true)) {
                "application/vnd.android.package-archive"
            } else if (file.extension.endsWith("zip", true)) {
                "application/x-zip-compressed"
            } else if (file.extension.endsWith("jar", true)) {
                "application/java-archive"
            } else {
                "application/octet-stream"
            }
            putSuperObjectRequest.withObjectMetadata(meta)
            // 3. 上传
            // 3.1 保存当前请求，用于取消上传
            currentRequest = putSuperObjectRequest
            // 3.2 获取上传进度
            putSuperObjectRequest.progressCallback = UploadProgressCallback {
                onProgress(it)
            }
            // 3.3 开始上传
            val putSuperObjectResponse = try {
                // Runs on the IO thread and may block for the whole transfer, including waiting
                // for all part tasks.
                putSuperObjectFromFile(bosClient, config, putSuperObjectRequest)
            } finally {
                // Runs whether the upload returns or throws, so the client is shut down before
                // either callback fires.
                bosClient.shutdown()
            }
            // 上传成功时才有eTag；BOS返回错误时SDK抛出BceServiceException，由下面处理。
            // 如果上传被取消或中止，则eTag为null，无法进入此流程
            if (putSuperObjectResponse.eTag != null) {
                // The returned path always starts with a slash: "a/b.apk" becomes "/a/b.apk",
                // while "/a/b.apk" is left unchanged.
                val objectKey = if (!token.objectKey.startsWith("/")) {
                    "/${token.objectKey}"
                } else {
                    token.objectKey
                }
                onSuccess(fileMD5, objectKey)
            } else {
                // Reached whenever putSuperObjectFromFile returns without an eTag, such as after a
                // multipart abort or a completion step that raised JSONException.
                onError(Throwable("未获取到上传响应结果"))
            }
        } catch (bce: BceServiceException) {
            // 服务端错误，错误码说明见describeError
            val errorCode: String = describeError(bce)
            onError(Throwable("服务器错误：${errorCode}"))
        } catch (bce: BceClientException) {
            // 客户端错误
            onError(Throwable("客户端错误：${bce.message}"))
        } catch (e: IOException) {
            // 网络连接异常、文件读写异常等
            onError(Throwable("上传时文件读写失败"))
        } catch (e: JSONException) {
            onError(Throwable("上传时json解析错误"))
        } catch (e: Exception) {
            onError(Throwable("上传时发生其他错误：${e.message ?: "未知"}"))
        }
    }


    /**
     * 从文件上传流式二进制对象，如果文件大小大于multipartBlockSize, 则执行大文件的分块上传。
     *
     * @param putSuperObjectRequest - The PutSuperObjectRequest object to use for upload a file.
     * @return A [PutSuperObjectResponse] object from BOS save the object file successful.
     * @throws BceClientException      If the BOS upload occurs any client errors.
     * @throws BceServiceException     If the BOS upload occurs any server errors.
     */
    private fun putSuperObjectFromFile(
        client: BosClient,
        config: BceClientConfiguration,
        putSuperObjectRequest: ObjectMetadataPutRequest
    ): PutSuperObjectResponse {
        val putSuperObjectResponse = PutSuperObjectResponse()
        val file = putSuperObjectRequest.file
        val partSize = putSuperObjectRequest.chunkSize
        // Guards the division below; uploadFileInternal always passes 5 MiB.
        if (partSize <= 0) {
            throw BceClientException("the partSize must be greater than 0")
        }
        val bucketName = putSuperObjectRequest.bucketName
        val key = putSuperObjectRequest.key

        // 初始化PutSuperObjectResponse相关数据
        putSuperObjectResponse.bucketName = bucketName
        putSuperObjectResponse.key = key
        val nThreads = putSuperObjectRequest.getnThreads()
        // 获取取消上传的信号参数
        val cancelled = putSuperObjectRequest.isSuperObjectUploadCanced
        // 获取文件信息，判断是否不大于multipartBlockSize
        val fileSize = file.length()
        // Ceiling division: 12 MiB / 5 MiB gives 2 with a 2 MiB remainder, so 3 parts; an empty
        // file gives 0 parts.
        var partNumber = (fileSize / partSize).toInt()
        if ((fileSize % partSize) > 0) {
            partNumber++
        }
        // With 5 MiB parts this rejects files above 10,000 * 5,242,880 = 52,428,800,000 bytes
        // before any request is sent.
        if (partNumber > MAX_PARTS) {
            throw BceClientException("Total parts count should not exceed 10000")
        }
        // 如果不大于一个分片，则直接上传该文件
        if (fileSize <= partSize) {
            // Also taken for an empty file, since 0 <= partSize.
            val putObjectRequest = PutObjectRequest(
                bucketName, key, file, putSuperObjectRequest.objectMetadata
            )
            // 上传中途取消逻辑
            val progressCallback = putSuperObjectRequest.progressCallback
            if (progressCallback != null) {
                // The cancel-aware wrapper is installed only when a callback exists;
                // uploadFileInternal always sets one, so cancellation is honoured on this path.
                putObjectRequest.progressCallback = CancelAwareProgressCallback(putSuperObjectRequest)
            }
            val putObjectResponse = client.putObject(putObjectRequest)
            // Marks the single-put result so it can be told apart from the default multipart
            // value.
            putSuperObjectResponse.isUploadPart = false
            putSuperObjectResponse.eTag = putObjectResponse.eTag
        } else {
            // 1. 初始化上传对象，获取uploadId
            putSuperObjectRequest.progressCallback?.apply {
                // Resets the callback's counters so that per-part progress accumulates from zero
                // against the whole file size.
                currentSize = 0
                totalSize = fileSize
            }
            val response = client.initiateMultipartUpload(
                InitiateMultipartUploadRequest(
                    bucketName,
                    key
                ).withMetadata(putSuperObjectRequest.objectMetadata)
            )
            val uploadId = response.uploadId
            // Stored on the request, which is the same object handed to every PartUploadTask
            // below.
            putSuperObjectRequest.uploadId = uploadId
            // 2. 请求线程池，并行上传每个part块
            val service = Executors.newFixedThreadPool(nThreads)
            val futures = ArrayList<Future<Boolean>>()
            // Synchronized because the tasks share this list while running on up to nThreads pool
            // threads.
            val partETags: MutableList<PartETag> = Collections.synchronizedList(ArrayList())
            for (i in 0 until partNumber) {
                // Part indices are 0-based here, from 0 to partNumber - 1.
                futures.add(service.submit(PartUploadTask(client, putSuperObjectRequest, i, partETags)))
            }
            // 阻塞轮询等待各上传任务完成
            var success = true
            for (i in futures.indices) {
                try {
                    // get blocks in submission order; the first false result or thrown exception
                    // stops the loop, and later futures are not checked.
                    if (futures[i].get() == true) {
                        // 上传成功，继续轮询下一个
                        logInfo("The upload task [ $i] completed.")
                    } else {
                        // 上传任务失败，退出此次上传流程
                        logError("The upload task [ $i] failed.")
                        success = false
                        break
                    }
                } catch (e: InterruptedException) {
                    success = false
                    break
                } catch (e: ExecutionException) {
                    success = false
                    break
                }
            }
            // 关闭线程池
            service.shutdown()
            try {
                // Gives running tasks 500 ms to finish after shutdown; any still running are then
                // interrupted through shutdownNow.
                if (!service.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                    service.shutdownNow()
                }
            } catch (e: InterruptedException) {
                // An interrupt while waiting ends the upload with a client exception and skips the
                // abort below.
                throw BceClientException("close thread pool fail exception", e)
            }
            // 用户取消上传、分片数量不符或上传失败时，终止分片上传
            if (cancelled.get() || partETags.size != partNumber || !success) {
                // Also runs when every future returned true but fewer tags than parts were
                // collected, for example 3 parts with only 2 tags, and whenever the cancel flag is
                // set, even if all parts succeeded.
                client.abortMultipartUpload(
                    AbortMultipartUploadRequest(
                        bucketName, key, uploadId
                    )
                )
                if (putSuperObjectRequest.progressCallback != null) {
                    putSuperObjectRequest.progressCallback.currentSize = 0
                    // Reports 0, which UploadProgressCallback passes to the caller as 0%.
                    putSuperObjectRequest.progressCallback.onProgress(
                        0, fileSize, putSuperObjectRequest
                    )
                }
                logInfo("Failed to upload file: " + file.absolutePath)
                // Returns with eTag still null, which uploadFileInternal reports through onError.
                return putSuperObjectResponse
            }
            // 3. 完成上传
            partETags.sortWith { tag, tag1 -> tag.partNumber - tag1.partNumber }
            // The tags arrive in whatever order the tasks finish and were just sorted into
            // ascending partNumber for the completion request; the subtraction comparator cannot
            // overflow with at most 10000 parts.
            try {
                val completeMultipartUploadResponse = client.completeMultipartUpload(
                    CompleteMultipartUploadRequest(
                        bucketName, key, uploadId, partETags, putSuperObjectRequest.objectMetadata
                    )
                )
                putSuperObjectResponse.eTag = completeMultipartUploadResponse.eTag
                putSuperObjectResponse.location = completeMultipartUploadResponse.location

                // 进度未到文件大小时，手动补发一次完成进度
                if (putSuperObjectRequest.progressCallback != null && putSuperObjectRequest.progressCallback.currentSize != fileSize
                ) {
                    // Tops up progress when the per-part reports did not reach fileSize, so the
                    // caller always sees 100 on success.
                    putSuperObjectRequest.progressCallback.onProgress(
                        fileSize, fileSize, putSuperObjectRequest
                    )
                }
                logInfo(
                    "Success to upload file: " + file.absolutePath + " to BOS with ETag: " + completeMultipartUploadResponse.eTag
                )
            } catch (e: JSONException) {
                // The error is only logged here; eTag stays null, so the caller's onError fires.
                logError("Failed to completeMultipartUpload: [upload] = $uploadId")
            }
        }
        return putSuperObjectResponse
    }

    /** Most parts one multipart upload may have. */
    private const val MAX_PARTS = 10000

    /** What putSuperObjectFromFile reports; [eTag] is set only when the object was stored. */
    private class PutSuperObjectResponse {
        /**
         * Copied from the request and not read by uploadFileInternal.
         */
        var bucketName: String? = null
        var key: String? = null
        /**
         * Stays true unless the single-put branch ran.
         */
        var isUploadPart = true
        /**
         * The only field uploadFileInternal inspects to decide between success and failure.
         */
        var eTag: String? = null
        /**
         * Only the multipart branch sets this.
         */
        var location: String? = null
    }

    /**
     * Returns null for a null MD5, for a missing entry, or when parsing throws, in which case the
     * stack trace is printed.
     */
    fun getCachedToken(fileMd5: String?): BCETokenEntity? {
        if (fileMd5 == null) {
            return null
        }
        val json = KeyValueManagers
            .openManager("sp_bce_token")
            .getString(fileMd5)
        logWarning("getTokenByFileMD5->hasJson=${json != null}")
        try {
            // Parses the JSON stored under this MD5 in the "sp_bce_token" store.
            val entity = JsonUtils.fromJson(json, BCETokenEntity::class.java)
            if (entity != null) {
                return entity
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Silently does nothing when the MD5 or the entity is null, or when serialization yields null;
     * otherwise any earlier token for the same MD5 is overwritten.
     */
    fun cacheToken(fileMd5: String?, bceTokenEntity: BCETokenEntity?) {
        if (fileMd5 == null) {
            return
        }
        if (bceTokenEntity == null) {
            return
        }
        val json = JsonUtils.toJson(bceTokenEntity)
        if (json != null) {
            KeyValueManagers
                .openManager("sp_bce_token")
                .putString(fileMd5, json)
        }
    }

    /**
     * Reads from the separate "sp_bce_path" store with an empty default; it returns null directly
     * only when fileMd5 is null.
     */
    fun getCachedPath(fileMd5: String?): String? {
        if (fileMd5 == null) {
            return null
        }
        return KeyValueManagers
            .openManager("sp_bce_path")
            .getString(fileMd5, "")
    }

    /**
     * Overwrites any path already stored for this MD5; a null MD5 stores nothing.
     */
    fun cachePath(fileMd5: String?, path: String) {
        fileMd5?.let {
            KeyValueManagers
                .openManager("sp_bce_path")
                .putString(fileMd5, path)
        }
    }

    /**
     * Removes only the token entry; the cached path for the same MD5 stays until removeCachedPath
     * is called.
     */
    fun removeCachedToken(fileMd5: String?) {
        fileMd5?.let {
            KeyValueManagers.openManager("sp_bce_token")
                .remove(fileMd5)
        }
    }

    /**
     * A null MD5 leaves the store untouched.
     */
    fun removeCachedPath(fileMd5: String?) {
        fileMd5?.let {
            KeyValueManagers.openManager("sp_bce_path")
                .remove(fileMd5)
        }
    }
}
