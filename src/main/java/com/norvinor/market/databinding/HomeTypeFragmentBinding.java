/*
 * Binds the home_type_fragment layout, whose LinearLayout root holds a ViewPager2 and three
 * parallel sets of views named android, company and emu. Each set is a plain View, a
 * ConstraintLayout and a TextView. inflate creates the tree, attaches it to the parent only when
 * asked, then calls bind. bind looks up all ten children in a fixed order and returns a complete
 * binding or throws an exception naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;

public final class HomeTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class with this id satisfies the lookup; the same holds for
   * companyLineView and emuLineView.
   */
  @NonNull
  public final View androidLineView;

  @NonNull
  public final ConstraintLayout androidView;

  @NonNull
  public final View companyLineView;

  @NonNull
  public final ConstraintLayout companyView;

  @NonNull
  public final View emuLineView;

  @NonNull
  public final ConstraintLayout emuView;

  /**
   * The three select text views are fields separate from the ConstraintLayouts of the same group
   * and are looked up on their own.
   */
  @NonNull
  public final TextView selectAndroidView;

  @NonNull
  public final TextView selectCompanyView;

  @NonNull
  public final TextView selectEmuView;

  /**
   * The ViewPager2 is required just like the other nine views; its absence makes bind throw.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private HomeTypeFragmentBinding(@NonNull LinearLayout rootView, @NonNull View androidLineView,
      @NonNull ConstraintLayout androidView, @NonNull View companyLineView,
      @NonNull ConstraintLayout companyView, @NonNull View emuLineView,
      @NonNull ConstraintLayout emuView, @NonNull TextView selectAndroidView,
      @NonNull TextView selectCompanyView, @NonNull TextView selectEmuView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.androidLineView = androidLineView;
    this.androidView = androidView;
    this.companyLineView = companyLineView;
    this.companyView = companyView;
    this.emuLineView = emuLineView;
    this.emuView = emuView;
    this.selectAndroidView = selectAndroidView;
    this.selectCompanyView = selectCompanyView;
    this.selectEmuView = selectEmuView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.home_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTypeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go android, company and emu for the line views and containers, then the three select
    // views, then viewPager. A layout missing both emuView and viewPager therefore reports
    // emuView.
    missingId: {
      id = R.id.androidLineView;
      View androidLineView = ViewBindings.findChildViewById(rootView, id);
      if (androidLineView == null) {
        break missingId;
      }

      id = R.id.androidView;
      ConstraintLayout androidView = ViewBindings.findChildViewById(rootView, id);
      if (androidView == null) {
        break missingId;
      }

      id = R.id.companyLineView;
      View companyLineView = ViewBindings.findChildViewById(rootView, id);
      if (companyLineView == null) {
        break missingId;
      }

      id = R.id.companyView;
      ConstraintLayout companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.emuLineView;
      View emuLineView = ViewBindings.findChildViewById(rootView, id);
      if (emuLineView == null) {
        break missingId;
      }

      id = R.id.emuView;
      ConstraintLayout emuView = ViewBindings.findChildViewById(rootView, id);
      if (emuView == null) {
        break missingId;
      }

      id = R.id.selectAndroidView;
      TextView selectAndroidView = ViewBindings.findChildViewById(rootView, id);
      if (selectAndroidView == null) {
        break missingId;
      }

      id = R.id.selectCompanyView;
      TextView selectCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyView == null) {
        break missingId;
      }

      id = R.id.selectEmuView;
      TextView selectEmuView = ViewBindings.findChildViewById(rootView, id);
      if (selectEmuView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view exception.
      return new HomeTypeFragmentBinding((LinearLayout) rootView, androidLineView, androidView,
          companyLineView, companyView, emuLineView, emuView, selectAndroidView, selectCompanyView,
          selectEmuView, viewPager);
    }
    // id still holds the step that broke out, so getResourceName names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
