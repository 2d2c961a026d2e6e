/*
 * Binds chat messages to rows of the item_chat layout in a two-sided conversation list. For each
 * message, convert picks the left or right side by comparing its sender with the stored current
 * user, then dispatches on the message type to a bind method that fills that side's content area.
 * setUsers must be called before rows bind, because convert reads currentUser to choose the side
 * and the left branch reads peerUser's avatar. Text, greeting and share binders clear the
 * container and add a freshly inflated child. Pictures instead load into fixed image views through
 * bindImage, and local pictures are uploaded through the owning ChatDetailActivity.
 */
package com.norvinor.market.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.model.GlideUrl;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.entity.user.BaseUserEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity;
import com.norvinor.market.ui.activity.ArticleDetailActivity;
import com.norvinor.market.ui.activity.ChatDetailActivity;
import com.norvinor.market.ui.activity.SessionDetailActivity;
import com.norvinor.market.ui.activity.TopicDetailActivity;
import com.norvinor.market.ui.activity.UserInfoActivity;
import com.norvinor.market.ui.fragment.PhotoPagerPreviewerDialogFragment;
import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.JumpTypeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.transition.Transition;

import app.ubb.UbbParsedContent;


public class ChatAdapter extends BaseQuickAdapter<ChatMsgEntity, BaseViewHolder> {

    /**
     * Set only by setUsers; its avatar fills every left-side row, so it has to be set before any
     * message from the other user is bound.
     */
    private BaseUserEntity peerUser;
    /**
     * Compared with each message's sender id to choose the side; while it is null, convert sends
     * every message down the right-hand branch.
     */
    private UserEntity currentUser;
    /**
     * Assigned from outside and attached to every content child and picture view; each of those
     * views carries the message id as its plain tag, so the listener can read which message was
     * pressed.
     */
    public View.OnLongClickListener longClickListener;

    /**
     * Told the new checked state each time a row's checkbox or its surrounding area is tapped; it
     * receives only the boolean, not the message or position.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean active);
    }

    public SelectionListener selectionListener;

    /**
     * Read only inside convert, so a change made through setSelectionMode shows on visible rows
     * only after they are bound again.
     */
    private boolean selectionMode = false;

    /**
     * The hosting screen, used for resources, Glide requests, starting detail screens and
     * uploading local pictures.
     */
    private final ChatDetailActivity activity;

    /**
     * Every row uses the single item_chat layout; the variants are produced by hiding and showing
     * its parts in convert.
     */
    public ChatAdapter(@Nullable List<ChatMsgEntity> data, ChatDetailActivity activity) {
        super(R.layout.item_chat, data);
        this.activity = activity;
    }

    /**
     * Loads the picture as a Bitmap first so its real size is known, then sizes the view by that
     * aspect ratio and loads the same bitmap into the view with rounded corners. mHasShadeRight
     * decides whether the loader is given the plain URL string or the GlideUrl model itself. A
     * click opens a one-picture preview, and the plain tag is set to the message id for the
     * long-click listener.
     */
    private void bindImage(GlideUrl urlModel, final ImageView imageView, final ChatMsgEntity entity, boolean mHasShadeRight) {
        // The corner radius is the dp_5 dimension in pixels; the same options object is applied
        // again to the second load into the view, so both passes share the rounding.
        RequestOptions requestOptions = new RequestOptions().transform(
                new RoundedCorners(
                        activity.getResources().getDimensionPixelSize(R.dimen.dp_5))
        );
        com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(
                        mHasShadeRight ? urlModel.toStringUrl() : urlModel)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_default_for_app_icon)
                .error(R.drawable.ic_default_for_app_icon)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The keyed tag holds the URL string that bindPicture stored before
                        // starting this load, and it changes whenever the holder is bound to a
                        // different picture.
                        String tag = (String) imageView.getTag(R.id.app_image_view_tag_id);
                        AppLogger.info(tag + "    " + urlModel.toStringUrl());
                        // the view may have been recycled for another message meanwhile
                        if (!urlModel.toStringUrl().equals(tag)) {
                            return;
                        }
                        int picW = resource.getWidth();
                        int picH = resource.getHeight();

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                        // A 1200 by 800 picture gives "1200:800", so the view keeps the
                        // picture's own proportions.
                        String ratioStr = picW + ":" + picH;
                        // Both limits come from dimension resources in pixels: dp_90 and dp_160.
                        int maxWidth = activity.getResources().getDimensionPixelOffset(R.dimen.dp_90);
                        int maxHeight = activity.getResources().getDimensionPixelOffset(R.dimen.dp_160);

