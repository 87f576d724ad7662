/*
 * Binds single-select options as image cards, each sized to about half the screen width so two fit
 * side by side, with an overlay marking the chosen one. Selection lives in the option models'
 * selected flags, not in the adapter. A tap scans for the currently selected model, clears it,
 * selects the tapped one, rebinds both rows and reports the move to the listener. The
 * selectedPosition given at construction is applied once, on the first bind of that row.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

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

public class SingleSelectImageAdapter extends RecyclerView.Adapter<ImageOptionViewHolder> {


    /**
     * Index to select on first display; -1 means none. It is only read until initialSelectionDone
     * becomes true.
     */
    public int selectedPosition;
    public OptionSelectionListener listener;
    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    /**
     * Makes sure the constructor's selectedPosition is applied and reported only once, even though
     * the row may be bound many times while scrolling.
     */
    public boolean initialSelectionDone = false;

    public SingleSelectImageAdapter(SingleSelectFragment context, ArrayList<SingleSelectAndMultiSelectOptionModel> options, int selectedPosition) {
        this.listener = context;
        this.options = options;
        this.selectedPosition=selectedPosition;
    }

    @Override
    public void onBindViewHolder(ImageOptionViewHolder holder, int pos) {
        final int position=pos;

        // Size each card to half the screen width, minus margins
        DisplayMetrics displayMetrics = new DisplayMetrics();
        listener.getContext().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // For example, a 1080 px wide display with a margin_30 of 90 px gives a card width of 540
        // - 90 = 450 px.
        params.width = (displayWidth / 2) - listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_30);

        // The image container gets a height equal to the card width, so the image area is square.
        holder.getImageContainer().getLayoutParams().height = params.width;
        params.setMargins(listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4),
                listener.getContext().getResources().getDimensionPixelSize(DimenResources.margin_4));
        holder.getCardView().setLayoutParams(params);

        final SingleSelectAndMultiSelectOptionModel option = options.get(position);
        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the title down so it starts 20 px above the bottom of the square image area; with
        // a 450 px card the title's top margin is 430 px.
        par.setMargins(0,params.width-20,0,0);
        holder.getTitle().setLayoutParams(par);
        holder.getTitle().setText(option.getTitle());
        holder.getImage().setUri(option.getImageUrl());
        // Both branches are needed because holders are recycled and may still show another
        // option's overlay.
        if (option.isSelected()) {
            holder.getOverlay().setVisibility(View.VISIBLE);
        } else {
            holder.getOverlay().setVisibility(View.INVISIBLE);
        }
        // Marks the model selected and reports it through moveOption with -1 as the from index.
        if(!initialSelectionDone && (selectedPosition != -1 && selectedPosition ==position)){
            initialSelectionDone=true;
            option.setSelected(true);
            holder.getOverlay().setVisibility(View.VISIBLE);
            listener.moveOption(-1,position);
        }

        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: option 1 is selected and the user taps option 3, so option 1 is
                // cleared, option 3 is set, rows 1 and 3 are rebound, then moveOption(1, 3) is
                // called. Tapping the option that is already selected clears and resets it, and
                // reports moveOption(n, n).
                int selectedIndex = findSelectedIndex();

                if (selectedIndex > -1) {
                    options.get(selectedIndex).setSelected(false);
                }

                option.setSelected(true);

                notifyItemChanged(selectedIndex);
                notifyItemChanged(position);

                listener.moveOption(selectedIndex, position);
            }
        });
    }

    @Override
    public ImageOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.option_image_single_and_multi, parent, false);
        ImageOptionViewHolder holder = new ImageOptionViewHolder(view);
        return holder;

    }


    /**
     * Returns the first option whose model is flagged selected, or -1 if none is; a linear scan
     * over every option.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).isSelected()) return i;

        return -1;
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

}
