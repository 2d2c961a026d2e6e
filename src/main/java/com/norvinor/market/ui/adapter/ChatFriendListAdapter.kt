/*
 * Binds an alphabetically grouped friend list: each user's group letter comes from letterMap, and
 * the letter header shows only on the row whose adapter position equals letterPositionMap's entry
 * for that letter. Backgrounds are picked by comparing a row's letter with its neighbours'
 * letters, so each group reads as one rounded card. In mode 1 each row also gets a give-VIP
 * button. setDataWithLetters must supply the list and its maps together, since convert reads all
 * of them.
 */
package com.norvinor.market.ui.adapter

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import com.norvinor.core.base.BaseBindingAdapter
import com.norvinor.core.base.BaseBindingViewHolderAdapter
import com.norvinor.core.kotlin.getDrawableFor
import com.norvinor.core.kotlin.setVisibility
import com.norvinor.core.kotlin.setVisible
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.databinding.ItemUserlistForFansBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.util.extension.loadAvatar
import com.norvinor.market.util.extension.loadMedal

class ChatFriendListAdapter : BaseBindingAdapter<BaseUserEntity, ItemUserlistForFansBinding>() {

    private var pinyinMap: Map<BaseUserEntity, String>? = null
    /**
     * letterMap maps a user to its group letter, and letterPositionMap maps a letter to the
     * adapter position of that group's first row; both must match the list's order, because
     * convert compares positions directly.
     */
    private var letterMap: Map<BaseUserEntity, String>? = null
    private var letterPositionMap: Map<String, Int>? = null

    //0-列表模式 1-给vip模式
    private var mode = 0

    /**
     * Example: in "|12|34|" the check for "|34|" matches while "|3|" does not, so the bars stop
     * one id from matching inside another.
     */
    private var givenVipUserIds: String = "" // 已赠送VIP的用户id，每个id以|包围

