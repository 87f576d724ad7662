/*
 * Shows a subscription's purchase history as a list of sections, each with a title and a variable
 * number of key–value rows. The rows are not a nested list. Instead, bind inflates one row view
 * per data entry and adds it to a LinearLayout inside the section.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.PurchaseHistory;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.PurchaseHistoryData;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder> {
    public ArrayList<PurchaseHistory> purchaseHistories;

    public PurchaseHistoryAdapter(ArrayList<PurchaseHistory> purchaseHistories) {
        this.purchaseHistories = purchaseHistories;
    }

    @Override
    public void onBindViewHolder(PurchaseHistoryViewHolder holder, int position) {
        holder.bind(purchaseHistories.get(position));
    }

    @NotNull
    @Override
    public PurchaseHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes2.subscription_purchase_history_popup_item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty adapter instead of an exception.
        return purchaseHistories != null ? purchaseHistories.size() : 0;
    }

    public class PurchaseHistoryViewHolder extends RecyclerView.ViewHolder {
        public UCTextView titleView;

        public LinearLayout dataContainer;

        public PurchaseHistoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.subscription_purchase_history_item_title);
            // Holds the key–value rows, which bind clears and rebuilds on every call.
            dataContainer = itemView.findViewById(ViewIds.subscription_purchase_history_item_data_container);
        }

        public void bind(PurchaseHistory purchaseHistory) {
            titleView.setText(purchaseHistory.getTitle());

            // A recycled holder still carries the rows of its previous item
            dataContainer.removeAllViews();
            // For example, an entry with three data pairs produces three rows; if the holder is
            // later rebound to an entry with one pair, the clear above leaves exactly one. getData
            // must not return null, because the loop iterates it directly.
            for (PurchaseHistoryData purchaseHistoryData : purchaseHistory.getData()) {
                // Inflated against the container so its layout params apply, but not attached,
                // because addView attaches it afterward.
                View view = LayoutInflater.from(itemView.getContext())
                        .inflate(LayoutRes2.subscription_purchase_history_item_data_layout, dataContainer, false);
                ((UCTextView) view.findViewById(ViewIds.subscription_purchase_history_item_data_key))
                        .setText(purchaseHistoryData.getKey());
                ((UCTextView) view.findViewById(ViewIds.subscription_purchase_history_item_data_value))
                        .setText(purchaseHistoryData.getValue());
                dataContainer.addView(view);
            }
        }
    }
}
