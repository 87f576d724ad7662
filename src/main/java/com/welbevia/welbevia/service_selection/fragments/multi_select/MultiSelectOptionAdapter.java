/*
 * Binds each option of a default-template question to a checkbox row. Each row shows a label built
 * from the option and the currency prefix, an info line and an offer ribbon. A tap on the row
 * flips the option's selected flag in place, rebinds that row, and reports the position to the
 * SelectionListener.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ServiceSelectionUtils;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;

import java.util.ArrayList;

public class MultiSelectOptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    /**
     * Holds the string MultiSelectFragment passes, the currency prefix, and is handed to
     * ServiceSelectionUtils.buildOptionLabel.
     */
    public String countryId;
    public SelectionListener listener;

    public MultiSelectOptionAdapter(MultiSelectFragment listener, ArrayList<SingleSelectAndMultiSelectOptionModel> options, String countryId) {
        this.options = options;
        this.listener = listener;
        this.countryId = countryId;
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, int position) {
        // The position comes from the holder, not from the parameter.
        position = holder.getAdapterPosition();
        final SingleSelectAndMultiSelectOptionModel model = options.get(position);
        holder.getText().setText(ServiceSelectionUtils.buildOptionLabel(model, countryId));
        // Both branches set the typeface, the check mark and the info line, so a recycled row
        // never keeps another option's state.
        if (model.isSelected()) {
            holder.getText().setTypeface(null, Typeface.BOLD);
            holder.getCheckBox().setChecked(true);
            // The info line appears only for a selected option whose info text is not empty;
            // TextUtils.isEmpty treats null and empty text alike.
            if (!TextUtils.isEmpty(model.getInfoPopupText())) {
                holder.getInfoText().setVisibility(View.VISIBLE);
                holder.getInfoText().setText(model.getInfoPopupText());
            } else {
                holder.getInfoText().setVisibility(View.GONE);
            }
        } else {
            holder.getText().setTypeface(null, Typeface.NORMAL);
            holder.getCheckBox().setChecked(false);
            holder.getInfoText().setVisibility(View.GONE);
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
        CodeUtil.setOrHideText(model.getOfferRibbon(), holder.getOfferRibbon());
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.option_multi, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return options != null ? options.size() : 0;
    }
}
