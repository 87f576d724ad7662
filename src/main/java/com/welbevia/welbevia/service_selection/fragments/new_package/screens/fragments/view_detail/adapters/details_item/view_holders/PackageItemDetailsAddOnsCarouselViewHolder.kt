/*
 * Binds a horizontal carousel of add-on items inside a package details list, turning each add-on
 * in the model into view data for AddOnRecyclerView.ItemAdapter and seeding its quantity from the
 * shared CartRepository. View and click events are forwarded to a weakly held listener for
 * tracking and navigation. Increment and decrement follow one path: adjust the item's local
 * quantity, ask CartRepository to change the cart, then request dynamic package pricing. When the
 * pricing result arrives, matching variant quantities are adjusted and the listener's cart items
 * and next button are refreshed. The listener's next-button loader is shown once the pricing
 * request has been issued and hidden in the pricing callback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.R
import com.welbevia.welbevia.service_selection.databinding.PackageItemDetailsAddOnsCarouselBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.DynamicPackagePricingManager
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.convertToSpannifyString
import com.welbevia.welbevia.ucshared.utils.setItemDecoration
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration
import com.welbevia.welbevia.widgetstore.add_ons.AddOnRecyclerView
import com.welbevia.utilities.Utils
import java.lang.ref.WeakReference

/**
 * The listener is held through a WeakReference, so every callback re-reads it with get(), and the
 * safe-call tracking and UI updates are skipped once it has been cleared.
 */
