/*
 * Receives the result of the edit-package request for an EditablePackageBottomSheet held through
 * listenerRef. It forwards success or failure to that sheet and records a CatalogPricesApiCall
 * analytics event either way. The sheet is called only while it is still referenced and has a
 * context, but the event is sent regardless.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl

class EditPackageCallback(sheet: EditablePackageBottomSheet, private val categoryKey: String?) :
    ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel>(sheet) {

    override fun onSuccess(responseModel: EditPackageModel) {
        if (listenerRef.get() != null) {
            listenerRef.get()?.context?.apply {
                listenerRef.get()?.handleEditableItemApiSuccess(
                    responseModel
                )
            }
        }
        trackResult("successful", responseModel.data?.value?.toString())
    }

    /**
     * Shared by both outcomes. eventSectionSuccess is "successful" or "failure", and eventValue is
     * the response's data value as text, or null on failure or when that value is absent.
     */
    fun trackResult(eventSectionSuccess: String, eventValue: String?) {
        AnalyticsHandler.send(
            AnalyticsTrigger.CatalogPricesApiCall,
            AnalyticsProps.create()
                .setEventPage("edit_package_screen")
                .setEventSection(eventSectionSuccess)
                .setEventValue(eventValue)
                .setCategoryKey(categoryKey)
                .setLocalityKey(LocationUtilImpl.locationKey)
        )
    }

    override fun onError(errorModel: ResponseErrorModel) {
        if (listenerRef.get() != null) {
            listenerRef.get()?.context?.apply {
                listenerRef.get()?.handleEditableItemsApiFailure()
            }
        }
        trackResult("failure", null)
    }
}
