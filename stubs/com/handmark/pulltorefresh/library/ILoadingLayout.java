// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, the fork with a RecyclerView), which no registry serves: only the members this app calls.
package com.handmark.pulltorefresh.library;

/** The texts of the header (pull from start) and footer (pull from end) rows. */
public interface ILoadingLayout {
    void setHeaderPullLabel(CharSequence label);

    void setHeaderReleaseLabel(CharSequence label);

    void setFooterPullLabel(CharSequence label);

    void setFooterReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
