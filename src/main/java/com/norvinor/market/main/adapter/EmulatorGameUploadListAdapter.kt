/*
 * Binds each of the user's uploaded emulator games into one list row: icon, a bold name with an
 * optional muted edition suffix, a status badge, share time, platform, size, language, tags, an
 * optional admin note, and either an off or a delete button. Status labels and badge colors come
 * from parallel resource arrays, which are read into two maps the first time any row is bound and
 * reused for later rows. Rows are recycled, so each optional view is set visible or gone on every
 * bind. Clicks on the off or delete button are registered as child clicks for the adapter's owner
 * to handle.
 */
package com.norvinor.market.main.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.norvinor.core.kotlin.getColorCompat
import com.norvinor.core.kotlin.getDimensionSize
import com.norvinor.core.kotlin.getIntegerRes
import com.norvinor.core.kotlin.isVisible
import com.norvinor.core.kotlin.setVisible
import com.norvinor.core.utils.FileSizeFormatter
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.GameEmulatorGameUploadItemListForMineBinding
import com.norvinor.core.kotlin.setGone
import com.norvinor.market.main.data.GameLanguageTypeEnum
import com.norvinor.market.main.entity.EmulatorGameUpEntity
import com.norvinor.market.util.DateUtils
import com.norvinor.market.util.EmulatorUtil
import com.norvinor.market.util.extension.loadAppIcon
import com.norvinor.market.util.extension.bindTags
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.text.style.AbsoluteSizeSpan
import tags.GameTagHelper

class EmulatorGameUploadListAdapter : BaseQuickAdapter<EmulatorGameUpEntity, BaseViewHolder>(R.layout.game_emulator_game_upload_item_list_for_mine) {

    /**
     * Maps status code to label and is filled lazily in convert. Null means not loaded yet, and
     * statusColors is created in the same pass, so one null check covers both maps.
     */
    private var statusTexts:MutableMap<Int, String>?=null
    private var statusColors:MutableMap<Int, Int>?=null

