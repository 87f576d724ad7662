/*
 * Shows a row of pictures and opens a gallery when one is tapped. The adapter inflates one item
 * per picture, and each holder loads its picture into a cached image view. A tap converts the
 * whole list into photo entities and starts the gallery at the tapped row, so the user can move
 * through every picture from that point.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.widgetstore.CachedImageView;

import java.util.ArrayList;
import java.util.List;

public class PriceSuggestiveImageAdapter extends RecyclerView.Adapter<PriceSuggestiveImageAdapter.ImageViewHolder> {

    /**
     * Read both when binding and when a picture is tapped; the gallery index comes from the
     * adapter position, so it must line up with this list.
     */
    public List<PictureObject> pictures;

    public PriceSuggestiveImageAdapter(List<PictureObject> pictures) {
        this.pictures = pictures;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bindImage(pictures.get(position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.price_suggestive_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CachedImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (CachedImageView) itemView.findViewById(ViewIds.iv_suggestive_choose_image);

            image.setOnClickListener(this);
        }

        public void bindImage(PictureObject pictureObject) {
            // A null or invalid picture is skipped, and the view is left as it is.
            if (pictureObject != null && pictureObject.isValid()) {
                CodeUtil.setImageBasedOnNetSpeedAndApiVersion(pictureObject, image);
            }
        }

        @Override
        public void onClick(View v) {
            // Every picture is converted, not only the tapped one, so the gallery holds the full
            // set. The adapter position then picks the first one shown; for example, tapping the
            // third of five pictures opens at index 2.
            ArrayList photos = new ArrayList<>();
            for(PictureObject pictureObject: pictures) {
                photos.add(CodeUtil.pictureObjectToPhotoEntity(pictureObject));
            }
            ServiceSelectionDelegate.INSTANCE.startImageGalleryActivity(itemView.getContext(), photos, this.getAdapterPosition());
        }
    }
}
