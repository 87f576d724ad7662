/*
 * Builds the variants adapter for a bottom sheet and supplies the increment and decrement handlers
 * that turn a tap into a view model fetch. Before building, attachVariantDetails copies prices and
 * bullet offers from the editable view's variant map onto each UI entry in place. Each handler
 * refuses to act while the view model state is an EventResult. If the tapped id exists in the
 * variant map, it sends every id with a proposed quantity and that variant's max quantity, and it
 * then forwards the tap to the caller's callback.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import android.content.Context
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.utilities.Utils

/**
 * The selection type defaults to MULTI_SELECT when the data has none. That default goes only to
 * the adapter, while the single-select reset below reads the raw field, so a missing type never
 * triggers the reset.
 */
internal fun getVariantsSelectionBottomSheetAdapterInstance(
    context: Context,
    bottomSheetInfoData: NewPackageItemModel.BottomSheetInfoData,
    editableSheetCallback: EditablePackageView?,
    viewModel: VariantsSelectionBottomSheetViewModel,
    incrementCallback: (NewPackageItemModel.VariantUiInfo) -> Unit,
    decrementCallback: (NewPackageItemModel.VariantUiInfo) -> Unit
): VariantsSelectionAdapter {

    val sheetSelectionType = bottomSheetInfoData.selectionType
        ?: NewPackageItemModel.BottomSheetInfoSelectionType.MULTI_SELECT

    val modifiedUiInfos = bottomSheetInfoData.variantUiInfos.attachVariantDetails(editableSheetCallback)

    val adapter = VariantsSelectionAdapter(
        context,
        sheetSelectionType,
        modifiedUiInfos,
        editableSheetCallback,

        { selectedObject ->

            if (viewModel.variantsSelectionState.value is VariantsSelectionResult.EventResult) {
                // An EventResult state is treated as a request still in progress, so the tap only
                // shows a wait message and neither the fetch nor incrementCallback runs.
                Utils.uiHelper.showNonEmptyToast(
                    context,
                    context.getString(StringResources.please_wait)
                )
            } else {

                // With a null callback or an id absent from the variant map, the fetch is skipped,
                // but incrementCallback at the end still runs.
                val selectedVariant =
                    editableSheetCallback?.variants?.get(selectedObject.id)
                if (selectedVariant != null) {
                    // A missing maxQuantity counts as 1. For example, quantity 0 with no max
                    // allows one increment, and the next tap at quantity 1 is refused with a
                    // toast.
                    if (selectedObject.quantity < (selectedVariant.details.maxQuantity ?: 1)) {

                        if (bottomSheetInfoData.selectionType == NewPackageItemModel.BottomSheetInfoSelectionType.SINGLE_SELECT) {
                            // if it is single select... Old quantities of unselected objects
                            // should be reset, keeping only the selected object in context

                            bottomSheetInfoData.variantUiInfos.forEach { variantUiObject ->
                                if (variantUiObject.id != selectedObject.id) {
                                    // This zeroes quantities on the same entry objects the adapter
                                    // shows, because attachVariantDetails returns the list it was
                                    // called on.
                                    variantUiObject.quantity = 0
                                }
                            }
                        }

                        // Every variant is sent at its current quantity except the tapped one,
                        // which goes at quantity + 1. For example, quantities 2 and 0 with the
                        // second tapped are sent as 2 and 1; in single select the others were just
                        // zeroed, so they go as 0.
                        viewModel.fetchVariantsSelectionDetails(
                            VariantsSelectionStage.INTERACTION,
                            bottomSheetInfoData.variantUiInfos.mapNotNull {
                                if (it.id != selectedObject.id) CatalogIds(
                                    it.id,
                                    it.quantity,
                                    editableSheetCallback.variants[it.id]?.details?.maxQuantity
                                        ?: 1
                                )
                                else CatalogIds(
                                    it.id,
                                    it.quantity + 1,
                                    editableSheetCallback.variants[it.id]?.details?.maxQuantity
                                        ?: 1
                                )
                            }
                        )

                    } else {
                        Utils.uiHelper.showNonEmptyToast(
                            context,
                            context.getString(StringResources.you_cant_add_more_to_this_item)
                        )
                    }
                }

                // Runs for every tap that passed the wait check, including one refused at max
                // quantity or for an unknown id.
                incrementCallback.invoke(selectedObject)
            }
        },

        { selectedObject ->

            if (viewModel.variantsSelectionState.value is VariantsSelectionResult.EventResult) {
                Utils.uiHelper.showNonEmptyToast(
                    context,
                    context.getString(StringResources.please_wait)
                )
            } else {

                val selectedVariant =
                    editableSheetCallback?.variants?.get(selectedObject.id)

                if (selectedVariant != null) {

                    // Unlike increment, there is no max check and no single-select reset here.
                    // Every variant is sent unchanged except the tapped one, which goes at
                    // quantity - 1, e.g. 2 and 1 with the second tapped become 2 and 0.
                    viewModel.fetchVariantsSelectionDetails(
                        VariantsSelectionStage.INTERACTION,
                        bottomSheetInfoData.variantUiInfos.map {
                            val maxQuantity =
                                editableSheetCallback.variants[it.id]?.details?.maxQuantity
                                    ?: 1
                            if (it.id != selectedObject.id)
                                CatalogIds(
                                    it.id,
                                    it.quantity,
                                    maxQuantity
                                )
                            else CatalogIds(
                                it.id,
                                it.quantity - 1,
                                maxQuantity
                            )
                        }
                    )
                }
                // Runs for every tap that passed the wait check, whether or not the fetch was
                // sent.
                decrementCallback(selectedObject)
            }
        }
    )

    return adapter
}

/**
 * Sets prices and offer bullets on each entry in place from its matching variant and returns the
 * same list. Entries with no matching variant, or all entries when the callback is null, get both
 * fields set to null, overwriting any earlier values.
 */
fun List<NewPackageItemModel.VariantUiInfo>.attachVariantDetails(
    editableSheetCallback: EditablePackageView?,
): List<NewPackageItemModel.VariantUiInfo> {

    forEach {
        val variant =
            editableSheetCallback?.variants?.get(it.id)
        it.prices = variant?.prices
        it.offerInfos =
            variant?.details?.bullets
    }

    return this
}
