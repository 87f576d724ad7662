/*
 * Binds each TextItem of a bulleted static-text question to a row. A row has an optional title, a
 * nested list of sub-bullets drawn by SubBulletAdapter and a "view more" link. The link hands the
 * item's pop-up widgets back through BulletDetailsListener, which the owning fragment implements.
 * Each part of a row is shown or hidden on every bind, so a recycled holder never keeps the layout
 * of the item it showed before.
 */
package com.welbevia.welbevia.service_selection.fragments.static_text_bullet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionStaticTextBulletModel.TextItem;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class StaticTextBulletAdapter
        extends RecyclerView.Adapter<StaticTextBulletAdapter.BulletViewHolder> {

    public ArrayList<TextItem> items;
    public BulletDetailsListener listener;

    /**
     * The fragment is passed in as the listener because it implements BulletDetailsListener.
     */
    public StaticTextBulletAdapter(StaticTextBulletFragment listener, ArrayList<TextItem> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull @Override
    public BulletViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(ServiceSelectionLayouts.static_text_bullet_row_item,
                viewGroup, false);
        return new BulletViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull BulletViewHolder bulletViewHolder, int position) {
        TextItem item = items.get(position);
        // A null or empty title hides the whole title container.
        if (!TextUtils.isEmpty(item.getTitle())) {
            bulletViewHolder.titleContainer.setVisibility(View.VISIBLE);
            bulletViewHolder.titleText.setText(item.getTitle());
        } else {
            bulletViewHolder.titleContainer.setVisibility(View.GONE);
        }
        // The inner list gets a new layout manager and adapter on each bind because holders are
        // reused across items.
        if (item.getBulletItems() != null && item.getBulletItems().size() > 0) {
            bulletViewHolder.subBullets.setVisibility(View.VISIBLE);
            bulletViewHolder.subBullets.setLayoutManager(
                    new LinearLayoutManager(bulletViewHolder.itemView.getContext()));
            // Sub-bullet icons are shown only when the item has no title. An item titled
            // "Includes" with three bullets shows its bullets without icons, while an untitled
            // item shows them with icons.
            bulletViewHolder.subBullets
                    .setAdapter(new SubBulletAdapter(item.getBulletItems(),
                            TextUtils.isEmpty(item.getTitle())));
        } else {
            bulletViewHolder.subBullets.setVisibility(View.GONE);
        }
        // Any non-null pop-up list shows the link, including an empty one.
        if (item.getViewDetailsInfoPopUpWidgets() != null) {
            bulletViewHolder.viewMore.setVisibility(View.VISIBLE);
            // The click listener captures this bind's item, so rebinding the holder replaces it
            // with the new item.
            bulletViewHolder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showViewDetails(item.getViewDetailsInfoPopUpWidgets());
                }
            });
        } else {
            bulletViewHolder.viewMore.setVisibility(View.GONE);
        }
    }

    @Override public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public class BulletViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout titleContainer;
        public IconTextView titleIcon;
        public UCTextView titleText;
        public RecyclerView subBullets;
        public UCTextView viewMore;

        public BulletViewHolder(@NonNull View bulletView) {
            super(bulletView);
            titleContainer = bulletView.findViewById(ViewIds.ll_bullet_title_container);
            titleIcon = bulletView.findViewById(ViewIds.itv_bullet_title_icon);
            titleText = bulletView.findViewById(ViewIds.tv_bullet_title);
            subBullets = bulletView.findViewById(ViewIds.rv_sub_bullets);
            // Nested scrolling is turned off so the sub-bullet list does not scroll apart from the
            // outer scroll container.
            subBullets.setNestedScrollingEnabled(false);
            viewMore = bulletView.findViewById(ViewIds.tv_view_more);
        }
    }

    public interface BulletDetailsListener {
        void showViewDetails(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items);
    }

}
