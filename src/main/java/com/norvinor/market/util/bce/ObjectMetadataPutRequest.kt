/*
 * Subclass of the BOS PutSuperObjectRequest that keeps its own metadata field. The getter returns
 * the stored metadata, or a fresh empty ObjectMetadata when none is set, so callers never get
 * null. Every set logs a warning first.
 */
package com.norvinor.market.util.bce

import app.log.logWarning
import com.baidubce.services.bos.model.ObjectMetadata
import com.baidubce.services.bos.model.PutSuperObjectRequest
import java.io.File

class ObjectMetadataPutRequest(
    bucketName: String?,
    key: String?,
    file: File?,
    partSize: Long,
    nThreads: Int
) :
    PutSuperObjectRequest(bucketName, key, file, partSize, nThreads) {

    private var objectMetadata: ObjectMetadata? = null

    // ✅ getter：未设置时返回一个新的空 ObjectMetadata
    override fun getObjectMetadata(): ObjectMetadata {
        return objectMetadata ?: ObjectMetadata()
    }

    // ✅ setter：设置时输出日志
    override fun setObjectMetadata(value: ObjectMetadata?) {
        "设置了传入的Meta->setObjectMetadata=$value".logWarning()
        objectMetadata = value
    }

    /**
     * Fluent form that goes through the logging setter and returns this same request for chaining.
     */
    fun withObjectMetadata(objectMetadata: ObjectMetadata?): ObjectMetadataPutRequest {
        setObjectMetadata(objectMetadata)
        return this
    }
}
