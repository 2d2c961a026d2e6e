/*
 * Binds the dialog_notice layout, whose root is a CardView rather than a ConstraintLayout. The
 * binding exposes a nested ConstraintLayout, three Guideline helpers, a ProgressBar and four
 * TextViews. inflate creates the views and passes the root to bind, which looks each child up by
 * id and builds the binding only when all nine are present. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogNoticeBinding implements ViewBinding {
  /**
   * The root type is CardView, so getRoot returns that type, and callers adding the root to a
   * container receive the card itself.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Exposed separately from the root so code can work with this inner ConstraintLayout, for
   * example toggling its visibility, without reaching the card.
   */
  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final Guideline glH;

  @NonNull
  public final Guideline glRV;

  @NonNull
  public final Guideline glV;

  @NonNull
  public final ProgressBar operation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private DialogNoticeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clNormal,
      @NonNull Guideline glH, @NonNull Guideline glRV, @NonNull Guideline glV,
      @NonNull ProgressBar operation, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvIgnore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.glH = glH;
    this.glRV = glRV;
    this.glV = glV;
    this.operation = operation;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the card, not the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the subtree below the root, so views nested inside clNormal are found
    // the same way as direct children. On a null result the break leaves id set to that view, e.g.
    // if gl_v is missing, the error names it and the five later lookups are skipped.
    missingId: {
      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.gl_r_v;
      Guideline glRV = ViewBindings.findChildViewById(rootView, id);
      if (glRV == null) {
        break missingId;
      }

      id = R.id.gl_v;
      Guideline glV = ViewBindings.findChildViewById(rootView, id);
      if (glV == null) {
        break missingId;
      }

      id = R.id.operation;
      ProgressBar operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      // tv_title's id is read from another package's R class rather than the one imported here;
      // only the int value is matched.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException.
      return new DialogNoticeBinding((CardView) rootView, clNormal, glH, glRV, glV, operation,
          tvContent, tvHint, tvIgnore, tvTitle);
    }
    // Only reachable through a break; the int id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
