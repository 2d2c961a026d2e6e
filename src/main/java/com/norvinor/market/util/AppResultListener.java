/*
 * Callback for an app lookup that either delivers an AppModel or reports cancellation.
 */
package com.norvinor.market.util;

import com.norvinor.market.data.model.AppModel;

public interface AppResultListener {
    void onAppReceived(AppModel app);
    void onCancelled();
}
