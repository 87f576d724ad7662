/*
 * Renders the pop-up's widget list as a heterogeneous RecyclerView. getItemViewType maps each
 * model's widget type string to an int, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder calls the holder's bind. Image, package-details and bullets widgets
 * have their own holders. Any other type gets a blank view whose bind does nothing. The bullets
 * holder nests a second RecyclerView backed by BulletItemsAdapter and gets its Context from the
 * ContextProvider.
 */
package com.welbevia.welbevia.service_selection.fragments.view_details_info_pop_up.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.ViewDetailsInfoPopUpWidgetItemModel;
import com.welbevia.welbevia.widgetstore.CachedImageView;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import java.util.ArrayList;

public class ViewDetailsInfoPopUpWidgetsItemAdapter extends RecyclerView.Adapter<ViewDetailsInfoPopUpWidgetsItemAdapter.WidgetViewHolder> {
    public ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items;
    public ContextProvider contextProvider;
    /**
     * Matches no case in onCreateViewHolder, so unrecognised widget types fall through to the
     * blank layout.
     */
    public final int viewTypeUnknown = -1;
    public final int viewTypeImage = 0;
    public final int viewTypePackageDetails = 1;
    public final int viewTypeBullets = 2;

    public ViewDetailsInfoPopUpWidgetsItemAdapter(ContextProvider contextProvider, ArrayList<ViewDetailsInfoPopUpWidgetItemModel> items) {
        this.items = items;
        this.contextProvider = contextProvider;
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        // Each holder binds itself, so adding a widget type needs a type constant, a case here in
        // onCreateViewHolder, a case in getItemViewType and a holder subclass.
        holder.bind(items.get(position));
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case viewTypeImage:
                v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(ServiceSelectionLayouts.view_detail_info_pop_up_image_widget,
                                parent,
                                false);
                return new ImageViewHolder(v);

            case viewTypePackageDetails:
                v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(ServiceSelectionLayouts.view_detail_info_pop_up_package_details_widget,
                                parent,
                                false);
                return new PackageDetailsViewHolder(v);


            case viewTypeBullets:
                v = LayoutInflater
                        .from(parent.getContext())
                        .inflate(ServiceSelectionLayouts.view_detail_info_pop_up_bullets_widget,
                                parent,
                                false);
                return new BulletsViewHolder(v);

        }
        v = LayoutInflater
                .from(parent.getContext())
                .inflate(ServiceSelectionLayouts.blank_view,
                        parent,
                        false);
        return new BlankViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public static class WidgetsTypes {
    }

    @Override
    public int getItemViewType(int position) {
        ViewDetailsInfoPopUpWidgetItemModel model = items.get(position);
        // The type string is matched exactly and case-sensitively, for example "bullets" gives
        // viewTypeBullets while "Bullets" gives viewTypeUnknown. A null type throws
        // NullPointerException.
        switch (model.getWidgetType()) {
            case "image":
                return viewTypeImage;

            case "package_details":
                return viewTypePackageDetails;


            case "bullets":
                return viewTypeBullets;
            default:
                return viewTypeUnknown;
        }
    }


    /**
     * The holders are inner, non-static classes, so BulletsViewHolder can reach the adapter's
     * contextProvider.
     */
    public abstract class WidgetViewHolder extends RecyclerView.ViewHolder {

        public WidgetViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ViewDetailsInfoPopUpWidgetItemModel model);
    }

    public class BlankViewHolder extends WidgetViewHolder {
        public BlankViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ViewDetailsInfoPopUpWidgetItemModel model) {

        }
    }

    public class ImageViewHolder extends WidgetViewHolder {
        public CachedImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.iv_image);
        }

        @Override
        public void bind(ViewDetailsInfoPopUpWidgetItemModel model) {
            CodeUtil.setImageBasedOnNetSpeedAndApiVersion(model.getDataModel().getImage(), imageView);
        }
    }

    public class PackageDetailsViewHolder extends WidgetViewHolder {
        public UCTextView titleView, priceTextView, oldPriceView, discountView;

        public PackageDetailsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_title);
            priceTextView = itemView.findViewById(ViewIds.tv_price_text);
            oldPriceView = itemView.findViewById(ViewIds.tv_old_price);
            discountView = itemView.findViewById(ViewIds.tv_discount);

        }

        @Override
        public void bind(ViewDetailsInfoPopUpWidgetItemModel model) {
            // Each of the four texts goes to CodeUtil.setOrHideText together with its own view.
            CodeUtil.setOrHideText(model.getDataModel().getTitle(), titleView);
            CodeUtil.setOrHideText(model.getDataModel().getPriceText(), priceTextView);
            CodeUtil.setOrHideText(model.getDataModel().getOldPriceText(), oldPriceView);
            CodeUtil.setOrHideText(model.getDataModel().getDiscountText(), discountView);
        }
    }

    public class BulletsViewHolder extends WidgetViewHolder {
        public UCTextView titleView;
        public RecyclerView bulletsRecycler;

        public BulletsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_title);
            bulletsRecycler = itemView.findViewById(ViewIds.rv_bullets);
            bulletsRecycler.setNestedScrollingEnabled(false);
            // The layout manager is set once per holder, while the adapter is replaced on every
            // bind.
            bulletsRecycler.setLayoutManager(new LinearLayoutManager(contextProvider.provideContext()));
        }

        @Override
        public void bind(ViewDetailsInfoPopUpWidgetItemModel model) {
            CodeUtil.setOrHideText(model.getDataModel().getHeadingText(), titleView);
            // A new adapter on each bind makes a recycled holder show the bullets of the model it
            // is now bound to rather than those of an earlier one.
            bulletsRecycler.setAdapter(new BulletItemsAdapter(model.getDataModel().getBullets()));

        }
    }

    /**
     * Lets the adapter get a Context for the nested layout managers without depending on the
     * fragment type.
     */
    public interface ContextProvider {
        Context provideContext();
    }
}
