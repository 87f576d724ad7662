/*
 * Page kinds; Gson maps the JSON strings "orion" and "native" to these constants.
 */
package com.braderia.tabLayout.models

import com.google.gson.annotations.SerializedName

enum class PageType {
    @SerializedName("orion")
    ORION,
    
    @SerializedName("native")
    NATIVE
}
