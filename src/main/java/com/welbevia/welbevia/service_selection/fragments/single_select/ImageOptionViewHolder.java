/*
 * Holds the views of one image-style option card. Each view is looked up by id once, when the
 * holder is created, so SingleSelectImageAdapter can rebind them without searching the layout
 * again. On each bind the adapter sizes the card and the image container, sets the title and
 * image, and shows or hides the overlay to mark the selected option.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class ImageOptionViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public FrameLayout imageContainer;
    public CachedImageView image;
    public IconTextView overlay;
    public UCTextView title;

    public ImageOptionViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the inflated layout, or creating the holder fails
        // with ClassCastException.
        cardView = (CardView) itemView.findViewById(ViewIds.cv_option_container);
        image = (CachedImageView) itemView.findViewById(ViewIds.civ_option_image);
        overlay = (IconTextView) itemView.findViewById(ViewIds.itv_option_select_overlay);
        title = (UCTextView) itemView.findViewById(ViewIds.tv_option_title);
        imageContainer = (FrameLayout) itemView.findViewById(ViewIds.fl_image_container);
    }

    public CachedImageView getImage() {
        return image;
    }

    public CardView getCardView() {
        return cardView;
    }

    public FrameLayout getImageContainer() {
        return imageContainer;
    }

    public IconTextView getOverlay() {
        return overlay;
    }

    public UCTextView getTitle() {
        return title;
    }
}
