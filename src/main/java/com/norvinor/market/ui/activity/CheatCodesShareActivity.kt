/*
 * Lets a user submit cheat codes for one emulator game to a server and hands the accepted ones
 * back to the calling activity. startActivity packs the id, name, back class name and cheat list
 * into extras, and onCreate reads them through parseIntent before showing the list. The title
 * bar's submit button runs onShareClick, which either opens LoginActivity or calls shareCheats.
 * shareCheats numbers every cheat by position, posts the JSON, and on success passes the reply to
 * handleShareResult, which maps ids back to the original beans, compares counts and finishes
 * through setResult. The sharing flag is set before the request and cleared in the callbacks, and
 * it blocks a second submit and the back key in between.
 */
package com.norvinor.market.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiConstants
import app.callback2.BaseBodyCallback
import com.norvinor.ToShareCheatBean
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.core.utils.JsonUtils
import com.norvinor.market.databinding.ActivityCheatCodesShareBinding
import com.norvinor.market.ui.adapter.CheatCodesShareAdapter
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper
import kotlin.properties.Delegates

class CheatCodesShareActivity :
    BaseBindingActivity<ActivityCheatCodesShareBinding>() {

    class EmuIdNotFoundException : Exception()

    class EmuNameNotFoundException : Exception()


    companion object {
        @JvmStatic
        fun startActivity(context: Context, emuId:Long?, emuName: String?, backClassName:String?, cheatCodes : ArrayList<ToShareCheatBean>) {
            val intent = Intent(context, CheatCodesShareActivity::class.java)
            intent.putExtra("id", emuId)
            intent.putExtra("name", emuName)
            intent.putExtra("back_activity", backClassName)
            intent.putExtra("cheat_codes", cheatCodes)
            context.startActivity(intent)
        }
    }

    private val adapter : CheatCodesShareAdapter by lazy {
        CheatCodesShareAdapter()
    }
    /**
     * Reading it before parseIntent assigns it throws IllegalStateException, and it is only
     * assigned once the id is known to be non-zero.
     */
    private var emuId : Long by Delegates.notNull()

    private var backActivityName : String ? = null

    private var emuName : String by Delegates.notNull()

    /**
     * Holds the number of top-level cheats plus all of their children counted in shareCheats, and
     * handleShareResult compares its own count against this.
     */
    private var cheatCount : Int = 0

    /**
     * Assigned in parseIntent; shareCheats rewrites each bean's id to its list position so that
     * ids in the server reply index straight back into this list.
     */
    private lateinit var cheatBeanCodes : List<ToShareCheatBean>

    @SuppressLint("NotifyDataSetChanged")
    private fun shareCheats() {
        if (sharing) {
            NormalUtil.showMessageDialog(this, "正在分享金手指，请等待完成", null)
            return
        }
        if (cheatBeanCodes.isEmpty()) {
            NormalUtil.showToast(this, "未找到需要分享的金手指")
            return
        }
        // Resetting avoids adding to the previous total on a repeated submit. For two cheats where
        // the first has three children, the count ends at 5, with top-level ids 0 and 1 and child
        // ids 0, 1 and 2.
        cheatCount = 0
        cheatBeanCodes.forEachIndexed { index, toShareCheatBean ->
            cheatCount++
            toShareCheatBean.id = index
            toShareCheatBean.emuId = emuId
            toShareCheatBean.childList?.forEachIndexed { childIndex, toShareCheatBean ->
                toShareCheatBean.id = childIndex
                cheatCount ++
            }
        }
        val shareJson = JsonUtils.toJson(cheatBeanCodes)
        // The outgoing JSON is written to AppSettings before the request is sent.
        AppSettings.setLogCheatShareUp(shareJson)
        LoadingDialog.showLoading(this, "正在提交分享的金手指", false)
        sharing = true
        HttpRequestFactory.createPostRequest(ApiConstants.BASE_URL, activity)
            .params("Act", "Share_EmuCheat")
            .params("vContent", shareJson)
            .execute(object : BaseBodyCallback<List<ToShareCheatBean>>() {
                // Handles the failure path, and onSuccess also reaches it when the reply code is
                // non-zero.
                override fun onResult(code: Int, message: String?,
                                      body: BaseBodyEntity<List<ToShareCheatBean>>?) {
                    sharing = false
                    LoadingDialog.dismissActivityLoadingDelayed(this@CheatCodesShareActivity)
                    NormalUtil.showErrorToast(activity, body?.message?:"金手指分享失败")
                }

                override fun onSuccess(body: BaseBodyEntity<List<ToShareCheatBean>>) {
                    // On code 0 with a null body, an error toast appears and the screen stays
                    // open.
                    if (body.code == 0) {
                        sharing = false
                        LoadingDialog.dismissActivityLoadingDelayed(this@CheatCodesShareActivity)
                        body.body?.let {
                            handleShareResult(it)
                        } ?: NormalUtil.showErrorToast(activity, body.message?:"分享失败")
                    } else {
                        onResult(body.code, body.message, body)
                    }
                }

                // A missing data node yields a null body, which onSuccess reports as a failure.
                override fun parseData(data: JSON?, parseObject: JSONObject): List<ToShareCheatBean>? {
                    val json = data?.toJSONString() ?: return null
                    return JsonUtils.fromJsonList(json, ToShareCheatBean::class.java)
                }
            })
    }

    /**
     * Returns the accepted beans under the same "cheat_codes" key that was used on launch.
     */
    private fun setResult(toShareCheatBeans: ArrayList<ToShareCheatBean>) {
        val intent = Intent()
        intent.putExtra("cheat_codes", toShareCheatBeans)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private var sharing : Boolean = false

    //分享金手指
    private fun onShareClick(view : View) {
        // Repeated taps are ignored, and users without a user id are sent to log in instead of
        // sharing.
        if (NormalUtil.isFastClick()) return
        if (AppSettings.isUserIdEmpty()) {
            startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            shareCheats()
        }
    }

    //分享金手指结果处理
    private fun handleShareResult(data: List<ToShareCheatBean>) {
        // A parent with children is kept only if the reply lists at least one of its children, and
        // its childList is replaced by that subset of the original beans. A parent without
        // children is kept whenever it is returned. For example, sending parent 0 with children 0
        // to 2 and getting back children 0 and 2 gives shareCount 3 against cheatCount 4.
        var shareCount = 0
        val toCollectCheatBeans = ArrayList<ToShareCheatBean>()
        data.forEach {
            shareCount ++
            val originalGame = cheatBeanCodes[it.id]
            if (originalGame.childList != null && originalGame.childList?.isNotEmpty() == true) {
                if (it.childList != null) {
                    if (it.childList?.isNotEmpty() == true) {
                        val toCollectSubCheatBeans = ArrayList<ToShareCheatBean>()
                        it.childList?.forEach { subCheatBean ->
                            shareCount ++
                            val originalSubCheat = originalGame.childList!![subCheatBean.id]
                            toCollectSubCheatBeans.add(originalSubCheat)
                        }
                        originalGame.childList = toCollectSubCheatBeans
                        toCollectCheatBeans.add(originalGame)
                    }
                }
            } else {
                toCollectCheatBeans.add(originalGame)
            }
        }
        val errorResultMessage  = StringBuilder()
        fun goBack () {
            setResult(toCollectCheatBeans)
        }
        // A count of zero selects the nothing-shared message, and any other mismatch selects the
        // partly-shared message.
        if (shareCount != cheatCount) {
            if (shareCount == 0) {
                errorResultMessage.append("金手指未分享成功。")
            } else {
                errorResultMessage.append("您分享的部分金手指示例站已经收录，分享失败！")
            }
            // Both branches call goBack when the dialog closes, so the activity returns RESULT_OK
            // with whatever was collected.
            NormalUtil.showMessageDialog(this, errorResultMessage) {
                goBack()
            }
        } else {
            NormalUtil.showMessageDialog(this, "金手指已全部分享成功!") {
                goBack()
            }
        }
    }


    override fun onBackPressed() {
        // Leaving during a request is refused so the callbacks still have a live activity to
        // update.
        if (sharing) {
            NormalUtil.showToast(this, "正在分享金手指，请等待完成")
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBarHelper = TitleBarHelper(this)
        titleBarHelper.setTitle("分享金手指")
        titleBarHelper.setRightView1Text("提交")
        titleBarHelper.setRightView1ClickListener { view -> onShareClick(view) }
        val data = intent.data
        // A launch by this fixed data URI carries no extras, so the user is asked to update and
        // the activity closes.
        if (data != null && data.toString() == "app://market.example/shareCheatCodes") {
            NormalUtil.showMessageDialog(this, "请更新模拟器到最新版本再分享金手指") {
                finish()
            }
            return
        } else {
            // Each early return skips the list setup below, which would otherwise read emuName or
            // cheatBeanCodes before they are set.
            try {
                parseIntent()
            } catch (e : EmuIdNotFoundException) {
                NormalUtil.showMessageDialog(this, "没有读取到移植游戏的平台ID，无法继续分享") {
                    finish()
                }
                return
            } catch (e : EmuNameNotFoundException) {
                NormalUtil.showMessageDialog(this, "没有读取到移植游戏的信息，无法继续分享") {
                    finish()
                }
                return
            }
        }
        mBinding.gameInfoView.text = emuName
        val recyclerView = mBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(cheatBeanCodes)
        // Login is also offered on entry, and onShareClick checks again before submitting.
        if (AppSettings.isUserIdEmpty()) {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    // Reads the emulator id, name and cheat codes passed in the intent; throws when id or name is missing
    private fun parseIntent() {
        // A missing extra comes back as 0, so 0 counts as no id.
        val id = intent?.getLongExtra("id", 0L) ?: 0L
        if (id == 0L) {
            throw EmuIdNotFoundException()
        }
        emuId = id
        val name = intent?.getStringExtra("name")
        if (name == null || name.isBlank()) {
            throw EmuNameNotFoundException()
        }
        emuName = name
        // The list arrives as a Serializable, and filterIsInstance keeps only the ToShareCheatBean
        // elements.
        val codes = intent?.getSerializableExtra("cheat_codes") as? ArrayList<*>
        if (codes != null) {
            val list = codes.filterIsInstance<ToShareCheatBean>()
            cheatBeanCodes = list
            AppSettings.setLogCheatShareInit(JsonUtils.toJson(list))
        }
        backActivityName = intent?.getStringExtra("back_activity")
    }

}
