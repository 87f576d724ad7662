/*
 * Gson-mapped page configuration holding the page type, the route and JSON init data. toBundle
 * stores only initData, serialised to a JSON string under the key "initData"; pageType and route
 * are not put in the bundle.
 */
package com.braderia.tabLayout.models

import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class TabPageConfig(
    @SerializedName("pageType")
    val pageType: PageType,
    @SerializedName("route")
    val route: String,
    @SerializedName("initData")
    val initData: JsonObject
) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Add initData
            putString("initData", initData.toString())
        }
    }
}
