// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize.common;

import android.content.Context;

/** Looks up resources of the app by name. */
public class ResContainer {
    private final Context context;

    private ResContainer(Context context) {
        this.context = context;
    }

    public static ResContainer get(Context context) {
        return new ResContainer(context);
    }

    /** The drawable's id, or 0 when the app has none of that name. */
    public int drawable(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
