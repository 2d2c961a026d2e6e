/*
 * Shows one game machine's details, decides from the user's level and coin total whether and how
 * it can be bought, and lists related emulator games. startActivity packs the bean, level and
 * total into the intent. onCreate reads them back, builds the views in initView and then requests
 * the games. The buy button posts a Buy request through requestBuy, while loadEmuGames fills the
 * recommend list and records the classType that the "more" link passes on.
 */
package com.norvinor.market.synthesisGame.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.JsonUtils
import com.norvinor.core.widget.MaxLineTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.EmuGameListEntity
import com.norvinor.market.synthesisGame.adapter.SynthesisGameRecommendAdapter
import com.norvinor.market.synthesisGame.bean.SGGMBean
import com.norvinor.market.synthesisGame.bean.SGParentBean
import com.norvinor.market.synthesisGame.utils.RecyLinearLayoutManager
import com.norvinor.market.util.GlideImageLoader
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.request.PostRequest
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import ui.titlebar.TitleBarHelper
import java.io.IOException

class SynthesisGameGMInfoActivity : BaseActivity() {
    companion object {
        /**
         * The extra keys "data", "userLevel" and "totalAmount" must match the ones onCreate reads;
         * the bean is read back with getSerializableExtra.
         */
        fun startActivity(context: Context,mSGGMBean: SGGMBean, userLevel: Int,totalAmount:String) {
            val intent = Intent(context, SynthesisGameGMInfoActivity::class.java)
            intent.putExtra("data",mSGGMBean)
            intent.putExtra("userLevel",userLevel)
            intent.putExtra("totalAmount", totalAmount)
            context.startActivity(intent)
        }
    }

    private lateinit var mSGGMBean: SGGMBean
    private var userLevel = 0
    /**
     * Coin total as a string, passed to isCanBuy to decide whether the buy button is enabled.
     */
    private lateinit var mTotalAmount:String

    private lateinit var mAdapter: SynthesisGameRecommendAdapter

