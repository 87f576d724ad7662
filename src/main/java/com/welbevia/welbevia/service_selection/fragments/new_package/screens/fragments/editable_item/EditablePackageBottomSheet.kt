/*
 * Shows a bottom sheet where the user changes which catalogs are chosen in each filter of a
 * package item, gets a new price from the parent fragment, and hands the edited item back on
 * proceed. onAttach rebuilds the item from the arguments, collects the filter ids, builds the
 * adapter rows and fills both selection maps. onResume binds the RecyclerView, fills the price bar
 * and wires the proceed and close buttons. updateCatalogMapAndFetchItemDetails and
 * removeCatalogsAndFetchItemDetails edit preApiSelectedCatalogIdMap, call mCallback.fetchItem with
 * an EditPackageCallback, show the loader and raise apiCallInProgress. On success the pending
 * selection is copied into postApiSelectedCatalogIdMap and the item's filters and price are
 * replaced; on failure the pending selection is rolled back to the last confirmed one, and both
 * paths rebuild every row through populateData.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.StyleIds
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogExpansionViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogSeparatorViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CatalogViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.CheckableItemViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.EditablePackageBottomSheetViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.FilterTitleViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.ImageCarouselViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.viewholders.TitleViewHolder
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.ItemModel
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.ProductDetailsAnalyticsModel
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.DeselectorPosition
import com.welbevia.welbevia.ucshared.models.create_request.Domains
import com.welbevia.welbevia.ucshared.models.create_request.FacetGroups
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.models.subscription.RewardType
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.ParcelUtils
import com.welbevia.utilities.Utils
import kotlin.math.roundToInt

/**
 * Must be created through getInstance so the arguments hold the item under KEY_DATA. The parent
 * fragment is expected to implement EditablePackageView; otherwise mCallback is null, no filter
 * rows are built and no fetch is ever sent.
 */
class EditablePackageBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach by turning the argument item into bytes with ParcelUtils and reading it back
     * with PackageCartItem.CREATOR. Filter, price and duration changes are written to this object,
     * and it is the object passed to onItemModified on proceed.
     */
    internal var mItem: PackageCartItem? = null
    /**
     * Marks filter ids whose domain list getDomainsForFilterGroup has already reordered, so the
     * selected-first order is worked out once per filter and rows do not jump around as the user
     * toggles catalogs.
     */
    var listSorted = HashMap<String, Boolean>()
    /**
     * Booking cost last written by updateBottomCta, kept as text because it is only used as an
     * analytics value.
     */
    internal var price: String = ""
    /**
     * Selection confirmed by the last successful fetch, keyed by catalog id, with the owning
     * filter id and the CatalogIds as value. handleEditableItemsApiFailure copies it back into the
     * pending map.
     */
    private val postApiSelectedCatalogIdMap = HashMap<String, Pair<String, CatalogIds>>()
    /**
     * Selection being edited, including changes whose fetch has not returned yet. Its values are
     * what fetchItem receives and what the product_details analytics report.
     */
    private val preApiSelectedCatalogIdMap = HashMap<String, Pair<String, CatalogIds>>()
    /**
     * Keyed "filterId_domainKey" and holding the dropdown index last matched by getItemPosition,
     * so a domain keeps showing that index after its sub-domain selection is gone.
     */
    private val prevDomainPositionMap = HashMap<String, Int>()

    /**
     * True from sending a fetch until the success or failure handler runs; starts false. Catalog
     * and deselect rows receive it, and the proceed button only shows a wait toast while it is
     * true.
     */
    private val apiCallInProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Filter ids in the order of filterCatalogList, filled once in onAttach and sent unchanged
     * with every fetch.
     */
    private val filterList = arrayListOf<String>()

    /**
     * Resolved lazily at first use, so it reflects whatever parent fragment the sheet has by then.
     */
    internal val mCallback: EditablePackageView? by lazy {
        if (parentFragment is EditablePackageView) {
            (parentFragment as EditablePackageView?)
        } else
            null
    }

    /**
     * Falls back to TWEAKABLE when the item or its model is missing. SELECTABLE hides the carousel
     * and the save group, enables proceed only when each filter has a catalog, and may show the
     * estimated price dialog.
     */
    private val mItemServiceSubtype: PackageCartItem.ServiceItemSubtype by lazy {
        mItem?.newPackageItemModel?.serviceItemSubtype ?: PackageCartItem.ServiceItemSubtype.TWEAKABLE
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is
     * populateData in onAttach.
     */
    private val mAdapter: EditablePackageAdapter by lazy { EditablePackageAdapter(requireContext()) }
    /**
     * Each view is looked up in the dialog on first access. Kotlin lazy keeps the first result
     * even when it is null, so these are first read from onResume onward, when the dialog exists.
     */
    val mRecyclerView: RecyclerView? by lazy { dialog?.findViewById<RecyclerView>(ViewIds.editable_items) }
    val tvOriginalPrice: TextView? by lazy { dialog?.findViewById<TextView>(ViewIds.tv_original_price) }
    val rlPricingButton: RelativeLayout? by lazy { dialog?.findViewById<RelativeLayout>(ViewIds.rl_pricing_button) }
    val saveGroup: Group? by lazy { dialog?.findViewById<Group>(ViewIds.save_group) }
    val ctaContainer: ViewGroup? by lazy { dialog?.findViewById<ViewGroup>(ViewIds.cta_container) }
    val itvSave: IconTextView? by lazy { dialog?.findViewById<IconTextView>(ViewIds.itv_save) }
    val tvSaveText: TextView? by lazy { dialog?.findViewById<TextView>(ViewIds.tv_save_text) }
    val llPricingContainer: RelativeLayout? by lazy { dialog?.findViewById<RelativeLayout>(ViewIds.ll_pricing_container) }
    val priceLoader: CircleLoadingView? by lazy { dialog?.findViewById<CircleLoadingView>(ViewIds.price_loader) }
    val tvBookingPrice: UCTextView? by lazy { dialog?.findViewById<UCTextView>(ViewIds.tv_booking_price) }
    val close: IconTextView? by lazy { dialog?.findViewById<IconTextView>(ViewIds.close) }
    val subscriptionIcon: IconTextView? by lazy { dialog?.findViewById<IconTextView>(ViewIds.itv_subscription_icon) }

    /**
     * When isSubscriptionApplicable holds, applies the active reward value through
     * CodeUtil.calculatePriceAfterDiscount and truncates the result with toInt; otherwise returns
     * the price unchanged. The !! on rewards relies on isSubscriptionApplicable having already
     * dereferenced them.
     */
    private fun calculatePricePostSubscription(preSubscriptionPrice: Int): Int {
        return if (isSubscriptionApplicable()) {
            val activeRecurringRewards = mCallback?.subscriptionModel?.planDetails?.rewards
            CodeUtil.calculatePriceAfterDiscount(preSubscriptionPrice.toFloat(), activeRecurringRewards!!.value.toFloat()).toInt()
        } else preSubscriptionPrice
    }

    /**
     * For SELECTABLE items, proceed is enabled only when every filter has at least one catalog:
     * with two filters and one of them empty, the button is disabled. Other subtypes keep whatever
     * state the button already has.
     */
    private fun checkAtLeastOneCatalogIsSelectedForEachFilterForSelectableItemSubtype() {
        if (mItemServiceSubtype == PackageCartItem.ServiceItemSubtype.SELECTABLE) {
            rlPricingButton?.isEnabled = mItem?.newPackageItemModel?.filterCatalogList!!.all { it.catalogs.isNotEmpty() }
        }
    }

    /**
     * Rebuilds the whole row list: carousel (not for SELECTABLE), title, then the per-filter rows.
     * Each row's view type is an ItemViewType ordinal; showLoader is passed through to the
     * adapter.
     */
    private fun populateData(showLoader: Boolean = true) {
        mAdapter.setItems(arrayListOf<Pair<Int, EditablePackageBottomSheetViewHolder.Data>>().apply {
            if (mItemServiceSubtype != PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                add(ItemViewType.IMAGE_CAROUSEL.ordinal to ImageCarouselViewHolder.ImageCarouselData(getCarouselImages(mItem!!.newPackageItemModel)))
            }
            add(ItemViewType.TITLE.ordinal to TitleViewHolder.TitleData(mItem?.newPackageItemModel?.title.orEmpty()))
            addAll(getRemainingDisplayItems())
        }, showLoader)
    }

    private fun updateBottomCta(iconUrl: String?, saveText: String?, bookingCost: Int, originalPrice: Int) {
        // The transition is started only when a saving text is going to appear, so the save group
        // animates in.
        if (!saveText.isNullOrEmpty()) {
            TransitionManager.beginDelayedTransition(ctaContainer!!)
        }

        // An original price of 0 hides the struck-out price instead of showing a zero amount.
        if (originalPrice != 0) {
            CodeUtil.setOrHideText("${CodeUtil.getCurrencyPrefix(LocationUtilFacade.countryId, context!!)} $originalPrice", tvOriginalPrice)
        } else tvOriginalPrice?.visibility = View.GONE

        // Only shows the icon; nothing here hides it again.
        if (isSubscriptionApplicable()) subscriptionIcon?.visibility = View.VISIBLE

        CodeUtil.setOrHideText("${CodeUtil.getCurrencyPrefix(LocationUtilFacade.countryId, context!!)} $bookingCost", tvBookingPrice)
        // Kept in sync with the displayed cost so later analytics report what the user saw.
        price = bookingCost.toString()

        if (!saveText.isNullOrEmpty()) {
            saveGroup?.visibility = View.VISIBLE
            iconUrl?.run { itvSave?.setIcon(this) }
            tvSaveText?.text = saveText
        } else {
            saveGroup?.visibility = View.GONE
        }

        // Checked last so SELECTABLE items never show the save group, even when a saving text was
        // set above.
        if (mItemServiceSubtype == PackageCartItem.ServiceItemSubtype.SELECTABLE) {
            saveGroup?.visibility = View.GONE
        }
    }

    /**
     * The first event's value is the price followed by each selected catalog's key, joined with
     * ';', for example price "499" with keys a and b gives "499;a;b". A catalog missing from
     * catalogMap adds "null". The second event depends on section, which must be "proceed" or
     * "closed".
     */
    internal fun shootPackageScreenClickedEvent(section: String, price: String) {

        var storedValue = mItem?.newPackageItemModel?.filterCatalogList?.flatMap {
            it.catalogs.map { catalog -> mCallback?.catalogMap?.get(catalog.idString)?.catalogKey }
        }?.fold(price) { acc, s -> "$acc;$s" }

        AnalyticsHandler.send(
                AnalyticsTrigger.ProceedPackageScreenClicked,
                AnalyticsProps.create()
                        .setEventSection(section)
                        .setEventValue(storedValue!!)
                        .setCategoryKey(mCallback?.categoryKey)
                        .setLocalityKey(LocationUtilFacade.locationKey)
                        .setQuestionTag("NA")
                        .setCategoryQuestionsId("NA"))

        // Any other section throws here, after the first event has already been sent.
        val triggerEvent = when (section) {
            "proceed" -> AnalyticsTrigger.ButtonAddedProductProductVariantsClicked
            "closed" -> AnalyticsTrigger.DismissedProductVariantsClicked
            else -> throw IllegalArgumentException("section can be 'proceed' or 'closed' only")
        }

        // Built from the pending map, so it reports the selection as currently edited, not the
        // last confirmed one.
        val itemList: MutableList<ItemModel> = ArrayList()
        preApiSelectedCatalogIdMap.values.map { it.second }.forEach {
            itemList.add(
                    ItemModel(
                            it.id,
                            it.quantity.toString()
                    )
            )
        }
        val currentCartCount =
            CartRepository.instance.getItemCount(
                mItem?.newPackageItemModel?.itemKey ?: "",
                mItem?.newPackageItemModel?.bundleId
            )
        // For proceed the reported cart count is one more than the repository's current count for
        // this item key and bundle.
        val cartCount = when (section) {
            "proceed" -> (currentCartCount + 1).toString()
            else -> currentCartCount.toString()
        }
        AnalyticsHandler.send(
            triggerEvent,
            AnalyticsProps.create()
                .setEventKey1(
                    "product_details",
                    Gson().toJson(
                        ProductDetailsAnalyticsModel(
                            mItem?.id() ?: "",
                            itemList,
                            cartCount,
                            price
                        )
                    )
                )
                .setCategoryKey(mCallback?.categoryKey)
                .setQuestionTag(mCallback?.questionTag)
                .setCategoryQuestionsId(mCallback?.categoryQuestionId)
        )
    }

    /**
     * Sends nothing when the filter name is null; otherwise sends the deselect event and a product
     * event with the pending selection.
     */
    private fun shootFilterNotNeeded(catalogName: String?) {
        catalogName?.apply {
            AnalyticsHandler.send(
                    AnalyticsTrigger.NoServiceWantedClicked,
                    AnalyticsProps.create()
                            .setEventValue(this)
                            .setCategoryKey(mCallback?.categoryKey)
            )
            val itemList: MutableList<ItemModel> = ArrayList()
            preApiSelectedCatalogIdMap.values.map { it.second }.forEach {
                itemList.add(
                    ItemModel(
                        it.id,
                        it.quantity.toString()
                    )
                )
            }
            AnalyticsHandler.send(
                AnalyticsTrigger.SelectedNoProductVariantClicked,
                AnalyticsProps.create()
                    .setEventTemplatePosition(0)
                    .setEventItemPosition(0)
                    .setEventKey1(
                        "product_details",
                        Gson().toJson(
                            ProductDetailsAnalyticsModel(
                                mItem?.id() ?: "",
                                itemList,
                                CartRepository.instance.getItemCount(
                                    mItem?.newPackageItemModel?.itemKey ?: "",
                                    mItem?.newPackageItemModel?.bundleId
                                ).toString(),
                                price
                            )
                        )
                    )
                    .setCategoryKey(mCallback?.categoryKey)
                    .setQuestionTag(mCallback?.questionTag)
                    .setCategoryQuestionsId(mCallback?.categoryQuestionId)
            )
        }
    }

    /**
     * Sends nothing when the filter name is null; otherwise sends the expand event and a product
     * event that also carries the filter name as product_segment.
     */
    private fun shootExpandListClicked(filterName: String?) {
        filterName?.apply {
            AnalyticsHandler.send(
                    AnalyticsTrigger.ExpandListEditablePackages,
                    AnalyticsProps.create()
                            .setEventValue(this)
                            .setCategoryKey(mCallback?.categoryKey)
            )
            val itemList: MutableList<ItemModel> = ArrayList()
            preApiSelectedCatalogIdMap.values.map { it.second }.forEach {
                itemList.add(
                    ItemModel(
                        it.id,
                        it.quantity.toString()
                    )
                )
            }
            AnalyticsHandler.send(
                AnalyticsTrigger.SelectedExpandProductVariantListClicked,
                AnalyticsProps.create()
                    .setEventTemplatePosition(0)
                    .setEventKey1(
                        "product_details",
                        Gson().toJson(
                            ProductDetailsAnalyticsModel(
                                mItem?.id() ?: "",
                                itemList,
                                CartRepository.instance.getItemCount(
                                    mItem?.newPackageItemModel?.itemKey ?: "",
                                    mItem?.newPackageItemModel?.bundleId
                                ).toString(),
                                price
                            )
                        )
                    )
                    .setEventKey2("product_segment", filterName)
                    .setCategoryKey(mCallback?.categoryKey)
                    .setQuestionTag(mCallback?.questionTag)
                    .setCategoryQuestionsId(mCallback?.categoryQuestionId)
            )
        }
    }

    private fun updateLastSelectedCatalogDomainMap(filterId: String, position: Int, domainKey: String) {
        prevDomainPositionMap["${filterId}_$domainKey"] = position
    }

    /**
     * Commits the pending selection, merges the response filters with the old ones, and refreshes
     * the price bar, rows and carousel from the response.
     */
    fun handleEditableItemApiSuccess(responseModel: EditPackageModel) {
        UcSharedLogger.logDebug(this, "Editable bottom sheet success ${mItem?.newPackageItemModel?.itemKey}, " +
                "filterCatalogList ${responseModel.filterCatalogList == null}")
        apiCallInProgress.value = false
        postApiSelectedCatalogIdMap.clear()
        // A new HashMap is put in, so later edits to the pending map do not change the confirmed
        // one.
        postApiSelectedCatalogIdMap.putAll(HashMap(preApiSelectedCatalogIdMap))
        if (responseModel.filterCatalogList != null) {
            mItem?.newPackageItemModel?.filterCatalogList!!.forEach { preApiFilterCatalog ->
                responseModel.filterCatalogList!!.forEach { postApiFilterCatalog ->
                    if (preApiFilterCatalog.filterId == postApiFilterCatalog.filterId) {
                        // A filter stays marked selected only if it was selected before and the
                        // response gives it no catalogs. The enabled flag, which keeps an expanded
                        // list open, is carried over from the old filter.
                        postApiFilterCatalog.selected = preApiFilterCatalog.selected && postApiFilterCatalog.catalogs.isNullOrEmpty()
                        postApiFilterCatalog.enabled = preApiFilterCatalog.enabled
                    }
                }
            }
            // Only when the response has filters are the item's filters, price and duration
            // replaced; otherwise the item model is left as it was, but the price bar below still
            // uses the response price.
            mItem?.newPackageItemModel?.filterCatalogList = responseModel.filterCatalogList
            mItem?.newPackageItemModel?.price = responseModel.priceModel
            mItem?.newPackageItemModel?.duration = responseModel.duration
        }

        toggleLoadingCta(false)
        // Uses effectivePrice while a happy hour is active, else newPrice, then applies the
        // subscription. Example: oldPrice 1000, newPrice 800, no subscription gives an estimate of
        // 800, saving 200, and a saving text; if the estimate is at least oldPrice, there is no
        // text.
        val effectiveHappyHourPrice = mCallback?.happyHourManager?.takeIf { it.isHappyHourActive }?.let {
            responseModel.priceModel.effectivePrice
        } ?: responseModel.priceModel.newPrice
        val estimatedPrice = calculatePricePostSubscription(effectiveHappyHourPrice)
        val savingAmount = responseModel.priceModel.oldPrice - estimatedPrice

        val hurraySavingText =
                if (savingAmount > 0) context?.getString(StringResources.hurray_saving,
                        CodeUtil.getCurrencyPrefix(LocationUtilFacade.countryId, context!!) + savingAmount) else null
        updateBottomCta(
                responseModel.iconModel?.icon,
                hurraySavingText,
                estimatedPrice,
                responseModel.priceModel.oldPrice)
        populateData()
        // The carousel images are worked out again because the selected catalogs may have changed
        // the photos to show.
        mAdapter.setImages(getCarouselImages(mItem!!.newPackageItemModel))

        checkAtLeastOneCatalogIsSelectedForEachFilterForSelectableItemSubtype()
    }

    /**
     * Copies the confirmed selection back into the pending map so the rebuilt rows match the last
     * priced state, then tells the user the request failed.
     */
    fun handleEditableItemsApiFailure() {
        apiCallInProgress.value = false
        preApiSelectedCatalogIdMap.clear()
        preApiSelectedCatalogIdMap.putAll(HashMap(postApiSelectedCatalogIdMap))
        toggleLoadingCta(false)
        populateData()
        Utils.uiHelper.showToast(context, getString(StringResources.something_went_wrong))
    }

    /**
     * For each filter with a group in mCallback.filterGroups, adds a header, an optional deselect
     * row at the top, the domain rows, an optional deselect row at the bottom or a "more" row, and
     * a separator. Filters without a group, or a null mCallback, add no rows.
     */
    private fun getRemainingDisplayItems(): MutableList<Pair<Int, EditablePackageBottomSheetViewHolder.Data>> {
        val remainingDisplayItems: MutableList<Pair<Int, EditablePackageBottomSheetViewHolder.Data>> = ArrayList()

        mItem?.newPackageItemModel?.filterCatalogList!!.forEachIndexed { index, filterCatalogItem
            ->
            mCallback?.run {
                val mFilterGroups = filterGroups?.get(filterCatalogItem.filterId)
                mFilterGroups?.run {
                    var filter = filterMap?.get(mFilterGroups.filterId)
                    remainingDisplayItems.add(ItemViewType.FILTER_OPENED.ordinal to
                            FilterTitleViewHolder.FilterTitleData(filter?.name.toString()))
                    if(filter?.deselectorPosition == DeselectorPosition.TOP)
                    remainingDisplayItems.add(getFilterNotNeededItem(mFilterGroups))

                    var domainList = filterCatalogItem.catalogs
                    // Returns the filter's domains with selected ones first, in the order fixed
                    // the first time this filter was shown.
                    val sortedDomainList = getDomainsForFilterGroup(mFilterGroups, domainList)

                    // enabled means the user expanded this filter, so every domain is shown.
                    if (filterCatalogItem.enabled) {
                        //Show all items
                        remainingDisplayItems.addAll(getDomainItems(mFilterGroups,
                                filterCatalogItem, sortedDomainList, sortedDomainList.size))
                        if(filter?.deselectorPosition == DeselectorPosition.BOTTOM)
                        remainingDisplayItems.add(getFilterNotNeededItem(mFilterGroups))
                    } else {
                        //Show some items with expand listing
                        remainingDisplayItems.addAll(getDomainItems(mFilterGroups,
                                filterCatalogItem, sortedDomainList, VISIBLE_ITEMS_THRESHOLD))
                        // The bottom deselect row counts as one more hidden item. Example: 5
                        // domains with a bottom deselect row give 6, which is above the threshold
                        // of 5, so a "+1 more" row is shown; 4 domains give 5, so the deselect row
                        // is shown directly.
                        var maxItemsToShow = sortedDomainList.size
                        if(filter?.deselectorPosition == DeselectorPosition.BOTTOM) maxItemsToShow += 1
                        if (maxItemsToShow > VISIBLE_ITEMS_THRESHOLD) {
                            remainingDisplayItems.add(getDomainListExpandItem(mFilterGroups,
                                    maxItemsToShow))
                        } else {
                            if(filter?.deselectorPosition == DeselectorPosition.BOTTOM) {
                                //if items are less than threshold
                                //then if deselectorPosition == BOTTOM then
                                //show deselect option after showing items
                                remainingDisplayItems.add(getFilterNotNeededItem(mFilterGroups))
                            }
                        }
                    }
                    // The separator after the last filter gets a different color from the others.
                    remainingDisplayItems.add(ItemViewType.CATALOG_SEPARATOR.ordinal to
                            CatalogSeparatorViewHolder.ColorItemData(
                                    mFilterGroups.filterId,
                                    if (index != mItem?.newPackageItemModel?.filterCatalogList!!.size - 1) "#e0e0e0"
                                    else "#ffffff"))
                }
            }
        }

        return remainingDisplayItems
    }

    /**
     * endIndex is clamped to the list size, so asking for the threshold on a 3-domain list yields
     * 3 rows. A domain whose key is missing from domainMap gets the title "null" through toString.
     */
    private fun getDomainItems(filterGroup: FilterGroup, filterCatalog: NewPackageItemModel.FilterCatalogList,
                               domainList: MutableList<Domains>, endIndex: Int): List<Pair<Int, EditablePackageBottomSheetViewHolder.Data>> {
        return with(if (endIndex > domainList.size) domainList.size else endIndex) {
            val list = arrayListOf<Pair<Int, EditablePackageBottomSheetViewHolder.Data>>()
            for (i in 0 until this) {
                var domainItem = domainList[i]
                list.add(ItemViewType.CATALOG.ordinal to
                        CatalogViewHolder.CatalogItemData(mCallback?.domainMap?.get(domainItem.domainKey)?.title.toString(),
                                filterGroup.facetGroups!!.interactionType,
                                this@EditablePackageBottomSheet,
                                apiCallInProgress,
                                isDomainChecked(domainItem, filterCatalog.catalogs),
                                false, getDropDownList(domainItem),
                                getItemPosition(filterGroup.filterId, domainItem, filterCatalog.catalogs),
                                DomainItemsLambda(domainItem, filterGroup, this@EditablePackageBottomSheet, filterCatalog)))
            }
            list
        }
    }

    /**
     * For a domain with sub-domains, returns the index of the first sub-domain, in list order,
     * whose id is among the selected catalogs, and remembers it. With no match it returns the
     * remembered index, or 0 if none. Domains without sub-domains always give 0.
     */
    private fun getItemPosition(filterId: String, domain: Domains, catalogList: MutableList<CatalogIds>): Int{
        if (domain.facetGroups?.domains != null){
            val domains = domain.facetGroups!!.domains
            domains!!.forEachIndexed { index, item ->

                catalogList.forEach {
                    if (it.idString == item.id) {
                        updateLastSelectedCatalogDomainMap(filterId, index, domain.domainKey)
                        return index
                    }
                }
            }

            return if(prevDomainPositionMap["${filterId}_${domain.domainKey}"]!=null){
                prevDomainPositionMap["${filterId}_${domain.domainKey}"]!!
            } else 0

        } else return 0
    }

    /**
     * The label is "+N more" with N equal to remainingItemsCount minus VISIBLE_ITEMS_THRESHOLD.
     */
    private fun getDomainListExpandItem(filterGroup: FilterGroup, remainingItemsCount: Int):
            Pair<Int, EditablePackageBottomSheetViewHolder.Data> {
        // Marks the filter expanded and rebuilds the rows without the loader. It then reports the
        // expand row as removed and N rows as inserted at its position; with 6 counted items, 1
        // row replaces the expand row. After that it sends the expand analytics.
        val onClick: (position: Int) -> Unit = { position ->
            mItem?.newPackageItemModel?.filterCatalogList!!.forEach {
                if(it.filterId==filterGroup.filterId) {
                    it.enabled = true
                }
            }
            populateData(false)
            mAdapter.notifyItemRemoved(position)
            mAdapter.notifyItemRangeInserted(position, remainingItemsCount - VISIBLE_ITEMS_THRESHOLD)
            shootExpandListClicked(mCallback?.filterMap
                    ?.get(filterGroup.filterId)?.name)
        }
        return ItemViewType.CATALOG_EXPANSION.ordinal to CatalogExpansionViewHolder.FilterItemData(
                filterGroup.filterId,
                "+${remainingItemsCount - VISIBLE_ITEMS_THRESHOLD} ${getString(StringResources.more)}",
                onClick)
    }

    /**
     * Also sets each matching filter's selected flag to whether it has no catalogs, so the
     * deselect row shows checked exactly when nothing is chosen in that filter. If no filter
     * matches the group's id, the !! on selected throws.
     */
    private fun getFilterNotNeededItem(filterGroup: FilterGroup): Pair<Int, EditablePackageBottomSheetViewHolder.Data> {
        var mFilterCatalog: NewPackageItemModel.FilterCatalogList? = null

        mItem?.newPackageItemModel?.filterCatalogList!!.forEach {
            if(it.filterId==filterGroup.filterId) {
                it.selected = it.catalogs.size == 0
                mFilterCatalog = it
            }
        }
        return ItemViewType.FILTER_NOT_NEEDED.ordinal to
                CheckableItemViewHolder.SelectableItemData(filterGroup.facetGroups!!.interactionType ,
                        mFilterCatalog?.selected!!,
                        mCallback?.filterMap?.get(filterGroup.filterId)?.name.toString(),
                        apiCallInProgress,
                        {
                            mItem?.newPackageItemModel?.filterCatalogList!!.forEach {
                                if(it.filterId==filterGroup.filterId) {
                                    it.selected = true
                                }
                            }
                            val map = arrayListOf<String>()
                            mItem?.newPackageItemModel?.filterCatalogList!!.forEach {
                                if(it.filterId==filterGroup.filterId) {
                                    map.addAll(it.catalogs.map {value -> value.idString })
                                }
                            }
                            removeCatalogsAndFetchItemDetails(map)
                            shootFilterNotNeeded(mCallback?.filterMap?.get(filterGroup.filterId)?.name)
                        })
    }

    /**
     * An empty list does nothing, so choosing the deselect row of a filter that already has no
     * catalogs sends no fetch. Otherwise it removes the ids and sends a fetch with what is left.
     */
    private fun removeCatalogsAndFetchItemDetails(map: ArrayList<String>) {
        if (map.size > 0) {
            map.forEach { catalogId ->
                preApiSelectedCatalogIdMap.remove(catalogId)
            }
            mCallback?.fetchItem(
                    mItem?.newPackageItemModel?.itemKey!!,
                    ArrayList(preApiSelectedCatalogIdMap.values.map { it.second }),
                    filterList,
                    mItem?.newPackageItemModel?.discountIds,
                    mItem?.newPackageItemModel?.carePackagePlanId,
                    mItem?.newPackageItemModel?.bundleId,
                    getEditPackageResponse(mItem!!, this, mCallback?.categoryKey))
            toggleLoadingCta(true)
            apiCallInProgress.value = true
            // Proceed stays enabled only while at least one catalog remains selected in any
            // filter.
            rlPricingButton?.isEnabled = preApiSelectedCatalogIdMap.values.isNotEmpty()
        }
    }

    /**
     * The first call for a filter sorts its domains selected-first and writes that order back into
     * the FilterGroup held by mCallback, so the order holds for every later call. It returns a new
     * list holding the same Domains objects.
     */
    private fun getDomainsForFilterGroup(filterGroup: FilterGroup,
                                         domainList: MutableList<CatalogIds>): MutableList<Domains> {
        val domainListTemp = mutableListOf<Domains>()
        val sortedDomainList = if (listSorted[filterGroup.filterId]==null) {
            listSorted[filterGroup.filterId]=true
            val unsortedDomains = filterGroup.facetGroups.domains!!
            val sortedDomainList = getSortedDomainList(unsortedDomains, domainList)
            filterGroup.facetGroups.domains?.clear()
            filterGroup.facetGroups.domains?.addAll(sortedDomainList)
            sortedDomainList
        } else {
            filterGroup.facetGroups.domains!!
        }

        domainListTemp.addAll(sortedDomainList)
        return domainListTemp
    }

    /**
     * One title per sub-domain, in order; a key missing from domainMap gives an empty title.
     */
    private fun getDropDownList(domain: Domains): MutableList<String> {
        val dropDownItems = mutableListOf<String>()
        domain.facetGroups?.domains?.forEach { model ->
            dropDownItems.add(mCallback?.domainMap?.get(model.domainKey)?.title ?: "")
        }
        return dropDownItems
    }

    /**
     * True when any catalog id equals the domain's id or the id of one of its direct sub-domains;
     * deeper levels are not checked here.
     */
    private fun isDomainChecked(domain: Domains, catalogs: MutableList<CatalogIds>): Boolean {
        for (catalog in catalogs) {
            if (catalog.idString == domain.id) return true
            domain.facetGroups?.domains?.forEach {
                if (catalog.idString == it.id) return true
            }
        }
        return false
    }

    /**
     * Fills both maps from the catalogs the item already has, so pending and confirmed selections
     * start equal. If one catalog id appears in two filters, the later filter wins.
     */
    private fun fillCatalogList() {
        mItem?.newPackageItemModel?.filterCatalogList?.forEach {
            if (it != null && !it.catalogs.isNullOrEmpty()) {
                it.catalogs.forEach { itemCatalog ->
                    preApiSelectedCatalogIdMap[itemCatalog.idString] = it.filterId to itemCatalog
                    postApiSelectedCatalogIdMap[itemCatalog.idString] = it.filterId to itemCatalog
                }
            }
        }
    }

    /**
     * Collects the photo of every top-level domain that contains a selected catalog at any depth,
     * in filter order and then domain order. Filters without catalogs add nothing, and domains
     * without a photo are skipped.
     */
    private fun getCarouselImages(item: NewPackageItemModel): MutableList<PhotoEntity> {
        val imagesToShow = mutableListOf<PhotoEntity>()
        /*
        * Get all the selected catalogs of type String
        * */
        val catalogs = ArrayList(getCurrentSelectedCatalogs(item.filterCatalogList).map {
            it.idString
        })
        item.filterCatalogList.takeIf { it.isNotEmpty() }?.forEach { filterCatalog ->
            filterCatalog.catalogs?.takeIf { it.isNotEmpty() }?.run {
                val filterGroup = mCallback!!.filterGroups[filterCatalog.filterId]
                getSelectedDomains(filterGroup?.facetGroups, catalogs).forEach { domains ->
                    mCallback!!.domainMap?.get(domains.domainKey)?.photo?.let {
                        imagesToShow.add(it)
                    }
                }
            }
        }
        return imagesToShow
    }

    /*
    Get all the catalogs present in all the selected filters
    * */
    private fun getCurrentSelectedCatalogs(filterCatalogList: List<NewPackageItemModel.FilterCatalogList>?): List<CatalogIds> {
        // A null or empty filter list gives an empty result.
        val currentsSelections = mutableListOf<CatalogIds>()
        filterCatalogList.takeIf { !it.isNullOrEmpty() }?.forEach { filterCatalog ->
            filterCatalog.catalogs?.takeIf { it.isNotEmpty() }?.apply {
                currentsSelections.addAll(filterCatalog.catalogs)
            }
        }
        return currentsSelections
    }

    /**
     * Returns the group's top-level domains that are selected directly or through any nested
     * sub-domain; a null group gives an empty list.
     */
    private fun getSelectedDomains(facetGroup: FacetGroups?, catalogIds: ArrayList<String>): ArrayList<Domains> {
        val domains = arrayListOf<Domains>()
        if (facetGroup == null) return domains
        facetGroup.domains?.takeIf { it.isNotEmpty() }?.forEach { domain ->
            if (isDomainSelected(domain, catalogIds)) domains.add(domain)
        }
        return domains
    }

    /**
     * Recurses through getSelectedDomains. Example: if domain A has child B and B's child C has a
     * selected id, C is found, B counts as selected, so A is selected.
     */
    private fun isDomainSelected(domain: Domains, catalogIds: ArrayList<String>): Boolean {
        domain.id?.run {
            if (catalogIds.contains(this)) return true
        }
        getSelectedDomains(domain.facetGroups, catalogIds).forEach {
            return true
        }
        return false
    }

    /**
     * Splits the domains into those matching a selected catalog, directly or through a direct
     * sub-domain, and the rest, keeping the original order within each part, then returns selected
     * first.
     */
    private fun getSortedDomainList(unsortedDomains: MutableList<Domains>,
                                    selectedCatalogs: MutableList<CatalogIds>): MutableList<Domains> {
        val sortedList = mutableListOf<Domains>()
        val selectedDomains = mutableListOf<Domains>()
        val unSelectedDomains = mutableListOf<Domains>()

        unsortedDomains.forEach { domain ->
            var foundSelected = false
            for (catalog in selectedCatalogs) {
                if (catalog.idString == domain.id) {
                    selectedDomains.add(domain)
                    foundSelected = true
                } else if (domain.facetGroups?.domains != null) {
                    domain.facetGroups?.domains?.forEach {
                        if (catalog.idString == it.id) {
                            selectedDomains.add(domain)
                            foundSelected = true
                        }
                    }
                }
            }
            if (!foundSelected) {
                unSelectedDomains.add(domain)
            }
        }
        sortedList.addAll(selectedDomains)
        sortedList.addAll(unSelectedDomains)
        return sortedList
    }

    /**
     * A null catalogId does nothing. When adding, the ids in defaultFilterCatalogIds are removed
     * first, so the new choice replaces them, then the catalog is stored with quantity 1; filterId
     * must be non-null in that case.
     */
    fun updateCatalogMapAndFetchItemDetails(
        catalogId: String?,
        filterId: String?,
        toBeAdded: Boolean,
        defaultFilterCatalogIds: ArrayList<String>? = null
    ) {
        if (catalogId != null) {
            if (toBeAdded) {
                if (defaultFilterCatalogIds != null) {
                    for (filterCatalogId in defaultFilterCatalogIds) {
                        preApiSelectedCatalogIdMap.remove(filterCatalogId)
                    }
                }
                preApiSelectedCatalogIdMap[catalogId] = filterId!! to CatalogIds(catalogId, 1)
            } else {
                // Removing an id that was never selected returns before any fetch, loader or flag
                // change.
                if (preApiSelectedCatalogIdMap.remove(catalogId) == null) {
                    /*
                     * Returning from this point because the catalog item was never present in the
                     * map hence this call was not required
                     */
                    return
                }
            }
            // Sends the whole pending selection, not just the change, together with the filter ids
            // and the item's discount, plan and bundle values.
            mCallback?.fetchItem(
                mItem?.newPackageItemModel?.itemKey!!,
                ArrayList(preApiSelectedCatalogIdMap.values.map { it.second }),
                filterList,
                mItem?.newPackageItemModel?.discountIds,
                mItem?.newPackageItemModel?.carePackagePlanId,
                mItem?.newPackageItemModel?.bundleId,
                getEditPackageResponse(mItem!!, this, mCallback?.categoryKey))
            toggleLoadingCta(true)
            apiCallInProgress.value = true
            rlPricingButton?.isEnabled = preApiSelectedCatalogIdMap.values.isNotEmpty()
        }
    }

    /**
     * Shows either the price container or the loader, never both.
     */
    private fun toggleLoadingCta(show: Boolean) {
        if (show) {
            llPricingContainer?.visibility = View.GONE
            priceLoader?.visibility = View.VISIBLE
        } else {
            priceLoader?.visibility = View.GONE
            llPricingContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Needs a PackageCartItem under KEY_DATA and a non-null filterCatalogList; otherwise the !!
     * throws. populateData runs here before any view exists because it only feeds the adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mItem = ParcelUtils.toBytes(arguments?.getParcelable(KEY_DATA)!!).run {
            ParcelUtils.createFromBytes(this, PackageCartItem.CREATOR)
        }
        mItem?.newPackageItemModel?.filterCatalogList!!.forEach { categoryCatalogs ->
            filterList.add(categoryCatalogs.filterId)
        }
        populateData()
        fillCatalogList()
        AnalyticsHandler.send(
                AnalyticsTrigger.EditScreenLoaded,
                AnalyticsProps.create()
                        .setCategoryKey(mCallback?.categoryKey)
                        .setLocalityKey(LocationUtilFacade.locationKey)
        )
        val itemList: MutableList<ItemModel> = ArrayList()
        preApiSelectedCatalogIdMap.values.map { it.second }.forEach {
            itemList.add(
                ItemModel(
                    it.id,
                    it.quantity.toString()
                )
            )
        }
        // price has not been set by updateBottomCta yet at this point, so this event carries its
        // initial value.
        AnalyticsHandler.send(
            AnalyticsTrigger.ViewedProductVariantsViewed,
            AnalyticsProps.create()
                .setEventKey1(
                    "product_details",
                    Gson().toJson(
                        ProductDetailsAnalyticsModel(
                            mItem?.id() ?: "",
                            itemList,
                            CartRepository.instance.getItemCount(
                                mItem?.newPackageItemModel?.itemKey ?: "",
                                mItem?.newPackageItemModel?.bundleId
                            ).toString(),
                            price
                        )
                    )
                )
                .setCategoryKey(mCallback?.categoryKey)
                .setQuestionTag(mCallback?.questionTag)
                .setCategoryQuestionsId(mCallback?.categoryQuestionId)
        )
    }

    /**
     * Uses EditablePackageSheetDialog with the editable sheet theme; the user can cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return EditablePackageSheetDialog(context!!, StyleIds.EditableBottomSheetTheme).apply {
            setCancelable(true)
        }
    }

    /**
     * Runs on every resume, so the adapter binding, the price bar and the button listeners are set
     * again each time from the item's current price.
     */
    override fun onResume() {
        super.onResume()
        //noinspection ConstantConditions
        tvOriginalPrice?.paintFlags = tvOriginalPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Same price rule as after a successful fetch, but read from the item model; a missing
        // price throws through the !!.
        val effectiveHappyHourPrice = mCallback?.happyHourManager?.takeIf { it.isHappyHourActive }?.let {
            mItem?.newPackageItemModel?.price?.effectivePrice!!
        } ?: mItem?.newPackageItemModel?.price?.newPrice!!
        val estimatedPrice = calculatePricePostSubscription(effectiveHappyHourPrice)
        val savingAmount = mItem?.newPackageItemModel?.price?.oldPrice!! - estimatedPrice
        val hurraySavingText =
                if (savingAmount > 0) context?.getString(StringResources.hurray_saving,
                        CodeUtil.getCurrencyPrefix(LocationUtilFacade.countryId, context!!) + savingAmount) else null

        updateBottomCta(mItem?.newPackageItemModel?.saveIcon?.icon, hurraySavingText,
                estimatedPrice,
                mItem?.newPackageItemModel?.price?.oldPrice!!)

        // While a fetch is in flight, the click only shows a wait toast, so an unpriced selection
        // is never handed back.
        rlPricingButton?.setOnClickListener {
            if (apiCallInProgress.value == false) {
                if (mItemServiceSubtype == PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                    val catalogIds = arrayListOf<String>()
                    mItem!!.newPackageItemModel.filterCatalogList.map {
                        catalogIds.addAll(it.catalogs.map { value -> value.idString })
                    }
                    // Averages percentageOfUsers, minPrice and maxPrice over all selected
                    // catalogs, treating missing values as 0, and rounds with roundToInt. Example:
                    // minPrice 100 and 201 average 150.5, which rounds to 151.
                    val percentageList =
                            catalogIds.map { mCallback?.catalogMap
                                    ?.get(it)
                                    ?.estimatedPrice
                                    ?.percentageOfUsers ?: 0.0f
                            }

                    val percentage = percentageList.reduce { result, item -> item.plus(result) }
                    val percentageOfUsers = (percentage / catalogIds.size).roundToInt()
                    val minPriceList =
                            catalogIds.map {
                                mCallback?.catalogMap
                                        ?.get(it)
                                        ?.estimatedPrice
                                        ?.minPrice ?: 0.0f
                            }
                    val minPriceSum = minPriceList.reduce { result, item -> item.plus(result) }
                    val minPrice = (minPriceSum / catalogIds.size).roundToInt()
                    val maxPriceList =
                            catalogIds.map {
                                mCallback?.catalogMap
                                        ?.get(it)
                                        ?.estimatedPrice
                                        ?.maxPrice ?: 0.0f
                            }
                    val maxPriceSum = maxPriceList.reduce { result, item -> item.plus(result) }
                    val maxPrice = (maxPriceSum / catalogIds.size).roundToInt()
                    // If any of the three averages is 0, the estimate dialog is skipped and the
                    // item is handed back at once. Otherwise the dialog fills the three
                    // placeholders and gets a ProceedClickAction for this sheet.
                    if(percentageOfUsers != 0  && minPrice != 0 && maxPrice != 0)
                        EstimatedPriceDialogFragment.newInstance(
                                EstimatedPriceDialogFragment.EstimatedPriceDialogFragmentData(
                                      catalogNames = catalogIds.map {  mCallback?.catalogMap?.get(it)?.catalogName!! },
                                      estimatedPriceText = mCallback?.estimatedPriceText!!
                                              .replace("{{PERCENTAGE_OF_USERS}}", percentageOfUsers.toString())
                                              .replace("{{MIN_PRICE}}", minPrice.toString())
                                              .replace("{{MAX_PRICE}}", maxPrice.toString()),
                                      estimatedPriceDisclaimerText = mCallback?.estimatedPriceDisclaimerText!!,
                                      rateCardUrl = mCallback?.rateCardUrl.orEmpty()),
                                mCallback?.categoryKey.orEmpty(),
                                mCallback?.questionTag.orEmpty(),
                                mCallback?.answerTag.orEmpty(),
                                mCallback?.categoryQuestionId.orEmpty(),
                                ProceedClickAction(this)
                        )
                           .show(childFragmentManager, EstimatedPriceDialogFragment::class.java.simpleName)
                    else{
                        // Hands back the edited item, reports proceed with the shown price, then
                        // closes the sheet.
                        mCallback?.onItemModified(mItem!!)
                        shootPackageScreenClickedEvent("proceed", price)
                        dismiss()
                    }
                } else {
                    mCallback?.onItemModified(mItem!!)
                    shootPackageScreenClickedEvent("proceed", price)
                    dismiss()
                }
            } else {
                Utils.uiHelper.showToast(context, resources.getString(StringResources.please_wait))
            }
        }

        close?.setOnClickListener {
            // Reports the newPrice of the argument item, not the edited one, then cancels the
            // dialog.
            shootPackageScreenClickedEvent("closed",
                    arguments?.getParcelable<PackageCartItem>(KEY_DATA)
                            ?.newPackageItemModel?.price?.newPrice.toString())
            dialog?.cancel()
        }
        // Sets the proceed state for SELECTABLE items from the item's current filters.
        checkAtLeastOneCatalogIsSelectedForEachFilterForSelectableItemSubtype()
    }

    /**
     * Sends the select or deselect checkbox event with the catalog key, then the matching product
     * event with the pending selection and the key as product_variant.
     */
    internal fun shootCheckboxEvent(selected: Boolean, catalogKey: String) {
        val checkEvent =
            if (selected) AnalyticsTrigger.SelectCheckboxPackageScreen else AnalyticsTrigger.DeselectCheckboxPackageScreen

        val productEvent =
            if (selected) AnalyticsTrigger.SelectedProductVariantClicked else AnalyticsTrigger.DeselectedProductVariantClicked


        AnalyticsHandler.send(
            checkEvent,
            AnalyticsProps.create()
                .setEventValue(catalogKey)
                .setCategoryKey(mCallback?.categoryKey)
                .setLocalityKey(LocationUtilFacade.locationKey)
        )

        val itemList: MutableList<ItemModel> = ArrayList()
        preApiSelectedCatalogIdMap.values.map { it.second }.forEach {
            itemList.add(ItemModel(it.id, it.quantity.toString()))
        }
        AnalyticsHandler.send(
            productEvent, AnalyticsProps.create()
                .setEventTemplatePosition(0)
                .setEventItemPosition(0)
                .setEventKey1(
                    "product_details",
                    Gson().toJson(
                        ProductDetailsAnalyticsModel(
                            mItem?.id() ?: "",
                            itemList,
                            CartRepository.instance.getItemCount(
                                mItem?.newPackageItemModel?.itemKey ?: "",
                                mItem?.newPackageItemModel?.bundleId
                            ).toString(),
                            price
                        )
                    )
                )
                .setEventKey2("product_variant", catalogKey)
                .setCategoryKey(mCallback?.categoryKey)
                .setQuestionTag(mCallback?.questionTag)
                .setCategoryQuestionsId(mCallback?.categoryQuestionId)
        )
    }

    /**
     * True only for an active subscription whose reward type is neither FIXED_AMOUNT nor
     * PERCENTAGE_WITH_LIMIT, compared ignoring case; only then does calculatePricePostSubscription
     * apply the reward.
     */
    private fun isSubscriptionApplicable(): Boolean =
            mCallback?.subscriptionModel != null && mCallback?.subscriptionModel?.isActive!!
                    && !mCallback?.subscriptionModel?.planDetails!!.rewards!!.type.equals(RewardType.FIXED_AMOUNT.name, ignoreCase = true)
                    && !mCallback?.subscriptionModel?.planDetails!!.rewards!!.type.equals(RewardType.PERCENTAGE_WITH_LIMIT.name, ignoreCase = true)

    companion object {
        // Number of domain rows a filter shows before the user expands it.
        const val VISIBLE_ITEMS_THRESHOLD = 5
        private const val KEY_DATA = "data"

        // Builds the response holder passed to fetchItem, which routes the result back to this
        // sheet.
        @JvmStatic
        fun getEditPackageResponse(
            mItem: PackageCartItem,
            sheet: EditablePackageBottomSheet,
            categoryKey: String?
        ): ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel> {
            return EditPackageCallback(sheet, categoryKey)
        }

        // Puts the item in the arguments under KEY_DATA; onAttach fails if it is null.
        @JvmStatic
        fun getInstance(item: PackageCartItem?): EditablePackageBottomSheet {
            return EditablePackageBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(KEY_DATA, item) }
            }
        }

    }
}
