package toolitems

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/** A tool shown as the icon-font glyph [icon]; a click goes to [listener]. */
abstract class ClickToolItem(
    @StringRes private val icon: Int,
    private val listener: OnToolItemClickListener?
) : ToolbarItem() {

    override fun onCreateView(context: Context): View {
        val view = ToolItemView(context, context.getString(icon), iconSize, iconPadding)
        view.setOnClickListener { listener?.onClick() }
        return view
    }
}
