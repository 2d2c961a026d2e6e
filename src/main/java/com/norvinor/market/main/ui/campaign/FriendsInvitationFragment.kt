/*
 * Shows the signed-in user's invitation page: the invite code, how many friends were invited,
 * coins earned, a friends list and rule lines, plus buttons to share an invite link or submit
 * someone else's code. The view model's invitation and ruleLines data feed the text views and the
 * two adapters once loadData runs. Every share path ends in share(), which builds a link from the
 * cached inviteCode. It then either copies that link to the clipboard or hands it to the
 * ShareAction created in onAttach. The latest popup instances are kept so the back key can close
 * them, and activity results are forwarded to UMShareAPI so the share SDK sees them.
 */
package com.norvinor.market.main.ui.campaign

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.text.color
import com.norvinor.core.base.activity.ContainerActivity
import com.norvinor.core.base.fragment.BaseFragment
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.http.errorMessage
import com.norvinor.core.kotlin.intent.ActivityMessenger
import com.norvinor.core.kotlin.setHorizontalLayout
import com.norvinor.core.widget.SwipeRefreshPagerLayout
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.CampaignLayoutFriendsInvitationBinding
import com.norvinor.market.data.entity.user.UserEntity
import com.norvinor.market.event.EventManager
import com.norvinor.market.main.adapter.FriendsInvitationRuleAdapter
import com.norvinor.market.main.adapter.FriendsInvitationUserAdapter
import com.norvinor.market.util.LoginUtil
import com.norvinor.market.util.android.NormalUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import ui.titlebar.TitleBarHelper

class FriendsInvitationFragment : BaseFragment<FriendsInvitationViewModel, CampaignLayoutFriendsInvitationBinding>() {
    private val mTitleHelper: TitleBarHelper by lazy { TitleBarHelper(this) }
    private val mUserAdapter: FriendsInvitationUserAdapter by lazy {
        // The click callback from the friends adapter opens the same share dialog as the title-bar
        // icon and the invite button.
        FriendsInvitationUserAdapter { openShareDialog() }
    }
    private val mRuleAdapter: FriendsInvitationRuleAdapter by lazy { FriendsInvitationRuleAdapter() }
    /**
     * This and inviteCodeDialog hold the most recent popup instances; each is passed back into its
     * showDialog call and read by handleBackPressed.
     */
    private var shareDialog: BasePopupView? = null
    private var inviteCodeDialog: BasePopupView? = null
    /**
     * Set in onAttach only when the context is an Activity, and cleared in onDetach; while it is
     * null the safe-call chain in share() does nothing, so no callback fires and no loading dialog
     * appears.
     */
    private var shareAction: ShareAction? = null
    /**
     * Stays empty until the invitation observer first fires, so a link built before then carries
     * an empty InviteCode parameter.
     */
    private var inviteCode: String = ""

    override fun getPagerLayout(): SwipeRefreshPagerLayout {
        return mBinding.swipeRefreshPagerLayout
    }

