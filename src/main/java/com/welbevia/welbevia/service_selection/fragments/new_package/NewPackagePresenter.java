/*
 * Turns a package question's section metadata into the list of market sections the package screen
 * shows, and keeps the shared cart, the view and the request navigator in step with it.
 * buildSections wraps each section header and item, puts preselected quantities into the cart, and
 * starts edit-package requests for selected items that need server data. Each of those requests
 * lowers pendingItemCount when it answers, and the progress indicator is hidden when the count
 * reaches zero. Item details are fetched on demand, may have add-ons merged in after the SKU
 * entry, and are then opened in the view. Moving forward is blocked while loads are still pending.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.checkoutcart.frame_work.market.MarketItem;
import com.welbevia.checkoutcart.frame_work.market.MarketSection;
import com.welbevia.postoffice.client.PostOfficeClient;
import com.welbevia.postoffice.client.ResponseErrorModel;
import com.welbevia.welbevia.common.PictureObject;
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate;
import com.welbevia.welbevia.service_selection.StringResources;
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsFlattener;
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsRequest;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditableItemDetailBodyModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageCartItemWrapper;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSectionItem;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSectionItemNonRoutable;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PackageSpaceItem;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsRequestModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsResponseModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.AddOnsManager;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.SectionNavigatorItemModel;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes.TweakableSubtypeController;
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.PackageItemDetailsFragment2Model;
import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.UcSharedApplication;
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource;
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder;
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator;
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks;
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade;
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl;
import com.welbevia.welbevia.ucshared.log.UcLogObject;
import com.welbevia.welbevia.ucshared.log.UcSharedLogger;
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem;
import com.welbevia.welbevia.ucshared.models.PackageCartItem;
import com.welbevia.welbevia.ucshared.models.PackageItemCart;
import com.welbevia.welbevia.ucshared.models.ServiceItemPitchContext;
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds;
import com.welbevia.welbevia.ucshared.models.create_request.FlowType;
import com.welbevia.welbevia.ucshared.models.create_request.ImportantTextModel;
import com.welbevia.welbevia.ucshared.models.create_request.Media;
import com.welbevia.welbevia.ucshared.models.create_request.MediaItem;
import com.welbevia.welbevia.ucshared.models.create_request.MediaType;
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel;
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel;
import com.welbevia.welbevia.ucshared.models.create_request.SubMediaType;
import com.welbevia.welbevia.ucshared.models.create_request.Variant;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel;
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository;
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl;
import com.welbevia.utilities.NetworkUtils;
import com.welbevia.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for one package question, registered as a child of the request navigator. The static
 * callback factories reach it through the holder's listener reference and do nothing when that
 * reference returns null.
 */
public class NewPackagePresenter implements NewPackagePresenterContract, NavigatorCallbacks.ChildNavigatorCallbacks {
    public QuestionNewPackageModel question;
    public NewPackageFragmentCallbacks view;
    public String categoryKey;
    public String flowKey;
    public String selectedItemKey;
    /**
     * sectionPosition and sectionName are passed to back-navigation tracking; setSectionInfo sets
     * them, and buildSections overwrites them for every section it walks.
     */
    public int sourceIndex, sectionPosition;
    public String sectionName;
    public ServiceItemPitchContext pitchContext;
    /**
     * Set to the number of items queued for loading by buildSections, and lowered by one for each
     * edit-package success or failure; while it is non-zero, onNavigatorNext refuses to advance.
     */
    public int pendingItemCount = 0;
    /**
     * Cart instance taken from the repository companion at construction; several other methods
     * call CartRepository.Companion.getValue() again instead of using this field.
     */
    public CartRepository cart;

    /**
     * Rebuilt from scratch by every buildSections call, which clears it first.
     */
    public List<MarketSection<PackageCartBaseItem>> sectionItems;

    /**
     * Looked up by variant id to get a variant's maximum quantity; null is tolerated, and the
     * bound then stays 1.
     */
    public Map<String, Variant> variantsById;

