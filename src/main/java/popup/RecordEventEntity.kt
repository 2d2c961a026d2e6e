/*
 * A full-width popup of four sort rows, where row index i stands for the 1-based type i + 1. A tap
 * stores that type, recolors the rows so the chosen one is highlighted, and closes the popup. The
 * caller reads type or getTypeName afterwards.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvinor.gamebox.R

/**
 * 交易列表的排序类型弹窗（view_pop_trade_type）：1 默认排序，2 价格降序，3 金额升序，4 金额降序
 * （TradeViewModel 按这些类型排序）。点选一项记下类型并关闭；调用方在关闭时读 [type]。
 */
class RecordEventEntity(private val context: Context?, type: Int) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.view_pop_trade_type, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {

    /**
     * Kept in the same order as typeViews, so type 3 is typeNames[2].
     */
    private val typeNames = arrayOf("默认排序", "价格降序", "金额升序", "金额降序")
    /**
     * contentView is already set here because the PopupWindow constructor runs before these
     * initializers.
     */
    private val typeViews: List<TextView> = listOf(R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3, R.id.tv_type_4)
        .map { contentView.findViewById(it) }

    /**
     * Starts at the constructor value, which is not checked against 1 to 4.
     */
    var type: Int = type
        private set

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        typeViews.forEachIndexed { index, view ->
            view.text = typeNames[index]
            view.setOnClickListener {
                // The pick is stored before dismiss, so a dismiss listener already sees the new
                // type.
                setCurrentType(index + 1)
                dismiss()
            }
        }
        updateViews()
    }

    /**
     * Any value is stored. A value outside 1 to 4 leaves no row highlighted.
     */
    fun setCurrentType(type: Int) {
        this.type = type
        updateViews()
    }

    /**
     * Out-of-range types fall back to the first name, so both type 0 and type 5 give typeNames[0].
     */
    fun getTypeName(): String = typeNames.getOrElse(type - 1) { typeNames[0] }

    /** Below [anchor], or above it when [above]. */
    fun show(anchor: View, above: Boolean) {
        if (above) {
            // Measured unbounded because the popup has not been laid out yet. Example: with the
            // anchor's top at y 800 and a content height of 300, the popup is placed at y 500, so
            // its bottom meets the anchor.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0], location[1] - contentView.measuredHeight)
        } else {
            showAsDropDown(anchor)
        }
    }

    private fun updateViews() {
        // With a null context the rows keep the colors from their layout.
        val context = context ?: return
        typeViews.forEachIndexed { index, view ->
            view.setTextColor(ContextCompat.getColor(context, if (type == index + 1) R.color.theme_blue_1872e6 else R.color.text_title))
        }
    }
}
