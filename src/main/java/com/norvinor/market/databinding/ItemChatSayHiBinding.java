/*
 * Binds the item_chat_say_hi layout, a LinearLayout with one plain view and two text views,
 * through inflate or bind. The layout and the two text ids come from the gamebox R class, while
 * the line id is read from the imported R class. Each lookup depends on those ints matching the
 * ids the layout was built with.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class ItemChatSayHiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvChatHiWord;

  @NonNull
  public final TextView tvFollowNow;

  private ItemChatSayHiBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvChatHiWord, @NonNull TextView tvFollowNow) {
    this.rootView = rootView;
    this.line = line;
    this.tvChatHiWord = tvChatHiWord;
    this.tvFollowNow = tvFollowNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R is a different class from the one that declares this
    // layout.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_chat_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so an inflated view that cannot be bound is never
    // returned; if attachToParent was true it has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatSayHiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the imported R class, not the gamebox one used for the other ids, so this
      // lookup finds the view only if both classes give the same int for line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_chat_hi_word;
      TextView tvChatHiWord = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHiWord == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_follow_now;
      TextView tvFollowNow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemChatSayHiBinding((LinearLayout) rootView, line, tvChatHiWord, tvFollowNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
