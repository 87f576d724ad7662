/*
 * Metadata type whose only constant, DEFAULT, is what Gson maps from the JSON string "default".
 */
package com.welbevia.welbevia.core.gift_card.models

import com.google.gson.annotations.SerializedName

enum class MetaDataType {
    @SerializedName("default")
    DEFAULT
}
