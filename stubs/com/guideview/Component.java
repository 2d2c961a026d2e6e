// Stand-in for the GuideView library (com.guideview), which no registry serves: only the members this app calls.
package com.guideview;

import android.view.View;

/** A view shown next to a highlighted target: below it by default, centred on it. */
public interface Component {
    int ANCHOR_LEFT = 1, ANCHOR_TOP = 2, ANCHOR_RIGHT = 3, ANCHOR_BOTTOM = 4;
    int FIT_START = 16, FIT_END = 32, FIT_CENTER = 48;

    View getView();

    default int getAnchor() {
        return ANCHOR_BOTTOM;
    }

    default int getFitPosition() {
        return FIT_CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
