/*
 * Holds a plain text section title row in the location list, inflated from
 * location_category_header_item and bound from Model.text. It sets no click listener of its own.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationPreviousAddressAdapter;
import com.welbevia.welbevia.ucshared.models.Marker2;
import com.welbevia.welbevia.widgetstore.AbsRecyclerListAdapter;

public class CategoryHeader extends AbsRecyclerListAdapter.ItemViewHolder<CategoryHeader.Model> {

    public final TextView titleView;

    public CategoryHeader(View view, LocationPreviousAddressAdapter adapter) {
        super(view, adapter);
        titleView = view.findViewById(ViewIds.text1);
    }

    public static AbsRecyclerListAdapter.ItemViewHolder create(ViewGroup parent, LocationPreviousAddressAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.location_category_header_item, parent, false);
        return new CategoryHeader(view, adapter);
    }

    @Override
    public void bind(Model item) {
        titleView.setText(item.text);
    }

    public static class Model implements Marker2 {
        /**
         * View type the adapter returns for this model and switches on to build this holder; it
         * must differ from the other holders' TYPE values (1 and 3) and from the 2 used for saved
         * addresses.
         */
        public static final int TYPE = 0;
        public String text;
    }
}
