/*
 * Hosts the sell-an-account screen. On start it shows a seller notice dialog that closes only
 * after its checkbox is ticked. It then sets up the title bar and fills the view model from the
 * game and account passed in the arguments. Image picking is driven by the view model: each count
 * emitted by pictureCount asks for storage read permission and, once granted, opens a Matisse
 * picker limited to that many images. The chosen file paths come back through onActivityResult
 * under request code 1000 and are passed to updateImagePaths.
 */
package com.norvinor.market.bt.ui.releaseTrade

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norvinor.core.widget.ProgressBar
import com.norvinor.market.bt.entity.ChooseAccountEntity
import com.norvinor.market.bt.mvvm.view.fragment.BaseFragment
import com.norvinor.market.bt.util.NormalUtil
import com.norvinor.market.databinding.FragmentReleaseTradeBinding
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.norvinor.gamebox.R
import com.zhihu.matisse.engine.impl.GlideEngine
import ui.titlebar.TitleBarHelper
import kotlin.math.max

class ReleaseTradeFragment : BaseFragment<FragmentReleaseTradeBinding, ReleaseTradeViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_release_trade
    }

    override fun initVariableId(): Int {
        return 17
    }

    /**
     * Opts this screen out of the base fragment's state views.
     */
    override fun usesStateViews(): Boolean = false

    override fun initView() {
        // Every emitted value is forwarded; onPickCountChanged ignores null, so only a real count
        // opens the picker.
        viewModel?.pictureCount?.observe(this) { integer: Int? ->
            onPickCountChanged(

                integer
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A resultCode of -1 is Activity.RESULT_OK, and 1000 matches the request code given to
        // forResult in pickImages, so cancelled picks and other requests are ignored.
        if (requestCode == 1000 && resultCode == -1) {
            viewModel?.updateImagePaths(Matisse.obtainPathResult(data))
        }
    }

    /**
     * b is the largest number of images the user may select; the picker shows images only, numbers
     * the selections and offers no camera capture.
     */
    private fun pickImages(b: Int) {
        XXPermissions.with(this)
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {

                    Matisse.from(this@ReleaseTradeFragment)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .showSingleMediaType(true)
                        .countable(true)
                        .capture(false)
                        .maxSelectable(b)
                        .imageEngine(GlideEngine())
                        .forResult(1000)
                }

                // Any denial, whether permanent or not, only shows a toast, and the picker is not
                // opened.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToast("拒绝授予权限，无法继续")
                }
            })
    }

    private fun finishActivity(view: View) {
        activity?.finish()
    }

    private fun onPickCountChanged(count: Int?) {
        count?.let { pickImages(it) }
    }


    companion object {}

    override fun initData() {
        showSaleNoticeDialog()
        TitleBarHelper(this).apply {
            updateTitle("我要卖号", false)
            setLeftClickListener { finishActivity(it) }
        }
        arguments?.let {
            viewModel?.apply {
                // The arguments must hold serializable entries under game and account, otherwise
                // these casts throw.
                gameEntity = it.getSerializable("game") as ChooseAccountEntity
                accountEntity = it.getSerializable("account") as ChooseAccountEntity
                accountLabel.set(
                    "${gameEntity?.gameName}-" +
                        accountEntity?.accountName
                )
                // The minimum price never drops below 600. For example, lowestPrice 400 gives 600,
                // 800 gives 800, and a missing key falls back to 600.
                minPrice.set(
                    max(
                        it.getInt("lowestPrice", 600),
                        600
                    )
                )
                // When arguments are present the account is already chosen, so account choosing is
                // turned off and the drawables beside the account name are removed.
                chooseAccountEnabled = false
                binding.tvAccountName.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; it closes only through btnKnow, and
     * only while the checkbox is ticked.
     */
    private fun showSaleNoticeDialog() {
        context?.apply {
            val viewToBeClicked = View.inflate(this,
                R.layout.dialog_sale_notice,
                null)
            val dialog = AlertDialog.Builder(this)
                .setView(viewToBeClicked)
                .setCancelable(false)
                .show()
            val tvTitle = viewToBeClicked.findViewById<TextView>(com.beizi.ad.R.id.tv_title)
            tvTitle.text = "卖家须知"
            val checkBox = viewToBeClicked.findViewById<SmoothCircleCheckBox>(com.beizi.ad.R.id.checkbox)
            checkBox.setText("我已认真阅读卖家须知")
            val btnKnow = viewToBeClicked.findViewById<ProgressBar>(R.id.btn_know)
            checkBox.setOnCheckedChangeListener { button: SmoothAbstractButton?, isChecked: Boolean ->
                updateButtonEnabled(btnKnow, button, isChecked)
            }
            btnKnow.setOnClickListener {
                onNoticeConfirm(checkBox, dialog, it)
            }
            val window = dialog.window
            window?.let { NormalUtil.setWindowSize(it, 1f) }
        }
    }

    private fun updateButtonEnabled(
        btnKnow: ProgressBar,
        button: SmoothAbstractButton?,
        isChecked: Boolean,
    ) {
        // Keeps the confirm button enabled exactly while the box is ticked.
        btnKnow.isEnabled = isChecked
    }

    private fun onNoticeConfirm(
        checkBox: SmoothCircleCheckBox,
        dialog: AlertDialog,
        view: View,
    ) {
        // The checked state is tested again on click, so a click while unticked leaves the dialog
        // open.
        if (checkBox.isChecked) {
            dialog.dismiss()
        }
    }
}
