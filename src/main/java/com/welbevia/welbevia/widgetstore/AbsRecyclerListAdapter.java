/*
 * Items only grow through addItems, which announces just the appended range, or empty through
 * clear, which announces a full change. RecyclerView's create, bind and view-type callbacks are
 * final here and pass on to the abstract holder factory, the item-aware view-type hook and the
 * holder's own bind, so a subclass supplies those and nothing else.
 */
package com.welbevia.welbevia.widgetstore;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a growable list of items of mixed kinds: subclasses make the holder
 * for each view type and pick the type from the item; each holder binds its own item.
 */
public abstract class AbsRecyclerListAdapter<T> extends RecyclerView.Adapter<AbsRecyclerListAdapter.ItemViewHolder> {

    private final List<T> items = new ArrayList<>();
    private Listener listener;

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Every item gets view type 0 unless this is overridden; whatever it returns is the viewType
     * that onCreateItemViewHolder later receives.
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    @SafeVarargs
    public final void addItems(T... newItems) {
        if (newItems == null || newItems.length == 0) return;
        // The old size is where the new range starts: with 3 items and 2 added, positions 3 and 4
        // are announced.
        int start = items.size();
        Collections.addAll(items, newItems);
        notifyItemRangeInserted(start, newItems.length);
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    @NonNull
    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The holder is raw here, so the item reaches bind with no type check; the holder made for
        // this position's view type has to accept that item's class.
        holder.bind(getItem(position));
    }

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** What the adapter's owner listens with; subclasses add their own callbacks. */
    public interface Listener {
    }

    public abstract static class ItemViewHolder<I> extends RecyclerView.ViewHolder {
        private final AbsRecyclerListAdapter<?> adapter;

        public ItemViewHolder(android.view.View view, AbsRecyclerListAdapter<?> adapter) {
            super(view);
            this.adapter = adapter;
        }

        public abstract void bind(I item);

        public AbsRecyclerListAdapter<?> getAdapter() {
            return adapter;
        }
    }
}
