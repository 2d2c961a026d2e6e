/*
 * Lets the user edit the title, description and open/closed share status of a game archive passed
 * in through the intent, then posts the change and returns the edited values to the caller.
 * onCreate copies the archive's original values into fields and fills the inputs. Submitting and
 * pressing back both compare the current input with those originals: back asks for confirmation
 * only when something differs, and submit skips the request when nothing does. A successful
 * response sets RESULT_OK with the new values and the list position, then finishes the activity.
 */
package com.norvinor.market.main.ui.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import api.DeleteApi
import app.callback2.BaseBodyCallback
import com.norvinor.core.http.entity.BaseBodyEntity
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.GameArchiveEntity
import com.norvinor.market.databinding.ActivityArchiveEditBinding
import com.norvinor.market.ui.activity.LoginActivity
import com.norvinor.market.util.android.NormalUtil
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net2.HttpRequestFactory
import app.activities.AppSettings
import ui.titlebar.TitleBarHelper

/**
 * 描述：修改存档编辑页
 */
class ArchiveEditActivity : BaseBindingActivity<ActivityArchiveEditBinding>() {

    /**
     * Defaults to -1 when the caller passed no position. It is only echoed back in the result
     * intent so the caller can locate the edited item.
     */
    private val position: Int by lazy {
        intent.getIntExtra("position", -1)
    }
    /**
     * Evaluates to null when the "archive" extra is absent. onCreate checks this before anything
     * else reads the fields below.
     */
    private val archiveEntity: GameArchiveEntity? by lazy {
        intent.getSerializableExtra("archive") as GameArchiveEntity?
    }
    
    /**
     * Snapshot of the archive's values at load time. submitEdit and onBackPressed compare the
     * current input against these to decide whether anything changed.
     */
    private var title: String? = null
    private var description: String? = null
    private var openStatus: Int? = null
    /**
     * Single source of truth for the two open/closed checkboxes. The default of true is only
     * visible if the archive is missing.
     */
    private var shareOpen: Boolean = true

