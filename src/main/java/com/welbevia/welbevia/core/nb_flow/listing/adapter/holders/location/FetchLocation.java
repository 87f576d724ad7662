/*
 * Shows a single clickable row with an address string, built from location_auto_detect_item;
 * tapping it hands the holder to LocationPreviousAddressAdapter.onItemClick, which reports the
 * bound Model to the listener.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationPreviousAddressAdapter;
import com.welbevia.welbevia.ucshared.models.Marker2;
import com.welbevia.welbevia.widgetstore.AbsRecyclerListAdapter;

public class FetchLocation extends AbsRecyclerListAdapter.ItemViewHolder<FetchLocation.Model> implements View.OnClickListener {

    public final TextView textView;

    public FetchLocation(View view, LocationPreviousAddressAdapter adapter) {
        super(view, adapter);
        // Uses the platform android.R.id.text1 id, so the inflated layout must contain a TextView
        // with that id.
        textView = view.findViewById(android.R.id.text1);
        view.setOnClickListener(this);
    }

    public static AbsRecyclerListAdapter.ItemViewHolder create(ViewGroup parent, LocationPreviousAddressAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.location_auto_detect_item, parent, false);
        return new FetchLocation(view, adapter);
    }

    @Override
    public void bind(Model item) {
        textView.setText(Model.getAddress(item));
    }

    @Override
    public void onClick(View v) {
        ((LocationPreviousAddressAdapter) getAdapter()).onItemClick(this);
    }

    public static class Model implements Marker2 {
        /**
         * Matches the value the adapter returns for FetchLocation.Model and switches on in
         * onCreateItemViewHolder.
         */
        public static final int TYPE = 3;
        public String address;

        public Model(String address) {
            this.address = address;
        }

        public static String getAddress(Model model) {
            return model.address;
        }
    }
}
