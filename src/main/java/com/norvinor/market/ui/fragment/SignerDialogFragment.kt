/*
 * Lets the user pick an APK file and sign it through ApkSignerViewModel, then passes the signed
 * file to a listener and closes. `onCreate` registers the file-picker result callback, `initViews`
 * creates the view model and builds the warning tip and button handlers, and `onContentReady`
 * observes the selected file to update the storage label. The look button opens
 * EmuFileExplorerActivity, and its result path goes to `loadFileInfo`. The progress button calls
 * `startSign`, whose start and finish callbacks set and clear the `signing` flag. While that flag
 * is set, both buttons are blocked.
 */
package com.norvinor.market.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.store.ThrottleGate
import com.norvinor.core.base.dialog.LoadingDialog
import com.norvinor.core.fragment.GravityCenterDialogFragment
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.utils.ToastUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.FragmentDialogSignerBinding
import com.norvinor.market.event.EventManager
import com.norvinor.market.ui.activity.EmuFileExplorerActivity
import com.norvinor.market.util.android.NormalUtil
import span.CenteredImageSpan
import java.io.File

class SignerDialogFragment : GravityCenterDialogFragment() {
    private var viewModel: ApkSignerViewModel? = null

    private var onSignedListener: OnSignedListener? = null

    private var selectedFile: File? = null

    private var signing = false

    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null

    interface OnSignedListener {
        fun onSigned(signedApkFile: File)
    }

    fun setOnSignedListener(onSignedListener: OnSignedListener) {
        this.onSignedListener = onSignedListener
    }


    /**
     * registerForActivityResult has to run while the fragment is being created, before it starts,
     * so the launcher is set up here rather than on a button click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册ActivityForResult回调
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleFileResult(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        filePickerLauncher?.unregister()
    }



    override fun getLayoutId(): Int = R.layout.fragment_dialog_signer

    override fun getHorizontalPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.dp_15)
    }

    override fun initViews(view: View) {
        val binding = FragmentDialogSignerBinding.bind(view)
        // The view model is scoped to this fragment, and onContentReady and both click handlers
        // return early if it is still null.
        viewModel = ViewModelProvider(this)[ApkSignerViewModel::class.java]

        // 设置提示文本
        val tipText = SpannableStringBuilder()
        val darkDrawable = getDrawableFor(R.drawable.ic_warning)
        if (darkDrawable != null) {
            // A single space is appended as a placeholder character, and the span over range 0..1
            // draws the icon in its place. If the drawable is missing, the tip is plain text.
            tipText.append(" ")
            // An ImageSpan draws its drawable within its bounds, so the icon is sized here to a
            // 10dp square.
            darkDrawable.setBounds(0, 0, getDimensionSize(R.dimen.dp_10), getDimensionSize(R.dimen.dp_10))
            tipText.setSpan(
                CenteredImageSpan(darkDrawable, 0, getDimensionSize(R.dimen.dp_5)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tipText.append(getString(R.string.text_signer_tip))
        binding.tipView.text = tipText

        // 设置按钮点击事件
        binding.lookButton.setOnClickListener(this::onLookButtonClick)
        binding.progressButton.setOnClickListener(this::onProgressButtonClick)
    }

    override fun onContentReady(view: View) {
        super.onContentReady(view)
        val binding = FragmentDialogSignerBinding.bind(view)
        val viewModel = viewModel ?: return

        // 观察选中的文件
        viewModel.getFileLiveData().observe(this) { file ->
            if (file == null) {
                selectedFile = null
                binding.storageView.text = resources.getString(R.string.text_signer_file_hint)
                binding.storageView.setTextColor(getColorCompat(R.color.color_hint))
            } else {
                binding.storageView.text = file.name
                binding.storageView.setTextColor(getColorCompat(R.color.color_on_surface))
                selectedFile = file
            }
        }
    }

    private fun onLookButtonClick(view: View) {
        // The shared ThrottleGate drops clicks that come too close together, before any other
        // check.
        if (ThrottleGate.currentInstance.isThrottled) {
            return
        }

        // The signing flag is true only between startSign's start callback and its finish
        // callback, so a second pick or sign cannot begin mid-signing.
        if (signing) {
            ToastUtils.showShortMessage(view.context, "正在签名中，请稍后")
            return
        }

        // 选择APK文件
        filePickerLauncher?.launch(
            EmuFileExplorerActivity.createIntent(
                requireContext(),
                0,
                arrayOf("apk")
            )
        )
    }

    private fun onProgressButtonClick(view: View) {
        if (ThrottleGate.currentInstance.isThrottled) {
            return
        }

        if (signing) {
            ToastUtils.showShortMessage(view.context, "正在签名中，请稍后")
            return
        }

        val viewModel = viewModel ?: return

        // The first callback receives a progress message when signing begins. The second receives
        // an error message and the signed file, if there is one. The error message is always
        // posted as a toast. The listener is notified and the dialog dismissed only when a signed
        // file is returned, so a failure leaves the dialog open for another try.
        viewModel.startSign(
            { message ->
                signing = true
                LoadingDialog.showFragmentLoading(this, message)
            },
            { errorMessage, signedFile ->
                EventManager.getInstance().sendToastEvent(errorMessage)

                signing = false
                LoadingDialog.dismissFragmentLoadingDelayed(this)

                if (signedFile != null) {
                    onSignedListener?.onSigned(signedFile)
                    dismiss()
                }
            }
        )
    }


    /**
     * 处理文件选择结果
     */
    private fun handleFileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The explorer returns the chosen file's path in the "path" extra. If the intent or
            // extra is absent this is null, and it is still passed on to loadFileInfo.
            val fileName = data?.getStringExtra("path")
            val viewModel = viewModel ?: return

            viewModel.loadFileInfo(
                fileName,
                {
                    LoadingDialog.showFragmentLoading(this, "正在获取文件信息...")
                },
                { success, errorMessage ->
                    LoadingDialog.dismissFragmentLoadingDelayed(this)
                    // A toast is shown only on failure with a non-blank message; success is
                    // reflected through the file LiveData observed in onContentReady.
                    if (!success && !errorMessage.isNullOrBlank()) {
                        EventManager.getInstance().sendToastEvent(errorMessage)
                    }
                }
            )
        } else {
            // Any result other than RESULT_OK, such as backing out of the explorer, is reported as
            // a cancelled selection.
            NormalUtil.showToast(context, "已取消选择文件")
        }
    }


}
