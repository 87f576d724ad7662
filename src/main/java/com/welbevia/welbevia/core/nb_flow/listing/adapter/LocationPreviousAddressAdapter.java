/*
 * Shows a mixed list of location rows (category headers, previous searches, an auto-detect row and
 * saved addresses), choosing a holder per item by its runtime type. getItemViewType maps each item
 * to an int and onCreateItemViewHolder maps that int back to a holder, so the two must stay in
 * step. Holders report clicks to onItemClick, which looks up the item and passes it on to the
 * registered listener.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter;

import android.view.ViewGroup;

import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.CategoryHeader;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.FetchLocation;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.PreviousSearchedAddress;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location.UserSavedAddressHolder;
import com.welbevia.welbevia.ucshared.models.Marker2;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.widgetstore.AbsRecyclerListAdapter;

public class LocationPreviousAddressAdapter extends AbsRecyclerListAdapter<Marker2> {

    public ItemClickListener listener;

    @Override
    public AbsRecyclerListAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CategoryHeader.Model.TYPE:
                return CategoryHeader.create(parent, this);

            case PreviousSearchedAddress.Model.TYPE:
                return PreviousSearchedAddress.create(parent, this);

            case FetchLocation.Model.TYPE:
                return FetchLocation.create(parent, this);

            default:
                return UserSavedAddressHolder.create(parent, this);
        }
    }

    /**
     * Tests run in order; a UcAddress yields 2, which has no case above and so reaches the default
     * UserSavedAddressHolder, and any other item is treated as a previous search.
     */
    @Override
    public int getItemViewType(int position, Marker2 item) {
        if (item instanceof CategoryHeader.Model) {
            return CategoryHeader.Model.TYPE;
        } else if (item instanceof UcAddress) {
            return 2;
        } else if (item instanceof FetchLocation.Model) {
            return FetchLocation.Model.TYPE;
        } else {
            return PreviousSearchedAddress.Model.TYPE;
        }
    }

    /**
     * The item comes from the holder's current adapter position; with no listener set the click is
     * dropped.
     */
    public void onItemClick(AbsRecyclerListAdapter.ItemViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        Marker2 savedAddress = getItem(position);
        if (this.listener != null) this.listener.onItemClicked(this, savedAddress, position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    public interface ItemClickListener extends AbsRecyclerListAdapter.Listener {

        void onItemClicked(LocationPreviousAddressAdapter adapter, Marker2 item, int position);
    }
}
