/*
 * Binds ranked rows of RankAppModel into one of three row layouts chosen by the constructor's
 * type, each with a rank badge. The same type value picks the layout handed to the base adapter
 * and, in convert, the matching bind method, so the two when expressions must stay in step. Each
 * bind method finds the row's position by searching the adapter's data for the item, passes it to
 * setRankNumber, fills its own binding and sets a click listener that opens a screen for the
 * item's id.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.RankAppModel
import com.norvinor.market.databinding.ItemRankGameBinding
import com.norvinor.market.databinding.ItemRankSubjectBinding
import com.norvinor.market.databinding.ItemRankUserBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.JumpTypeUtil
import com.norvinor.market.util.StringUtil
import com.norvinor.market.util.extension.bindDivider
import com.norvinor.market.util.extension.bindLanguage
import com.norvinor.market.util.extension.bindSize
import com.norvinor.market.util.extension.bindTags
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadCover
import com.norvinor.market.util.extension.loadMedal
import com.norvinor.market.util.extension.setMaskIcon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Types 6 and 36 have their own layouts; every other value, 30 included, uses the game layout, and
 * type stays readable for the click handler in convertGame.
 */
class NewRankListAdapter(val type: Int) :
    BaseQuickAdapter<RankAppModel, BaseViewHolder>(
        when (type) {
            6 -> R.layout.item_rank_subject
            36 -> R.layout.item_rank_user
            else -> R.layout.item_rank_game
        }
    ) {
    // Turns a zero-based position into the rank shown: ranks 1 to 3 use a drawable in the icon
    // view, later ranks use text in the text view. Each call sets the visibility of both views
    // because rows are reused.
    private fun setRankNumber(numberIconView: ImageView, numberTextView: TextView, position: Int) {
        val displayIndex = position + 1  // 显示的排名
        if (displayIndex >= 4) {
            numberIconView.setGone()
            numberTextView.setVisible()
            // 仅调整第4名开始的显示格式
            val displayNumber = if (displayIndex >= 10) {
                "$displayIndex"
           } else {
                "0$displayIndex"
            }
            // Only ranks below 10 get a leading zero: rank 4 shows "04", rank 10 shows "10" and
            // rank 123 shows "123".
            numberTextView.setText(displayNumber)
        } else {
            numberIconView.setVisible()
            numberTextView.setGone()
            // Rank 1 takes the else branch. So does any rank below 1, such as the 0 that a
            // position of -1 produces.
            when (displayIndex) {
                2 -> numberIconView.setImageResource(R.drawable.icon_rank_2)
                3 -> numberIconView.setImageResource(R.drawable.icon_rank_3)
                else -> numberIconView.setImageResource(R.drawable.icon_rank_1)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: RankAppModel) {
        when (type) {
            6 -> convertSubject(helper, item)
            36 -> convertUser(helper, item)
            else -> convertGame(helper, item)
        }
    }

    private fun convertSubject(helper: BaseViewHolder, item: RankAppModel) {
        val binding = ItemRankSubjectBinding.bind(helper.itemView)
        // indexOf gives the item's place in the adapter's data list rather than the holder's
        // position, and the rank badge is drawn from that place.
        val index = data.indexOf(item)
        setRankNumber(binding.numberIconView, binding.numberTextView, index)

        val coverView=binding.coverView
        coverView.loadCover(item.cover)

        // Line breaks in the title are turned into spaces before display. A null name sets null
        // text.
        binding.titleView.setText(item.appName?.replace("\n"," "))
        
        binding.avatarView.loadAvatar(item.avatar)
        binding.nameView.text= item.nickName

        binding.hotView.text = StringUtil.formatLargeCount(item.appCount)

        // The listener captures this item and is replaced on each bind, so a reused row opens the
        // album of its current item.
        binding.root.setOnClickListener { view ->
            ThematicDetailActivity.startActivity(view.context,item.albumId)
        }
    }

    private fun convertUser(helper: BaseViewHolder, item: RankAppModel) {
        val binding = ItemRankUserBinding.bind(helper.itemView)
        val index = data.indexOf(item)
        setRankNumber(binding.numberIconView, binding.numberTextView, index)
        
        binding.avatarView.loadAvatar(item.avatar)
        binding.nameView.text = item.nickName

        binding.countView.text =StringUtil.formatLargeCount(item.totalFollowCount)
        
        binding.medalRecyclerView.loadMedal(item.medal,item.medalName)

        binding.root.setOnClickListener { view ->
            UserInfoActivity.startActivity(view.context, item.userId)
        }
    }

    private fun convertGame(helper: BaseViewHolder, item: RankAppModel) {
        val binding = ItemRankGameBinding.bind(helper.itemView)
        val index = data.indexOf(item)
        setRankNumber(binding.numberIconView, binding.numberTextView, index)

        val gameLayout = binding.gameLayout
        gameLayout.root.setPadding(0,0,0,0)

        gameLayout.iconImageView.loadAppIcon(item.appIcon)
        gameLayout.iconMaskView.setMaskIcon(item.hasCheat, item.tag)
        gameLayout.nameView.setText(item.appName)
        gameLayout.tagRecyclerView.bindTags(item)

        // The subtitle is hidden for a null or empty edition. The elvis fallback only satisfies
        // the nullable type, since this branch runs only when edition is non-empty.
        gameLayout.subtitleView.run {
            if (item.edition.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setText(item.edition ?: "")
            }
        }

        gameLayout.languageView.bindLanguage(item)
        gameLayout.sizeView.bindSize(item)
        gameLayout.lineView.bindDivider(gameLayout.sizeView, gameLayout.languageView)
        // The download button is hidden in every game rank row.
        gameLayout.downloadButton.visibility = View.GONE

        binding.root.setOnClickListener { view ->
            val context=view.context
            // A list built with type 30 passes 2 as the third argument; every other type that
            // reaches this method passes 1.
            JumpTypeUtil.jumpByJumpId(context,item.appId,if(type==30) 2 else 1)
        }
    }

    companion object
}
