/*
 * Wraps the upload-editor layout and holds typed references to its 56 named child views, so that a
 * screen can reach them without repeated lookups. One of the two inflate methods inflates the
 * layout resource and hands the root to bind. bind finds every child by id under that root and
 * passes them all to the private constructor. If any one id is missing, bind throws instead of
 * returning a partly filled object. The fields are final and public, so after bind returns,
 * callers read the views straight from the instance and share the same view objects as the
 * inflated hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class GameFragmentEmulatorGameUploadEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText fields such as this one pair with a matching TextView field (aliasTagView,
   * editionTagView, nameTagView, linkTagView, romNameTagView). The binding only holds both
   * references; any link between the label and the input lives in the layout or in the caller.
   */
  @NonNull
  public final EditText aliasEditView;

  @NonNull
  public final TextView aliasTagView;

  @NonNull
  public final ConstraintLayout authorLinkLayout;

  @NonNull
  public final TextView authorLinkTagView;

  @NonNull
  public final TextView authorLinkView;

  /**
   * SmoothCircleCheckBox is a widget from this app's ui.widget.smooth package, not an Android
   * CheckBox. Code that needs android.widget.CheckBox methods cannot use this field that way. The
   * same type backs sourceOriginCheckBox and sourceTransshipmentCheckBox.
   */
  @NonNull
  public final SmoothCircleCheckBox checkBox;

  @NonNull
  public final TextView checkBoxTextView;

  @NonNull
  public final TextView classTypeTagView;

  @NonNull
  public final TextView classTypeView;

  /**
   * contentCountView and explainCountView sit beside contentEditView and explainEditView. The
   * binding does not connect them; any counting of the typed text has to be wired up by the
   * screen.
   */
  @NonNull
  public final TextView contentCountView;

  @NonNull
  public final EditText contentEditView;

  @NonNull
  public final EditText editionEditView;

  @NonNull
  public final TextView editionTagView;

  @NonNull
  public final TextView explainCountView;

  @NonNull
  public final EditText explainEditView;

  @NonNull
  public final TextView fileCloseView;

  @NonNull
  public final TextView fileModeTagView;

  @NonNull
  public final TextView fileModeView;

  @NonNull
  public final TextView fileNameView;

  @NonNull
  public final TextView fileSizeView;

  /**
   * RTextView comes from the com.ruffian widget library imported above, so fileTypeView is a
   * TextView subclass from that library rather than a plain TextView.
   */
  @NonNull
  public final RTextView fileTypeView;

  @NonNull
  public final TextView languageTagView;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final EditText linkEditView;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkTagView;

  @NonNull
  public final EditText nameEditView;

  @NonNull
  public final TextView nameTagView;

  @NonNull
  public final TextView progressStatusView;

  @NonNull
  public final TextView progressTextView;

  /**
   * ProgressBar here is com.norvinor.core.widget.ProgressBar, per the imports, not
   * android.widget.ProgressBar. publishButton, saveButton and uploadProgressBar all use this type,
   * even though the first two are named as buttons.
   */
  @NonNull
  public final ProgressBar publishButton;

  @NonNull
  public final EditText romNameEditView;

  @NonNull
  public final ConstraintLayout romNameLayout;

  @NonNull
  public final TextView romNameTagView;

  @NonNull
  public final ProgressBar saveButton;

  /**
   * NestedScrollView from androidx.core. bind resolves its id differently from every other field;
   * see the lookup below.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectArrowView;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final TextView selectSubtitleView;

  @NonNull
  public final TextView selectTitleView;

  /**
   * RConstraintLayout, from the same library as RTextView, backs selectedLayout, tagLayout,
   * unselectedLayout and upLayout. Plain androidx ConstraintLayout backs authorLinkLayout,
   * linkLayout, romNameLayout and selectLayout.
   */
  @NonNull
  public final RConstraintLayout selectedLayout;

  /**
   * The binding only exposes this RecyclerView. Its adapter and layout manager must be set by the
   * caller before it shows any items.
   */
  @NonNull
  public final RecyclerView shotRecyclerView;

  @NonNull
  public final SmoothCircleCheckBox sourceOriginCheckBox;

  @NonNull
  public final TextView sourceTagView;

  @NonNull
  public final SmoothCircleCheckBox sourceTransshipmentCheckBox;

  /**
   * SwipeRefreshPagerLayout and FloatLayout, below, are custom widgets from
   * com.norvinor.core.widget, held here only by reference.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TextView tagAddView;

  @NonNull
  public final ImageView tagArrowView;

  @NonNull
  public final FloatLayout tagFloatLayout;

  @NonNull
  public final RConstraintLayout tagLayout;

  @NonNull
  public final TextView tagTextView;

  @NonNull
  public final RConstraintLayout unselectedLayout;

  @NonNull
  public final ImageView upArrowView;

  @NonNull
  public final RConstraintLayout upLayout;

  @NonNull
  public final TextView upNameView;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Takes one argument per field, in the same order as the field declarations, plus the root
   * first. bind passes its local variables in exactly this order. Since many arguments share the
   * type TextView, swapping two of them would still compile but would bind the wrong views, so the
   * order must stay in step with the call in bind.
   */
  private GameFragmentEmulatorGameUploadEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aliasEditView, @NonNull TextView aliasTagView,
      @NonNull ConstraintLayout authorLinkLayout, @NonNull TextView authorLinkTagView,
      @NonNull TextView authorLinkView, @NonNull SmoothCircleCheckBox checkBox,
      @NonNull TextView checkBoxTextView, @NonNull TextView classTypeTagView,
      @NonNull TextView classTypeView, @NonNull TextView contentCountView,
      @NonNull EditText contentEditView, @NonNull EditText editionEditView,
      @NonNull TextView editionTagView, @NonNull TextView explainCountView,
      @NonNull EditText explainEditView, @NonNull TextView fileCloseView,
      @NonNull TextView fileModeTagView, @NonNull TextView fileModeView,
      @NonNull TextView fileNameView, @NonNull TextView fileSizeView,
      @NonNull RTextView fileTypeView, @NonNull TextView languageTagView,
      @NonNull TextView languageView, @NonNull EditText linkEditView,
      @NonNull ConstraintLayout linkLayout, @NonNull TextView linkTagView,
      @NonNull EditText nameEditView, @NonNull TextView nameTagView,
      @NonNull TextView progressStatusView, @NonNull TextView progressTextView,
      @NonNull ProgressBar publishButton, @NonNull EditText romNameEditView,
      @NonNull ConstraintLayout romNameLayout, @NonNull TextView romNameTagView,
      @NonNull ProgressBar saveButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView selectArrowView, @NonNull ConstraintLayout selectLayout,
      @NonNull TextView selectSubtitleView, @NonNull TextView selectTitleView,
      @NonNull RConstraintLayout selectedLayout, @NonNull RecyclerView shotRecyclerView,
      @NonNull SmoothCircleCheckBox sourceOriginCheckBox, @NonNull TextView sourceTagView,
      @NonNull SmoothCircleCheckBox sourceTransshipmentCheckBox,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TextView tagAddView,
      @NonNull ImageView tagArrowView, @NonNull FloatLayout tagFloatLayout,
      @NonNull RConstraintLayout tagLayout, @NonNull TextView tagTextView,
      @NonNull RConstraintLayout unselectedLayout, @NonNull ImageView upArrowView,
      @NonNull RConstraintLayout upLayout, @NonNull TextView upNameView,
      @NonNull ProgressBar uploadProgressBar) {
    // The assignments do no null checks. Non-null values are guaranteed only because bind returns
    // early on any missing view before it reaches the constructor.
    this.rootView = rootView;
    this.aliasEditView = aliasEditView;
    this.aliasTagView = aliasTagView;
    this.authorLinkLayout = authorLinkLayout;
    this.authorLinkTagView = authorLinkTagView;
    this.authorLinkView = authorLinkView;
    this.checkBox = checkBox;
    this.checkBoxTextView = checkBoxTextView;
    this.classTypeTagView = classTypeTagView;
    this.classTypeView = classTypeView;
    this.contentCountView = contentCountView;
    this.contentEditView = contentEditView;
    this.editionEditView = editionEditView;
    this.editionTagView = editionTagView;
    this.explainCountView = explainCountView;
    this.explainEditView = explainEditView;
    this.fileCloseView = fileCloseView;
    this.fileModeTagView = fileModeTagView;
    this.fileModeView = fileModeView;
    this.fileNameView = fileNameView;
    this.fileSizeView = fileSizeView;
    this.fileTypeView = fileTypeView;
    this.languageTagView = languageTagView;
    this.languageView = languageView;
    this.linkEditView = linkEditView;
    this.linkLayout = linkLayout;
    this.linkTagView = linkTagView;
    this.nameEditView = nameEditView;
    this.nameTagView = nameTagView;
    this.progressStatusView = progressStatusView;
    this.progressTextView = progressTextView;
    this.publishButton = publishButton;
    this.romNameEditView = romNameEditView;
    this.romNameLayout = romNameLayout;
    this.romNameTagView = romNameTagView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.selectArrowView = selectArrowView;
    this.selectLayout = selectLayout;
    this.selectSubtitleView = selectSubtitleView;
    this.selectTitleView = selectTitleView;
    this.selectedLayout = selectedLayout;
    this.shotRecyclerView = shotRecyclerView;
    this.sourceOriginCheckBox = sourceOriginCheckBox;
    this.sourceTagView = sourceTagView;
    this.sourceTransshipmentCheckBox = sourceTransshipmentCheckBox;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tagAddView = tagAddView;
    this.tagArrowView = tagArrowView;
    this.tagFloatLayout = tagFloatLayout;
    this.tagLayout = tagLayout;
    this.tagTextView = tagTextView;
    this.unselectedLayout = unselectedLayout;
    this.upArrowView = upArrowView;
    this.upLayout = upLayout;
    this.upNameView = upNameView;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a fragment or activity would
   * attach or return as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent. It inflates the layout unattached and with no
   * parent-derived layout params, then binds it.
   */
  @NonNull
  public static GameFragmentEmulatorGameUploadEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches parent.addView in the overload, so
    // this path cannot fail on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.game_fragment_emulator_game_upload_editor and binds the result. When
   * attachToParent is true, parent must be non-null, because the code calls parent.addView on it
   * without a check.
   */
  @NonNull
  public static GameFragmentEmulatorGameUploadEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. That way inflate
    // returns the layout's own root rather than the parent, which is the view bind expects. The
    // parent, when given, is still used by LayoutInflater to build layout params for the root.
    View root = inflater.inflate(R.layout.game_fragment_emulator_game_upload_editor, parent, false);
    // Attaching is done here by hand, after inflation, so the root is added to parent once and
    // keeps the layout params made from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id under rootView and returns a filled binding. It throws
   * NullPointerException naming the first id that is not found. rootView must be a LinearLayout,
   * or the cast before the constructor call throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static GameFragmentEmulatorGameUploadEditorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed. The error message after the block reads it.
    int id;
    // Labeled block used as an early exit. Any break missingId skips the constructor call and
    // falls to the throw below. Only the full run through all 56 lookups reaches the return.
    missingId: {
      // Each step sets id first, then searches. ViewBindings.findChildViewById looks among the
      // views under rootView, not at rootView itself, and returns null when none has the id.
      // Lookups run in field order, so when several views are missing, the error names the first
      // in this order.
      id = R.id.aliasEditView;
      EditText aliasEditView = ViewBindings.findChildViewById(rootView, id);
      if (aliasEditView == null) {
        break missingId;
      }

      id = R.id.aliasTagView;
      TextView aliasTagView = ViewBindings.findChildViewById(rootView, id);
      if (aliasTagView == null) {
        break missingId;
      }

      id = R.id.authorLinkLayout;
      ConstraintLayout authorLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLinkLayout == null) {
        break missingId;
      }

      id = R.id.authorLinkTagView;
      TextView authorLinkTagView = ViewBindings.findChildViewById(rootView, id);
      if (authorLinkTagView == null) {
        break missingId;
      }

      id = R.id.authorLinkView;
      TextView authorLinkView = ViewBindings.findChildViewById(rootView, id);
      if (authorLinkView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCircleCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxTextView;
      TextView checkBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTextView == null) {
        break missingId;
      }

      id = R.id.classTypeTagView;
      TextView classTypeTagView = ViewBindings.findChildViewById(rootView, id);
      if (classTypeTagView == null) {
        break missingId;
      }

      id = R.id.classTypeView;
      TextView classTypeView = ViewBindings.findChildViewById(rootView, id);
      if (classTypeView == null) {
        break missingId;
      }

      id = R.id.contentCountView;
      TextView contentCountView = ViewBindings.findChildViewById(rootView, id);
      if (contentCountView == null) {
        break missingId;
      }

      id = R.id.contentEditView;
      EditText contentEditView = ViewBindings.findChildViewById(rootView, id);
      if (contentEditView == null) {
        break missingId;
      }

      id = R.id.editionEditView;
      EditText editionEditView = ViewBindings.findChildViewById(rootView, id);
      if (editionEditView == null) {
        break missingId;
      }

      id = R.id.editionTagView;
      TextView editionTagView = ViewBindings.findChildViewById(rootView, id);
      if (editionTagView == null) {
        break missingId;
      }

      id = R.id.explainCountView;
      TextView explainCountView = ViewBindings.findChildViewById(rootView, id);
      if (explainCountView == null) {
        break missingId;
      }

      id = R.id.explainEditView;
      EditText explainEditView = ViewBindings.findChildViewById(rootView, id);
      if (explainEditView == null) {
        break missingId;
      }

      id = R.id.fileCloseView;
      TextView fileCloseView = ViewBindings.findChildViewById(rootView, id);
      if (fileCloseView == null) {
        break missingId;
      }

      id = R.id.fileModeTagView;
      TextView fileModeTagView = ViewBindings.findChildViewById(rootView, id);
      if (fileModeTagView == null) {
        break missingId;
      }

      id = R.id.fileModeView;
      TextView fileModeView = ViewBindings.findChildViewById(rootView, id);
      if (fileModeView == null) {
        break missingId;
      }

      id = R.id.fileNameView;
      TextView fileNameView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameView == null) {
        break missingId;
      }

      id = R.id.fileSizeView;
      TextView fileSizeView = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeView == null) {
        break missingId;
      }

      // The result is assigned to RTextView through the generic return type of findChildViewById.
      // If the view with this id is a different class, this assignment throws ClassCastException
      // rather than taking the null path.
      id = R.id.fileTypeView;
      RTextView fileTypeView = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeView == null) {
        break missingId;
      }

      id = R.id.languageTagView;
      TextView languageTagView = ViewBindings.findChildViewById(rootView, id);
      if (languageTagView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.linkEditView;
      EditText linkEditView = ViewBindings.findChildViewById(rootView, id);
      if (linkEditView == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTagView;
      TextView linkTagView = ViewBindings.findChildViewById(rootView, id);
      if (linkTagView == null) {
        break missingId;
      }

      id = R.id.nameEditView;
      EditText nameEditView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditView == null) {
        break missingId;
      }

      id = R.id.nameTagView;
      TextView nameTagView = ViewBindings.findChildViewById(rootView, id);
      if (nameTagView == null) {
        break missingId;
      }

      id = R.id.progressStatusView;
      TextView progressStatusView = ViewBindings.findChildViewById(rootView, id);
      if (progressStatusView == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.publishButton;
      ProgressBar publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.romNameEditView;
      EditText romNameEditView = ViewBindings.findChildViewById(rootView, id);
      if (romNameEditView == null) {
        break missingId;
      }

      id = R.id.romNameLayout;
      ConstraintLayout romNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (romNameLayout == null) {
        break missingId;
      }

      id = R.id.romNameTagView;
      TextView romNameTagView = ViewBindings.findChildViewById(rootView, id);
      if (romNameTagView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ProgressBar saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from another package's R class rather than this
      // app's R. The search under rootView works the same way, and a miss still ends in the
      // NullPointerException path.
      id = com.beizi.ad.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectArrowView;
      TextView selectArrowView = ViewBindings.findChildViewById(rootView, id);
      if (selectArrowView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectSubtitleView;
      TextView selectSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubtitleView == null) {
        break missingId;
      }

      id = R.id.selectTitleView;
      TextView selectTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleView == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      RConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.shotRecyclerView;
      RecyclerView shotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shotRecyclerView == null) {
        break missingId;
      }

      id = R.id.sourceOriginCheckBox;
      SmoothCircleCheckBox sourceOriginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sourceOriginCheckBox == null) {
        break missingId;
      }

      id = R.id.sourceTagView;
      TextView sourceTagView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTagView == null) {
        break missingId;
      }

      id = R.id.sourceTransshipmentCheckBox;
      SmoothCircleCheckBox sourceTransshipmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sourceTransshipmentCheckBox == null) {
        break missingId;
      }

      // As with the other custom widgets, the found view must actually be a
      // SwipeRefreshPagerLayout. A same-id view of another class fails with a cast error, not a
      // missing-view error.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tagAddView;
      TextView tagAddView = ViewBindings.findChildViewById(rootView, id);
      if (tagAddView == null) {
        break missingId;
      }

      id = R.id.tagArrowView;
      ImageView tagArrowView = ViewBindings.findChildViewById(rootView, id);
      if (tagArrowView == null) {
        break missingId;
      }

      id = R.id.tagFloatLayout;
      FloatLayout tagFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFloatLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      RConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.unselectedLayout;
      RConstraintLayout unselectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unselectedLayout == null) {
        break missingId;
      }

      id = R.id.upArrowView;
      ImageView upArrowView = ViewBindings.findChildViewById(rootView, id);
      if (upArrowView == null) {
        break missingId;
      }

      id = R.id.upLayout;
      RConstraintLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      id = R.id.upNameView;
      TextView upNameView = ViewBindings.findChildViewById(rootView, id);
      if (upNameView == null) {
        break missingId;
      }

      // The last lookup. Reaching the next statement means all 56 references are non-null, which
      // is what the @NonNull fields promise.
      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup. A wrong root type is
      // reported only once all ids have been found.
      return new GameFragmentEmulatorGameUploadEditorBinding((LinearLayout) rootView, aliasEditView,
          aliasTagView, authorLinkLayout, authorLinkTagView, authorLinkView, checkBox,
          checkBoxTextView, classTypeTagView, classTypeView, contentCountView, contentEditView,
          editionEditView, editionTagView, explainCountView, explainEditView, fileCloseView,
          fileModeTagView, fileModeView, fileNameView, fileSizeView, fileTypeView, languageTagView,
          languageView, linkEditView, linkLayout, linkTagView, nameEditView, nameTagView,
          progressStatusView, progressTextView, publishButton, romNameEditView, romNameLayout,
          romNameTagView, saveButton, scrollView, selectArrowView, selectLayout, selectSubtitleView,
          selectTitleView, selectedLayout, shotRecyclerView, sourceOriginCheckBox, sourceTagView,
          sourceTransshipmentCheckBox, swipeRefreshPagerLayout, tagAddView, tagArrowView,
          tagFloatLayout, tagLayout, tagTextView, unselectedLayout, upArrowView, upLayout,
          upNameView, uploadProgressBar);
    }
    // Turns the numeric id kept from the failed step into its resource name, of the form
    // package:type/entry. For example, a missing tagLayout gives a name ending in "id/tagLayout",
    // which makes the message point to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails hard instead of returning null, so callers of bind and inflate never get an instance
    // with absent views. The exception type is NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
