/*
 * Binds a list of ProfileItem rows to three layouts. getItemViewType sorts each item by its type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the views for that
 * type. The header and footer read the logged-in user from LoginUtilImpl when they are bound, so
 * they change only when rows are bound again. The adapter keeps the caller's list itself, so a
 * caller changes that list and then calls refresh.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models.ProfileItem;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.welbevia.ucshared.utils.PrefsUtil;

import java.util.List;

/**
 * The profile menu: the user's header (USER_INFO), one row per option and the footer
 * (LOGO_FOOTER, with the logout button while logged in). A row whose item has an enabled value
 * shows a switch; any other row opens its item. Written from its callers (the profile tab and
 * the dev settings screen).
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ItemHolder> {

    /**
     * Callbacks for the rows. A toggle reports the row's current adapter position, and WhatsApp
     * rows go to onWhatsappToggle instead of onItemToggle.
     */
    public interface ProfileItemListener {
        void onEditClick();

        void onLogoutClick();

        void onItemClick(ProfileItem item);

        void onItemToggle(boolean isChecked, int position, ProfileItem item);

        void onWhatsappToggle(boolean isChecked, int position);
    }

    /**
     * View types returned by getItemViewType. Any item type other than USER_INFO and LOGO_FOOTER
     * becomes TYPE_ITEM.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_USER_INFO = 1;
    private static final int TYPE_FOOTER = 2;

    private final ProfileItemListener listener;
    /**
     * Held by reference, not copied, so the caller's later edits show up after refresh.
     */
    private final List<ProfileItem> items;
    /**
     * True for a sub-list (an item's children).
     */
    private final boolean isSubList;

    public ProfileAdapter(ProfileItemListener listener, List<ProfileItem> items, boolean isSubList) {
        this.listener = listener;
        this.items = items;
        this.isSubList = isSubList;
    }

    /**
     * Rebinds every row. This is needed after the list or the login state changes, because the
     * header, the footer's logout button and the switches are read only while binding.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        ProfileItem.ProfileItemType type = items.get(position).getType();
        if (type == ProfileItem.ProfileItemType.USER_INFO) return TYPE_USER_INFO;
        if (type == ProfileItem.ProfileItemType.LOGO_FOOTER) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, a LOGO_FOOTER item gives TYPE_FOOTER here, which inflates
        // profile_footer_item.
        int layout = viewType == TYPE_USER_INFO ? LayoutRes2.profile_user_info_item
                : viewType == TYPE_FOOTER ? LayoutRes2.profile_footer_item : LayoutRes2.profile_item;
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ProfileItem item = items.get(position);
        View view = holder.itemView;
        // Uses the same mapping as onCreateViewHolder, so each holder is bound with the layout it
        // was inflated with.
        switch (getItemViewType(position)) {
            case TYPE_USER_INFO:
                setText(view.findViewById(ViewIds.profile_user_name), LoginUtilImpl.INSTANCE.getUserName());
                setText(view.findViewById(ViewIds.profile_user_number), LoginUtilImpl.INSTANCE.getUserPhoneNumberWithIsdCode());
                setText(view.findViewById(ViewIds.profile_user_email), LoginUtilImpl.INSTANCE.getUserEmail());
                view.findViewById(ViewIds.profile_edit_button).setOnClickListener(v -> listener.onEditClick());
                break;
            case TYPE_FOOTER:
                setText(view.findViewById(ViewIds.footer_text), CodeUtil.getAppVersionName());
                View logout = view.findViewById(ViewIds.footer_logout_button);
                // Whether the user is logged in is checked at bind time, so a logout shows here
                // only after a refresh.
                logout.setVisibility(LoginUtilImpl.INSTANCE.isUserLoggedIn() ? View.VISIBLE : View.GONE);
                logout.setOnClickListener(v -> listener.onLogoutClick());
                break;
            default:
                // title holds the icon glyph, subtitle the name and description the sub text.
                setText(view.findViewById(ViewIds.profile_icon), item.getTitle());
                setText(view.findViewById(ViewIds.profile_text), item.getSubtitle());
                setText(view.findViewById(ViewIds.profile_sub_text), item.getDescription());
                // A row without a badge passes null, and setText then hides the badge view.
                setText(view.findViewById(ViewIds.badge), item.getBadge() != null ? item.getBadge().getText() : null);
                CompoundButton toggle = view.findViewById(ViewIds.profile_toggle);
                // A recycled holder may still carry the last row's listener, so it is cleared
                // first. Otherwise setChecked below would report a toggle for the wrong item.
                toggle.setOnCheckedChangeListener(null);
                // the WhatsApp row's switch shows the opt-in the profile stores from the server and its toggle
                Boolean enabled = item.getType() == ProfileItem.ProfileItemType.WHATSAPP_OPTOUT
                        ? Boolean.valueOf(PrefsUtil.getBoolean("whatsapp_optin", false)) : item.getEnabled();
                // A WhatsApp row always gets a non-null value (false when the pref is missing), so
                // it always shows a switch. Other rows show one only when getEnabled is non-null.
                if (enabled != null) {
                    toggle.setVisibility(View.VISIBLE);
                    toggle.setChecked(enabled);
                    toggle.setOnCheckedChangeListener((button, isChecked) -> {
                        // The position is read when the switch is toggled, not when the row is
                        // bound, so it follows moves in the list.
                        int at = holder.getAdapterPosition();
                        if (item.getType() == ProfileItem.ProfileItemType.WHATSAPP_OPTOUT) {
                            listener.onWhatsappToggle(isChecked, at);
                        } else {
                            listener.onItemToggle(isChecked, at, item);
                        }
                    });
                    // Tapping a row with a switch flips the switch, which goes through the
                    // listener above instead of onItemClick.
                    view.setOnClickListener(v -> toggle.toggle());
                } else {
                    toggle.setVisibility(View.GONE);
                    view.setOnClickListener(v -> listener.onItemClick(item));
                }
        }
    }

    /**
     * Null or empty text hides the view, so missing fields such as an absent email take up no
     * space.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
