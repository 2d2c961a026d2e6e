package com.norvinor.market.bt.ui.agreement

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.core.utils.ActivityUtils
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel

/**
 * State of fragment_agreement: the agreement text and the "read and agree" box, which enables the
 * agree button while checked. Agree and disagree close the page with RESULT_OK or RESULT_CANCELED.
 */
class AgreementViewModel : BaseActivityViewModel() {

    val checked = ObservableField<Boolean>(false)

    val agreementString = ObservableField<String>("")

    val checkCommand = BindingCommand<Void>(BindingAction { checked.set(checked.get() != true) })

    fun getAgreeCommand(context: Context) =
        BindingCommand<Void>(BindingAction { closeWithResult(context, Activity.RESULT_OK) })

    fun getDisagreeCommand(context: Context) =
        BindingCommand<Void>(BindingAction { closeWithResult(context, Activity.RESULT_CANCELED) })

    private fun closeWithResult(context: Context, resultCode: Int) {
        val activity = ActivityUtils.findActivity(context) ?: return
        activity.setResult(resultCode)
        activity.finish()
    }
}
