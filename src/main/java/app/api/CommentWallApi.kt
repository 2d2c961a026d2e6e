/*
 * Builds the paged comment-wall request, a form POST to a fixed relative path that carries only
 * the page number. CommentWallCallback turns the awaited result into a HomeCommentWallEntity.
 */
package app.api

import androidx.annotation.IntRange
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.market.data.entity.HomeCommentWallEntity
import http.EncryptRequests
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 评论墙相关 API 接口
 * 包括评论墙列表获取等功能
 */
object CommentWallApi {

    /**
     * 评论墙回调解析器
     */
    class CommentWallCallback : BaseCodeParser<HomeCommentWallEntity>()

    /**
     * 获取评论墙列表
     * 分页获取评论墙的用户评论信息
     * @param pageIndex 页码（最小值为1）
     * @return 评论墙实体数据
     */
    fun getCommentWall(@IntRange(from = 1, to = Int.MAX_VALUE.toLong()) pageIndex: Int): Await<HomeCommentWallEntity> {
        val request = EncryptRequests
            .postEncryptForm("gameHomeUrlInfo/CommentWall.aspx")
            .noEncrypt()
            .add("Page", pageIndex)
        return request.toParser(CommentWallCallback())
    }
}
