// Stand-in for the Beizi ad SDK (com.beizi.fusion), which no registry serves: no ad is ever shown, loads report no fill.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    /** Nothing to start: the stand-in's ads report no fill without it. */
    public static void init(Context context, String appId) {
    }
}
