/*
 * Turns one record into display text for a bound list row and opens its detail screen. onBind
 * fills date and amount from the item. buildDetailAction returns a command that passes the whole
 * item under the "detail" key to EldaRiaDetailActivity through the owning viewModel. onRecycle
 * cancels any open dialog and unbinds the row's binding.
 */
package eldaria

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import com.norvinor.market.bt.entity.EldaRiaEntity
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel
import com.norvinor.market.bt.ui.moneyrecord.EldaRiaDetailActivity
import app.binding.BindingAction
import app.binding.BindingCommand

/**
 * @Description 爱币列表ViewModel
 */
class EldaRiaItemViewModel : BaseItemViewModel<EldaRiaEntity>() {
    private var dialog: AlertDialog? = null

    /**
     * 日期
     */
    private val date = ObservableField<String>()

    /**
     * 金额
     */
    private val amount = ObservableField<String>()

    override fun onBind() {
        super.onBind()
        if (item != null) {
            val time = item!!.postDate.split(" ")
            // Only a postDate with exactly two space-separated parts sets date, keeping the first
            // part with slashes changed to dashes; any other shape leaves the previous value in
            // place.
            if (time.size == 2) {
                date.set(time[0].replace("/", "-"))
            }
            // Only positive amounts get a "+" prefix; zero and negative amounts use plain
            // toString, so a zero shows no sign.
            if (item!!.amount > 0) {
                amount.set("+" + item!!.amount)
            } else {
                amount.set(item!!.amount.toString())
            }
        }
    }

    override fun onRecycle() {
        super.onRecycle()
        if (dialog != null) {
            dialog!!.cancel()
        }
        if (binding != null) {
            binding!!.unbind()
        }
    }

    fun buildDetailAction(context: Context): BindingCommand<Any> {
        return BindingCommand<Any>(BindingAction {
            val bundle = Bundle()
            bundle.putSerializable("detail", item)
            val model = viewModel
            // With no owning viewModel attached, the click does nothing.
            if (model != null) {
                model.startActivity(EldaRiaDetailActivity::class.java, bundle)
            }
        })
    }

}
