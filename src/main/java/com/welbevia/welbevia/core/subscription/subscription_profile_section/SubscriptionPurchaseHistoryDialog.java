/*
 * Shows a dialog fragment listing one subscription's purchases. newInstance places the
 * PurchaseHistory list in the fragment's arguments as parcelables, and onCreateView reads it back
 * to fill a vertical list through PurchaseHistoryAdapter. The close icon dismisses the dialog.
 */
package com.welbevia.welbevia.core.subscription.subscription_profile_section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.subscription.subscription_profile_section.model.PurchaseHistory;

import java.util.ArrayList;

/**
 * Popup listing the purchases of one subscription; the close icon dismisses it.
 */
public class SubscriptionPurchaseHistoryDialog extends DialogFragment {
    private static final String KEY_PURCHASE_HISTORY = "purchase_history";

    public static SubscriptionPurchaseHistoryDialog newInstance(ArrayList<PurchaseHistory> purchaseHistory) {
        SubscriptionPurchaseHistoryDialog dialog = new SubscriptionPurchaseHistoryDialog();
        Bundle args = new Bundle();
        // Putting the list in the arguments needs PurchaseHistory to be Parcelable; each item is
        // written as its title, then its rows, and the bundle survives a recreation of the
        // fragment.
        args.putParcelableArrayList(KEY_PURCHASE_HISTORY, purchaseHistory);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.subscription_purchase_history_popup, container, false);
        RecyclerView list = view.findViewById(ViewIds.subscription_purchase_history_popup_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws IllegalStateException when no arguments were set; the list read
        // here goes to the adapter as it is.
        ArrayList<PurchaseHistory> purchaseHistory = requireArguments().getParcelableArrayList(KEY_PURCHASE_HISTORY);
        list.setAdapter(new PurchaseHistoryAdapter(purchaseHistory));
        view.findViewById(ViewIds.subscription_purchase_history_popup_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
