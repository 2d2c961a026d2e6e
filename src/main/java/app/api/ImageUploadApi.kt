/*
 * Uploads one local image as a file part named img, posting the UploadImage action and the
 * caller's comment type to the upload endpoint. The reply is read as an UploadImageEntity.
 */
package app.api

import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.UploadImageEntity
import config.UploadConfig
import http.EncryptRequests
import java.io.File
import rxhttp.toParser

object ImageUploadApi {

    fun uploadImage(localFile: File, commentType: String) =
        EncryptRequests.postEncryptForm(UploadConfig.getUrl())
            .add("Act", "UploadImage")
            .add("CommentType", commentType)
            .addFile("img", localFile)
            .toParser(ImageUploadType())

    class ImageUploadType : BaseCodeParser<UploadImageEntity>()
}
