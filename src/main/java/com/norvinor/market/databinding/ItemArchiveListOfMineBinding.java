/*
 * Binds an archive item layout whose ConstraintLayout root holds fourteen children. They are the
 * game icon, name and platform label, and the title, description, date, size and language texts.
 * There are also open, download, edit and delete views, a tag RecyclerView and an inner
 * ConstraintLayout. Both inflate overloads funnel into bind, which resolves the children in
 * alphabetical order of their field names and builds the binding only if each one is present. The
 * first lookup that comes back null leaves the labeled block and turns into a NullPointerException
 * naming that id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemArchiveListOfMineBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RTextView deleteView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RTextView downloadView;

  @NonNull
  public final RTextView editView;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final ConstraintLayout gameInfoLayout;

  @NonNull
  public final MarqueeTextView gameNameView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final RTextView openView;

  @NonNull
  public final RTextView platformNameView;

  @NonNull
  public final TextView sizeView;

  /**
   * tagRecyclerView is only located here. This binding sets no adapter or layout manager on it, so
   * callers must supply them before it can show anything.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final EllipsizeTextView titleView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Its argument order must match the call at the end of bind.
   */
  private ItemArchiveListOfMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull RTextView deleteView, @NonNull TextView descriptionView,
      @NonNull RTextView downloadView, @NonNull RTextView editView,
      @NonNull ShapeableImageView gameIconView, @NonNull ConstraintLayout gameInfoLayout,
      @NonNull MarqueeTextView gameNameView, @NonNull TextView languageView,
      @NonNull RTextView openView, @NonNull RTextView platformNameView, @NonNull TextView sizeView,
      @NonNull RecyclerView tagRecyclerView, @NonNull EllipsizeTextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.deleteView = deleteView;
    this.descriptionView = descriptionView;
    this.downloadView = downloadView;
    this.editView = editView;
    this.gameIconView = gameIconView;
    this.gameInfoLayout = gameInfoLayout;
    this.gameNameView = gameNameView;
    this.languageView = languageView;
    this.openView = openView;
    this.platformNameView = platformNameView;
    this.sizeView = sizeView;
    this.tagRecyclerView = tagRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_archive_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveListOfMineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // Each step writes id before its lookup, so leaving the label always leaves id set to the view
    // that was missing. With dateView present but deleteView absent, the message reports
    // R.id.deleteView.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      RTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      RTextView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.editView;
      RTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameInfoLayout;
      ConstraintLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.gameNameView;
      MarqueeTextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.openView;
      RTextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      RTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      // The RecyclerView is found like any other view; the lookup only checks that it is present,
      // not that it has items.
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      EllipsizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means bind also rejects, with ClassCastException, a
      // root that has all fourteen ids but a different container type.
      return new ItemArchiveListOfMineBinding((ConstraintLayout) rootView, dateView, deleteView,
          descriptionView, downloadView, editView, gameIconView, gameInfoLayout, gameNameView,
          languageView, openView, platformNameView, sizeView, tagRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
