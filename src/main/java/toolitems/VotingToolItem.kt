package toolitems

import com.norvinor.gamebox.R

/** Opens the screen's vote editor; the screen checks the icon while a vote is set. */
class VotingToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_toupiao_e6b8, listener)
