/*
 * Wraps the upload of one part of a PutSuperObjectRequest as a Callable so it can run on an
 * executor; call returns the client's Boolean result for that part.
 */
package com.norvinor.market.util.bce

import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.model.PartETag
import com.baidubce.services.bos.model.PutSuperObjectRequest
import java.util.concurrent.Callable

class PartUploadTask(
    private var client: BosClient,
    private var putSuperObjectRequest: PutSuperObjectRequest,
    private var partNum: Int,
    private var partETags: List<PartETag>
) : Callable<Boolean> {
    override fun call(): Boolean {
        return client.uploadFilePart(putSuperObjectRequest, partNum, partETags)
    }
}
