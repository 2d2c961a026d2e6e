package toolitems

import com.norvinor.gamebox.R

/** Opens the screen's dialog for quoting a floor of the topic; it goes in through CommentInserter. */
class ReferenceToolItem(listener: OnToolItemClickListener) : ClickToolItem(R.string.icon_pinglun_e6a9, listener)
