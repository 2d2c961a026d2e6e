/*
 * The header shown above a pull-to-refresh list: a message, an optional date, an arrow and a
 * progress spinner, inflated into this frame. Pull and release states swap the label and turn the
 * arrow with a 150ms half-turn. The refreshing state hides the arrow and shows the spinner. Labels
 * are plain fields, so a setter takes effect on the next show call.
 */
package com.norvinor.market.util.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.DateUtils;

@SuppressWarnings("ConstantConditions")
@SuppressLint("ViewConstructor")
public class PullToRefreshHeaderView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;

    private final ImageView arrowView;
    private final TextView dateView;
    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    private final Animation rotateUpAnimation;
    private final Animation rotateDownAnimation;

    public PullToRefreshHeaderView(Context context, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        // Inflating with this frame as root attaches the layout to it, so the lookups below find
        // the inflated children.
        ViewGroup headerContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_p2r_hv, this);

        messageView = (TextView) headerContainer.findViewById(R.id.tv_p2r_message);
        dateView = (TextView) headerContainer.findViewById(R.id.tv_p2r_date);
        arrowView = (ImageView) headerContainer.findViewById(R.id.iv_p2r);
        progressBar = (ProgressBar) headerContainer.findViewById(R.id.pb_p2r);
        final Interpolator interpolator = new LinearInterpolator();
        // Turns the arrow 180 degrees anticlockwise about its centre. fillAfter keeps it turned
        // after the animation ends instead of snapping back.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(interpolator);
        rotateUpAnimation.setDuration(150L);
        rotateUpAnimation.setFillAfter(true);
        // The reverse half-turn, used when the pull falls back below the release distance.
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(interpolator);
        rotateDownAnimation.setDuration(150L);
        rotateDownAnimation.setFillAfter(true);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        arrowView.setImageResource(R.drawable.ic_p2r_arrow);
    }

    public void showPullState() {
        this.messageView.setText(this.pullLabel);
        progressBar.setVisibility(INVISIBLE);
        arrowView.setVisibility(VISIBLE);
        // Clearing first stops any running rotation, so the new one starts from its own starting
        // angle.
        this.arrowView.clearAnimation();
        this.arrowView.startAnimation(rotateDownAnimation);
    }

    public void showRefreshingState() {
        this.messageView.setText(this.refreshingLabel);
        // Clearing drops the held rotation, so the arrow reappears in its base orientation next
        // time it is shown.
        arrowView.clearAnimation();
        arrowView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showReleaseState() {
        this.messageView.setText(this.releaseLabel);
        progressBar.setVisibility(INVISIBLE);
        arrowView.setVisibility(VISIBLE);
        arrowView.clearAnimation();
        arrowView.startAnimation(rotateUpAnimation);
    }

    public void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setRefreshDate(long refreshTime) {
        // Appends the time, in a fixed year-month-day 24-hour pattern, to a resource prefix. The
        // date view is made visible only here.
        this.dateView.setText(getResources().getString(R.string.p2r_refreshing_date) + DateUtils.formatTimestamp(refreshTime, "yyyy-MM-dd HH:mm:ss"));
        this.dateView.setVisibility(VISIBLE);
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public void setTextColor(int color){
        messageView.setTextColor(color);
    }
}
