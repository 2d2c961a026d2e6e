/*
 * Turns comment-list responses into data for AppDetailViewModel. convertResponse parses the body
 * with JsonUtils and runs parseSuggestionStatus using the context given at construction. onSuccess
 * then publishes the list, or null, to the view model's commentList.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import app.callback2.ErrorToastCallback
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.data.entity.CommentListEntity
import model.HttpResponse
import java.io.IOException
import okhttp3.Response

class CommentListCallback(context: Context, private val viewModel: AppDetailViewModel) : ErrorToastCallback<CommentListEntity>(context) {
    private val appContext: Context

    init {
        appContext = context

    }

    /**
     * Publishes null, so observers get one signal for a failure, a non-zero code or an empty list.
     */
    override fun onError(response: HttpResponse<CommentListEntity>?) {

        viewModel.getCommentList2().setValue(null)
    }

    override fun onSuccess(response: HttpResponse<CommentListEntity>) {
        val entity = response.body()
        if (entity != null && entity.code == 0) {
            val commentList = entity.commentEntityList
            // An empty or missing list goes through onError, so observers never receive an empty
            // list.
            if (commentList == null || commentList.size == 0) {
                onError(response)
            } else {
                viewModel.getCommentList2().setValue(commentList)
            }
        } else {
            onError(response)
        }
    }

    override fun convertResponse(response: Response): CommentListEntity? {
        if (response.body() != null) {
            try {
                val dataList = JsonUtils.fromJson(response.body()!!.string(), CommentListEntity::class.java)
                dataList?.parseSuggestionStatus(appContext)
                return dataList
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return null
    }
}
