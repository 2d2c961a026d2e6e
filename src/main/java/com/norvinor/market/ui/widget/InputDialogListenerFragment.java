/*
 * Shows a modal dialog with an optional title, a length-limited text field and a confirm button
 * inside a rounded card, and reports the entered text through callbacks. Builder collects settings
 * into an Options object. newInstance copies the plain values into the arguments Bundle and
 * onCreate reads them back, while the listeners are set straight on the fragment's fields and
 * never go through the Bundle. onCreateDialog inflates the layout, finds the views and calls
 * setupViews, which needs options and the listener fields to be in place already; onStart then
 * sizes and styles the window. The confirm button is enabled only while the field holds text, and
 * pressing it passes the dialog and the EditText to the click listener.
 */
package com.norvinor.market.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norvinor.core.kotlin.ImmersionBarCompat;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;

public class InputDialogListenerFragment extends AppCompatDialogFragment {
    /**
     * Null when the fragment was created without arguments; every method that reads it checks for
     * null first and falls back to defaults (cancelable, outside-cancelable, dim 0.5, alpha 1).
     */
    private Options options;
    private CardView cardView;
    private TextView titleView;
    /**
     * Custom ProgressBar used as the confirm button; its enabled state and its click handler are
     * always switched together, so a disabled button also has no handler.
     */
    private ProgressBar confirmButton;
    private EditText editText;
    /**
     * Listeners live only in these fields, set by Builder.build or the setters below, and are not
     * part of the arguments Bundle.
     */
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private EditTextClickListener clickListener;
    private TextChangeListener textChangeListener;

    /**
     * Transparent status bar with non-dark font, navigation bar styling off and no full-screen
     * mode; passed as the configuration lambda in applyWindowAttributes.
     */
    private static ImmersionBar applyImmersionBar(ImmersionBar builder) {
        return builder
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarEnable(false)
                .fullScreen(false);
    }

    /**
     * Bound to the full-screen root frame, so a tap beside the card closes the dialog when outside
     * cancel is allowed. It calls dismiss() rather than cancelling, so the dismiss listener runs
     * but the cancel listener does not.
     */
    private void dismissOnOutsideClick(boolean outsideCancelable, View v) {
        if (outsideCancelable) {
            dismiss();
        }
    }

    // Consumes back key events when the dialog is not cancelable
    private boolean isKeyCancelable(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled so it never reaches the dialog's own cancel
        // handling; for other keys, or a cancelable dialog, it returns false and default handling
        // applies.
        return keyCode == KeyEvent.KEYCODE_BACK && options != null && !options.cancelable;
    }

    /**
     * A null options gives a fragment with no arguments, which leaves options null after onCreate.
     * Listeners are not copied here; build() sets them afterwards. The keys must match the ones
     * read in onCreate.
     */
    public static InputDialogListenerFragment newInstance(final Options options) {
        InputDialogListenerFragment fragment = new InputDialogListenerFragment();
        if (options != null) {
            Bundle args = new Bundle();
            args.putCharSequence("title", options.title);
            args.putFloat("card_corners", options.cardCorners);
            args.putBoolean("cancelable", options.cancelable);
            args.putBoolean("outside_cancelable", options.outsideCancelable);
            args.putFloat("dim_amount", options.dimAmount);
            args.putFloat("alpha", options.alpha);
            args.putInt("max_length", options.maxLength);
            args.putCharSequence("hint", options.hint);
            args.putCharSequence("text", options.text);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
    private void setupViews() {
        if (options == null || getContext() == null) {
            return;
        }
        // The empty handler makes the card clickable, so taps inside it are consumed by the card
        // and do not reach the root view's outside-dismiss listener.
        cardView.setOnClickListener(InputDialogListenerFragment::onCardClicked);
        // A negative radius, such as the default -1, means unset and falls back to the dp_10
        // dimension.
        if (options.cardCorners < 0)
            cardView.setRadius(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        else
            cardView.setRadius(options.cardCorners);
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(options.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(options.title);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        }

        // Text and hint may each be null. The field is hidden only
        // when there is no text-change listener, no preset text and no hint.
        if (this.textChangeListener == null && TextUtils.isEmpty(options.text) && TextUtils.isEmpty(options.hint)) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
            editText.setHint(options.hint);
            editText.setText(options.text);
            // Places the cursor after any preset text.
            editText.setSelection(editText.length());
            // setText above runs before the watcher is attached, so the watcher never sees the
            // preset text; the button's starting state is set here to match it.
            if (!TextUtils.isEmpty(options.text)) {
                confirmButton.setEnabled(true);
                confirmButton.setOnClickListener(this::onConfirmClick);
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setOnClickListener(null);
            }
            // Limits input to maxLength characters, 80 unless overridden; typed or pasted text
            // beyond that is cut off by the filter.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(options.maxLength)});
            // Attached only when the field is visible; when it is hidden, no watcher exists and
            // the confirm button keeps the state the layout gives it.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Re-evaluated after every edit: deleting the last character gives an empty
                    // string, which disables the button and clears its handler; typing one
                    // character enables it again.
                    if (!StringUtil.isNullOrEmpty(s.toString())) {
                        confirmButton.setEnabled(true);
                        // Uses the watcher's own method, which notifies the click listener the
                        // same way onConfirmClick does.
                        confirmButton.setOnClickListener(this::notifyEditTextClick);
                    } else {
                        confirmButton.setEnabled(false);
                        confirmButton.setOnClickListener(null);
                    }
                    if (textChangeListener != null) {
                        // Called after the button state is updated, with the current dialog and
                        // the full text.
                        textChangeListener.onTextChanged(getDialog(), s);
                    }
                }

                private void notifyEditTextClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(getDialog(), editText);
                    }
                }
            };
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void applyWindowAttributes(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Transparent window background so only the inflated layout, including the card's rounded
        // corners, is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        // Values outside 0 to 1, including the unset default -1, fall back to a 0.5 dim here and
        // to full opacity below.
        if (options == null || options.dimAmount < 0 || options.dimAmount > 1) {
            windowLayoutParams.dimAmount = 0.5f;
        } else {
            windowLayoutParams.dimAmount = options.dimAmount;
        }
        if (options == null || options.alpha < 0 || options.alpha > 1) {
            windowLayoutParams.alpha = 1f;
        } else {
            windowLayoutParams.alpha = options.alpha;
        }
        // The window fills the screen, so taps beside the card land on the root frame and its
        // outside-dismiss listener.
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParams);

