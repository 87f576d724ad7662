package com.welbevia.welbevia.widgetstore;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list adapter over items of one base type: subclasses pick a view type per item and create its holder;
 * each holder binds its item and can reach its adapter (written from its callers, nb_flow's location list).
 */
public abstract class AbsRecyclerListAdapter<T> extends RecyclerView.Adapter<AbsRecyclerListAdapter.ItemViewHolder> {

  /** What a host registers with the adapter; subclasses extend it with their callbacks. */
  public interface Listener {
  }

  public abstract static class ItemViewHolder<I> extends RecyclerView.ViewHolder {
    private final AbsRecyclerListAdapter<?> adapter;

    public ItemViewHolder(View view, AbsRecyclerListAdapter<?> adapter) {
      super(view);
      this.adapter = adapter;
    }

    public abstract void bind(I item);

    public AbsRecyclerListAdapter<?> getAdapter() {
      return adapter;
    }
  }

  private final List<T> items = new ArrayList<>();
  private Listener listener;

  public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

  public int getItemViewType(int position, T item) {
    return 0;
  }

  @SafeVarargs
  public final void addItems(T... newItems) {
    int start = items.size();
    items.addAll(Arrays.asList(newItems));
    notifyItemRangeInserted(start, newItems.length);
  }

  public T getItem(int position) {
    return items.get(position);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return getItemViewType(position, getItem(position));
  }

  @NonNull
  @Override
  public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return onCreateItemViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
    holder.bind(getItem(position));
  }
}
