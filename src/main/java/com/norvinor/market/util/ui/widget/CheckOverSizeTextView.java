/*
 * A rich-text view that ends truncated text with "..." and sends clicks on its spans to different
 * screens by span type. It passes fold changes from the base view to one listener and drops
 * repeated values through folded2, so the listener hears only real changes. Span clicks branch on
 * the span's runtime type. User spans open a user profile. Topic-comment spans open a comment
 * detail screen when their id is positive. Jump spans go through the jump helper.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norvinor.market.ui.activity.CommentDetailActivity;
import com.norvinor.market.ui.activity.UserInfoActivity;
import com.norvinor.market.util.JumpTypeUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.chinalwb.are.RichTextView;
import com.chinalwb.are.model.JumpItem;
import com.chinalwb.are.model.TopicCommentItem;
import com.chinalwb.are.model.UserItem;

import span.AtSpanInfo;

public class CheckOverSizeTextView extends RichTextView {

    private OverLineChangedListener overLineListener;
    /**
     * Last fold state passed to the listener. It starts false, so a first report of false is
     * dropped.
     */
    private boolean folded2 = false;

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reached from both constructors, so every instance gets the END ellipsis and both span and
     * fold hooks.
     */
    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setOnTextFoldChangedListener(folded -> notifyFoldChanged(folded));
        setOnSpanClickListener(spanInfo -> onSpanClick(spanInfo));
    }

    private void notifyFoldChanged(boolean folded) {
        if (overLineListener != null) {
            // folded2 only changes while a listener is set. A listener attached later therefore
            // compares against the last value actually delivered, or false.
            if (folded2 == folded) {
                return;
            }
            folded2 = folded;
            overLineListener.onOverLineChanged(folded);
        }
    }

    private void onSpanClick(AtSpanInfo spanInfo) {
        if (spanInfo instanceof UserItem) {
            UserInfoActivity.startActivity(getContext(), ((UserItem) spanInfo).getUserId());
        } else if (spanInfo instanceof TopicCommentItem) {
            // A comment id of zero or below shows a toast instead of opening the detail screen.
            if (((TopicCommentItem) spanInfo).getCommentId() <= 0L) {
                NormalUtil.showToast(getContext(), "未获取到楼层编号");
            } else {
                getContext().startActivity(CommentDetailActivity.createIntent(getContext(), ((TopicCommentItem) spanInfo).getCommentId(), ((TopicCommentItem) spanInfo).getFloor()));
            }
        } else if (spanInfo instanceof JumpItem) {
            // The jump value is passed as a string built from getJumpId().
            JumpTypeUtil.jumpWithJumpId(getContext(), ((JumpItem) spanInfo).getJumpType(), null, null, null, ((JumpItem) spanInfo).getJumpId() + "");
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        super.setEllipsize(truncateAt);
        // Only END gets the custom three-dot marker; other truncation modes leave the marker
        // unchanged.
        if (truncateAt == TextUtils.TruncateAt.END) {
            setEllipsizeCharSequence("...");
        }
    }

    public interface OverLineChangedListener {
        void onOverLineChanged(boolean overLine);
    }

    public void setOnOverLineChangedListener(OverLineChangedListener listener) {
        this.overLineListener = listener;
    }
}