    /**
     * Only stores its arguments, starts with an empty section list and reads the cart; no request
     * is made until buildSections or onStart runs.
     */
    public NewPackagePresenter(QuestionNewPackageModel question, int sourceIndex,
                               String categoryKey, @Nullable ServiceItemPitchContext pitchContext, String flowKey, Map<String, Variant> variantsById,
                               NewPackageFragmentCallbacks view) {
        this.view = view;
        this.question = question;
        this.sourceIndex = sourceIndex;
        this.categoryKey = categoryKey;
        this.pitchContext = pitchContext;
        this.flowKey = flowKey;
        this.sectionItems = new ArrayList<>();
        this.variantsById = variantsById;
        CartRepository.Companion companion = CartRepository.Companion;
        this.cart = companion.getValue();
    }

    @Override
    public void setSectionInfo(int sectionPosition, String sectionName) {
        this.sectionPosition = sectionPosition;
        this.sectionName = sectionName;
    }

    @Override
    public String getEventPageName() {
        return question.getEventPageName();
    }

    @Override
    public ImportantTextModel getImportantText() {
        return question.getImportantText();
    }

    @Override
    public int getOrderIndex() {
        return question.getOrderIndex();
    }

    /**
     * Unlike the other getters here, this one tolerates a null question and returns an empty
     * string for it.
     */
    @Override
    public String getQuestionTag() {
        return question != null ? question.getQuestionTag() : "";
    }

    @Override
    public boolean isCartEnabled() {
        // This navigation-configuration flag decides whether sections listed as navigation keys
        // get a routable header in buildSections.
        return question.getMetaData().getData().getConfiguration().getNavigationConfiguration().isImageEnabled();
    }

    @Override
    public boolean isChildVisible() {
        return view.isViewVisible();
    }

    @Override
    public boolean isEssentialsFlow() {
        // True only when the pitch context, its item key and its screen source are all non-null
        // and the screen source matches the essentials source value; onStart and
        // showPackageItemError then act differently.
        return pitchContext != null && pitchContext.getItemKey() != null &&
                pitchContext.getScreenSource() != null && pitchContext.getScreenSource()
                .equals(ActivityScreenSource.UC_ESSENTIALS.getValue());
    }

    @Override
    public QuestionNewPackageModel getQuestion() {
        return question;
    }

