/*
 * Declares the screen-side callbacks a package selection screen exposes: category and subtitle
 * setters, navigation to the variant picker and package details with a
 * PackageItemDetailsActionType, cart mutations, next-button state and loader control, dialogs and
 * error display, and getters for context such as country, category key and rate card URL. Most
 * cart methods share one addressing tuple of categoryQuestionId, categoryId and packageId, plus a
 * quantity passed as a String, so callers must format the count themselves. The interface fixes no
 * order of calls; it only names the operations an implementation must provide.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

import androidx.lifecycle.LiveData;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;

import org.jetbrains.annotations.NotNull;

public interface NewPackageView {
    void setCategoryInfo(String categoryId, String categoryName);
    void setSubtitle(String subtitle);
    void openVariantPicker(String categoryId, String packageId, String variantId, PackageItemDetailsActionType actionType);
    void openPackageDetails(String categoryId, String packageId, PackageItemDetailsActionType actionType);
    void updateCategory(String categoryId, String variantId);
    /**
     * Variant additions carry both the package model and the chosen VariantUiInfo, unlike
     * addItemToCart, which takes no variant.
     */
    void addVariantToCart(NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variantUiInfo, String categoryQuestionId, String categoryId, String packageId, String quantity);
    /**
     * Returned as LiveData, so the state can be observed with a lifecycle owner instead of read
     * once.
     */
    LiveData<Boolean> getNextButtonState();
    void removeCartItem(NewPackageItemModel packageItem, String categoryQuestionId, String categoryId, String packageId, String quantity);
    void addCustomItem(NewPackageItemModel packageItem, String categoryQuestionId, String categoryId);
    void addItemToCart(NewPackageItemModel packageItem, String categoryQuestionId, String categoryId, String packageId, String quantity);
    void updateNextButton();
    void showNextButtonLoader();
    void hideNextButtonLoader();
    void trackEvent(@NotNull AnalyticsTrigger trigger, String eventName);
    void updateVariant(NewPackageItemModel packageItem, NewPackageItemModel.VariantUiInfo variantUiInfo, String categoryQuestionId, String categoryId, String packageId, String quantity);
    void updateCartItem(NewPackageItemModel packageItem, String categoryQuestionId, String categoryId, String packageId, String quantity);
    void editCartItem(NewPackageItemModel packageItem, String categoryQuestionId, String categoryId, String packageId, String quantity);
    void setPackageId(String packageId);
    /**
     * Here quantity is an int, whereas the cart methods take quantity as a String.
     */
    void showPackageDialog(String title, String description, String scrollTo, int quantity);
    boolean isEditMode();
    void showErrorMessage(int code, String title, String primaryText, String secondaryText);
    void clearSelection();
    void setItemVisibility(boolean exclusive, int quantity);
    void refreshPackages();
    String getSelectedPackageId();
    void showImportantText(ImportantTextModel importantText);
    void setCategoryEnabled(boolean enabled, String categoryKey);
    HappyHourProvider getHappyHourManager();
    String getCountryId();
    void showPriceBreakup(String packageId, String categoryId, String title);
    void showBundleInfo(String packageId, String categoryId, String title, String subtitle);
    void showOffer(String text);
    String getCategoryQuestionId();
    String getRateCardUrl();
    String getCategoryKey();
}
