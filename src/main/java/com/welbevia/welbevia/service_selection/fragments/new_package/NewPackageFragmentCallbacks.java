/*
 * Declares what the presenter may ask of the new-package screen. This covers showing the list or
 * an item's details, progress and messages, queries on the cart, edit mode and visibility, and
 * navigation analytics. NewPackageFragment implements it and passes itself to the presenter it
 * builds. It extends ContextProvider, typed with the presenter contract.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageItemDetailsFragment2Model;
import com.welbevia.welbevia.ucshared.base.ContextProvider;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

import java.util.List;

public interface NewPackageFragmentCallbacks extends ContextProvider<NewPackagePresenterContract> {

    void onPriceBreakupClicked(@NonNull String itemKey, @Nullable String title);
    void onOfferClicked();
    void clearSelection();
    void onDetailsBack();
    void onBundleInfoClicked(@NonNull String coverItemKey, int listCount, @Nullable String section);
    void showMessage(String message);
    void toggleProgress(boolean show);
    void onSelectionChanged(boolean isSelected, int position);
    void showPackageList();
    void openItemDetails(@NonNull String bundleKey, @Nullable PackageItemDetailsFragment2Model item, @Nullable PackageItemDetailsActionType actionType);
    void updateItem(@Nullable String bundleKey, @Nullable String packageId, @Nullable NewPackageItemModel newItem);
    /**
     * In NewPackageFragment, true while details screens opened outnumber those closed through
     * onDetailsBack.
     */
    boolean isDetailsShowing();
    boolean isAddonsEnabled();
    boolean isEditMode();
    String getSplId();
    String getCountryId();
    List<PackageCartItem> getPackageCartItemsForCart();
    boolean isViewVisible();
    void requestItemDetails(@NonNull String itemId, PackageItemDetailsActionType actionType);
    // Also asked by NewPackagePresenter: whether the page came back from saved state (default items are not reloaded), and the navigation events.
    boolean hasRestoredState();
    void trackNavigationNext();
    void trackNavigationBack(String source, int sectionPosition, String sectionName);
}