    @Override
    public List<MarketSection<PackageCartBaseItem>> buildSections() {
        // Cleared so repeated builds replace the sections rather than appending duplicates.
        sectionItems.clear();
        ArrayList<PackageCartItem> cartItemsToBeLoaded = new ArrayList<>();
        ArrayList<QuestionNewPackageModel.SectionItemModel> sections =
                question.getMetaData().getData().getSections();
        // Read once before the loop, because every section is checked against it.
        boolean isMarketCartEnabled = isCartEnabled();
        int sectionsSize = sections.size();
        for (int i = 0; i < sectionsSize; i++) {
            QuestionNewPackageModel.SectionItemModel sectionItem = sections.get(i);
            List<MarketItem<PackageCartBaseItem>> packageCartItems = new ArrayList<>();
            // A routable header with a navigator entry is made only when the cart lists this
            // section key for navigation and the cart is enabled; otherwise a non-routable header
            // is used. In both cases i == 0 marks the first section.
            if (question.getMetaData().getData().getCart().getNavigationSectionKeys().contains(sectionItem.getSectionKey()) &&
                    isMarketCartEnabled) {
                String title = sectionItem.getTitle() != null ? sectionItem.getTitle().getValue() : "";
                PackageSectionItem packageSectionItem = new PackageSectionItem(sectionItem.getSectionKey(),
                        new SectionNavigatorItemModel(title, sectionItem.getHeaderImage(), i == 0),
                        sectionItem.getTitle(), sectionItem.getDescription(), i == 0);
                packageCartItems.add(new PackageCartItemWrapper(packageSectionItem));
            } else {
                PackageSectionItemNonRoutable packageSectionItem = new PackageSectionItemNonRoutable(
                        sectionItem.getSectionKey(), sectionItem.getTitle(), sectionItem.getDescription(), i == 0);
                packageCartItems.add(new PackageCartItemWrapper(packageSectionItem));
            }

            // Overwritten on each pass, so after the loop sectionName holds the last section's
            // title, or "NA" when that title is null or empty, and sectionPosition is 1.
            this.sectionPosition = 1;
            this.sectionName = (sectionItem.getTitle() == null || TextUtils.isEmpty(sectionItem.getTitle().getValue())) ? "NA" : sectionItem.getTitle().getValue();
            List<NewPackageItemModel> itemsRemainingForTitle = sectionItem.getSelectedItems();
            for (NewPackageItemModel item : itemsRemainingForTitle) {
                // Only tweakable service items whose media is already a carousel get their images
                // and highlight bullets rebuilt from the cart's filter data.
                if (item.getItemType() == PackageCartItem.ItemType.SERVICE_ITEM &&
                        item.getServiceItemSubtype() == PackageCartItem.ServiceItemSubtype.TWEAKABLE &&
                        item.getMetaData().getMedia() != null && item.getMetaData().getMedia().getMediaType() == MediaType.MEDIA_CAROUSEL) {
                    populateCarouselImages(item);
                }
                String parentTitleName = (sectionItem.getTitle() == null || TextUtils.isEmpty(sectionItem.getTitle().getValue())) ? "NA"
                        : sectionItem.getTitle().getValue();
                // Every item's selected key is set to the view's country id before it is wrapped.
                item.setSelectedKey(view.getCountryId());
                PackageCartItem cartItem;
                // Items that are selected with a positive quantity are flagged and queued for
                // edit-package loading, but not when the view restored saved state, since the
                // queue is loaded only on a fresh build.
                if (item.getItemConfiguration().getSelectedQuantity() > 0 && item.isSelected() && !view.hasRestoredState()) {
                    cartItem = new PackageCartItem(parentTitleName, item, sectionItem.getSectionKey(), true);
                    cartItemsToBeLoaded.add(cartItem);
                } else {
                    cartItem = new PackageCartItem(parentTitleName, item, sectionItem.getSectionKey(), false);
                }
                // The cart is seeded only when it holds none of this item key and bundle, so a
                // rebuild does not add the quantity a second time.
                if(CartRepository.Companion.getValue().getItemCount(item.getItemKey(), item.getBundleId()) == 0) {
                    if (item.getItemConfiguration() != null && item.getItemConfiguration().isPreSelected() && item.getItemConfiguration().getSelectedQuantity() > 0) {
                        // The model's quantity is zeroed before the increments. For example, a
                        // preselected quantity of 3 is saved in cartQuantity, set to 0, and then
                        // three incrementItem calls follow.
                        cartItem.getItemModel().getItemConfiguration().setPreSelected(false);
                        int cartQuantity = item.getItemConfiguration().getSelectedQuantity();
                        cartItem.getItemModel().getItemConfiguration().setSelectedQuantity(0);
                        // Each add increments the quantity again, up to the configured amount.
                        for (int c = 0; c < cartQuantity; c++) {
                            CartRepository.Companion.getValue().incrementItem(item.getItemKey(), cartItem, null);
                        }
                    }
                }
                MarketItem<PackageCartBaseItem> baseItem = new PackageCartItemWrapper(cartItem);
                packageCartItems.add(baseItem);
            }
            // Each section becomes one market section keyed by its section key, with its header
            // first and its items after it in metadata order.
            MarketSection<PackageCartBaseItem> packageSection = new MarketSection(sectionItem.getSectionKey(), packageCartItems);
            this.sectionItems.add(packageSection);

        }
        // Load Edit Package API for above detected cart items that need to be loaded.
        if (!view.hasRestoredState() && cartItemsToBeLoaded.size() > 0) {
            // The counter is set before any request starts, so a quick response cannot drop it to
            // zero while other items are still being sent.
            this.pendingItemCount = cartItemsToBeLoaded.size();
            CreateRequestNavigator.getInstance().setProgressVisible(true);
            ArrayList<PackageCartItem> finalCartItemsToBeLoaded = cartItemsToBeLoaded;
            for (PackageCartItem item : finalCartItemsToBeLoaded) {
                // Items that are not SELECTABLE use the MYOP flow. The filter id of every
                // secondary filter catalog is sent, together with all of its catalogs; a null
                // catalog list is skipped.
                if (item.getItemModel().getServiceItemSubtype() != PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                    UcSharedLogger.logDebug(this, "Loading item " + item.id() + ", FilterCatalogList present " + (item.getItemModel().getFilterCatalogList() == null) + ", saved filterCatalogList "
                            + (item.getItemModel().getSecondaryFilterCatalogs() == null));
                    ArrayList<CatalogIds> catalogIds = new ArrayList<>();
                    ArrayList<String> secondaryFilterIds = new ArrayList<>();
                    for (NewPackageItemModel.FilterCatalogList filterCatalogs : item.getItemModel().getSecondaryFilterCatalogs()) {
                        secondaryFilterIds.add(filterCatalogs.getFilterId());
                        if (filterCatalogs.getCatalogs() != null) {
                            catalogIds.addAll(filterCatalogs.getCatalogs());
                        }
                    }
                    fetchEditPackage(item.getItemModel().getItemKey(), catalogIds, secondaryFilterIds, item.getItemModel().getDiscountIds(), item.getItemModel().getCarePackagePlanId(), item.getItemModel().getBundleId(), FlowType.MYOP, createEditPackageCallback(item, this));
                } else {
                    // SELECTABLE items are requested only when they have bottom-sheet variants,
                    // using the VARIANTS flow; without them no request is sent for the item.
                    ArrayList<CatalogIds> catalogIds = new ArrayList<>();
                    if (item.getItemModel().hasBottomSheetVariants()) {
                        for (NewPackageItemModel.VariantUiInfo variantUiInfo : item.getItemModel().getTapAction().getData().getBottomSheetInfo().getData().getVariantUiInfos()) {
                            try {
                                // The upper bound defaults to 1 and is replaced by the variant's
                                // max quantity when variantsById has details for it. For example,
                                // a max quantity of 5 gives CatalogIds(id, quantity, 5).
                                int endAt = 1;
                                if (variantsById != null && variantsById.get(variantUiInfo.getId()) != null && variantsById
                                        .get(variantUiInfo.getId()).getDetails() != null && variantsById.get(variantUiInfo.getId()).getDetails()
                                        .getMaxQuantity() != null) {
                                    endAt = variantsById.get(variantUiInfo.getId()).getDetails().getMaxQuantity();
                                }
                                catalogIds.add(new CatalogIds(variantUiInfo.getId(), variantUiInfo.getQuantity(), endAt));
                            } catch (Exception e) {
                                UcSharedLogger.reportException(e);
                                UcLogObject logObject = new UcLogObject("Variant id is null");
                                logObject.setErrorType(() -> variantIdNullMessage());
                                logObject.setKey1("variant_id");
                                logObject.setKeyValue1(variantUiInfo.getId());
                                logObject.setKey2("package_id");
                                logObject.setKeyValue2(item.getItemModel().getItemKey());
                                logObject.setKey3("category_key");
                                logObject.setKeyValue3(categoryKey);
                                logObject.setCustomerId(LoginUtilImpl.INSTANCE.getUserId());
                                UcSharedLogger.logError(this, logObject);
                            }
                        }
                        fetchEditPackage(item.getItemModel().getItemKey(), catalogIds, null, item.getItemModel().getDiscountIds(), item.getItemModel().getCarePackagePlanId(), item.getItemModel().getBundleId(), FlowType.VARIANTS, createEditPackageCallback(item, this));
                    }
                }
            }
        }


        // A single spacer item is appended as the last section, keyed by the current time in
        // milliseconds rather than by a section key.
        List<MarketItem<PackageCartBaseItem>> spaceItems = new ArrayList<>();
        spaceItems.add(new PackageCartItemWrapper(new PackageSpaceItem()));
        MarketSection section = new MarketSection(String.valueOf(System.currentTimeMillis()), spaceItems);
        this.sectionItems.add(section);
        return this.sectionItems;

    }