    override fun getPagerAdapter(): BaseQuickAdapter<*, *>? {
        return null
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mTitleHelper.updateTitle("邀好友赚金币", false)
        mTitleHelper.setRightView1Icon(R.drawable.ic_share)
        mTitleHelper.setRightView1ClickListener(this::onShareDialogClick)

        mBinding.friendsRecyclerView.apply {
            setHorizontalLayout(5)
            isNestedScrollingEnabled = false
            mUserAdapter.bindToRecyclerView(this)
            setupOffsetDecoration { setCrossAxisSpaceRes(R.dimen.dp_5) }
        }

        mBinding.ruleRecyclerView.apply {
            setHorizontalLayout()
            isNestedScrollingEnabled = false
            mRuleAdapter.bindToRecyclerView(this)
            setupOffsetDecoration { setMainAxisSpaceRes(R.dimen.dp_15) }
        }
    }

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(activity, requestCode, resultCode, data)
        // Every result is passed on to UMShareAPI, after the base handling, so the share SDK
        // receives results of the screens it started.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed while either dialog reports true from isShow(); the share dialog is checked
        // first, and only when neither does is it passed on.
        if (shareDialog?.isShow() == true) {
            shareDialog?.dismiss()
            return true
        } else if (inviteCodeDialog?.isShow() == true) {
            inviteCodeDialog?.dismiss()
            return true
        }
        return super.handleBackPressed()
    }

    override fun initDataObserver() {
        // The observer is bound to this fragment's lifecycle and rebuilds all three texts on each
        // emission; for example inviteNum 3 gives the plain prefix, a primary-coloured "3", then
        // the plain suffix.
        viewModel?.invitation?.observe(this) {
            // orEmpty keeps a missing code out of the share link as null; the link then holds an
            // empty value instead.
            inviteCode = it.inviteCode.orEmpty()
            mBinding.inviteCodeView.text = "我的邀请码：${it.inviteCode}"
            mBinding.invitedNumberView.text = SpannableStringBuilder()
                    .append("已邀请")
                    .color(getColorCompat(R.color.color_primary)) { append(it.inviteNum.toString()) }
                    .append("人")
            mBinding.awardCountView.text = SpannableStringBuilder()
                    .append("已赚")
                    .color(getColorCompat(R.color.color_primary)) { append(it.inviteRewardCount.toString()) }
                    .append("金币")
            // Replaces the whole friends list each time; the list is copied into a new mutable
            // list, and a null friendsList passes null on.
            mUserAdapter.setNewData(it.friendsList?.toMutableList<UserEntity?>())
        }
        // Each emission of rule lines replaces the rule adapter's content wholesale.
        viewModel?.ruleLines?.observe(this) {
            mRuleAdapter.setNewData(it)
        }
    }

    override fun initEventObserver() {

    }

    override fun initWidgetClick() {
        mBinding.inviteButtonView.setOnClickListener(this::onInviteButtonClick)
        mBinding.headWeChatFriendView.setOnClickListener(this::onWeChatFriendClick)
        mBinding.headWeChatCircleView.setOnClickListener(this::onWeChatCircleClick)
        mBinding.headQQView.setOnClickListener(this::onQqClick)
        mBinding.headCopyView.setOnClickListener(this::onCopyLinkClick)
        mBinding.inviteCodeDialogView.setOnClickListener(this::onInviteCodeDialogClick)
    }

    private fun onShareDialogClick(v: View) {
        openShareDialog()
    }

    private fun onCopyLinkClick(v: View) {
        share(SHARE_MEDIA.MORE)
    }

    private fun onInviteCodeDialogClick(v: View) {
        // As with the share dialog, the earlier instance is handed in and the returned one is
        // stored for handleBackPressed.
        inviteCodeDialog = FriendsInvitationInputCodeDialog.showDialog(v.context, lifecycle, { code ->
            viewModel?.submitCode(code, {
                showLoadingDialog("正在提交邀请码", true)
            }, {
                dismissLoadingDialog()
                // A null error means the code was accepted and the success text is toasted;
                // otherwise the error's message is shown.
                EventManager.getInstance().sendToastEvent(it?.errorMessage() ?: "提交邀请码成功")
            })
        }, inviteCodeDialog)
    }

    private fun onInviteButtonClick(v: View) {
        openShareDialog()
    }

    private fun onWeChatFriendClick(v: View) {
        share(SHARE_MEDIA.WEIXIN)
    }

    private fun onWeChatCircleClick(v: View) {
        share(SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    private fun onQqClick(v: View) {
        share(SHARE_MEDIA.QQ)
    }

    private fun share(type: SHARE_MEDIA) {
        // Without an attached activity nothing is copied or shared and no toast appears.
        val activity = this.activity ?: return
        val url = "https://m.invite.example/Market.html?InviteCode=${inviteCode}"
        // SHARE_MEDIA.MORE is used only by the copy button; every other platform goes through the
        // SDK share below.
        if (type == SHARE_MEDIA.MORE) {
            // MORE copies the invite link to the clipboard instead of sharing
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("sample", url))
            NormalUtil.showToast(activity, "链接已经复制到剪贴板了，快去分享吧~")
        } else {
            val image = UMImage(activity, R.mipmap.ic_launcher)
            // The web card pairs the invite link with a fixed title, description and the app
            // launcher icon.
            val web = UMWeb(url, "示例应用", "数万款移植游戏、BT游戏免费下载", image)
            shareAction?.withMedia(web)
                    ?.setPlatform(type)
                    ?.setCallback(object : UMShareListener {
                        override fun onStart(platform: SHARE_MEDIA?) {
                            // The loading dialog opened here is closed by each of the other three
                            // callbacks, and by onPause if the user leaves for the target app.
                            showLoadingDialog("调起分享", true)
                        }

                        override fun onResult(platform: SHARE_MEDIA?) {
                            EventManager.getInstance().sendToastEvent("分享成功")
                            dismissLoadingDialog()
                        }

                        override fun onCancel(platform: SHARE_MEDIA?) {
                            EventManager.getInstance().sendToastEvent("您取消了分享")
                            dismissLoadingDialog()
                        }

                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                            // When a throwable is given, its message follows the prefix after a
                            // comma; otherwise only the prefix is toasted.
                            val builder = StringBuilder("分享失败")
                            if (t != null) {
                                builder.append(",")
                                builder.append(t.message)
                            }
                            EventManager.getInstance().sendToastEvent(builder.toString())
                            dismissLoadingDialog()
                        }
                    })
                    ?.share()
        }
    }

    private fun openShareDialog() {
        val context = this.context ?: return
        // The previous instance is handed back and the returned one replaces it, so handleBackPressed
        // always checks the most recent dialog.
        shareDialog = FriendsInvitationShareDialog.showDialog(context, lifecycle, "示例应用", { type -> share(type) }, shareDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity leaves shareAction null, which disables SDK sharing.
        if (context is Activity) shareAction = ShareAction(context)
    }

    override fun onDetach() {
        super.onDetach()
        shareAction = null
    }

    override fun onPause() {
        super.onPause()
        // Closes any loading dialog left open by share start or code submission when this screen
        // stops being in the foreground.
        dismissLoadingDialog()
    }

    override fun initData() {
        // Only asks the view model to load; results arrive through the observers registered in
        // initDataObserver.
        viewModel?.loadData()
    }

    companion object {
        fun startFragment(context: Context) {
            // The container activity starts only inside the login check's callback, and it
            // receives this fragment's canonical class name under the "fragment" key.
            LoginUtil.checkLogin(context) {
                ActivityMessenger.startActivity(context, ContainerActivity::class.java,
                        "fragment" to FriendsInvitationFragment::class.java.canonicalName)
            }

        }
    }

}
