/*
 * Binds one followed-user row for the sharing module: avatar, nickname, uploaded-resource count,
 * medals and a divider, and it opens the user's profile on tap. Each child view is looked up by id
 * and skipped when the layout lacks it.
 */
package com.norvinor.market.main.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.UserInfoForSharingEntity
import com.norvinor.market.main.adapter.ModuleStyleListItemAdapter
import com.norvinor.market.main.model.ModuleItemModel
import com.norvinor.market.ui.activity.UserInfoActivity
import com.norvinor.market.ui.helper.MedalIconHelper

class ModuleSharingFollowedUserViewHolder(
    adapter: ModuleStyleListItemAdapter,
    itemView: View
) : ModuleViewHolder(adapter, itemView) {

    override fun bindItem(itemData: ModuleItemModel?) {
        val usersEntity = itemData?.viewData as? UserInfoForSharingEntity
            ?: return

        // Loads a circle-cropped avatar, passing ic_default_avatar as the fallback resource.
        itemView.findViewById<ImageView>(R.id.avatarView)?.apply {
            GlideUtils.loadUrlImage(
                this.context,
                usersEntity.avatar,
                this,
                0,
                R.drawable.ic_default_avatar,
                0,
                GlideUtils.TransformType.CIRCLE,
                false
            )
        }

        itemView.findViewById<TextView>(R.id.nameView)?.apply {
            text = usersEntity.nickName ?: ""
        }

        // A count of 0 shows "未分享任何资源"; any other value is embedded in "已上传…个资源".
        itemView.findViewById<TextView>(R.id.countView)?.apply {
            text = if (usersEntity.uploadedCount == 0L) {
                "未分享任何资源"
            } else {
                "已上传${usersEntity.uploadedCount}个资源"
            }
        }

        // The divider is made INVISIBLE on the last entry of adapter.data, which keeps its space,
        // and is visible on every other row.
        val lineView = itemView.findViewById<View?>(R.id.lineView)
        if (lineView != null) {
            lineView.visibility =
                if (adapterPosition == (adapter.data.size - 1)) View.INVISIBLE else View.VISIBLE
        }

        // A new MedalIconHelper is created on each bind and fills the medal list from medal and
        // medalName.
        itemView.findViewById<RecyclerView?>(R.id.medalRecyclerView)?.apply {
            val medalIconHelper = MedalIconHelper()
            medalIconHelper.bind(this, usersEntity.medal, usersEntity.medalName)
        }

        itemView.setOnClickListener { v -> openUserProfile(usersEntity, v) }
    }

    /**
     * userId is parsed as a Long, and a null or non-numeric id becomes 0 before UserInfoActivity
     * is started.
     */
    private fun openUserProfile(userInfoEntity: Any, v: View) {
        val context = v.context
        val userId = (userInfoEntity as UserInfoForSharingEntity).userId
        UserInfoActivity.startActivity(context, userId?.toLongOrNull() ?: 0)
    }
}