    /**
     * Looks the item up in the question's cart model and may return null; loadPackageItemDetails
     * logs that case.
     */
    public final PackageCartItem findCartItem(String itemKey) {
        return question.getMetaData().getData().getCart().findCartItem(itemKey);
    }

    /**
     * A success hands the response to loadPackageItemDetails with the same item key and source; an
     * error goes to showPackageItemError.
     */
    public static ResponseCallbackHolder<NewPackagePresenter, PackageItemDetailsResponseModel> createPackageItemDetailsCallback(String itemKey, NewPackagePresenter newPackagePresenter,
                                                                                                                                PackageItemDetailsActionType source) {
        return new ResponseCallbackHolder<NewPackagePresenter, PackageItemDetailsResponseModel>(newPackagePresenter) {
            @Override
            public void onSuccess(PackageItemDetailsResponseModel model) {
                if (getListenerRef().get() != null) {
                    onPackageItemDetailsSuccess(getListenerRef().get(), itemKey, model, source);
                }
            }

            @Override
            public void onError(@NotNull ResponseErrorModel responseErrorModel) {
                if (getListenerRef().get() != null) {
                    onEditPackageFailed(getListenerRef().get(), responseErrorModel);
                }
            }
        };
    }

    public static void onPackageItemDetailsSuccess(NewPackagePresenter newPackagePresenter, String itemKey,
                                                   PackageItemDetailsResponseModel response, PackageItemDetailsActionType source) {
        newPackagePresenter.loadPackageItemDetails(itemKey, response, source);
    }


