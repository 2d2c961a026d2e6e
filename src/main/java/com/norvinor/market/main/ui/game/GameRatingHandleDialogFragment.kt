/*
 * Shows one game's icon, name and current rating in a centered dialog, and lets the user send a
 * good or bad verdict on that rating to the server. The AppModel comes from the arguments bundle
 * built by newInstance and is read in onCreate before initViews uses it. Both buttons go through
 * submitRating, which passes this fragment to RatingSubmitCallback so the callback can report the
 * outcome to resultListener and close the dialog.
 */
package com.norvinor.market.main.ui.game

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.store.ThrottleGate
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.gamebox.R
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.extension.loadAppIcon
import api.DeleteApi
import net2.HttpRequestFactory

open class GameRatingHandleDialogFragment : GravityCenterDialogFragment() {
    private var appModel: AppModel? = null
    /**
     * Internal rather than private because RatingSubmitCallback reads it after a successful
     * submit, passing which = 1 for good and 0 for bad.
     */
    internal var resultListener: DialogInterface.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appModel = arguments?.getSerializable("app") as AppModel?
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_rating_handle
    }

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun initViews(view: View) {
        // Without a model nothing is bound and the layout keeps its defaults.
        val appModel = this.appModel ?: return
        val iconView = view.findViewById<ImageView>(R.id.iconView) ?: return
        iconView.loadAppIcon(appModel.appIcon)
        view.findViewById<TextView>(R.id.nameView)?.text = appModel.appName
        // The rating arrays are read from rating 5 downward, so index = 5 - rating: rating 5 reads
        // entry 0 and rating 1 reads entry 4. An out-of-range rating such as 0 or 7 is first
        // clamped to 1 or 5.
        val ratingPosition = appModel.rating.coerceIn(1,5)
        val index = 5 - ratingPosition
        val ratingValue = resources.getStringArray(R.array.game_rating_value)[index]
        val ratingName = resources.getStringArray(R.array.game_rating_name)[index]
        val ratingDes = resources.getStringArray(R.array.game_rating_description)[index]
        // The typed array is recycled right after its one drawable is read; `also` still returns
        // that drawable.
        val drawable = resources.obtainTypedArray(R.array.game_rating_text_drawable).let { typedArray ->
            typedArray.getDrawable(index).also {
                typedArray.recycle()
            }
        }
        if (drawable != null) {
            view.findViewById<ImageView>(R.id.ratingView)?.setImageDrawable(drawable)
        }
        // Arguments are passed in the order description, value, name, which must match the
        // placeholders in game_rating_handle_content.
        val content = String.format(resources.getString(R.string.game_rating_handle_content), ratingDes, ratingValue, ratingName)
        view.findViewById<TextView>(R.id.contentView)?.text = content
        // 不合理
        view.findViewById<View>(R.id.badRatingView)?.setOnClickListener {
            if (ThrottleGate.currentInstance.isThrottled) return@setOnClickListener
            submitRating(false)
        }
        // 合理
        view.findViewById<View>(R.id.goodRatingView)?.setOnClickListener {
            if (ThrottleGate.currentInstance.isThrottled) return@setOnClickListener
            submitRating(true)
        }
    }

    fun setResultListener(listener: DialogInterface.OnClickListener) {
        this.resultListener = listener
    }

    private fun submitRating(isRating: Boolean) {
        val context = context ?: return
        val appModel = this.appModel ?: return
        // RatingSubmitCallback dismisses this loading dialog on both success and failure.
        LoadingDialog.showLoading(context, "正在提交评级数据，请稍候...")
        val platform = appModel.platform
        val classType = appModel.classType
        val appId = appModel.appId
        HttpRequestFactory.createPostRequest(DeleteApi.ratingUrl, context)
            .params("Act", "AppRating")
            .params("AppId", appId)
            .params("Platform", platform)
            .params("ClassType", classType)
            .params("isRating", if (isRating) "true" else "false")
            .params("Rating", appModel.rating)
            .execute(RatingSubmitCallback(context, this, isRating))
    }

    companion object {
        fun newInstance(appModel: AppModel): GameRatingHandleDialogFragment {
            return GameRatingHandleDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("app", appModel)
                }
            }
        }
    }
}
