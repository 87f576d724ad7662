/*
 * Adapts the caller's single function to the PostOfficeClient response interface: a success passes
 * the response's template through, and an error passes null, so null is the caller's failure
 * signal.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.add_ons_details.AddOnsDetailsResponseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel

class AddOnsResponseCallback(private val callback: (PackageItemDetailsModel?) -> Unit) : ResponseCallback<AddOnsDetailsResponseModel> {
    override fun onSuccess(responseModel: AddOnsDetailsResponseModel) {
        callback.invoke(responseModel.template)
    }

    override fun onError(errorModel: ResponseErrorModel) {
        callback.invoke(null)
    }
}
