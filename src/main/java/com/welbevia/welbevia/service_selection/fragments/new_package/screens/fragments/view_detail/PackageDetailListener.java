/*
 * Callbacks a package detail screen sends to its host. They cover a change in the item's
 * selection, with an int price, and requests to show variant options, variant details, an item
 * detail or a header detail, keyed by item, item key, header and key map. They also report viewed
 * variants, quantity and variant steps up or down, rating and review views and hygiene rating
 * taps, each tagged with a package id. Every method returns void, so the screen only notifies and
 * gets nothing back.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail;

import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

public interface PackageDetailListener {
    void onSelectionChanged(boolean selected, int price);

    void showVariantOptions(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo selectedVariant, String itemKey, String itemHeader, String itemKeyMap);

    void showVariantDetails(final NewPackageItemModel item, final NewPackageItemModel.VariantUiInfo selectedVariant, String itemKey, String itemHeader, String itemKeyMap);

    void showItemDetail(NewPackageItemModel item, String itemKey);

    void showDetailForKey(String itemKey);

    void showItemDetailForKey(NewPackageItemModel item, String itemKey, String itemHeader, String itemKeyMap);

    void showItemDetailWithHeader(final NewPackageItemModel item, String itemHeader, String itemKey, String itemKeyMap);

    void showHeaderDetail(String header);

    // The view-details screen's events, by the package it shows (PackageItemDetailsFragment2).
    void onSKUDetailsVariantsViewed(NewPackageItemModel item, String packageId);

    void onSKUDetailsItemQuantityIncremented(NewPackageItemModel item, String packageId, String value, String price);

    void onSKUDetailsItemQuantityDecremented(NewPackageItemModel item, String packageId, String value, String price);

    void onSKUDetailsVariantIncremented(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variant, String packageId, String value, String price);

    void onSKUDetailsVariantDecremented(NewPackageItemModel item, NewPackageItemModel.VariantUiInfo variant, String packageId, String value, String price);

    void onRatingReviewsViewed(String packageId);

    void onHygieneRatingClicked(String packageId);

}
