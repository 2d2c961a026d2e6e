/*
 * Shows one demand request with its reply thread: a header built from the first page of a paged
 * POST lookup, followed by the replies in a list that loads more as the user scrolls. onCreate
 * sets the layout, reads the demand id from the intent, builds the views in initView and then
 * requests page 1. Each response either fills the header and replaces the replies (server page 1)
 * or appends them, and the `loading` flag keeps requests from overlapping. onResume rebuilds the
 * comment bar from the current login state. A posted comment either inserts its returned replies
 * at the top or reloads page 1.
 */
package com.norvinor.market.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activities.AppSettings
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.setupOffsetDecoration
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.toast
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.core.widget.EmptyView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.core.widget.decoration.ItemDecorationListener
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.DemandGameEntity
import com.norvinor.market.data.entity.ReplyEntity
import com.norvinor.market.ui.adapter.ReplyAdapter
import com.norvinor.market.ui.fragment.PostCommentDialogFragment
import com.norvinor.market.ui.widget.MessagePop
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.ruffian.library.widget.RTextView
import model.HttpResponse
import net2.HttpRequestFactory
import java.util.regex.Pattern
import okhttp3.Response
import ui.titlebar.TitleBarHelper

class DemandGameDetailActivity : BaseActivity() {

    /**
     * Total reply count as last reported by the server, shown in the header.
     */
    private var replyCount = 0
    /**
     * False once a page comes back with fewer replies than the server's page size, which makes the
     * next load-more request end the list.
     */
    private var hasMore = true
    /**
     * Page index last reported by the server, not the page last requested.
     */
    private var pageIndex = 1
    private var messagePop: MessagePop? = null
    var replyToUserId: String = ""
    /**
     * Falls back to 0 when the intent lacks EXTRA_DEMANDID, and 0 is then sent as the id.
     */
    private var demandId = 0
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Set while a request is in flight and cleared only in onFinish, so loadDemandPage drops any
     * call made in between.
     */
    private var loading = false
    var replyAdapter: ReplyAdapter? = null
    private var replyList: RecyclerView? = null
    var inputHint: RTextView? = null
    private var avatarView: ImageView? = null
    private var demandContentView: TextView? = null
    private var nameView: TextView? = null
    private var timeView: TextView? = null
    private var infoView: TextView? = null
    private var titleView: TextView? = null
    /**
     * lateinit, so initView must run before any success callback touches it.
     */
    private lateinit var resultView: View
    private var statusView: TextView? = null
    private var resultText: TextView? = null
    private var replyCountView: TextView? = null

