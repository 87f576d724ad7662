/*
 * Binds one SKU row of the package item details list: title, rating and reviews, subtitle, and
 * then either a quantity add button or an inline variant list. Add-button taps go to
 * CartRepository, and successful results start a DynamicPackagePricingManager fetch; the button
 * shows the new quantity only once that fetch calls back. The variant list is driven by a
 * VariantsSelectionBottomSheetViewModel whose results are written back into the item's variant
 * infos, price and duration, and can remove the item from the cart or start an add-on fetch.
 * Screen-level effects go through a weakly held listener and its editableSheetCallback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.welbevia.welbevia.createAvatarDrawable
import com.welbevia.welbevia.getRatingColor
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsSkuDetailsBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.AddOnsManager
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.DynamicPackagePricingManager
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionBottomSheetViewModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionResult
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.VariantsSelectionStage
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.getVariantsSelectionBottomSheetAdapterInstance
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.convertToSpannifyString
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.utilities.Utils

import java.lang.ref.WeakReference

/**
 * The source tells the holder which screen it sits in; rows from the ADD_ONS source never start an
 * add-on fetch themselves.
 */
class PackageItemDetailsSKUDetailsViewHolder(
    binding: PackageItemDetailsSkuDetailsBinding,
    private val source: PackageItemDetailsActionType,
    listener: WeakReference<ItemUpdateListener>
) :
    BaseDetailsViewHolder<PackageItemDetailsFlattenedSKUDetailsModel>(binding.root) {

    private val binding = binding
    /**
     * Held weakly, so each use calls get(); calls chained with ?. are skipped once the listener is
     * gone, but reads of editableSheetCallback with !! throw in that case, so those paths need the
     * listener alive.
     */
    private val listener = listener

    /**
     * Sets every view on each call, because a recycled holder would otherwise keep state from the
     * row it showed before.
     */
    override fun bind(model: PackageItemDetailsFlattenedSKUDetailsModel) {
        binding.title.text = model.data.title
        // With a rating, the star and the number both take the colour from getRatingColor for that
        // value; without one, both are hidden.
        model.data.rating?.let {
            binding.ratingStar.isVisible = true
            binding.rating.isVisible = true
            binding.ratingStar.setTextColor(getRatingColor(it))
            binding.rating.text = it.toString()
            binding.rating.setTextColor(getRatingColor(it))
        } ?: run {
            binding.ratingStar.isVisible = false
            binding.rating.isVisible = false
        }
        binding.reviewsText.text = model.data.reviews_text
        when {
            // The container is hidden only when there is no rating and the reviews text is null or
            // blank. A rating of 4.5 with no reviews keeps it visible, and so does reviews text
            // with no rating.
            model.data.rating != null -> binding.ratingReviewsContainer.isVisible = true
            model.data.reviews_text.isNullOrBlank() -> binding.ratingReviewsContainer.isVisible = false
            else -> binding.ratingReviewsContainer.isVisible = true
        }
        // The subtitle text comes from the item's price converted to a spannable string, or else
        // from the model's own subtitle. Whether it is shown is decided further down.
        model.packageDetails?.getmItem()?.price?.let { price ->
            binding.subtitle.setTextWithImages(price.convertToSpannifyString(binding.subtitle.context))
        } ?: model.data.subtitle?.let {
            binding.subtitle.setTextWithImages(it)
        } ?: kotlin.run {
            binding.subtitle.isVisible = false
        }
        // All three optional views are hidden first, and then at most one path turns its own views
        // back on.
        binding.addButton.isVisible = false
        binding.subtitle.isVisible = false
        binding.recyclerView.isVisible = false
        // Without packageDetails the row shows only title, rating and reviews. With it, bottom
        // sheet data picks the variant list; without that data, the subtitle and the add button
        // are shown.
        if (model.packageDetails != null) {
            val sheetModel = model.packageDetails!!.getmItem().tapAction?.data?.bottomSheetInfo?.data
            if (sheetModel != null) {
                setupVariants(model)
                // The viewed event is sent on every bind of a variant row, including rebinds while
                // scrolling.
                listener.get()?.sendSKUDetailsVariantsViewedEvent(model.packageDetails!!.getmItem())
            } else {
                binding.subtitle.isVisible = true
                setupAddButton(model)
            }
        }
    }

    /**
     * The starting quantity is read from the cart by itemKey and bundleId, so the button reflects
     * the shared cart rather than any count held by this row.
     */
    fun setupAddButton(model: PackageItemDetailsFlattenedSKUDetailsModel) {
        val item = model.packageDetails ?: return
        val itemModel = item.getmItem()
        binding.addButton.isVisible = true
        binding.addButton.setQuantity(
            CartRepository.holder.value.getItemQuantity(
                itemModel.itemKey,
                itemModel.bundleId
            )
        )
        binding.addButton.setIncrementCallback {
            // SELECTABLE items open the edit screen instead of changing the quantity in place.
            if (itemModel.serviceItemSubtype == PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                listener.get()?.openEditScreen(item)
            } else {
                CartRepository.holder.value.tryIncrement(
                    itemKey = itemModel.itemKey,
                    packageCartItem = item,
                    onResult = { success, quantity ->
                        onIncrementResult(item, itemModel, success, quantity)
                    }
                )
            }
        }
        // Decrement goes through the cart without the subtype check used for increment.
        binding.addButton.setDecrementCallback {
            CartRepository.holder.value.tryDecrement(
                itemKey = itemModel.itemKey,
                packageCartItem = item,
                onResult = { success, quantity ->
                    onDecrementResult(item, itemModel, success, quantity)
                }
            )
        }
    }

    /**
     * When canAdd is false, only a toast is shown. Otherwise, prices for the whole cart are
     * fetched again, and the button quantity, the event, the catalog update and the loader hide
     * all wait for that callback.
     */
    private fun onIncrementResult(item: PackageCartItem, itemModel: NewPackageItemModel, canAdd: Boolean, quantity: Int) {
        if (canAdd) {
            // These three reads require the listener and its editableSheetCallback to be present,
            // and categoryKey to be non-null.
            val curPackageCartItems = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
            val curPricingStrategy = listener.get()?.editableSheetCallback!!.pricingStrategy
            val categoryKey = listener.get()?.editableSheetCallback!!.categoryKey!!
            DynamicPackagePricingManager.fetchDynamicPackagePricing(
                item,
                curPackageCartItems,
                curPricingStrategy,
                categoryKey,
                { catalogsList ->
                    binding.addButton.setQuantity(quantity)
                    listener.get()?.sendSKUDetailsIncrementItemQuantityEvent(itemModel, quantity.toString(), itemModel.price?.newPrice.toString())
                    listener.get()?.updateCartItemsForCatalogs(catalogsList)
                    listener.get()?.hideNextButtonLoader()
                    val isAddonsEnabled = listener.get()?.editableSheetCallback!!.isAddonsEnabled
                    // Add-ons are offered once the first unit of the item is added
                    if (isAddonsEnabled && source != PackageItemDetailsActionType.ADD_ONS && quantity == 1) {
                        val packageCartItemsForCart = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
                        val splId = listener.get()?.editableSheetCallback!!.splId
                        val catKey = listener.get()?.editableSheetCallback!!.categoryKey
                        AddOnsManager.getAddOns(packageCartItemsForCart, splId, catKey!!) { response ->
                            onAddOnsFetched(response)
                        }
                        // The loading view stays up until onAddOnsFetched hides it.
                        listener.get()?.toggleLoadingView(true)
                    }
                }
            )
            // The next-button loader is shown as the fetch starts and is hidden again in the
            // pricing callback.
            listener.get()?.showNextButtonLoader()
        } else {
            Utils.uiHelper.showNonEmptyToast(
                binding.addButton.context,
                binding.addButton.context.getString(StringResources.you_cant_add_more_to_this_item)
            )
        }
    }

    /**
     * Prices are fetched again and the button is updated whatever flag the cart passes back. The
     * pricing callback then sends the decrement event with the new quantity.
     */
    private fun onDecrementResult(item: PackageCartItem, itemModel: NewPackageItemModel, shouldRemove: Boolean, quantity: Int) {
        val curPackageCartItems = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
        val curPricingStrategy = listener.get()?.editableSheetCallback!!.pricingStrategy
        val categoryKey = listener.get()?.editableSheetCallback!!.categoryKey!!
        DynamicPackagePricingManager.fetchDynamicPackagePricing(
            item,
            curPackageCartItems,
            curPricingStrategy,
            categoryKey,
            { catalogsList ->
                binding.addButton.setQuantity(quantity)
                listener.get()?.sendSKUDetailsDecrementItemQuantityEvent(itemModel, quantity.toString(), itemModel.price?.newPrice.toString())
                listener.get()?.updateCartItemsForCatalogs(catalogsList)
                listener.get()?.hideNextButtonLoader()
            }
        )
        listener.get()?.showNextButtonLoader()
    }

    /**
     * Builds a view model seeded with the variants already held by the editable sheet, puts an
     * adapter for it in the recycler, observes the view model's results, and then starts the INIT
     * fetch.
     */
    fun setupVariants(model: PackageItemDetailsFlattenedSKUDetailsModel) {
        val packageModel = model.packageDetails ?: return
        // bind calls this only when this chain up to the bottom sheet data is non-null.
        val sheetData = packageModel.getmItem().tapAction!!.data.bottomSheetInfo.data
        val existingVariantProducts = listener.get()?.editableSheetCallback!!.variants
        val categoryKey = listener.get()?.editableSheetCallback!!.categoryKey!!
        val viewModel = VariantsSelectionBottomSheetViewModel(
            packageModel,
            sheetData,
            existingVariantProducts,
            categoryKey
        )
        // The increment and decrement callbacks here only send analytics events, with an empty
        // string as the third argument and the item's new price as text.
        val adapter = getVariantsSelectionBottomSheetAdapterInstance(
            context = binding.recyclerView.context,
            bottomSheetInfoData = sheetData,
            editableSheetCallback = listener.get()?.editableSheetCallback,
            viewModel = viewModel,
            incrementCallback = { variantInfo ->
                listener.get()?.sendSKUDetailsVariantsIncrementEvent(
                    model.packageDetails!!.getmItem(),
                    variantInfo,
                    "",
                    model.packageDetails!!.getmItem().price?.newPrice.toString()
                )
            },
            decrementCallback = { variantInfo ->
                listener.get()?.sendSKUDetailsVariantsDecrementEvent(
                    model.packageDetails!!.getmItem(),
                    variantInfo,
                    "",
                    model.packageDetails!!.getmItem().price?.newPrice.toString()
                )
            }
        )
        binding.recyclerView.apply {
            isVisible = true
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
        // observeForever is not tied to any lifecycle, so each call to this method registers
        // another observer on its own view model.
        viewModel.variantsSelectionState.observeForever { result ->
            when (result) {
                is VariantsSelectionResult.EditPackageResult -> {
                    listener.get()?.toggleLoadingView(false)
                    // Each variant is overwritten from the response entry with the same id. A
                    // variant missing from the response drops to quantity 0, and its price info,
                    // prices and offers become null.
                    packageModel.getmItem().tapAction!!.data.bottomSheetInfo.data.variantUiInfos.forEach { variantUiInfo ->
                        val updatedResponse = result.responseModel.variants?.find { item ->
                            item.id == variantUiInfo.id
                        }
                        variantUiInfo.quantity = updatedResponse?.quantity ?: 0
                        variantUiInfo.priceInfo = updatedResponse?.priceInfo
                        variantUiInfo.prices = updatedResponse?.prices
                        variantUiInfo.offerInfos = updatedResponse?.bullets
                    }
                    // The item's price and duration are replaced by the response values, so the
                    // subtitle source read in bind changes too.
                    packageModel.getmItem()?.price = result.responseModel.priceModel
                    packageModel.getmItem()?.duration = result.responseModel.duration
                    adapter.notifyDataSetChanged()
                    // The cart is touched only for INTERACTION results, so the INIT load just
                    // refreshes the list.
                    if (result.variantsSelectionEvent == VariantsSelectionStage.INTERACTION) {
                        // The total is the sum of all variant quantities; for example, quantities
                        // 2 and 1 give 3.
                        val totalSelectedVariants = packageModel.getmItem().tapAction!!.data.bottomSheetInfo.data.variantUiInfos.sumOf { it.quantity }
                        // With no variant left selected the item is removed from the cart
                        if (totalSelectedVariants == 0) {
                            CartRepository.holder.value.updateItemQuantity(itemKey = packageModel.getmItem().itemKey, bundleId = packageModel.getmItem().bundleId)
                            CartRepository.holder.value.updatedItemLiveData.postValue(packageModel)
                            listener.get()?.editableSheetCallback!!.updateItem(packageModel.sectionKey, packageModel.sectionName, packageModel.getmItem(), false)
                        } else {
                            listener.get()?.editableSheetCallback!!.onItemModified(packageModel)
                        }
                    }
                    val isAddonsEnabled = listener.get()?.editableSheetCallback!!.isAddonsEnabled
                    if (isAddonsEnabled && source != PackageItemDetailsActionType.ADD_ONS && result.variantsSelectionEvent == VariantsSelectionStage.INTERACTION) {
                        val totalSelectedVariants = packageModel.getmItem().tapAction!!.data.bottomSheetInfo.data.variantUiInfos.sumOf { it.quantity }
                        // As with the add button, add-ons are fetched only when the total selected
                        // reaches exactly 1.
                        if (totalSelectedVariants == 1) {
                            val packageCartItemsForCart = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
                            val splId = listener.get()?.editableSheetCallback!!.splId
                            val catKey = listener.get()?.editableSheetCallback!!.categoryKey
                            AddOnsManager.getAddOns(packageCartItemsForCart, splId, catKey!!) { response ->
                                onAddOnsFetched(response)
                            }
                            listener.get()?.toggleLoadingView(true)
                        }
                    }
                }
                is VariantsSelectionResult.ErrorResult -> {
                    // On an error, the loader is hidden and a generic toast is shown; the variant
                    // infos keep their previous values.
                    listener.get()?.toggleLoadingView(false)
                    Utils.uiHelper.showNonEmptyToast(
                        binding.root.context,
                        binding.root.context?.getString(StringResources.something_went_wrong)
                    )
                }
                is VariantsSelectionResult.EventResult -> {
                    when (result.variantsSelectionEvent) {
                        // The INIT and INTERACTION events only raise the loading view;
                        // EditPackageResult or ErrorResult later hides it. Other stages do
                        // nothing.
                        VariantsSelectionStage.INIT, VariantsSelectionStage.INTERACTION -> {
                            listener.get()?.toggleLoadingView(true)
                        }
                        else -> {
                        }
                    }
                }

            }
        }
        // The first load starts only after the observer is attached.
        viewModel.fetchVariantsSelectionDetails(VariantsSelectionStage.INIT)
    }

    /**
     * A null response adds no template, but the loading view is still hidden, so the spinner
     * started before the fetch never stays on.
     */
    private fun onAddOnsFetched(packageDetailsModel: PackageItemDetailsModel?) {
        packageDetailsModel?.let {
            listener.get()?.addAddOnsTemplateAndScroll(packageDetailsModel)
        }
        listener.get()?.toggleLoadingView(show = false)
    }
}
