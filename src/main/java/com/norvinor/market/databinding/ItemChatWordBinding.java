/*
 * Binds item_chat_word, a layout whose root is itself the only view: one TextView, exposed both
 * through getRoot() and as tvChatWord.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ItemChatWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChatWord;

  private ItemChatWordBinding(@NonNull TextView rootView, @NonNull TextView tvChatWord) {
    this.rootView = rootView;
    this.tvChatWord = tvChatWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWordBinding bind(@NonNull View rootView) {
    // This is the only check. With no child lookups, bind cannot report a missing id; it fails
    // only on a null root or a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same TextView object is stored twice, so text set through tvChatWord also shows on
    // getRoot().
    TextView tvChatWord = (TextView) rootView;
    return new ItemChatWordBinding((TextView) rootView, tvChatWord);
  }
}
