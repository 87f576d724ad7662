/*
 * Holds the views of one text option row with a radio marker, found by id once at creation so
 * SingleSelectOptionAdapter can rebind them cheaply. The adapter toggles the marker, the bold text
 * and the info line to show selection. It uses the container for taps and the details container
 * for the view-details link.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public UCTextView text;
    public AppCompatRadioButton radioMarker;
    public UCTextView infoText;
    public UCTextView offerRibbon;
    public View viewDetailsContainer;

    public OptionViewHolder(View itemView) {
        super(itemView);
        container = (RelativeLayout) itemView.findViewById(ViewIds.rl_container);
        radioMarker = (AppCompatRadioButton) itemView.findViewById(ViewIds.rb_option_marker);
        text = (UCTextView) itemView.findViewById(ViewIds.tv_option_text);
        infoText = (UCTextView) itemView.findViewById(ViewIds.tv_info_text);
        // Kept as a plain View because only its visibility and click listener are used; the other
        // lookups are cast and fail with ClassCastException if the layout types differ.
        viewDetailsContainer = itemView.findViewById(ViewIds.ll_view_details_container);
        offerRibbon = (UCTextView) itemView.findViewById(ViewIds.tv_offer_ribbon);
    }

    public AppCompatRadioButton getRadioMarker() {
        return radioMarker;
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public UCTextView getInfoText() {
        return infoText;
    }

    public UCTextView getOfferRibbon() {
        return offerRibbon;
    }

    public UCTextView getText(){return text;}

    public View getViewDetailsContainer() {
        return viewDetailsContainer;
    }
}
