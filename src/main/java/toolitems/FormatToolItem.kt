package toolitems

import android.content.Context
import android.graphics.Typeface
import android.view.View

/** Italic on and off; italic text is written as [i] in the UBB. The icon font has no italic glyph, so an italic I stands for it. */
class FormatToolItem : TypefaceToolItem(Typeface.ITALIC, { "I" }) {

    override fun onCreateView(context: Context): View =
        super.onCreateView(context).also { (it as ToolItemView).setTypeface(Typeface.SERIF, Typeface.ITALIC) }
}
