/*
 * Declares what a package form needs from the screen hosting it, in three groups. The first is the
 * actions it triggers: price dialogs, adding or updating a package by variant, package and
 * category id, opening selectors, bottom sheets, edit screens, bundle plans, videos and photos.
 * The second is cart operations: refreshing items from dynamic catalog pricing, clearing the cart
 * and toggling the next button loader. The third is read-only context such as the question model,
 * subscription details, the cart item list and lookup maps keyed by String.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PriceRowItem;
import com.welbevia.welbevia.ucshared.models.VideoDetailModel;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogData;
import com.welbevia.welbevia.ucshared.models.create_request.Domain;
import com.welbevia.welbevia.ucshared.models.create_request.Filter;
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface PackageFormHost {
    void showPriceDialog(String dialogTitle, String dialogSubTitle, String infoId, int quantity);

    void updatePackage(NewPackageItemModel packageItem, String variantId, String packageId, String categoryId);

    void addPackage(NewPackageItemModel packageItem, String variantId, String packageId, String categoryId);

    void openPackageSelector(String subCategoryId, String categoryQuestionId, PackageItemDetailsActionType actionType);

    void showBottomSheet(PackageCartItem packageCartItem, NewPackageItemModel.BottomSheetInfoData bottomSheetInfoData);

    void openBundlePlanDetail(String packageId);

    void openEditScreen(PackageCartItem packageCartItem);

    void showPriceRows(ArrayList<PriceRowItem> priceRows, int descriptionTextColor, int textColor, String packageDescription);

    /**
     * The list is annotated Nullable, so an implementation has to accept null, not only an empty
     * list.
     */
    void updateCartItemsForCatalogs(@Nullable List<DynamicPackagePricingResponseModel.CatalogItem> dynamicPackagePricingList);

    void clearCart();

    void showNextButtonLoader();

    void showVideo(VideoDetailModel video);

    void showPhotos(List<PhotoEntity> photos, int startPosition, String title);

    /**
     * Despite the parameter name, any AnalyticsTrigger value is accepted.
     */
    void trackEvent(AnalyticsTrigger screenLoad, String eventName);

    HappyHourProvider getHappyHourManager();

    String getCategoryKey();

    String getEventPageName();

    /**
     * May return null, so callers must check before reading a pricing strategy.
     */
    @Nullable PricingStrategyModel getPricingStrategy();

    String getCategoryQuestionId();

    SubscriptionDetailsModel getSubscriptionModel();

    QuestionNewPackageModel getQuestionModel();

    /**
     * The four map getters return lookups keyed by String; what the keys are is left to the
     * implementation.
     */
    Map<String, Filter> getFilterMap();

    Map<String, Domain> getDomainMap();

    Map<String, FilterGroup> getFilterGroups();

    Map<String, CatalogData> getCatalogMap();

    List<PackageCartItem> getPackageCartItemsForCart();

    String getQuestionTag();

    void hideNextButtonLoader();
}
