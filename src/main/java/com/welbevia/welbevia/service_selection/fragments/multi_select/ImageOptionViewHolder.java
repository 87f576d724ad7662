/*
 * Holds the views of one image option tile, looked up once when the row is inflated so binding
 * does not search the view tree again. ImageOptionAdapter uses the getters to size the container
 * and image area, set the title and image, and show or hide the overlay.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class ImageOptionViewHolder extends RecyclerView.ViewHolder {

    public CachedImageView image;
    public CardView container;
    public IconTextView selectOverlay;
    public UCTextView title;
    public FrameLayout imageContainer;

    /**
     * Each id must exist in the option_image_single_and_multi layout, otherwise findViewById
     * leaves that field null.
     */
    public ImageOptionViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(ViewIds.cv_option_container);
        image = itemView.findViewById(ViewIds.civ_option_image);
        selectOverlay = itemView.findViewById(ViewIds.itv_option_select_overlay);
        title = itemView.findViewById(ViewIds.tv_option_title);
        imageContainer = itemView.findViewById(ViewIds.fl_image_container);
    }

    public CachedImageView getImage() {
        return image;
    }

    public CardView getContainer() {
        return container;
    }

    public IconTextView getSelectOverlay() {
        return selectOverlay;
    }

    public UCTextView getTitle() {
        return title;
    }

    public FrameLayout getImageContainer() {
        return imageContainer;
    }
}
