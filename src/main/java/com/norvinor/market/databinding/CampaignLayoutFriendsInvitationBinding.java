/*
 * Wraps an inflated friends-invitation layout whose root is a LinearLayout and exposes its twenty
 * child views as final fields, so callers avoid repeated id lookups. Both inflate methods build
 * the view tree from the layout resource and hand it to bind. bind looks up every required id in a
 * fixed order and fails on the first one it cannot find. After construction the object only holds
 * references and keeps no other state, so listeners, adapters and text are all set up by whoever
 * uses the fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

/**
 * Bindera de layout para campaign_layout_friends_invitation.xml.
 */
public final class CampaignLayoutFriendsInvitationBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same view that was passed to bind, cast
     * to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView action1View;

    @NonNull
    public final ImageView action2View;

    @NonNull
    public final ImageView action3View;

    @NonNull
    public final TextView awardCountView;

    /**
     * One of two RecyclerViews in this binding; bind only finds them, so the caller must supply an
     * adapter and layout manager before any items appear.
     */
    @NonNull
    public final RecyclerView friendsRecyclerView;

    @NonNull
    public final ImageView headBgView;

    /**
     * Typed as plain View, like the other head fields below it and splitView, so bind does no cast
     * for these ids and accepts any view class the layout puts there.
     */
    @NonNull
    public final View headCopyView;

    @NonNull
    public final View headQQView;

    @NonNull
    public final View headWeChatCircleView;

    @NonNull
    public final View headWeChatFriendView;

    /**
     * This is com.norvinor.core.widget.ProgressBar, not the platform class. The cast in bind needs
     * exactly this class in the layout.
     */
    @NonNull
    public final ProgressBar inviteButtonView;

    /**
     * This field and inviteCodeView use RTextView from com.ruffian.library.widget; bind casts to
     * that class, so the layout must declare it under both ids.
     */
    @NonNull
    public final RTextView inviteCodeDialogView;

    @NonNull
    public final RTextView inviteCodeView;

    @NonNull
    public final TextView invitedNumberView;

    @NonNull
    public final TextView partOneTitleView;

    @NonNull
    public final TextView partThreeTitleView;

    @NonNull
    public final TextView partTwoTitleView;

    @NonNull
    public final RecyclerView ruleRecyclerView;

    @NonNull
    public final View splitView;

    /**
     * A custom container from com.norvinor.core.widget; the cast in bind fails if the layout uses
     * another class under this id.
     */
    @NonNull
    public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before this runs; it stores the references and does nothing else.
     */
    private CampaignLayoutFriendsInvitationBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView action1View,
                                            @NonNull ImageView action2View,
                                            @NonNull ImageView action3View,
                                            @NonNull TextView awardCountView,
                                            @NonNull RecyclerView friendsRecyclerView,
                                            @NonNull ImageView headBgView,
                                            @NonNull View headCopyView,
                                            @NonNull View headQQView,
                                            @NonNull View headWeChatCircleView,
                                            @NonNull View headWeChatFriendView,
                                            @NonNull ProgressBar inviteButtonView,
                                            @NonNull RTextView inviteCodeDialogView,
                                            @NonNull RTextView inviteCodeView,
                                            @NonNull TextView invitedNumberView,
                                            @NonNull TextView partOneTitleView,
                                            @NonNull TextView partThreeTitleView,
                                            @NonNull TextView partTwoTitleView,
                                            @NonNull RecyclerView ruleRecyclerView,
                                            @NonNull View splitView,
                                            @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
        this.rootView = rootView;
        this.action1View = action1View;
        this.action2View = action2View;
        this.action3View = action3View;
        this.awardCountView = awardCountView;
        this.friendsRecyclerView = friendsRecyclerView;
        this.headBgView = headBgView;
        this.headCopyView = headCopyView;
        this.headQQView = headQQView;
        this.headWeChatCircleView = headWeChatCircleView;
        this.headWeChatFriendView = headWeChatFriendView;
        this.inviteButtonView = inviteButtonView;
        this.inviteCodeDialogView = inviteCodeDialogView;
        this.inviteCodeView = inviteCodeView;
        this.invitedNumberView = invitedNumberView;
        this.partOneTitleView = partOneTitleView;
        this.partThreeTitleView = partThreeTitleView;
        this.partTwoTitleView = partTwoTitleView;
        this.ruleRecyclerView = ruleRecyclerView;
        this.splitView = splitView;
        this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes, and the caller must add
     * the returned root to a view tree itself.
     */
    @NonNull
    public static CampaignLayoutFriendsInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignLayoutFriendsInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here. With true, the inflater would return parent rather than the
        // new root, and bind would then search the wrong view. parent, when given, still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.campaign_layout_friends_invitation, parent, false);
        // attachToParent true requires a non-null parent; with null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Failures differ by cause: a missing id gives a NullPointerException naming the id. A view of
     * the wrong class under an id, or a root that is not a LinearLayout, gives a
     * ClassCastException.
     */
    @NonNull
    public static CampaignLayoutFriendsInvitationBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block below is left early it still holds the id that
        // was not found, and the message after the block can name it.
        int id;
        // A break jumps past the return to the error code after the block. Ids are checked in the
        // order written, so if action1View and action2View are both missing, only action1View is
        // reported.
        missingId: {
            id = R.id.action1View;
            ImageView action1View = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (action1View == null) {
                break missingId;
            }

            id = R.id.action2View;
            ImageView action2View = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (action2View == null) {
                break missingId;
            }

            id = R.id.action3View;
            ImageView action3View = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (action3View == null) {
                break missingId;
            }

            id = R.id.awardCountView;
            TextView awardCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (awardCountView == null) {
                break missingId;
            }

            id = R.id.friendsRecyclerView;
            RecyclerView friendsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (friendsRecyclerView == null) {
                break missingId;
            }

            id = R.id.headBgView;
            ImageView headBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headBgView == null) {
                break missingId;
            }

            id = R.id.headCopyView;
            View headCopyView = ViewBindings.findChildViewById(rootView, id);
            if (headCopyView == null) {
                break missingId;
            }

            id = R.id.headQQView;
            View headQQView = ViewBindings.findChildViewById(rootView, id);
            if (headQQView == null) {
                break missingId;
            }

            id = R.id.headWeChatCircleView;
            View headWeChatCircleView = ViewBindings.findChildViewById(rootView, id);
            if (headWeChatCircleView == null) {
                break missingId;
            }

            id = R.id.headWeChatFriendView;
            View headWeChatFriendView = ViewBindings.findChildViewById(rootView, id);
            if (headWeChatFriendView == null) {
                break missingId;
            }

            id = R.id.inviteButtonView;
            ProgressBar inviteButtonView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (inviteButtonView == null) {
                break missingId;
            }

            id = R.id.inviteCodeDialogView;
            RTextView inviteCodeDialogView = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeDialogView == null) {
                break missingId;
            }

            id = R.id.inviteCodeView;
            RTextView inviteCodeView = (RTextView) ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeView == null) {
                break missingId;
            }

            id = R.id.invitedNumberView;
            TextView invitedNumberView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (invitedNumberView == null) {
                break missingId;
            }

            id = R.id.partOneTitleView;
            TextView partOneTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partOneTitleView == null) {
                break missingId;
            }

            id = R.id.partThreeTitleView;
            TextView partThreeTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partThreeTitleView == null) {
                break missingId;
            }

            id = R.id.partTwoTitleView;
            TextView partTwoTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (partTwoTitleView == null) {
                break missingId;
            }

            id = R.id.ruleRecyclerView;
            RecyclerView ruleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ruleRecyclerView == null) {
                break missingId;
            }

            id = R.id.splitView;
            View splitView = ViewBindings.findChildViewById(rootView, id);
            if (splitView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshPagerLayout;
            SwipeRefreshPagerLayout swipeRefreshPagerLayout =
                    (SwipeRefreshPagerLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshPagerLayout == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null; the root's cast to
            // LinearLayout happens here, after the child lookups.
            return new CampaignLayoutFriendsInvitationBinding((LinearLayout) rootView, action1View, action2View,
                    action3View, awardCountView, friendsRecyclerView, headBgView, headCopyView, headQQView,
                    headWeChatCircleView, headWeChatFriendView, inviteButtonView, inviteCodeDialogView, inviteCodeView,
                    invitedNumberView, partOneTitleView, partThreeTitleView, partTwoTitleView, ruleRecyclerView,
                    splitView, swipeRefreshPagerLayout);
        }
        // getResourceName gives the full name as package:id/entry, so the message shows the
        // readable id name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this, so a layout lacking any of these ids makes bind, and through
        // it inflate, throw to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