    /**
     * Both outcomes lower pendingItemCount: a success applies the returned package data, and an
     * error keeps the item in the cart without it, through addItemToCart.
     */
    public static ResponseCallbackHolder<NewPackagePresenter, EditPackageModel> createEditPackageCallback(PackageCartItem item, NewPackagePresenter presenter) {
        return new ResponseCallbackHolder<NewPackagePresenter, EditPackageModel>(presenter) {
            @Override
            public void onSuccess(EditPackageModel response) {
                if (getListenerRef().get() != null) {
                    onEditPackageSuccess(getListenerRef().get(), response, item);
                }
            }

            @Override
            public void onError(@NotNull ResponseErrorModel responseErrorModel) {
                if (getListenerRef().get() != null) {
                    onAddItemFailed(getListenerRef().get(), item);
                }
            }
        };
    }


    public static void onAddItemFailed(NewPackagePresenter newPackagePresenter, PackageCartItem item) {
        newPackagePresenter.addItemToCart(item);
    }

    public final void addItemToCart(PackageCartItem item) {
        // Loading failed: keep the item in the cart without its secondary constraints
        pendingItemCount--;
        // The cart entry is updated and the item is posted to the cart's item-update stream, so
        // observers of that stream see it even though the load failed.
        CartRepository.Companion.getValue().updateItem(item.getItemModel().getItemKey(), item.getItemModel().getBundleId());
        CartRepository.Companion.getValue().getCartItemUpdates().postValue(item);
        view.updateItem(item.getSectionKey(), item.getItemModel().getItemKey(), item.getItemModel());
        // Only the last pending response hides the progress indicator that buildSections showed.
        if (pendingItemCount == 0) {
            CreateRequestNavigator.getInstance().setProgressVisible(false);
        }

    }


    public static void onEditPackageSuccess(NewPackagePresenter newPackagePresenter, EditPackageModel response, PackageCartItem item) {
        newPackagePresenter.applyEditedPackage(response, item);
    }

    public final void applyEditedPackage(EditPackageModel response, PackageCartItem item) {
        pendingItemCount--;
        // Updating filterCatalog information in the item inside cart.
        UcSharedLogger.logDebug(this, "Success Loading item " + item.id() + ", FilterCatalogList present " + (response.getFilterCatalogList() == null));
        // The returned filter catalogs, price and duration are copied into the item's model before
        // the cart and the view are refreshed, so both show the server values.
        item.getItemModel().setFilterCatalogList(response.getFilterCatalogList());
        item.getItemModel().setPrice(response.getPriceModel());
        item.getItemModel().setDuration(response.getDuration());
        // This uses the cart field captured at construction, while addItemToCart asks the
        // repository companion again.
        cart.updateItem(item.getItemModel().getItemKey(), item.getItemModel().getBundleId());
        view.updateItem(item.getSectionKey(), item.getItemModel().getItemKey(), item.getItemModel());
        if (pendingItemCount == 0) {
            CreateRequestNavigator.getInstance().setProgressVisible(false);
        }
    }

