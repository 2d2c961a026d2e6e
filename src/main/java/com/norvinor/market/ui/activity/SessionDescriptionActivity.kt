/*
 * Shows a forum section's profile screen from the SessionDetailEntity passed in the intent: its
 * icon, name, description, counts, moderator grid and rules text. Moderator-only controls are
 * shown per AppSettings authority checks for this section id. Every onResume rereads the follow
 * state from FavoriteDao after a 500 ms delay. The follow button posts a follow or unfollow
 * request, mirrors a successful result into FavoriteDao and refreshes again. Rules edited in
 * SessionRulesEditActivity return through request code 6401, replace the shown text and are passed
 * back to this screen's caller.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.ModeratorAuthorityType
import com.norvinor.market.data.entity.SessionDetailEntity
import com.norvinor.market.databinding.ActivitySessionDescriptionBinding
import com.norvinor.market.ui.adapter.GridByViewModelAdapter
import com.norvinor.market.ui.viewmodel.SessionUserInfoViewModel
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import favorite.FavoriteHelper
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import config.HttpConfig
import com.lzy.okgo.request.base.Request
import ui.titlebar.TitleBarHelper

/**
 * 简介
 */
class SessionDescriptionActivity : BaseBindingActivity<ActivitySessionDescriptionBinding>() {
    /**
     * Read once on first access; the "as" cast throws if the extra is missing, so callers must
     * supply it, as the companion starter does.
     */
    private val sessionDetail by lazy {
        intent.getSerializableExtra("PARAM_SESSION_ENTITY") as SessionDetailEntity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_description)
        // Hidden until updateFollowView makes it visible after the delayed refresh, so a stale
        // label is never shown.
        mBinding.followView.visibility=View.GONE
        val sessionDetail= sessionDetail
        sessionDetail?.let{
            TitleBarHelper(this@SessionDescriptionActivity).apply {
                updateTitle(it.sessionName,true)
                enableStandardBack()
            }
            GlideImageLoader.loadRectImage(
                this@SessionDescriptionActivity,
                sessionDetail.sessionIcon,
                mBinding.sessionIconView,
                R.drawable.ic_default_for_app_icon,
                resources.getDimensionPixelSize(R.dimen.dp_10)
            )
            mBinding.sessionNameView.text = sessionDetail.sessionName
            // An empty or null description is replaced by a fixed placeholder.
            mBinding.sessionDescriptionView.text = if(TextUtils.isEmpty(sessionDetail.sessionDescription))
                "暂时没有版块简介"
            else
                sessionDetail.sessionDescription
            // Three icon-font glyphs, each followed by a space and a count scaled by
            // formatNumberWithUnit with base 10000, in the order topics, fans and comments,
            // separated by three spaces.
            mBinding.sessionCountView.text = SpannableStringBuilder()
                .append(resources.getString(R.string.icon_tiezi_e6a8)).append(" ")
                .append(StringUtil.formatNumberWithUnit(sessionDetail.topicNum,10000,true)).append("   ")
                .append(resources.getString(R.string.icon_guanzhu1_e6ab)).append(" ")
                .append(StringUtil.formatNumberWithUnit(sessionDetail.fansCount,10000,true)).append("   ")
                .append(resources.getString(R.string.icon_pinglun_e6a9)).append(" ")
                .append(StringUtil.formatNumberWithUnit(sessionDetail.commentCount,10000,true))
            // The moderator section is hidden when the list is null or empty, so the loop below
            // only runs on a non-empty list.
            if(sessionDetail.masters==null||sessionDetail.masters!!.isEmpty()){
                mBinding.userLayout.visibility=View.GONE
            }else{
                mBinding.userLayout.visibility=View.VISIBLE
                // Each moderator is wrapped in its own view model and bound through the generic
                // grid adapter, four per row.
                val datas=ObservableArrayList<SessionUserInfoViewModel>()
                for (user in sessionDetail.masters!!) {
                    val viewModel = SessionUserInfoViewModel().apply {
                        userInfoData.value=user
                    }
                    datas.add(viewModel)
                }
                mBinding.userRecyclerView.apply {
                    layoutManager=GridLayoutManager(this@SessionDescriptionActivity,4)
                    adapter= GridByViewModelAdapter(R.layout.item_session_user_info, 15, datas)
                }
            }
            // Uses the same placeholder logic as the edit-result path in onActivityResult.
            showRules(sessionDetail.content)
            mBinding.contentEditView.apply {
                // The edit button appears only when the stored authorities for this section id
                // include rule editing.
                val hasAuthority = AppSettings.getModeratorAuthority(
                    sessionDetail.sessionId.toString(),
                    ModeratorAuthorityType.AUTHORITY_RULE_EDIT
                )
                visibility = if (hasAuthority) View.VISIBLE else View.GONE
                setOnClickListener {
                    openRulesEditor(sessionDetail, it)
                }
            }
            (AppSettings.getModeratorAuthority(
                sessionDetail.sessionId.toString(),
                ModeratorAuthorityType.AUTHORITY_POST_FORBIDDEN
            )).let{
                // One authority controls both the forbidden-user list and the operation log, so
                // both rows are shown or hidden together.
                if(it){
                    mBinding.forbiddenLayout.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            openForbiddenUserList(sessionDetail, it)
                        }
                    }
                    mBinding.logLayout.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            openOperationLog(sessionDetail, it)
                        }
                    }
                }else{
                    mBinding.forbiddenLayout.visibility=View.GONE
                    mBinding.logLayout.visibility=View.GONE
                }
            }
        }

    }

    private fun showRules(content: String?) {
        val text = if (content == null || TextUtils.isEmpty(content)) "暂无版块规定" else content
        mBinding.contentView.setContent(text)
    }

    /**
     * Rereading on every resume also picks up a follow made after returning from LoginActivity,
     * which toggleFollow opens.
     */
    override fun onResume() {
        super.onResume()
        refreshFollowState()
    }

    private fun refreshFollowState() {
        // Without a section entity there is nothing to look up, so the follow view stays as it is.
        val sessionId = sessionDetail?.sessionId?.toLong() ?: return
        val appAttrView = mBinding.followView
        // a non-null tag marks the follow view as busy
        appAttrView.tag = true
        appAttrView.postDelayed({
            updateFollowView(sessionId)
        }, 500)
    }

    private fun updateFollowView(sessionId: Long) {
        val appAttrView = mBinding.followView
        appAttrView.visibility = View.VISIBLE
        // The favorite type 4 here matches the fType sent in toggleFollow and the type passed to
        // FavoriteHelper.
        val hasFavorite = FavoriteDao.isFavorite(sessionId, 4)
        appAttrView.text = if (hasFavorite) "取消关注" else "关注"
        // The view stays enabled in both states, and the width changes with the label (dp_64
        // for the unfollow text, dp_52 for the follow text).
        appAttrView.isEnabled = true
        // Example: a followed section gets the dp_64 width and the "取消关注" label, and an unfollowed
        // one gets dp_52 and "关注"; the view keeps its layout params object and reassigns it to
        // apply the width.
        appAttrView.layoutParams?.let {
            it.width = if (hasFavorite) resources.getDimensionPixelSize(R.dimen.dp_64) else resources.getDimensionPixelSize(R.dimen.dp_52)
            appAttrView.layoutParams = it
        }
        appAttrView.tag = null
        // The listener captures hasFavorite from this refresh, so a click toggles relative to the
        // state currently displayed.
        appAttrView.setOnClickListener {
            if (it.tag != null) {
                return@setOnClickListener
            }
            it.tag = true
            toggleFollow(hasFavorite)
            it.tag = null
        }
    }

    /**
     * hasFavorite is the displayed state: true sends CancelFollow, and false sends AddFollow.
     */
    private fun toggleFollow(hasFavorite: Boolean) {
        val userID=AppSettings.getUserKey()
        // A missing or empty user key sends the user to log in instead of sending a request.
        if (userID == null || userID.isEmpty()) {
            startActivity(Intent(this@SessionDescriptionActivity, LoginActivity::class.java))
            return
        }
        val sessionId = sessionDetail?.sessionId?.toLong() ?: return

        LoadingDialog.showLoading(mBaseActivity, "正在关注", false)
        // Posts Act, UserId, AppId (the section id) and fType 4 to the API URL.
        val request = HttpRequestFactory.createPostRequest(
            HttpConfig.API_URL,
            mBaseActivity
        )
            .E("Act", if (hasFavorite) "CancelFollow" else "AddFollow")
            .E("UserId", userID)
            .D("AppId", sessionId)
            .C("fType", 4)
        request.d(object : ErrorToastCallback<BaseEntity>(mBaseActivity) {

            override fun onRequestStart(request: Request<BaseEntity, out Request<*, *>>?) {
                super.onRequestStart(request)
                // The loading dialog is scheduled to close as soon as the request starts, not when
                // the response arrives.
                LoadingDialog.dismissActivityLoadingDelayed(mBaseActivity)
            }

            override fun onSuccess(response: HttpResponse<BaseEntity>) {
                val entity = response.body()
                if (entity != null) {
                    // Code 0 means the server applied the change, so it is mirrored into
                    // FavoriteDao and the view refreshes in that callback. Code 1 falls back to
                    // FavoriteHelper. Any other code shows the server message and rereads the
                    // local state.
                    when (entity.code) {
                        0 -> {
                            if (hasFavorite) {
                                FavoriteDao.removeFavoriteWithCallback(sessionId, 4) { _, _ ->
                                    refreshFollowState()
                                }
                                NormalUtil.showToast(mBaseActivity, R.string.detail_unfav_success)
                            } else {
                                FavoriteDao.addFavoriteWithCallback(sessionId, 4) { _, _ ->
                                    refreshFollowState()
                                }
                                NormalUtil.showToast(mBaseActivity, R.string.detail_fav_success)
                            }
                        }
                        1 -> {
                            // Example: if the section was followed, actionType 1 is passed, which
                            // requestFavorite treats as an unfollow.
                            requestFavorite(if (hasFavorite) 1 else 0)
                        }
                        else -> {
                            NormalUtil.showToastMessage(mBaseActivity, entity.message)
                            refreshFollowState()
                        }
                    }
                }
            }

            // A null body is parsed as an empty string, so parseResult always receives a string.
            override fun convertResponse(response: Response): BaseEntity {
                val entity = BaseEntity()
                val body = response.body()
                val json: String
                json = body?.string() ?: ""
                entity.parseResult(json)
                return entity
            }

        })
    }

    /**
     * actionType 0 shows the follow toast and any other value shows the unfollow toast; both
     * refresh the follow view once the sync callback runs.
     */
    private fun requestFavorite(actionType: Int) {
        val sessionId = sessionDetail?.sessionId?.toLong() ?: return
        FavoriteHelper.syncFavoriteStatus(4, actionType, sessionId, mBaseActivity) { _, _, _ ->
            if (actionType == 0) {
                NormalUtil.showToast(mBaseActivity, R.string.detail_fav_success)
            } else {
                NormalUtil.showToast(mBaseActivity, R.string.detail_unfav_success)
            }
            refreshFollowState()
        }
    }

    /**
     * Passes the section id and the current rules so the editor starts from the shown text; 6401
     * is the code onActivityResult checks.
     */
    private fun openRulesEditor(sessionDetail: SessionDetailEntity, view: View) {
        val intent = Intent(this@SessionDescriptionActivity, SessionRulesEditActivity::class.java)
        intent.putExtra("sessionId", sessionDetail.sessionId.toString())
        intent.putExtra("content", sessionDetail.content)
        startActivityForResult(intent, 6401)
    }

    private fun openForbiddenUserList(sessionDetail: SessionDetailEntity, view: View) {
        ModeratorForbiddenUserListActivity.startActivity(this@SessionDescriptionActivity, sessionDetail.sessionId.toString())
    }

    private fun openOperationLog(sessionDetail: SessionDetailEntity, view: View) {
        ModeratorOperationLogActivity.startActivity(this@SessionDescriptionActivity, sessionDetail.sessionId.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data is handled; cancelling the editor leaves the
        // rules unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 6401) {
                val content = data.getStringExtra("content")
                // Storing the new text on the entity makes a later editor launch start from the
                // edited rules.
                sessionDetail?.content = content

                showRules(content)
                // Forwards the editor's data as this screen's result, so the caller that opened
                // this screen for a result can see the changed rules.
                setResult(RESULT_OK, data)

            }
        }
    }

    companion object {

        /**
         * Places the entity under the extra key that the lazy sessionDetail property reads.
         */
        fun startActivityForResult(activity: BaseActivity, sessionDetailEntity: SessionDetailEntity, requestCode: Int) {
            val intent = Intent(activity, SessionDescriptionActivity::class.java)
            intent.putExtra("PARAM_SESSION_ENTITY", sessionDetailEntity)
            activity.startActivityForResult(intent, requestCode)
        }
    }


}