    companion object {
        /**
         * Both overloads build the same intent. The Fragment variant starts the activity from the
         * fragment, so the result is delivered to that fragment rather than to its activity.
         */
        fun startActivityForResult(
            context: Activity,
            position: Int,
            archiveEntity: GameArchiveEntity,
            requestCode: Int
        ) {
            val intent = Intent(context, ArchiveEditActivity::class.java).apply {
                putExtra("position", position)
                putExtra("archive", archiveEntity)
            }
            context.startActivityForResult(intent, requestCode)
        }

        fun startActivityForResult(
            context: Fragment,
            position: Int,
            archiveEntity: GameArchiveEntity,
            requestCode: Int
        ) {
            val intent = Intent(context.context, ArchiveEditActivity::class.java).apply {
                putExtra("position", position)
                putExtra("archive", archiveEntity)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val bar = TitleBarHelper(this)
        bar.updateTitle("修改存档", true)
        
        // Returning here leaves the activity open with no inputs filled, no click listeners bound
        // and no login check.
        if (archiveEntity == null) {
            NormalUtil.showToast(mBaseActivity, "存档数据丢失")
            return
        }
        
        title = archiveEntity!!.title
        description = archiveEntity!!.description
        openStatus = archiveEntity!!.openStatus
        // Only status 1 counts as open. For example, an archive with status 2 shows "no", submits
        // 0, and because 2 differs from 0 it is treated as modified even if nothing was touched.
        shareOpen = (archiveEntity!!.openStatus == 1)
        
        mBinding.titleEitText.setHint("请为存档文件起一个响亮的标题")
        mBinding.titleEitText.setText(title ?: "")
        
        mBinding.contentEitText.setHint("请大概描述下这个存档，方便玩家辨别...")
        mBinding.contentEitText.setText(description ?: "")
        
        val blue = ContextCompat.getColor(mBaseActivity, R.color.theme_blue_1872e6)
        val gray = ContextCompat.getColor(mBaseActivity, R.color.theme_color_ebebeb_323f52)
        
        mBinding.openYesCheckBox.setColors(blue, gray)
        mBinding.openYesCheckBox.setOnClickListener(this::onOpenYesClicked)
        mBinding.openNoCheckBox.setColors(blue, gray)
        mBinding.openNoCheckBox.setOnClickListener(this::onOpenNoClicked)
        updateOpenCheckBoxes()
        
        mBinding.buttonView.setOnClickListener(this::onSubmitClicked)
        
        // Runs only after the form is set up. LoginActivity is launched on top of this screen
        // without finishing it.
        if (AppSettings.isUserIdEmpty()) {
            val intent = Intent(mBaseActivity, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onOpenYesClicked(view: View) {
        shareOpen = true
        updateOpenCheckBoxes()
    }

    private fun onOpenNoClicked(view: View) {
        shareOpen = false
        updateOpenCheckBoxes()
    }

    private fun onSubmitClicked(view: View) {
        // Returns without doing anything when isClickInterval reports true.
        if (isClickInterval()) return
        
        // Length is measured after trimming, so input made only of whitespace is rejected.
        val titleLen = mBinding.titleEitText.text.toString().trim().length
        if (titleLen == 0) {
            NormalUtil.showErrorToast(mBaseActivity, "请为存档文件起一个响亮的标题")
            return
        }
        
        val contentLen = mBinding.contentEitText.text.toString().trim().length
        if (contentLen == 0) {
            NormalUtil.showErrorToast(mBaseActivity, "请大概描述下这个存档")
            return
        }
        
        submitEdit()
    }

    private fun submitEdit() {
        val newTitle = mBinding.titleEitText.text.toString().trim()
        val newDescription = mBinding.contentEitText.text.toString().trim()
        val newOpenStatus = if (shareOpen) 1 else 0
        
        // A null original status makes this check false, so such an archive always counts as
        // changed. The titles are compared against trimmed input.
        if (openStatus != null && openStatus == newOpenStatus && 
            this.title == newTitle && this.description == newDescription) {
            NormalUtil.showToast(mBaseActivity, "存档未修改，无需提交")
            return
        }
        
        showLoadingView("正在提交参数，请稍候⋯", false)
        
        // When the archive has no id, the request falls back to a ShareId of 0.
        val request = HttpRequestFactory.createPostRequest(DeleteApi.API_URL, mBaseActivity)
            .params("Act", "EditShare")
            .params("ShareId", archiveEntity?.id ?: 0L)
            .params("Title", newTitle)
            .params("vContent", newDescription)
            .params("Open", newOpenStatus)

        request.execute(object : BaseBodyCallback<String>() {
            override fun onSuccess(bodyEntity: BaseBodyEntity<String>) {
                // Only code 0 counts as success. The result extras use the keys "position",
                // "title", "description" and "open_status".
                if (bodyEntity.code == 0) {
                    dismissLoadingView()
                    NormalUtil.showToast(mBaseActivity, "存档修改成功")
                    val intent = Intent()
                    intent.putExtra("position", position)
                    intent.putExtra("title", newTitle)
                    intent.putExtra("description", newDescription)
                    intent.putExtra("open_status", newOpenStatus)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // Any non-zero code is routed into onResult, so server errors and request
                    // failures share one path that hides the loader and shows an error toast.
                    onResult(bodyEntity.code, bodyEntity.message, bodyEntity)
                }
            }

            override fun onResult(code: Int, message: String?, bodyEntity: BaseBodyEntity<String>?) {
                dismissLoadingView()
                NormalUtil.showErrorToast(mBaseActivity, "修改存档失败")
            }

            // Returns an empty string, so no field of the response body is read here.
            override fun parseData(data: JSON?, parseObject: JSONObject): String? {
                return ""
            }
        })
    }

    /**
     * Setting one box to shareOpen and the other to its negation keeps exactly one of them
     * checked.
     */
    private fun updateOpenCheckBoxes() {
        mBinding.openYesCheckBox.setChecked(shareOpen)
        mBinding.openNoCheckBox.setChecked(!shareOpen)
    }

    override fun onBackPressed() {
        val newTitle = mBinding.titleEitText.text.toString().trim()
        val newDescription = mBinding.contentEitText.text.toString().trim()
        val newOpenStatus = if (shareOpen) 1 else 0
        
        // Uses the same comparison as submitEdit, so leaving without the dialog is possible
        // exactly when submitting would be skipped as unchanged.
        if (openStatus != null && openStatus == newOpenStatus && 
            this.title == newTitle && this.description == newDescription) {
            super.onBackPressed()
        } else {
            NormalUtil.showConfirmDialog(
                mBaseActivity,
                "修改提示",
                "您已经修改了存档信息，是否提交修改后再退出页面？",
                "立即提交",
                {
                    // Going through the button click runs onSubmitClicked, so the interval check
                    // and the empty-field validation still apply before submitting.
                    mBinding.buttonView.performClick()
                },
                "退出页面",
                {
                    super.onBackPressed()
                },
                false,
                false
            )
        }
    }
}
