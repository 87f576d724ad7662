/*
 * Gson-mapped id and quantity pair; quantity is kept as a String.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

data class ItemModel(
    @SerializedName("id") private val id: String,
    @SerializedName("quantity") private val quantity: String
)
