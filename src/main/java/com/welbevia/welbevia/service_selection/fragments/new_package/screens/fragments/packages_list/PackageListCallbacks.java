/*
 * Declares everything a package list asks of its host: adding and updating package items, reading
 * the cart and its market sections, analytics and event logging, next-button state and loader,
 * category and option selection, and several display strings. Only signatures are given, so every
 * behavior, null rule and threading rule comes from the implementing class.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list;

import androidx.lifecycle.LiveData;

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;
import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PackageItemCart;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel;

import java.util.ArrayList;
import java.util.List;

public interface PackageListCallbacks {

    /**
     * addPackageItem and updatePackageItem take the same context: the item plus action trigger, UI
     * element and package name strings.
     */
    void addPackageItem(NewPackageItemModel item, String actionTrigger, String uiElement, String packageName);

    void updatePackageItem(NewPackageItemModel newPackageItemModel, String actionTrigger, String uiElement, String packageName);

    void sendAnalytics(AnalyticsTrigger customEvent, String scrollToCategory);

    String getSplId();

    PackageItemCart getPackageCart();

    List<MarketSection<PackageCartBaseItem>> getCartMarketItems();

    void refreshCart();

    List<PackageCartItem> getPackageCartItemsForCart();

    boolean isCartEditable();

    SubscriptionDetailsModel getSubscriptionModel();

    void onItemDetailsAction(String actionTrigger, String title, PackageItemDetailsActionType actionType);

    HappyHourProvider getHappyHourManager();

    void openViewDetailsForItem(String itemId, PackageItemDetailsActionType actionType);

    QuestionNewPackageModel getQuestionModel();

    QuestionNewPackageModel getSelectedQuestionModel();

    void openBundlePlanDetail(String bundleName);

    boolean isAddonsEnabled();

    String getCategoryQuestionId();

    void logEvent(String page, String category, String event, int count);

    /**
     * The method returns nothing, so any outcome of the bundle request can only reach the caller
     * through the ResponseCallbackHolder argument.
     */
    void addBundleToCart(String uiElement, ArrayList<CatalogIds> catalogIds, ArrayList<String> variant_uuids, List<String> question_uuids, String recommendation_source, String recommended_item_id, ResponseCallbackHolder addBundleToCartListener);

    /**
     * Being LiveData, the enabled state can be observed rather than polled.
     */
    LiveData<Boolean> getNextButtonEnabled();

    void updateNextButton();

    /**
     * showNextButtonLoader and hideNextButtonLoader are separate calls, so callers must pair them
     * themselves.
     */
    void showNextButtonLoader();

    void hideNextButtonLoader();

    String getEventPageName();

    String getCurrencyCode();

    String getServiceName();

    void onCategorySelected(int index, String category);

    void onItemOptionSelected(int optionPosition, String category, String item);

    String getRateCardUrl();

    // What the package list asks of its host besides (the toolbar title in happy hours).
    String getToolbarTitle();
}
