// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter made of several: their items one after the other, each range laid out by the helper
 * its adapter gives. With consistent item types the sub-adapters' view types are used as they are,
 * otherwise each adapter's types are kept apart.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Integer> localTypes = new SparseArray<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapters(List<? extends Adapter<?>> list) {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
        typeOwners.clear();
        localTypes.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                adapter.layoutHelper = null;
                adapters.add(adapter);
                RecyclerView.AdapterDataObserver observer = new SubObserver(adapter);
                observers.add(observer);
                adapter.registerAdapterDataObserver(observer);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addAdapter(Adapter adapter) {
        List<Adapter<?>> list = new ArrayList<>();
        for (Adapter a : adapters) {
            list.add(a);
        }
        list.add(adapter);
        setAdapters(list);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addAdapters(List<? extends Adapter<?>> adapters) {
        List<Adapter<?>> list = new ArrayList<>();
        for (Adapter a : this.adapters) {
            list.add(a);
        }
        list.addAll(adapters);
        setAdapters(list);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void removeAdapter(Adapter adapter) {
        if (!adapters.contains(adapter)) {
            return;
        }
        List<Adapter<?>> list = new ArrayList<>();
        for (Adapter a : adapters) {
            if (a != adapter) {
                list.add(a);
            }
        }
        setAdapters(list);
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index) : null;
    }

    public void clear() {
        setAdapters(null);
    }

    private void updateRanges() {
        List<LayoutHelper> helpers = new ArrayList<>();
        int start = 0;
        for (Adapter adapter : adapters) {
            LayoutHelper helper = adapter.helper();
            helper.rangeStart = start;
            helper.setItemCount(adapter.getItemCount());
            helpers.add(helper);
            start += adapter.getItemCount();
        }
        if (layoutManager != null) {
            layoutManager.setLayoutHelpers(helpers);
        }
    }

    private int startOf(Adapter adapter) {
        int start = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return start;
            }
            start += a.getItemCount();
        }
        return -1;
    }

    private int adapterIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        int index = adapterIndexAt(position);
        Adapter adapter = adapters.get(index);
        int subType = adapter.getItemViewType(position - startOf(adapter));
        if (subType < 0) {
            return subType;
        }
        int type = hasConsistItemType ? subType : (index + subType) * (index + subType + 1) / 2 + subType;
        if (typeOwners.get(type) == null) {
            typeOwners.put(type, adapter);
            localTypes.put(type, subType);
        }
        return type;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = typeOwners.get(viewType);
        Integer local = localTypes.get(viewType);
        return adapter.onCreateViewHolder(parent, local == null ? viewType : local);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = adapters.get(adapterIndexAt(position));
        int relative = position - startOf(adapter);
        adapter.onBindViewHolder(holder, relative);
        adapter.onBindViewHolderWithOffset(holder, relative, position);
    }

    /** Passes the sub-adapter's changes on, at its place in the whole list. */
    private final class SubObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SubObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeInserted(startOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeRemoved(startOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateRanges();
            notifyDataSetChanged();
        }
    }

    /** A sub-adapter: its items and the helper that lays them out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private LayoutHelper layoutHelper;

        public abstract LayoutHelper onCreateLayoutHelper();

        LayoutHelper helper() {
            if (layoutHelper == null) {
                layoutHelper = onCreateLayoutHelper();
            }
            return layoutHelper;
        }

        /** Binds with the item's position in the whole list as well. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }
}
