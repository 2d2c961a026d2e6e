/*
 * Holds typed references to every view of one article-comment list item, so callers read fields
 * instead of looking views up by id. Either inflate overload builds the item layout and passes its
 * root to bind; bind can also be called directly on a view already inflated from the same layout.
 * bind looks up all twenty-nine child views in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. Only when all are present does it build the
 * binding, whose references are final and set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class ItemCommentForArticleBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot, while each child view
   * below is a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final CheckOverSizeTextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dislikeCountView;

  @NonNull
  public final ImageView dislikeIconView;

  @NonNull
  public final LinearLayout dislikeLayout;

  @NonNull
  public final TextView expandView;

  /**
   * Typed as plain View, so any widget with this id satisfies bind; the same holds for lineView.
   */
  @NonNull
  public final View floorLineView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ImageView likeIconView;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView medalIconView1;

  @NonNull
  public final ImageView medalIconView2;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView phoneIconView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNameView;

  @NonNull
  public final LinearLayout replyCountLayout;

  @NonNull
  public final TextView replyCountView;

  @NonNull
  public final ImageView replyIconView;

  /**
   * A ConstraintLayout nested somewhere under the root ConstraintLayout; it is found by id like
   * the other children, not through the root cast.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView replyListCountView;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final ImageView systemIconView;

  @NonNull
  public final LinearLayout systemLayout;

  @NonNull
  public final TextView systemNameView;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so each field of a
   * finished binding refers to a view in the same tree.
   */
  private ItemCommentForArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull CheckOverSizeTextView contentView,
      @NonNull TextView dateView, @NonNull TextView dislikeCountView,
      @NonNull ImageView dislikeIconView, @NonNull LinearLayout dislikeLayout,
      @NonNull TextView expandView, @NonNull View floorLineView, @NonNull TextView floorView,
      @NonNull RecyclerView imageRecyclerView, @NonNull TextView likeCountView,
      @NonNull ImageView likeIconView, @NonNull LinearLayout likeLayout, @NonNull View lineView,
      @NonNull ImageView medalIconView1, @NonNull ImageView medalIconView2,
      @NonNull TextView nameView, @NonNull ImageView phoneIconView,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneNameView,
      @NonNull LinearLayout replyCountLayout, @NonNull TextView replyCountView,
      @NonNull ImageView replyIconView, @NonNull ConstraintLayout replyLayout,
      @NonNull TextView replyListCountView, @NonNull RecyclerView replyRecyclerView,
      @NonNull ImageView systemIconView, @NonNull LinearLayout systemLayout,
      @NonNull TextView systemNameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.dislikeCountView = dislikeCountView;
    this.dislikeIconView = dislikeIconView;
    this.dislikeLayout = dislikeLayout;
    this.expandView = expandView;
    this.floorLineView = floorLineView;
    this.floorView = floorView;
    this.imageRecyclerView = imageRecyclerView;
    this.likeCountView = likeCountView;
    this.likeIconView = likeIconView;
    this.likeLayout = likeLayout;
    this.lineView = lineView;
    this.medalIconView1 = medalIconView1;
    this.medalIconView2 = medalIconView2;
    this.nameView = nameView;
    this.phoneIconView = phoneIconView;
    this.phoneLayout = phoneLayout;
    this.phoneNameView = phoneNameView;
    this.replyCountLayout = replyCountLayout;
    this.replyCountView = replyCountView;
    this.replyIconView = replyIconView;
    this.replyLayout = replyLayout;
    this.replyListCountView = replyListCountView;
    this.replyRecyclerView = replyRecyclerView;
    this.systemIconView = systemIconView;
    this.systemLayout = systemLayout;
    this.systemNameView = systemNameView;
  }

  /**
   * Returns the same root that bind received, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemCommentForArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is dereferenced to add the root;
   * with false, parent only serves to build the root's layout params.
   */
  @NonNull
  public static ItemCommentForArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: passing true would make inflate return the parent, and bind
    // would then search the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_comment_for_article, parent, false);
    if (attachToParent) {
      // The root is added after inflation and before bind. bind only reads the tree, so the order
      // of these two steps does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, through each direct child's subtree, so the
   * root's own id is never matched and a non-ViewGroup root finds nothing. Lookups run in field
   * order and the first null aborts the rest. For example, with both dateView and nameView absent,
   * the error names dateView.
   */
  @NonNull
  public static ItemCommentForArticleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return below, which is the only path to the
    // throw; finishing the block always returns.
    missingId: {
      id = R.id.avatarImageView;
      // Each lookup's result is cast to the declared type on assignment. A view with the right id
      // but the wrong class therefore throws ClassCastException here instead of reporting a
      // missing id.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      CheckOverSizeTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.dislikeCountView;
      TextView dislikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCountView == null) {
        break missingId;
      }

      id = R.id.dislikeIconView;
      ImageView dislikeIconView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeIconView == null) {
        break missingId;
      }

      id = R.id.dislikeLayout;
      LinearLayout dislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = R.id.expandView;
      TextView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.floorLineView;
      View floorLineView = ViewBindings.findChildViewById(rootView, id);
      if (floorLineView == null) {
        break missingId;
      }

      id = R.id.floorView;
      TextView floorView = ViewBindings.findChildViewById(rootView, id);
      if (floorView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      // bind sets no adapter or layout manager on this or replyRecyclerView; it only finds them.
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.likeIconView;
      ImageView likeIconView = ViewBindings.findChildViewById(rootView, id);
      if (likeIconView == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.medalIconView1;
      ImageView medalIconView1 = ViewBindings.findChildViewById(rootView, id);
      if (medalIconView1 == null) {
        break missingId;
      }

      id = R.id.medalIconView2;
      ImageView medalIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (medalIconView2 == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phoneIconView;
      ImageView phoneIconView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNameView;
      TextView phoneNameView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNameView == null) {
        break missingId;
      }

      id = R.id.replyCountLayout;
      LinearLayout replyCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyCountLayout == null) {
        break missingId;
      }

      id = R.id.replyCountView;
      TextView replyCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.replyIconView;
      ImageView replyIconView = ViewBindings.findChildViewById(rootView, id);
      if (replyIconView == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyListCountView;
      TextView replyListCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyListCountView == null) {
        break missingId;
      }

      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.systemIconView;
      ImageView systemIconView = ViewBindings.findChildViewById(rootView, id);
      if (systemIconView == null) {
        break missingId;
      }

      id = R.id.systemLayout;
      LinearLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all twenty-nine children
      // were found.
      id = R.id.systemNameView;
      TextView systemNameView = ViewBindings.findChildViewById(rootView, id);
      if (systemNameView == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. Several share a type, such as the TextViews, so
      // swapping two here would still compile but bind the wrong views.
      return new ItemCommentForArticleBinding((ConstraintLayout) rootView, avatarImageView,
          contentView, dateView, dislikeCountView, dislikeIconView, dislikeLayout, expandView,
          floorLineView, floorView, imageRecyclerView, likeCountView, likeIconView, likeLayout,
          lineView, medalIconView1, medalIconView2, nameView, phoneIconView, phoneLayout,
          phoneNameView, replyCountLayout, replyCountView, replyIconView, replyLayout,
          replyListCountView, replyRecyclerView, systemIconView, systemLayout, systemNameView);
    }
    // getResourceName turns the int id into the full package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown for any missing view, so callers see one
    // exception whether avatarImageView or systemNameView was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
