/*
 * Status bar style that Gson maps from the JSON strings "light" and "dark".
 */
package com.welbevia.welbevia.ucshared.models.subscription

import com.google.gson.annotations.SerializedName

enum class StatusBarType {
    @SerializedName("light")
    LIGHT,
    @SerializedName("dark")
    DARK
}
