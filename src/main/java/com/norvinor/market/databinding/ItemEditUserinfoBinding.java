/*
 * Binds the views of R.layout.item_edit_userinfo, whose root is a RelativeLayout, to typed final
 * fields so callers avoid repeated view lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up 26 child ids in a fixed order and passes them, with the root, to
 * the private constructor. That constructor is reached only after every lookup succeeded, so each
 * public field is non-null for the life of the object. A layout lacking any one of these ids makes
 * bind throw rather than return a partial binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

public final class ItemEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ChangeContent;

  /**
   * This ProgressBar is the com.norvinor.core.widget class, not android.widget.ProgressBar. btnCheck
   * shares that type, so changing the layout tag needs a matching change here.
   */
  @NonNull
  public final ProgressBar btnCancel;

  @NonNull
  public final ProgressBar btnCheck;

  @NonNull
  public final SmoothCheckBox checkBox0;

  @NonNull
  public final SmoothCheckBox checkBox1;

  @NonNull
  public final SmoothCheckBox checkBox2;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final EditText etReply1;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imMan;

  @NonNull
  public final ImageView imWoman;

  @NonNull
  public final LinearLayout llStyles;

  @NonNull
  public final RelativeLayout middle;

  /**
   * replySplitLine, replySplitLine1 and usernameSplitLine are typed as plain View, so the layout
   * may use any view class for them without a change here.
   */
  @NonNull
  public final View replySplitLine;

  @NonNull
  public final View replySplitLine1;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlMan;

  /**
   * Despite its rl prefix this is a LinearLayout, and bind casts the lookup result to that type,
   * so the layout tag for rl_reply must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout rlReply;

  @NonNull
  public final RelativeLayout rlWoman;

  @NonNull
  public final LinearLayout style0;

  @NonNull
  public final LinearLayout style1;

  @NonNull
  public final LinearLayout style2;

  /**
   * Here titleContent is the custom ColorRelativeLayout, while ItemEditUserinfoNewBinding types
   * the same id as a plain RelativeLayout; each binding must match the class used in its own
   * layout.
   */
  @NonNull
  public final ColorRelativeLayout titleContent;

  @NonNull
  public final View usernameSplitLine;

  private ItemEditUserinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ChangeContent, @NonNull ProgressBar btnCancel,
      @NonNull ProgressBar btnCheck, @NonNull SmoothCheckBox checkBox0,
      @NonNull SmoothCheckBox checkBox1, @NonNull SmoothCheckBox checkBox2,
      @NonNull TextView content, @NonNull TextView dialogTitle, @NonNull EditText etReply,
      @NonNull EditText etReply1, @NonNull EditText etUsername, @NonNull ImageView imMan,
      @NonNull ImageView imWoman, @NonNull LinearLayout llStyles, @NonNull RelativeLayout middle,
      @NonNull View replySplitLine, @NonNull View replySplitLine1, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlMan, @NonNull LinearLayout rlReply, @NonNull RelativeLayout rlWoman,
      @NonNull LinearLayout style0, @NonNull LinearLayout style1, @NonNull LinearLayout style2,
      @NonNull ColorRelativeLayout titleContent, @NonNull View usernameSplitLine) {
    this.rootView = rootView;
    this.ChangeContent = ChangeContent;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.checkBox0 = checkBox0;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.etReply = etReply;
    this.etReply1 = etReply1;
    this.etUsername = etUsername;
    this.imMan = imMan;
    this.imWoman = imWoman;
    this.llStyles = llStyles;
    this.middle = middle;
    this.replySplitLine = replySplitLine;
    this.replySplitLine1 = replySplitLine1;
    this.rlGender = rlGender;
    this.rlMan = rlMan;
    this.rlReply = rlReply;
    this.rlWoman = rlWoman;
    this.style0 = style0;
    this.style1 = style1;
    this.style2 = style2;
    this.titleContent = titleContent;
    this.usernameSplitLine = usernameSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object handed to bind, already narrowed to RelativeLayout by the cast
    // there.
    return rootView;
  }

  @NonNull
  public static ItemEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it without adding it; attaching is done separately because with true
    // LayoutInflater would return the parent, not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_edit_userinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id still holding the id that
    // failed; the return at the end is reached only when all 26 lookups succeed, and later ids are
    // never checked once one fails.
    missingId: {
      id = R.id.ChangeContent;
      // The generic result is cast to the variable's type at each assignment, so a view with this
      // id of another class throws ClassCastException here instead of yielding null.
      RelativeLayout ChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (ChangeContent == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ProgressBar btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ProgressBar btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.checkBox0;
      SmoothCheckBox checkBox0 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox0 == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      SmoothCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      SmoothCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.et_reply1;
      EditText etReply1 = ViewBindings.findChildViewById(rootView, id);
      if (etReply1 == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.im_man;
      ImageView imMan = ViewBindings.findChildViewById(rootView, id);
      if (imMan == null) {
        break missingId;
      }

      id = R.id.im_woman;
      ImageView imWoman = ViewBindings.findChildViewById(rootView, id);
      if (imWoman == null) {
        break missingId;
      }

      id = R.id.ll_styles;
      LinearLayout llStyles = ViewBindings.findChildViewById(rootView, id);
      if (llStyles == null) {
        break missingId;
      }

      id = R.id.middle;
      RelativeLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.reply_split_line;
      View replySplitLine = ViewBindings.findChildViewById(rootView, id);
      if (replySplitLine == null) {
        break missingId;
      }

      id = R.id.reply_split_line1;
      View replySplitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (replySplitLine1 == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_man;
      RelativeLayout rlMan = ViewBindings.findChildViewById(rootView, id);
      if (rlMan == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      LinearLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rl_woman;
      RelativeLayout rlWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlWoman == null) {
        break missingId;
      }

      id = R.id.style0;
      LinearLayout style0 = ViewBindings.findChildViewById(rootView, id);
      if (style0 == null) {
        break missingId;
      }

      id = R.id.style1;
      LinearLayout style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }

      id = R.id.style2;
      LinearLayout style2 = ViewBindings.findChildViewById(rootView, id);
      if (style2 == null) {
        break missingId;
      }

      id = R.id.titleContent;
      ColorRelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.username_split_line;
      View usernameSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (usernameSplitLine == null) {
        break missingId;
      }

      // This cast requires the top element of the bound view to be a RelativeLayout or subclass; a
      // view with all 26 ids but another root class throws ClassCastException.
      return new ItemEditUserinfoBinding((RelativeLayout) rootView, ChangeContent, btnCancel,
          btnCheck, checkBox0, checkBox1, checkBox2, content, dialogTitle, etReply, etReply1,
          etUsername, imMan, imWoman, llStyles, middle, replySplitLine, replySplitLine1, rlGender,
          rlMan, rlReply, rlWoman, style0, style1, style2, titleContent, usernameSplitLine);
    }
    // Example: if every id through et_reply1 is found but et_username is missing, id is
    // R.id.et_username here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
