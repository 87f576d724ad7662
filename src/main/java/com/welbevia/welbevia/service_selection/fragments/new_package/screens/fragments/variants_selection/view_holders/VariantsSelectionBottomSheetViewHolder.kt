/*
 * Binds the default-template bottom-sheet row for a package variant. The name comes from the UI
 * item and the description comes from the variant entity found by id in the EditablePackageView's
 * variants map. The add button follows the same button-type, selection-type, quantity and callback
 * rules as the rich row, and this row has no rating, price, bullet or image sections.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection.view_holders

import com.welbevia.welbevia.service_selection.databinding.VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

class VariantsSelectionBottomSheetViewHolder(
    private val binding: VariantsSelectionBottomSheetTemplateTypeDefaultLayoutBinding,
    private val editableSheetCallback: EditablePackageView?,
    private val selectionType: NewPackageItemModel.BottomSheetInfoSelectionType,
    private val incrementCallback: (item: NewPackageItemModel.VariantUiInfo) -> Unit,
    private val decrementCallback: (item: NewPackageItemModel.VariantUiInfo) -> Unit
) : VariantsSelectionViewHolder(binding.root) {
    override fun bind(variantUiInfo: NewPackageItemModel.VariantUiInfo) {
        // If the callback, its variants map or the entry for this id is missing, nothing is
        // rebound and the row keeps its previous text and button state.
        val callback = editableSheetCallback ?: return
        val variantsEntityMap = callback.variants ?: return

        val variantEntity = variantsEntityMap[variantUiInfo.id] ?: return

        binding.apply {
            name.text = variantUiInfo.displayName
            description.text = variantEntity.details.description

            addButton.apply {
                setButtonType(
                    when(val value = variantEntity.details.maxQuantity ?: 1) {
                        1 -> 0
                        else -> {
                            if (value > 1) {
                                1
                            } else {
                                throw IllegalArgumentException("variant max_quantity cannot be zero or negative")
                            }
                        }
                    }
                )

                setSelectionType(
                    when (selectionType) {
                        NewPackageItemModel.BottomSheetInfoSelectionType.SINGLE_SELECT -> 0
                        NewPackageItemModel.BottomSheetInfoSelectionType.MULTI_SELECT -> 1
                    }
                )

                setQuantity(variantUiInfo.quantity)

                // Each lambda captures the item from this bind, so a recycled row forwards taps
                // for the variant it currently shows.
                this.setIncrementCallback {
                    incrementCallback(variantUiInfo)
                }

                this.setDecrementCallback {
                    decrementCallback(variantUiInfo)
                }
            }
        }
    }
}
