/*
 * Base list adapter: a subclass gives the layout id and fills each row in bindView, with a
 * ViewHolder that looks up child views by id and memoizes each lookup in a SparseArray for the
 * life of that holder.
 */
package com.norvinor.market.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器基类
 *
 * @param <T> 实体类
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;

    public ListBaseAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one so getCount and getItem never hit null; a non-null list
        // is kept as given and shared with the caller.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    public abstract int getLayoutId();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end yields null instead of throwing.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(getLayoutId(), parent, false);
        }
        // The holder is read from the view's tag, and a new one is built whenever the tag holds
        // none.
        ViewHolder vh = (ViewHolder) convertView.getTag();
        if (vh == null) {
            vh = new ViewHolder(convertView);
        }
        return bindView(position, convertView, vh);
    }

    public abstract View bindView(int position, View view, ViewHolder holder);

    /**
     * ViewHolder类
     */
    public class ViewHolder {
        private SparseArray<View> views; // 控件对象集合
        private View root;

        public ViewHolder(View root) {
            views = new SparseArray<>();
            this.root = root;
        }

        @SuppressWarnings({"unchecked"})
        public <V extends View> V findView(int viewId) {
            // A cached entry is reused; otherwise the root is searched once and the result stored
            // under that id.
            View view = views.get(viewId);
            if (view == null) {
                view = root.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the result is assigned.
            return (V) view;
        }

        public ViewHolder setText(int viewId, String text) {
            TextView view = findView(viewId);
            view.setText(text);
            // Returns the holder so several setText calls can be chained.
            return this;
        }
    }
}