                        // A 1200 by 800 picture is wider than tall, so its height is capped at the
                        // dp_90 value and its width left unbounded; an 800 by 1200 or a square
                        // picture takes the else branch and is capped at dp_90 wide and dp_160
                        // tall.
                        if (picW > picH) {
                            imageView.setMaxHeight(maxWidth);
                            imageView.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            imageView.setMaxWidth(maxWidth);
                            imageView.setMaxHeight(maxHeight);
                        }
                        // The ratio lets the ConstraintLayout derive one side of the view from the
                        // other; setting the params again makes the view request a new layout with
                        // it.
                        layoutParams.dimensionRatio = ratioStr;
                        imageView.setLayoutParams(layoutParams);
                        // This second load takes the already decoded bitmap, so no new fetch is
                        // made; the rounded-corner options are applied on top of it.
                        com.bumptech.glide.Glide.with(mContext).load(resource)
                                .placeholder(R.drawable.ic_default_for_app_icon)
                                .apply(requestOptions)
                                .into(imageView);
                    }
                });
        // The preview listener is set at once instead of after the load, so a tap before the
        // picture arrives still opens the preview for the URL.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> previewImageList = new ArrayList<>();
                previewImageList.add(urlModel.toStringUrl());
                // The preview gets a list holding just this picture's URL and starts at index 0.
                PhotoPagerPreviewerDialogFragment fragment = PhotoPagerPreviewerDialogFragment.newInstanceForBbs(previewImageList, 0, "directory_locale", true, false);
                fragment.showFromContext(mContext);
            }
        });

        // This plain tag is separate from the keyed URL tag read in the load callback, so setting
        // the message id here does not disturb the stale-result check.
        imageView.setTag(entity.getId());
        imageView.setOnLongClickListener(longClickListener);
    }

    /**
     * Fills the container with a share card showing the quoted app's name, intro and icon.
     * isYxMode chooses both the type label and the jump type used on click. The container is
     * cleared first so a recycled row never keeps the previous message's card.
     */
    private void bindAppShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft, boolean isYxMode) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        // Inflating with a null parent means the container's default layout params are used for
        // the card instead of those declared on its root in XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getAppName());
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(a.getQuoteData().getIntro());
        TextView type = view.findViewById(R.id.tv_type);
        // The label text is chosen by isYxMode only.
        type.setText(isYxMode ? "移植游戏" : "游戏");
        ImageView icon = view.findViewById(R.id.iv_pic);
        // The last argument is the dp_10 dimension converted to pixels, handed to GlideImageLoader
        // along with the icon URL.
        GlideImageLoader.loadAppIcon(mContext, a.getQuoteData().getAppIcon(), icon, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        view.setOnClickListener(v -> onAppShareClick(isYxMode, a, v));
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    /**
     * Jump type is 1 for a plain app share and 2 when isYxMode is set; it goes to JumpTypeUtil
     * together with the quoted record id.
     */
    private void onAppShareClick(boolean isYxMode, ChatMsgEntity a, View v) {
        int jumpAppType = 1;
        if (isYxMode) {
            jumpAppType = 2;
        }
        JumpTypeUtil.jumpByJumpId(mContext, a.getQuoteData().getRecordId(), jumpAppType);
    }

    /**
     * Builds an article card in the same share layout, taking its body from the quoted vContent
     * and its cover from appCover, with ic_default_cover used as the fallback image.
     */
    private void bindArticleShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getAppName());
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(a.getQuoteData().getvContent());
        TextView type = view.findViewById(R.id.tv_type);
        type.setText("文章");
        ImageView icon = view.findViewById(R.id.iv_pic);
        GlideImageLoader.loadRectImage(mContext, a.getQuoteData().getAppCover(), icon, R.drawable.ic_default_cover, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The record id is passed under the extra key "id", which the article screen has
                // to read under that same key.
                intent.putExtra("id", a.getQuoteData().getRecordId());
                activity.startActivity(intent);
            }
        });
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    /**
     * Works on fixed views rather than a cleared container: it shows the picture block on the
     * chosen side and hides that side's text container. For the right side it also reflects a
     * local message's send status in the shadow, progress and warning views.
     */
    private void bindPicture(BaseViewHolder helper, final ChatMsgEntity a, boolean showLeft) {
        GlideUrl icon = null;
        if (a.isLocal()) {
            // A local message keeps its picture source in the content field and uses it as is. A
            // remote one goes through GlideUtils.createGlideUrl first.
            icon = new GlideUrl(a.getContent());
        } else {
            icon = GlideUtils.createGlideUrl(a.getContent(), false);
        }
        if (showLeft) {
            helper.setGone(R.id.cl_pic_left, true);
            helper.setGone(R.id.rl_content_left, false);
            // The left side never uses the right-hand status views, so only the keyed tag and the
            // load are set here.
            ImageView imageView = helper.getView(R.id.iv_chat_pic_left);
            // The keyed tag must be set before bindImage starts the load, because the load
            // callback compares it with urlModel.toStringUrl() to drop results that arrive after the holder
            // was rebound to another message.
            imageView.setTag(R.id.app_image_view_tag_id, icon.toStringUrl());
            bindImage(icon, imageView, a, false);
        } else {
            helper.setGone(R.id.cl_pic_right, true);
            helper.setGone(R.id.rl_content_right, false);
            ImageView imageView = helper.getView(R.id.iv_chat_pic_right);
            imageView.setTag(R.id.app_image_view_tag_id, icon.toStringUrl());
            // Only a local picture on the right passes true, so bindImage hands urlModel.toStringUrl() to
            // the loader instead of urlModel.
            bindImage(icon, imageView, a, a.isLocal());
            // Local status 2 or 5 shows the shadow and the warning icon and hides the progress
            // bar.
            if (a.isLocal() && (a.getLocalMessageStatus() == 2 || a.getLocalMessageStatus() == 5)) {
                helper.setGone(R.id.rl_shadow_right, true);

                helper.setGone(R.id.progress_bar, false);
                helper.setGone(R.id.iv_chat_warn, true);
            }
            // Local status 0, 1 or 3 shows the shadow and the progress bar and hides the warning
            // icon.
            if (a.isLocal() && (a.getLocalMessageStatus() == 0 || a.getLocalMessageStatus() == 1 || a.getLocalMessageStatus() == 3)) {
                helper.setGone(R.id.rl_shadow_right, true);

                helper.setGone(R.id.progress_bar, true);
                helper.setGone(R.id.iv_chat_warn, false);
            }
            // Status 4 hides the shadow, as does any remote message below; the progress and
            // warning views are changed only in the two branches above.
            if (a.isLocal() && a.getLocalMessageStatus() == 4) {
                helper.setGone(R.id.rl_shadow_right, false);
            }
            if (!a.isLocal()) {
                helper.setGone(R.id.rl_shadow_right, false);
            }

            // a local picture that is not yet uploaded is uploaded now and again on click
            if (a.isLocal() && a.getLocalMessageStatus() != 4) {
                // This runs on every bind of such a row, not once per message, so each time the
                // row is bound again uploadPicture is called again with the same content.
                activity.uploadPicture(a.getContent());
                // This replaces the preview listener that bindImage set, so tapping a local
                // picture whose status is not 4 retries the upload instead of opening the preview.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.uploadPicture(a.getContent());
                    }
                });
            }
        }
    }

    /**
     * Shows a greeting card fixed at 300dp wide. The follow prompt and its divider appear only on
     * the left side, and only while FavoriteDao does not report the sender as a favorite for the
     * value 9; right-side cards always hide them.
     */
    private void bindSayHi(BaseViewHolder helper, RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_say_hi, null);
        // The width is set in code because the view is inflated without a parent, so the width
        // declared on its XML root is not applied.
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = view.findViewById(R.id.tv_chat_hi_word);
        content.setText(a.getContent());

        if (showLeft) {
            content.setTextColor(mContext.getResources().getColor(R.color.text_title));
            // Checked on every bind, so once the sender becomes a favorite the prompt disappears
            // the next time the row is bound.
            if (FavoriteDao.isFavorite(a.getUserId(), 9)) {
                view.findViewById(com.beizi.ad.R.id.line).setVisibility(View.GONE);
                view.findViewById(R.id.tv_follow_now).setVisibility(View.GONE);
            } else {
                view.findViewById(com.beizi.ad.R.id.line).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_follow_now).setVisibility(View.VISIBLE);
            }
        } else {
            content.setTextColor(mContext.getResources().getColor(R.color.text_title));
            view.findViewById(com.beizi.ad.R.id.line).setVisibility(View.GONE);
            view.findViewById(R.id.tv_follow_now).setVisibility(View.GONE);
        }

        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    /**
     * Builds a share card from the quoted name and profile with the label text "板块分享" and an
     * app-icon fallback image; the click goes through onSessionShareClick.
     */
    private void bindSessionShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getName());
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(a.getQuoteData().getProfile());
        TextView type = view.findViewById(R.id.tv_type);
        type.setText("板块分享");
        ImageView icon = view.findViewById(R.id.iv_pic);
        GlideImageLoader.loadRectImage(mContext, a.getQuoteData().getAppIcon(), icon, R.drawable.ic_default_for_app_icon, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        view.setOnClickListener(v -> onSessionShareClick(a, v));
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    private void onSessionShareClick(ChatMsgEntity a, View v) {
        // The record id is cast to int before it is handed to SessionDetailActivity.
        SessionDetailActivity.startActivity(activity, (int) a.getQuoteData().getRecordId());
    }

    /**
     * Uses its own subject layout, which has no type label; the title, body and cover come from
     * the quoted appName, vContent and appCover.
     */
    private void bindSubjectShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share_subject, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getAppName());
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(a.getQuoteData().getvContent());
        ImageView icon = view.findViewById(R.id.iv_pic);
        GlideImageLoader.loadRectImage(mContext, a.getQuoteData().getAppCover(), icon, R.drawable.ic_default_cover, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        view.setOnClickListener(v -> onSubjectShareClick(a, v));
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    private void onSubjectShareClick(ChatMsgEntity a, View v) {
        ThematicDetailActivity.Companion.startActivity(activity, a.getQuoteData().getRecordId());
    }

    /**
     * Builds a topic card; the quoted body goes through UbbParsedContent, and its getText result
     * is what is shown instead of the raw markup.
     */
    private void bindTopicShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getAppName());
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(new UbbParsedContent(mContext, a.getQuoteData().getvContent()).getText());
        TextView type = view.findViewById(R.id.tv_type);
        type.setText("帖子");
        ImageView icon = view.findViewById(R.id.iv_pic);
        GlideImageLoader.loadRectImage(mContext, a.getQuoteData().getAppIcon(), icon, R.drawable.ic_default_for_app_icon, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.Companion.startActivity(activity, a.getQuoteData().getRecordId());
            }
        });
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    /**
     * The inflated root of item_chat_word is itself the TextView. Its text color depends on the
     * side: text_title on the left and the theme color on the right, which sits on the blue bubble
     * that convert sets for type 1.
     */
    private void bindText(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_chat_word, null);
        view.setText(a.getContent());
        if (showLeft) {
            view.setTextColor(mContext.getResources().getColor(R.color.text_title));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.theme_color_ffffff_c2c2c2));
        }

        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    /**
     * Builds a person card with the quoted name and cover image, using ic_default_avatar as the
     * fallback; a click opens UserInfoActivity with the record id.
     */
    private void bindUserShare(RelativeLayout layout, final ChatMsgEntity a, boolean showLeft) {
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_share_person, null);
        TextView title = view.findViewById(com.beizi.ad.R.id.tv_title);
        title.setText(a.getQuoteData().getAppName());
        ImageView icon = view.findViewById(R.id.iv_pic);
        GlideImageLoader.loadImageNoSize(mContext, a.getQuoteData().getAppCover(), icon, R.drawable.ic_default_avatar);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startActivity(activity, a.getQuoteData().getRecordId());
            }
        });
        view.setOnLongClickListener(longClickListener);
        view.setTag(a.getId());
        layout.addView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatMsgEntity a) {
        SmoothAbstractButton ivDelete = helper.getView(R.id.iv_delete);
        RelativeLayout rlDelete = helper.getView(R.id.rl_delete);

        if (selectionMode) {
            rlDelete.setVisibility(View.VISIBLE);
        } else {
            rlDelete.setVisibility(View.GONE);
        }
        // The checked state lives on the entity, so it survives row recycling and is restored here
        // on every bind.
        ivDelete.setChecked(a.getChecked());
        // The checkbox and its surrounding area both flip the same flag and report the same new
        // state, so either one can be tapped.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setChecked(!a.getChecked());
                ivDelete.setChecked(a.getChecked());
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(a.getChecked());
                }
            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.setChecked(!a.getChecked());
                ivDelete.setChecked(a.getChecked());
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(a.getChecked());
                }
            }
        });

        // the time is shown for the first message and after a gap of more than ten minutes
        if (helper.getLayoutPosition() == 0) {
            // The first row always gets the time unless the message is deleted.
            helper.setGone(R.id.tv_time, !a.isDelete()).setText(R.id.tv_time, DateUtils.normalizeDateTime(a.getPostDate()));
        } else {
            // Timestamps are compared with the previous item in getData, whatever that item's
            // state. With a previous stamp of 1,000,000 and this one at 1,700,000, the gap of
            // 700,000 exceeds 600,000 and the time shows; at 1,500,000 the gap of 500,000 hides
            // it.
            if (a.getPostDateTimeStamp() - getData().get(helper.getLayoutPosition() - 1).getPostDateTimeStamp() > 1000 * 60 * 10) {
                helper.setGone(R.id.tv_time, true).setText(R.id.tv_time, DateUtils.normalizeDateTime(a.getPostDate()));
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        }
        // Both picture blocks are hidden first because bindPicture shows only one of them, and a
        // recycled row may still have the other visible.
        helper.setGone(R.id.cl_pic_right, false).setGone(R.id.cl_pic_left, false);
        // messages of the other user are shown on the left, own messages on the right
        boolean showLeft = true;
        // The message's numeric user id is turned into a string for the comparison, so a current
        // user id of "42" and a sender id of 42 put the message on the right.
        if (currentUser == null || currentUser.getUserId().equals("" + a.getUserId())) {
            showLeft = false;
        }
        // Status 3 replaces both bubbles with a recall notice whose wording depends on the side;
        // in selection mode the notice and the time header are hidden as well.
        if (a.getStatus() == 3) {
            if (selectionMode) {
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.tv_recall, false);
            } else {
                helper.setGone(R.id.tv_recall, true).setText(R.id.tv_recall, showLeft ? "TA撤回了一条消息" : "你撤回了一条消息");
            }
            helper.setGone(R.id.rl_left, false).setGone(R.id.rl_right, false);
        } else if (a.isDelete()) {
            // A deleted message hides the notice and both sides, leaving at most the time header,
            // which the first-row branch above also hides.
            helper.setGone(R.id.tv_recall, false).setGone(R.id.rl_left, false).setGone(R.id.rl_right, false);
        } else {
            // Both sides are shown first and then narrowed to one in the branches below.
            helper.setGone(R.id.tv_recall, false).setGone(R.id.rl_left, true).setGone(R.id.rl_right, true);
            if (!showLeft) {
                helper.setGone(R.id.rl_left, false).setGone(R.id.rl_right, true);
                ImageView iconRight = helper.getView(R.id.iv_avatar_right);
                GlideImageLoader.loadImageNoSize(mContext, currentUser.getAvatar(), iconRight, R.drawable.ic_default_avatar);
                helper.setGone(R.id.rl_content_right, true);
                // The grey bubble is reset on every bind so a recycled row does not keep the blue
                // background; only type 1 switches it to blue.
                helper.getView(R.id.rl_content_right).setBackgroundResource(R.drawable.bg_theme_f2f2f2_1c222b_5055);
                switch (a.getMessageType()) {
                    case 1:
                        helper.getView(R.id.rl_content_right).setBackgroundResource(R.drawable.bg_theme_blue_5055);
                        bindText(helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 2:
                        // bindPicture hides rl_content_right again, so for pictures only the
                        // picture block shows on the right.
                        bindPicture(helper, a, false);
                        break;
                    case 5:
                        bindAppShare(helper.getView(R.id.rl_content_right), a, false, false);
                        break;
                    case 13:
                        bindSayHi(helper, helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 6:
                        bindAppShare(helper.getView(R.id.rl_content_right), a, false, true);
                        break;
                    case 7:
                        bindSubjectShare(helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 8:
                        bindTopicShare(helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 9:
                        bindArticleShare(helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 14:
                        bindSessionShare(helper.getView(R.id.rl_content_right), a, false);
                        break;
                    case 10:
                        bindUserShare(helper.getView(R.id.rl_content_right), a, false);
                        break;

                    default:
                        break;
                }
            } else {
                helper.setGone(R.id.rl_left, true).setGone(R.id.rl_right, false);
                ImageView iconLeft = helper.getView(R.id.iv_avatar_left);
                GlideImageLoader.loadImageNoSize(mContext, peerUser.getAvatar(), iconLeft, R.drawable.ic_default_avatar);
                helper.setGone(R.id.rl_content_left, true);
                switch (a.getMessageType()) {
                    case 1:
                        bindText(helper.getView(R.id.rl_content_left), a, true);
                        break;
                    case 2:
                        bindPicture(helper, a, true);
                        break;
                    case 5:
                        bindAppShare(helper.getView(R.id.rl_content_left), a, true, false);
                        break;
                    case 13:
                        bindSayHi(helper, helper.getView(R.id.rl_content_left), a, true);
                        break;
                    case 6:
                        bindAppShare(helper.getView(R.id.rl_content_left), a, false, true);
                        break;
                    case 7:
                        bindSubjectShare(helper.getView(R.id.rl_content_left), a, true);
                        break;
                    case 8:
                        bindTopicShare(helper.getView(R.id.rl_content_left), a, true);
                        break;
                    case 9:
                        bindArticleShare(helper.getView(R.id.rl_content_left), a, false);
                        break;
                    case 14:
                        bindSessionShare(helper.getView(R.id.rl_content_left), a, true);
                        break;
                    case 10:
                        bindUserShare(helper.getView(R.id.rl_content_left), a, true);
                        break;

                    default:
                        break;
                }
                // Only the other user's avatar is registered for clicks, so only the left side
                // reports avatar taps through the base adapter's child-click listener.
                helper.addOnClickListener(R.id.iv_avatar_left);
            }
        }
        // Registers the follow button and the root view with the base adapter, so taps on them
        // arrive at its item child click listener along with the adapter position.
        helper.addOnClickListener(R.id.tv_follow_now).addOnClickListener(com.umeng.R.id.root);
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        // Only stores the flag; the caller has to refresh the list for visible rows to show or
        // hide their checkboxes.
        this.selectionMode = selectionMode;
    }

    /**
     * Both users are stored by reference and read on every later bind, so the caller should call
     * this before the list first binds rows.
     */
    public void setUsers(BaseUserEntity peer, UserEntity current) {
        peerUser = peer;
        currentUser = current;
    }
}