    public static void onEditPackageFailed(NewPackagePresenter newPackagePresenter, ResponseErrorModel errorResponse) {
        newPackagePresenter.showPackageItemError(errorResponse);

    }

    public final void showPackageItemError(ResponseErrorModel errorResponse) {
        // Hides progress and shows the error detail. In the essentials flow it also reports a
        // deselection with position -1, since that flow opened details automatically.
        view.toggleProgress(false);
        view.showMessage(errorResponse.getDetail());
        if (isEssentialsFlow()) {
            view.onSelectionChanged(false, -1);
        }
    }

    @Override
    public void fetchEditPackage(@NonNull String itemKey, @NonNull ArrayList<CatalogIds> variantIds,
                                 @NonNull ArrayList<String> filterIds, @Nullable List<String> discountIds,
                                 @Nullable String carePackagePlanId, @Nullable String bundleId, FlowType type,
                                 @NonNull ResponseCallbackHolder callback) {

        // The request is sent only when the view's context reports a connected network; otherwise
        // a toast is shown and the callback is never invoked.
        if (NetworkUtils.isAnyNetworkConnected(view.getContext3())) {
            // The body combines the current location (latitude, longitude, city), the category,
            // item, flow type, variants, filters, discounts, care plan, bundle, device id and app
            // version, and is sent with the delegate's API headers.
            new UcCommonRequestModel.Builder<EditPackageModel>()
                    .withRequestContract(new UcServiceSelectionRequestContract.EditPackage())
                    .setBody(new EditableItemDetailBodyModel(LocationUtilFacade.getLat(), LocationUtilFacade.getLong(), LocationUtilFacade.getCityKey(),
                            categoryKey, itemKey, type, variantIds, filterIds, discountIds, carePackagePlanId, bundleId,
                            CodeUtil.getDeviceId(UcSharedApplication.appContext), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode()))
                    .setHeaders(ServiceSelectionDelegate.INSTANCE.getApiCallHeaders())
                    .setResponseListener(callback).build().execute();
        } else {
            Utils.showNonEmptyToast(UcSharedApplication.appContext, UcSharedApplication.appContext.getString(StringResources.check_internet_connection));
        }

    }

    @Override
    public void onNavigatorBack(String traneside) {
        // Back first closes an open details screen; only when none is showing does it track the
        // step and move the navigator back.
        if (view.isDetailsShowing()) {
            view.onDetailsBack();
        } else {
            handleNavigation(traneside, false);
        }
    }

    @Override
    public void onNavigatorNext() {
        // Advancing is allowed only when no edit-package load is outstanding; otherwise a
        // please-wait toast is shown and nothing moves.
        if (pendingItemCount == 0) {
            view.trackNavigationNext();
            handleNavigation("auto", true);
        } else {
            Utils.showNonEmptyToast(view.getContext3(), UcSharedApplication.appContext.getString(StringResources.please_wait));
        }

    }

    /**
     * The next path does no tracking here because onNavigatorNext has already tracked it; the back
     * path tracks the side, sectionPosition and sectionName before navigating.
     */
    public final void handleNavigation(String traneside, boolean navigateNext) {
        if (navigateNext) {
            CreateRequestNavigator.getInstance().navigateNext();
        } else {
            view.trackNavigationBack(traneside, sectionPosition, sectionName);
            CreateRequestNavigator.getInstance().navigateBack(traneside);
        }
    }

    @Override
    public void onStart() {
        // Registers with the navigator so that back and next events reach this presenter, then
        // shows the list. In the essentials flow it opens the pitched item's details straight
        // away.
        CreateRequestNavigator.getInstance().addChild(this);
        view.showPackageList();
        if (isEssentialsFlow()) {
            openViewDetailsForItem(pitchContext.getItemKey(), PackageItemDetailsActionType.UC_ESSENTIALS);
        }
    }

