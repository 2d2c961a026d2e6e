/*
 * Lets the user look up the review status of an overseas account by user name. Each edit to the
 * name field stores the text in userName and then resets the query button. An empty name disables
 * the button and binds onEmptyQueryClick. Any other name enables it and binds onQueryClick, which
 * posts the name to the server. QueryResultCallback parses the reply body into a BaseEntity and
 * hands it to showResult, which sets the colour and icon of the result panel from the returned
 * code.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.callback2.ErrorToastCallback
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.setGone
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityQueryAbroadAccountBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.util.network.http.BaseEntity
import com.norvinor.market.util.ui.activity.BaseActivity
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import model.HttpResponse
import net2.HttpRequestFactory
import okhttp3.Response
import api.ApiUrls
import ui.titlebar.TitleBarHelper

/**
 * 查询海外账号
 */
class QueryAbroadAccountActivity : BaseBindingActivity<ActivityQueryAbroadAccountBinding>() {

    /**
     * Latest text of the name field and the value sent by onQueryClick, so it must be updated
     * before updateQueryButton runs.
     */
    private var userName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("查询结果", false)
        initView()
    }

    private fun initView() {
        mBinding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, which updateQueryButton treats as
                // no input.
                userName = s?.toString() ?: ""
                updateQueryButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 显示查找结果
     */
    private fun showResult(baseEntity: BaseEntity){
        setVisible(mBinding.rllFindingOfAudit)
        // The same server message fills both the result title and the description.
        mBinding.tvResult.text = baseEntity.message
        mBinding.tvResultDescription.text = baseEntity.message
        // The code picks the style: 0 is blue with the applying icon, 1 is green with the pass
        // icon, and 2 is red with the not-pass icon. Any other code, for example 3 or -1, only
        // shows the message as a toast and hides the panel again.
        when(baseEntity.code){
            0->{//审核中
                mBinding.tvResult.setTextColor(getColorCompat(this, R.color.blue_0079fe))
                mBinding.ivResult.setBackgroundResource(R.drawable.ic_applying)
            }
            1->{//通过
                mBinding.tvResult.setTextColor(getColorCompat(this, R.color.green_20cc4f))
                mBinding.ivResult.setBackgroundResource(R.drawable.ic_pass)
            }
            2->{//不通过
                mBinding.tvResult.setTextColor(getColorCompat(this, R.color.red_db1b1b))
                mBinding.ivResult.setBackgroundResource(R.drawable.ic_notpass)
            }
            else->{
                showToast(baseEntity.message)
                setGone(mBinding.rllFindingOfAudit)
            }
        }
    }



    /**
     * 查询的按钮状态更新
     */
    private fun updateQueryButton() {
        // Enabled state and click handler change together. A name of only spaces is not empty, so
        // it still enables the real query.
        if (userName.isEmpty()) {
            mBinding.pbQuery.isEnabled = false
            mBinding.pbQuery.setOnClickListener(this::onEmptyQueryClick)
        } else {
            mBinding.pbQuery.isEnabled = true
            mBinding.pbQuery.setOnClickListener(this::onQueryClick)
        }
    }

    /**
     * 查询按钮
     */
    private fun onQueryClick(view: View) {
        // Posts the action name with the current userName, and the reply goes to
        // QueryResultCallback, which keeps this activity so it can show the result.
        HttpRequestFactory.createPostRequest(ApiUrls.API_URL, mBaseActivity).E("Act", "QueryAbroadAccount").E("UserName", userName).d( QueryResultCallback(this,mBaseActivity))
    }

    /**
     * 空查询按钮
     */
    private fun onEmptyQueryClick(view: View) {
        // Hides any earlier result before prompting for an account name.
        setGone(mBinding.rllFindingOfAudit)
        EventManager.getInstance().sendToastEvent("请输入您所注册的港澳台账号")
    }

    /**
     * 查询结果
     */
    class QueryResultCallback(val queryActivity: QueryAbroadAccountActivity,baseActivity: BaseActivity) :
        ErrorToastCallback<BaseEntity>(baseActivity) {

        override fun onSuccess(response: HttpResponse<BaseEntity>) {
            // A null body is ignored, so the result panel stays as it was.
            response.body()?.also {
                queryActivity.showResult(it)
            }
        }

        override fun convertResponse(response: Response): BaseEntity {
            val baseEntity = BaseEntity()
            // A missing body reaches parseResult as null, and the parsed code and message drive
            // showResult.
            baseEntity.parseResult(response.body()?.string())
            return baseEntity
        }
    }

    companion object {
        /**
         * Opened with startActivityForResult, so the caller gets onActivityResult with the
         * requestCode it passed.
         */
        fun startActivity(context: AppCompatActivity,requestCode: Int){
            context.startActivityForResult(
                Intent(context, QueryAbroadAccountActivity::class.java),
                requestCode
            )
        }
    }

}