    /**
     * Pull-to-refresh reloads page 1, asking for the spinner to show.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        loadDemandPage(1, true)
    }

    private fun initView() {
        // The header is inflated without a parent because the adapter, not a layout, owns it, and
        // every header view reference below comes from it.
        var demandDetailView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_demandgame_detail, null)
        refreshLayout = findViewById(R.id.ptrlv_reply)
        replyList = findViewById(R.id.reply_list)
        avatarView = demandDetailView.findViewById(R.id.User_Icon)
        demandContentView = demandDetailView.findViewById(R.id.tv_demandContent)
        nameView = demandDetailView.findViewById(R.id.tv_name)
        timeView = demandDetailView.findViewById(R.id.tv_commenttime)
        infoView = demandDetailView.findViewById(R.id.tv_info)
        titleView = demandDetailView.findViewById(R.id.comment_content)
        replyCountView = demandDetailView.findViewById(R.id.tv_Reply_count)
        resultText = demandDetailView.findViewById(R.id.tv_result)
        resultView = demandDetailView.findViewById(R.id.resultView)
        statusView = demandDetailView.findViewById(R.id.tv_status)
        inputHint = findViewById(R.id.hintView)
        messagePop = MessagePop(mBaseActivity, false)
        replyList!!.layoutManager = LinearLayoutManager(mBaseActivity)
        // Spacing between items and after the last one, with header positions left out by
        // NonHeaderFilter.
        replyList?.setupOffsetDecoration {
            setMainAxisSpaceRes(R.dimen.dp_15)
            setMainEndEdgeSpaceRes(R.dimen.dp_30)
            setListener(NonHeaderFilter(this@DemandGameDetailActivity))
        }
        replyAdapter = ReplyAdapter(false)
        replyAdapter!!.addHeaderView(demandDetailView)
        val emptyView = EmptyView(mBaseActivity)
        emptyView.setText("暂无回复")
        // The empty view takes half the screen height so that the "no replies" text sits below the
        // header rather than filling the list.
        emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2)
        replyAdapter!!.emptyView = emptyView
        replyAdapter!!.bindToRecyclerView(replyList)
        // Keeps the header visible while the empty view is shown, so a demand with no replies
        // still shows its details.
        replyAdapter!!.setHeaderAndEmpty(true)

        // Tapping a reply makes its author the reply target and shows "@nickname" in the hint bar.
        replyAdapter!!.setOnItemClickListener { adapter, _, position ->
            val reply = adapter.data[position] as ReplyEntity
            replyToUserId = reply.userId
            inputHint?.text = "@${reply.nickname}"
        }

        replyAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
            val reply = adapter.data[position] as ReplyEntity
            // A long-pressed TextView gives its own visible text; any other child falls back to
            // the reply's spanned content.
            val label: CharSequence = if (view is TextView) {
                view.getText()
            } else {
                reply.getContentSpanned(view.getContext())
            }
            // The listener is replaced on every long press, so it always acts on the label and
            // reply of the latest press.
            messagePop!!.setOnMessageClickListener { v, which, type ->
                if (type == MessagePop.MessageType.TYPE_COPY) {
                    messagePop!!.copyText(label.toString())
                } else if (type == MessagePop.MessageType.TYPE_REPORT) {
                    messagePop!!.reportReply(false, reply)
                } else if (type == MessagePop.MessageType.TYPE_FREE_COPY) {
                    messagePop!!.openFreeCopy(mBaseActivity, label.toString())
                }
            }
            messagePop!!.showAtAnchorBelow(view, true)
            // Returning true consumes the long press so that it is not also handled as a click.
            true
        }

        replyAdapter!!.setOnLoadMoreListener({
            if (hasMore) {
                // The next page is requested without touching the index. A successful reply then
                // sets it to the server's value.
                if (loading) {
                    replyAdapter!!.loadMoreComplete()
                } else {
                    loadDemandPage(pageIndex + 1, false)
                }
            } else {
                // With no more pages the adapter shows its end-of-list state and stops asking.
                replyAdapter!!.loadMoreEnd()
            }
        }, replyList)


        TitleBarHelper(this).updateTitle("点播详情",false)
        refreshLayout!!.setOnRefreshListener(refreshListener)
        refreshLayout!!.setColorSchemeColors(AppSettings.getPrimaryColor())
        refreshLayout!!.setProgressBackgroundColorSchemeColor(-0x1)
        // Starts with no reply target and the default hint.
        replyToUserId = ""
        inputHint?.text = "请输入评论内容"
    }

    /**
     * Requests one page of the demand detail; page 1 fills the header and replaces the replies,
     * and any other page appends to them.
     */
    fun loadDemandPage(page: Int, showRefresh: Boolean) {
        if (loading) {
            return
        }
        loading = true
        // The spinner is only touched for page 1 and only if a pull gesture has not already
        // started it; with showRefresh false the load runs with no spinner.
        if (page == 1&&!refreshLayout!!.isRefreshing) {
            refreshLayout!!.isRefreshing = showRefresh
        }
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlUser/DianBoDetail.aspx", mBaseActivity)
            .params("DianBoId", demandId)
            .params("Page", page)
        request.execute(object : ErrorToastCallback<DemandGameEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): DemandGameEntity? {
                val demandGameEntity = DemandGameEntity()
                // The raw body string is parsed by the entity itself, and a missing body throws
                // here.
                val result = response.body()!!.string()
                demandGameEntity.parseResult(result)
                return demandGameEntity
            }

            override fun onSuccess(response: HttpResponse<DemandGameEntity>) {
                val demandGameEntity = response.body()
                // A code of 0 counts as success; any other code marks the load-more as failed
                // without touching the header.
                if (demandGameEntity!!.code == 0) {
                    // The branch follows the page index the server returns, not the page that was
                    // requested.
                    if (demandGameEntity.getPageIndex() == 1) {
                        GlideImageLoader.loadImageNoSize(mBaseActivity,demandGameEntity.avatar,avatarView!!,R.drawable.ic_default_avatar)
                        nameView!!.text = demandGameEntity.nickName
                        timeView!!.text = DateUtils.formatRelativeTime(demandGameEntity.getPostDate())
                        // By default the info view opens the demand's URL in WebActivity; a
                        // numeric explain field may replace this further down.
                        infoView!!.setOnClickListener {
                            val intent = Intent(mBaseActivity, WebActivity::class.java)
                            intent.putExtra("extra_title", demandGameEntity.getTitle())
                            intent.putExtra("extra_url", demandGameEntity.getUrl())
                            mBaseActivity.startActivity(intent)
                        }
                        titleView!!.text = demandGameEntity.getTitle()

                        val temp = "点播说明:"
                        val builder = SpannableStringBuilder()
                        // start is 0 here, so the bold span covers exactly the label.
                        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at its end, the content,
                        // out of the bold style.
                        var start = builder.length
                        var styleSpan = StyleSpan(Typeface.BOLD)
                        builder.append(temp)
                        builder.setSpan(styleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.append(demandGameEntity.getContent())

                        demandContentView!!.text = builder
                        statusView!!.text = demandGameEntity.status

                        avatarView!!.setOnClickListener({ _ -> UserInfoActivity.startActivity(mBaseActivity,demandGameEntity.getmUserId()) })
                        nameView!!.setOnClickListener({ _ -> UserInfoActivity.startActivity(mBaseActivity,demandGameEntity.getmUserId()) })
                        //去除点播成功的链接地址
                        if (!TextUtils.isEmpty(demandGameEntity.getStatus())) {
                            if ("处理成功" == demandGameEntity.getStatus()) {
                                infoView!!.setText("下载应用")
                                statusView!!.setBackgroundResource(R.drawable.bg_green_20cc4f_3)
                                if (!TextUtils.isEmpty(demandGameEntity.getExplain())) {
                                    // matches() needs the whole string to be digits; "[0-9]*"
                                    // would also match an empty string, but the isEmpty check
                                    // above rules that out.
                                    val pattern = Pattern.compile("[0-9]*")
                                    val isNum = pattern.matcher(demandGameEntity.getExplain()).matches()
                                    if (isNum) {
                                        val jumpId = demandGameEntity.getExplain().toLong()
                                        // Only a positive id changes the click: for example,
                                        // "1234" sends the info click to JumpTypeUtil with 1234,
                                        // while "0" keeps the web page.
                                        if (jumpId > 0) {
                                            resultView.visibility = View.GONE
                                            resultText!!.visibility = View.GONE
                                            infoView!!.setOnClickListener({ _ -> JumpTypeUtil.jumpByJumpId(mBaseActivity, jumpId, 1) })
                                        }
                                    }
                                }
                            } else if ("无效点播" == demandGameEntity.getStatus()) {
                                statusView!!.setBackgroundResource(R.drawable.bg_gray_6e7686_3)
                                statusView!!.setTextColor(mBaseActivity.getResources().getColor(R.color.silver_c2))
                            } else if ("点播失败" == demandGameEntity.getStatus()) {
                                statusView!!.setBackgroundResource(R.drawable.bg_gray_6e7686_3)
                                statusView!!.setTextColor(mBaseActivity.getResources().getColor(R.color.silver_c2))
                            } else {
                                statusView!!.setBackgroundResource(R.drawable.bg_red_db1b1b_3)
                            }
                        }

                        // The result block shows only when the explain field has text, with a bold
                        // label made the same way as the content above.
                        if (!StringUtil.isNullOrEmpty(demandGameEntity.getExplain())) {
                            resultView.setVisibility(View.VISIBLE)
                            resultText!!.setVisibility(View.VISIBLE)
                            val temp1 = "处理结果:"
                            val resultBuilder = SpannableStringBuilder()
                            val resultStart = resultBuilder.length
                            val resultStyleSpan = StyleSpan(Typeface.BOLD)
                            resultBuilder.append(temp1)
                            resultBuilder.setSpan(resultStyleSpan, resultStart, resultBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            resultBuilder.append(demandGameEntity.getExplain())
                            resultText!!.setText(resultBuilder)
                        } else {
                            resultView.setVisibility(View.GONE)
                            resultText!!.setVisibility(View.GONE)
                        }

                        // Page 1 replaces the whole list, so a refresh drops the replies already
                        // loaded.
                        replyAdapter!!.setNewData(demandGameEntity.demandGameEntityList)
                    } else {
                        replyAdapter!!.addData(demandGameEntity.demandGameEntityList)
                        // Only appended pages end the load-more state here; page 1 comes from a
                        // refresh or from the first load.
                        replyAdapter!!.loadMoreComplete()
                    }
                    replyCount = demandGameEntity.getReplyCount()
                    replyCountView!!.setText("" + replyCount)
                    // The server's page index is adopted, so the next load-more counts on from
                    // what the server returned rather than from the page requested.
                    pageIndex = demandGameEntity.getPageIndex()
                    // For example, with a page size of 10, a page of 10 replies keeps hasMore true
                    // and a page of 7 sets it false, on page 1 as on later pages.
                    hasMore = demandGameEntity.getDemandGameEntityList().size >= demandGameEntity.getPageSize()
                } else {
                    replyAdapter!!.loadMoreFail()
                }
            }

            // A transport error also marks load-more as failed, after the base callback handles
            // its own error display.
            override fun onError(response: HttpResponse<DemandGameEntity>?) {
                super.onError(response)
                replyAdapter!!.loadMoreFail()
            }

            // Runs after success or error, so the loading guard and the spinner are always
            // released.
            override fun onFinish() {
                loading = false
                if (refreshLayout!!.isRefreshing) {
                    refreshLayout!!.isRefreshing = false
                }
                HiddenSplash(false)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demand_game_detail)
        // The id must be read before the first load, since every request sends it.
        demandId = intent.getIntExtra(EXTRA_DEMANDID, 0)
        initToolbar()
        initSplash()
        // initView must come after setContentView, because it looks up views in that layout, and
        // before the load, because the callbacks use those views.
        initView()
        loadDemandPage(1, false)
    }

    /**
     * Rebuilt on every resume so that logging in through LoginActivity takes effect when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        val actionLayout = findViewById<View>(R.id.actionLayout)
        val sendView = findViewById<ProgressBar>(R.id.sendView)
        if (!StringUtil.isNullOrEmpty(AppSettings.getUserKey())) {
            inputHint?.setGone()
            sendView.applyStyle(R.style.ProgressBar_Button_Light)
            sendView.setText("评论")
            // The send button just forwards to the action layout's click, so both open the same
            // dialog.
            sendView.setOnClickListener { _ -> actionLayout.performClick() }
            actionLayout?.setOnClickListener { _ ->
                val dialog = PostCommentDialogFragment.newInstance(11, demandId.toLong(), null, inputHint?.text, 500)
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(supportFragmentManager, "")
                    dialog.setResultListener(PostCommentCallback(this))
                    dialog.setDismissListener({
                        // The soft keyboard is hidden 300 ms after the dialog closes, posted
                        // through the hint view.
                        inputHint?.postDelayed({ NormalUtil.hideSoftInput(this@DemandGameDetailActivity) }, 300)
                    })
                }
            }
        } else {
            inputHint?.setGone()
            sendView.applyStyle(R.style.ProgressBar_Button_Normal_Gradient)
            sendView.setText("登录后回复")
            sendView.setOnClickListener { _ ->
                val intent = Intent(mBaseActivity, LoginActivity::class.java)
                startActivity(intent)
            }
            // A no-op listener replaces any dialog-opening listener set during an earlier
            // logged-in resume.
            actionLayout.setOnClickListener { _ -> }
        }
    }

    /**
     * Skips decoration for header positions: with one header, position 0 gets no spacing and
     * replies start at position 1.
     */
    private class NonHeaderFilter(private val activity: DemandGameDetailActivity) : ItemDecorationListener {
        override fun isDecorated(position: Int): Boolean {
            // Before the adapter exists the header count is taken as 0, so every position is
            // decorated.
            return position >= (activity.replyAdapter?.headerLayoutCount ?: 0)
        }
    }

    /**
     * Handles a posted comment by resetting the reply target, then either showing the returned
     * replies or reloading.
     */
    private class PostCommentCallback(private val activity: DemandGameDetailActivity) : PostCommentDialogFragment.ResultListener {
        override fun onResult(data: Intent?) {
            "发送评论成功".toast()
            activity.replyToUserId = ""
            activity.inputHint?.text = "请输入评论内容"
            NormalUtil.showToast(activity.mBaseActivity, "回复成功")
            var replyList: List<ReplyEntity>? = null
            if (data != null) {
                // Replies come back as a JSON list in the "json" extra; without data the list
                // stays null.
                replyList = JsonUtils.fromJsonList<ReplyEntity>(data.getStringExtra("json"), ReplyEntity::class.java)
            }
            if (replyList != null && replyList.size > 0) {
                val adapter = activity.replyAdapter!!
                // New replies are inserted at data index 0, which shows them directly under the
                // header.
                adapter.addData(0, replyList)
            } else {
                // With nothing to insert, page 1 is reloaded without a spinner; the call is
                // dropped if another request is still in flight.
                activity.loadDemandPage(1, false)
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the demand id that onCreate reads.
         */
        const val EXTRA_DEMANDID= "extra_demandid"
    }
}
