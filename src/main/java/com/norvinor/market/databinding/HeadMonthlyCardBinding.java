/*
 * Binds the head_monthly_card layout, a RelativeLayout root with twenty required children. Six
 * families of views come in three copies each, suffixed 1 to 3: addTimeView, moneyHintView,
 * moneyView, originView, parentView and timeView. These sit alongside the single buyView and
 * questionView. inflate inflates the layout and calls bind, which looks up all twenty children in
 * alphabetical field order. It constructs the binding only when every child is present; otherwise
 * it throws a NullPointerException with the first missing ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class HeadMonthlyCardBinding implements ViewBinding {
    /**
     * Root RelativeLayout, returned by getRoot. Every public field was found beneath it during
     * bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The numbered addTimeView, moneyView, originView and timeView fields are plain TextView
     * references. Nothing in this class ties a numbered view to the parentView with the same
     * suffix, so any grouping comes only from the layout.
     */
    @NonNull
    public final TextView addTimeView1;

    @NonNull
    public final TextView addTimeView2;

    @NonNull
    public final TextView addTimeView3;

    /**
     * buyView is the only field whose type comes from the project's own widget package. Every
     * other child is a platform type.
     */
    @NonNull
    public final ProgressBar buyView;

    /**
     * The three moneyHintView fields and questionView are LinearLayout containers. Unlike the
     * money and time text fields, they offer no setText.
     */
    @NonNull
    public final LinearLayout moneyHintView1;

    @NonNull
    public final LinearLayout moneyHintView2;

    @NonNull
    public final LinearLayout moneyHintView3;

    @NonNull
    public final TextView moneyView1;

    @NonNull
    public final TextView moneyView2;

    @NonNull
    public final TextView moneyView3;

    @NonNull
    public final TextView originView1;

    @NonNull
    public final TextView originView2;

    @NonNull
    public final TextView originView3;

    /**
     * parentView1 to parentView3 share the RelativeLayout type with the root. Each lookup fails
     * with ClassCastException if the XML element under that ID is a different layout class.
     */
    @NonNull
    public final RelativeLayout parentView1;

    @NonNull
    public final RelativeLayout parentView2;

    @NonNull
    public final RelativeLayout parentView3;

    @NonNull
    public final LinearLayout questionView;

    @NonNull
    public final TextView timeView1;

    @NonNull
    public final TextView timeView2;

    @NonNull
    public final TextView timeView3;

    /**
     * Takes its 21 arguments in field declaration order, which is also the order bind passes them.
     * Swapping two same-typed arguments, such as moneyView1 and moneyView2, would still compile
     * but bind the wrong views.
     */
    private HeadMonthlyCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addTimeView1, @NonNull TextView addTimeView2,
            @NonNull TextView addTimeView3, @NonNull ProgressBar buyView,
            @NonNull LinearLayout moneyHintView1, @NonNull LinearLayout moneyHintView2,
            @NonNull LinearLayout moneyHintView3, @NonNull TextView moneyView1,
            @NonNull TextView moneyView2, @NonNull TextView moneyView3,
            @NonNull TextView originView1, @NonNull TextView originView2,
            @NonNull TextView originView3, @NonNull RelativeLayout parentView1,
            @NonNull RelativeLayout parentView2, @NonNull RelativeLayout parentView3,
            @NonNull LinearLayout questionView, @NonNull TextView timeView1,
            @NonNull TextView timeView2, @NonNull TextView timeView3) {
        // All references are final and set once. A view later replaced in the hierarchy is not
        // reflected here; a fresh bind call is needed.
        this.rootView = rootView;
        this.addTimeView1 = addTimeView1;
        this.addTimeView2 = addTimeView2;
        this.addTimeView3 = addTimeView3;
        this.buyView = buyView;
        this.moneyHintView1 = moneyHintView1;
        this.moneyHintView2 = moneyHintView2;
        this.moneyHintView3 = moneyHintView3;
        this.moneyView1 = moneyView1;
        this.moneyView2 = moneyView2;
        this.moneyView3 = moneyView3;
        this.originView1 = originView1;
        this.originView2 = originView2;
        this.originView3 = originView3;
        this.parentView1 = parentView1;
        this.parentView2 = parentView2;
        this.parentView3 = parentView3;
        this.questionView = questionView;
        this.timeView1 = timeView1;
        this.timeView2 = timeView2;
        this.timeView3 = timeView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadMonthlyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadMonthlyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the explicit addView below is the only attach step.
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.head_monthly_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadMonthlyCardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID, which is reported below.
        int id;
        // Only the earliest missing view in this sequence is reported. For example, if moneyView2
        // and timeView1 are both absent, the message names moneyView2 and timeView1 is never
        // checked.
        missingId: {
            id = R.id.addTimeView1;
            TextView addTimeView1 = ViewBindings.findChildViewById(rootView, id);
            if (addTimeView1 == null) {
                break missingId;
            }

            id = R.id.addTimeView2;
            TextView addTimeView2 = ViewBindings.findChildViewById(rootView, id);
            if (addTimeView2 == null) {
                break missingId;
            }

            id = R.id.addTimeView3;
            TextView addTimeView3 = ViewBindings.findChildViewById(rootView, id);
            if (addTimeView3 == null) {
                break missingId;
            }

            id = R.id.buyView;
            // buyView is typed as com.norvinor.core.widget.ProgressBar, not the platform class. If the
            // XML element is a different type, the assignment throws ClassCastException.
            ProgressBar buyView = ViewBindings.findChildViewById(rootView, id);
            if (buyView == null) {
                break missingId;
            }

            // The hint containers are assigned as LinearLayout. An element of another class under
            // this ID throws ClassCastException rather than taking the missing-ID path.
            id = R.id.moneyHintView1;
            LinearLayout moneyHintView1 = ViewBindings.findChildViewById(rootView, id);
            if (moneyHintView1 == null) {
                break missingId;
            }

            id = R.id.moneyHintView2;
            LinearLayout moneyHintView2 = ViewBindings.findChildViewById(rootView, id);
            if (moneyHintView2 == null) {
                break missingId;
            }

            id = R.id.moneyHintView3;
            LinearLayout moneyHintView3 = ViewBindings.findChildViewById(rootView, id);
            if (moneyHintView3 == null) {
                break missingId;
            }

            id = R.id.moneyView1;
            TextView moneyView1 = ViewBindings.findChildViewById(rootView, id);
            if (moneyView1 == null) {
                break missingId;
            }

            id = R.id.moneyView2;
            TextView moneyView2 = ViewBindings.findChildViewById(rootView, id);
            if (moneyView2 == null) {
                break missingId;
            }

            id = R.id.moneyView3;
            TextView moneyView3 = ViewBindings.findChildViewById(rootView, id);
            if (moneyView3 == null) {
                break missingId;
            }

            id = R.id.originView1;
            TextView originView1 = ViewBindings.findChildViewById(rootView, id);
            if (originView1 == null) {
                break missingId;
            }

            id = R.id.originView2;
            TextView originView2 = ViewBindings.findChildViewById(rootView, id);
            if (originView2 == null) {
                break missingId;
            }

            id = R.id.originView3;
            TextView originView3 = ViewBindings.findChildViewById(rootView, id);
            if (originView3 == null) {
                break missingId;
            }

            // The parentView lookups come after all the text fields. A missing text view is
            // therefore reported before any missing container, whatever their nesting in the
            // layout.
            id = R.id.parentView1;
            RelativeLayout parentView1 = ViewBindings.findChildViewById(rootView, id);
            if (parentView1 == null) {
                break missingId;
            }

            id = R.id.parentView2;
            RelativeLayout parentView2 = ViewBindings.findChildViewById(rootView, id);
            if (parentView2 == null) {
                break missingId;
            }

            id = R.id.parentView3;
            RelativeLayout parentView3 = ViewBindings.findChildViewById(rootView, id);
            if (parentView3 == null) {
                break missingId;
            }

            // questionView is the only LinearLayout outside the three numbered hint containers,
            // and it is required like the rest.
            id = R.id.questionView;
            LinearLayout questionView = ViewBindings.findChildViewById(rootView, id);
            if (questionView == null) {
                break missingId;
            }

            id = R.id.timeView1;
            TextView timeView1 = ViewBindings.findChildViewById(rootView, id);
            if (timeView1 == null) {
                break missingId;
            }

            id = R.id.timeView2;
            TextView timeView2 = ViewBindings.findChildViewById(rootView, id);
            if (timeView2 == null) {
                break missingId;
            }

            // Passing this last check means all twenty children were found, so the constructor
            // below never receives null.
            id = R.id.timeView3;
            TextView timeView3 = ViewBindings.findChildViewById(rootView, id);
            if (timeView3 == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root and throws ClassCastException otherwise. The
            // arguments must stay in the constructor's order.
            return new HeadMonthlyCardBinding((RelativeLayout) rootView, addTimeView1, addTimeView2,
                    addTimeView3, buyView, moneyHintView1, moneyHintView2, moneyHintView3,
                    moneyView1, moneyView2, moneyView3, originView1, originView2, originView3,
                    parentView1, parentView2, parentView3, questionView, timeView1, timeView2,
                    timeView3);
        }
        // getResourceName runs only on failure, so a successful bind pays no resource-name lookup.
        // The message reads, for example, "Missing required view with ID: package:id/buyView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
