/*
 * Shows the ranking list and fetches it again every time the screen resumes. onCreate reads
 * userLevel from the intent, defaulting to 0, and sets the title. onResume calls loadRank, which
 * posts Act=getRank. On code 0 it builds a new SGRankListAdapter with the rows and the user level
 * and binds it to the list; any other result shows the server's message.
 */
package com.norvinor.market.synthesisGame.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.setVerticalLayout
import com.norvinor.core.utils.JsonUtils
import com.norvinor.gamebox.R
import com.norvinor.market.synthesisGame.adapter.SGRankListAdapter
import com.norvinor.market.synthesisGame.bean.SGRankBean
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseActivity
import com.lzy.okgo.request.PostRequest
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import ui.titlebar.TitleBarHelper
import java.io.IOException

class SynthesisGameRankActivity : BaseActivity() {

    private var userLevel = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_synthesis_game_rank)
        userLevel = intent.getIntExtra("userLevel",0)

        initView()
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume, coming back to the screen reloads the ranking and
        // replaces the adapter.
        loadRank()
    }

    private fun initView(){
        TitleBarHelper(mBaseActivity).updateTitle("排行榜",false)
    }

    private fun bindRankList(rankBean:SGRankBean){
        val rankListView = findViewById<RecyclerView>(R.id.recyclerview)
        // A new adapter is created on each load rather than updating the previous one, and
        // userLevel is handed to it unchanged.
        val adapter = SGRankListAdapter(rankBean.data,mBaseActivity,userLevel)
        rankListView.setVerticalLayout()
        adapter.bindToRecyclerView(rankListView)
    }

    private fun loadRank(){
        val request = HttpRequestFactory.createPostRequest("gameHomeUrlCloudGame/Get.aspx",mBaseActivity)
            .E("Act", "getRank") as PostRequest<SGRankBean>
        request.d(object : ErrorToastCallback<SGRankBean>(mBaseActivity) {

            override fun onSuccess(response: HttpResponse<SGRankBean>) {
                val rankBean = response.body()
                if(rankBean != null && rankBean.code == 0){
                    bindRankList(rankBean)
                } else {
                    // rankBean is null here when the response had no body, in which case a null
                    // message is passed on.
                    NormalUtil.showMessage(mBaseActivity,rankBean?.message)
                }

            }

            // Returns null when there is no body; an IOException while reading it is rethrown.
            override fun convertResponse(response: Response): SGRankBean? {
                try {
                    if (response.body() != null) {
                        return JsonUtils.fromJson(response.body()!!.string(),SGRankBean::class.java)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    throw e
                }
                return null
            }
        })
    }

}
