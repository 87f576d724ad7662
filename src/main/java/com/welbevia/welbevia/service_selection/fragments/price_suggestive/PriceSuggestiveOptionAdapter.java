/*
 * Lists priced options as radio-style rows, each with a title, budget, optional subtitle, image
 * carousel, package bullets and a details button. The chosen option is kept only in each option's
 * enabled flag. A row tap clears the previously enabled option, enables the tapped one, rebinds
 * both rows and then tells the listener. The listener is the owning fragment, and it also receives
 * the info items when a row's details button is tapped. Each row rebuilds its own nested image and
 * bullet adapters on every bind.
 */
package com.welbevia.welbevia.service_selection.fragments.price_suggestive;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ColorResources;
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.single_select.PackageDetailsAdapter;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.PriceSuggestiveOption;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class PriceSuggestiveOptionAdapter extends RecyclerView.Adapter<PriceSuggestiveOptionAdapter.OptionViewHolder> {

    /**
     * Callbacks to the screen that owns the list; the tapped position is passed only after the
     * option flags and rows have been updated.
     */
    public interface PriceOptionSelectionListener {
        void onOptionSelected(int adapterPosition);
        void onViewDetailsClicked(ArrayList<ViewDetailsInfoPopUpWidgetItemModel> infoItems);
    }

    public ArrayList<PriceSuggestiveOption> options;
    public PriceOptionSelectionListener listener;

    /**
     * The fragment given here is stored as the listener, so its class must implement the selection
     * interface.
     */
    public PriceSuggestiveOptionAdapter(PriceSuggestiveChooseFragment dialog, ArrayList<PriceSuggestiveOption> options) {
        this.options = options;
        listener = dialog;
    }

    /**
     * Returns the first option whose enabled flag is set, or NO_POSITION (-1) when none is; the
     * click handler treats this as the current choice.
     */
    public final int findSelectedIndex() {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isEnabled()) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        holder.bind(options.get(position));
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the image layout and holder; the view type is not consulted.
        return new ImageOptionViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(ServiceSelectionLayouts.price_suggestive_with_image_item, parent, false));
    }


    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    /**
     * Base holder: subclasses find their views in bindViews and fill them in bindData, while the
     * shared radio state is set in bind.
     */
    public abstract class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout container;
        public AppCompatRadioButton radioButton;
        public UCTextView titleText;
        public UCTextView infoText;
        public PriceSuggestiveOption option;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // bindViews runs from this constructor, before the subclass's own field initializers
            // run. Subclass view fields must therefore stay without initializers, or those
            // initializers would overwrite what bindViews found.
            bindViews();
            itemView.setOnClickListener(this);
        }

        public abstract void bindViews();
        public abstract void bindData();

        public void bind(PriceSuggestiveOption option) {
            this.option = option;

            if (option.isEnabled()) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            bindData();
        }

        @Override
        public void onClick(View v) {
            // Example: option 2 is enabled and the user taps row 0. Option 2 is disabled, option 0
            // is enabled, rows 2 and 0 are rebound, and the listener gets 0.
            int selectedIndex = findSelectedIndex();
            if (selectedIndex > RecyclerView.NO_POSITION) {
                options.get(selectedIndex).setEnabled(false);
            }
            option.setEnabled(true);

            // Both rows are rebound so the old one unchecks and the new one checks, since bind
            // reads the radio state only from the flags.
            notifyItemChanged(selectedIndex);
            notifyItemChanged(this.getAdapterPosition());

            listener.onOptionSelected(this.getAdapterPosition());
        }
    }

    public class ImageOptionViewHolder extends OptionViewHolder {
        public RecyclerView imageCarousel;
        public UCTextView budgetText;
        public RecyclerView bulletList;
        public UCTextView detailsButton;

        public ImageOptionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViews() {
            container = itemView.findViewById(ViewIds.rl_container);
            radioButton = itemView.findViewById(ViewIds.rb_option_marker);
            titleText = itemView.findViewById(ViewIds.tv_option_text);
            infoText = itemView.findViewById(ViewIds.tv_info_text);
            budgetText = itemView.findViewById(ViewIds.tv_option_budget_text);
            bulletList = itemView.findViewById(ViewIds.rv_bullets);
            detailsButton = itemView.findViewById(ViewIds.tv_view_details_button);
            imageCarousel = itemView.findViewById(ViewIds.rv_image_carousel);

            // The carousel scrolls sideways; its layout manager is set once here, while its
            // adapter changes on each bind.
            imageCarousel.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }

        @Override
        public void bindData() {
            titleText.setText(option.getSubtext());
            budgetText.setText(option.getSummary());

            // The chosen option is bold and darker and shows its subtitle; the other options hide
            // the subtitle and use normal weight and a lighter color.
            if (option.isEnabled()) {
                titleText.setTypeface(null, Typeface.BOLD);
                titleText.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.uc_black_87));
                CodeUtil.setOrHideText(option.getSubtitle(), infoText);
            } else {
                infoText.setVisibility(View.GONE);
                titleText.setTypeface(null, Typeface.NORMAL);
                titleText.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorResources.uc_black_54));
            }

            if (CodeUtil.isArrayNotEmpty(option.getImages())) {
                imageCarousel.setVisibility(View.VISIBLE);
                // A new image adapter is made on every bind so a recycled row shows this option's
                // pictures.
                imageCarousel.setAdapter(new PriceSuggestiveImageAdapter(option.getImages()));
            } else {
                imageCarousel.setVisibility(View.GONE);
            }

            if (option.getPackages() != null && option.getPackages().size() > 0) {
                bulletList.setVisibility(View.VISIBLE);
                bulletList.setAdapter(new PackageDetailsAdapter(option.getPackages(), itemView.getContext()));
                bulletList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                // Freezing the bullet list stops it from taking its own scroll or layout updates,
                // so it sits as static content inside the row.
                bulletList.setLayoutFrozen(true);
            } else {
                bulletList.setVisibility(View.GONE);
            }

            // Shown whenever the info items list is non-null; the click forwards the items to the
            // listener, which decides how to show them.
            if (option.getInfoItems() != null) {
                detailsButton.setVisibility(View.VISIBLE);
                detailsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onViewDetailsClicked(option.getInfoItems());
                    }
                });
            } else {
                detailsButton.setVisibility(View.GONE);
            }
        }
    }
}
