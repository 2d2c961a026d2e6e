/*
 * A debug screen whose buttons exercise host handling and one POST request. onCreate logs the
 * current host once, then wires five views: one re-requests the server address, one logs the host,
 * one switches host, and two send the daily-login task request, one to the normal path and one
 * with digits glued onto it. Both requests go through requestDailyLogin and end in
 * DailyLoginCallback, which only parses the response body.
 */
package com.norvinor.market.test

import android.os.Bundle
import android.view.View
import app.activities.AppSettings
import app.config.HostManager
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.databinding.ActivityTestServerBinding
import com.norvinor.market.http.ServerAddressRequestUtils
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.lzy.okgo.request.base.Request
import app.callback2.BaseCallback
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response

internal class TestServerActivity : BaseBindingActivity<ActivityTestServerBinding>() {
    /**
     * 再次获取域名
     */
    private fun onResetHostClick(view: View?) {
        ServerAddressRequestUtils.instance.requestServerAddress(false)
    }

    /**
     * 当前域名
     */
    private fun onLogHostClick(view: View?) {
        AppLogger.info("initHost=" + HostManager.getInstance().getCurrentHost())
    }

    /**
     * 切换域名
     */
    private fun onToggleHostClick(view: View?) {
        AppLogger.info("测试切换功能")
        HostManager.getInstance().switchHost()
    }

    private fun onDailyLoginClick(activity: TestServerActivity, view: View?) {
        activity.requestDailyLogin("")
    }

    /**
     * The suffix is joined with no separator, so the path becomes
     * gameHomeUrlUser/MyTask.aspx2342134.
     */
    private fun onBadDailyLoginClick(activity: TestServerActivity, view: View?) {
        activity.requestDailyLogin("2342134")
    }

    /**
     * ss is concatenated onto the path before the request is built, so it changes the URL rather
     * than the request fields.
     */
    private fun requestDailyLogin(ss: String) {
        val request =
            HttpRequestFactory.createPostRequest("gameHomeUrlUser/MyTask.aspx" + ss, mBaseActivity)
                .E("UserId", AppSettings.getUserKey())
                .E("Act", "DailyLogin")
        request.d(DailyLoginCallback())
    }

    /**
     * Only convertResponse does any work, building a fresh BaseEntity from the body text; the
     * start, success and finish hooks are empty.
     */
    class DailyLoginCallback : BaseCallback<BaseEntity>() {
        override fun onRequestStart(request: Request<BaseEntity, out Request<*, *>>?) {}
        override fun onSuccess(response: HttpResponse<BaseEntity>) {}
        override fun onAfterFinish() {}
        override fun convertResponse(response: Response): BaseEntity? {
            val baseEntity = BaseEntity()
            // The !! throws if the response has no body, and string() reads the body to its end,
            // so it can be read only once.
            baseEntity.parseResult(response.body()!!.string())
            return baseEntity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding!!.getView.setOnClickListener { target: View -> this.onResetHostClick(target) }
        // Logs once at creation, with the same text the initView button logs on each tap.
        AppLogger.info("initHost=" + HostManager.getInstance().getCurrentHost())
        mBinding!!.initView.setOnClickListener { target: View -> this.onLogHostClick(target) }
        mBinding!!.updateView.setOnClickListener { target: View -> this.onToggleHostClick(target) }
        mBinding!!.testView.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View?) {
                onDailyLoginClick(this@TestServerActivity, v)
            }
        })
        mBinding!!.testBadView.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            override fun onClick(v: View?) {
                onBadDailyLoginClick(this@TestServerActivity, v)
            }
        })
    }
}
