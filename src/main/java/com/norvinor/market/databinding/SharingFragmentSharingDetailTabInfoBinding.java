/*
 * Gives typed access to every required view of the sharing_detail_tab_info layout: a
 * NestedScrollView root over twenty required children. inflate builds the tree and passes its root
 * to bind. bind looks up the twenty children below the root one by one, takes the root itself as
 * mainArea, and only then calls the constructor. Any child not found ends binding with an
 * exception naming its resource, so no half-filled holder is returned. The fields never change
 * after construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ExpandableTextView;
import com.ruffian.library.widget.RTextView;

public final class SharingFragmentSharingDetailTabInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView appInfoRecyclerView;

  @NonNull
  public final ExpandableTextView explainView;

  @NonNull
  public final ExpandableTextView headInfoView;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView headTitleView;

  @NonNull
  public final ConstraintLayout licenceLayout;

  @NonNull
  public final ExpandableTextView licenceView;

  @NonNull
  public final ImageView linkIconView;

  @NonNull
  public final NestedScrollView mainArea;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final RTextView rewardMoreView;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final TextView rewardTitleView;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final ConstraintLayout similarLayout;

  @NonNull
  public final RTextView similarMoreView;

  @NonNull
  public final RecyclerView similarRecyclerView;

  @NonNull
  public final TextView similarTitleView;

  @NonNull
  public final FloatLayout tagFloatLayout;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  private SharingFragmentSharingDetailTabInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView appInfoRecyclerView, @NonNull ExpandableTextView explainView,
      @NonNull ExpandableTextView headInfoView, @NonNull ConstraintLayout headLayout,
      @NonNull TextView headTitleView, @NonNull ConstraintLayout licenceLayout,
      @NonNull ExpandableTextView licenceView, @NonNull ImageView linkIconView,
      @NonNull NestedScrollView mainArea, @NonNull TextView permissionView,
      @NonNull TextView privacyPolicyView, @NonNull RTextView rewardMoreView,
      @NonNull RecyclerView rewardRecyclerView, @NonNull TextView rewardTitleView,
      @NonNull TextView rewardView, @NonNull ConstraintLayout similarLayout,
      @NonNull RTextView similarMoreView, @NonNull RecyclerView similarRecyclerView,
      @NonNull TextView similarTitleView, @NonNull FloatLayout tagFloatLayout,
      @NonNull RecyclerView thumbnailRecyclerView) {
    this.rootView = rootView;
    this.appInfoRecyclerView = appInfoRecyclerView;
    this.explainView = explainView;
    this.headInfoView = headInfoView;
    this.headLayout = headLayout;
    this.headTitleView = headTitleView;
    this.licenceLayout = licenceLayout;
    this.licenceView = licenceView;
    this.linkIconView = linkIconView;
    this.mainArea = mainArea;
    this.permissionView = permissionView;
    this.privacyPolicyView = privacyPolicyView;
    this.rewardMoreView = rewardMoreView;
    this.rewardRecyclerView = rewardRecyclerView;
    this.rewardTitleView = rewardTitleView;
    this.rewardView = rewardView;
    this.similarLayout = similarLayout;
    this.similarMoreView = similarMoreView;
    this.similarRecyclerView = similarRecyclerView;
    this.similarTitleView = similarTitleView;
    this.tagFloatLayout = tagFloatLayout;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingFragmentSharingDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingFragmentSharingDetailTabInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, while parent still supplies layout
    // parameters. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sharing_fragment_sharing_detail_tab_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. rootView must be a
   * NestedScrollView and contain all twenty children with the ids below.
   */
  @NonNull
  public static SharingFragmentSharingDetailTabInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Twenty lookups run in the order of the fields, and each break skips every later search.
    // Trace: if the first seven children exist but linkIconView does not, id stays at
    // linkIconView, the root is never cast, and that name appears in the thrown message.
    missingId: {
      id = R.id.appInfoRecyclerView;
      // findChildViewById is generic and casts to whatever the variable declares. A view with this
      // id but another class throws ClassCastException at this assignment rather than breaking to
      // the missing-view path.
      RecyclerView appInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.explainView;
      ExpandableTextView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
        break missingId;
      }

      id = R.id.headInfoView;
      ExpandableTextView headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headTitleView;
      TextView headTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headTitleView == null) {
        break missingId;
      }

      id = R.id.licenceLayout;
      ConstraintLayout licenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenceLayout == null) {
        break missingId;
      }

      id = R.id.licenceView;
      ExpandableTextView licenceView = ViewBindings.findChildViewById(rootView, id);
      if (licenceView == null) {
        break missingId;
      }

      id = R.id.linkIconView;
      ImageView linkIconView = ViewBindings.findChildViewById(rootView, id);
      if (linkIconView == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root's own id could never
      // match; the root is cast directly instead. If it is not a NestedScrollView,
      // ClassCastException fires here rather than the missing-view exception, after eight children
      // were found and before the other twelve are checked.
      NestedScrollView mainArea = (NestedScrollView) rootView;

      id = R.id.permissionView;
      TextView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.rewardMoreView;
      // rewardMoreView and similarMoreView must be RTextView, not plain TextView. A plain TextView
      // under either id fails the cast on assignment.
      RTextView rewardMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rewardMoreView == null) {
        break missingId;
      }

      id = R.id.rewardRecyclerView;
      RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewardTitleView;
      TextView rewardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleView == null) {
        break missingId;
      }

      id = R.id.rewardView;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.similarLayout;
      ConstraintLayout similarLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarLayout == null) {
        break missingId;
      }

      id = R.id.similarMoreView;
      RTextView similarMoreView = ViewBindings.findChildViewById(rootView, id);
      if (similarMoreView == null) {
        break missingId;
      }

      id = R.id.similarRecyclerView;
      RecyclerView similarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarRecyclerView == null) {
        break missingId;
      }

      id = R.id.similarTitleView;
      TextView similarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleView == null) {
        break missingId;
      }

      id = R.id.tagFloatLayout;
      FloatLayout tagFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFloatLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      // This second cast of the same view cannot fail, since mainArea already passed it.
      return new SharingFragmentSharingDetailTabInfoBinding((NestedScrollView) rootView,
          appInfoRecyclerView, explainView, headInfoView, headLayout, headTitleView, licenceLayout,
          licenceView, linkIconView, mainArea, permissionView, privacyPolicyView, rewardMoreView,
          rewardRecyclerView, rewardTitleView, rewardView, similarLayout, similarMoreView,
          similarRecyclerView, similarTitleView, tagFloatLayout, thumbnailRecyclerView);
    }
    // Reached only via break; getResourceName turns the saved integer into package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
