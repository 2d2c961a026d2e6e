/*
 * Hook that lets a list view take its empty view directly instead of through the standard setter.
 */
package com.norvinor.market.util.ui.widget;

import android.view.View;

public interface EmptyViewInternalSetter {
    public void setEmptyViewInternal(View emptyView);
}
