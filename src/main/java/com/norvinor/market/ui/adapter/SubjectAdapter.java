/*
 * Binds subject entities to list rows in one of two layouts chosen at construction: a compact
 * choose row with cover, title, optional content and an add button, or a full-width card whose
 * title label is tinted from its cover. In card mode the cover loads as a bitmap into a custom
 * target, and a palette is then generated from it asynchronously. Both callbacks compare a view
 * tag with the bound item, so results that arrive after the card was rebound are dropped.
 */
package com.norvinor.market.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.SubjectEntity;
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity;
import com.norvinor.market.util.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class SubjectAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

    private boolean showShare;
    /**
     * Fixed at construction; it picks both the layout given to the base adapter and the bind
     * method convert calls, so the two always match.
     */
    private boolean chooseMode;

    public SubjectAdapter(boolean chooseMode) {
        super(chooseMode ? R.layout.item_subject_choose : R.layout.item_subject);
        this.chooseMode = chooseMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectEntity item) {
        if (this.chooseMode) {
            bindChooseItem(helper, item);
        } else {
            bindCardItem(helper, item);
        }
    }

    private void bindChooseItem(BaseViewHolder helper, SubjectEntity item) {
        // Share mode only relabels btn_add with a fixed share string. The button stays registered
        // as a child click below, so the base adapter's listener gets the tap either way.
        if (showShare) {
            ProgressBar progressBar = helper.getView(R.id.btn_add);
            progressBar.setText("分享");
        }

        ImageView imageView = helper.getView(R.id.iv_cover);
        GlideImageLoader.loadRectImage(this.mContext, item.getCover(), imageView, R.drawable.ic_default_cover, this.mContext.getResources().getDimensionPixelSize(R.dimen.dp_5));

        // setGone shows the content view only when the content is non-empty and removes it from
        // layout otherwise.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()))
                .addOnClickListener(R.id.btn_add);
    }

    /**
     * The card is the screen width minus a 5 dp margin on each side, and half that in height. On a
     * 1080 px screen at density 3 the margin is 15 px, giving a 1050 by 525 px card.
     */
    private void bindCardItem(BaseViewHolder helper, SubjectEntity item) {
        CardView rootLayout = helper.getView(R.id.layout_root);
        ViewGroup.MarginLayoutParams rootLayoutParams;
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();

        // The root's params must be RecyclerView.LayoutParams, so the card has to be the item view
        // itself; both names refer to one params object.
        rootLayoutParams = (RecyclerView.LayoutParams) layoutParams;

        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = ScreenUtils.dpToPxInt(5);
        layoutParams.width = screenWidth - (margin * 2);
        layoutParams.height = layoutParams.width / 2;

        rootLayoutParams.setMargins(margin, 0, margin, 0);
        rootLayout.setLayoutParams(layoutParams);

        final ImageView coverView1 = helper.getView(R.id.div_photo1);
        // A recycled card opens the subject it now shows, whether or not its cover loads or gives
        // a palette, and marks which subject its loads are for.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThematicDetailActivity.Companion.startActivity(mContext, item);
            }
        });
        coverView1.setTag(R.id.div_photo1, item);

        TextView textView1 = helper.getView(R.id.tv_count1);
        textView1.setText(item.getTitle());
        final TextView textViewBkg1 = helper.getView(R.id.tv_count11);

        // The cover is fetched as a Bitmap so the palette step can read its pixels.
        Glide.with(mContext).asBitmap().load(GlideUtils.createGlideUrl(item.getCover(), false)).apply(new RequestOptions().placeholder(R.drawable.ic_default_cover)).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Any exception while setting the bitmap or starting the palette is only logged.
                try {
                    // A load for a subject the card no longer shows is dropped.
                    if (coverView1.getTag(R.id.div_photo1) != item) {
                        return;
                    }
                    coverView1.setImageBitmap(resource);

                    // Generation is asynchronous, so the tag is checked again when it reports
                    // back.
                    Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            // A missing dominant swatch leaves the label background unchanged; the
                            // card already opens its subject from the bind.
                            if (palette == null || palette.getDominantSwatch() == null || coverView1.getTag(R.id.div_photo1) != item) {
                                return;
                            }
                            // The swatch colour is split into its red, green and blue bytes and
                            // rebuilt with alpha 200.
                            int bkgColor = palette.getDominantSwatch().getRgb();

                            int red = (bkgColor & 0xff0000) >> 16;
                            int green = (bkgColor & 0x00ff00) >> 8;
                            int blue = (bkgColor & 0x0000ff);

                            int alpha = 200;
                            int bkgColorWithAlpha = Color.argb(alpha, red, green, blue);

                            // perceived brightness of the dominant color
                            boolean isLightColor = red * 0.299 + green * 0.587 + blue * 0.114 > 200;
                            // The weighted sum ranges from 0 to 255, and above 200 counts as
                            // light. A swatch of 240,240,240 gives 240, so the label gets
                            // half-transparent black; 30,60,90 gives about 54, so the label gets
                            // the swatch colour at alpha 200.
                            if (isLightColor) {
                                textViewBkg1.setBackgroundColor(Color.parseColor("#7F000000"));
                                bkgColorWithAlpha = Color.parseColor("#7F000000");
                            } else {
                                textViewBkg1.setBackgroundColor(bkgColorWithAlpha);
                            }

                            rootLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ThematicDetailActivity.Companion.startActivity(mContext, item);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Restoring the placeholder when Glide clears the request keeps the view from
                // showing a bitmap Glide may reuse.
                coverView1.setImageDrawable(placeholder);
            }
        });
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }
}
