/*
 * Renders a user's saved UcAddress as a clickable row: the address and locality on one line, an
 * optional capitalized nickname, an icon chosen from that nickname, and a divider set by the
 * address's place in the list. The adapter reaches this holder for every UcAddress item through
 * its default view-type case, and clicks go back to the adapter's onItemClick.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.StringResources;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationPreviousAddressAdapter;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationSearchItemHelper;
import com.welbevia.welbevia.ucshared.models.UcAddress;
import com.welbevia.welbevia.widgetstore.AbsRecyclerListAdapter;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.Locale;

public class UserSavedAddressHolder extends AbsRecyclerListAdapter.ItemViewHolder<UcAddress> implements View.OnClickListener {

    public final UCTextView addressText;
    public final UCTextView nicknameText;
    public final IconTextView iconView;
    public final LinearLayout container;
    public final View divider;
    /**
     * Context of the parent view group, captured in create.
     */
    public Context context;

    public UserSavedAddressHolder(Context context, View view, LocationPreviousAddressAdapter adapter) {
        super(view, adapter);
        view.setOnClickListener(this);
        addressText = view.findViewById(android.R.id.text1);
        nicknameText = view.findViewById(android.R.id.text2);
        iconView = view.findViewById(ViewIds.icon_text_view);
        container = view.findViewById(ViewIds.ll_container);
        divider = view.findViewById(ViewIds.divider);
        this.context = context;
    }

    public static AbsRecyclerListAdapter.ItemViewHolder create(ViewGroup parent, LocationPreviousAddressAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.location_user_saved_address, parent, false);
        return new UserSavedAddressHolder(parent.getContext(), view, adapter);
    }

    @Override
    public void bind(UcAddress item) {
        // Locale.ENGLISH fixes the formatting regardless of device locale; a null address or
        // locality prints as the word null on either side of the comma.
        String address = String.format(Locale.ENGLISH, "%s, %s", item.getAddress(), item.getLocality());
        addressText.setText(address);
        String nickName = item.getDefaultedNickName();
        if (!TextUtils.isEmpty(nickName)) {
            // Upper-cases only the first character, so office becomes Office; the rest is kept as
            // typed.
            nickName = nickName.substring(0, 1).toUpperCase() + nickName.substring(1);
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(nickName);
            // Compares case-insensitively and ignores surrounding spaces, so Home or HOME gets the
            // home icon, office the office icon, and any other nickname the filled marker.
            if (nickName.toLowerCase().trim().equals("home"))
                iconView.setIcon(StringResources.uc_icon_home);
            else if (nickName.toLowerCase().trim().equals("office"))
                iconView.setIcon(StringResources.uc_icon_office);
            else
                iconView.setIcon(StringResources.uc_icon_location_marker_filled);
        } else nicknameText.setVisibility(View.GONE);

        // Same divider rule as previous searches, except LAST and SINGLE rows use INVISIBLE, which
        // keeps the divider's space in the layout.
        if (item.getItemTypeInList() == LocationSearchItemHelper.ITEM_TYPE_FIRST ||
                item.getItemTypeInList() == LocationSearchItemHelper.ITEM_TYPE_MIDDLE)
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        ((LocationPreviousAddressAdapter) getAdapter()).onItemClick(this);
    }


}
