/*
 * Binds a list of bullet models to rows that each show one text, for the nested list inside a
 * bullets widget. A null list is treated as empty.
 */
package com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.ucshared.models.create_request.BulletItemModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class BulletItemsAdapter extends RecyclerView.Adapter<BulletItemsAdapter.BulletViewHolder> {
    public ArrayList<BulletItemModel> bullets;

    public BulletItemsAdapter(ArrayList<BulletItemModel> bullets) {
        this.bullets = bullets;
    }

    @Override
    public void onBindViewHolder(BulletViewHolder holder, int position) {
        // Sets the row text from the model at this position. The list is only read, never changed,
        // here.
        holder.textView.setText(bullets.get(position).getText());
    }

    @Override
    public BulletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.view_detail_info_pop_up_bullet_item,
                parent,
                false);
        return new BulletViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the list can be bound even when the model has no
        // bullets.
        return bullets == null ? 0 : bullets.size();
    }

    public class BulletViewHolder extends RecyclerView.ViewHolder {
        public UCTextView textView;

        public BulletViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused whenever the row is rebound.
            textView = itemView.findViewById(ViewIds.tv_bullet_text);
        }
    }

}