class PackageItemDetailsAddOnsCarouselViewHolder(
    private val binding: PackageItemDetailsAddOnsCarouselBinding,
    val listener: WeakReference<PackageDetailsTrackingListener>
) :
    BaseDetailsViewHolder<PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedAddOnsCarouselModel>(binding.root) {

    /**
     * Each bind builds a new adapter from the current model, so quantities reflect the cart state
     * at bind time rather than carrying over from an earlier binding.
     */
    override fun bind(model: PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedAddOnsCarouselModel) {
        binding.addOnsRecyclerView.apply {
            // Variants are mapped only when the add-on has them, otherwise the view data gets
            // null. The starting quantity is read from CartRepository with a null second argument,
            // not taken from the model.
            adapter = AddOnRecyclerView.ItemAdapter(
                dataList = model.items.map { addOnItem ->
                    AddOnRecyclerView.ItemAdapter.ViewData(
                        id = addOnItem.id,
                        variants = addOnItem.variants?.map { variant ->
                            AddOnRecyclerView.ItemAdapter.ViewData.Variant(
                                id = variant.id,
                                quantity = variant.quantity
                            )
                        },
                        image = addOnItem.image,
                        title = addOnItem.title,
                        priceText = addOnItem.price.convertToSpannifyString(context),
                        quantity = CartRepository.instance.getItemCount(addOnItem.id, null),
                        maxQuantity = addOnItem.maxQuantity
                    )
                },
                viewedCallback = {
                    listener.get()?.sendAddOnsCarouselAddOnViewedEvent(it.id)
                },
                clickedCallback = {
                    listener.get()?.openViewDetailsForItem(
                        itemId = it.id,
                        type = PackageItemDetailsActionType.ADD_ONS
                    )

                    listener.get()?.sendAddOnsCarouselAddOnClickedEvent(it.id)
                },
                incrementCallback = {
                    if (it.quantity >= it.maxQuantity) {
                        // An increment at or above the limit is refused before touching the cart;
                        // for example, with quantity 3 and maxQuantity 3 only the toast is shown.
                        Utils.showToast(context, context.getString(R.string.you_cant_add_more_to_this_item))
                    } else {
                        // The local quantity is raised before the repository replies, and the
                        // package cart item for this add-on id is then looked up through the
                        // editable sheet callback.
                        it.quantity++
                        listener.get()?.editableSheetCallback!!.getPackageCartItem(it.id)
                            .let { packageCartItem ->
                                val packageItemModel = packageCartItem.packageItemModel
                                // The repository calls back with a success flag and an Int that is
                                // ignored here. Only a successful increment goes on to pricing and
                                // tracking; a refused one shows the same toast as the local limit.
                                CartRepository.instance.tryIncrement(
                                    itemKey = packageItemModel.itemKey,
                                    packageCartItem = packageCartItem
                                ) { success: Boolean, _: Int ->
                                    if (!success) {
                                        // This toast covers the case where the local count was
                                        // under maxQuantity but the cart itself refused the
                                        // increment.
                                        Utils.showToast(
                                            context,
                                            context.getString(R.string.you_cant_add_more_to_this_item)
                                        )
                                    } else {
                                        // Cart items, pricing strategy and category key are read
                                        // at callback time, so they describe the cart after the
                                        // increment rather than when the carousel was bound.
                                        val packageCartItemsForCart = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
                                        val pricingStrategy = listener.get()?.editableSheetCallback!!.pricingStrategy
                                        val categoryKey = listener.get()?.editableSheetCallback!!.categoryKey!!

                                        // The catalogs returned for the package and its cart items
                                        // are applied in the trailing lambda; the steps after this
                                        // call run without waiting for it.
                                        DynamicPackagePricingManager.fetchDynamicPackagePricing(
                                            packageCartItem, packageCartItemsForCart, pricingStrategy, categoryKey
                                        ) { catalogs ->
                                            it.variants?.let { variants ->
                                                packageItemModel.tapAction?.let { tapAction ->
                                                    val variantUiInfo = tapAction.data.bottomSheetInfo.data.variantUiInfos.orEmpty()

                                                    // Each add-on variant is matched by id against the
                                                    // tap action's variantUiInfos, and only the first
                                                    // match gets its quantity raised by one. For
                                                    // example, with variants a and b but only a in
                                                    // variantUiInfos, a goes from 1 to 2 and b is
                                                    // skipped.
                                                    variants.forEach { variant ->
                                                        variantUiInfo.find { variantUiInfo ->
                                                            variantUiInfo.id == variant.id
                                                        }?.let { filteredVariant ->
                                                            filteredVariant.quantity += 1
                                                        }
                                                    }
                                                }
                                            }

                                            // Catalogs are applied before the next button is
                                            // refreshed, and the loader is hidden last.
                                            listener.get()?.updateCartItemsForCatalogs(catalogs = catalogs)
                                            listener.get()?.updateNextButton()
                                            listener.get()?.hideNextButtonLoader()
                                        }

                                        // The loader is shown right after the pricing request is
                                        // issued and stays visible until the pricing callback
                                        // hides it.
                                        listener.get()?.showNextButtonLoader()

                                        listener.get()?.sendAddOnsCarouselAddOnIncrementEvent(
                                            itemId = it.id
                                        )
                                    }
                                }
                            }
                    }
                },
                decrementCallback = {
                    it.quantity--

                    listener.get()?.editableSheetCallback!!.getPackageCartItem(it.id)
                        .let { packageCartItem ->
                            val packageItemModel = packageCartItem.packageItemModel
                            // Unlike increment, decrement has no lower-bound check here and
                            // ignores the success flag, so pricing is refetched and the decrement
                            // event is sent whatever the repository reports.
                            CartRepository.instance.tryDecrement(
                                itemKey = packageItemModel.itemKey,
                                packageCartItem = packageCartItem
                            ) { _: Boolean, _: Int ->
                                val packageCartItemsForCart = listener.get()?.editableSheetCallback!!.packageCartItemsForCart
                                // As with increment, these values are read after the repository
                                // has replied.
                                val pricingStrategy = listener.get()?.editableSheetCallback!!.pricingStrategy
                                val categoryKey = listener.get()?.editableSheetCallback!!.categoryKey!!

                                DynamicPackagePricingManager.fetchDynamicPackagePricing(
                                    packageCartItem, packageCartItemsForCart, pricingStrategy, categoryKey
                                ) { catalogs ->
                                    it.variants?.let { variants ->
                                        packageItemModel.tapAction?.let { tapAction ->
                                            val variantUiInfo = tapAction.data.bottomSheetInfo.data.variantUiInfos.orEmpty()

                                            // This mirrors the increment path, subtracting one
                                            // from the first variantUiInfo whose id matches each
                                            // add-on variant.
                                            variants.forEach { variant ->
                                                variantUiInfo.find { variantUiInfo ->
                                                    variantUiInfo.id == variant.id
                                                }?.let { filteredVariant ->
                                                    filteredVariant.quantity -= 1
                                                }
                                            }
                                        }
                                    }

                                    listener.get()?.updateCartItemsForCatalogs(catalogs = catalogs)
                                    listener.get()?.updateNextButton()
                                    listener.get()?.hideNextButtonLoader()
                                }

                                // The loader is shown after the pricing request starts and hidden
                                // in its callback.
                                listener.get()?.showNextButtonLoader()

                                listener.get()?.sendAddOnsCarouselAddOnDecrementEvent(
                                    itemId = it.id
                                )
                            }
                        }
                }
            )

            // A horizontal, non-reversed layout makes the add-ons scroll sideways as a carousel.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            setItemDecoration(SpacingItemDecoration(12))
        }
    }
}
