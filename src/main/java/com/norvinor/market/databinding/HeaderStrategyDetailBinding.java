/*
 * Binds the header_strategy_detail layout to a holder of sixteen typed children under a
 * LinearLayout root. It has the same thirteen children as the article detail header plus three
 * LinearLayouts named strategyLeft, strategyMid and strategyRight. Both inflate methods inflate
 * the layout and pass the result to bind. bind resolves each id in turn, jumps to a single throw
 * on the first miss, and otherwise builds the holder in one constructor call. Fields are final, so
 * a holder never changes which views it refers to.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.tencent.smtt.sdk.WebView;

public final class HeaderStrategyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout layoutApps;

    @NonNull
    public final LinearLayout layoutAuthor;

    @NonNull
    public final LinearLayout layoutClicks;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final RecyclerView medalRecyclerView;

    @NonNull
    public final RecyclerView rvApps;

    /**
     * strategyLeft, strategyMid and strategyRight are required like every other child. If any of
     * them is missing from the layout, bind throws instead of leaving the field empty.
     */
    @NonNull
    public final LinearLayout strategyLeft;

    @NonNull
    public final LinearLayout strategyMid;

    @NonNull
    public final LinearLayout strategyRight;

    @NonNull
    public final TextView tvClicks;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * This WebView comes from the imported com.tencent.smtt.sdk package, so the layout's wv
     * element must be that class for the typed lookup to succeed.
     */
    @NonNull
    public final WebView wv;

    /**
     * Private, so bind is the only way to build a holder. It receives sixteen views, each already
     * checked for null, in the same order as the fields.
     */
    private HeaderStrategyDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull LinearLayout layoutApps, @NonNull LinearLayout layoutAuthor,
            @NonNull LinearLayout layoutClicks, @NonNull LinearLayout layoutComment,
            @NonNull LinearLayout layoutTime, @NonNull RecyclerView medalRecyclerView,
            @NonNull RecyclerView rvApps, @NonNull LinearLayout strategyLeft,
            @NonNull LinearLayout strategyMid, @NonNull LinearLayout strategyRight,
            @NonNull TextView tvClicks, @NonNull TextView tvNickname, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull WebView wv) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutApps = layoutApps;
        this.layoutAuthor = layoutAuthor;
        this.layoutClicks = layoutClicks;
        this.layoutComment = layoutComment;
        this.layoutTime = layoutTime;
        this.medalRecyclerView = medalRecyclerView;
        this.rvApps = rvApps;
        this.strategyLeft = strategyLeft;
        this.strategyMid = strategyMid;
        this.strategyRight = strategyRight;
        this.tvClicks = tvClicks;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.wv = wv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately from the inflater call, which gets false. The
        // parent then only supplies layout params, and a true flag needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.header_strategy_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStrategyDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so after a break it holds the id that failed. For
        // example, if all children up to rv_apps resolve but strategyLeft does not, id stays
        // R.id.strategyLeft and the message names it.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById looks among the root's descendants. A view found under the id but
            // of another class throws ClassCastException on this assignment rather than returning
            // null.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_apps;
            LinearLayout layoutApps = ViewBindings.findChildViewById(rootView, id);
            if (layoutApps == null) {
                break missingId;
            }

            id = R.id.layout_author;
            LinearLayout layoutAuthor = ViewBindings.findChildViewById(rootView, id);
            if (layoutAuthor == null) {
                break missingId;
            }

            id = R.id.layout_clicks;
            LinearLayout layoutClicks = ViewBindings.findChildViewById(rootView, id);
            if (layoutClicks == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.layout_time;
            LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.medalRecyclerView;
            RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (medalRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_apps;
            RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
            if (rvApps == null) {
                break missingId;
            }

            // The three strategy lookups sit between rv_apps and tv_clicks. So when several ids
            // are missing, the one reported depends on this position.
            id = R.id.strategyLeft;
            LinearLayout strategyLeft = ViewBindings.findChildViewById(rootView, id);
            if (strategyLeft == null) {
                break missingId;
            }

            id = R.id.strategyMid;
            LinearLayout strategyMid = ViewBindings.findChildViewById(rootView, id);
            if (strategyMid == null) {
                break missingId;
            }

            id = R.id.strategyRight;
            LinearLayout strategyRight = ViewBindings.findChildViewById(rootView, id);
            if (strategyRight == null) {
                break missingId;
            }

            id = R.id.tv_clicks;
            TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
            if (tvClicks == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Taken from com.beizi.ad.R rather than R.id. The lookup succeeds only if this
            // constant matches the id the layout gives its title view.
            id = com.beizi.ad.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv;
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new HeaderStrategyDetailBinding((LinearLayout) rootView, ivAvatar, layoutApps,
                    layoutAuthor, layoutClicks, layoutComment, layoutTime, medalRecyclerView,
                    rvApps, strategyLeft, strategyMid, strategyRight, tvClicks, tvNickname, tvTime,
                    tvTitle, wv);
        }
        // Only a break reaches here. The resource name of the failed id is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
