/*
 * Binds the sub-bullets of one bullet item, each as an icon-font glyph followed by text. Whether
 * icons are shown is fixed for the whole list by the flag the parent adapter passes in, which is
 * true only for items without a title. A hidden icon keeps its space, so the text of every row
 * stays at the same indent whether icons are shown or not.
 */
package com.welbevia.welbevia.service_selection.fragments.static_text_bullet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.models.create_request.BulletItemModel;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

import java.util.ArrayList;

public class SubBulletAdapter extends RecyclerView.Adapter<SubBulletAdapter.SubBulletViewHolder> {

    public ArrayList<BulletItemModel> items;
    /**
     * Set once in the constructor and applied to every row.
     */
    public boolean showIcon;

    public SubBulletAdapter(ArrayList<BulletItemModel> items, boolean showIcon) {
        this.items = items;
        this.showIcon = showIcon;
    }

    @NonNull @Override
    public SubBulletViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(ServiceSelectionLayouts.static_text_bullet_sub_bullet_row_item,
                viewGroup, false);
        return new SubBulletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubBulletViewHolder subBulletViewHolder, int position) {
        BulletItemModel item = items.get(position);
        if (showIcon) {
            subBulletViewHolder.icon.setVisibility(View.VISIBLE);
            // The glyph comes from the item's icon font value.
            subBulletViewHolder.icon.setIcon(item.getIconFont());
            // An empty or null colour leaves the icon's current text colour in place.
            if (!TextUtils.isEmpty(item.getIconColor())) {
                subBulletViewHolder.icon
                        .setTextColor(UcColor.parseColor(item.getIconColor()));
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's width in the layout, so the text is not
            // shifted left.
            subBulletViewHolder.icon.setVisibility(View.INVISIBLE);
        }
        subBulletViewHolder.text.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    public class SubBulletViewHolder extends RecyclerView.ViewHolder {

        public IconTextView icon;
        public UCTextView text;

        public SubBulletViewHolder(@NonNull View subBulletView) {
            super(subBulletView);
            icon = subBulletView.findViewById(ViewIds.itv_sub_bullet_icon);
            text = subBulletView.findViewById(ViewIds.tv_sub_bullet_text);
        }
    }
}
