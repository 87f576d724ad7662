/*
 * Wraps three service-selection API calls as suspend functions. Each one builds a
 * UcCommonRequestModel from a request contract and the shared headers from
 * ServiceSelectionDelegate, then awaits it with executeAsCoroutine. Results come back as a
 * nullable ApiResult, and the caller decides how success, error and null are handled.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceDetailModel
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import org.json.JSONArray
import org.json.JSONObject

class PreferenceSelectionRepository {

    /**
     * The caller's JSON is sent unchanged as the request body.
     */
    suspend fun fetchPreferenceDetail( jsonObject: JSONObject) : ApiResult<PreferenceDetailModel>? =
        UcCommonRequestModel.Builder<PreferenceDetailModel>()
            .withRequestContract(UcServiceSelectionRequestContract.GetPreferenceDetail())
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
            .setBodyJson(jsonObject)
            .build().executeAsCoroutine()

    /**
     * No body is sent; the request consists of the contract and the headers.
     */
    suspend fun fetchProfilePreferenceDetail() : ApiResult<PreferenceDetailModel>? =
        UcCommonRequestModel.Builder<PreferenceDetailModel>()
            .withRequestContract(UcServiceSelectionRequestContract.GetProfilePreferenceDetail())
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
            .build().executeAsCoroutine()

    /**
     * The body is {"source": source, "response": preferences}. With org.json, putting a null value
     * removes that key, so a null source or null preferences leaves it out of the body.
     */
    suspend fun storeUserPreference(preferences: JSONArray?, source: String?) : ApiResult<ResponseBaseModel>? =
        UcCommonRequestModel.Builder<ResponseBaseModel>()
            .withRequestContract(UcServiceSelectionRequestContract.StoreUserPreference())
            .setHeaders(ServiceSelectionDelegate.getApiCallHeaders())
            .setBodyJson(JSONObject().put("source", source).put("response", preferences)).build().executeAsCoroutine()
}