    override fun convert(holder: BaseViewHolder, itemEntity: EmulatorGameUpEntity?) {
        if(null==itemEntity){
            return
        }
        val binding=GameEmulatorGameUploadItemListForMineBinding.bind(holder.itemView)
        //首次使用时从资源中读取状态码对应的文字和颜色
        if(null==statusTexts){
            statusTexts=mutableMapOf()
            statusColors=mutableMapOf()
            // The code, label and color arrays are matched by index: entry i of each describes one
            // status, so reordering one array without the others mislabels statuses.
            val codes=mContext.resources.obtainTypedArray(R.array.emulator_game_up_post_code_list)
            codes.apply {
                for(i in 0 until codes.length()){
                    val code = mContext.resources.getInteger(codes.getResourceId(i, 0))
                    val statuses = mContext.resources.getStringArray(R.array.emulator_game_up_post_status_list)
                    val colors = mContext.resources.obtainTypedArray(R.array.emulator_game_up_post_status_color_list)
                    // If the label array is shorter than the code array, the index lookup throws
                    // and the code maps to an empty label instead of failing the bind.
                    statusTexts?.set(code, try {
                        statuses[i]
                    }catch (_:Exception){
                        ""
                    })
                    statusColors?.set(code, ContextCompat.getColor(mContext, colors.getResourceId(i, 0)))
                    colors.recycle()
                }
            }
            codes.recycle()
        }

        binding.iconView.loadAppIcon(itemEntity.icon)
        //游戏名称加粗
        val gameNameBuilder = SpannableStringBuilder()
        val styleSpan = StyleSpan(Typeface.BOLD)
        // Only the name is bold. For example, name "Foo" and edition "1.2" give "Foo 1.2", with
        // bold on 0..3 and the smaller hint-colored spans on 3..7, which includes the separating
        // space.
        var start = gameNameBuilder.length
        gameNameBuilder.append(itemEntity.name)
        var end = gameNameBuilder.length
        gameNameBuilder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        try { // 游戏版本
            val editionName: String? = itemEntity.edition
            if (!editionName.isNullOrBlank()) {
                start = gameNameBuilder.length
                gameNameBuilder.append(" ")
                    .append(editionName)
                end = gameNameBuilder.length
                gameNameBuilder.setSpan(
                    AbsoluteSizeSpan(getDimensionSize(R.dimen.textSizeBodyMedium)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                gameNameBuilder.setSpan(
                    ForegroundColorSpan(getColorCompat(R.color.color_hint)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.nameView.text=gameNameBuilder

        binding.statusView.setVisible()
        // For an unknown code the text becomes null, and the badge background is changed only when
        // a color exists for that code.
        val postCode = itemEntity.status
        binding.statusView.text = statusTexts?.get(postCode)
        statusColors?.get(postCode)?.let{
            binding.statusView.helper.setBackgroundColorNormal(it)
        }

        binding.reasonLine.setVisible()
        // The label means "share time"; if formatRelativeTime throws, the raw postDate is shown
        // after it instead.
        binding.reasonTextView.text="分享时间："+try {
            DateUtils.formatRelativeTime(itemEntity.postDate)
        }catch (e:Exception){
            itemEntity.postDate
        }
        binding.emulatorPlatformNameView.text = EmulatorUtil.getInstance().getEmulatorName(itemEntity.classType)
        if (itemEntity.fileSize> 0){
            binding.sizeView.setVisible()
            binding.sizeView.text= FileSizeFormatter.formatSizeWithUnits(itemEntity.fileSize)
        }else{
            binding.sizeView.setGone()
        }
        val languageName = GameLanguageTypeEnum.findAlias(itemEntity.language)
        if (languageName.isEmpty()){
            binding.languageView.setGone()
        }else{
            binding.languageView.setVisible()
            binding.languageView.text=languageName
        }
        // The separator appears only between two visible parts, so this check must run after both
        // the size and language views are updated.
        if (binding.sizeView.isVisible&&binding.languageView.isVisible){
            binding.sizeSplitView.setVisible()
        }else{
            binding.sizeSplitView.setGone()
        }

        val tags = GameTagHelper.splitTags(itemEntity.tag)
        binding.tagRecyclerView.bindTags(tags?.toMutableList())

        //管理员回复或审核不通过原因
        val reply:String?=itemEntity.adminMemo
        if (reply.isNullOrBlank()){
            binding.replyLineView.setGone()
            binding.replyTextView.setGone()
        }else{
            binding.replyLineView.setVisible()
            binding.replyTextView.setVisible()
            val spannableBuilder = SpannableStringBuilder()
            // A not-passed status gets a red "reason for not passing" label; any other status gets
            // a primary-colored "admin reply" label.
            if(mContext.resources.getInteger(R.integer.sharing_post_code_not_pass)==itemEntity.status){
                spannableBuilder.append("未通过原因：")
                spannableBuilder.setSpan(ForegroundColorSpan(getColorCompat(R.color.red_ff3b30)), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }else{
                spannableBuilder.append("管理员回复：")
                spannableBuilder.setSpan(ForegroundColorSpan(getColorCompat(R.color.color_primary)), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The styles are set before the reply is appended, and EXCLUSIVE_EXCLUSIVE keeps them
            // from spreading, so only the label is bold and colored.
            spannableBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(reply)
            binding.replyTextView.text=spannableBuilder
        }

        // Verified uploads show the off button and all others show the delete button. Only the
        // shown button is registered, so the click handler can tell the two apart by view id.
        if (itemEntity.status==getIntegerRes(R.integer.emulator_game_up_post_code_verified)){
            binding.offView.setVisible()
            binding.deleteView.setGone()
            holder.addOnClickListener(binding.offView.id)
        } else{
            binding.offView.setGone()
            binding.deleteView.setVisible()
            holder.addOnClickListener(binding.deleteView.id)
        }
    }
}
