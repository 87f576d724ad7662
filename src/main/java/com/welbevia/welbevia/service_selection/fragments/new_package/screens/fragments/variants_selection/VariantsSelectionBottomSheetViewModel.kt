/*
 * Builds an edit-package request from the variants chosen in a bottom sheet and publishes its
 * progress through LiveData. A caller invokes fetchVariantsSelectionDetails with a stage. The view
 * model first emits that stage, then sends a catalog list together with location, device and app
 * details. It then replaces the state with either the parsed package or the error, each tagged
 * with the same stage.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditableItemDetailBodyModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcLogObject
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.FlowType
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.Variant
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import kotlinx.coroutines.launch

/**
 * The package item, sheet data, variant map and category key are fixed at construction and are
 * read again on every request.
 */
internal class VariantsSelectionBottomSheetViewModel(
    private val packageCartItem: PackageCartItem,
    private val bottomSheetInfoData: NewPackageItemModel.BottomSheetInfoData,
    private val variants: Map<String, Variant>,
    private val categoryKey: String
) : ViewModel() {

    private val _variantsSelectionState = MutableLiveData<VariantsSelectionResult>()

    val variantsSelectionState: MutableLiveData<VariantsSelectionResult> = _variantsSelectionState

    /**
     * Error type attached to the log entry that is written when reading a variant entry throws.
     */
    private class VariantIdNullErrorType : UcLogObject.ErrorType {
        override val type: String
            get() = "VARIANT_ID_NULL"
    }

    // Variants whose id is missing are logged and left out of the list.
    private fun getVariantsDetails(): List<CatalogIds> {
        return mutableListOf<CatalogIds>().apply {
            bottomSheetInfoData.variantUiInfos.forEach { variantUiInfo ->
                try {
                    val variantId: String = variantUiInfo.id
                    val quantity = variantUiInfo.quantity
                    // The limit comes from the constructor's variant map. When the id is absent or
                    // no limit is set, it falls back to 1, so an entry with an unknown id yields
                    // CatalogIds(id, quantity, 1).
                    val maxQuantity = variants[variantUiInfo.id]?.details?.maxQuantity ?: 1
                    add(CatalogIds(variantId, quantity, maxQuantity))
                } catch (e: Exception) {
                    // The failing entry is reported with its id, the package key, the category key
                    // and the user id, and the loop then moves on to the next entry.
                    UcSharedLogger.reportException(e)
                    val ucLog = UcLogObject("Variant id is null").apply {
                        errorType = VariantIdNullErrorType()
                        key1 = "variant_id"
                        keyValue1 = variantUiInfo.id
                        key2 = "package_id"
                        keyValue2 = packageCartItem.getmItem().itemKey
                        key3 = "category_key"
                        keyValue3 = categoryKey
                        customerId = LoginUtilImpl.getUserId()
                    }
                    UcSharedLogger.logError(this@VariantsSelectionBottomSheetViewModel, ucLog)
                }
            }
        }
    }

    /**
     * The default list is rebuilt from the sheet data on each call that omits it. Passing a list
     * lets a caller send quantities other than the sheet's.
     */
    fun fetchVariantsSelectionDetails(
        variantsSelectionEvent: VariantsSelectionStage,
        variantsDetails: List<CatalogIds> = getVariantsDetails()
    ) {
        // Emitted before the request starts so observers can react to the stage at once. It is
        // later overwritten by the outcome, unless the call returns null.
        _variantsSelectionState.value = VariantsSelectionResult.EventResult(variantsSelectionEvent)

        // The request runs in the view model's scope, so it is cancelled when the view model is
        // cleared and no result is posted after that.
        viewModelScope.launch {

            val requestModel =
                UcCommonRequestModel.Builder<EditPackageModel>()
                    .withRequestContract(UcServiceSelectionRequestContract.EditPackage())
                    .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
                    .setBody(
                        EditableItemDetailBodyModel(
                            lat = LocationUtilImpl.lat.toDouble(),
                            lng = LocationUtilImpl.long.toDouble(),
                            cityKey = LocationUtilImpl.cityKey,
                            categoryKey = categoryKey,
                            refId = packageCartItem.getmItem().itemKey,
                            flowType = FlowType.VARIANTS,
                            catalogList = variantsDetails,
                            carePackagePlanId = packageCartItem.getmItem().carePackagePlanId,
                            bundleId = packageCartItem.getmItem().bundleId,
                            mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
                            mVersionName = CodeUtil.getAppVersionName(),
                            mVersionCode = CodeUtil.getAppVersionCode()
                        )
                    ).build()

            // Both outcomes carry the stage that was passed in, which lets observers match a
            // result to the step that asked for it.
            when (val result = requestModel.executeAsCoroutine()) {
                is ApiResult.SuccessResult -> {
                    _variantsSelectionState.value =
                        VariantsSelectionResult.EditPackageResult(
                            variantsSelectionEvent,
                            result.responseModel as EditPackageModel
                        )
                }
                is ApiResult.ErrorResult -> {
                    _variantsSelectionState.value = VariantsSelectionResult.ErrorResult(
                        variantsSelectionEvent,
                        result.errorModel
                    )
                }
                // A null result leaves the state at the event emitted before the request.
                null -> {}
            }
        }
    }
}