    /**
     * Mode is read only while binding, so rows show a change only after a refresh; any value other
     * than 1 gives list mode.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setGivenVipUserIds(giveVipUserIds: String) {
        this.givenVipUserIds = giveVipUserIds
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun convert(
        holder: BaseBindingViewHolderAdapter.BaseBindingViewHolder<ItemUserlistForFansBinding>,
        itemEntity: BaseUserEntity
    ) {
        val binding = holder.binding

        var letter: String? = null
        if (letterMap != null) {
            letter = letterMap!![itemEntity]
        }
        var position: Int? = null
        if (letterPositionMap != null) {
            // A user missing from letterMap has a null letter and so never gets a header.
            position = letterPositionMap!![letter]
        }
        val p = holder.absoluteAdapterPosition
        if (position == null || position != p) {
            //隐藏字母
            setGone(binding.letterView)
        } else {
            setVisible(binding.letterView)
            binding.letterView.text = letter
        }
        // The background is chosen in three passes: bottom-rounded, then top-rounded, then fully
        // rounded. Each later pass overrides the earlier one, so a one-row group in mid-list ends
        // up fully rounded. Rows inside a group get the layout's own background back first.
        val defaultBackground = binding.itemView.getTag(R.id.itemView)
            ?: (binding.itemView.background ?: Unit).also { binding.itemView.setTag(R.id.itemView, it) }
        binding.itemView.background = defaultBackground as? Drawable
        if (p == itemCount - 1) {
            //最后一个
            setGone(binding.line)
            // 设置背景
            binding.itemView.background =
                binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_bottom_10)
        } else {
            val nextEntity = getItem(p + 1)
            if (nextEntity != null) {
                var nextLetter: String? = null
                if (letterMap != null) {
                    nextLetter = letterMap!![nextEntity]
                }
                // The divider follows whether the next row shares this row's letter.
                binding.line.setVisibility(nextLetter == letter)
                if (nextLetter != letter) {
                    //非同一个首字母，则为最后一个
                    binding.itemView.background =
                        binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_bottom_10)
                }
            } else {
                setGone(binding.line)
            }
        }
        if (p == 0) {
            //第一个
            binding.itemView.background =
                binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_top_10)
        } else {
            val nextEntity = getItem(p - 1)
            if (nextEntity != null) {
                var nextLetter: String? = null
                if (letterMap != null) {
                    nextLetter = letterMap!![nextEntity]
                }
                if (nextLetter != letter) {
                    //非同一个首字母，则为第一个
                    binding.itemView.background =
                        binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_top_10)
                }
            }
        }
        // Only a one-item list passes both tests. Example for letters A, B, B, C: row 2 turns
        // bottom-rounded in the first pass because C follows, keeps that in the second because B
        // precedes, and is not fully rounded here because its previous letter matches.
        if (p == itemCount - 1 && p == 0) {
            //只有一个
            binding.itemView.background = binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_10)
        } else {
            val prevEntity = getItem(p - 1)
            val nextEntity = getItem(p + 1)
            var prevLetter: String? = null
            var nextLetter: String? = null
            if (prevEntity != null) {
                prevLetter = letterMap?.get(prevEntity)
            }
            if (nextEntity != null) {
                nextLetter = letterMap?.get(nextEntity)
            }

            if (nextLetter != null && prevLetter != null && nextLetter != letter && prevLetter != letter) {
                //前后都不是同一个首字母，则单独成组
                binding.itemView.background =
                    binding.getDrawableFor(R.drawable.bg_theme_ffffff_282536_10)
            }
        }
        val div = binding.div
        div.loadAvatar(itemEntity.avatar)
        binding.ivUsersex.setImageResource(if ("男" == itemEntity.gender) R.drawable.icon_my_follow_man else R.drawable.icon_my_follow_woman)
        //勋章
        binding.medalRecyclerView.loadMedal(itemEntity.medal, itemEntity.medalName)
        binding.tvName.text = itemEntity.nickName

        binding.div.setOnClickListener {
            UserInfoActivity.startActivity(mContext, itemEntity.userId)
        }

        // Both views are reset first so a recycled row keeps no earlier state. A user already
        // given VIP, by the entity flag or by givenVipUserIds, gets a disabled "已赠送" (given)
        // button; a user with vipTypeId above 0 sees the tip instead; anyone else gets an enabled
        // "赠送" (give) button.
        if (mode == 1) {
            setVisible(binding.downloadButton)
            setGone(binding.tvVipTip)
            if (itemEntity.isGiveVip == true || givenVipUserIds.contains("|${itemEntity.userId}|")) {
                binding.downloadButton.setText("已赠送")
                binding.downloadButton.isEnabled = false
            } else {
                if (itemEntity.vipTypeId > 0) {
                    setVisible(binding.tvVipTip)
                    setGone(binding.downloadButton)
                } else {
                    binding.downloadButton.setText("赠送")
                    binding.downloadButton.isEnabled = true
                }
            }
        } else {
            setGone(binding.downloadButton)
            setVisible(binding.tvTime)
        }
        // Both ids are registered as child clicks on every bind, so the screen's child-click
        // listener receives taps on the button and on the whole row.
        holder.addOnClickListener(R.id.downloadButton)
        holder.addOnClickListener(R.id.itemView)
    }

    fun setDataWithLetters(
        userList: MutableList<BaseUserEntity>?,
        pinyinMap: Map<BaseUserEntity, String>,
        letterMap: Map<BaseUserEntity, String>,
        letterPositionMap: Map<String, Int>
    ) {
        // The maps are set before setNewData so that the binds triggered by the refresh read the
        // new letters and positions.
        this.pinyinMap = pinyinMap
        this.letterMap = letterMap
        this.letterPositionMap = letterPositionMap
        super.setNewData(userList)
    }

    @Deprecated(
        "请使用updateData",
        replaceWith = ReplaceWith("updateData(data)", "com.norvinor.market.ui.adapter.ChatFriendListAdapter")
    )
    /**
     * Calling this replaces the list but leaves the old maps in place, so headers and backgrounds
     * would still follow the previous letters.
     */
    override fun setNewData(data: MutableList<BaseUserEntity>?) {
        super.setNewData(data)
    }
}