        // Bar styling is applied after the window attributes, each time the fragment starts.
        ImmersionBarCompat.INSTANCE.withDialogFragment(InputDialogListenerFragment.this).init(InputDialogListenerFragment::applyImmersionBar);
    }

    private static void onCardClicked(View v) {

    }

    /**
     * Only notifies; the dialog stays open unless the listener closes it.
     */
    private void onConfirmClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onClick(getDialog(), this.editText);
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setClickListener(EditTextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is called after the superclass handling, with the same dialog.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Defaults here equal the Options field defaults, so an omitted key behaves like an unset
     * builder field; max_length has no explicit default and reads as 0 when missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            options = new Options();
            options.title = args.getCharSequence("title");
            options.cardCorners = args.getFloat("card_corners", -1);
            options.cancelable = args.getBoolean("cancelable", true);
            options.outsideCancelable = args.getBoolean("outside_cancelable", true);
            options.dimAmount = args.getFloat("dim_amount", -1);
            options.alpha = args.getFloat("alpha", -1);
            options.hint = args.getCharSequence("hint");
            options.text = args.getCharSequence("text");
            options.maxLength = args.getInt("max_length");
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity it returns the plain default dialog, and none of the views
        // or options are set up.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent; the dialog becomes its parent through setContentView below.
        View contentView = inflater.inflate(R.layout.fragment_input_dialog, null, false);
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.LoadingDialogStyle);
        View dialogRootView = contentView.findViewById(R.id.frameLayout);
        cardView = contentView.findViewById(R.id.cardView);
        titleView = contentView.findViewById(R.id.titleView);
        confirmButton = contentView.findViewById(R.id.btn_check);
        editText = contentView.findViewById(R.id.editText);
        // Needs the view fields found just above and the listener fields set by build(); it runs
        // before the dialog is shown.
        setupViews();
        dialog.setContentView(contentView);
        // A missing options object behaves as cancelable and outside-cancelable.
        dialog.setCancelable(options == null || options.cancelable);
        boolean outsideDismiss = options == null || options.outsideCancelable;
        dialog.setCanceledOnTouchOutside(outsideDismiss);
        dialogRootView.setOnClickListener(v -> dismissOnOutsideClick(outsideDismiss, v));
        dialog.setOnKeyListener(this::isKeyCancelable);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Window attributes are set here rather than in onCreateDialog; after super.onStart the dialog
     * and its window exist and are shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        applyWindowAttributes(getDialog());
    }

    /**
     * The Options object is mutable; each build() copies its current plain values into a new
     * fragment's arguments.
     */
    public static class Builder {
        private Context context;
        private Options options;

        public Builder(Context context) {
            this.context = context;
            options = new Options();
        }

        /**
         * The dismiss, cancel, click and text-change listeners are handed to the fragment.
         */
        public InputDialogListenerFragment build() {
            // Listener fields are set after newInstance and before showing, so setupViews already
            // sees them when onCreateDialog runs.
            InputDialogListenerFragment fragment = newInstance(options);
            fragment.textChangeListener = options.textChangeListener;
            fragment.setDismissListener(options.dismissListener);
            fragment.setCancelListener(options.cancelListener);
            fragment.setClickListener(options.clickListener);
            return fragment;
        }

        public Builder setCancelable(boolean cancelable) {
            options.cancelable = cancelable;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            options.hint = hint;
            return this;
        }

        public Builder setClickListener(EditTextClickListener clickListener) {
            this.options.clickListener = clickListener;
            return this;
        }

        public Builder setTextChangeListener(TextChangeListener textChangeListener) {
            this.options.textChangeListener = textChangeListener;
            return this;
        }

        public Builder setOutsideCancelable(boolean outsideCancelable) {
            options.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setText(CharSequence text) {
            options.text = text;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            options.title = title;
            return this;
        }

        public InputDialogListenerFragment show(FragmentManager manager) {
            // build() creates a new fragment on each call, which is then shown with an empty tag.
            InputDialogListenerFragment fragment = build();
            if (fragment.isAdded()) {
                fragment.dismiss();
            } else {
                fragment.show(manager, "");
            }
            return fragment;
        }
    }

    /**
     * Holds every setting; the float fields use -1 for unset, which setupViews and
     * applyWindowAttributes map to defaults.
     */
    private static class Options {
        private boolean cancelable = true;
        private boolean outsideCancelable = true;
        private float cardCorners = -1;
        private float dimAmount = -1;
        private float alpha = -1;
        private CharSequence title;
        private CharSequence hint;
        private CharSequence text;
        private EditTextClickListener clickListener;
        private TextChangeListener textChangeListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        private int maxLength = 80;

    }

    /**
     * Receives the dialog and the EditText, so the handler reads the text itself.
     */
    public interface EditTextClickListener {
        void onClick(DialogInterface dialog, EditText editText);
    }

    public interface TextChangeListener {
        void onTextChanged(DialogInterface dialog, CharSequence s);
    }
}
