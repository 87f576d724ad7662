package com.welbevia.welbevia.widgetstore;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter over a growable list. Every change is followed by one posted notifyDataSetChanged.
 * Subclasses build the rows in newView.
 */
public abstract class LocationListAdapter<LocationPredictionResultItem> extends BaseAdapter implements Filterable {

    private final List<LocationPredictionResultItem> list = new ArrayList<>();
    private final ChangeHandler handler = new ChangeHandler(this);

    public abstract View newView(final ViewGroup parent, final View convertView, final LocationPredictionResultItem item);

    public final void addItems(LocationPredictionResultItem... items) {
        // A null or empty array is ignored and schedules no refresh.
        if (null == items || items.length == 0) {
            return;
        }
        final List<LocationPredictionResultItem> items1 = new ArrayList<>();
        Collections.addAll(items1, items);
        addItems(items1);
    }

    public final void clear() {
        list.clear();
        // The hook receives the backing list, which is empty at this point.
        validateItemsAfterClear(list);
        handler.scheduleRefresh();
    }

    public final int getCount() {
        return this.list.size();
    }

    public Filter getFilter() {
        // Returns null; this adapter offers no filter.
        return null;
    }

    public final LocationPredictionResultItem getItem(final int position) {
        return this.list.get(position);
    }

    public long getItemId(final int position) {
        // The position is the ID, so IDs are not stable across additions or clears.
        return position;
    }

    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // newView decides whether to reuse convertView.
        convertView = newView(parent, convertView, this.list.get(position));
        return convertView;
    }


    /**
     * The validation method, meant to be overridden, which is invoked before
     * adding the items to the list.
     */
    public void validateItemsBeforeAdd(final List<LocationPredictionResultItem> items) {
    }

    /**
     * The validation method, meant to be overridden, which is invoked after
     * adding the items to the list.
     */
    public void validateItemsAfterAdd(final List<LocationPredictionResultItem> items) {
    }

    /**
     * The validation method, meant to be overridden, which is invoked after
     * clearing the list. This only gets invoked in the
     * {@link #clear()} method.
     */
    public void validateItemsAfterClear(final List<LocationPredictionResultItem> items) {
    }

    /**
     * Add items to the data set.
     */
    public final void addItems(final List<LocationPredictionResultItem> items) {
        // A null or empty list is ignored and schedules no refresh.
        if (null == items || items.isEmpty()) {
            return;
        }

        // The hook gets the caller's list before it is copied in, so changes it makes to that list
        // change what is added.
        validateItemsBeforeAdd(items);
        this.list.addAll(items);
        // The hook sees only the newly added items, not the whole data set.
        validateItemsAfterAdd(items);
        handler.scheduleRefresh();
    }

    public static class ChangeHandler extends Handler {

        public final LocationListAdapter adapter;

        public ChangeHandler(LocationListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Dropping the pending message first merges several changes made before the handler runs
         * into one notifyDataSetChanged. getCount already reflects them before that call.
         */
        public void scheduleRefresh() {
            removeMessages(0);
            sendEmptyMessage(0);
        }

        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
        }
    }
}
