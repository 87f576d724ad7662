/*
 * Gson maps the JSON strings "react-native" and "native" to these constants.
 */
package com.braderia.bottomnavigationbar.models

import com.google.gson.annotations.SerializedName

enum class PageType {
    @SerializedName("react-native") REACTNATIVE,
    @SerializedName("native") NATIVE,
}
