/*
 * Binds company entities into grid cards showing a logo, name, game count and follower count.
 * Cards whose entity is null or has a non-positive companyId are made invisible but keep their
 * slot, so the grid layout does not shift. The follow area is registered as a child click target.
 * Which of its two states shows depends on whether FavoriteDao already lists the company.
 */
package com.norvinor.market.ui.adapter

import android.view.View
import android.widget.ImageView
import com.norvinor.core.widget.EllipsizeTextView
import com.norvinor.gamebox.R
import com.norvinor.market.data.database.FavoriteDao
import com.norvinor.market.data.entity.CompanyEntity
import com.norvinor.market.util.GlideImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 分类 - 厂牌网格适配器
 */
class MainTypeCompanyGridAdapter(val spanCount: Int) :
    BaseQuickAdapter<CompanyEntity, BaseViewHolder>(R.layout.main_item_type_company_list,
        mutableListOf()) {


    override fun convert(viewHolder: BaseViewHolder, entity: CompanyEntity?) {
        // INVISIBLE rather than GONE, so the placeholder card still takes up its grid cell.
        if (entity == null || entity.companyId <= 0) {
            viewHolder.getView<View>(R.id.cardView).visibility = View.INVISIBLE
            return
        }
        viewHolder.getView<View>(R.id.cardView).visibility = View.VISIBLE

        val logoImageView = viewHolder.getView<ImageView>(R.id.logoImageView)
        if (logoImageView != null) {
            // Loads the logo with rounded corners of the dp_10 dimension, using the silver_c2
            // color resource as the placeholder.
            GlideImageLoader.loadRectImage(mContext,
                entity.companyLogo,
                logoImageView,
                R.color.silver_c2,
                mContext.resources.getDimensionPixelSize(R.dimen.dp_10))
        }

        val nameView = viewHolder.getView<EllipsizeTextView>(R.id.nameView)
        if (nameView != null) {
            // Sets a space as the ellipsis sequence before setting the content, so a long name
            // that gets cut ends with that sequence.
            nameView.setEllipsizeCharSequence(" ")
            nameView.setContent(entity.companyName)
        }

        viewHolder.setText(R.id.appCountView, "${entity.appCount}个游戏")
        viewHolder.setText(R.id.followCountView, "${entity.companyFollowerCount}人关注")

        val followView = viewHolder.getView<View>(R.id.followView)
        if (followView != null) {
            // Routes taps on the follow view to the adapter's item-child click listener instead of
            // handling them here.
            viewHolder.addOnClickListener(followView.id)
            if (FavoriteDao.isFavorite(entity.companyId, 2)) {
                // setGone's second argument means visible. A favorite company shows buttonView and
                // hides followButton, and a non-favorite shows the reverse.
                viewHolder.setGone(R.id.followButton, false).setGone(R.id.buttonView, true)
            } else {
                viewHolder.setGone(R.id.followButton, true).setGone(R.id.buttonView, false)
            }
        }
    }
}
