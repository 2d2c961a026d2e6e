/*
 * Holds typed references to the views of the activity_session_description layout, whose root is a
 * LinearLayout. Either inflate method inflates that layout and passes the root to bind. bind can
 * also be called directly on a view that was inflated elsewhere. It looks up nineteen child views
 * by id in a fixed order and hands them, with the root, to the private constructor. The first id
 * it cannot find stops the lookups and is named in a NullPointerException, so an instance exists
 * only when every view was found.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.TopicContentView;

/**
 * All fields are final and assigned only in the constructor, so each keeps pointing at the view
 * bind found for it.
 */
public final class ActivitySessionDescriptionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout; bind casts the view it receives to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentEditView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTitleView;

  @NonNull
  public final TopicContentView contentView;

  /**
   * This is the project's own ProgressBar from com.norvinor.core.widget, not
   * android.widget.ProgressBar. A view of another class under this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ProgressBar followView;

  @NonNull
  public final TextView forbiddenIconView;

  @NonNull
  public final ConstraintLayout forbiddenLayout;

  @NonNull
  public final TextView forbiddenTagView;

  @NonNull
  public final TextView forbiddenView;

  @NonNull
  public final TextView logIconView;

  @NonNull
  public final ConstraintLayout logLayout;

  @NonNull
  public final TextView logTagView;

  @NonNull
  public final TextView logView;

  @NonNull
  public final TextView sessionCountView;

  @NonNull
  public final TextView sessionDescriptionView;

  @NonNull
  public final ImageView sessionIconView;

  @NonNull
  public final TextView sessionNameView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivitySessionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentEditView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentTitleView, @NonNull TopicContentView contentView,
      @NonNull ProgressBar followView, @NonNull TextView forbiddenIconView,
      @NonNull ConstraintLayout forbiddenLayout, @NonNull TextView forbiddenTagView,
      @NonNull TextView forbiddenView, @NonNull TextView logIconView,
      @NonNull ConstraintLayout logLayout, @NonNull TextView logTagView, @NonNull TextView logView,
      @NonNull TextView sessionCountView, @NonNull TextView sessionDescriptionView,
      @NonNull ImageView sessionIconView, @NonNull TextView sessionNameView,
      @NonNull LinearLayout userLayout, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.contentEditView = contentEditView;
    this.contentLayout = contentLayout;
    this.contentTitleView = contentTitleView;
    this.contentView = contentView;
    this.followView = followView;
    this.forbiddenIconView = forbiddenIconView;
    this.forbiddenLayout = forbiddenLayout;
    this.forbiddenTagView = forbiddenTagView;
    this.forbiddenView = forbiddenView;
    this.logIconView = logIconView;
    this.logLayout = logLayout;
    this.logTagView = logTagView;
    this.logView = logView;
    this.sessionCountView = sessionCountView;
    this.sessionDescriptionView = sessionDescriptionView;
    this.sessionIconView = sessionIconView;
    this.sessionNameView = sessionNameView;
    this.userLayout = userLayout;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySessionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and inflate returns the
    // layout root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_session_description, parent, false);
    // When attachToParent is true the parent must be non-null; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches under rootView, and the order of the ids decides which one is reported
   * when several are absent. For example, if followView is missing, the four lookups before it
   * succeed and id holds R.id.followView. The lookups after it never run, and the message ends
   * with a name such as <package>:id/followView.
   */
  @NonNull
  public static ActivitySessionDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contentEditView;
      TextView contentEditView = ViewBindings.findChildViewById(rootView, id);
      if (contentEditView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTitleView;
      TextView contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TopicContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.followView;
      ProgressBar followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.forbiddenIconView;
      TextView forbiddenIconView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenIconView == null) {
        break missingId;
      }

      id = R.id.forbiddenLayout;
      ConstraintLayout forbiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenLayout == null) {
        break missingId;
      }

      id = R.id.forbiddenTagView;
      TextView forbiddenTagView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenTagView == null) {
        break missingId;
      }

      id = R.id.forbiddenView;
      TextView forbiddenView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.id.logIconView;
      TextView logIconView = ViewBindings.findChildViewById(rootView, id);
      if (logIconView == null) {
        break missingId;
      }

      id = R.id.logLayout;
      ConstraintLayout logLayout = ViewBindings.findChildViewById(rootView, id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.logTagView;
      TextView logTagView = ViewBindings.findChildViewById(rootView, id);
      if (logTagView == null) {
        break missingId;
      }

      id = R.id.logView;
      TextView logView = ViewBindings.findChildViewById(rootView, id);
      if (logView == null) {
        break missingId;
      }

      id = R.id.sessionCountView;
      TextView sessionCountView = ViewBindings.findChildViewById(rootView, id);
      if (sessionCountView == null) {
        break missingId;
      }

      id = R.id.sessionDescriptionView;
      TextView sessionDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescriptionView == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      ImageView sessionIconView = ViewBindings.findChildViewById(rootView, id);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      TextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. A view of another type passes every lookup
      // and then fails here with ClassCastException.
      return new ActivitySessionDescriptionBinding((LinearLayout) rootView, contentEditView,
          contentLayout, contentTitleView, contentView, followView, forbiddenIconView,
          forbiddenLayout, forbiddenTagView, forbiddenView, logIconView, logLayout, logTagView,
          logView, sessionCountView, sessionDescriptionView, sessionIconView, sessionNameView,
          userLayout, userRecyclerView);
    }
    // This is reached only through a break, so id is the first missing view. getResourceName
    // formats it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
