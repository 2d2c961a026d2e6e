// Stand-in for FlexibleLayout (com.gavin.view.flexible), which no registry serves: only the members this app calls.
package com.gavin.view.flexible.callback;

/** Whether the header may be stretched now. */
public interface OnReadyPullListener {
    boolean isReady();
}
