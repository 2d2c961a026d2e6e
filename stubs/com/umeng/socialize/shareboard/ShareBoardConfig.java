// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize.shareboard;

/** Looks of the share board; no board is shown by the stand-in, so the values are only kept. */
public class ShareBoardConfig {
    public void setStatusBarHeight(int height) {
    }

    public void setShareboardBackgroundColor(int color) {
    }

    public void setMenuItemBackgroundColor(int color) {
    }

    public void setMenuItemTextColor(int color) {
    }

    public void setCancelButtonBackground(int color) {
    }

    public void setCancelButtonTextColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }
}
