/*
 * Binds a small dialog layout whose LinearLayout root contains two LinearLayout entries, one for
 * the album and one for taking a photo. The inflate methods inflate the layout and call bind. bind
 * resolves both entries and throws if either is missing. After that, callers use the public fields
 * directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class LayoutDialogUsercenterUsericonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llTakephoto;

  private LayoutDialogUsercenterUsericonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llTakephoto) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llTakephoto = llTakephoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUsercenterUsericonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUsercenterUsericonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the check below, and
    // attachToParent true with no parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_usercenter_usericon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUsercenterUsericonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_album;
      // The search runs over the views under rootView and returns null when nothing carries this
      // id.
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_takephoto;
      LinearLayout llTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakephoto == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root only after both children were found.
      return new LayoutDialogUsercenterUsericonBinding((LinearLayout) rootView, llAlbum,
          llTakephoto);
    }
    // If both entries are absent, id still holds ll_album, because the first break skips the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
