/*
 * Binds single-select package options as rich cards. Each card has a radio selector, title, price,
 * old price, discount, banner, bullet list, horizontal image carousel, offer ribbon and an
 * optional view-details link. Binding is done by the inner PackageViewHolder, which reaches the
 * adapter's options, listener and countryId directly. Selection is kept in the option models: a
 * tap clears the previously selected model, selects the tapped one, rebinds both cards and calls
 * moveOption. An option whose answer tag matches preselectedId is selected during binding and
 * reported through onDragMoved.
 */
package com.welbevia.welbevia.service_selection.fragments.single_select;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.price_suggestive.PriceSuggestiveImageAdapter;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.create_request.SingleSelectAndMultiSelectOptionModel;
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class SingleSelectPackageAdapter extends RecyclerView.Adapter<SingleSelectPackageAdapter.PackageViewHolder> {

    /**
     * countryId drives price formatting; preselectedId names the answer tag to select
     * automatically on bind.
     */
    public String countryId;
    public String preselectedId;
    public ArrayList<SingleSelectAndMultiSelectOptionModel> options;
    public OptionSelectionListener listener;

    public SingleSelectPackageAdapter(ArrayList<SingleSelectAndMultiSelectOptionModel> options, OptionSelectionListener listener, String countryId,String preselectedId) {
        this.options = options;
        this.listener = listener;
        this.countryId=countryId;
        this.preselectedId=preselectedId;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View packageView =
                LayoutInflater.from(parent.getContext()).inflate(ServiceSelectionLayouts.single_select_package_item, parent, false);
        return new PackageViewHolder(packageView);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        holder.bindPackage(position);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * Non-static, so bindPackage and its click listeners can use the outer adapter's fields and
     * notifyItemChanged.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public UCRadioButton selector;
        public UCTextView title;
        public UCTextView priceText;
        public UCTextView oldPrice;
        public UCTextView discount;
        public UCTextView bannerText;
        public RecyclerView bulletsList;
        public RecyclerView imageCarousel;
        public UCTextView infoText;
        public UCTextView offerRibbon;
        public View viewDetailsContainer;

        public PackageViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(ViewIds.rl_container);
            selector = (UCRadioButton) itemView.findViewById(ViewIds.rb_selector);
            title = (UCTextView) itemView.findViewById(ViewIds.tv_title);
            priceText = (UCTextView) itemView.findViewById(ViewIds.tv_price_text);
            oldPrice = (UCTextView) itemView.findViewById(ViewIds.tv_old_price);
            discount = (UCTextView) itemView.findViewById(ViewIds.tv_discount);
            bannerText = (UCTextView) itemView.findViewById(ViewIds.tv_banner_text);
            bulletsList = (RecyclerView) itemView.findViewById(ViewIds.rv_bullets);
            viewDetailsContainer = itemView.findViewById(ViewIds.ll_view_details_container);
            infoText = (UCTextView) itemView.findViewById(ViewIds.tv_info_text);
            imageCarousel=(RecyclerView) itemView.findViewById(ViewIds.rv_image_carousel);
            // The carousel's horizontal layout manager is set once here; only its adapter changes
            // from bind to bind.
            imageCarousel.setLayoutManager(new LinearLayoutManager(
                    itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            offerRibbon = (UCTextView)itemView.findViewById(ViewIds.tv_offer_ribbon);
        }

        public void bindPackage(final int position) {

            final SingleSelectAndMultiSelectOptionModel packageData = options.get(position);
            // Select the package matching the preselected answer tag
            if (!packageData.isEnabled() && !TextUtils.isEmpty(preselectedId) && preselectedId.equals(packageData.getAnswerTag())){
                packageData.setEnabled(true);
                packageData.setSelected(true);
                listener.onDragMoved(-1,position);
            }
            // The selected branch first makes infoText visible, then passes the popup text to
            // CodeUtil.setOrHideText, which sets the final text and visibility.
            if(packageData.isSelected()){
                selector.setChecked(true);
                infoText.setVisibility(View.VISIBLE);
                CodeUtil.setOrHideText(packageData.getInfoPopupText(),infoText);
            }else{
                selector.setChecked(false);
                infoText.setVisibility(View.GONE);
            }
            title.setText(packageData.getTitle());
            // A booking value above -1 is formatted for countryId, so a value of 0 still yields a
            // formatted price; -1 or lower falls back to the model's priceText.
            String priceString= packageData.getPriceBookingValue() > -1 ? CodeUtil.getFormattedPriceValue(
                    String.valueOf(packageData.getPriceBookingValue()), countryId):
                    packageData.getPriceText();
            CodeUtil.setOrHideText(priceString, priceText);
            CodeUtil.setOrHideText(packageData.getOldPriceText(), oldPrice);
            CodeUtil.setOrHideText(packageData.getDiscountText(), discount);
            CodeUtil.setOrHideText(packageData.getBannerText(), bannerText);
            // A new bullet adapter and layout manager are built on each bind, and the nested
            // list's layout is frozen so it does not scroll inside the card.
            if (packageData.getBulletItems() != null && packageData.getBulletItems().size() > 0) {
                bulletsList.setVisibility(View.VISIBLE);
                PackageDetailsAdapter detailsAdapter = new PackageDetailsAdapter(packageData.getBulletItems(), listener.getContext());
                bulletsList.setAdapter(detailsAdapter);
                bulletsList.setLayoutManager(new LinearLayoutManager(listener.getContext()));
                bulletsList.setLayoutFrozen(true);
            } else {
                bulletsList.setVisibility(View.GONE);
            }

            // The carousel gets a new adapter for this package's images on each bind, or is hidden
            // when the image list is empty.
            if(CodeUtil.isArrayNotEmpty(packageData.getImages())){
                imageCarousel.setVisibility(View.VISIBLE);
                PriceSuggestiveImageAdapter imageAdapter = new PriceSuggestiveImageAdapter(packageData.getImages());
                imageCarousel.setAdapter(imageAdapter);
            }else{
                imageCarousel.setVisibility(View.GONE);
            }
            // Hidden when no popup widgets exist, so a recycled card never keeps another package's
            // link.
            if(packageData.getViewDetailsInfoPopUpWidgets()!=null){
                viewDetailsContainer.setVisibility(View.VISIBLE);
                viewDetailsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onViewDetailsRequested(position);
                    }
                });
            }else
                viewDetailsContainer.setVisibility(View.GONE);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: package 0 is selected and the user taps package 2, so package 0 is
                    // cleared, package 2 is set, cards 0 and 2 are rebound, then moveOption(0, 2)
                    // is called.
                    int selectedIndex = getSelectedIndex();

                    if (selectedIndex > -1) {
                        options.get(selectedIndex).setSelected(false);
                    }

                    packageData.setSelected(true);

                    notifyItemChanged(selectedIndex);
                    notifyItemChanged(position);

                    listener.moveOption(selectedIndex, position);

                }
            });
            // The offer ribbon is set last, through CodeUtil.setOrHideText with the model's ribbon
            // text.
            CodeUtil.setOrHideText(packageData.getOfferRibbon(),offerRibbon);

        }

        /**
         * Linear scan for the first selected option; returns -1 when none is selected.
         */
        public final int getSelectedIndex() {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isSelected())
                    return i;
            }
            return -1;
        }
    }
}
