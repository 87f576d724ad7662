/*
 * Lets a ViewModelProvider build VariantsSelectionBottomSheetViewModel, which needs constructor
 * arguments, from the cart item, sheet data, variant map and category key held by this factory. A
 * request for any class that is not assignable from that view model throws.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.Variant

class VariantsSelectionViewModelFactory(
    private val packageCartItem: PackageCartItem,
    private val bottomSheetInfoData: NewPackageItemModel.BottomSheetInfoData,
    private val variants: Map<String, Variant>,
    private val categoryKey: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts this view model class or a supertype such as ViewModel, so the
        // unchecked cast to T holds for the instance built here.
        if (modelClass.isAssignableFrom(VariantsSelectionBottomSheetViewModel::class.java)) {
            return VariantsSelectionBottomSheetViewModel(
                packageCartItem,
                bottomSheetInfoData,
                variants,
                categoryKey
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
