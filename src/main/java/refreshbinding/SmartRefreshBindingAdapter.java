/*
 * Lets layouts bind a SmartRefreshLayout's refresh and load-more listeners as attributes. Each
 * static setter runs when its bound value changes and passes the listener straight to the layout,
 * keeping no state of its own.
 */
package refreshbinding;

import androidx.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Data-binding setters that hand a view model's refresh and load-more listeners to a SmartRefreshLayout. */
public class SmartRefreshBindingAdapter {

    @BindingAdapter("onRefreshListener")
    public static void bindRefreshListener(SmartRefreshLayout layout, OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }

    @BindingAdapter("onLoadMoreListener")
    public static void bindLoadMoreListener(SmartRefreshLayout layout, OnLoadMoreListener listener) {
        layout.setOnLoadMoreListener(listener);
    }
}
