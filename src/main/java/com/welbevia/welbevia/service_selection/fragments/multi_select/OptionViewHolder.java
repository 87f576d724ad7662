/*
 * Holds the views of one checkbox option row, looked up once when the row is inflated.
 * MultiSelectOptionAdapter sets their text, check state and visibility through the getters.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    public AppCompatCheckBox checkBox;
    /**
     * text holds the option label, infoText the text shown while the option is selected, and
     * offerRibbon the option's ribbon text.
     */
    public UCTextView text, infoText, offerRibbon;
    public RelativeLayout container;

    /**
     * Each id must exist in the option_multi layout, otherwise its field is null.
     */
    public OptionViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(ViewIds.rb_option_check_box);
        text = itemView.findViewById(ViewIds.tv_option_text);
        container = itemView.findViewById(ViewIds.rl_container);
        infoText = itemView.findViewById(ViewIds.tv_info_popup_text);
        offerRibbon = itemView.findViewById(ViewIds.tv_offer_ribbon);
    }

    public AppCompatCheckBox getCheckBox() {
        return checkBox;
    }

    public UCTextView getText() {
        return text;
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
}
