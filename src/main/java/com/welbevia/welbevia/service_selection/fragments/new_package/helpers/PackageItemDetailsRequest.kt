/*
 * Builds the package item details network request and parses its reply into package detail models.
 * The request body is serialized to JSON with Gson and sent under the PackageItemDetails contract
 * with the given headers. Parsing reads success.data.templates and turns each template into a
 * model through a Gson instance that uses PackageItemDetailsDeserializer.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.postoffice.client.Request2
import com.welbevia.welbevia.service_selection.UcServiceSelectionRequestContract
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsResponseModel
import com.welbevia.welbevia.ucshared.models.postbox.RequestBodyModel
import org.json.JSONObject

internal class PackageItemDetailsRequest (
    body : RequestBodyModel,
    headers : Map<String, String>
) : Request2<PackageItemDetailsResponseModel>(
    UcServiceSelectionRequestContract.PackageItemDetails(),
    JSONObject(Gson().toJson(body)),
    headers
) {

    /**
     * A reply with no templates key gives a response model with an empty list rather than failing.
     */
    override fun parseResponse ( responseString: String? ): PackageItemDetailsResponseModel {
        val data = arrayListOf<PackageItemDetailsModel>()
        val json = JSONObject( responseString )
        // Reading through getJSONObject means a reply without a success object or a data object
        // inside it throws a JSONException instead of returning an empty model.
        val jsonData = json.getJSONObject("success")
            .getJSONObject("data")

        // process the data
        if ( jsonData.has( "templates" ) && jsonData.get( "templates" ) != null ) {
            // The registered deserializer decides how each template becomes a model; the Gson
            // instance is built only when templates are present.
            val builder = GsonBuilder().registerTypeAdapter(
                PackageItemDetailsModel::class.java,
                PackageItemDetailsDeserializer()
            ).create()

            val arr = jsonData.getJSONArray( "templates" )
            // Each template is turned back into a string and parsed alone, so the models keep the
            // order of the JSON array.
            for ( i in 0 until arr.length() ) {
                data.add( builder.fromJson(
                    arr.getJSONObject( i ).toString(),
                    PackageItemDetailsModel::class.java
                ))
            }
        }

        return PackageItemDetailsResponseModel( data )
    }

}
