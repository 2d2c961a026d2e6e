/*
 * Binds the header_article_detail layout to a holder of thirteen typed child views under a
 * LinearLayout root. The inflate methods build the view tree and hand it to bind. bind looks each
 * child up in a fixed order, stops at the first id it cannot resolve, and only then builds the
 * holder. All fields are final and set once, so a holder stays tied to the view tree it was bound
 * from.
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

public final class HeaderArticleDetailBinding implements ViewBinding {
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

    @NonNull
    public final TextView tvClicks;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The type is the WebView from the imported com.tencent.smtt.sdk package, not
     * android.webkit.WebView. The element with id wv must inflate as that class, or the typed
     * lookup in bind throws ClassCastException.
     */
    @NonNull
    public final WebView wv;

    private HeaderArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull LinearLayout layoutApps, @NonNull LinearLayout layoutAuthor,
            @NonNull LinearLayout layoutClicks, @NonNull LinearLayout layoutComment,
            @NonNull LinearLayout layoutTime, @NonNull RecyclerView medalRecyclerView,
            @NonNull RecyclerView rvApps, @NonNull TextView tvClicks, @NonNull TextView tvNickname,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull WebView wv) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutApps = layoutApps;
        this.layoutAuthor = layoutAuthor;
        this.layoutClicks = layoutClicks;
        this.layoutComment = layoutComment;
        this.layoutTime = layoutTime;
        this.medalRecyclerView = medalRecyclerView;
        this.rvApps = rvApps;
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
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root pick up layout params for
        // that parent. The separate addView keeps attaching optional, but it dereferences parent,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.header_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderArticleDetailBinding bind(@NonNull View rootView) {
        // Because id is reassigned before every lookup, it still holds the failing id when control
        // leaves the block. For example, if iv_avatar and layout_apps resolve but layout_author
        // does not, id stays R.id.layout_author and the exception names that resource.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById searches the root's descendants for the id. Its result is cast to
            // the declared variable type, so a view of another class under this id throws
            // ClassCastException rather than yielding null.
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

            // This id comes from com.beizi.ad.R, not R.id. The title binds only if this
            // constant equals the id on the layout's title view.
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

            // The root is cast to LinearLayout only once all thirteen children are found. A root
            // of any other type throws ClassCastException here.
            return new HeaderArticleDetailBinding((LinearLayout) rootView, ivAvatar, layoutApps,
                    layoutAuthor, layoutClicks, layoutComment, layoutTime, medalRecyclerView,
                    rvApps, tvClicks, tvNickname, tvTime, tvTitle, wv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