    @Override
    public void onStop() {
        // Nothing as yet
    }

    @Override
    public void openViewDetailsForItem(String itemKey, PackageItemDetailsActionType source) {
        // Hands the request to the view instead of calling the network directly.
        view.requestItemDetails(itemKey, source);
    }

    @Override
    public void requestPackageItemDetails(@NonNull String itemKey, PackageItemDetailsActionType source) {
        // The request carries the item and category keys, the city, location context and place id,
        // device and app version, and the delegate's API headers; the result arrives through
        // createPackageItemDetailsCallback.
        PackageItemDetailsRequest request = new PackageItemDetailsRequest(
                new PackageItemDetailsRequestModel(itemKey,
                        categoryKey, LocationUtilImpl.INSTANCE.getCityKey(),
                        LocationUtilImpl.INSTANCE.getLocationContext(), CodeUtil.getDeviceId(), CodeUtil.getAppVersionName(), CodeUtil.getAppVersionCode(),
                        LocationUtilImpl.INSTANCE.getPlaceId()), ServiceSelectionDelegate.INSTANCE.getApiCallHeaders());

        PostOfficeClient.execute(request, createPackageItemDetailsCallback(itemKey, this, source));

    }

    public final void loadPackageItemDetails(String itemKey, PackageItemDetailsResponseModel response, PackageItemDetailsActionType source) {
        view.toggleProgress(false);
        // The nested details response is flattened into a list that can be changed, so that add-on
        // entries can be inserted into it later.
        ArrayList<PackageItemDetailsFlattenedBaseModel> flattenedItemResponse = new ArrayList<>(PackageItemDetailsFlattener.getFlattenedPackageItemDetails(response.getPackageItemDetails()));
        if(hasSkuDetails(flattenedItemResponse)){
            PackageCartItem item = findCartItem(itemKey);
            // A missing cart item is only logged; execution goes on, and setPackageDetails
            // receives null.
            if (item == null) {
                UcLogObject ucLogObject = new UcLogObject("Package itemKey not found in qna cart items");
                ucLogObject.setKey1("itemKey");
                ucLogObject.setKeyValue1(itemKey);
                ucLogObject.setKey2("categoryKey");
                ucLogObject.setKeyValue2(categoryKey);
                ucLogObject.setKey3("source");
                ucLogObject.setKeyValue3(source != null ? source.getValue() : "NA");
                ucLogObject.setErrorType(() -> packageItemNullMessage());
                UcSharedLogger.logError(this, ucLogObject);
            }
            PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel skuDetailsModel
                    = (PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel) flattenedItemResponse.get(indexOfSkuDetails(flattenedItemResponse));
            skuDetailsModel.setPackageDetails(item);
            // Add-ons are fetched only when they are enabled, the details were not opened from
            // add-ons, and the cart holds the item (counted with a null bundle). Progress is
            // shown, and returning here leaves opening the details to onAddOnsLoaded.
            if(view.isAddonsEnabled() && source != PackageItemDetailsActionType.ADD_ONS && CartRepository.Companion.getValue().getItemCount(itemKey, null) > 0){
                view.toggleProgress(true);
                AddOnsManager.getAddOns(view.getPackageCartItemsForCart(),
                        view.getSplId(),
                        categoryKey,
                        addOnsResponse -> onAddOnsLoaded(flattenedItemResponse,
                                itemKey,
                                source,
                                addOnsResponse));
                return;
            }
        }

        // Both paths record the selected key just before opening details; it is reached directly
        // when there is no SKU entry or add-ons are not needed.
        selectedItemKey = itemKey;
        view.openItemDetails(itemKey, new PackageItemDetailsFragment2Model(itemKey, getQuestionTag(), flowKey, flattenedItemResponse), source);

    }

    /**
     * Error-type text used when the item is missing from the cart models.
     */
    public static String packageItemNullMessage() {
        return "PACKAGE_ITEM_NULL";
    }


