/*
 * Builds and shows a configurable modal alert inside a DialogFragment, with sections for a title,
 * a message, a cover image, up to two buttons, a checkbox, a seek bar, an item grid or spinner,
 * and a text field. The Builder collects data and listeners in an AlertDialogParams; newInstance
 * copies the data into an arguments Bundle, and build hands the listeners to the fragment through
 * setters. onCreate rebuilds the params from that Bundle with defaults, and onCreateDialog
 * inflates the layout, binds the views and calls populateViews, which shows or hides each section
 * according to the params. onStart then makes the window full screen and applies the dim and alpha
 * values. User actions go back to the listeners with the current Dialog, and the positive button's
 * which value carries the checkbox state, the seek progress or the spinner index.
 */
package com.norvinor.market.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.GlideUrl;

import app.activities.AppSettings;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.utils.StatusBarHelper;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.norvinor.market.util.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.util.KeyboardUtils;
import com.ruffian.library.widget.RTextView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import org.jetbrains.annotations.NotNull;

import target.ImageTarget;

import com.bumptech.glide.request.transition.Transition;

public class AlertDialogFragment extends AppCompatDialogFragment {
    /**
     * Rebuilt from the arguments in onCreate, so it stays null when the fragment was made without
     * arguments; populateViews then does nothing, and the window and cancel settings fall back to
     * defaults.
     */
    private AlertDialogParams alertParams;
    /**
     * Taken from the arguments, where each flag records whether the Builder had a listener for
     * that button; both default to true when the key is missing.
     */
    private boolean showNegative, showPositive;
    /**
     * Listeners are not put in the Bundle. They are set through the setters, which build calls
     * right after newInstance.
     */
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private OnMultiChoiceClickListener multiChoiceListener;
    private OnClickListener singleChoiceListener;
    private TextInputListener textInputListener;
    /**
     * These view references are bound in onCreateDialog before populateViews reads them, and they
     * are null before that.
     */
    private CardView cardView;
    private TextView titleView;
    private TextView messageView;
    private ImageView coverView;
    private ProgressBar cancelButton;
    private ProgressBar ensureButton;
    private ConstraintLayout spinnerLayout;
    private RTextView spinnerView;
    private RecyclerView recyclerView;
    private SmoothCheckBox checkBox;
    private IndicatorStayLayout indicatorLayout;
    /**
     * Starts as the seek bar from the inflated layout. populateViews replaces it with a newly
     * built instance when the range is valid, and onPositiveClick reads progress from whichever
     * instance is stored here.
     */
    private IndicatorSeekBar seekBar;
    private TextView seekBarStartView;
    private TextView seekBarEndView;
    private EditText editText;

