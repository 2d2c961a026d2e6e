package toolitems

import android.graphics.Typeface
import com.norvinor.gamebox.R

/** Bold on and off; bold text is written as [b] in the UBB. */
class StyleToolItem : TypefaceToolItem(Typeface.BOLD, { it.getString(R.string.icon_jiacu_e6fb) })
