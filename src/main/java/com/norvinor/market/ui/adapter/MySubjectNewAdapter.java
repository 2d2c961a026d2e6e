/*
 * Binds subject entries in one of two row styles chosen by coverMode. The cover style shows a
 * rounded image, the title, and the content only when there is some. The card style sets per-row
 * margins, opens ThematicDetailActivity on tap, shows like and heat counts and loads the cover
 * with Glide. With coverMode at its initial false value, every row uses the card style. In the
 * card style a loaded bitmap is also passed to Palette to read its dominant colour.
 */
package com.norvinor.market.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.SubjectEntity;
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity;
import com.norvinor.market.util.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.RequestOptions;

public class MySubjectNewAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {


    public MySubjectNewAdapter(@Nullable List<SubjectEntity> data) {
        super(R.layout.item_subject_my_new, data);
    }

    /**
     * Read in convert to pick the row style; false selects card rows.
     */
    private boolean coverMode = false;

    private void bindCoverItem(BaseViewHolder helper, SubjectEntity item) {
        ImageView coverView = helper.getView(R.id.iv_cover);
        GlideImageLoader.loadRectImage(
                mContext,
                item.getCover(),
                coverView,
                R.drawable.ic_default_cover,
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_5)
        );
        // The content view is shown only when the content is non-empty.
        helper.setText(com.beizi.ad.R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
    }

    private void bindCardItem(BaseViewHolder helper, SubjectEntity item) {
        View root = helper.getView(R.id.layout_root);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        // The first row gets a 30dp top margin and later rows 15dp; the sides are 15dp and the
        // bottom is 0.
        if (helper.getAdapterPosition() == 0) {
            params.setMargins(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(15.0F), 0);
        } else {
            params.setMargins(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F), 0);
        }
        // Set again so that the changed margins take effect on this recycled view.
        root.setLayoutParams(params);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThematicDetailActivity.Companion.startActivity(mContext, item);
            }
        });
        ImageView img = helper.getView(R.id.div_photo1);
        TextView tvTitle = helper.getView(com.beizi.ad.R.id.tv_title);
        // Newlines are removed from the title before it is displayed.
        tvTitle.setText(item.getTitle().replace("\n", ""));
        // Counts are shown with a suffix; e.g. 12 followers gives "12喜欢".
        helper.setText(R.id.tv_love, item.getFollowerCount() + "喜欢").setText(R.id.tv_hint, item.getHeatDegree() + "热度");

        // Loaded as a Bitmap so that Palette can read its pixels; the custom target sets the image
        // itself instead of leaving it to Glide.
        Glide.with(mContext).asBitmap().load(GlideUtils.createGlideUrl(item.getCover(), false)).apply(new RequestOptions().placeholder(R.drawable.ic_default_cover)).into(new CustomViewTarget<ImageView, Bitmap>(img) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    img.setImageBitmap(resource);
                    // Palette runs asynchronously.
                    Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            // Palette may return no dominant swatch, so both the palette and the
                            // swatch are checked before use.
                            if (palette != null && palette.getDominantSwatch() != null) {
                                int a = 200;
                                int p = palette.getDominantSwatch().getRgb();
                                // Masks and shifts pull the 8-bit channels out of the packed RGB;
                                // e.g. 0x3366CC gives r=0x33, g=0x66, b=0xCC. Color.argb then
                                // combines them with alpha 200.
                                int r = (0x00ff0000 & p) >> 16;
                                int g = (0x0000ff00 & p) >> 8;
                                int b = 0x000000ff & p;
                                Color.argb(a, r, g, b);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure here is only logged; the bitmap stays set if setImageBitmap has
                    // already run.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {
                // Called when Glide clears the request, such as when the view is recycled; the
                // placeholder replaces the bitmap, which may no longer be valid.
                img.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectEntity item) {
        if (coverMode) {
            bindCoverItem(helper, item);
        } else {
            bindCardItem(helper, item);
        }
    }
}
