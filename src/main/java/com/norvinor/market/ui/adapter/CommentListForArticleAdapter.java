/*
 * Binds each CommentEntity to a comment row. The row shows the avatar, nickname, relative post
 * time, up to two medal icons, an original-poster badge, collapsible text, an image grid, like and
 * reply counters, device info and a nested preview of replies. onCreateViewHolder must run before
 * convert, because it sets the like tint and the FloatTextHelper that convert and the like handler
 * use. Taps on the avatar or name open the user's profile, while taps and touches on the content,
 * image grid and reply list are passed on to the row view. Like taps are checked for login and
 * authorship, then handed to the CommentActionListener with the row position.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.CommentEntity;
import com.norvinor.market.data.entity.ReplyEntity;
import com.norvinor.market.ui.activity.UserInfoActivity;
import com.norvinor.market.ui.widget.customView.FloatTextHelper;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.norvinor.market.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.activities.AppSettings;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 展示评论或者回复Item的适配器
 */
public class CommentListForArticleAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    /**
     * User id of the original poster, compared with each comment's userId; the value 0 never marks
     * anyone, because the check requires it to be above zero.
     */
    private long floorUserId;
    /**
     * Tint for a liked icon and for the floating "+1". It is read from AppSettings each time a
     * view holder is created.
     */
    private int likeColor;
    private int backgroundColor;
    /**
     * Created in onCreateViewHolder and shared by all rows; onLikeClick uses it to show the "+1"
     * animation above the tapped icon.
     */
    private FloatTextHelper floatTextHelper;
    // 监听器
    private CommentActionListener actionListener;

    public CommentListForArticleAdapter(@Nullable List<CommentEntity> data) {
        super(R.layout.item_comment_for_article, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentEntity item) {
        if (item == null) {
            return;
        }
        // indexOf scans the list for the first equal item. The divider is hidden only on the last
        // row: with 5 items, position 4 hides it.
        int position = getData().indexOf(item);
        int size = getData().size();
        helper.setVisible(R.id.lineView, position != size - 1);
        //加载头像
        ImageView imageView = helper.getView(R.id.avatarImageView);
        GlideImageLoader.loadImageNoSize(mContext, item.getAvatar(), imageView, R.drawable.ic_default_avatar);
        imageView.setOnClickListener(v -> onAvatarClick(item,v));
        //加载用户名和发表时间
        helper.setText(R.id.nameView, item.getNickname())
                .setText(R.id.dateView, DateUtils.formatRelativeTime(item.getPostDate()))
                .getView(R.id.nameView).setOnClickListener(v -> onNameClick(item, v));
        String medalIconPath = item.getMedalIconPath();
        if (TextUtils.isEmpty(medalIconPath)) {
            // BaseViewHolder.setGone with false sets the view to GONE, so both medal slots
            // disappear when no medal path is given.
            helper.setGone(R.id.medalIconView1, false)
                    .setGone(R.id.medalIconView2, false);
        } else {
            List<String> path = new ArrayList<>();
            // Splitting on a literal pipe and dropping blank parts turns "a||b|" into [a, b]. Only
            // the first two paths are shown and any further ones are ignored.
            for (String p : medalIconPath.split("\\|")) {
                if (!TextUtils.isEmpty(p)) {
                    path.add(p);
                }
            }
            if (path.isEmpty()) {
                helper.setGone(R.id.medalIconView1, false)
                        .setGone(R.id.medalIconView2, false);
            } else {
                helper.setGone(R.id.medalIconView1, true)
                        .setGone(R.id.medalIconView2, true);
                GlideImageLoader.loadImageNoSize(mContext, path.get(0), helper.getView(R.id.medalIconView1));
                String image2Path = path.size() > 1 ? path.get(1) : "";
                GlideImageLoader.loadImageNoSize(mContext, image2Path, helper.getView(R.id.medalIconView2));
            }
        }

        //如果是楼主
        TextView floorView = helper.getView(R.id.floorView);
        View floorLineView = helper.getView(R.id.floorLineView);
        // A row gets the "楼主" badge only when a floor user id has been set and it matches the
        // comment author.
        if (getFloorUserId() > 0 && getFloorUserId() == item.getUserId()) {
            floorLineView.setVisibility(View.VISIBLE);
            floorView.setVisibility(View.VISIBLE);
            floorView.setText("楼主");
        } else {
            floorLineView.setVisibility(View.GONE);
            floorView.setVisibility(View.GONE);
        }

        //加载内容
        CheckOverSizeTextView contentTextView = helper.getView(R.id.contentView);
        contentTextView.setContent(item.getContent());
        helper.addOnClickListener(R.id.contentView)
                .addOnLongClickListener(R.id.contentView);
        // Tapping the text performs a click on the whole row, so it acts the same as tapping
        // anywhere else in the item.
        contentTextView.setOnClickListener(v -> onContentClick(helper, v));

        TextView expandView = helper.getView(R.id.expandView);
        // Stores the adapter position at bind time, so updateExpandVisibility can drop overflow
        // callbacks once the holder has been rebound to another position.
        expandView.setTag(helper.getAdapterPosition());
        expandView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_0079fe));
        // Hidden by default; it only becomes visible when the content view reports that its text
        // runs past its line limit.
        expandView.setVisibility(View.GONE);
        contentTextView.setOnOverLineChangedListener(b ->
                updateExpandVisibility(expandView, helper, b)
        );

        //加载图片
        RecyclerView imageRecyclerView = helper.getView(R.id.imageRecyclerView);
        String images = item.getImagePaths();
        List<String> imagesList = null;
        if (!TextUtils.isEmpty(images)) {
            imagesList = Arrays.asList(images.split("\\|"));
        }
        if (imagesList != null && !imagesList.isEmpty()) {
            ImageGridAdapter.GridBuilder gridBuilder = new ImageGridAdapter.GridBuilder();
            gridBuilder.setImagePaths(imagesList);
            gridBuilder.setEnableClick(false);
            gridBuilder.setCornerRadius(mContext.getResources().getDimension(R.dimen.dp_10));
            // Columns match the image count, capped at 3: 2 images give 2 columns, and 7 images
            // give 3.
            gridBuilder.setColumnCount(Math.min(imagesList.size(), 3));
            gridBuilder.setShowDeleteButton(false);
            gridBuilder.setEdgeOffset(0);
            gridBuilder.setHorizontalSpacing(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10));
            // The item offset and the vertical spacing are both set to the dp_10 horizontal
            // spacing, so gaps are even in both directions.
            gridBuilder.setItemOffset(gridBuilder.getHorizontalSpacing());
            gridBuilder.setVerticalSpacing(gridBuilder.getItemOffset());
            gridBuilder.setShowCount(true);
            //根据照片数量进行加载
            if (imagesList.size() == 1) {
                gridBuilder.setPlaceholderRes(R.drawable.ic_default_cover);
                gridBuilder.setRatio(2, 1);
            } else if (imagesList.size() == 2) {
                gridBuilder.setPlaceholderRes(R.drawable.ic_default_cover);
                gridBuilder.setRatio(8, 5);
            } else {
                gridBuilder.setPlaceholderRes(R.drawable.ic_default_for_app_icon);
                gridBuilder.setRatio(1, 1);
            }
            imageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, gridBuilder.getColumnCount()));
            imageRecyclerView.setAdapter(new ImageGridAdapter(gridBuilder));
            imageRecyclerView.setNestedScrollingEnabled(false);
            imageRecyclerView.setVisibility(View.VISIBLE);
            // Touches on the grid are passed to the row's onTouchEvent, and its return value
            // decides whether the touch is consumed, so pressing an image behaves like pressing
            // the row.
            imageRecyclerView.setOnTouchListener((v, event) -> onImageTouch(helper, v, event));
        } else {
            imageRecyclerView.setVisibility(View.GONE);
        }

        //点赞
        LinearLayout likeIcon = helper.getView(R.id.likeLayout);
        ImageView likeImage = helper.getView(R.id.likeIconView);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_like_unchecked);
        if (item.isHasLike()) {
            drawable.setColorFilter(likeColor, PorterDuff.Mode.SRC_IN);
            // A comment marked as liked but with a count of 0 or less is raised to 1 on the entity
            // itself, so the counter shows at least the user's own like.
            if (item.getGood() <= 0) {
                item.setGood(1);
            }
        } else {
            drawable.setColorFilter(mContext.getResources().getColor(R.color.gray_76), PorterDuff.Mode.SRC_IN);
        }
        StateListDrawable drr = new StateListDrawable();
        drr.addState(new int[]{android.R.attr.state_enabled}, drawable);//第一个背景
        drr.addState(new int[]{-android.R.attr.state_selected}, drawable);

        likeImage.setImageDrawable(drawable);
        // Both views are disabled once the comment is liked, and a disabled view does not fire its
        // click listener, so a second tap sends no further like request.
        likeIcon.setEnabled(!item.isHasLike());
        likeImage.setEnabled(!item.isHasLike());
        likeIcon.setOnClickListener(v -> onLikeClick(item, helper, likeImage, v));

        //赋值点赞、回复数、内容
        int likeCount = item.getGood();
        String likeCountStr = String.valueOf(likeCount);
        // Counts above 999 are capped for display: 1000 shows "999+", and 999 shows "999".
        if (likeCount > 999) {
            likeCountStr = "999+";
        }
        int replyCount = item.getReplyCount();
        String replyCountStr = String.valueOf(replyCount);
        if (replyCount > 999) {
            replyCountStr = "999+";
        }

        helper.setText(R.id.likeCountView, likeCountStr)
                .setText(R.id.replyCountView, replyCountStr)
                .setGone(R.id.phoneLayout, !TextUtils.isEmpty(item.getPhone()))
                .setText(R.id.phoneNameView, item.getPhone())
                .setText(R.id.systemNameView, ExtendsionForCommonKt.getAndroidVersionName(item.getSdkVersion()));

        RecyclerView replyRecyclerView = helper.getView(R.id.replyRecyclerView);
        // A fresh layout manager and reply adapter are created on every bind, so no reply data
        // carries over from the row this holder showed before.
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<ReplyEntity, BaseViewHolder> replyAdapter = new ReplyPreviewListAdapter(R.dimen.sp_12);
        replyAdapter.bindToRecyclerView(replyRecyclerView);

        List<ReplyEntity> replyList = item.getReplyList();
        View replyLayout = helper.getView(R.id.replyLayout);
        // The reply area is hidden only when there is no admin reply and no fetched reply.
        if (TextUtils.isEmpty(item.getAdminReply()) && (replyList == null || replyList.size() == 0)) {
            replyAdapter.setNewData(null);
            replyLayout.setVisibility(View.GONE);
        } else {
            //尝试将管理员回复放到回复列表
            int replyNum;
            if (!TextUtils.isEmpty(item.getAdminReply())) {
                //初始化回复适配器数据
                if (replyList == null) {
                    replyList = new ArrayList<>();
                } else {
                    // The admin reply replaces all other replies. The entity's own list is cleared
                    // in place and then holds only the admin entry, including on later binds.
                    replyList.clear();
                }
                //赋值并重置适配器数据
                ReplyEntity replyEntity = new ReplyEntity();
                replyEntity.setNickname("管理员");
                replyEntity.setContent(item.getAdminReply());
                replyList.add(replyEntity);
                //回复只有一条回复
                replyNum = 1;
            } else {
                // Without an admin reply, the footer threshold uses the server's reply count
                // rather than the size of the preview list.
                replyNum = replyCount;
            }
            replyAdapter.setNewData(replyList);
            replyLayout.setVisibility(View.VISIBLE);
            TextView replyBottomView = helper.getView(R.id.replyListCountView);
            // The footer appears when more than 2 replies exist: a count of 5 shows "共5条回复 "
            // followed by the arrow icon glyph. With an admin reply, replyNum is 1, so the footer
            // stays hidden.
            if (replyNum > 2) {
                replyBottomView.setVisibility(View.VISIBLE);
                replyBottomView.setText("共" + item.getReplyCount() + "条回复 "
                        + mContext.getResources().getString(R.string.icon_arrow_right_e662));
            } else {
                replyBottomView.setVisibility(View.GONE);
            }
        }
        // 触摸事件交给条目处理
        replyRecyclerView.setOnTouchListener((v, event) -> onReplyTouch(helper, v, event));
    }

    private void onAvatarClick(CommentEntity entity, View v) {
        UserInfoActivity.startActivity(mContext, entity.getUserId());
    }

    private void onNameClick(CommentEntity entity, View v) {
        UserInfoActivity.startActivity(mContext, entity.getUserId());
    }

    private static void onContentClick(BaseViewHolder helper, View v) {
        helper.itemView.performClick();
    }

    private static void updateExpandVisibility(TextView expandView, BaseViewHolder helper, boolean b) {
        // The tag was set in convert; a mismatch means the row was reused, so the stale overflow
        // state is ignored.
        int position = (int) expandView.getTag();
        if (position == helper.getAdapterPosition()) {
            if (b) {
                expandView.setVisibility(View.VISIBLE);
            } else {
                expandView.setVisibility(View.GONE);
            }
        }
    }

    private static boolean onImageTouch(BaseViewHolder helper, View v, MotionEvent event) {
        return helper.itemView.onTouchEvent(event);
    }

    private void onLikeClick(CommentEntity item, BaseViewHolder helper, ImageView likeImage, View v) {
        // With no listener set, a like tap does nothing: no toast and no animation.
        if (actionListener == null) {
            return;
        }
        if (AppSettings.isUserIdEmpty()) {
            // When no user is signed in, the listener gets a null entity and position -1 instead
            // of a like request.
            actionListener.onLikeRequest(null, -1);
            return;
        }
        // Both ids are turned into strings before comparing, so the current user cannot like their
        // own comment and sees a toast instead.
        if (String.valueOf(AppSettings.getUserId()).equals(String.valueOf(item.getUserId()))) {
            NormalUtil.showToast(mContext, "不能赞自己的评论");
        } else {
            // The layout position is the holder's current place in the list at tap time. The "+1"
            // uses the sp_14 size, converted from pixels to sp, and floats above the like icon.
            actionListener.onLikeRequest(item, helper.getLayoutPosition());
            floatTextHelper.setFloatText("+1", likeColor, ScreenUtils.pxToSp(mContext.getResources().getDimensionPixelSize(R.dimen.sp_14)));
            floatTextHelper.show(likeImage);
        }
    }

    private static boolean onReplyTouch(BaseViewHolder helper, View v, MotionEvent event) {
        return helper.itemView.onTouchEvent(event);
    }

    public long getFloorUserId() {
        return floorUserId;
    }

    public void setFloorUserId(long floorUserId) {
        this.floorUserId = floorUserId;
    }

    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // These values are taken here, not in the constructor, because a Context is first
        // available from the parent view. convert depends on them being set.
        likeColor = AppSettings.getPrimaryColor();
        backgroundColor = context.getResources().getColor(R.color.gray_f0f2f5);
        floatTextHelper = new FloatTextHelper(context);
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Receives the comment and its layout position, or null and -1 when the user is not logged in.
     */
    public interface CommentActionListener {
        void onLikeRequest(CommentEntity entity, int position);
    }
}
