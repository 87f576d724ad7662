/*
 * Sends an add-ons details request whose JSON body is the Gson serialization of the given model,
 * with the service-selection contract and API headers, and turns the reply into an
 * AddOnsDetailsResponseModel. Parsing reads success.data and deserializes its template with the
 * custom PackageItemDetailsDeserializer; when there is no template, a PackageItemDetailsModel with
 * every field null is returned instead.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsDeserializer
import com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details.AddOnsDetailsRequestModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details.AddOnsDetailsResponseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.postoffice.client.Request2
import org.json.JSONObject

class AddOnsDetailsRequest(body: AddOnsDetailsRequestModel) :
    Request2<AddOnsDetailsResponseModel>(
        UcServiceSelectionRequestContract.AddOnsDetails(),
        JSONObject(Gson().toJson(body)),
        ServiceSelectionDelegate.getApiCallHeaders()) {
    override fun parseResponse(response: String?): AddOnsDetailsResponseModel {
        // Throws JSONException if the reply lacks a success object or that object lacks data.
        val responseJsonObj: JSONObject = JSONObject(response).getJSONObject("success").getJSONObject("data")
        val packageItemDetailsModel: PackageItemDetailsModel

        // has() is checked first because JSONObject's get throws JSONException on a missing key
        // rather than returning null.
        if(responseJsonObj.has("template") && responseJsonObj["template"] != null){
            val gson = GsonBuilder().registerTypeAdapter(PackageItemDetailsModel::class.java, PackageItemDetailsDeserializer()).create()
            packageItemDetailsModel = gson.fromJson(responseJsonObj.getJSONObject("template").toString(),
                PackageItemDetailsModel::class.java)

        }else{
             // All three fields are null, so callers always get a model object, never a null
             // template.
             packageItemDetailsModel = PackageItemDetailsModel(null, null, null)
        }

        return AddOnsDetailsResponseModel(template = packageItemDetailsModel)
    }
}