    /**
     * Class type taken from the recommend list; it stays 0 until loadEmuGames gets a non-empty
     * list, and it is sent with the "more" link.
     */
    private var classType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_synthesis_game_gm_info)
        mSGGMBean = intent.getSerializableExtra("data") as SGGMBean
        userLevel = intent.getIntExtra("userLevel",0)
        // Without a totalAmount extra, onCreate returns before initView and loadEmuGames, so the
        // layout is shown but never filled.
        mTotalAmount = intent.getStringExtra("totalAmount") ?: return

        initView()
        loadEmuGames()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(){
        TitleBarHelper(mBaseActivity).updateTitle("游戏机详情",false)

        //游戏包图标
        val iconView = findViewById<ImageView>(R.id.iconView)
        GlideImageLoader.loadImageNoSize(mBaseActivity, mSGGMBean.icon, iconView, R.drawable.ic_logo)
        //介绍
        val descriptionView = findViewById<MaxLineTextView>(R.id.descriptionView)
        descriptionView.text = mSGGMBean.intro
        //游戏包名字
        val nameView = findViewById<TextView>(R.id.nameView)
        nameView.text = mSGGMBean.title
        //收益
        val earnView = findViewById<TextView>(R.id.earnView)
        earnView.text = "游戏币收益：+${mSGGMBean.profit}/秒"
        //游戏包价格
        val costView = findViewById<TextView>(R.id.costView)
        costView.text = mSGGMBean.gold

        //购买
        val operationView = findViewById<TextView>(R.id.operationView)
        //等级提示
        val levelHintView = findViewById<TextView>(R.id.levelHintView)

        // A machine level above the user's level is shown as locked, and tapping the button only
        // shows a toast.
        if(mSGGMBean.level > userLevel){
            //未解锁
            operationView.visibility = View.VISIBLE
            levelHintView.visibility = View.GONE
            operationView.text = "未解锁"
            operationView.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_disable)
            operationView.setOnClickListener {
                NormalUtil.showToast(mBaseActivity,"该游戏机暂未解锁")
            }
        } else {
            operationView.visibility = View.VISIBLE
            levelHintView.visibility = View.GONE

            //已解锁
            if(userLevel <= 5){
                if (mSGGMBean.level == 1){
                    operationView.text = "点击购买"
                    bindOperationButton(mSGGMBean,operationView)
                } else {
                    operationView.visibility = View.GONE
                    levelHintView.visibility = View.VISIBLE
                    levelHintView.text = "${(mSGGMBean.level+4)}级可购买"
                }
            } else {
                // Above level 5, the machine must be more than 3 levels below the user. At user
                // level 9, levels up to 5 are buyable, while level 6 shows "10级可购买" (6+4).
                if(mSGGMBean.level < userLevel - 3){
                    operationView.text = "点击购买"
                    bindOperationButton(mSGGMBean,operationView)
                } else {
                    operationView.visibility = View.GONE
                    levelHintView.visibility = View.VISIBLE
                    levelHintView.text = "${(mSGGMBean.level+4)}级可购买"
                }
            }


        }


        //recommend
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setVerticalLayout()
        val manager = RecyLinearLayoutManager(mBaseActivity)
        manager.setHorizontalScrollEnabled(false)
        manager.setVerticalScrollEnabled(false)
        recyclerView.layoutManager = manager
        // Starts with no data; loadEmuGames fills it later through setNewData.
        mAdapter = SynthesisGameRecommendAdapter(null)
        mAdapter.bindToRecyclerView(recyclerView)
        //查看更多
        findViewById<View>(R.id.moreLayout).setOnClickListener {
            val params = JSONObject()
            params["ClassType"] = classType.toString()
            // Opens jump type 31 with the current classType as ClassType; before the games load,
            // that is "0".
            JumpTypeUtil.jumpByType(mBaseActivity, 31, "", params, "")
        }
    }

    private fun bindOperationButton(item:SGGMBean, operationView:TextView) {
        // isCanBuy checks against the coin total captured when the screen opened; nothing here
        // refreshes that total or rebinds the button after a purchase.
        if(item.isCanBuy(mTotalAmount)){
            operationView.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_enable)
            operationView.setOnClickListener {
                requestBuy(item.gmId)
            }
        } else {
            operationView.setBackgroundResource(R.drawable.bg_button_for_synthesis_game_disable)
            operationView.setOnClickListener {
                NormalUtil.showToast(mBaseActivity,"当前游戏币不够")
            }
        }
    }

    private fun requestBuy(id: Int) {
        AppLogger.info("requestBuyEvent id=$id")
        // Posts Act=Buy with GMId; the result only shows a message and does not update this
        // screen.
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Post.aspx",mBaseActivity)
            .E("Act","Buy") as PostRequest<SGParentBean>
        request.C("GMId",id)
        request.d(object :ErrorToastCallback<SGParentBean>(mBaseActivity){

            override fun onSuccess(response: HttpResponse<SGParentBean>) {
                val parentBean = response.body()!!
                // Code 0 means the purchase went through; any other code shows the server's
                // message instead.
                if(parentBean.code == 0) {
                    NormalUtil.showMessage(mBaseActivity,"已放入格子中，去合成吧")
                } else {
                    NormalUtil.showMessage(mBaseActivity,parentBean.message)
                }
            }

            // Returns null when there is no body; an IOException while reading it is rethrown.
            override fun convertResponse(response: Response): SGParentBean? {
                try {
                    if (response.body() != null) {
                        return JsonUtils.fromJson(response.body()!!.string(),SGParentBean::class.java)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
                return null
            }
        })
    }

    private fun loadEmuGames() {
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Get.aspx",mBaseActivity)
            .E("Act","getEmuGame") as PostRequest<EmuGameListEntity>
        // Related games are looked up by the machine's title.
        request.E("Title",mSGGMBean.title)
        request.d(object : ErrorToastCallback<EmuGameListEntity>(mBaseActivity) {
            override fun convertResponse(response: Response): EmuGameListEntity? {
                try {
                    if (response.body() != null) {
                        return JsonUtils.fromJson(response.body()!!.string(), EmuGameListEntity::class.java)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }

                return null
            }

            override fun onSuccess(response: HttpResponse<EmuGameListEntity>) {
                val result = response.body()
                val games = result?.data
                // An empty list hides the game section. A null list skips this branch, passes null
                // to setNewData and makes the section visible.
                if (games != null && games.size == 0) {
                    findViewById<View>(R.id.gameView).visibility = View.GONE
                    return
                }
                // Each iteration overwrites classType, so the value from the last game is the one
                // kept.
                games?.forEach {
                    classType = it.classType
                }
                mAdapter.setNewData(games)
                findViewById<View>(R.id.gameView).visibility = View.VISIBLE
            }
        })
    }
}