    /**
     * Returns Unit so that it can serve as the Kotlin callback passed to AddOnsManager; a null
     * add-ons response still opens the details, just without add-ons.
     */
    public final Unit onAddOnsLoaded(ArrayList<PackageItemDetailsFlattenedBaseModel> flattenedItemResponse,
                                     String itemKey,
                                     PackageItemDetailsActionType source,
                                     PackageItemDetailsModel addOnsResponse) {
        view.toggleProgress(false);
        if(addOnsResponse != null){
            // Add-ons go right after the SKU details entry
            flattenedItemResponse.addAll(IntStream.range(0, flattenedItemResponse.size())
                            .filter((int index) -> isSkuDetailsAt(flattenedItemResponse, index)).findFirst().orElse(-1) + 1,
                    PackageItemDetailsFlattener.getFlattenedPackageItemDetails(Collections.singletonList(addOnsResponse)));
        }
        selectedItemKey = itemKey;
        view.openItemDetails(itemKey,
                new PackageItemDetailsFragment2Model(itemKey,
                        getQuestionTag(),
                        flowKey,
                        flattenedItemResponse),
                source);
        return Unit.INSTANCE;
    }
        /**
         * True when indexOfSkuDetails finds any SKU entry.
         */
        public final boolean hasSkuDetails(List<PackageItemDetailsFlattenedBaseModel> packageitemDetailsList){
            return indexOfSkuDetails(packageitemDetailsList) >= 0;
        }

        /**
         * Tests a single index with no bounds check; callers pass only indexes within the list.
         */
        public static boolean isSkuDetailsAt(ArrayList<PackageItemDetailsFlattenedBaseModel> flattenedItemResponse,
                                             int index){
            return flattenedItemResponse.get(index) instanceof
                    PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel;
        }

        /**
         * Returns the first SKU details index, or -1 for a null list, an empty list or a list
         * without one.
         */
        public final int indexOfSkuDetails(List<PackageItemDetailsFlattenedBaseModel> packageitemDetailsList){
            if(packageitemDetailsList != null && packageitemDetailsList.size()>0){
                for(int i=0; i<packageitemDetailsList.size(); i++) {
                    if(packageitemDetailsList.get(i) instanceof PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel){
                        return i;
                    }
                }
            }
            return -1;

        }

    /**
     * Error-type text for the variant logging in buildSections.
     */
    public static String variantIdNullMessage() {
        return "VARIANT_ID_NULL";
    }

    @Override
    public PackageItemCart getPackageItemCart() {
        return question.getPackageItemCart();
    }


    public final void populateCarouselImages(NewPackageItemModel item) {
        QuestionNewPackageModel.CartModel metaData = question.getMetaData().getData().getCart();
        // Carousel images are derived from the item together with the cart's filter groups and
        // domain map.
        List<PhotoEntity> mCarouselImages = TweakableSubtypeController.Companion.getCarouselImages(item, metaData.getFilterGroups(), metaData.getDomainMap());
        List<MediaItem> mediaItemList = new ArrayList<>();
        // The item's media is replaced with a new carousel built on mediaItemList, which is filled
        // in after it is attached. Each image becomes an IMAGE entry with null and 0 for its
        // remaining fields.
        item.getMetaData().setMedia(new Media(MediaType.MEDIA_CAROUSEL, mediaItemList));
        for (PhotoEntity entity : mCarouselImages) {
            PictureObject pictureObject = CodeUtil.photoEntityToPictureObject(entity);
            MediaItem mediaItem = new MediaItem(SubMediaType.IMAGE, pictureObject, null, 0);
            mediaItemList.add(mediaItem);
        }

        // Highlight bullets come from the cart's filter groups, filters and catalog map, using the
        // view's context, and replace the item's highlighted texts.
        ArrayList<NewPackageItemModel.FlaggedText> choicedBullets = TweakableSubtypeController.Companion.getCatalogBullets(item, metaData.getFilterGroups(), metaData.getFilters(), metaData.getCatalogMap(), view.getContext3());
        item.getMetaData().setHighlightedTexts(choicedBullets);
    }

}
