/*
 * Binds followed collection items to rows with a cover image and a title. Only the cover's top
 * corners are rounded. The placeholder drawable depends on the adapter's total item count, not the
 * row, so every row shares the same default image. Root clicks go to the adapter's child click
 * listener.
 */
package com.norvinor.market.ui.adapter

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.norvinor.core.kotlin.getDimensionFloat
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoFollowEntity
import com.norvinor.market.util.extension.loadCover
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * @desc 用户中心-关注-合辑
 */
class UserInfoFollowAlbumAdapter(
    data: List<UserInfoFollowEntity>?
) : BaseQuickAdapter<UserInfoFollowEntity, BaseViewHolder>(R.layout.item_user_info_follow_album, data) {

    override fun convert(helper: BaseViewHolder, item: UserInfoFollowEntity) {
        val imageView =
            helper.getView<ShapeableImageView>(R.id.iv_cover)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Example: with one item the cover placeholder is used, with two the app-icon placeholder,
        // with three or more the thumbnail placeholder.
        @DrawableRes val defRes: Int = when (itemCount) {
            1 -> {
                com.norvinor.gamebox.R.drawable.ic_default_cover
            }

            2 -> {
                com.norvinor.gamebox.R.drawable.ic_default_for_app_icon
            }

            else -> {
                com.norvinor.gamebox.R.drawable.ic_default_thumbnail
            }
        }
        imageView
            .loadCover(
                item.cover,
                false,
                defRes
            )
        // Only the top corners are rounded, each by the dp_10 dimension; the bottom corners keep
        // the default shape.
        val radius = imageView.getDimensionFloat(R.dimen.dp_10)
        imageView
            .setShapeAppearanceModel(
                ShapeAppearanceModel
                    .builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .build()
            )
        // Line breaks are stripped from the title before it is set.
        helper
            .setText(R.id.tv_title, item.title.replace("\n", ""))
            .addOnClickListener(R.id.root)
    }
}
