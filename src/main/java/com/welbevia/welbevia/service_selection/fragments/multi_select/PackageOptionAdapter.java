/*
 * Binds each option of a package-template question to a card with a checkbox, title, prices,
 * banner, bullet list, image carousel, info text and a details link. Binding lives in the inner
 * PackageViewHolder, which reaches the adapter's listener, country string and notify calls through
 * the enclosing instance. Tapping the card flips the option's selected flag in place, rebinds the
 * row and reports the position to the SelectionListener. Tapping the details link asks the
 * listener to show the option's details pop-up.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.price_suggestive.PriceSuggestiveImageAdapter;
import com.welbevia.welbevia.service_selection.fragments.single_select.PackageDetailsAdapter;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class PackageOptionAdapter extends RecyclerView.Adapter<PackageOptionAdapter.PackageViewHolder> {
    public @NonNull
    ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    public @NonNull
    String countryId;
    public @NonNull
    SelectionListener listener;


    public PackageOptionAdapter(@NonNull ArrayList<SingleSelectAndMultiSelectOptionModel> options,
                                @NonNull SelectionListener listener,
                                @NonNull String countryId) {
        this.options = options;
        this.listener = listener;
        this.countryId = countryId;
    }


    /**
     * Not static, so each holder belongs to one adapter instance and can call its listener and
     * notifyItemChanged.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public AppCompatCheckBox selector;
        public UCTextView title, priceText, oldPrice, discount, bannerText, infoText, offerRibbon;
        public RecyclerView bulletList, imageCarousel;
        public View detailsContainer;

        public PackageViewHolder(View view) {
            super(view);
            container = view.findViewById(ViewIds.rl_container);
            selector = view.findViewById(ViewIds.rb_selector);
            title = view.findViewById(ViewIds.tv_title);
            priceText = view.findViewById(ViewIds.tv_price_text);
            oldPrice = view.findViewById(ViewIds.tv_old_price);
            discount = view.findViewById(ViewIds.tv_discount);
            bannerText = view.findViewById(ViewIds.tv_banner_text);
            bulletList = view.findViewById(ViewIds.rv_bullets);
            detailsContainer = view.findViewById(ViewIds.ll_view_details_container);
            infoText = view.findViewById(ViewIds.tv_info_text);
            imageCarousel = view.findViewById(ViewIds.rv_image_carousel);
            // The carousel gets a horizontal layout manager once per holder; bind only swaps its
            // adapter.
            imageCarousel.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            offerRibbon = view.findViewById(ViewIds.tv_offer_ribbon);
        }

        public void bind(@NonNull final SingleSelectAndMultiSelectOptionModel model) {

            // Both branches set the checkbox and the info text, so a recycled card never shows
            // another option's state.
            if (model.isSelected()) {
                selector.setChecked(true);
                // The info text is made visible first and then handed to CodeUtil.setOrHideText.
                infoText.setVisibility(View.VISIBLE);
                CodeUtil.setOrHideText(model.getInfoPopupText(), infoText);
            } else {
                selector.setChecked(false);
                infoText.setVisibility(View.GONE);
            }

            title.setText(model.getTitle());

            // A booking value of 0 or more is formatted with the country string; -1 or less falls
            // back to the option's price text. For example, 250 is formatted from the string
            // "250", and -1 uses getPriceText.
            String priceDisplayText = model.getPriceBookingValue() > -1 ? CodeUtil.getFormattedPriceValue(String.valueOf(model.getPriceBookingValue()), countryId) : model.getPriceText();

            CodeUtil.setOrHideText(priceDisplayText, priceText);
            CodeUtil.setOrHideText(model.getOldPriceText(), oldPrice);
            CodeUtil.setOrHideText(model.getDiscountText(), discount);
            CodeUtil.setOrHideText(model.getBannerText(), bannerText);

            // Null and empty bullet lists both hide the list.
            if (model.getBulletItems() != null && model.getBulletItems().size() > 0) {
                bulletList.setVisibility(View.VISIBLE);
                // A new PackageDetailsAdapter and layout manager are made on every bind. The
                // frozen layout keeps the nested list from scrolling or laying itself out again.
                bulletList.setAdapter(new PackageDetailsAdapter(model.getBulletItems(), this.itemView.getContext()));
                bulletList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
                bulletList.setLayoutFrozen(true);
            } else {
                bulletList.setVisibility(View.GONE);
            }

            if (CodeUtil.isArrayNotEmpty(model.getImages())) {
                imageCarousel.setVisibility(View.VISIBLE);
                imageCarousel.setAdapter(new PriceSuggestiveImageAdapter(model.getImages()));
            } else {
                imageCarousel.setVisibility(View.GONE);
            }

            // The details link is shown only when the option has pop-up widgets, the same widgets
            // MultiSelectFragment.onInfoClicked passes to the pop-up.
            if (model.getViewDetailsInfoPopUpWidgets() != null) {
                detailsContainer.setVisibility(View.VISIBLE);
                detailsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's current adapter position is read at tap time, and the
                        // fragment uses it to index its question's options.
                        listener.onInfoClicked(getAdapterPosition());
                    }
                });
            } else {
                detailsContainer.setVisibility(View.GONE);
            }


            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.isSelected()) {
                        model.setSelected(false);
                    } else {
                        model.setSelected(true);
                    }
                    // The row is rebound through the enclosing adapter after the flag flips and
                    // before the listener reads it.
                    getOuterAdapter().notifyItemChanged(getAdapterPosition());
                    listener.onOptionToggled(getAdapterPosition());
                }
            });

            CodeUtil.setOrHideText(model.getOfferRibbon(), offerRibbon);
        }

        /**
         * Gives the anonymous click listener access to the enclosing adapter.
         */
        final PackageOptionAdapter getOuterAdapter() {
            return PackageOptionAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        holder.bind(options.get(position));
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.multi_select_package_item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        // options is declared non-null, so there is no null check here, unlike the other adapters.
        return options.size();
    }
}
