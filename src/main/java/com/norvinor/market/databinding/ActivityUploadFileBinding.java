/*
 * Resolves every view of the file-upload layout into one holder: a progress-style button, two text
 * inputs, a cover image, two check boxes with their label and tick texts, several info texts, a
 * NestedScrollView and a toggle text. Callers inflate through either inflate overload, which hands
 * the new root to bind. Callers can also pass an already inflated root straight to bind. bind
 * checks the fourteen child ids one after another and builds the holder only if all are found.
 * Otherwise it throws, naming the first missing id, and no partial holder is ever returned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityUploadFileBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the project's core ProgressBar widget type. Like every field here, it is guaranteed
   * non-null once the holder exists.
   */
  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final EditText contentEitText;

  @NonNull
  public final ImageView coverImageView;

  /**
   * coverStatusButton and openStatusButton are both Material check boxes. Each is paired with a
   * label text and a tick text that are looked up separately.
   */
  @NonNull
  public final MaterialCheckBox coverStatusButton;

  @NonNull
  public final TextView coverTextView;

  @NonNull
  public final TextView coverTickView;

  @NonNull
  public final TextView fileLinkPathView;

  @NonNull
  public final TextView gameInfoView;

  @NonNull
  public final MaterialCheckBox openStatusButton;

  @NonNull
  public final TextView openTextView;

  @NonNull
  public final TextView openTickView;

  /**
   * The scroll container from the layout. bind finds it like the other fields and throws if it is
   * absent.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText titleEitText;

  @NonNull
  public final TextView toggleView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private ActivityUploadFileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull EditText contentEitText,
      @NonNull ImageView coverImageView, @NonNull MaterialCheckBox coverStatusButton,
      @NonNull TextView coverTextView, @NonNull TextView coverTickView,
      @NonNull TextView fileLinkPathView, @NonNull TextView gameInfoView,
      @NonNull MaterialCheckBox openStatusButton, @NonNull TextView openTextView,
      @NonNull TextView openTickView, @NonNull NestedScrollView scrollView,
      @NonNull EditText titleEitText, @NonNull TextView toggleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentEitText = contentEitText;
    this.coverImageView = coverImageView;
    this.coverStatusButton = coverStatusButton;
    this.coverTextView = coverTextView;
    this.coverTickView = coverTickView;
    this.fileLinkPathView = fileLinkPathView;
    this.gameInfoView = gameInfoView;
    this.openStatusButton = openStatusButton;
    this.openTextView = openTextView;
    this.openTickView = openTickView;
    this.scrollView = scrollView;
    this.titleEitText = titleEitText;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens by hand afterwards.
    // Passing true for attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the search. For example, a layout
      // missing both buttonView and toggleView reports only buttonView, because that check comes
      // first.
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentEitText;
      EditText contentEitText = ViewBindings.findChildViewById(rootView, id);
      if (contentEitText == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.coverStatusButton;
      MaterialCheckBox coverStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (coverStatusButton == null) {
        break missingId;
      }

      id = R.id.coverTextView;
      TextView coverTextView = ViewBindings.findChildViewById(rootView, id);
      if (coverTextView == null) {
        break missingId;
      }

      id = R.id.coverTickView;
      TextView coverTickView = ViewBindings.findChildViewById(rootView, id);
      if (coverTickView == null) {
        break missingId;
      }

      id = R.id.fileLinkPathView;
      TextView fileLinkPathView = ViewBindings.findChildViewById(rootView, id);
      if (fileLinkPathView == null) {
        break missingId;
      }

      id = R.id.gameInfoView;
      TextView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.openStatusButton;
      MaterialCheckBox openStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (openStatusButton == null) {
        break missingId;
      }

      id = R.id.openTextView;
      TextView openTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTextView == null) {
        break missingId;
      }

      id = R.id.openTickView;
      TextView openTickView = ViewBindings.findChildViewById(rootView, id);
      if (openTickView == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleEitText;
      EditText titleEitText = ViewBindings.findChildViewById(rootView, id);
      if (titleEitText == null) {
        break missingId;
      }

      id = R.id.toggleView;
      TextView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have returned views. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new ActivityUploadFileBinding((LinearLayout) rootView, buttonView, contentEitText,
          coverImageView, coverStatusButton, coverTextView, coverTickView, fileLinkPathView,
          gameInfoView, openStatusButton, openTextView, openTickView, scrollView, titleEitText,
          toggleView);
    }
    // At this point id holds the last id that was tried, which is the missing one. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
