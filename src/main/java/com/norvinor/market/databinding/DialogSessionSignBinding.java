/*
 * Binds the session-sign dialog, whose root is a CardView, to five required children. These are a
 * left and a right month TextView, a month title, a question TextView and a month RecyclerView.
 * Callers obtain an instance through inflate, which always goes through bind, or through bind on
 * an existing root. bind fails fast on the first missing child with a NullPointerException that
 * carries its resource name, and builds nothing partial.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogSessionSignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView leftMonthView;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final TextView monthTitleView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TextView rightMonthView;

  private DialogSessionSignBinding(@NonNull CardView rootView, @NonNull TextView leftMonthView,
      @NonNull RecyclerView monthRecyclerView, @NonNull TextView monthTitleView,
      @NonNull TextView questionView, @NonNull TextView rightMonthView) {
    this.rootView = rootView;
    this.leftMonthView = leftMonthView;
    this.monthRecyclerView = monthRecyclerView;
    this.monthTitleView = monthTitleView;
    this.questionView = questionView;
    this.rightMonthView = rightMonthView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this code decides attachment with addView. A null parent
    // combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_session_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionSignBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order: leftMonthView, monthRecyclerView, monthTitleView,
    // questionView, rightMonthView. If monthTitleView and rightMonthView are both absent, the
    // break at monthTitleView fires first, so that ID is the one reported.
    missingId: {
      id = R.id.leftMonthView;
      TextView leftMonthView = ViewBindings.findChildViewById(rootView, id);
      if (leftMonthView == null) {
        break missingId;
      }

      id = R.id.monthRecyclerView;
      RecyclerView monthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthTitleView;
      TextView monthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleView == null) {
        break missingId;
      }

      id = R.id.questionView;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rightMonthView;
      TextView rightMonthView = ViewBindings.findChildViewById(rootView, id);
      if (rightMonthView == null) {
        break missingId;
      }

      // Construction happens only when every lookup succeeded, so each public field is non-null.
      // The root is cast to CardView and throws ClassCastException for any other type.
      return new DialogSessionSignBinding((CardView) rootView, leftMonthView, monthRecyclerView,
          monthTitleView, questionView, rightMonthView);
    }
    // Only a break reaches here. getResourceName converts the recorded ID so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
