/*
 * Gson model pairing a nullable title with a nullable name.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val name: String?
)
