/*
 * Shows a small popup menu of text entries for a message, comment or reply, and carries out the
 * copy, free-copy and report actions a caller chooses. The constructor fixes the entry list, and
 * setupView adds one white TextView per entry to the popup's root layout. Each tap is passed to
 * the OnMessageClickListener with the entry's index and type, and the popup does not act on taps
 * itself. Callers then call copyText, openFreeCopy, reportComment or reportReply, and place the
 * popup with showAboveAnchor or showAtAnchorBelow. Reporting opens an input dialog, and its
 * request finishes through ReportCallback, which shows toasts using this popup's context.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvinor.core.http.entity.BaseJsonEntity;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CommentEntity;
import com.norvinor.market.data.entity.ReplyEntity;
import com.norvinor.market.ui.activity.FreeCopyTextActivity;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.StringUtil;
import com.lzy.okgo.request.PostRequest;

import app.activities.AppSettings;

import java.util.ArrayList;
import java.util.List;

import api.ApiConstants;
import config.HttpConfig;

import net2.HttpRequestFactory;

public class MessagePop extends PopupWindow {

    private View contentView;
    /**
     * Package-visible so that ReportCallback can show toasts through it.
     */
    Context context;
    private OnMessageClickListener listener;
    private List<MessageType> messageTypes;

    /**
     * Each constant carries the label shown on its menu entry; TYPE_DELETE and TYPE_DELETE_OWN
     * share a label but remain distinct constants.
     */
    public enum MessageType {
        TYPE_REPORT("举报"),
        TYPE_COPY("复制"),
        TYPE_FORBIDDEN("封禁"),
        TYPE_DELETE("删除"),
        TYPE_DELETE_OWN("删除"),
        TYPE_RECALL("撤回"),
        TYPE_FREE_COPY("自由复制"),
        TYPE_CHECKBOX("多选"),
        ;

        private String value;

        MessageType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public interface OnMessageClickListener {
        public void onItemClick(MessagePop messagePop, int position, MessageType itemType);
    }

    public MessagePop(Context context, boolean isCommentPage) {
        this(context, null, isCommentPage);
    }

    public MessagePop(Context context, List<MessageType> messageTypes) {
        this(context, messageTypes, false);
    }

    /**
     * A null list selects the defaults: report, copy and free copy, or only copy and free copy on
     * a comment page. A non-null list is stored as passed, and its order becomes the on-screen
     * order.
     */
    private MessagePop(Context context, List<MessageType> messageTypes, boolean isCommentPage) {
        super(context);
        this.context = context;
        if (messageTypes == null) {
            messageTypes = new ArrayList<>();
            if (!isCommentPage)
                messageTypes.add(MessageType.TYPE_REPORT);
            messageTypes.add(MessageType.TYPE_COPY);
            messageTypes.add(MessageType.TYPE_FREE_COPY);
        }
        this.messageTypes = messageTypes;

        setupView();
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    private void setupView() {
        // 加载自定义弹出菜单布局
        contentView = View.inflate(context, R.layout.view_message_pop, null);
        LinearLayout viewRoot = contentView.findViewById(R.id.layout_root);
        // SRC_ATOP tints the root background with the primary color while keeping the drawable's
        // shape.
        viewRoot.getBackground().setColorFilter(AppSettings.getPrimaryColor(), PorterDuff.Mode.SRC_ATOP);
        setContentView(contentView);

        // 动态大小
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setWidth(width);
        setHeight(height);

        // 设置可聚焦
        setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        update();

        // 设置背景为透明
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // An empty list leaves the root layout without entries.
        if(messageTypes.size() > 0){
            int textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            for (MessageType messageType : messageTypes) {
                TextView textView = new TextView(context);
                textView.setText(messageType.getValue());
                int textColor = Color.WHITE;
                textView.setTextColor(textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setPadding(padding, 0, padding, 0);
                viewRoot.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textView.setOnClickListener(v -> onMenuItemClick(messageType, v));
            }
        }
    }

    /**
     * 菜单项点击事件回调
     */
    private void onMenuItemClick(MessageType messageType, View view) {
        if (listener != null) {
            // The position comes from indexOf, so if the same type appears twice in the list, both
            // entries report the first index.
            listener.onItemClick(this, messageTypes.indexOf(messageType), messageType);
        }
    }

    public void copyText(String msg) {
        NormalUtil.copyText(context, msg);
        dismiss();
    }

    /**
     * 在指定 View 的上方显示弹出菜单
     */
    public void showAboveAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Measuring with UNSPECIFIED yields the content's natural size before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        // Centers the popup over the anchor: for an anchor at x 100 with width 200 and content 120
        // wide, x is 100 + 100 - 60 = 140. The y value puts the popup's bottom edge at the
        // anchor's top.
        int x = location[0] + anchor.getWidth() / 2 - contentWidth / 2;
        int y = location[1] - contentHeight;

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void openFreeCopy(Context context,String msg) {
        FreeCopyTextActivity.Companion.startActivity(context, msg, false);
        dismiss();
    }

    /**
     * 水平居中显示，forceRight 为 true 时在锚点上方，否则在锚点下方
     */
    public void showAtAnchorBelow(View anchorView, boolean forceRight) {
        int[] location = calculatePosition(anchorView, contentView, forceRight);

        // Only the vertical result is used here; with TOP and CENTER_HORIZONTAL gravity, an x
        // offset of 0 centers the popup on the screen.
        showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]);
    }

    public void reportComment(@NonNull CommentEntity entity) {
        // Two status values end here with a toast and a dismissal and send nothing: 25 shows the
        // under-review text and 110 the already-reported text.
        if (entity.getStatus() == 25) {
            NormalUtil.showToast(context, "该评论正在审核中");
            dismiss();
        } else if (entity.getStatus() == 110) {
            NormalUtil.showToast(context, "已举报!");
            dismiss();
        } else {
            String path = HttpConfig.INSTANCE.getUrl();
            // Type id 2 switches the base URL from HttpConfig to ApiConstants, just as isFromAiwu
            // does in reportReply.
            if (entity.getTypeId() == 2) {
                path = ApiConstants.INSTANCE.getUrl();
            }
            PostRequest<BaseJsonEntity> v = (PostRequest<BaseJsonEntity>) HttpRequestFactory.createPostRequest(path, context)
                    .E("Act", "ReportComment")
                    .D("CommentId", entity.getCommentId())
                    .E("UserId", AppSettings.getUserKey());
            // The popup stays open at this point; the prepared request goes no further until the
            // dialog is confirmed.
            showReportDialog(v);
        }
    }

    public void reportReply(boolean isFromAiwu, @NonNull ReplyEntity entity) {
        String path = HttpConfig.INSTANCE.getUrl();
        if (isFromAiwu) {
            path = ApiConstants.INSTANCE.getUrl();
        }
        PostRequest<BaseJsonEntity> v = (PostRequest<BaseJsonEntity>) HttpRequestFactory.createPostRequest(path, context)
                .E("Act", "ReportReply")
                .E("ReplyId", entity.getReplyId())
                .E("UserId", AppSettings.getUserKey());
        showReportDialog(v);
    }

    private void showReportDialog(PostRequest<BaseJsonEntity> v) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        InputDialogListenerFragment.TextChangeListener cancel = new InputDialogListenerFragment.TextChangeListener() {
            @Override
            public void onTextChanged(DialogInterface dialog, CharSequence inputContent) {
            }
        };
        // Confirming with empty text shows a toast and leaves the dialog open. Otherwise the text
        // is passed under the key Explain, a ReportCallback tied to this popup is handed on, and
        // the dialog is dismissed.
        NormalUtil.showInputDialog(context, "举报理由", "", "请填写举报内容", (dialog, inputContent) -> {
            Editable editable = inputContent.getText();
            if (editable == null || StringUtil.isNullOrEmpty(editable.toString())) {
                NormalUtil.showToast(context, "举报理由不能为空");
            } else {
                PostRequest<BaseJsonEntity> b = v.E("Explain", editable.toString());
                b.d(new ReportCallback(MessagePop.this, context, BaseJsonEntity.class));
                dialog.dismiss();
            }
        }, cancel, true, true);
    }

    /**
     * Returns {x, y} in screen pixels. The x value right-aligns the popup to the screen edge, and
     * y places it above the anchor when forceRight is true or just below it otherwise. For an
     * anchor with top 500 and height 40 and content 60 tall, y is 440 or 540.
     */
    private int[] calculatePosition(View anchor, View popupView, boolean forceRight) {
        int[] posi = new int[2];

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();

        // 屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth();
        // 测量内容
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int contentHeight = popupView.getMeasuredHeight();
        int contentWidth = popupView.getMeasuredWidth();

        int desiredX = screenWidth - contentWidth;
        posi[0] = desiredX;
        if (forceRight) {
            posi[1] = location[1] - contentHeight;
        } else {
            posi[1] = location[1] + anchorHeight;
        }

        return posi;
    }
}
