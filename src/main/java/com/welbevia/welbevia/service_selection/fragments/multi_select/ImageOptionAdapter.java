/*
 * Binds each option of an image-template question to a square picture tile in a two-column grid,
 * with a title and a selection overlay. The adapter shares the option objects with the fragment. A
 * tap flips the option's selected flag in place, rebinds the row, and then reports the position
 * through the SelectionListener, which reads the new flag back. The tile size is worked out from
 * the screen width on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.DimenResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;

import java.util.ArrayList;

public class ImageOptionAdapter extends RecyclerView.Adapter<ImageOptionViewHolder> {

    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    public SelectionListener listener;

    /**
     * The fragment is kept only as a SelectionListener; its getContext Activity supplies the
     * display metrics and dimension resources used in binding.
     */
    public ImageOptionAdapter(MultiSelectFragment listener, ArrayList<SingleSelectAndMultiSelectOptionModel> options) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ImageOptionViewHolder holder, int position) {

        final DisplayMetrics displaymetrics = new DisplayMetrics();
        listener.getContext().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        LinearLayout.LayoutParams paramsLayout
                = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each tile is half the screen width less margin_30 pixels, and the image area gets the
        // same height, so it is square; e.g. a 1080 px screen with margin_30 at 90 px gives a 450
        // x 450 area.
        paramsLayout.width = width / 2 - listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_30);
        holder.getImageContainer().getLayoutParams().height = paramsLayout.width;

        paramsLayout.setMargins(
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4));

        holder.getContainer().setLayoutParams(paramsLayout);

        final SingleSelectAndMultiSelectOptionModel model = options.get(holder.getAdapterPosition());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The title is pushed down by the tile width less 20 px, so with a 450 px tile it starts
        // 430 px from the top.
        params.setMargins(0, paramsLayout.width - 20, 0, 0);
        holder.getTitle().setLayoutParams(params);
        holder.getTitle().setText(model.getTitle());
        holder.getImage().setUri(model.getImageUrl());
        if (model.isSelected()) {
            holder.getSelectOverlay().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the overlay's space, and setting it in both branches clears state
            // left by a recycled tile.
            holder.getSelectOverlay().setVisibility(View.INVISIBLE);
        }
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.isSelected()) {
                    model.setSelected(false);
                } else {
                    model.setSelected(true);
                }
                // The flag changes before the rebind and the callback, so both see the new state.
                notifyItemChanged(holder.getAdapterPosition());
                listener.onOptionToggled(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ImageOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.option_image_single_and_multi, parent, false));
    }


    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return options != null ? options.size() : 0;
    }
}
