/*
 * When a floor and title are confirmed, wraps them in a TopicCommentItem with 0L first and inserts
 * it into the binding's edit text.
 */
package com.norvinor.market.ui.fragment

import com.norvinor.market.databinding.FragmentPostCommentDialogBinding
import com.chinalwb.are.model.TopicCommentItem
import style.CommentInserter

class TopicCommentInserter(private val binding: FragmentPostCommentDialogBinding) :
    ReferenceTopicCommentDialogFragment.OnReferenceConfirmListener {

    override fun onReferenceConfirmed(floor: Int, title: String) {
        val base = TopicCommentItem(0L, floor, title)
        CommentInserter(binding.editText).insertComment(base)
    }
}
