/*
 * Handles the reply to one page request from the fragment: it parses the body with fastjson into
 * CloudArchiveListEntity, then updates the fragment's adapter, page counter and pager layout. It
 * keeps the page it was made for, so onError can tell a first-page failure from a load-more
 * failure.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import app.callback2.ErrorToastCallback
import com.norvinor.market.data.entity.CloudArchiveListEntity
import com.alibaba.fastjson.JSON
import model.HttpResponse
import okhttp3.Response

class ArchiveListCallback(
    context: Context,
    private val fragment: AppDetailTabCloudArchiveFragment,
    private val page: Int
) :
    ErrorToastCallback<CloudArchiveListEntity>(context) {

    override fun onSuccess(response: HttpResponse<CloudArchiveListEntity>) {
        fragment.listBinding?.swipeRefreshPagerLayout?.showSuccess()
        val entity = response.body()
        entity?.let { data ->
            if (data.code == 0) {
                // The page counter follows the server's pageIndex, not the page that was asked
                // for.
                fragment.currentPage = data.pageIndex
                // A first page replaces the list, so an empty result clears old items and shows
                // the empty tip.
                if (data.pageIndex <= 1) {
                    if (data.data.isEmpty()) {
                        fragment.listBinding?.swipeRefreshPagerLayout?.showEmptyTip("暂无云存档")
                    }
                    fragment.archiveAdapter.setNewData(data.data)
                } else {
                    fragment.archiveAdapter.addData(data.data)
                }

                // A short page ends paging: with pageSize 10, 7 items call loadMoreEnd, while 10
                // items call loadMoreComplete so one more page may be requested.
                if (data.data.size < data.pageSize) {
                    fragment.archiveAdapter.loadMoreEnd()
                } else {
                    fragment.archiveAdapter.loadMoreComplete()
                }
            } else {
                // A nonzero code fails the load-more, and the layout stays on success; a null body
                // changes nothing after that.
                fragment.archiveAdapter.loadMoreFail()
            }
        }
    }

    override fun onError(response: HttpResponse<CloudArchiveListEntity>?) {
        super.onError(response)
        fragment.archiveAdapter.loadMoreFail()
        // A failed first page shows the empty tip, while a failed later page keeps the loaded list
        // shown.
        if (page == 1) {
            fragment.listBinding?.swipeRefreshPagerLayout?.showEmptyTip("暂无云存档")
        } else {
            fragment.listBinding?.swipeRefreshPagerLayout?.showSuccess()
        }
    }

    override fun convertResponse(response: Response): CloudArchiveListEntity? {
        // An empty response body yields null instead of an entity.
        return response.body()?.let {
            val data = it.string()
            val array = JSON.parseObject(data, CloudArchiveListEntity::class.java)
            return@let array
        }
    }
}
