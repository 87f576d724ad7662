/*
 * Binds single-select options as text rows with a radio marker, a label built from the option and
 * countryId, an offer ribbon and an optional view-details link. As in the image adapter, the
 * selected state is kept in each option model. A tap clears the previously selected model, selects
 * the tapped one, rebinds both rows and reports moveOption to the listener. Two other paths select
 * an option during binding: the constructor's selectedPosition, applied once and reported through
 * moveOption, and an option whose answer tag equals preselectedId, reported through onDragMoved.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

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

public class SingleSelectOptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {


    public int selectedPosition;
    public String countryId;
    public OptionSelectionListener listener;
    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    public boolean initialSelectionDone = false;
    /**
     * Answer tag of an option to select automatically when its row is bound; when it is null or
     * empty, nothing is preselected.
     */
    public String preselectedId;

    public SingleSelectOptionAdapter(SingleSelectFragment context, ArrayList<SingleSelectAndMultiSelectOptionModel> options, int selectedPosition, String countryId, String preselectedId) {
        this.listener = context;
        this.options = options;
        this.selectedPosition=selectedPosition;
        this.countryId=countryId;
        this.preselectedId=preselectedId;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int pos) {
        // The position is read from the holder rather than from the pos argument, and is captured
        // for the click listeners below.
        final int position=holder.getAdapterPosition();

        final SingleSelectAndMultiSelectOptionModel option = options.get(position);

        holder.getText().setText(ServiceSelectionUtils.buildOptionLabel(option, countryId));

        // Every bind resets the unselected look, since a recycled holder may still carry bold
        // text, a checked marker or visible info text from another option.
        if (option.isSelected())
            bindSelected(option, holder);
        else{
            holder.getText().setTypeface(null, Typeface.NORMAL);
            holder.getRadioMarker().setChecked(false);
            holder.getInfoText().setVisibility(View.GONE);
        }

        if(!initialSelectionDone && (selectedPosition != -1 && selectedPosition ==position)){
            initialSelectionDone=true;
            option.setSelected(true);
            bindSelected(option, holder);
            listener.moveOption(-1,position);
        }

        // Select the option matching the preselected answer tag
        if(!option.isEnabled() && !TextUtils.isEmpty(preselectedId) && preselectedId.equals(option.getAnswerTag())){
            option.setEnabled(true);
            option.setSelected(true);
            bindSelected(option, holder);
            listener.onDragMoved(-1,position);
        }

        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // The details link shows only when the option has popup widgets; otherwise it is hidden so
        // a recycled row does not keep a stale link.
        if(option.getViewDetailsInfoPopUpWidgets()!=null){
            holder.getViewDetailsContainer().setVisibility(View.VISIBLE);
            holder.getViewDetailsContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onViewDetailsRequested(position);
                }
            });
        }else {
            holder.getViewDetailsContainer().setVisibility(View.GONE);
        }
        CodeUtil.setOrHideText(option.getOfferRibbon(),holder.getOfferRibbon());
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.option_single, parent, false);
        OptionViewHolder holder = new OptionViewHolder(view);
        return holder;

    }


    private int findSelectedIndex() {
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).isSelected()) return i;

        return -1;
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    /**
     * Applies the selected look: bold label, checked marker, and the info popup text, which is
     * shown only when it is non-empty.
     */
    public final void bindSelected(SingleSelectAndMultiSelectOptionModel option, OptionViewHolder holder) {
        holder.getText().setTypeface(null, Typeface.BOLD);
        holder.getRadioMarker().setChecked(true);
        if (!TextUtils.isEmpty(option.getInfoPopupText())) {
            holder.getInfoText().setVisibility(View.VISIBLE);
            holder.getInfoText().setText(option.getInfoPopupText());
        } else {
            holder.getInfoText().setVisibility(View.GONE);
        }
    }
}
