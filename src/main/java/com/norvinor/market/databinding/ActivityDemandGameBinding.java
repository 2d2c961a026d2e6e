/*
 * Holds typed references to the views of the activity_demand_game layout, so screen code can use
 * them without repeated ID lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by ID, wraps the included title section in
 * its own binding, and hands everything to the private constructor. Instances come only from bind,
 * directly or through inflate, and hold no state beyond these final references.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityDemandGameBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the root it is given to
   * LinearLayout, so that root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnCheck;

  @NonNull
  public final RecyclerView demandGameList;

  @NonNull
  public final EditText etGamefrom;

  @NonNull
  public final EditText etGamename;

  @NonNull
  public final EditText etOthers;

  @NonNull
  public final LinearLayout llSubmitArea;

  @NonNull
  public final TextView myCategoryTipText;

  @NonNull
  public final RelativeLayout rlNoticeArea;

  /**
   * Binding of the included title layout rather than a view, so the views inside that section are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding rlTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ActivityDemandGameBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar btnCheck,
      @NonNull RecyclerView demandGameList, @NonNull EditText etGamefrom,
      @NonNull EditText etGamename, @NonNull EditText etOthers,
      @NonNull LinearLayout llSubmitArea, @NonNull TextView myCategoryTipText,
      @NonNull RelativeLayout rlNoticeArea, @NonNull IncludeThemeTitleLayoutBinding rlTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.demandGameList = demandGameList;
    this.etGamefrom = etGamefrom;
    this.etGamename = etGamename;
    this.etOthers = etOthers;
    this.llSubmitArea = llSubmitArea;
    this.myCategoryTipText = myCategoryTipText;
    this.rlNoticeArea = rlNoticeArea;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, so parent still supplies layout
    // parameters, then adds the root by hand; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_demand_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; id is set
    // before every lookup, so at a break it holds the ID of the first view not found.
    missingId: {
      id = R.id.btn_check;
      ProgressBar btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.demandGame_list;
      RecyclerView demandGameList = ViewBindings.findChildViewById(rootView, id);
      if (demandGameList == null) {
        break missingId;
      }

      id = R.id.et_gamefrom;
      EditText etGamefrom = ViewBindings.findChildViewById(rootView, id);
      if (etGamefrom == null) {
        break missingId;
      }

      id = R.id.et_gamename;
      EditText etGamename = ViewBindings.findChildViewById(rootView, id);
      if (etGamename == null) {
        break missingId;
      }

      id = R.id.et_others;
      EditText etOthers = ViewBindings.findChildViewById(rootView, id);
      if (etOthers == null) {
        break missingId;
      }

      id = R.id.ll_submitArea;
      LinearLayout llSubmitArea = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitArea == null) {
        break missingId;
      }

      id = R.id.my_category_tip_text;
      TextView myCategoryTipText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryTipText == null) {
        break missingId;
      }

      id = R.id.rl_noticeArea;
      RelativeLayout rlNoticeArea = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeArea == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View because it is the root of an included layout, then converted to
      // that layout's binding after the null check.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      IncludeThemeTitleLayoutBinding binding_rlTitle = IncludeThemeTitleLayoutBinding.bind(rlTitle);

      return new ActivityDemandGameBinding((LinearLayout) rootView, btnCheck, demandGameList,
          etGamefrom, etGamename, etOthers, llSubmitArea, myCategoryTipText, rlNoticeArea,
          binding_rlTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
