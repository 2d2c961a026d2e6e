package toolitems

import com.norvinor.gamebox.R

/** Opens the screen's link dialog; the link goes in through LinkStyle. */
class LinkToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_lianjie_e6b3, listener)
