/*
 * Gson request model that names a category by "category_key", with an optional
 * "source_category_key" that may be null.
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryContext(
        @SerializedName("category_key")
        @Expose
        val categoryKey: String,

        @SerializedName("source_category_key")
        @Expose
        val sourceCategoryKey:String?,

)