    @SuppressLint({"RestrictedApi","ClickableViewAccessibility"})
    private void populateViews() {
        // A fragment without arguments keeps whatever the inflated layout shows.
        if (alertParams == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Consumes taps on the card so the full-screen frame behind it does not treat them as
        // outside taps.
        cardView.setOnClickListener(AlertDialogFragment::onCardClick);
        // A negative value, which includes the default of -1, means no corner radius was set, so
        // the dp_10 dimension is used.
        if (alertParams.cardCorners < 0) {
            cardView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        }else {
            cardView.setRadius(alertParams.cardCorners);
        }
        // When arguments exist, onCreate has already swapped an empty title for a fixed default,
        // so in that case the title view stays visible.
        if (TextUtils.isEmpty(alertParams.title)) {
            titleView.setVisibility(View.GONE);
        }  else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(alertParams.title);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        }
        if (TextUtils.isEmpty(alertParams.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(alertParams.message);
            // Replaces the ScrollingMovementMethod set in onCreateDialog, so links in a spanned
            // message respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        }
        // The visibility flags come from whether the Builder had a listener for each button, not
        // from the button text.
        setupPositiveButton(showPositive);
        setupNegativeButton(showNegative);
        if (TextUtils.isEmpty(alertParams.cover)) {
            coverView.setVisibility(View.GONE);
        } else {
            GlideUrl glideUrl = GlideUtils.createGlideUrl(alertParams.cover, false);
            // The image is first loaded as a Bitmap only to read its pixel size, and the target
            // then loads it again into the view.
            com.bumptech.glide.Glide.with(coverView.getContext()).asBitmap().load(glideUrl).into(new ImageTarget<ImageView, Bitmap>(coverView, glideUrl) {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    GlideImageLoader.loadImageNoSize(AlertDialogFragment.this.getContext(), alertParams.cover, coverView, R.drawable.ic_default_cover);
                }
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverView.getLayoutParams();
                    // Makes the view keep the image's proportions; for example, an 800 by 400
                    // bitmap gives the ratio "800:400", so the view height is half its constrained
                    // width.
                    layoutParams.dimensionRatio = width+":"+height;
                    coverView.setLayoutParams(layoutParams);
                    // Runs after the ratio change so the second load fits the new bounds, with the
                    // default cover drawable as a placeholder.
                    GlideImageLoader.loadImageNoSize(AlertDialogFragment.this.getContext(), alertParams.cover, coverView, R.drawable.ic_default_cover);
                }
            });
            // The view becomes visible right away, before either load has finished.
            coverView.setVisibility(View.VISIBLE);
        }
        // The seek bar appears only for a strictly increasing range. Both bounds default to 0, so
        // it stays hidden unless setSeekBarRange was given something like 1 and 10, in which case
        // the labels read "1" and "10".
        if (alertParams.minValue < alertParams.maxValue) {
            Context seekBarContext = indicatorLayout.getContext();
            indicatorLayout.setVisibility(View.VISIBLE);
            // The row holding the start and end labels is captured before removeAllViews detaches
            // it, so it can be added back below the new seek bar.
            View contentLayout = (View) seekBarStartView.getParent();
            seekBarStartView.setText(String.valueOf(alertParams.minValue));
            seekBarEndView.setText(String.valueOf(alertParams.maxValue));
            // White circular thumb, dp_12 wide, with a dp_1 border in silver_f2.
            GradientDrawable thumbDrawable = new GradientDrawable();
            int thumbWidth = getResources().getDimensionPixelSize(R.dimen.dp_12);
            thumbDrawable.setShape(GradientDrawable.OVAL);
            thumbDrawable.setSize(thumbWidth, thumbWidth);
            thumbDrawable.setColor(Color.WHITE);
            thumbDrawable.setStroke(getResources().getDimensionPixelOffset(R.dimen.dp_1),
                    ContextCompat.getColor(seekBarContext, R.color.silver_f2));
            // Builds a new seek bar in code and stores it in the field, replacing the inflated
            // one, so later progress reads come from this instance.
            seekBar = IndicatorSeekBar.with(seekBarContext)
                    .indicatorColor(AppSettings.getPrimaryColor())
                    .indicatorTextSize(ScreenUtils.pxToSp(getResources().getDimension(R.dimen.sp_10)))
                    .indicatorTextColor(Color.WHITE)
                    .showIndicatorType(1)
                    .trackProgressColor(AppSettings.getPrimaryColor())
                    .trackProgressSize(getResources().getDimensionPixelSize(R.dimen.dp_6))
                    .trackBackgroundColor(ContextCompat.getColor(getContext(), R.color.silver_f2))
                    .trackBackgroundSize(getResources().getDimensionPixelSize(R.dimen.dp_6))
                    .thumbSize(ScreenUtils.pxToDpInt(thumbWidth))
                    .thumbDrawable(thumbDrawable)
                    .min(alertParams.minValue)
                    .max(alertParams.maxValue)
                    .progress(alertParams.seekBarProgress)
                    .build();
            // When no format string was given, the library's default indicator text is left in
            // place.
            if (!TextUtils.isEmpty(alertParams.seekBarFormat)) {
                seekBar.setIndicatorTextFormat(alertParams.seekBarFormat);
            }
            // Clear the layout, attach the new seek bar, then re-add the label row. Doing it the
            // other way round would lose the labels or place them above the bar.
            indicatorLayout.removeAllViews();
            indicatorLayout.attachTo(seekBar);
            indicatorLayout.addView(contentLayout);
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
        // The checkbox appears only when it has label text. onCreate turns a missing label into an
        // empty string, so a missing label also hides it.
        if (!TextUtils.isEmpty(alertParams.checkContent)){
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(alertParams.checkContent);
            int uncheckColor = ContextCompat.getColor(checkBox.getContext(), R.color.silver_d);
            int checkColor = AppSettings.getPrimaryColor();
            checkBox.setColors(checkColor, uncheckColor);
            checkBox.setChecked(alertParams.checkDefault);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // With no items, both the spinner and the grid stay hidden, whatever the choice flags say.
        if (alertParams.items == null || alertParams.items.length == 0) {
            spinnerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // The spinner flag picks a drop-down with a popup. Otherwise the items go into a grid
            // that also serves the single-choice, multi-choice and plain-item modes.
            if (alertParams.spinner) {
                spinnerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // A checkItem outside the array shows a fixed placeholder. For example, with three
                // items, both -1 and 3 fall back to it, while 2 shows the last item.
                if (alertParams.checkItem < 0 || alertParams.checkItem > alertParams.items.length-1) {
                    spinnerView.setText("请下拉选择");
                } else {
                    spinnerView.setText(alertParams.items[alertParams.checkItem]);
                }
                int color = ContextCompat.getColor(getContext(), R.color.text_title);
                // The text colour is read once here. The popup is built anew on each tap.
                spinnerView.setOnClickListener(v -> showSpinnerPopup(color, v));
            } else {
                spinnerLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Grid with alertParams.spanCount columns, which onCreate clamps to at least 1.
                MaxHeightGridLayoutManager layoutManager = new MaxHeightGridLayoutManager(getContext(), alertParams.spanCount, 1, false);
                // Caps the list height at six times dp_42, and the rest of the list scrolls.
                layoutManager.setMaxHeight(6*getResources().getDimensionPixelOffset(R.dimen.dp_42));
                recyclerView.setLayoutManager(layoutManager);
                ItemArrayAdapter itemArrayAdapter = new ItemArrayAdapter(alertParams.items,
                        alertParams.singleChoice, alertParams.checkItem,
                        alertParams.multiChoice, alertParams.checkItems);
                // Adapter callbacks are routed through this fragment so the listeners receive the
                // current Dialog.
                itemArrayAdapter.setMultiChoiceListener(this::onMultiChoiceSelected);
                itemArrayAdapter.setClickListener(this::onSingleChoiceSelected);
                recyclerView.setAdapter(itemArrayAdapter);
            }
        }
        // The text field depends on a listener, not on a params flag. It only shows because build
        // sets the listener before the dialog is created.
        if (textInputListener == null) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
            editText.getContext();
            // Replaces any filters from the layout with a single length cap, 80 by default in the
            // params.
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(alertParams.maxLength)
            });
            editText.setHint(alertParams.hint);
            // Allows digits with a decimal point. Otherwise the layout's input type is kept.
            if (alertParams.numberInput) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textInputListener != null) {
                        // Every edit reports the whole current text, and a null Editable is
                        // reported as an empty string.
                        textInputListener.onTextEdited(getDialog(), s == null ? "" : s);
                    }
                }
            });
        }
    }

    /**
     * Called from onStart, after the dialog and its window exist. Out-of-range or missing values
     * fall back to fixed defaults.
     */
    private void applyWindowAttributes(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background leaves only the layout's card visible over the dimmed
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setup display settings controller of dialog
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Accepts only values from 0 to 1. The default of -1, or a value such as 1.5, gives a dim
        // of 0.5, while 0.3 is used as is.
        if (alertParams == null || alertParams.dimAmount < 0 || alertParams.dimAmount > 1) {
            layoutParams.dimAmount = 0.5f;
        } else {
            layoutParams.dimAmount = alertParams.dimAmount;
        }

        // Same range rule for window alpha, except the fallback is fully opaque.
        if (alertParams == null || alertParams.alpha < 0 || alertParams.alpha > 1) {
            layoutParams.alpha = 1f;
        } else {
            layoutParams.alpha = alertParams.alpha;
        }
        // The window fills the screen so the outer frame can catch taps around the card.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Applies the transparent status bar set up by configureStatusBar while the dialog is
        // shown. onDismiss resets it afterwards.
        ImmersionBarCompat.INSTANCE
                .withDialogFragment(this)
                .init(AlertDialogFragment::configureStatusBar);
    }

    private static void onCardClick(View v) {
        // Consumes clicks on the card so they don't reach the outer frame.
    }

    /**
     * Called by the popup with the tapped index. An out-of-range index only closes the popup and
     * leaves the selection and label unchanged.
     */
    private void onSpinnerItemSelected(PopupWindow popupWindow, int position) {
        if (position < 0 || position > alertParams.items.length-1) {
            popupWindow.dismiss();
            return;
        }
        // Stores the choice in the params so onPositiveClick reports it as which, and the next
        // popup highlights it.
        alertParams.checkItem = position;
        spinnerView.setText(alertParams.items[alertParams.checkItem]);
        popupWindow.dismiss();
        Dialog dialog = getDialog();
        if (singleChoiceListener != null && dialog != null) {
            singleChoiceListener.onClick(dialog, position);
        }
    }

    /**
     * The popup is as wide as the measured spinner plus dp_6, sits below the spinner centred on
     * it, and is at most dp_185 tall.
     */
    private void showSpinnerPopup(int textColor, View anchorView) {
        ActionPopupWindow.Builder builder = new ActionPopupWindow.Builder(getContext(), spinnerView)
                .setWidth(spinnerView.getMeasuredWidth()+getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setOffsetX(0)
                .setCornerRadius(R.dimen.dp_3)
                .setItems(alertParams.items)
                .setShowCheckIcon(true)
                .setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dp_185))
                .setOffsetY(0)
                .setTextGravity(Gravity.START)
                .setTextColor(textColor)
                .applyGravity(ActionPopupWindow.GravityType.CENTER_ALIGN_ANCHOR, ActionPopupWindow.GravityType.BOTTOM_ALIGN_ANCHOR)
                .setItemClickListener(this::onSpinnerItemSelected);
        // Highlights the current selection, which may be -1 when nothing is chosen yet.
        builder.showWithSelection(alertParams.checkItem);
    }

    /**
     * Reports the item and its new state with the fragment's own Dialog, not the one from the
     * adapter, and does nothing once the dialog is gone.
     */
    private void onMultiChoiceSelected(DialogInterface dialog, int which, boolean isChecked) {
        Dialog currentDialog = getDialog();
        if (multiChoiceListener != null && currentDialog != null) {
            multiChoiceListener.onClick(currentDialog, which, isChecked);
        }
    }

    /**
     * Used both by the grid adapter and, through onSpinnerItemSelected, by the spinner popup.
     */
    private void onSingleChoiceSelected(DialogInterface dialog, int which) {
        Dialog currentDialog = getDialog();
        if (singleChoiceListener != null && currentDialog != null) {
            singleChoiceListener.onClick(currentDialog, which);
        }
    }

    /**
     * Transparent status bar with light icons, not full screen. It applies only while the dialog
     * is shown.
     */
    private static ImmersionBar configureStatusBar(ImmersionBar bar) {
        return bar.transparentStatusBar().statusBarDarkFont(false)
                .fullScreen(false);
    }

    /**
     * Handles taps on the full-screen frame outside the card. The flag is captured when the dialog
     * is created.
     */
    private void onFrameClick(boolean cancelableOnTouchOutside, View v) {
        if (cancelableOnTouchOutside) {
            dismiss();
        }
    }

    /**
     * Returning true consumes the back key while the dialog is not cancelable. Other keys, and
     * every key with no params, pass on to default handling.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && alertParams != null && !alertParams.cancelable;
    }

    /**
     * which is 1 when the checkbox is checked and 0 otherwise, even when the checkbox is hidden.
     */
    private void onNegativeClick(View v) {
        Dialog dialog = getDialog();
        if (negativeListener != null && dialog != null) {
            negativeListener.onClick(dialog, checkBox.isChecked() ? 1 : 0);
        }
    }

    /**
     * which is chosen in order: the checkbox state if the checkbox is visible, else the seek
     * progress if the seek bar is visible, else the spinner index if the spinner is visible, else
     * 0.
     */
    private void onPositiveClick(View v) {
        Dialog dialog = getDialog();
        if (positiveListener != null && dialog != null) {
            int which = 0;
            // For example, a dialog with both a visible checkbox and a seek bar reports 1 or 0
            // from the checkbox, and the progress is never sent.
            if (checkBox.getVisibility() == View.VISIBLE) {
                which = checkBox.isChecked() ? 1 : 0;
            } else if (indicatorLayout.getVisibility() == View.VISIBLE) {
                which = seekBar.getProgress();
            } else if (spinnerLayout.getVisibility() == View.VISIBLE) {
                which = alertParams.checkItem;
            }
            positiveListener.onClick(dialog, which);
        }
    }

    /**
     * Copies only data into the arguments so the fragment can rebuild it in onCreate. With null
     * params no arguments are set, and alertParams stays null.
     */
    public static AlertDialogFragment newInstance(AlertDialogParams params) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        if (params != null) {
            Bundle args = new Bundle();
            args.putCharSequence("title", params.title);
            args.putCharSequence("message", params.message);
            // Button visibility is stored as whether a listener exists, so a button given text but
            // no listener is hidden.
            args.putBoolean("is_positive", params.positiveListener != null);
            args.putBoolean("is_negative", params.negativeListener != null);
            args.putCharSequence("negative_text", params.negativeText);
            args.putCharSequence("positive_text", params.positiveText);
            // Float sentinels of -1 are copied as they are, and onCreate and applyWindowAttributes
            // treat them as unset.
            args.putFloat("card_corners", params.cardCorners);
            args.putBoolean("cancelable", params.cancelable);
            args.putBoolean("outside_cancelable", params.outsideCancelable);
            args.putFloat("dim_amount", params.dimAmount);
            args.putFloat("alpha", params.alpha);
            args.putInt("line_color", params.lineColor);
            args.putString("check_content", params.checkContent);
            args.putBoolean("check_default", params.checkDefault);
            args.putBoolean("button_reverse", params.buttonReverse);
            args.putInt("span_count", params.spanCount);
            // Arrays are stored by reference in the Bundle and may be null.
            args.putCharSequenceArray("items", params.items);
            args.putBooleanArray("check_items", params.checkItems);
            args.putInt("check_item", params.checkItem);
            args.putBoolean("is_multi_choice", params.multiChoice);
            args.putBoolean("is_single_choice", params.singleChoice);
            args.putBoolean("is_number", params.numberInput);
            args.putBoolean("is_spinner", params.spinner);
            args.putInt("seek_bar_min", params.minValue);
            args.putInt("seek_bar_max", params.maxValue);
            args.putInt("seek_progress", params.seekBarProgress);
            args.putString("seek_format", params.seekBarFormat);
            args.putInt("max_length", params.maxLength);
            args.putCharSequence("hint", params.hint);
            args.putString("cover", params.cover);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * An empty button text falls back to a fixed default label.
     */
    private void setupNegativeButton(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(alertParams.negativeText)) {
                cancelButton.setText("取消");
            } else {
                cancelButton.setText(alertParams.negativeText.toString());
            }
            // The listener is attached only when the button is visible.
            cancelButton.setOnClickListener(this::onNegativeClick);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void setupPositiveButton(boolean visible) {
        if (visible) {
            ensureButton.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(alertParams.positiveText)) {
                ensureButton.setText("确定");
            } else {
                ensureButton.setText(alertParams.positiveText.toString());
            }
            ensureButton.setOnClickListener(this::onPositiveClick);
        } else {
            ensureButton.setVisibility(View.GONE);
        }
    }

    /**
     * False before the dialog is created and after it has been destroyed.
     */
    public boolean isDialogShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setMultiChoiceListener(OnMultiChoiceClickListener multiChoiceListener) {
        this.multiChoiceListener = multiChoiceListener;
    }

    public void setSingleChoiceListener(OnClickListener singleChoiceListener) {
        this.singleChoiceListener = singleChoiceListener;
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setNegativeListener(OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setPositiveListener(OnClickListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Must be set before onCreateDialog runs, because populateViews decides from this field
     * whether to show the text field.
     */
    public void setTextInputListener(TextInputListener textInputListener) {
        this.textInputListener = textInputListener;
    }

    @Override
    public void dismiss() {
        // Skipped when the activity's FragmentManager is destroyed or has saved its state, because
        // committing a transaction then would throw. Without an activity, the normal dismiss runs.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager.isDestroyed() || manager.isStateSaved()) {
                return;
            }
            super.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // The base handling runs first, then the caller's listener sees the same DialogInterface.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each value read here has a default, so a Bundle missing keys still gives a usable
        // configuration.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            alertParams = new AlertDialogParams();
            alertParams.title = args.getCharSequence("title");
            // Guarantees a title whenever arguments exist.
            if (TextUtils.isEmpty(alertParams.title)) {
                alertParams.title = "温馨提示";
            }
            alertParams.message = args.getCharSequence("message");
            showNegative = args.getBoolean("is_negative", true);
            showPositive = args.getBoolean("is_positive", true);
            alertParams.negativeText = args.getCharSequence("negative_text");
            alertParams.positiveText = args.getCharSequence("positive_text");
            // -1 means unset, and later code swaps it for dp_10, 0.5 dim or full alpha.
            alertParams.cardCorners = args.getFloat("card_corners", -1);
            alertParams.cancelable = args.getBoolean("cancelable", true);
            alertParams.outsideCancelable = args.getBoolean("outside_cancelable", true);
            alertParams.dimAmount = args.getFloat("dim_amount", -1);
            alertParams.alpha = args.getFloat("alpha", -1);
            alertParams.lineColor = args.getInt("line_color", Color.TRANSPARENT);
            alertParams.checkContent = args.getString("check_content", "");
            alertParams.checkDefault = args.getBoolean("check_default", false);
            alertParams.buttonReverse = args.getBoolean("button_reverse", false);
            alertParams.spanCount = args.getInt("span_count");
            // A span count of 0, the value when none was set, becomes 1, a single column.
            if (alertParams.spanCount < 1) {
                alertParams.spanCount = 1;
            }
            alertParams.items = args.getCharSequenceArray("items");
            alertParams.checkItems = args.getBooleanArray("check_items");
            // -1 means no item is preselected.
            alertParams.checkItem = args.getInt("check_item", -1);
            alertParams.multiChoice = args.getBoolean("is_multi_choice", false);
            alertParams.singleChoice = args.getBoolean("is_single_choice", false);
            alertParams.numberInput = args.getBoolean("is_number", false);
            alertParams.spinner = args.getBoolean("is_spinner");
            alertParams.minValue = args.getInt("seek_bar_min");
            alertParams.maxValue = args.getInt("seek_bar_max");
            alertParams.seekBarProgress = args.getInt("seek_progress");
            alertParams.seekBarFormat = args.getString("seek_format");
            alertParams.hint = args.getCharSequence("hint");
            // Comes from the params default of 80 unless the Builder changed it.
            alertParams.maxLength = args.getInt("max_length");
            alertParams.cover = args.getString("cover");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity there is nothing to inflate into, so the base dialog is returned
        // unconfigured.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_alert_dialog, null, false);
        // The dialog uses LoadingDialogStyle, and its content is the inflated layout.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.LoadingDialogStyle);
        View frameLayout = view.findViewById(R.id.frameLayout);
        cardView = view.findViewById(R.id.cardView);
        titleView = view.findViewById(R.id.titleView);
        messageView = view.findViewById(R.id.messageView);
        // A plain message scrolls inside its view. populateViews swaps this for a link method when
        // the message is not empty.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        ensureButton = view.findViewById(R.id.ensureButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        coverView = view.findViewById(R.id.iv_cover);
        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerView = view.findViewById(R.id.spinnerView);
        checkBox = view.findViewById(R.id.checkBox);
        recyclerView = view.findViewById(R.id.recyclerView);
        indicatorLayout = view.findViewById(R.id.indicatorStayLayout);
        seekBar = view.findViewById(R.id.indicatorSeekBar);
        seekBarStartView = view.findViewById(R.id.seekBarStartView);
        seekBarEndView = view.findViewById(R.id.seekBarEndView);
        editText = view.findViewById(R.id.editText);
        // Must come after every view is bound, since populateViews reads all of the view fields.
        populateViews();
        dialog.setContentView(view);
        // With no params, both back-key cancel and outside-tap cancel default to allowed.
        dialog.setCancelable(alertParams == null || alertParams.cancelable);
        boolean cancelableOnTouchOutside = alertParams == null || alertParams.outsideCancelable;
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // Outside taps land on the frame because the window fills the screen, so this listener
        // enforces the outside-cancel rule.
        frameLayout.setOnClickListener(v -> onFrameClick(cancelableOnTouchOutside, v));
        // Works with setCancelable, consuming the back key when the dialog is not cancelable.
        dialog.setOnKeyListener(this::onDialogKey);
        return dialog;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes any keyboard opened by the text field.
        KeyboardUtils.hideSoftInput(editText);
        // Resets the status bar to match the current dark-mode state, undoing configureStatusBar.
        ImmersionBarCompat.INSTANCE.
                withDialogFragment(this)
                .init(StatusBarHelper.INSTANCE.isDarkMode(getContext()));
        if (dismissListener != null) {
            // Called after the base dismiss handling and the status bar reset.
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are applied each time the fragment starts, so they also hold after
        // a restart.
        applyWindowAttributes(getDialog());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing is skipped in the same manager states that dismiss skips, rather than throwing.
        if (manager.isDestroyed() || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Receives the full text after every change, together with the current dialog.
     */
    public interface TextInputListener {
        void onTextEdited(DialogInterface dialog, CharSequence text);
    }

    /**
     * Shared configuration holder. The Builder fills every field including listeners, while the
     * copy rebuilt in onCreate carries only data and leaves the listeners null.
     */
    private static class AlertDialogParams {
        private CharSequence title;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private OnClickListener positiveListener, negativeListener;
        private OnCancelListener cancelListener;
        private OnDismissListener dismissListener;
        private OnMultiChoiceClickListener multiChoiceListener;
        private OnClickListener singleChoiceListener;
        private TextInputListener textInputListener;

        private boolean cancelable = true;
        private boolean outsideCancelable = true;
        /**
         * -1 marks these as unset. See applyWindowAttributes and populateViews.
         */
        private float cardCorners = -1;
        private float dimAmount = -1;
        private float alpha = -1;
        private int lineColor;
        private String checkContent;
        private boolean buttonReverse = false;
        private boolean checkDefault = false;
        private int spanCount;
        private CharSequence[] items;
        private boolean[] checkItems;
        /**
         * An index into items, with -1 meaning none selected.
         */
        private int checkItem = -1;
        private boolean singleChoice, multiChoice;
        private boolean spinner;
        private boolean numberInput;
        // seek bar params
        private int seekBarProgress;
        /**
         * Both default to 0, which leaves the seek bar hidden until a range with min below max is
         * set.
         */
        private int minValue, maxValue;
        private String seekBarFormat;
        private CharSequence hint;
        /**
         * Default cap for the text field length, applied through an InputFilter.
         */
        private int maxLength = 80;
        // cover
        private String cover;
    }

    /**
     * Methods return the Builder for chaining, and later calls overwrite earlier ones for the same
     * fields.
     */
    public static class Builder {

        private AlertDialogParams params;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            params = new AlertDialogParams();
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public AlertDialogFragment showDialog(FragmentManager fragmentManager) {
            // A freshly built fragment is not yet added, so it is shown under an empty tag.
            AlertDialogFragment fragment = build();
            if (fragment.isAdded()) {
                fragment.dismiss();
            } else {
                fragment.show(fragmentManager, "");
            }
            return fragment;
        }

        public AlertDialogFragment build() {
            // The data goes through the Bundle, and the listeners are set directly on the new
            // instance.
            AlertDialogFragment fragment = newInstance(params);
            fragment.setPositiveListener(params.positiveListener);
            fragment.setNegativeListener(params.negativeListener);
            fragment.setDismissListener(params.dismissListener);
            fragment.setCancelListener(params.cancelListener);
            fragment.setMultiChoiceListener(params.multiChoiceListener);
            fragment.setSingleChoiceListener(params.singleChoiceListener);
            fragment.setTextInputListener(params.textInputListener);
            return fragment;
        }

        public Builder reverseButtons() {
            return setButtonReverse(true);
        }

        public Builder setButtonReverse(boolean buttonReverse) {
            params.buttonReverse = buttonReverse;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCheckContent(String checkContent) {
            params.checkContent = checkContent;
            return this;
        }

        public Builder setCheckDefault(boolean checkDefault) {
            params.checkDefault = checkDefault;
            return this;
        }

        /**
         * Keeps only the first address when the text holds a list. For example, "a|b" becomes "a",
         * and "a,b|c" is split on commas last, so it also becomes "a". "a|" splits into one piece
         * and is kept unchanged.
         */
        public Builder setCover(String cover) {
            if (!TextUtils.isEmpty(cover)) {
                String[] coverUrls = null;
                if (cover.contains("|")) {
                    coverUrls = cover.split("\\|");
                }
                if (cover.contains(",")) {
                    coverUrls = cover.split(",");
                }
                if (coverUrls != null && coverUrls.length > 1) {
                    cover = coverUrls[0];
                }
            }
            params.cover = cover;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            params.hint = hint;
            return this;
        }

        public Builder setNumberInput(boolean numberInput) {
            params.numberInput = numberInput;
            return this;
        }

        /**
         * Plain items: taps reach the single-choice listener, and all mode flags are cleared.
         */
        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            params.items = items;
            params.singleChoiceListener = listener;
            params.multiChoice = false;
            params.singleChoice = false;
            params.spinner = false;
            return this;
        }

        public Builder setLineColor(@ColorInt int lineColor) {
            params.lineColor = lineColor;
            return this;
        }

        public Builder setMessageRes(@StringRes int resId) {
            // getText keeps any styling from the string resource.
            params.message = context.getText(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Sets the multi-choice mode and clears the other modes. A single-choice listener from an
         * earlier call is not cleared.
         */
        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, OnMultiChoiceClickListener listener) {
            params.items = items;
            params.multiChoiceListener = listener;
            params.checkItems = checkedItems;
            params.multiChoice = true;
            params.singleChoice = false;
            params.spinner = false;
            return this;
        }

        public Builder setNegativeButtonRes(@StringRes int resId, OnClickListener listener) {
            params.negativeText = context.getText(resId);
            params.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public Builder setTextInputListener(TextInputListener listener) {
            params.textInputListener = listener;
            return this;
        }

        public Builder setOutsideCancelable(boolean outsideCancelable) {
            params.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setPositiveButtonRes(@StringRes int resId, OnClickListener listener) {
            params.positiveText = context.getText(resId);
            params.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setSeekBarProgress(int progress, String format) {
            // Has an effect only together with a valid range from setSeekBarRange.
            params.seekBarProgress = progress;
            params.seekBarFormat = format;
            return this;
        }

        /**
         * Sets the single-choice mode with an initial index, and -1 means none selected.
         */
        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, OnClickListener listener) {
            params.items = items;
            params.singleChoiceListener = listener;
            params.checkItem = checkedItem;
            params.singleChoice = true;
            params.multiChoice = false;
            params.spinner = false;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            params.spanCount = spanCount;
            return this;
        }

        /**
         * Shows a drop-down instead of a grid. The chosen index is reported to the listener and
         * also as the positive button's which.
         */
        public Builder setSpinnerItems(CharSequence[] items, int checkedItem, OnClickListener listener) {
            params.items = items;
            params.singleChoiceListener = listener;
            params.checkItem = checkedItem;
            params.spinner = true;
            params.singleChoice = false;
            params.multiChoice = false;
            return this;
        }

        public Builder setSeekBarRange(int min, int max) {
            // The seek bar appears only when min is below max. Equal values hide it.
            params.minValue = min;
            params.maxValue = max;
            return this;
        }

        public Builder setTitleRes(@StringRes int resId) {
            params.title = context.getText(resId);
            return this;
        }
    }
}
