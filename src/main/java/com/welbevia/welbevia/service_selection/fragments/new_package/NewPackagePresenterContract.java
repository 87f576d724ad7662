/*
 * Declares the operations the new-package screen calls on its presenter. These set the chosen
 * section, build cart sections, fetch an edited package, open or request item details, and report
 * the question tag, order index, cart, important text and event page name. Through
 * StartStopListener, the fragment starts it after building it in onViewCreated and stops it in
 * onDestroy.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.ucshared.base.StartStopListener;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageItemCart;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds;
import com.welbevia.welbevia.ucshared.models.create_request.FlowType;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;

import java.util.ArrayList;
import java.util.List;

public interface NewPackagePresenterContract extends StartStopListener {
    void setSectionInfo(int position, @Nullable String sectionKey);
    QuestionNewPackageModel getQuestion();
    /**
     * NewPackageFragment calls this each time it needs the cart's sections, including to flatten
     * them into cart items.
     */
    List<MarketSection<PackageCartBaseItem>> buildSections();
    /**
     * The callback holder receives the fetch result. The fragment always passes FlowType.MYOP
     * here.
     */
    void fetchEditPackage(@NonNull String serviceId, ArrayList<CatalogIds> sectionIds, ArrayList<String> packageIds, @Nullable List<String> discountedItems,
                          @Nullable String appliedPitch, @Nullable String pitchId, FlowType flowType,
                          @NonNull ResponseCallbackHolder callbackHolder);
    boolean isCartEnabled();
    void openViewDetailsForItem(String itemKey, PackageItemDetailsActionType actionType);
    void requestPackageItemDetails(@NonNull String key, PackageItemDetailsActionType actionType);
    boolean isEssentialsFlow();
    int getOrderIndex();
    String getQuestionTag();
    PackageItemCart getPackageItemCart();
    ImportantTextModel getImportantText();
    String getEventPageName();
}
