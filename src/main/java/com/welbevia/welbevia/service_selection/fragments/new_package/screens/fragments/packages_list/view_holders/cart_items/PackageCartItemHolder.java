/*
 * Binds one package cart row from the NewPackageItemModel held by a PackageCartItem: an optional
 * icon, the title, the description, the card and border colours, and an info icon whose row tap
 * opens the package selector. The constructor looks up the child views once and keeps the
 * PackageFormHost that receives taps. onBindView then sets every view for the bound item. Each
 * branch writes both its shown and its hidden state, so nothing from a previously bound item is
 * left behind. Colours arrive as strings, go through UcColor.parseColor, and fall back to white.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder;
import com.welbevia.welbevia.service_selection.ViewIds;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.widgetstore.IconTextView;
import com.welbevia.welbevia.widgetstore.UcRelativeLayout;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

import extras.UcColor;

public class PackageCartItemHolder extends CartViewHolder<PackageCartBaseItem, NewPackageItemModel> {

    public UcRelativeLayout container;
    public IconTextView icon;
    public UCTextView titleView;
    public UCTextView descriptionView;
    public IconTextView infoIcon;
    /**
     * May be null; the row's click handler checks it and then does nothing.
     */
    public final PackageFormHost actions;

    public PackageCartItemHolder(View itemView, PackageFormHost actions) {
        super(itemView);

        container = (UcRelativeLayout) itemView.findViewById(ViewIds.ucrl_parent_view);
        icon = (IconTextView) itemView.findViewById(ViewIds.itv_icon);
        titleView = (UCTextView) itemView.findViewById(ViewIds.tv_title);
        descriptionView = (UCTextView) itemView.findViewById(ViewIds.tv_description);
        infoIcon = (IconTextView) itemView.findViewById(ViewIds.itv_info);
        // The info glyph is the same for every item, so it is set once here rather than on each
        // bind.
        infoIcon.setIcon("&#xe109;");
        this.actions = actions;
    }

    @Override
    public void onBindView(final PackageCartBaseItem item) {
        // Precondition: the item must be a PackageCartItem, otherwise this cast throws
        // ClassCastException.
        PackageCartItem packageCartItem = (PackageCartItem) item;
        final NewPackageItemModel itemModel = packageCartItem.getItemModel();
        // The icon is shown only when the metadata, its icon model and a non-empty glyph string
        // all exist; a missing icon colour falls back to white.
        if (itemModel.getMetaData() != null && itemModel.getMetaData().getIcon() != null && !TextUtils.isEmpty(itemModel.getMetaData().getIcon().getIcon())) {
            icon.setVisibility(View.VISIBLE);
            icon.setIcon(itemModel.getMetaData().getIcon().getIcon());
            if (!TextUtils.isEmpty(itemModel.getMetaData().getIcon().getColor())) {
                icon.setTextColor(UcColor.parseColor(itemModel.getMetaData().getIcon().getColor()));
            } else {
                icon.setTextColor(Color.WHITE);
            }
        } else {
            icon.setVisibility(View.GONE);
        }

        // Only items whose configuration enables view detail get the info icon, tinted with the
        // title colour, and a row click. The click passes the parent key and the item key with
        // PackageItemDetailsActionType.NONE.
        if (itemModel.getItemConfiguration() != null && itemModel.getItemConfiguration().isViewDetailEnabled()) {

            if (!TextUtils.isEmpty(itemModel.getTitleColor())) {
                infoIcon.setTextColor(UcColor.parseColor(itemModel.getTitleColor()));
            } else {
                infoIcon.setTextColor(Color.WHITE);
            }
            infoIcon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actions != null) {
                        actions.openPackageSelector(packageCartItem.getParentKey(), itemModel.getItemKey(), PackageItemDetailsActionType.NONE);
                    }
                }
            });

        } else {
            infoIcon.setVisibility(View.GONE);
            // Clearing the listener stops a row last bound to a detail-enabled item from still
            // opening the selector.
            itemView.setOnClickListener(null);
        }

        CodeUtil.setOrHideText(itemModel.getTitle(), titleView);
        CodeUtil.setTextColor(itemModel.getTitleColor(), Color.WHITE, titleView);

        // A missing metadata or description model hides the description. Otherwise its text and
        // colour go through the same helpers as the title, with white as the default.
        if (itemModel.getMetaData() != null && itemModel.getMetaData().getDescription() != null) {
            CodeUtil.setOrHideText(itemModel.getMetaData().getDescription().getText(), descriptionView);
            CodeUtil.setTextColor(itemModel.getMetaData().getDescription().getTextColor(), Color.WHITE, descriptionView);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        // With a card colour, a 1dp stroke is drawn in the border colour, or in the card colour
        // itself when no border colour is given, so the edge matches the fill. Without a card
        // colour the background is plain white.
        if (itemModel.getMetaData() != null && !TextUtils.isEmpty(itemModel.getMetaData().getCardColor())) {
            container.setBackgroundColor(UcColor.parseColor(itemModel.getMetaData().getCardColor()));
            if (!TextUtils.isEmpty(itemModel.getMetaData().getBorderColor())) {
                container.setStrokeColorAndWidth(UcColor.parseColor(itemModel.getMetaData().getBorderColor()), CodeUtil.dpToPx(1));
            } else {
                container.setStrokeColorAndWidth(UcColor.parseColor(itemModel.getMetaData().getCardColor()), CodeUtil.dpToPx(1));
            }
        } else {
            container.setBackgroundColor(UcColor.parseColor("#ffffff"));
        }
        // The 2dp corner radius is applied on every bind, whatever the colours.
        container.setEdgeRadius(CodeUtil.dpToPx(2));
    }
}
