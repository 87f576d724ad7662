/*
 * Defines a network request built from a city key, a category key and headers. It turns the
 * response body into a response model holding the parsed category list.
 */
package com.welbevia.welbevia.core.postbox.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.postoffice.client.Request2
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import com.welbevia.welbevia.ucshared.models.postbox.request_models.view_all_categories.response.ViewAllCategoriesResponseModel
import org.json.JSONObject

class ViewAllCategoriesRequestModel(cityKey: String, categoryKey: String, headers: Map<String, String>) : Request2<ViewAllCategoriesResponseModel>(RequestContract.ViewAllCategoriesRequest(cityKey, categoryKey), mHeaders = headers) {
    override fun parseResponse(response: String?): ViewAllCategoriesResponseModel {
        val responseModel = ViewAllCategoriesResponseModel()
        // A body that is not a JSON object, or that lacks a "success" object holding a "data"
        // array, makes this parsing throw, and no model is returned.
        val responseObject = JSONObject(response)
        val data = responseObject.getJSONObject("success").getJSONArray("data")
        // The anonymous TypeToken subclass keeps the generic ArrayList<Category?> type at runtime,
        // so Gson builds Category objects rather than maps. The array is turned back into JSON
        // text because Gson reads text here.
        val categoryList: ArrayList<Category?>? = Gson().fromJson(data.toString(), object : TypeToken<ArrayList<Category?>?>() {}.type)
        responseModel.setCategories(categoryList)
        return responseModel
    }
}
