/*
 * Shows a checkable list of users, narrowed by a case-sensitive nickname substring, with each
 * match highlighted in the primary color. The Filter builds the matching list off the main thread.
 * publishResults then swaps that list into filteredUsers together with the keyword, so rows and
 * highlighting always come from the same search. Nothing is shown until the filter has run once,
 * and an empty query lists everyone. Checked users live in mCheckedSet, which the caller owns and
 * this adapter changes in place, so selections survive refiltering.
 */
package com.norvinor.market.ui.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvinor.gamebox.R
import com.norvinor.market.data.entity.user.BaseUserEntity
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox
import com.norvinor.market.util.GlideImageLoader
import app.activities.AppSettings

/**
 * Adapter listing users that can be @-mentioned, filterable by nickname
 */
class AtUserAdapter(
    private val mUserList: List<BaseUserEntity>,
    private val mCheckedSet: MutableSet<BaseUserEntity>
) : RecyclerView.Adapter<AtUserAdapter.UserViewHolder>(), Filterable {

    private val filteredUsers = mutableListOf<BaseUserEntity>()
    /**
     * Query of the latest published result; onBindViewHolder reads it to highlight matches.
     */
    private var keyword: String = ""

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val rst = FilterResults()
            val list = mutableListOf<BaseUserEntity>()
            if (constraint.isNullOrEmpty()) {
                list.addAll(mUserList)
            } else {
                for (user in mUserList) {
                    // A user with a null nickname never matches a non-empty query, and case
                    // matters: "an" finds "Banana" but not "ANNA".
                    if (user.nickName?.contains(constraint.toString()) == true) {
                        list.add(user)
                    }
                }
            }
            rst.values = list
            rst.count = list.size
            return rst
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            keyword = constraint?.toString() ?: ""
            filteredUsers.clear()
            val list = results?.values
            // Only a list result is copied, keeping just BaseUserEntity items; any other value
            // leaves the list empty.
            if (list is MutableList<*>) {
                for (user in list) {
                    if (user is BaseUserEntity) {
                        filteredUsers.add(user)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter

    override fun onBindViewHolder(viewHolder: UserViewHolder, position: Int) {
        viewHolder.lineView?.apply {
            visibility = if (position == 0) View.GONE else View.VISIBLE
        }
        val user = filteredUsers[position]

        // Cleared first so a recycled row whose user has no nickname does not keep the previous
        // user's name.
        viewHolder.nickNameView?.text = null
        user.nickName?.let { name ->
            val key = keyword
            // This branch is required: indexOf with an empty key returns the start index, so the
            // loop below would never advance.
            if (key.isEmpty()) {
                viewHolder.nickNameView?.text = name
            } else {
                val spannableString = SpannableStringBuilder(name)
                // Marks every non-overlapping match; for "banana" and key "an", spans cover 1–3
                // and 3–5, then the search from 5 returns -1 and stops.
                var index = name.indexOf(key)
                while (index != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(AppSettings.getPrimaryColor()),
                        index,
                        index + key.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index = name.indexOf(key, index + key.length)
                }
                viewHolder.nickNameView?.text = spannableString
            }
        }

        viewHolder.avatarView?.run {
            GlideImageLoader.loadImageNoSize(
                context,
                user.avatar ?: "",
                this,
                R.drawable.ic_default_avatar
            )
        }
        // Tapping anywhere on the row flips the checkbox, which reaches mCheckedSet through the
        // listener set below.
        viewHolder.itemView.setOnClickListener { toggleCheckBox(viewHolder, it) }
        viewHolder.checkBox?.run {
            // The listener is replaced before isChecked is restored, so any callback from that
            // assignment names this row's user, and updateCheckedSet sees no change.
            setOnCheckedChangeListener { button, isChecked -> updateCheckedSet(user, button, isChecked) }
            isChecked = mCheckedSet.contains(user)
        }
    }

    override fun getItemCount(): Int = filteredUsers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_at_user, parent, false)
        )
    }

    private fun toggleCheckBox(viewHolder: UserViewHolder, it: View?) {
        viewHolder.checkBox?.run { isChecked = !isChecked }
    }

    private fun updateCheckedSet(entity: BaseUserEntity, button: SmoothAbstractButton, isChecked: Boolean) {
        // No-op when the set already agrees with the box, as when binding restores state;
        // membership relies on BaseUserEntity equality.
        if (isChecked == mCheckedSet.contains(entity)) {
            return
        }

        if (isChecked) {
            mCheckedSet.add(entity)
        } else {
            mCheckedSet.remove(entity)
        }
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lineView = itemView.findViewById<View>(R.id.lineView)
        val avatarView = itemView.findViewById<ImageView>(R.id.avatarImageView)
        val nickNameView = itemView.findViewById<TextView>(R.id.nickNameView)
        val checkBox = itemView.findViewById<SmoothCircleCheckBox>(R.id.checkBox)
    }

}
