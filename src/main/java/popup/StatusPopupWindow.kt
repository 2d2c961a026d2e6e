/*
 * A two-row status filter popup, where 0 is in sale and 1 is sold. A tap on a row closes the popup
 * and, when the status changes, stores it, recolors the rows and reports it to the listener. A tap
 * on the mask closes the popup without changing anything.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.gamebox.R

/**
 * 交易状态筛选弹窗（view_pop_status）：在售中 = 0，已售出 = 1。选中后关闭并把状态交给监听；点遮罩只关闭。
 */
class StatusPopupWindow(private val context: Context?) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.view_pop_status, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    private val inSaleView: TextView = contentView.findViewById(R.id.tv_inSale)
    private val soldView: TextView = contentView.findViewById(R.id.tv_sold)
    /**
     * Holds a single listener, which each setter call replaces. When it is null, a pick only
     * updates the popup.
     */
    private var listener: ((Int) -> Unit)? = null

    /**
     * Starts at 0, so the in-sale row is highlighted the first time the popup is shown.
     */
    var status: Int = 0
        private set

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inSaleView.setOnClickListener { select(0) }
        soldView.setOnClickListener { select(1) }
        contentView.findViewById<View>(R.id.view_mask).setOnClickListener { dismiss() }
        updateViews()
    }

    fun setOnStatusSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun select(status: Int) {
        // The popup closes on every pick. Picking the current status again returns without
        // notifying the listener.
        dismiss()
        if (this.status == status) return
        this.status = status
        // State and colors are updated before the listener runs, so it reads the new status as
        // well.
        updateViews()
        listener?.invoke(status)
    }

    private fun updateViews() {
        val context = context ?: return
        // status only ever holds 0 or 1, so exactly one row is highlighted.
        inSaleView.setTextColor(ContextCompat.getColor(context, if (status == 0) R.color.theme_blue_1872e6 else R.color.text_title))
        soldView.setTextColor(ContextCompat.getColor(context, if (status == 1) R.color.theme_blue_1872e6 else R.color.text_title))
    }
}
