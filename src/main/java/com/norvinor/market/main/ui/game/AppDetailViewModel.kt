/*
 * Holds the state of an app detail screen: a comment list and display text as LiveData, plus the
 * star number and count as plain fields. loadComments sends one request for the first page of
 * comments sorted by "Good", and CommentListCallback then publishes either the list or null into
 * commentList. setStarInfo and updateDisplay are called from outside, and any observer must read
 * their results from this instance.
 */
package com.norvinor.market.main.ui.game

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvinor.market.data.entity.CommentEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.StringUtil
import net2.HttpRequestFactory
import app.activities.AppSettings

class AppDetailViewModel : ViewModel() {

    /**
     * Written only by setStarInfo, together with count.
     */
    private var starNumber: String? = null
    private var count: Long = 0
    private val commentList = MutableLiveData<List<CommentEntity>>()
    private val displayText = MutableLiveData<String>()

    val starCount: Long
        get() = count

    fun getStarNumber(): String? {
        return starNumber
    }

    fun getCommentList2(): MutableLiveData<List<CommentEntity>> {
        return commentList
    }

    fun getDisplayText(): MutableLiveData<String> {
        return displayText
    }

    /**
     * TypeId is 3 for platform 2 and 0 otherwise. Login is 1 only when AppSettings holds a
     * non-empty user key. Only page 1 is ever requested.
     */
    fun loadComments(context: Context, appModel: AppModel) {

        HttpRequestFactory.createPostRequest(
                "gameHomeUrlInfo/Comment.aspx", context
        )
                .D("AppId", appModel.appId)
                .C("TypeId", if (appModel.platform == 2) 3 else 0)
                .C("ClassId", appModel.classType)
                .C("ClassType", appModel.classType)
                .C("Login", if (StringUtil.isNullOrEmpty(AppSettings.getUserKey())) 0 else 1)
                .E("Sort", "Good")
                .C("Page", 1)
                .d(
                        CommentListCallback(
                                context, this
                        )
                )
    }

    fun setStarInfo(starNumber: String?, count: Long) {
        this.starNumber = starNumber
        this.count = count
    }

    /**
     * Only platform 1 passes json through, which can be null; every other platform publishes
     * "NoDisplay". setValue means this must be called on the main thread.
     */
    fun updateDisplay(platform: Int, json: String?) {
        if (platform == 1) {
            this.displayText.setValue(json)
        } else {
            this.displayText.setValue("NoDisplay")
        }
    }

    companion object
}
